package com.aspose.email;

import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.io.InternalDirectory;
import com.aspose.email.internal.io.PathHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.regex.Match;
import com.aspose.email.internal.regex.Regex;
import com.aspose.email.internal.lang.IntegerParser;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.b.StringExtensions;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.Array;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

import java.io.InputStream;
import java.util.Arrays;

/**
 * Represents an email message.
 * 
 */
public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable,
        IGenericEnumerable<MailMessage> {

    private static final String defaultValue = GeneratedResourceStringDecoder.decode(new byte[]{});

    /**
     * Collection of AlternateView objects for current MailMessage.
     * 
     */
    AlternateViewCollection alternateViews = new AlternateViewCollection();

    /**
     * A collection of mail attachments.
     * 
     */
    AttachmentCollection attachments = new AttachmentCollection();

    String subject;

    boolean bodyHtml;

    HeaderAddressReader headers;

    int flags = 0;

    /**
     * The original signed stream.
     * 
     */
    Stream signedStream;

    boolean signed;

    /**
     * Loads an email message from a file.
     * <p>The path of the file containing the data.</p>
     * <p>Email Message loaded from the specified file.</p>
     * 
     */
    public static MailMessage load(String fileName) {
        if (StringExtensions.isNullOrEmpty(fileName)) {
            throw new ArgumentNullException(
                    GeneratedResourceStringDecoder.decode(new byte[]{}),
                    GeneratedResourceStringDecoder.decode(new byte[]{}));
        }
        FileStream file = FileHelper.openRead(fileName);
        try {
            MailMessage result = parseStream(file);
            Metered.reportStreamUsage(file);
            return result;
        } finally {
            if (file != null) {
                file.dispose();
            }
        }
    }

    /**
     * Loads from file or stream.
     * <p>The stream containing the data.</p>
     * <p>Email Message loaded from the specified stream.</p>
     * 
     */
    public static MailMessage load(InputStream inStream) {
        return parseStream(Stream.fromJava(inStream));
    }

    /**
     * Loads from file or stream.
     * <p>The stream containing the data.</p>
     * <p>MailMessage loaded from the specified stream.</p>
     * 
     */
    static MailMessage parseStream(Stream inStream) {
        return loadByFormat(inStream, (LoadOptions) null);
    }

    /**
     * Loads an email message from a file.
     * <p>The path of the file containing the data.</p>
     * <p>An optional LoadOptions object that provides additional information about the input file.</p>
     * <p>Email Message loaded from the specified file.</p>
     * 
     */
    public static MailMessage load(String fileName, LoadOptions options) {
        FileStream file = FileHelper.openRead(fileName);
        try {
            long length = file.getLength();
            MailMessage result = loadByFormat(file, options);
            Metered.reportUsage(length);
            return result;
        } finally {
            if (file != null) {
                file.dispose();
            }
        }
    }

    /**
     * Reads an email message from a specified stream.
     * <p>The stream containing the data.</p>
     * <p>An optional LoadOptions object that provides additional information about the input file.</p>
     * <p>Email Message loaded from the specified stream.</p>
     * <p><remarks>
     * If no options are given, MSG or EML is chosen by inspecting the stream.
     * </remarks></p>
     * 
     */
    public static MailMessage load(InputStream inStream, LoadOptions options) {
        return parseWithOptions(Stream.fromJava(inStream), options);
    }

    static MailMessage parseWithOptions(Stream inStream, LoadOptions options) {
        return loadByFormat(inStream, options);
    }

    private static MailMessage loadByFormat(Stream inStream, LoadOptions options) {
        // single-element array lets resolveOptions replace missing options
        LoadOptions[] optionsHolder = {options};
        resolveOptions(inStream, optionsHolder);
        LoadOptions resolvedOptions = optionsHolder[0];

        MailMessage result;
        switch (headerNames.indexOf(resolvedOptions.getMessageFormat().toString())) {
            case 0:
                result = loadEml(inStream, Operators.as(resolvedOptions, EmlLoadOptions.class));
                break;
            case 1:
                result = loadMsg(inStream, Operators.as(resolvedOptions, MsgLoadOptions.class));
                break;
            case 2:
                result = loadMhtml(inStream, Operators.as(resolvedOptions, MhtmlLoadOptions.class));
                break;
            case 3:
                result = loadEmlx(inStream);
                break;
            case 4:
                result = loadHtml(inStream, Operators.as(resolvedOptions, HtmlLoadOptions.class));
                break;
            case 5:
                result = fromStream(inStream);
                break;
            default:
                throw new FormatNotSupportedException(GeneratedResourceStringDecoder
                        .decode(new byte[]{}));
        }

        result.setHeaders(resolvedOptions.getInternalOptions());
        return result;
    }

    private static void resolveOptions(Stream inStream, LoadOptions[] optionsHolder) {
        LoadOptions options = optionsHolder[0];
        if (inStream == null) {
            throw new ArgumentNullException(GeneratedResourceStringDecoder.decode(new byte[]{}));
        }
        if (!inStream.canRead()) {
            throw new NotSupportedException(GeneratedResourceStringDecoder.decode(new byte[]{}));
        }
        boolean isMsg = MapiMessage.isMsgStream(inStream);
        if (options == null && isMsg) {
            options = new MsgLoadOptions();
        } else if (options == null) {
            options = new EmlLoadOptions();
        }
        optionsHolder[0] = options;
        if (options.getMessageFormat() != MessageFormat.getEml() && options.getMessageFormat() != MessageFormat
                .getMht() && options.getMessageFormat() != MessageFormat.getEmlx() && options.getMessageFormat() !=
                MessageFormat.getMsg() && options.getMessageFormat() != MessageFormat.getHtml() && options
                .getMessageFormat() != MessageFormat.getTnef()) {
            throw new FormatNotSupportedException(GeneratedResourceStringDecoder
                    .decode(new byte[]{}));
        }
        if (isMsg && options.getMessageFormat() != MessageFormat.getMsg() || !isMsg && options
                .getMessageFormat() == MessageFormat.getMsg()) {
            throw new InvalidOperationException(StringExtensions.format(
                    GeneratedResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{options.getMessageFormat()}));
        }
    }

    private static MailMessage loadEml(Stream inStream, EmlLoadOptions options) {
        MimeStreamPart mime = loadMime(inStream, options);
        MailMessage result = new MailMessage(mime, options.getPreserveTnefAttachments(), false, options
                .getPreserveEmbeddedMessageFormat());
        if (inStream.canSeek() && result.isSigned()) {
            result.signedStream = new MemoryStream();
            inStream.setPosition(0);
            SeekableStreamBase.copy(inStream, result.signedStream);
        }
        if (options.getEncoding() != null) {
            result.setTextEncoding(options.getEncoding());
        }
        return result;
    }

    private static MimeStreamPart loadMime(Stream inStream, EmlLoadOptions options) {
        CodePages.ignoreName(GeneratedResourceStringDecoder.decode(new byte[]{}));

        MimeEntityParser parser = new MimeEntityParser(inStream, options != null ? options.getEncoding() : null);
        return parser.parseDocument();
    }

    private static MailMessage loadMsg(Stream inStream, MsgLoadOptions options) {
        MapiMessage mapiMsg = null;
        MapiMessageReader reader = new MapiMessageReader(inStream);
        try {
            // 
            //  read message with options
            // 
            reader.setMessageContext(options.getInternalOptions());
            mapiMsg = reader.readMessage();
            if (mapiMsg.codePage == 20127) {
                mapiMsg.applyCodePageFromStream();
            }
            if (options.getEncoding() != null) {
                mapiMsg.codePage = options.getEncoding().getCodePage();
            }
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
        // 
        //  build mailMsg
        // 
        MessageConverterBase mc = ProviderRegistry.getInstance().getProvider(mapiMsg.getMessageClass());

        mc.setPreserveEmbeddedMessageFormat(options.getPreserveEmbeddedMessageFormat());
        MailMessage mailMsg = options.getPreserveTnefAttachments() ? mc.convertWithTnef(mapiMsg) : mc.convert(mapiMsg);

        mapiMsg.dispose();

        return mailMsg;
    }

    private static MailMessage loadMhtml(Stream inStream, MhtmlLoadOptions options) {
        EmlLoadOptions emlOptions = new EmlLoadOptions();
        emlOptions.setEncoding(options.getEncoding());
        emlOptions.setPreserveTnefAttachments(options.getPreserveTnefAttachments());
        MailMessage result = loadEml(inStream, emlOptions);

        MailMessage[] resultHolder = {result};
        prepareHtmlBodies(resultHolder);
        return resultHolder[0];
    }

    private static MailMessage loadHtml(Stream inStream, HtmlLoadOptions options) {
        if (inStream == null) {
            throw new ArgumentNullException(GeneratedResourceStringDecoder.decode(new byte[]{}));
        }
        StreamReader reader = new StreamReader(inStream);
        String html = reader.readToEnd();

        MailMessage result = new MailMessage();

        String[] resourceFiles = null;
        if (!StringExtensions
                .isNullOrEmpty(options.getPathToResources()) && InternalDirectory
                .exists(options.getPathToResources())) {
            resourceFiles = InternalDirectory.getFiles(options.getPathToResources());
        }

        if (resourceFiles != null) {
            for (String resourceFile : resourceFiles) {
                String fileName = PathHelper.getFileName(resourceFile);

                if (!GeneratedResourceStringDecoder.decode(new byte[]{})
                        .equals(PathHelper.getExtension(fileName)) && !GeneratedResourceStringDecoder
                        .decode(new byte[]{}).equals(PathHelper.getExtension(fileName)) && !GeneratedResourceStringDecoder
                        .decode(new byte[]{}).equals(PathHelper.getExtension(fileName))) {
                    if (GeneratedResourceStringDecoder
                            .decode(new byte[]{}).equals(PathHelper
                                    .getExtension(fileName)) || GeneratedResourceStringDecoder
                            .decode(new byte[]{})
                            .equals(fileName)) {
                        String content = FileHelper.readAllText(resourceFile);
                        String regEx = escapeRegexChars(fileName);
                        html = Regex.replace(html,
                                StringExtensions.format(GeneratedResourceStringDecoder.decode(new byte[]{}),
                                        new Object[]{regEx}),
                                StringExtensions.format(GeneratedResourceStringDecoder.decode(new byte[]{}),
                                        new Object[]{content}),
                                66);
                    } else {
                        // 
                        //  handling of linked resources
                        // 
                        LinkedResource linkedResource = new LinkedResource(resourceFile);
                        ContentDisposition disposition = new ContentDisposition(GeneratedResourceStringDecoder
                                .decode(new byte[]{}));
                        disposition.setFileName(fileName);
                        linkedResource.getMimePart().headers.set(GeneratedResourceStringDecoder
                                .decode(new byte[]{}), disposition);
                        linkedResource.setContentId(StringExtensions.concat(
                                new String[]{GeneratedResourceStringDecoder.decode(new byte[]{}), PropertySetId.newId().format("")}));

                        boolean[] removed = new boolean[]{false};
                        html = removeContentIdReference(html, fileName, linkedResource.getContentId(), removed);
                        if (removed[0]) {
                            result.getLinkedResources().addItem(linkedResource);
                        }
                    }
                }
            }
        }

        html = embedDataUriImages(html, result);

        result.setHtmlBody(html);
        result.isBodyHtml(true);
        if (options.shouldAddPlainTextView()) {
            result.setBody(result.getHtmlBodyText());
        }

        result.updateBodyAndSubject();
        return result;
    }

    private static MailMessage fromStream(Stream inStream) {
        MapiMessage msg = new MsgStorage(inStream).toMapiMessage();
        MessageConverterBase mc = ProviderRegistry.getInstance().getProvider(msg.getMessageClass());
        return mc.convert(msg);
    }

    private static MailMessage loadEmlx(Stream inStream) {
        int ch = -1;
        List<Byte> nums = new List<Byte>();
        while ((ch = inStream.readByte()) != -1 && ch != '\n') {
            nums.addItem((byte) ch);
        }

        int[] pid = new int[]{0};
        byte[] bt = new byte[nums.size()];
        {
            java.lang.Byte[] __arrayElement6 = nums.toArray(new java.lang.Byte[]{});
            Array.copy(Array.boxing(__arrayElement6), 0, Array.boxing(bt), 0, __arrayElement6.length);
        }
        IntegerParser.tryParse(CodePage.getAscii().getString(bt), pid);
        if (pid[0] == 0) {
            throw new InvalidDataException(GeneratedResourceStringDecoder.decode(new byte[]{}));
        }

        MemoryStream memStream = SeekableStreamBase.toMemoryStream(inStream);
        int signatureLength = findSignatureBlockLength(memStream);
        memStream.setLength(memStream.getLength() - signatureLength);
        memStream.seek(nums.size(), 0);

        MimeStreamPart mime = loadMime(memStream, null);
        // there is not options at this point
        MailMessage result = new MailMessage(mime, false);
        if (inStream.canSeek() && result.isSigned()) {
            result.signedStream = new MemoryStream();
            inStream.setPosition(0);
            SeekableStreamBase.copy(inStream, result.signedStream);
        }
        return result;
    }

    private static int findSignatureBlockLength(MemoryStream memStream) {
        int length = 0;
        byte[] data = memStream.toArray();
        Array.reverse(Array.boxing(data));
        boolean signatureStarted = false;
        java.lang.String line = null;
        {
            StreamReader reader = new StreamReader(new MemoryStream(data), CodePage.getLatin1());
            try {
                while ((line = reader.readLine()) != null) {
                    length += line.length() + 1;
                    if (StringExtensions.areEqual(line, GeneratedResourceStringDecoder
                            .decode(new byte[]{}))) {
                        signatureStarted = true;
                    }

                    if (signatureStarted && StringExtensions.areEqual(line, GeneratedResourceStringDecoder
                            .decode(new byte[]{}))
                            || StringExtensions.startsWith(line, "--") && StringExtensions.endsWith(line, "--")) {
                        break;
                    }
                }
                if (!signatureStarted) {
                    length = 0;
                }

                return length;
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        }
    }

    private static String embedDataUriImages(String html, MailMessage result) {
        if (StringExtensions.contains(html, GeneratedResourceStringDecoder
                .decode(new byte[]{}))) {
            Match matchBase = null;
            String baseHref = null;
            matchBase = Regex.match(html, GeneratedResourceStringDecoder
                    .decode(new byte[]{}));
            if (matchBase.success()) {
                baseHref = matchBase.getGroups().get(1).getValue();
                html = Regex
                        .replace(html, GeneratedResourceStringDecoder
                                        .decode(new byte[]{}), GeneratedResourceStringDecoder
                                .decode(new byte[]{}));
            }
            Regex regex = new Regex(GeneratedResourceStringDecoder
                    .decode(new byte[]{}), 0);
            for (Match match : regex.matches(html)) {
                String type = match.getGroups().get(2).getValue();
                String subType = match.getGroups().get(3).getValue();
                String parameters = match.getGroups().get(4).getValue();
                String data = match.getGroups().get(5).getValue();
                if (!StringExtensions.isNullOrEmpty(type) && !StringExtensions.isNullOrEmpty(subType)
                        && !StringExtensions.isNullOrEmpty(parameters) && !StringExtensions.isNullOrEmpty(data)) {
                    byte[] buffer = NumberUtil.parseBytes(data);
                    LinkedResource linkedResource = new LinkedResource(new MemoryStream(buffer), StringExtensions
                            .format(GeneratedResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{type, subType}));
                    linkedResource.setContentId(StringExtensions.concat(
                            new String[]{GeneratedResourceStringDecoder.decode(new byte[]{}), PropertySetId.newId().format("")}));
                    result.getLinkedResources().addItem(linkedResource);

                    html = MapiPropertyWriter.replaceFirstOccurrence(html, match.toString(), StringExtensions
                            .concat(new String[]{GeneratedResourceStringDecoder.decode(new byte[]{}), linkedResource.getContentId()}));

                    int attachmentIndex = -1;
                    for (Attachment attachment : result.getAttachments()) {
                        if (attachment.getContentType() != null && StringExtensions.areEqual(attachment.getContentType()
                                .getMediaType(), linkedResource.getContentType().getMediaType()) && attachment.getMimePart()
                                .getContentStream() != null && linkedResource.getMimePart().getContentStream() != null
                                && attachment.getMimePart().getContentStream().getLength()
                                == linkedResource.getMimePart().getContentStream().getLength()
                                && Arrays.equals(Operators.as(attachment.getMimePart().getContentStream(),
                                        MemoryStream.class).toArray(),
                                Operators.as(linkedResource.getMimePart().getContentStream(),
                                        MemoryStream.class).toArray())) {
                            attachmentIndex = result.getAttachments().indexOfItem(attachment);
                        }
                    }
                    if (attachmentIndex >= 0) {
                        result.getAttachments().removeAt(attachmentIndex);
                    }
                }
            }
            if (baseHref != null) {
                html = Regex.replace(html, GeneratedResourceStringDecoder
                                .decode(new byte[]{}),
                        StringExtensions.format(GeneratedResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{baseHref}));
            }
        }
        return html;
    }

    /**
     * Private enumerator for MailMessage object.
     *
     */
    private static class MailMessageEnumerator implements IGenericEnumerator {
        private final MailMessage message;
        private boolean consumed;

        public MailMessageEnumerator(MailMessage message) {
            this.message = message;
            consumed = false;
        }

        public final MailMessage getMessage() {
            return message;
        }

        @Override
        public final boolean hasNext() {
            if (consumed) {
                return false;
            }

            consumed = true;
            return true;
        }

        @Override
        public final void reset() {
            consumed = false;
        }

        @Override
        public final void dispose() {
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
}
