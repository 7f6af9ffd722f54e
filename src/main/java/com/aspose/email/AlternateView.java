package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.Charset;

/**
 * Provides methods and properties for accessing the body of an e-mail message
 * in a particular format.
 */
public class AlternateView extends AttachmentBase {

    Object contentObject;

    private LinkedResourceCollection linkedResources;

    /**
     * Initializes a new instance of the {@link AlternateView} class
     * with the specified file name.
     * 
     * @param fileName The name of a file that contains the content for this
     * alternate view.
     */
    public AlternateView(String fileName) {
        super(fileName);
    }

    /**
     * Creates an {@link AlternateView} object based on the content of the specified file.
     * 
     * @param fileName The name of a file that contains the content for this alternate view.
     * @param mediaType The value of the "content-type" header of this alternate view.
     */
    public AlternateView(String fileName, String mediaType) {
        super(fileName, mediaType);
    }

    /**
     * Creates an {@link AlternateView} object based on the content of the specified file.
     * 
     * @param fileName The name of a file that contains the content for this alternate view.
     * @param contentType A {@link ContentType} that describes the data in the stream.
     */
    public AlternateView(String fileName, ContentType contentType) {
        super(fileName, contentType);
    }

    /**
     * Initializes a new instance of the {@link AlternateView} class with the specified stream.
     * 
     * @param contentStream A stream that contains the body content for this alternate view.
     */
    public AlternateView(InputStream contentStream) {
        this(Stream.fromJava(contentStream));
    }

    AlternateView(Stream contentStream) {
        super(contentStream);
    }

    /**
     * Initializes a new instance of the {@link AlternateView} class with the specified stream and MIME content type.
     * 
     * @param contentStream A stream that contains the body content for this alternate view.
     * @param mediaType The MIME type of the contentStream.
     */
    public AlternateView(InputStream contentStream, String mediaType) {
        this(Stream.fromJava(contentStream), mediaType);
    }

    AlternateView(Stream contentStream, String mediaType) {
        super(contentStream, mediaType);
    }

    /**
     * Initializes a new instance of the {@link AlternateView} class with the specified stream and content type.
     * 
     * @param contentStream A stream that contains the body content for this alternate view.
     * @param contentType A {@link ContentType} that describes the data in the stream.
     */
    public AlternateView(InputStream contentStream, ContentType contentType) {
        this(Stream.fromJava(contentStream), contentType);
    }

    AlternateView(Stream contentStream, ContentType contentType) {
        super(contentStream, contentType);
    }

    AlternateView() {

    }

    AlternateView(MimeBodyPart part) {
        super(part);
    }

    /**
     * Gets the collection of linked resources of this alternate view.
     */
    public final LinkedResourceCollection getLinkedResources() {
        if (isDisposed) {
            throw new ObjectDisposedException(ObjectHelper.getType(this).getName());
        }

        if (linkedResources == null) {
            linkedResources = new LinkedResourceCollection();
        }
        return linkedResources;
    }

    /**
     * Gets the root URI of where to find embedded resources.
     */
    public final URI getBaseUri() {
        return UriHelper.toJava(getBaseUriValue());
    }

    UriHelper getBaseUriValue() {
        return getPartBody();
    }

    /**
     * Sets the root URI of where to find embedded resources.
     * 
     * @param value
     */
    public final void setBaseUri(URI value) {
        setBaseUriValue(UriHelper.fromJava(value));
    }

    void setBaseUriValue(UriHelper value) {
        setPartBody(value);
    }

    final AlternateView cloneView() {
        AlternateView copy = new AlternateView();
        if (linkedResources != null) {
            copy.linkedResources = new LinkedResourceCollection();
            for (int i = 0; i < linkedResources.size(); i++) {
                copy.linkedResources.addItem(linkedResources.get_Item(i).cloneResource());
            }
        }
        MultipartEntity multipart = Operators.as(mimePart, MultipartEntity.class);
        copy.mimePart = multipart != null ? multipart.copy() : mimePart.deepCopy();
        return copy;
    }

    public static AlternateView createAlternateViewFromString(String content) {
        return createAlternateView(content, null, "");
    }

    public static AlternateView createAlternateViewFromString(String content, Charset contentEncoding, String mediaType) {
        return createAlternateView(content, Encoding.fromCharset(contentEncoding), mediaType);
    }

    static AlternateView createAlternateView(String content, CodePage contentEncoding, String mediaType) {
        if (StringHelper.isNullOrEmpty(mediaType)) {
            mediaType = MediaTypeNames.Text.PLAIN;
        }
        return createAlternateViewInternal(content, contentEncoding, new ContentType(mediaType), 0);
    }

    public static AlternateView createAlternateViewFromString(String content, ContentType contentType) {
        return createAlternateViewInternal(content, null, contentType, 0);
    }

    public static AlternateView createAlternateViewFromString(String content, ContentType contentType,
            int transferEncoding) {
        return createAlternateViewInternal(content, null, contentType, transferEncoding);
    }

    private static AlternateView createAlternateViewInternal(String content, CodePage contentEncoding,
            ContentType contentType, int transferEncoding) {
        if (content == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (contentType == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (contentEncoding == null) {
            contentEncoding = resolveEncoding(content, contentType);
        }

        // for this media type, parse the content to find out the actual content type
        if (StringHelper.equals(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short) 5)) {
            MessageItem msgItem = MessageItem.parse(new MemoryStream(contentEncoding.getBytes(content)));
            if (msgItem != null) {
                String charset = contentEncoding.getWebName();
                String actualContentType = Appointment.buildContentType(msgItem.getInnerLine(), charset);
                contentType = new ContentType(actualContentType);
            }
        }

        AlternateView av = new AlternateView();
        av.setFromString(content, contentEncoding, contentType, transferEncoding);
        return av;
    }

    @Override
    MapiAttachment createMapiAttachment(int num, int type, int tnefType, boolean isEmbedded) {
        throw new NotImplementedException();
    }

    @Override
    protected void dispose(boolean disposing) {
        if (isDisposed) {

        } else {
            if (disposing) {
                if (linkedResources != null) {
                    linkedResources.dispose();
                }
            }
            super.dispose(disposing);
        }
    }
}
