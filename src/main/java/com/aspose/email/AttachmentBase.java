/*
 * Holds one attachment's content and MIME headers in a MimeBodyPart, and its getters and setters
 * pass through to that part. The constructors and the setFrom* helpers fill the part from a
 * stream, a file, a string or a byte array. For media types with a particular prefix, the input is
 * first parsed as a MailMessage and saved again as EML. Content IDs are stored wrapped in '<' '>'
 * and returned without them, and an ID is generated on first read if none exists. writeTo backs
 * both save overloads and copies the content out past a recognised 128-byte header.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.core.UriHelper;
import com.aspose.email.internal.streams.OutputStreamAction;
import com.aspose.email.internal.io.StreamBridge;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public abstract class AttachmentBase implements IDisposable
{
    /**
     * The part that owns the content, headers and encoding. Every constructor creates a new one
     * and fills it, except the one that takes the caller's part. dispose(boolean) disposes it and
     * sets it to null.
     */
    MimeBodyPart mimePart;

    /**
     * Every constructor sets this to -1, and no method here changes it.
     */
    int index;

    /**
     * Set once by dispose(boolean). getStream, setStream and writeTo check it and throw
     * ObjectDisposedException when it is true.
     */
    boolean isDisposed;

    /**
     * A plain flag that is read and written only through isFlagged and setFlagged.
     */
    private boolean flagged;

    protected AttachmentBase()
    {
        this.mimePart = new MimeBodyPart();
        this.index = -1;
    }

    /**
     * Uses an existing part instead of building content. A null part is rejected with
     * ArgumentNullException, so this constructor never leaves mimePart null.
     */
    AttachmentBase(MimeBodyPart part)
    {
        this.mimePart = new MimeBodyPart();
        this.index = -1;
        if (part == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        this.mimePart = part;
    }

    protected AttachmentBase(Stream contentStream, String name, String mediaType)
    {
        this.mimePart = new MimeBodyPart();
        this.index = -1;
        // When the media type starts with a particular prefix, the stream is parsed as a
        // MailMessage and saved again as EML into memory, so the part stores that saved message
        // rather than the raw input. Other types store the stream as given, under the supplied
        // name.
        if (!StringHelper.isNullOrEmpty(mediaType) && StringHelper.startsWithComparison(mediaType, ResourceStringDecoder.decode(new byte[]{}), (short)5))
        {
            MemoryStream converted = new MemoryStream();
            MailMessage.parseStream(contentStream).saveAsEml(converted);
            this.mimePart.setContentNamed(converted, name, mediaType);
        }
        else
        {
            this.mimePart.setContentNamed(contentStream, name, mediaType);
        }
    }

    protected AttachmentBase(String fileName)
    {
        this.mimePart = new MimeBodyPart();
        this.index = -1;
        // An empty media type makes loadFromFile skip the message conversion and keep the file
        // bytes unchanged.
        this.loadFromFile(fileName, StringHelper.EMPTY);
    }

    protected AttachmentBase(String fileName, String mediaType)
    {
        this.mimePart = new MimeBodyPart();
        this.index = -1;
        this.loadFromFile(fileName, mediaType);
    }

    protected AttachmentBase(String fileName, ContentType contentType)
    {
        this.mimePart = new MimeBodyPart();
        this.index = -1;
        // Unlike the other file constructors, this one goes through setFromFile, which hands the
        // open file stream to the part instead of copying it into memory.
        this.setFromFile(fileName, contentType);
    }

    protected AttachmentBase(InputStream contentStream)
    {
        this(Stream.fromJava(contentStream));
    }

    AttachmentBase(Stream contentStream)
    {
        this.mimePart = new MimeBodyPart();
        this.index = -1;
        // Stores the stream with no name and no explicit media type.
        this.mimePart.setContentStream(contentStream);
    }

    protected AttachmentBase(InputStream contentStream, String mediaType)
    {
        this(Stream.fromJava(contentStream), mediaType);
    }

    AttachmentBase(Stream contentStream, String mediaType)
    {
        this.mimePart = new MimeBodyPart();
        this.index = -1;
        this.mimePart.setContentNamed(contentStream, null, mediaType);
    }

    protected AttachmentBase(InputStream contentStream, ContentType contentType)
    {
        this(Stream.fromJava(contentStream), contentType);
    }

    AttachmentBase(Stream contentStream, ContentType contentType)
    {
        this.mimePart = new MimeBodyPart();
        this.index = -1;
        this.mimePart.setContent(contentStream, contentType);
    }

    public final InputStream getContentStream()
    {
        return Stream.toJava(this.getStream(), true);
    }

    Stream getStream()
    {
        // Reading from a disposed attachment fails here with the type name, before the cleared
        // mimePart is touched.
        if (this.isDisposed)
        {
            throw new ObjectDisposedException(TypeHelper.getType((AttachmentBase)this).getName());
        }
        return this.mimePart.getContentStream();
    }

    public final void setContentStream(InputStream value)
    {
        this.setStream(Stream.fromJava(value));
    }

    void setStream(Stream value)
    {
        if (this.isDisposed)
        {
            throw new ObjectDisposedException(TypeHelper.getType((AttachmentBase)this).getName());
        }
        // Null is refused. The setFrom* helpers are the path that disposes the previous stream
        // before replacing content.
        if (value == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        this.mimePart.setContentStream(value);
    }

    /**
     * Overridable source of new content IDs. getContentId calls it only when the part has no ID.
     */
    protected String generateContentId()
    {
        return PropertySetId.newId().toString();
    }

    public final String getContentId()
    {
        String contentId = this.mimePart.getContentId();
        String newContentId;
        // Reading assigns an ID as a side effect. A missing ID is generated, stored through
        // setContentId and returned in its generated form, so later reads find the stored value.
        if (StringHelper.isNullOrEmpty(contentId))
        {
            newContentId = this.generateContentId();
            this.setContentId(newContentId);
            return newContentId;
        }
        // Strips the '<' '>' pair that setContentId adds. The length check keeps a single '<' or
        // '>' from counting as wrapped.
        if (contentId.length() >= 2 && contentId.charAt(0) == '<' && contentId.charAt(contentId.length() - 1) == '>')
        {
            return StringHelper.substring(contentId, 1, contentId.length() - 2);
        }
        return contentId;
    }

    public final void setContentId(String value)
    {
        // Null or empty clears the header, so the next getContentId generates a new ID.
        if (StringHelper.isNullOrEmpty(value))
        {
            this.mimePart.setContentId((String)null);
        }
        else
        {
            // A value that contains any of the checked characters is stored unchanged only when it
            // already starts with '<' and ends with '>'. Otherwise it is rejected with
            // ArgumentException.
            if (StringHelper.indexOfAny(value, new char[]{}) != -1)
            {
                if (StringHelper.startsWith(value, "<") && StringHelper.endsWith(value, ">"))
                {
                    this.mimePart.setContentId(value);
                }
                else
                {
                    throw new ArgumentException("The ContentID cannot contain a '&lt;' or '&gt;' character.", ResourceStringDecoder.decode(new byte[]{}));
                }
            }
            else
            {
                // Other values are wrapped before storing; for example, abc becomes <abc>.
                this.mimePart.setContentId(StringHelper.concat(new String[]{ "<", value, ">" }));
            }
        }
    }

    public HeaderCollection getHeaders()
    {
        return this.mimePart.getHeaders();
    }

    public final ContentType getContentType()
    {
        return this.mimePart.getContentType();
    }

    public final void setContentType(ContentType value)
    {
        this.mimePart.setContentType(value);
    }

    public final int getTransferEncoding()
    {
        return this.mimePart.getTransferEncoding();
    }

    public final void setTransferEncoding(int value)
    {
        this.mimePart.setTransferEncoding(value);
    }

    final UriHelper getPartBody()
    {
        UriHelper[] bodies = { null };
        // Parses the content description as a URI. A description that does not parse gives null
        // instead of an exception.
        int isInvalidBody = !UriHelper.tryCreate(this.mimePart.getContentDescription(), 0, bodies) ? 1 : 0;
        UriHelper body = bodies[0];
        UriHelper partBody;
        if (isInvalidBody != 0)
        {
            partBody = null;
        }
        else
        {
            partBody = body;
        }
        return partBody;
    }

    final void setPartBody(UriHelper value)
    {
        // Null clears the description. An absolute URI is stored in its absolute form and a
        // relative one as originally written, so getPartBody can parse it back.
        this.mimePart.setContentDescription((value == null) ? null : ((value.isAbsoluteUri()) ? value.getAbsoluteUri() : value.getOriginalString()));
    }

    final MimeBodyPart getMimePart()
    {
        return this.mimePart;
    }

    final boolean isFlagged()
    {
        return this.flagged;
    }

    final void setFlagged(boolean value)
    {
        this.flagged = value;
    }

    public void save(OutputStream stream)
    {
        final AttachmentBase self = (AttachmentBase)this;
        // Adapts the Java OutputStream to the internal Stream type and runs writeTo on it. The
        // captured self lets the anonymous action call back into this attachment.
        StreamBridge.run(new OutputStreamAction(stream)
            {
                @Override
                public void write(Stream out)
                {
                    self.writeTo(out);
                }
            });
    }

    void writeTo(Stream out)
    {
        if (out == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (this.isDisposed)
        {
            throw new ObjectDisposedException(TypeHelper.getType((AttachmentBase)this).getName());
        }
        // Rewinding first makes the 128-byte probe below read the start of the content, whatever
        // position earlier reads left behind.
        this.mimePart.rewind();
        // A recognised 128-byte header at the start of the content is skipped
        byte[] skipBytes = new byte[(int)(128 & 4294967295L)];
        this.mimePart.getContentStream().read(skipBytes, 0, (int)(128 & 4294967295L));
        // Moves to 128 when the probe is a recognised header and back to 0 otherwise, so the copy
        // starts just after the header or at the first byte.
        this.mimePart.getContentStream().seek((BodyEncoder.isValidHeader(skipBytes)) ? 128 : 0, 0);
        SeekableStreamBase.copyStream(this.mimePart.getContentStream(), out);
        // Returns to position 0 so the next read or save sees the whole content again.
        this.mimePart.getContentStream().seek(0, 0);
    }

    public void save(String fileName)
    {
        // Null or empty names are rejected before any file is opened.
        if (StringHelper.isNullOrEmpty(fileName))
        {
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        FileStream fs = new FileStream(fileName, 2);
        try
        {
            // The file stream is disposed in finally even if writing throws. Usage is reported
            // only after writeTo returns.
            this.writeTo(fs);
            Metered.reportStreamUsage(fs);
        }
        finally
        {
            if (fs != null)
            {
                fs.dispose();
            }
        }
    }

    @Override
    public final void dispose()
    {
        // A second call does nothing, because dispose(boolean) checks isDisposed.
        this.dispose(true);
    }

    private void setFromFile(String fileName, ContentType contentType)
    {
        // A null name and an empty name raise different exceptions: ArgumentNullException for
        // null, ArgumentException for empty.
        if (fileName == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.areEqual(fileName, StringHelper.EMPTY))
        {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[0]), ResourceStringDecoder.decode(new byte[]{}));
        }
        // Applies the same prefix rule as the stream constructor. A matching file is loaded as a
        // MailMessage and saved again as EML, and a null contentType always takes the direct path.
        if (contentType != null && !StringHelper.isNullOrEmpty(contentType.getMediaType()) && StringHelper.startsWithComparison(contentType.getMediaType(), ResourceStringDecoder.decode(new byte[]{}), (short)5))
        {
            MemoryStream converted = new MemoryStream();
            MailMessage.load(fileName).saveAsEml(converted);
            this.mimePart.setContent(converted, contentType);
        }
        else
        {
            // The file stream goes to the part and is not disposed here. In contrast, loadFromFile
            // copies into memory and closes the file.
            FileStream fs = new FileStream(fileName, 3, 1, 1);
            this.mimePart.setContent(fs, contentType);
            Metered.reportStreamUsage(fs);
        }
    }

    private void loadFromFile(String fileName, String mediaType)
    {
        if (fileName == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.areEqual(fileName, StringHelper.EMPTY))
        {
            throw new ArgumentException(StringHelper.format("The parameter '{0}' cannot be an empty string.", new Object[0]), ResourceStringDecoder.decode(new byte[]{}));
        }
        if (!StringHelper.isNullOrEmpty(mediaType) && StringHelper.startsWithComparison(mediaType, ResourceStringDecoder.decode(new byte[]{}), (short)5))
        {
            MemoryStream converted = new MemoryStream();
            MailMessage.load(fileName).saveAsEml(converted);
            this.mimePart.setContentNamed(converted, null, mediaType);
        }
        else
        {
            // The file is copied into a MemoryStream and closed in finally, so the part's content
            // does not depend on the file staying open.
            FileStream fs = new FileStream(fileName, 3, 1, 1);
            try
            {
                MemoryStream ms = new MemoryStream();
                SeekableStreamBase.copyStream(fs, ms);
                this.mimePart.setContentNamed(ms, null, mediaType);
                Metered.reportStreamUsage(fs);
            }
            finally
            {
                if (fs != null)
                {
                    fs.dispose();
                }
            }
        }
    }

    final void setFromStringWithType(String text, ContentType contentType)
    {
        // A null code page makes setFromString resolve the encoding from the content type or the
        // text. -1 lets it choose the transfer encoding.
        this.setFromString(text, null, contentType, -1);
    }

    final void setFromText(String text, CodePage codePage, String mediaType)
    {
        // A null or empty media type falls back to plain text.
        if (StringHelper.isNullOrEmpty(mediaType))
        {
            mediaType = MediaTypeNames.Text.PLAIN;
        }
        this.setFromString(text, codePage, new ContentType(mediaType), -1);
    }

    protected final void setContentFromString(String contentString, Charset encoding, ContentType contentType, int te)
    {
        // Converts the Java Charset to a CodePage, then takes the shared string path.
        this.setFromString(contentString, CodePage.fromCharset(encoding), contentType, te);
    }

    /**
     * Replaces the content with encoded text. Null text or a null contentType is rejected before
     * anything changes. The old stream is disposed before the new bytes are set.
     */
    void setFromString(String text, CodePage codePage, ContentType contentType, int contentTransferEncoding)
    {
        if (text == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (contentType == null)
        {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (this.mimePart.getContentStream() != null)
        {
            this.mimePart.getContentStream().dispose();
        }
        if (codePage == null)
        {
            codePage = resolveEncoding(text, contentType);
        }
        // Changes the caller's ContentType so that its charset matches the bytes encoded on the
        // next line.
        contentType.setCharSet(codePage.getWebName());
        byte[] b = codePage.getBytes(text);
        this.mimePart.setContent(new MemoryStream(b), contentType);
        // An explicit transfer encoding is used as given. -1 picks 1 for Unicode code pages and 0
        // for all others.
        if (contentTransferEncoding != -1)
        {
            this.mimePart.setTransferEncoding(contentTransferEncoding);
        }
        else
        {
            this.mimePart.setTransferEncoding((EncodingConverter.isUnicodeEncoding(codePage)) ? 1 : 0);
        }
    }

    /**
     * Exposes resolveEncoding to subclasses as a Java Charset.
     */
    protected static Charset getEncodingFromContent(String contentString, ContentType contentType)
    {
        return CodePage.toCharset(resolveEncoding(contentString, contentType));
    }

    static CodePage resolveEncoding(String text, ContentType contentType)
    {
        CodePage codePage = (CodePage)null;
        CodePage encoding;
        // With no content type or no charset, ASCII is used when the text passes the ASCII check.
        // Otherwise the encoding named by EncodingConverter.defaultEncodingName is used.
        if (contentType == null || contentType.getCharSet() == null)
        {
            encoding = ((!EncodingConverter.isValidAsciiHeader(text, false)) ? CodePages.getEncodingByName(EncodingConverter.defaultEncodingName) : CodePage.getAscii());
        }
        else
        {
            CodePage[] encodings = { codePage };
            int isInvalidEncoding = !CodePageInfo.tryGetEncoding(contentType.getCharSet(), encodings) ? 1 : 0;
            encoding = encodings[0];
            // A charset name that cannot be resolved falls back to CodePage.getDefault() instead
            // of failing.
            if (isInvalidEncoding != 0)
            {
                encoding = CodePage.getDefault();
            }
        }
        return encoding;
    }

    /**
     * Replaces the content with raw bytes under a fixed type, name and disposition, with transfer
     * encoding 1. The previous stream is disposed first.
     */
    final void setFromBytes(byte[] bytes)
    {
        if (this.mimePart.getContentStream() != null)
        {
            this.mimePart.getContentStream().dispose();
        }
        ContentType contentType = new ContentType(MsgStorage.EMPTY);
        contentType.setName(ResourceStringDecoder.decode(new byte[]{}));
        this.mimePart.setContentDisposition(new ContentDisposition(ResourceStringDecoder.decode(new byte[]{})));
        this.mimePart.getContentDisposition().setFileName(ResourceStringDecoder.decode(new byte[]{}));
        this.mimePart.setContent(new MemoryStream(bytes), contentType);
        this.mimePart.setTransferEncoding(1);
    }

    void resetPart()
    {
        // Rewinds the part, as writeTo does before probing for the header.
        this.mimePart.rewind();
    }

    /**
     * Each subclass supplies the conversion of this attachment into a MapiAttachment.
     */
    abstract MapiAttachment createMapiAttachment(int kind, int mode, int options, boolean flag);

    protected void dispose(boolean disposing)
    {
        // Only the first call with disposing set to true does any work; a call with false is
        // ignored.
        if (disposing && !this.isDisposed)
        {
            this.isDisposed = true;
            ((MimeBodyPart)this.mimePart).dispose();
            this.mimePart = null;
        }
    }
}
