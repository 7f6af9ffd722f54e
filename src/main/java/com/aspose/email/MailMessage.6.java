package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

/// <summary>
/// Represents an email message.
/// </summary>
public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable,
        IGenericEnumerable<MailMessage> {
    private static final String defaultValue = ByteDecoder.decode(new byte[]{});
    private static final String draftHeaderName = ByteDecoder.decode(
            new byte[]{});
    /// <summary>
    /// Alternate views of this message.
    /// </summary>
    AlternateViewCollection alternateViews = new AlternateViewCollection();
    String subject;
    String htmlBody;
    boolean bodyHtml;
    MessageData headers;
    int flags = 0;
    /// <summary>
    /// TNEF data read from an embedded message part.
    /// </summary>
    private TnefData tnefData;
    /// <summary>
    /// List of MIME multipart boundaries
    /// </summary>
    List<String> boundaries = new List<String>();

    /// <summary>
    /// Enumerator that returns the owning message once.
    /// </summary>
    private static class MailMessageEnumerator implements IGenericEnumerator {
        private final MailMessage message;
        private boolean done;

        public MailMessageEnumerator(MailMessage message) {
            this.message = message;
            done = false;
        }

        public final MailMessage getCurrent() {
            return message;
        }

        @Override
        public final boolean hasNext() {
            if (done) {
                return false;
            }
            done = true;
            return true;
        }

        @Override
        public final void reset() {
            done = false;
        }

        @Override
        public final void dispose() {}

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }
    }

    /// <summary>
    /// Reads the text of the specified part and stores it as an alternate view.
    /// </summary>
    /// <param name="aPart">The part to read.</param>
    /// <param name="isRoot">if set to <c>true</c> [is root].</param>
    /// <param name="view">The view to fill, or null to create a new one.</param>
    /// <returns>The text read, or null.</returns>
    private String readBody(MimePart aPart, boolean isRoot, AlternateView view) {
        String body = null;
        if (view == null) {
            ContentDisposition disposition = aPart.getContentDisposition();
            if (disposition != null && StringHelper.equalsInvariant(disposition.getDispositionType(),
                    ByteDecoder.decode(new byte[]{}), (short) 5)) {
                addAttachment4(aPart, isRoot);
                return body;
            }
        }
        if (aPart.getContentStream() != null && aPart.getContentStream().getLength() != 0L) {
            ContentType contentType = aPart.getContentType();
            CodePage[] found = {null};
            int needsDetection = contentType != null && EncodingHelper.tryGetEncoding(contentType.getCharSet(), found) ? 0 : 1;
            CodePage encoding = found[0];
            if (needsDetection != 0) {
                if (contentType != null
                        && ByteDecoder.decode(new byte[]{}).equals(contentType.getMediaType())) {
                    CodePage contentEncoding = getEncodingFromContent(CodePage.getDefault()
                            .getString(((MemoryStream) aPart.getContentStream()).toArray()));
                    if (contentEncoding != null) {
                        encoding = contentEncoding;
                        if (getSubjectCodePage() == null && !StringHelper.isNullOrEmpty(getSubject())) {
                            BinaryProperty rawSubject = IntegerFormatter.tryCast(
                                    this.headers.getProperties().get(PropertyKeys.fromId(30)), BinaryProperty.class);
                            if (rawSubject != null && rawSubject.getValue() != null && rawSubject.getValue().length > 0) {
                                setSubject(encoding.getString(rawSubject.getValue()));
                            }
                        }
                    }
                }
                if (encoding == null && getHeaders() != null
                        && getHeaders().contains(ByteDecoder.decode(new byte[]{}))) {
                    encoding = TextUtils.parseCharset(getHeaders().get_Item(ByteDecoder.decode(new byte[]{})));
                }
                if (encoding == null) {
                    try {
                        aPart.rewind();
                        CharsetDetector detector = new CharsetDetector();
                        int readByte;
                        while ((readByte = aPart.getContentStream().readByte()) != -1) {
                            detector.append((char) readByte);
                        }
                        int codePage = detector.detect();
                        detector.clear();
                        encoding = EncodingFactory.getEncoding(codePage);
                    } catch (RuntimeException e) {
                        encoding = EncodingDefaults.defaultEncoding;
                    }
                }
            }
            // ISO-2022-JP content holding 8-bit bytes is read as Shift_JIS
            if (encoding.getCodePage() == 50220 && containsEightBitBytes(aPart.getContentStream())) {
                encoding = EncodingFactory.getEncoding(932);
            }
            aPart.rewind();
            StreamReader reader = new StreamReader(aPart.getContentStream(), encoding);
            String text;
            try {
                text = StringHelper.replace(reader.readToEnd(), ByteDecoder.decode(new byte[]{}), ByteDecoder.decode(new byte[]{}));
                if (isRoot && !StringHelper.isNullOrEmpty(text)) {
                    if (StringHelper.endsWith(text, ByteDecoder.decode(new byte[]{}))) {
                        text = StringHelper.substring(text, 0, text.length() - 2);
                    } else if (text.charAt(text.length() - 1) == '\n') {
                        text = StringHelper.substring(text, 0, text.length() - 1);
                    }
                }
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
            if (!StringHelper.isNullOrEmpty(text)) {
                body = text;
                if (view == null) {
                    AlternateView newView = AlternateView.createAlternateViewFromString(body, contentType);
                    addAttachment4(aPart, newView.getMimePart().isRoot);
                    getAlternateViews().addItem(newView);
                } else {
                    view.setContentFromString(body, contentType);
                    addAttachment4(aPart, view.getMimePart().isRoot);
                }
            }
            setBodyCodePage(encoding);
            return body;
        }
        return body;
    }

    /// <summary>
    /// Checks whether the stream has bytes with the high bit set before any
    /// <c>$@</c> or <c>$B</c> sequence. The stream is rewound afterwards.
    /// </summary>
    /// <param name="stream">The stream to scan.</param>
    /// <returns>True if an 8-bit byte was found.</returns>
    private boolean containsEightBitBytes(Stream stream) {
        int readByte;
        while ((readByte = stream.readByte()) != -1) {
            if (readByte == 36) {
                readByte = stream.readByte();
                if (readByte == 64 || readByte == 66) {
                    stream.setPosition(0L);
                    return false;
                }
                if (readByte == -1) {
                    break;
                }
            }
            if ((readByte & 0x80) > 0) {
                stream.setPosition(0L);
                return true;
            }
        }
        stream.setPosition(0L);
        return false;
    }

    /// <summary>
    /// Parse message entity.
    /// </summary>
    /// <param name="entity">The entity to parse.</param>
    private void parseEntity(MultipartEntity entity) {
        if (entity == null) {

            throw new ArgumentNullException(ByteDecoder.decode(new byte[]{}));
        }

        addBoundary(entity);

        ContentType contentType = entity.getContentType();

        if (contentType == null) {
            contentType = new ContentType(ByteDecoder.decode(new byte[]{}),
                                          true);

            entity.setContentType(contentType);
        }

        String mediaTypeName = StringHelper.toLower(contentType.getMediaType());
        switch (mediaTypeIndex.indexOf(mediaTypeName)) {
            case 7:
                addAttachment4(entity, true);
                break;
            case 14:
                processPart(entity);
                break;
            case 15:
            case 20:
                if (entity.getParts() != null && entity.getParts().size() == 0 &&
                            entity.getContentDisposition() != null &&
                            ByteDecoder.decode(new byte[]{})
                                    .equals(entity.getContentDisposition().getDispositionType())) {
                    addAttachment4(entity, true);
                    break;
                }
                parseMultipart(entity, true);
                break;
            case 16:
                addPartsWithDisposition(entity);
                break;
            case 18:
                addAlternateView2(entity, true,
                                  null);
                break;
            case 19:
                collectAlternateView(entity, true, null);
                break;
            case 21:
                parseEmbeddedMessage((MimePart) entity);
                break;
            case 22:
                if (entity.getParts().size() > 0) {
                    parseMultipart(entity, true);
                } else {
                    AlternateView view = new AlternateView(entity.getContentStream(),
                                                           contentType);

                    if (entity.getTransferEncoding() != -1) {
                        view.setTransferEncoding(entity.getTransferEncoding());
                    }

                    getAlternateViews().addItem(view);
                }
                break;
            default:
                if (StringHelper.startsWith(mediaTypeName,
                                            ByteDecoder.decode(new byte[]{}))) {
                    parseMultipart(entity, true);
                } else if (StringHelper.startsWith(mediaTypeName,
                                                   ByteDecoder.decode(new byte[]{}))) {
                    addAlternateView2(entity, true, null);
                } else {
                    addAttachment4(entity, true);
                }
                break;
        }

        if (subject == null) {
            extractBodyFromViews();
        }
    }

    /// <summary>
    /// Reads the body from the alternate views of a matching media type.
    /// </summary>
    private void extractBodyFromViews() {
        for (AlternateView alternateView : getAlternateViews()) {
            if (alternateView.getContentType() != null && ByteDecoder.decode(new byte[]{}).
                    equals(alternateView.getContentType().getMediaType())) {
                alternateView.parseContent();
                MessageItem messageInfo = MessageItem.parse(alternateView.getMimePart()
                                                                    .getContentStream());
                if (messageInfo != null) {
                    MessageHeader header = (MessageHeader) messageInfo.getComponent(
                            MessageComponent.Header);
                    if (header != null && header.getContentType() != null && !StringHelper.isNullOrEmpty(
                            header.getContentType().getValue())) {
                        subject = header.getContentType().getValue();
                    }
                    continue;
                }
                readBody(alternateView.getMimePart(), false, null);
            }
        }
    }

    /// <summary>
    /// Collects the alternate view2.
    /// </summary>
    /// <param name="aPart">A part.</param>
    /// <param name="isRoot">if set to <c>true</c> [is root].</param>
    /// <param name="view">The view.</param>
    private void collectAlternateView(MimePart aPart, boolean isRoot, AlternateView view) {
        if (aPart == null) {
            return;
        }

        if (htmlBody == null) {
            htmlBody = readBody(aPart, isRoot, view);
            if (!StringHelper.isNullOrEmpty(htmlBody)) {
                bodyHtml = true;
            }
        } else {
            addAttachment4(aPart, isRoot);
        }
    }


    /// <summary>
    /// Adds the alternative view to the AlternateViews collection
    /// </summary>
    /// <param name="aPart">Part of the message which is alternative view</param>
    /// <param name="isRoot">if set to <c>true</c> [is root].</param>
    /// <param name="view">The view.</param>
    private void addAlternateView2(MimePart aPart, boolean isRoot, AlternateView view) {
        if (aPart == null) {
            return;
        }

        if (subject == null) {

            if (MessageItem.isValid(aPart.getContentStream())) {
                readBody(aPart, isRoot, view);

            } else {
                this.subject = readBody(aPart, isRoot, view);
            }
        } else {
            addAttachment4(aPart, isRoot);
        }
    }


    /// <summary>
    /// Parses the embedded message.
    /// </summary>
    /// <param name="aPart">A part.</param>
    private void parseEmbeddedMessage(MimePart aPart) {
        if (aPart == null) {

            throw new ArgumentNullException(ByteDecoder.decode(new byte[]{}));
        }

        aPart.rewind();

        if (TnefData.isEmbeddedMessage(aPart) && !isPreserveTnef()) {
            DataReader reader = new DataReader(aPart.getContentStream());
            try {
                byte[] bytes = new byte[(int) reader.getStream().getLength()];
                reader.readBytes(bytes, 0, bytes.length);
                TnefData tnef = new TnefData(new MemoryStream(bytes));
                populateFromTnef(tnef);

                tnef.modified = true;
                tnefData = tnef;
            } finally {
                if (reader != null) {
                    reader.dispose();
                }

            }
        } else {
            addAttachment4(aPart, true);
        }
    }


    /// <summary>
    /// Adds the boundary into the collection
    /// </summary>
    /// <param name="part">The entity whose boundary is stored.</param>
    private void addBoundary(TextUtils part) {
        if (part.getContentType() != null && !StringHelper.isNullOrEmpty(
                part.getContentType().getBoundary())) {
            if (!boundaries.containsItem(part.getContentType().getBoundary())) {
                boundaries.addItem(part.getContentType().getBoundary());
            }
        }
    }

    /// <summary>
    /// Parse list of alternative parts.
    /// </summary>
    /// <param name="aPartsCollection">to parse</param>
    private void parseAlternatives(List<TextUtils> aPartsCollection) {
        if (aPartsCollection == null || aPartsCollection.size() == 0) {
            return;
        }

        TextUtils subPart = aPartsCollection.get_Item(0);

        if (subPart != null && IntegerFormatter.tryCast(
                subPart, MultipartEntity.class) != null) {
            this.addBoundary(IntegerFormatter.tryCast(
                    subPart, MultipartEntity.class));

            List<TextUtils> partCol = ((MultipartEntity) subPart).getParts();
            if (partCol == null || partCol.size() < 1) {
                return;
            }
            // add all parts of the first alternative, then the remaining entries
            for (TextUtils part : partCol) {
                this.addAttachment2(part);
            }

            for (int i = 1; i < aPartsCollection.size(); i++) {
                this.addAttachment2(aPartsCollection.get_Item(i));
            }
        }
    }

    /// <summary>
    /// Adds the attachment into the collection
    /// </summary>
    /// <param name="aMimeEntity">Entity to parse</param>
    private void addAttachment2(TextUtils aMimeEntity) {
        ContentType contentType = aMimeEntity.getContentType();

        if (contentType == null) {
            contentType = new ContentType(ByteDecoder.decode(new byte[]{}));
            aMimeEntity.setContentType(contentType);
        }


        String mainType = StringHelper.toLower(contentType.getMediaType());

        switch (mediaTypeIndex.indexOf(mainType)) {
            case 18:
                this.addAlternateView2(IntegerFormatter.tryCast(aMimeEntity, MimePart.class), false, null);
                break;
            case 19:
                collectAlternateView(IntegerFormatter.tryCast(aMimeEntity, MimePart.class), false, null);
                break;
            default:
                if (IntegerFormatter.isInstance(aMimeEntity, MultipartEntity.class)) {

                    for (TextUtils part : ((MultipartEntity) aMimeEntity).getParts()) {
                        addAttachment2(part);
                    }

                } else {
                    addAttachment4(IntegerFormatter.tryCast(aMimeEntity, MimePart.class), false);
                }
                break;
        }
    }

    /// <summary>
    /// Takes parts from multipart and adds them into specific collection
    /// </summary>
    /// <param name="entity">Multipart to parse</param>
    /// <param name="isRoot">if set to <c>true</c> [is root].</param>
    private void parseMultipart(TextUtils entity, boolean isRoot) {
        if (entity == null) {
            return;
        }

        if (IntegerFormatter.tryCast(entity,
                                     MultipartEntity.class) == null) {
            return;
        }

        addBoundary(IntegerFormatter.tryCast(entity,
                                             MultipartEntity.class));

        List<TextUtils> partCol = ((MultipartEntity) entity).getParts();

        if (partCol == null || partCol.size() < 1) {
            return;
        }

        TextUtils subPart = partCol.get_Item(0);

        ContentType contentType;
        if (partCol.size() == 2 && subPart.getContentType() == null &&
                    partCol.get_Item(1).getContentType() != null &&
                    ByteDecoder.decode(new byte[]{}).equals(
                            partCol.get_Item(1).getContentType().getMediaType())) {

            subPart.setContentType(new ContentType(ByteDecoder.decode(new byte[]{})));
            MimePart sub = IntegerFormatter.tryCast(
                    subPart, MimePart.class);
            if (sub != null) {
                sub.setTransferEncoding(3);
            }
            this.addAlternateView2(IntegerFormatter.tryCast(subPart, MimePart.class), false, null);
        } else {
            contentType = subPart.getContentType();

            if (contentType == null) {
                contentType = new ContentType(ByteDecoder.decode(new byte[]{}));
                subPart.setContentType(contentType);
            }

            String subMediaType = StringHelper.toLower(contentType.getMediaType());
            switch (mediaTypeIndex.indexOf(subMediaType)) {
                case 8:
                case 15:
                    this.parseMultipart(subPart, false);
                    break;
                case 14:
                    this.processPart(subPart);
                    break;
                case 16:
                    this.addPartsWithDisposition(subPart);
                    break;
                case 18:
                    this.addAlternateView2(IntegerFormatter.tryCast(subPart, MimePart.class), false, null);
                    break;
                case 19:
                    this.collectAlternateView(IntegerFormatter.tryCast(subPart, MimePart.class), false,
                                              null);
                    break;
                case 23:
                    parseAlternatives(partCol);
                    return;
                case 24: {
                    List<TextUtils> subPartCol = ((MultipartEntity) subPart).getParts();
                    if (subPartCol != null && subPartCol.size() >= 1) {
                        for (TextUtils part : subPartCol) {
                            MimePart mimePart = (MimePart) part;
                            if (ByteDecoder.decode(new byte[]{}).equals(mimePart
                                                                                .getContentType()
                                                                                .getMediaType())) {
                                continue;
                            }
                            this.addAttachment4(mimePart, false);
                        }
                    }
                    break;
                }
                default:
                    if (StringHelper.startsWith(subMediaType,
                                                ByteDecoder.decode(new byte[]{}))) {
                        this.addAlternateView2(IntegerFormatter.tryCast(
                                subPart, MimePart.class), false, null);
                    } else {
                        this.addAttachment4(IntegerFormatter
                                                    .tryCast(subPart, MimePart.class), isRoot);
                    }
                    break;
            }

        }

        // now we have to add all other parts
        for (int i = 1; i < partCol.size(); i++) {
            contentType = partCol.get_Item(i).getContentType();

            if (contentType == null) {
                contentType = new ContentType(ByteDecoder.decode(new byte[]{}));
                partCol.get_Item(i).setContentType(contentType);
            }

            String partMediaType = StringHelper.toLower(
                    contentType.getMediaType());

            switch (mediaTypeIndex.indexOf(partMediaType)) {
                case 14:
                    this.processPart((MultipartEntity) partCol.get_Item(i));
                    break;
                case 15:
                    this.parseMultipart(partCol.get_Item(i), false);
                    break;
                case 16:
                case 20:
                case 24: {
                    List<TextUtils> subPartCollection = ((MultipartEntity) partCol
                                                                  .get_Item(i)).getParts();
                    if (subPartCollection != null && subPartCollection.size() >= 1) {
                        for (TextUtils part : subPartCollection) {
                            MimePart mimePart = (MimePart) part;
                            if (partCol.get_Item(i).getHeaders().contains(
                                    ByteDecoder.decode(new byte[]{})) &&
                                        ByteDecoder.decode(new byte[]{}).equals(
                                        partCol.get_Item(i).getHeaders().get(
                                                ByteDecoder.decode(new byte[]{}))) &&
                                        ByteDecoder.decode(new byte[]{}).equals(
                                        mimePart.getContentType().getMediaType())) {
                                mimePart.setContentDisposition(new ContentDisposition(
                                        ByteDecoder.decode(
                                                new byte[]{})));
                            }
                            this.addAttachment4(mimePart, false);
                        }
                    }
                    break;
                }
                case 18:
                    if (partCol.get_Item(i).getHeaders().contains(
                            ByteDecoder.decode(new byte[]{})) &&
                                ByteDecoder.decode(new byte[]{}).equals(
                                partCol.get_Item(i).getHeaders().get_Item(
                                        ByteDecoder.decode(new byte[]{}))) ||
                            !StringHelper.isNullOrEmpty(
                                    partCol.get_Item(i).getContentType().getName())) {
                        this.getAttachments().addItem(new Attachment(
                                IntegerFormatter.tryCast(
                                        partCol.get_Item(i), MimePart.class)));
                        break;
                    }
                    this.addAlternateView2(IntegerFormatter.tryCast(partCol.get_Item(i), MimePart.class),
                                           false, null);
                    break;
                case 19:
                    this.collectAlternateView(IntegerFormatter.tryCast(partCol.get_Item(i), MimePart.class),
                                              false, null);
                    break;
                default: {
                    MimePart part = IntegerFormatter.tryCast(
                            partCol.get_Item(i), MimePart.class);
                    if (part != null) {
                        boolean referenceInHtml = isReferencedInHtml(part);
                        if (!referenceInHtml && (part.getContentId() == null || part.getContentDisposition() == null
                                || !part.getContentDisposition().getInline() || !referenceInHtml)) {
                            this.addAttachment4(IntegerFormatter
                                                        .tryCast(partCol.get_Item(i),
                                                                 MimePart.class), false);
                            break;
                        }
                        this.getLinkedResources().addItem(new LinkedResource(
                                part));
                    }
                    break;
                }
            }
        }
    }
}
