package com.aspose.email;

import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

public class MailMessage extends MailItem implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage>
{
    private static class MailMessageEnumerator implements IGenericEnumerator
    {
        public MailMessageEnumerator(MailMessage owner)
        {
            message = owner;
            consumed = false;
        }
        private boolean consumed;
        public final MailMessage getMessage(){return message;}
        private final MailMessage message;
        @Override
        public final boolean hasNext()
        {
            if (consumed)
                return false;
            consumed = true;
            return true;
        }
        @Override
        public final void reset()
        {
            consumed = false;
        }
        @Override
        public final void dispose()
        {
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getMessage();
        }
    }

    private static final String defaultValue = ResourceStringDecoder.decode(new byte[]{});
    private static final String fallbackValue = ResourceStringDecoder.decode(new byte[]{});

    private Object syncRoot = new ChecksummedBlock();
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    AttachmentCollection attachments = new AttachmentCollection();
    LinkedResourceCollection linkedResources = new LinkedResourceCollection();
    String subject;
    String htmlBody;
    CodePage bodyEncoding;
    boolean bodyHtml;
    boolean disposed;
    HeaderAddressReader headers;
    int flags = 0;
    CodePage charset;
    private TnefData tnefData;
    List<String> boundaries = new List<>();
    Stream signedStream;
    boolean signed;

    public static EmlValidationErrorCollection validateMessage(String inputFile) {
        if (StringHelper.isNullOrEmpty(inputFile))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        if (!FileHelper.exists(inputFile))
            throw new FileNotFoundException(ResourceStringDecoder.decode(new byte[]{}), inputFile);
        FileStream fileStream = FileHelper.openRead(inputFile);
        try {
            EmlValidationErrorCollection errors = validateEml(fileStream);
            Metered.report(fileStream);
            return errors;
        } finally {
            if (fileStream != null) {
                fileStream.dispose();
            }
        }
    }

    public static EmlValidationErrorCollection validateMessage(InputStream eml) {
        return validateEml(Stream.fromJava(eml));
    }

    static EmlValidationErrorCollection validateEml(Stream eml) {
        if (eml == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        return new EmlSyntaxValidator(eml).initialize();
    }

    public void importMessage(InputStream message) {
        importFromStream(Stream.fromJava(message));
    }

    void importFromStream(Stream content) {
        if (content == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        clearState();
        MimeStreamPart root = loadMime(content, null);
        this.headers = new HeaderAddressReader();
        loadFromEntity(root);
        updateBodyAndSubject();
    }

    public MailMessage deepClone() {
        MailMessage cloneMessage = new MailMessage();
        cloneMessage.setHeaders(headers);
        if (subject != null)
            cloneMessage.subject = StringHelper.copy(subject);
        if (htmlBody != null)
            cloneMessage.htmlBody = StringHelper.copy(htmlBody);
        if (signedStream != null) {
            signedStream.setPosition(0);
            cloneMessage.signedStream = new MemoryStream();
            SeekableStreamBase.copy(signedStream, cloneMessage.signedStream);
        }

        cloneMessage.bodyHtml = this.bodyHtml;
        cloneMessage.bodyEncoding = this.bodyEncoding;
        cloneMessage.flags = this.flags;
        cloneMessage.setPreserveTnef(this.isPreserveTnef());
        cloneMessage.setTextEncoding(this.getTextEncoding());
        cloneMessage.syncRoot = this.syncRoot;

        if (alternateViews.size() > 0) {
            for (int i = 0; i < alternateViews.size(); i++) {
                cloneMessage.alternateViews.addItem(alternateViews.get_Item(i).deepCopy());
            }
        }

        if (linkedResources.size() > 0) {
            for (int i = 0; i < linkedResources.size(); i++) {
                cloneMessage.linkedResources.addItem(linkedResources.get_Item(i).deepCopy());
            }
        }

        if (attachments.size() > 0) {
            for (int i = 0; i < attachments.size(); i++) {
                cloneMessage.attachments.addItem(attachments.get_Item(i).copy());
            }
        }

        if (tnefData != null)
            cloneMessage.tnefData = tnefData;

        cloneMessage.boundaries.addRange(boundaries);

        return cloneMessage;
    }

    public final void recomposeTnefContent() {
        if (!isPreserveTnef() && getTnefData() != null) {
            moveResourcesToAttachments();
        }
    }

    @Override
    public void save(String path) {
        if (StringHelper.isNullOrEmpty(path))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        FileStream fileStream = new FileStream(path, 2);

        try {
            saveAsEml(fileStream);
            Metered.report(fileStream);
        } finally {
            if (fileStream != null) {
                fileStream.dispose();
            }
        }
    }

    public void save(String path, SaveOptions options) {
        if (StringHelper.isNullOrEmpty(path))
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        FileStream fileStream = new FileStream(path, 2);

        try {
            saveToStream(fileStream, options);
            Metered.report(fileStream);
        } finally {
            if (fileStream != null) {
                fileStream.dispose();
            }
        }
    }

    public void save(final OutputStream stream, final SaveOptions options) {
        StreamOperations.run(new StreamAction(stream) {
            @Override
            public void run(Stream s) {
                MailMessage.this.saveToStream(s, options);
            }
        });
    }

    void saveToStream(Stream stream, SaveOptions options) {
        if (stream == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (options == null)
            options = SaveOptions.getDefaultEml();
        updateBodyAndSubject();
        updateBodyEncoding(options);

        if (options.getMailMessageSaveType() == MailMessageSaveType.getEmlFormat() || options.getMailMessageSaveType() == MailMessageSaveType.getEmlxFormat()) {
            EmlSaveOptions eml = ((EmlSaveOptions)options);
            boolean temp = signed;
            signed = signed || eml.getPreserveOriginalBoundaries();
            MimeHeaderWriter mw = new MimeHeaderWriter(stream);

            if (eml.getMailMessageSaveType().equals(MailMessageSaveType.getEmlxFormat())) {
                // EMLX: reserve a 10-byte length prefix, write the message, then fill in its length
                long position = stream.getPosition();
                mw.setNewLine(new byte[] {(byte) 10});
                stream.setPosition(stream.getPosition() + 10);
                writeEmlContent(stream, eml, mw);

                String text = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{(Long) (stream.getPosition() - position - 10)});
                stream.setPosition(position);
                stream.write(CodePage.getDefault().getBytes(text), 0, 9);
                stream.writeByte((byte) '\n');
                stream.seek(0L, 2);
            } else {
                writeEmlContent(stream, eml, mw);
            }
            signed = temp;
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getMHtmlFormat()) {
            MhtSaveOptions mhtOptions = Operators.as(options, MhtSaveOptions.class);
            boolean temp = signed;
            signed = mhtOptions.getPreserveOriginalBoundaries();
            prepareForMht(mhtOptions).saveAsEml(stream);
            signed = temp;
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getOutlookMessageFormat()) {
            MapiConversionOptions conversionOptions = MapiConversionOptions.getASCIIFormat();
            conversionOptions.setPreserveOriginalDates(Operators.as(options, MsgSaveOptions.class).getPreserveOriginalDates());
            conversionOptions.setPreserveSignature(Operators.as(options, MsgSaveOptions.class).getPreserveSignature());
            if (Operators.as(options, MsgSaveOptions.class).getSaveAsTemplate())
                MapiMessage.fromMailMessage(this, conversionOptions).saveTemplateToStream(stream);
            else MapiMessage.fromMailMessage(this, conversionOptions).saveToStream(stream);
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getOutlookMessageFormatUnicode()) {
            MapiConversionOptions conversionOptions = MapiConversionOptions.getUnicodeFormat();
            conversionOptions.setPreserveOriginalDates(Operators.as(options, MsgSaveOptions.class).getPreserveOriginalDates());
            conversionOptions.setPreserveSignature(Operators.as(options, MsgSaveOptions.class).getPreserveSignature());
            if (Operators.as(options, MsgSaveOptions.class).getSaveAsTemplate())
                MapiMessage.fromMailMessage(this, conversionOptions).saveTemplateToStream(stream);
            else MapiMessage.fromMailMessage(this, conversionOptions).saveToStream(stream);
        } else if (options.getMailMessageSaveType() == MailMessageSaveType.getHtmlFormat())
            saveHtml(stream, Operators.as(options, HtmlSaveOptions.class));
        else
            throw new MailException(ResourceStringDecoder.decode(new byte[]{}));
    }

    @Override
    public String toString() {
        return getSubject();
    }

    private void writeEmlContent(Stream stream, EmlSaveOptions options, MimeHeaderWriter writer) {
        if (options.getPreserveSignedContent() && signedStream != null) {
            MailMessage parsedMessage = parseStream(this.signedStream);
            for (String key : getHeaders().getKeys()) {
                if (!parsedMessage.getHeaders().contains(key) || StringHelper.isNullOrEmpty(parsedMessage.getHeaders().get_Item(key))) {
                    writer.writeHeader(key, getHeaders().get_Item(key));
                }
            }
            writer.flushBuffer();
            writeSignedContent(stream);
        } else if ((options.getFileCompatibilityMode() & 2) == 2) {
            if (isPreserveTnef() || getTnefData() == null) {
                writeTo(writer);
                writer.finish(true);
            } else {
                MailMessage cloneMessage = deepClone();
                cloneMessage.tnefData = getTnefData();
                cloneMessage.moveResourcesToAttachments();
                cloneMessage.writeTo(writer);
                writer.finish(true);
            }
        } else {
            writeTo(writer);
            writer.finish(true);
        }
    }

    private void updateBodyEncoding(SaveOptions options) {
        if (htmlBody == null)
            return;
        boolean checkBodyContent = false;
        if (options.getMailMessageSaveType() == MailMessageSaveType.getEmlFormat()
                || options.getMailMessageSaveType() == MailMessageSaveType.getEmlxFormat()) {
            checkBodyContent = Operators.as(options, EmlSaveOptions.class).getCheckBodyContentEncoding();
        }
        else if (options.getMailMessageSaveType() == MailMessageSaveType.getMHtmlFormat())
            checkBodyContent = Operators.as(options, MhtSaveOptions.class).getCheckBodyContentEncoding();
        else if (options.getMailMessageSaveType() == MailMessageSaveType.getHtmlFormat())
            checkBodyContent = Operators.as(options, HtmlSaveOptions.class).getCheckBodyContentEncoding();
        if (checkBodyContent) {
            if (isRoundTripEncodable(this.htmlBody, this.bodyEncoding))
                return;
            if (!this.isSameEncoding(this.bodyEncoding, this.getSubjectCharset()) &&
                    isRoundTripEncodable(this.htmlBody, this.getSubjectCharset()))
                setTextEncoding(getSubjectCharset());
            else
                setTextEncoding(PreferredEncodingHolder.instance.getEncoding());
            this.bodyEncoding = getTextEncoding();
        }
    }

    private boolean isSameEncoding(CodePage currentEncoding, CodePage newEncoding) {
        if ((currentEncoding == null) && (newEncoding == null)) {
            return true;
        } else if ((currentEncoding != null) && (newEncoding != null) && StringHelper.equals(currentEncoding.getName(), newEncoding.getName())) {
            return true;
        }
        return false;
    }

    // Checks, in chunks of 100 characters, that the text survives encoding and decoding unchanged.
    private boolean isRoundTripEncodable(String message, CodePage encoding) {
        if (encoding == null)
            return false;
        int block = 100;
        int currentWritePosition = 0;
        int length = message.length();
        while (currentWritePosition < length) {
            if (currentWritePosition + block > length)
                block = length - currentWritePosition;
            String textToWrite = StringHelper.substring(message, currentWritePosition, block);
            byte[] writeBuffer = encoding.getBytes(textToWrite);
            if (StringHelper.equals(textToWrite, encoding.getString(writeBuffer)) == false)
                return false;
            currentWritePosition = currentWritePosition + block;
        }
        return true;
    }

    private void writeSignedContent(Stream stream) {
        this.signedStream.setPosition(0);
        SeekableStreamBase.copy(this.signedStream, stream);
    }

    @Override
    public void save(final OutputStream stream) {
        StreamOperations.run(new StreamAction(stream) {
            @Override
            public void run(Stream s) {
                MailMessage.this.saveAsEml(s);
            }
        });
    }

    void saveAsEml(Stream stream) {
        this.saveToStream(stream, SaveOptions.getDefaultEml());
    }

    public final MailAddressCollection getReadReceiptTo() {
        return headers.getReadReceiptTo();
    }

    public final void setReadReceiptTo(MailAddressCollection value) {
        headers.setReadReceiptTo(value);
    }

    final Object getTag() {
        return this.syncRoot;
    }

    final boolean isEmptyMessage() {
        ContentType contentType = Operators.as(this.getHeaders().getObject(HeaderNames.getName(8)), ContentType.class);
        if (contentType != null && contentType.isDefault() && headers.getTo().size() == 0 && headers.getCc().size() == 0 &&
                headers.getBcc().size() == 0 && headers.getReplyToList().size() == 0 && DateTime.op_Equality(headers.getDate(), DateTime.MinValue) &&
                headers.getSender() == null && headers.getFrom() == null && headers.getReturnPath() == null &&
                this.getAttachments().size() == 0 && this.getLinkedResources().size() == 0)
            return true;
        return false;
    }

    public final MailMessage createReadReceipt(String fromAddress, String body) {
        if (StringHelper.isNullOrEmpty(fromAddress))
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        String subjectFormat = ResourceStringDecoder.decode(new byte[]{});
        String subject = StringHelper.format(subjectFormat, new Object[]{this.getSubject()});
        String rootContentType = ResourceStringDecoder.decode(new byte[]{});
        HeaderCollection rootHeaders = new HeaderCollection();
        rootHeaders.addObject(HeaderNames.getName(8), new ContentType(rootContentType));

        String textPartContentType = ResourceStringDecoder.decode(new byte[]{});
        HeaderCollection textPartHeaders = new HeaderCollection();
        textPartHeaders.addObject(HeaderNames.getName(8), new ContentType(textPartContentType));

        String responseBody = StringHelper.isNullOrEmpty(body) ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{fromAddress}) : body;

        MimeBodyPart bodyTextPart = new MimeBodyPart(textPartHeaders);
        bodyTextPart.setContentStream(new MemoryStream(CodePage.getDefault().getBytes(responseBody)));
        bodyTextPart.setTransferEncoding(2);

        String reportPartContentType = ResourceStringDecoder.decode(new byte[]{});
        String reportPartHeaderValue = ResourceStringDecoder.decode(new byte[]{});

        HeaderCollection headers2 = new HeaderCollection();
        headers2.addObject(HeaderNames.getName(8), new ContentType(reportPartContentType));
        headers2.addObject(HeaderNames.getName(4), reportPartHeaderValue);
        StringAccumulator sw = new StringAccumulator();
        sw.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{fromAddress}));
        sw.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{getMessageId()}));
        sw.append(ResourceStringDecoder.decode(new byte[]{}));
        MimeBodyPart bodyReportPart = new MimeBodyPart(headers2);

        bodyReportPart.setContentStream(new MemoryStream(CodePage.getDefault().getBytes(sw.toString())));
        bodyReportPart.setTransferEncoding(2);

        List entities = new List<>();
        entities.addItem(bodyTextPart);
        entities.addItem(bodyReportPart);

        MimeStreamPart root = new MimeStreamPart(rootHeaders, entities);
        MailMessage message = new MailMessage(root, true);
        message.setFrom(MailAddress.to_MailAddress(fromAddress));
        message.setTo(getReadReceiptTo());
        message.setSubject(subject);

        return message;
    }

    public void addAlternateView(AlternateView view) {
        if (view == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        getAlternateViews().addItem(view);
    }

    public void addAttachment(Attachment attachment) {
        if (attachment == null)
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        getAttachments().addItem(attachment);
    }

    @Override
    public final void dispose() {
        if (disposed)
            return;
        removeCollectionListeners();
        dispose(true);
    }

}
