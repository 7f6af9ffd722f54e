package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamWriter;
import java.util.Iterator;

/** 
 <p>Represents an email message.</p> 
 */
public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage> {
    private static final String RESOURCE_TEXT = ResourceStringDecoder.decode(new byte[]{});
    private static final String AUXILIARY_TEXT = ResourceStringDecoder.decode(new byte[]{});
    private static final String RESERVED_TEXT = ResourceStringDecoder.decode(new byte[]{});

    AlternateViewCollection alternateViews = new AlternateViewCollection();
    String subject;
    String htmlBody;
    boolean bodyHtml;
    HeaderAddressReader headers;
    com.aspose.email.internal.text.CodePage charset;
    
    private MsgStorage tnefData;
    
    boolean signed;

    private boolean optionFlag;
    
    private void distributeParts(ImapFetchResponse parent, PartInfo[] plain, PartInfo[] html) {
        for (PartInfo mp : parent.getParts()) {
            String mt = mp.getContentType().getMediaType();
            switch (headerNames.lookup(mt)) {
                case 15:
                    processChildParts((ImapFetchResponse) mp, plain, html);
                    break;
                case 16:
                    AlternateView av = new AlternateView();
                    av.setContentType(mp.getContentType());
                    av.setContentId(mp.getDescription());
                    av.setTransferEncoding(mp.getTransferKind());
                    this.addAlternateViewParts((ImapFetchResponse) mp, av, plain, html);
                    getAlternateViews().addItem(av);
                    break;
                case 18:
                    if (plain[0] == null && (mp.getContentDisposition() == null
                            || !StringHelper.equalsWithComparison(mp.getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                        plain[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                case 19:
                    if (html[0] == null && (mp.getContentDisposition() == null
                            || !StringHelper.equalsWithComparison(mp.getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                        html[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                default:
                    av = new AlternateView();
                    av.setContentType(mp.getContentType());
                    av.setContentId(mp.getDescription());
                    av.setTransferEncoding(mp.getTransferKind());
                    getAlternateViews().addItem(av);
                    break;
            }
        }
    }
    
    // first plain and html parts go to the arguments, the rest become attachments or linked resources of the view
    private void addAlternateViewParts(ImapFetchResponse parent, AlternateView av, PartInfo[] plain, PartInfo[] html) {
        for (PartInfo mp : parent.getParts()) {
            String mt = mp.getContentType().getMediaType();
            switch (headerNames.lookup(mt)) {
                case 18:
                    if (plain[0] == null)
                        plain[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                case 19:
                    if (html[0] == null)
                        html[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                default:
                    addLinkedResource(mp, av.getLinkedResources());
                    break;
            }
        }
    }
    
    private void addLinkedResource(PartInfo mp, LinkedResourceCollection coll) {
        LinkedResource al = new LinkedResource();
        al.setContentId(mp.getDescription());
        al.setContentType(mp.getContentType());
        al.setTransferEncoding(mp.getTransferKind());
        coll.addItem(al);
    }
    
    private void addAttachment3(PartInfo mp) {
        Attachment ma = new Attachment();
        ma.setContentType(mp.getContentType());
        ma.getDispositionHolder().assign(mp.getContentDisposition());
        
        ma.setTransferEncoding(mp.getTransferKind());
        if (StringHelper.isNullOrEmpty(ma.getName())) {
            ma.setName(mp.getName());
        }
        
        getAttachments().addItem(ma);
    }
    
    private void collectRelatedParts(ImapFetchResponse parent, PartInfo[] plain, PartInfo[] html) {
        for (PartInfo mp : parent.getParts()) {
            String mt = mp.getContentType().getMediaType();
            switch (headerNames.lookup(mt)) {
                case 14:
                    distributeParts((ImapFetchResponse) mp, plain, html);
                    break;
                case 18:
                    if (plain[0] == null && (mp.getContentDisposition() == null
                            || !StringHelper.equalsWithComparison(mp.getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                        plain[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                case 19:
                    if (html[0] == null && (mp.getContentDisposition() == null
                            || !StringHelper.equalsWithComparison(mp.getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)))
                        html[0] = mp;
                    else
                        this.addAttachment3(mp);
                    break;
                default:
                    if (mp.getContentDisposition() == null && StringHelper.startsWith(mt, ResourceStringDecoder.decode(new byte[]{})) || mp.getContentDisposition() != null && StringHelper.equalsWithComparison(mp.getContentDisposition().getDispositionType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5))
                        this.addAttachment3(mp);
                    else
                        addLinkedResource(mp, getLinkedResources());
                    break;
            }
        }
    }

    private MailMessage prepareForMht(MhtSaveOptions options) {
        int ops = options.getMhtFormatOptions();
        MailMessage clon = deepClone();
        
        if (options.getSkipInlineImages()) {
            String xp = ResourceStringDecoder.decode(new byte[]{});
            com.aspose.email.internal.regex.StringFormatter formatter = new com.aspose.email.internal.regex.StringFormatter(xp);
            com.aspose.email.internal.regex.MatchList matches = formatter.findMatches(clon.getHtmlBody());
            if (matches.getCount() > 0) {
                com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator(clon.getHtmlBody());
                
                Iterator iterator = matches.iterator();
                while (iterator.hasNext()) {
                    String s = ((com.aspose.email.internal.regex.MatchItem) iterator.next()).getGroups().get(1).getValue();
                    if (s != null && !StringHelper.stringEquals(s, StringHelper.EMPTY))
                        sb.replace(s, StringHelper.EMPTY);
                }
                
                clon.setHtmlBody(sb.toString());
            }
        }
        
        // apply charset to the HTML body, or build the HTML body from the text
        if (!StringHelper.isNullOrEmpty(clon.htmlBody)) {
            clon.htmlBody = StringHelper.replace(clon.htmlBody, ResourceStringDecoder.decode(new byte[]{}), StringHelper.EMPTY);
            if (StringHelper.indexOf(clon.htmlBody, ResourceStringDecoder.decode(new byte[]{}), CodePages.getFallbackCodePage()) == -1) {
                int bpos = StringHelper.indexOf(clon.htmlBody, ResourceStringDecoder.decode(new byte[]{}), CodePages.getFallbackCodePage());
                if (bpos > 0) {
                    com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator(1024);
                    sb.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[] { clon.charset.getName() });
                    sb.append(StringHelper.substring(clon.htmlBody, bpos, clon.htmlBody.length() - bpos));
                    clon.setHtmlBody(sb.toString());
                }
            }
            else if (clon.getSubjectCharset() != null && clon.charset != null && ResourceStringDecoder.decode(new byte[]{}).equals(clon.charset.getLabel())) {
                String str = rewriteHtmlBody(clon.getHtmlBody(), clon.getSubjectCharset());
                if (!StringHelper.isNullOrEmpty(str))
                    clon.setHtmlBody(str);
            }
            else if (clon.charset != null) {
                String stri = rewriteHtmlBody(clon.getHtmlBody(), clon.charset);
                if (!StringHelper.isNullOrEmpty(stri))
                    clon.setHtmlBody(stri);
            }
        }
        else if (clon.subject != null) {
            clon.setHtmlBody(clon.getOwner() != null ? BodyEncoder.decodeTextWith(clon.subject, clon.getOwner().equals(com.aspose.email.internal.text.CodePage.standardCodePage()) ? com.aspose.email.internal.text.CodePage.replacementCodePage() : clon.getOwner()) : BodyEncoder.decodeText(clon.subject));
        }
        else {
            clon.setHtmlBody(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { clon.charset.getName() }));
        }
        
        if ((ops & 1) == 1) {
            MhtMessageFormatter2 helper = new MhtMessageFormatter2(options);
            helper.formatMessage(clon, ops);
        }
        else {
            clon.setHtmlBody(MhtMessageFormatter2.insertIntoHtml(clon.getHtmlBody(), options.getCssStyles()));
        }
        
        if ((ops & 2) != 2) {
            for (int i = clon.getAttachments().size() - 1; i >= 0; i--)
                if (!clon.getAttachments().get_Item(i).getContentDisposition().getInline())
                    clon.getAttachments().removeAt(i);
        }
        
        if ((ops & 8) == 8) {
            for (AlternateView av : clon.getAlternateViews()) {
                av.setTransferEncoding(3);
                
                for (LinkedResource r : av.getLinkedResources()) {
                    r.setTransferEncoding(3);
                }
            }
            
            for (Attachment a : clon.getAttachments()) {
                a.setTransferEncoding(3);
            }
            
            for (LinkedResource lr : clon.getLinkedResources()) {
                lr.setTransferEncoding(3);
            }
        }
        
        // clear the headers, keeping only the one read here, then set one header
        String contentLoc = clon.getHeaders().get_Item(ResourceStringDecoder.decode(new byte[]{}));
        clon.getHeaders().clear();
        if (!StringHelper.isNullOrEmpty(contentLoc))
            clon.getHeaders().set_Item(ResourceStringDecoder.decode(new byte[]{}), contentLoc);
        
        clon.getHeaders().set_Item(ResponseCodeTable.nameOf(16), ResourceStringDecoder.decode(new byte[]{}));
        
        return clon;
    }
    
    private String rewriteHtmlBody(String body, com.aspose.email.internal.text.CodePage enc) {
        String strix = StringHelper.EMPTY;
        int ix = StringHelper.indexOf(body, ResourceStringDecoder.decode(new byte[]{}), CodePages.getFallbackCodePage());
        if (ix != -1) {
            int bpos = StringHelper.indexOfFrom(body, ">", ix);
            strix = StringHelper.replace(body, StringHelper.substring(body, ix + ResourceStringDecoder.decode(new byte[]{}).length(), bpos - (ix + ResourceStringDecoder.decode(new byte[]{}).length())), StringHelper.concat(new Object[] { enc.getName(), Character.valueOf('"') }));
        }
        
        return strix;
    }
    
    static com.aspose.email.internal.text.CodePage parseBaseUri(String htmlBody) {
        if (StringHelper.isNullOrEmpty(htmlBody))
             return null;
        
        com.aspose.email.internal.text.CodePage res = null;
        
        int ix = StringHelper.findIndex(htmlBody, ResourceStringDecoder.decode(new byte[]{}), CodePages.getFallbackCodePage());
        if (ix != -1) {
            int bpos = StringHelper.indexOfFrom(htmlBody, ">", ix);
            String pastVal = StringHelper.substring(htmlBody, ix + ResourceStringDecoder.decode(new byte[]{}).length(), bpos - (ix + ResourceStringDecoder.decode(new byte[]{}).length()));
            try {
                res = CodePages.getEncodingByName(StringHelper.replace(pastVal, "\"", StringHelper.EMPTY));
            } catch (RuntimeException e) {
            }
        }
        
        return res;
    }
    
    private void saveHtml(Stream stream, HtmlSaveOptions opt) {
        String textBody = StringHelper.EMPTY;
        if (this.charset != null)
            textBody = rewriteHtmlBody(getHtmlBody(), this.charset);
        
        String retval = StringHelper.isNullOrEmpty(textBody) ? getHtmlBody() : textBody;
        
        if ((opt.getHtmlFormatOptions() & 1) == 1) {
            boolean addHtTag = (opt.getHtmlFormatOptions() & 4) == 4;
            boolean addReceivedHeaders = (opt.getHtmlFormatOptions() & 2) == 2;
            boolean addCssStyles = (opt.getHtmlFormatOptions() & 8) == 8;
            boolean useDefaultTitle = (opt.getHtmlFormatOptions() & 0x10) == 16;
            boolean useExtendedAddress = (opt.getHtmlFormatOptions() & 0x20) == 32;
            boolean isEncoding7Bit = (opt.getHtmlFormatOptions() & 0x40) == 64;
            MhtMessageFormatter2 fl = new MhtMessageFormatter2();
            com.aspose.email.internal.text.StringAccumulator sb = fl.buildHeaderBlock(this, addReceivedHeaders, addCssStyles, true, addHtTag, useDefaultTitle, useExtendedAddress, isEncoding7Bit);
            if (sb.length() > 0)
                sb.append(ResourceStringDecoder.decode(new byte[]{}));
            
            if (StringHelper.isNullOrEmpty(retval) && !StringHelper.isNullOrEmpty(subject))
                retval = BodyEncoder.decodeTextWith(subject, getOwner());
            
            TextInserter sir = new TextInserter();
            sir.setContent(MhtMessageFormatter2.insertIntoHtml(retval, fl.getCssStyles()));
            
            retval = sir.insertText(sb.toString());
        }
        
        List<AttachmentBase> ec = new List<AttachmentBase>();
        for (LinkedResource lr : getLinkedResources()) {
            ec.addItem(lr);
        }
        
        for (Attachment at : getAttachments()) {
            ec.addItem(at);
        }
        
        AlternateView altView = findHtmlAlternateView();
        if (altView != null) {
            for (LinkedResource lr : altView.getLinkedResources()) {
                ec.addItem(lr);
            }

        }
        
        if (opt.getEmbedResources()) {
            for (AttachmentBase ma : ec) {
                retval = MailMessage.embedResource(retval, ma);
            }
        }
        else if (opt.getSaveResourceHandler() != null) {
            for (AttachmentBase ma : ec) {
                String[] args = {null};
                opt.getSaveResourceHandler().invoke(ma, args);
                retval = MailMessage.replaceResourceReference(retval, ma, args[0]);
            }
        }
        
        if (StringHelper.isNullOrEmpty(retval) && !StringHelper.isNullOrEmpty(subject))
            retval = BodyEncoder.decodeTextWith(subject, getOwner());
        
         if (StringHelper.indexOf(retval, ResourceStringDecoder.decode(new byte[]{}), CodePages.getFallbackCodePage()) < 0
                 && StringHelper.indexOf(retval, ResourceStringDecoder.decode(new byte[]{}), CodePages.getFallbackCodePage()) < 0)
             retval = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { retval });
         
         // body encoding, else the message encoding
         com.aspose.email.internal.text.CodePage ecsf = getBodyCharset();
         if (ecsf == null)
             ecsf = getOwner();

         // write the result to the stream
         StreamWriter sw = new StreamWriter(stream, ecsf);
         sw.write(retval);
         sw.flush();
    }
    
    private static String embedResource(String body, AttachmentBase ma) {
        String contentType = ma.getContentType() != null && !StringHelper.isNullOrEmpty(ma.getContentType().getMediaType()) ? ma.getContentType().getMediaType() : ResourceStringDecoder.decode(new byte[]{});
        
        String typePart = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { contentType });
        
        String icb = com.aspose.email.internal.core.NumberUtil.encodeBytes(((MemoryStream) ma.getDataStream()).toArray());
        
        // find related link in message body
        String oldLink = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { ma
                .getContentId() });
        if (!StringHelper.contains(body, oldLink) && ma.getLocationUri() != null)
            oldLink = ma.getLocationUri().getOriginalString();
        
        return StringHelper.replace(body, oldLink, StringHelper.concatStrings(new String[] { typePart, icb }));
    }
    
    private static String replaceResourceReference(String body, AttachmentBase ma, String newLink) {
        String oldLink = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { ma.getContentId() });
        return StringHelper.replace(body, oldLink, newLink);
    }
    
    /**
     Finds the html alternate view.
     */
    final AlternateView findHtmlAlternateView() {
        for (AlternateView av : getAlternateViews()) {
            if (av.getContentType() != null && !StringHelper.isNullOrEmpty(av.getContentType().getMediaType()) && StringHelper.equalsWithComparison(av.getContentType().getMediaType(), MediaTypeNames.Text.HTML, (short) 5)) {
                return av;
            }
        }
        return null;
    }
    
    private boolean hasMatchingContentType() {
        for (AttachmentBase ma : getAllAttachments()) {
            if (ma.getContentType() != null && (StringHelper.endsWith(ma.getContentType().getMediaType(), ResourceStringDecoder.decode(new byte[]{})) || ma.getContentType().getParameters().containsKey(ResourceStringDecoder.decode(new byte[]{})) && StringHelper.equalsWithComparison(ma.getContentType().getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) || (ResourceStringDecoder.decode(new byte[]{}).equals(ma.getContentType().getMediaType()) || ResourceStringDecoder.decode(new byte[]{}).equals(ma.getContentType().getMediaType())) && (ResourceStringDecoder.decode(new byte[]{}).equals(ma.getContentType().getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{}))) || ResourceStringDecoder.decode(new byte[]{}).equals(ma.getContentType().getName()) && !ResourceStringDecoder.decode(new byte[]{}).equals(ma.getContentType().getParameters().get_Item(ResourceStringDecoder.decode(new byte[]{})))))
                return true;
        }
        return false;
    }

    /**
     Enumerates the single contained message.
     */
    private static class MailMessageEnumerator implements IGenericEnumerator {
        private final com.aspose.email.MailMessage message;
        private boolean consumed;

        /**
         Creates an enumerator over the given message.
         */
        public MailMessageEnumerator(com.aspose.email.MailMessage sourceMessage) {
            this.message = sourceMessage;
            this.consumed = false;
        }
        
        /**
         Accesses the contained message object.
         */
        public final com.aspose.email.MailMessage getMessage() {
            return message;
        }
        
        /**
         true when the contained message is retrieved first time; false at recurrent calls.
         */
        @Override
        public final boolean hasNext() {
            if (this.consumed) {
                return false;
            }
            this.consumed = true;
            return true;
        }

        /**
         Resets the enumerator such that next call to hasNext() returns true.
         */
        @Override
        public final void reset() {
            this.consumed = false;
        }
        
        /**
         Does nothing.
         */
        @Override
        public final void dispose() {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return this.getMessage();
        }
    }
}
