package com.aspose.email;

import com.aspose.email.internal.collections.Queue;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.TypeCast;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import java.util.Iterator;

public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>
{
    private static final String RESOURCE_TEXT = ResourceStringDecoder.decode(new byte[]{});
    private static final byte[] RESOURCE_BYTES = {};
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    String textBody;
    String htmlBody;
    CodePage bodyEncoding;
    boolean bodyHtml;
    MimeDocument mimeDocument;
    private String[] headerNames;
    CodePage charset;
    private AlternateView bodyView;
    List<String> boundaries = new List<>();
    boolean signed;
    boolean hasChanges = false;

    // Yields the message itself exactly once.
    private static class MailMessageEnumerator implements IGenericEnumerator
    {
        private final MailMessage message;
        private boolean consumed;

        public MailMessageEnumerator(MailMessage message)
        {
            this.message = message;
            this.consumed = false;
        }

        public final MailMessage getMessage()
        {
            return this.message;
        }

        @Override
        public final boolean hasNext()
        {
            if (this.consumed)
            {
                return false;
            }
            else
            {
                this.consumed = true;
                return true;
            }
        }

        @Override
        public final void reset()
        {
            this.consumed = false;
        }

        @Override
        public final void dispose()
        {
        }

        @Override
        public void remove() 
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() 
        {
            return getMessage();
        }
    }

    private String getContentTypeParameter()
    {
        ContentType contentType = (ContentType)this.mimeDocument.getHeaderList().getFirstValue(ResourceStringDecoder.decode(new byte[]{}));
        if (contentType != null && contentType.getParameters().containsKey(ResourceStringDecoder.decode(new byte[]{})))
        {
            return contentType.getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}));
        }
        else
        {
            return null;
        }
    }

    // Builds the MIME tree of the message from its views, linked resources and attachments;
    // returns the list filled by addBoundary.
    private List<String> prepareMimeContent()
    {
        List<String> boundaryList = new List<String>();
        if (this.getAttachments().size() == 0 && this.getHeaders().contains(ResourceStringDecoder.decode(new byte[]{})))
        {
            ContentDisposition disposition = new ContentDisposition(this.getHeaders().get_Item(ResourceStringDecoder.decode(new byte[]{})));
            if (ResourceStringDecoder.decode(new byte[]{}).equals(disposition.getDispositionType()))
            {
                this.getHeaders().remove(ResourceStringDecoder.decode(new byte[]{}));
                this.getHeaders().remove(ResourceStringDecoder.decode(new byte[]{}));
            }
        }
        if (this.signed)
        {
            MultipartEntity.setBoundaryPool(new Queue<String>(this.boundaries));
        }
        else
        {
            MultipartEntity.reset();
        }
        if (this.bodyView != null)
        {
            this.bodyView.dispose();
            this.bodyView = null;
        }
        ContentType contentType = (ContentType)this.mimeDocument.getHeaderList().getFirstValue(ResourceStringDecoder.decode(new byte[]{}));
        if (this.isPreserveTnef() && contentType != null && ResourceStringDecoder.decode(new byte[]{}).equals(contentType.getMediaType()) && this.getAttachments().size() == 1 && ResourceStringDecoder.decode(new byte[]{}).equals(this.getAttachments().get_Item(0).getName()))
        {
            this.mimeDocument.setContent(this.getAttachments().get_Item(0).getMimePart());
            return boundaryList;
        }
        if (this.getAlternateViews().size() == 0 && this.getAttachments().size() == 0)
        {
            if (!this.isPreserveTnef() && this.getTnefData() != null && this.getTnefData().modified)
            {
                AlternateView tnefView = new AlternateView();
                MemoryStream stream = new MemoryStream();
                this.getTnefData().writeTo(stream);
                tnefView.setRawContent(stream.toArray());
                this.bodyView = tnefView;
            }
            else if (this.textBody != null && !this.isBodyHtml())
            {
                this.bodyView = AlternateView.createAlternateView(this.textBody, this.bodyEncoding, MediaTypeNames.Text.PLAIN);
            }
            else if (this.htmlBody != null)
            {
                this.bodyView = AlternateView.createAlternateView(this.htmlBody, this.bodyEncoding, MediaTypeNames.Text.HTML);
            }
            if (this.linkedResources.size() > 0)
            {
                if (this.bodyView == null)
                {
                    MultipartEntity container = new MultipartEntity(0);
                    this.addBoundary(container, boundaryList);
                    for (LinkedResource resource : this.linkedResources)
                    {
                        if (resource != null)
                        {
                            resource.prepareMimePart();
                            container.getParts().addItem(resource.getMimePart());
                        }
                    }
                    this.mimeDocument.setContent(container);
                }
                else
                {
                    MultipartEntity container = new MultipartEntity(3);
                    this.addBoundary(container, boundaryList);
                    container.getParts().addItem(this.bodyView.getMimePart());
                    for (LinkedResource resource : this.linkedResources)
                    {
                        resource.prepareMimePart();
                        container.getParts().addItem(resource.getMimePart());
                    }
                    this.mimeDocument.setContent(container);
                }
            }
            else if (this.bodyView != null)
            {
                this.mimeDocument.setContent(this.bodyView.getMimePart());
            }
            else
            {
                this.mimeDocument.getHeaderList().putValues(HeaderNameTable.nameOf(8), new ContentType(ResourceStringDecoder.decode(new byte[]{})));
            }
        }
        else if (this.getAlternateViews().size() == 0 && this.getAttachments().size() > 0)
        {
            String headerValue = this.mimeDocument.getHeaderList().get_Item(ResourceStringDecoder.decode(new byte[]{}));
            if (contentType != null && headerValue != null && (StringHelper.indexOf(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 4) != -1 || StringHelper.indexOf(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 4) != -1) && StringHelper.indexOf(headerValue, ResourceStringDecoder.decode(new byte[]{}), (short) 4) != -1)
            {
                for (Attachment attachment : this.getAttachments())
                {
                    if (attachment != null && (ResourceStringDecoder.decode(new byte[]{}).equals(attachment.getContentType().getMediaType()) || ResourceStringDecoder.decode(new byte[]{}).equals(attachment.getContentType().getMediaType())))
                    {
                        this.mimeDocument.setContent(attachment.getMimePart());
                        return boundaryList;
                    }
                }
            }
            MultipartEntity container = new MultipartEntity(0);
            this.addBoundary(container, boundaryList);
            if (this.textBody != null && !this.isBodyHtml())
            {
                this.bodyView = AlternateView.createAlternateView(this.textBody, this.bodyEncoding, MediaTypeNames.Text.PLAIN);
            }
            else if (this.htmlBody != null)
            {
                this.bodyView = AlternateView.createAlternateView(this.htmlBody, this.bodyEncoding, MediaTypeNames.Text.HTML);
            }
            else
            {
                this.bodyView = AlternateView.createAlternateViewFromString(StringHelper.EMPTY);
            }
            if (this.linkedResources.size() > 0)
            {
                MultipartEntity resourcesPart = new MultipartEntity(3);
                resourcesPart.getParts().addItem(this.bodyView.getMimePart());
                this.addBoundary(resourcesPart, boundaryList);
                for (LinkedResource resource : this.linkedResources)
                {
                    resource.prepareMimePart();
                    resourcesPart.getParts().addItem(resource.getMimePart());
                }
                container.getParts().addItem(resourcesPart);
            }
            else
            {
                container.getParts().addItem(this.bodyView.getMimePart());
            }
            for (Attachment attachment : this.getAttachments())
            {
                if (attachment != null)
                {
                    attachment.prepareMimePart();
                    container.getParts().addItem(attachment.getMimePart());
                }
            }
            this.mimeDocument.setContent(container);
        }
        else if (contentType != null && StringHelper.indexOf(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 4) == 0 || this.getAlternateViews().size() != 1 || this.getAlternateViews().get_Item(0).getLinkedResources().size() != 0 || this.getAttachments().size() != 0 || this.getLinkedResources().size() != 0 || !this.hasAlternateView(MediaTypeNames.Text.PLAIN) && !this.hasAlternateView(MediaTypeNames.Text.HTML) && !StringHelper.matches(this.getAlternateViews().get_Item(0).getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})))
        {
            MultipartEntity outerPart = null;
            Object reserved = null;
            MultipartEntity bodyPart;
            if (this.isMediaType(ResourceStringDecoder.decode(new byte[]{})) && !ResourceStringDecoder.decode(new byte[]{}).equals(this.getContentTypeParameter()))
            {
                this.removeRelatedView();
                bodyPart = new MultipartEntity(3);
            }
            else
            {
                bodyPart = new MultipartEntity(1);
            }
            this.addBoundary(bodyPart, boundaryList);
            for (AlternateView view : this.getAlternateViews())
            {
                if (view == null)
                    continue;

                view.prepareMimePart();
                if (view.getLinkedResources().size() > 0)
                {
                    MultipartEntity viewPart = new MultipartEntity(3);
                    this.addBoundary(viewPart, boundaryList);
                    String boundary = bodyPart.getContentType().getBoundary();
                    bodyPart.getContentType().setBoundary(viewPart.getContentType().getBoundary());
                    viewPart.getContentType().setBoundary(boundary);
                    viewPart.setContentHeaders(view.getMimePart().getContentHeaders());
                    viewPart.getParts().addItem(view.getMimePart());
                    for (LinkedResource resource : view.getLinkedResources())
                    {
                        resource.prepareMimePart();
                        viewPart.getParts().addItem(resource.getMimePart());
                    }
                    bodyPart.getParts().addItem(viewPart);
                }
                else
                {
                    bodyPart.getParts().addItem(view.getMimePart());
                }
            }
            if (this.linkedResources.size() > 0)
            {
                if (StringHelper.indexOf(bodyPart.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) >= 0)
                {
                    for (LinkedResource resource : this.linkedResources)
                    {
                        resource.prepareMimePart();
                        bodyPart.getParts().addItem(resource.getMimePart());
                    }
                }
                else
                {
                    MultipartEntity resourcesPart = new MultipartEntity(3);
                    this.addBoundary(resourcesPart, boundaryList);
                    if (bodyPart.getParts().size() == 1)
                    {
                        resourcesPart.getParts().addItem(bodyPart.getParts().get_Item(0));
                    }
                    else
                    {
                        resourcesPart.getParts().addItem(bodyPart);
                    }
                    for (LinkedResource resource : this.linkedResources)
                    {
                        resource.prepareMimePart();
                        resourcesPart.getParts().addItem(resource.getMimePart());
                    }
                    bodyPart = resourcesPart;
                }
            }
            if (this.getAttachments().size() <= 0 && !this.isMediaType(ResourceStringDecoder.decode(new byte[]{})))
            {
                if (bodyPart.getParts().size() == 1 && StringHelper.isNullOrEmpty(this.textBody))
                {
                    if (this.bodyHtml && !StringHelper.equals(this.textBody, StringHelper.EMPTY))
                    {
                        this.mimeDocument.setContent(bodyPart);
                    }
                    else if (!StringHelper.isNullOrEmpty(this.htmlBody))
                    {
                        this.mimeDocument.setContent(bodyPart);
                    }
                    else
                    {
                        this.mimeDocument.setContent((MimeEntity)bodyPart.getParts().get_Item(0));
                    }
                }
                else
                {
                    this.mimeDocument.setContent(bodyPart);
                }
            }
            else
            {
                MimePart deferredPart = null;
                if (this.isMediaType(ResourceStringDecoder.decode(new byte[]{})) && this.isMediaType(ResourceStringDecoder.decode(new byte[]{})))
                {
                    outerPart = new MultipartEntity(4);
                    String boundary = outerPart.getContentType().getBoundary();
                    outerPart.setContentType(new ContentType(ResourceStringDecoder.decode(new byte[]{})));
                    outerPart.getContentType().setBoundary(boundary);
                }
                else if (contentType == null || StringHelper.indexOf(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) == -1)
                {
                    outerPart = new MultipartEntity(0, false);
                    this.addBoundary(outerPart, boundaryList);
                }
                MultipartEntity envelopePart = null;
                if (this.isMediaType(ResourceStringDecoder.decode(new byte[]{})))
                {
                    envelopePart = new MultipartEntity(0, false);
                    envelopePart.applyContentType(null, contentType);
                    if (this.getAttachments().size() == 1)
                    {
                        envelopePart.getParts().addItem(bodyPart.getParts().size() == 1 ? (MimeEntity)bodyPart.getParts().get_Item(0) : bodyPart);
                        if (StringHelper.equals(this.getAttachments().get_Item(0).getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})) || StringHelper.equals(this.getAttachments().get_Item(0).getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})))
                        {
                            this.getAttachments().get_Item(0).prepareMimePart();
                            envelopePart.getParts().addItem(this.getAttachments().get_Item(0).getMimePart());
                        }
                        this.mimeDocument.setContent(envelopePart);
                        return boundaryList;
                    }
                }
                if (this.isMediaType(ResourceStringDecoder.decode(new byte[]{})))
                {
                    outerPart = bodyPart;
                }
                else
                {
                    outerPart.getParts().addItem(bodyPart.getParts().size() == 1 ? (MimeEntity)bodyPart.getParts().get_Item(0) : bodyPart);
                }
                for (Attachment attachment : this.getAttachments())
                {
                    if (attachment == null)
                        continue;

                    if (!StringHelper.equals(attachment.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})) && !StringHelper.equals(attachment.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})))
                    {
                        attachment.prepareMimePart();
                        if (ResourceStringDecoder.decode(new byte[]{}).equals(attachment.getMimePart().getContentType().getMediaType()) && !this.hasChanges)
                        {
                            attachment.getMimePart().setTransferEncoding(3);
                        }
                        outerPart.getParts().addItem(attachment.getMimePart());
                    }
                    else
                    {
                        deferredPart = attachment.getMimePart();
                    }
                }
                if (envelopePart != null && deferredPart != null)
                {
                    envelopePart.getParts().addItem(outerPart);
                    envelopePart.getParts().addItem(deferredPart);
                    this.mimeDocument.setContent(envelopePart);
                }
                else
                {
                    if (deferredPart != null)
                    {
                        outerPart.getParts().addItem(deferredPart);
                    }
                    this.mimeDocument.setContent(outerPart);
                }
            }
        }
        else
        {
            this.mimeDocument.setContent(this.getAlternateViews().get_Item(0).getMimePart());
        }
        return boundaryList;
    }

    private void removeRelatedView()
    {
        if (this.getBodyType() == 0)
        {
            return;
        }
        for (int i = 0; i < this.getAlternateViews().size(); i++)
        {
            ContentType contentType = this.getAlternateViews().get_Item(i).getContentType();
            if (contentType != null && StringHelper.indexOf(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5) >= 0)
            {
                this.getAlternateViews().removeAt(i);
                break;
            }
        }
    }

    // Writes the MIME content of the message; the first slot receives the list from prepareMimeContent.
    byte[] saveToBytes(Object[] boundaryListHolder)
    {
        boundaryListHolder[0] = this.prepareMimeContent();
        MemoryStream stream = new MemoryStream();
        try
        {
            MimeStreamWriter writer = new MimeStreamWriter(stream);
            this.mimeDocument.getRootEntity().writeTo(writer, false);
            writer.flushBuffer();
            return stream.toArray();
        }
        finally
        {
            if (stream != null)
            {
                stream.dispose();
            }
        }
    }

    private void setAlternateView(String mediaType, AlternateView entity)
    {
        for (int i = 0; i < this.alternateViews.size(); i++)
        {
            if (StringHelper.compare(this.alternateViews.get_Item(i).getContentType().getMediaType(), mediaType, true) == 0)
            {
                if (this.alternateViews.get_Item(i).getLinkedResources() != null)
                {
                    for (LinkedResource resource : this.alternateViews.get_Item(i).getLinkedResources())
                    {
                        entity.getLinkedResources().addItem(resource);
                    }
                }
                this.alternateViews.set_Item(i, entity);
                return;
            }
        }
        this.alternateViews.addItem(entity);
    }

    private boolean hasAlternateView(String mediaType)
    {
        for (int i = 0; i < this.alternateViews.size(); i++)
        {
            if (StringHelper.compare(this.alternateViews.get_Item(i).getContentType().getMediaType(), mediaType, true) == 0)
            {
                return true;
            }
        }
        return false;
    }

    final void processPart(ImapFetchResponse part, PartInfo[] mainBodyPart, PartInfo[] attachedFilePart)
    {
        String mediaType = part.getContentType().getMediaType();
        switch (MEDIA_TYPE_SWITCH.getIndex(mediaType))
        {
            case 14:
                this.distributeParts(part, mainBodyPart, attachedFilePart);
                break;
            case 16:
                this.collectRelatedParts(part, mainBodyPart, attachedFilePart);
                break;
            default:
                this.processChildParts(part, mainBodyPart, attachedFilePart);
                break;
        }
    }

    private void processChildParts(ImapFetchResponse part, PartInfo[] mainBodyPart, PartInfo[] attachedFilePart)
    {
        if (part.getParts().size() < 1)
        {
            return;
        }
        String mediaType = ((PartInfo)part.getParts().get_Item(0)).getContentType().getMediaType();
        switch (MEDIA_TYPE_SWITCH.getIndex(mediaType))
        {
            case 14:
                this.distributeParts((ImapFetchResponse)part.getParts().get_Item(0), mainBodyPart, attachedFilePart);
                break;
            case 16:
                this.collectRelatedParts((ImapFetchResponse)part.getParts().get_Item(0), mainBodyPart, attachedFilePart);
                break;
            case 19:
                if (attachedFilePart[0] == null && (((PartInfo)part.getParts().get_Item(0)).getContentDisposition() == null || !StringHelper.equalsWith(((PartInfo)part.getParts().get_Item(0)).getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                {
                    attachedFilePart[0] = (PartInfo)part.getParts().get_Item(0);
                }
                else
                {
                    this.addAttachmentPart((PartInfo)part.getParts().get_Item(0));
                }
                break;
            default:
                if (StringHelper.startsWith(mediaType, ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                {
                    if (mainBodyPart[0] == null && (((PartInfo)part.getParts().get_Item(0)).getContentDisposition() == null || !StringHelper.equalsWith(((PartInfo)part.getParts().get_Item(0)).getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                    {
                        mainBodyPart[0] = (PartInfo)part.getParts().get_Item(0);
                    }
                    else
                    {
                        this.addAttachmentPart((PartInfo)part.getParts().get_Item(0));
                    }
                }
                else
                {
                    this.addAttachmentPart((PartInfo)part.getParts().get_Item(0));
                }
                break;
        }
        for (int i = 1; i < part.getParts().size(); i++)
        {
            ImapFetchResponse childPart = TypeCast.as(part.getParts().get_Item(i), ImapFetchResponse.class);
            if (childPart != null)
            {
                Iterator iterator = childPart.getParts().iterator();
                while (iterator.hasNext())
                {
                    this.addAttachmentPart((PartInfo)iterator.next());
                }
            }
            else
            {
                this.addAttachmentPart((PartInfo)part.getParts().get_Item(i));
            }
        }
    }
}
