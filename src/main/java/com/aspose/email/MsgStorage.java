/*
 * Holds a mail message as ordered typed records: a message-level list plus one record list per
 * attachment. It converts between that form and the library's message and attachment objects. It
 * loads either a signed block stream, whose two leading header records carry the code page, or a
 * compound document whose parts become attachments, and it can also serialize a MapiMessage into
 * the same records. Property records are count-prefixed entries that parseProperties reads and the
 * write helpers produce, padded to four-byte boundaries. fillAttachments stamps each attachment
 * and its list with one index; updateAttachments matches on it before writeTo emits header,
 * message records and attachment lists.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.common.NumberParser;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.diagnostics.Log;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.DataWriter;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.util.Iterator;

/**
 * The public constructors that read a stream or an attachment catch runtime errors and only log
 * them, so a caller can receive a storage whose lists are only partly filled.
 */
final class MsgStorage {
    /**
     * Media type of an embedded message body part.
     */
    public static final String EMBEDDED_MESSAGE_MEDIA_TYPE = ResourceStringDecoder.decode(new byte[] {});

    /**
     * Media type of a TNEF attachment (winmail.dat).
     */
    public static final String EMPTY = ResourceStringDecoder.decode(new byte[] {});

    /**
     * The name
     */
    public String name;

    public boolean modified = false;

    /**
     * Message-level records of kind 1, in the order read or built; in a block stream the two
     * records right after the signature go to header instead, while the other load paths also
     * place those two leading record types here.
     */
    private List<BlockHeader> properties;

    /**
     * One list per attachment; a list's selected index ties it to the Attachment whose index field
     * carries the same value, which is how updateAttachments finds it again.
     */
    private List<SelectedIndexList> attachments;

    /**
     * Holds the two records after the signature; fillAttachments, updateAttachments and
     * createMapiMessage read the first four bytes of the second record's data as the message code
     * page.
     */
    private final MessageHeader header = new MessageHeader();

    /**
     * Used only by loadFromStream, which then fills the lists through readFrom.
     */
    private MsgStorage() {

    }

    /**
     * Serializes the attachment into a memory stream and parses that stream; the null check runs
     * before the try, so a null attachment throws, while read errors are only logged.
     */
    public MsgStorage(Attachment attachment) {
        ArgumentChecks.checkNotNull(attachment, ResourceStringDecoder.decode(new byte[] {}));

        try {
            MemoryStream attachStream = new MemoryStream();

            try {
                attachment.writeTo(attachStream);
                // After writing, the stream position can be past the data; passing true makes the
                // header reader and the compound reader seek to offset 0 before they look at the
                // bytes.
                readFrom(attachStream, true);

                // Skipped when reading throws, so name stays null for input that could not be
                // parsed.
                name = attachment.getName();

            } finally {
                if (attachStream != null) {
                    attachStream.dispose();
                }
            }

        } catch (RuntimeException ex) {
            Log.write(ex.getMessage());
        }

    }

    /**
     * Initializes a new instance of the MsgStorage class.
     *
     * @param stream Stream data
     */
    public MsgStorage(Stream stream) {
        // Errors are logged, not thrown; the lists created at the start of readFrom then hold
        // whatever records were read before the failure.
        try {
            readFrom(stream, true);
        } catch (RuntimeException ex) {
            Log.write(ex.getMessage());
        }

    }

    /**
     * Initializes a new instance of the MsgStorage class.
     *
     * @param mapiMessage MapiMessage data
     */
    public MsgStorage(MapiMessage mapiMessage) {
        if (mapiMessage == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        // Builds the message-level records first, then one record list per attachment; this path
        // never fills header, so the leading records exist only inside properties.
        initFromMessage(mapiMessage);
        loadAttachments(mapiMessage);
    }

    /**
     * Determines whether the media type of the MimeBodyPart instance is the embedded message media type.
     *
     * @param attachment MimeBodyPart instance
     * @return <b>true</b> if the media types match; otherwise <b>false</b>.
     */
    public static boolean isEmbeddedMessage(MimeBodyPart attachment) {
        // Only the media type is compared; parameters of the content type play no part.
        return StringHelper.equals(attachment.getContentType().getMediaType(), EMBEDDED_MESSAGE_MEDIA_TYPE, (short) 5);
    }

    /**
     * Turns each stored attachment record list into an Attachment appended to destination, in list
     * order. Records in a list apply in stored order, so a later record can overwrite a name set
     * by an earlier one. msgParsingOptions decides how an embedded message, attach method 5, is
     * kept: as raw message bytes when true, or re-saved through MailMessage when false.
     */
    public final void fillAttachments(AttachmentCollection destination, boolean msgParsingOptions) {
        // reads properties
        Encoding encoding = CodePages.getEncoding(BitConverter.toInt32(header.getSecondRecord().getData(), 0));

        // j is both the position in the list and the index stamped on the attachment and its
        // record list at the end of each iteration.
        for (int j = 0; j < attachments.size(); j++) {
            // insert attachments at the end
            SelectedIndexList attachmentRecordList = attachments.get_Item(j);

            // Starts with an empty stream and empty name; the records below fill them, and a list
            // with no matching records still yields an attachment.
            Attachment attachment = new Attachment(new MemoryStream(), "");
            for (BlockHeader record : attachmentRecordList) {
                switch (record.getType()) {
                    case 98320: {
                        // attachment name
                        int length = record.getData().length;
                        // The last byte is dropped as the terminator that toUnicodeBytes and
                        // updateAttachments append to name records; six stored bytes give a
                        // five-byte name.
                        attachment.setName(encoding.getStringPart(record.getData(), 0, length - 1));
                        break;
                    }
                    case 425999: {
                        // attachment content data
                        attachment.getStream().write(record.getData(), 0, record.getData().length);
                        // Rewinds after each write so readers of the attachment start at the first
                        // byte; any later write, including the binary data property below,
                        // therefore starts again at position zero.
                        attachment.getStream().setPosition(0L);
                        break;
                    }
                    case 430085: {
                        // attachment properties
                        Iterable<PropertyEntry> properties = parseProperties(record.getData());
                        byte[] data = null;
                        int attachmentMethod = 0;
                        String displayName = StringHelper.Empty;
                        String longFileName = StringHelper.Empty;

                        for (PropertyEntry pEntry : properties) {
                            // attachment data
                            if (pEntry.getValues().size() > 0) {
                                switch ((int) pEntry.getPropertyTag()) {
                                    case 922812429: // PR_ATTACH_DATA_OBJ
                                        data = (byte[]) pEntry.getValues().get_Item(0);
                                        break;
                                    case 922812674: { // PR_ATTACH_DATA_BIN
                                        byte[] binaryData = (byte[]) pEntry.getValues().get_Item(0);
                                        attachment.getStream().write(binaryData, 0, Array.boxing(binaryData).getLength());
                                        attachment.getStream().setPosition(0L);
                                        break;
                                    }
                                    case 923009054: // PR_ATTACH_FILENAME_A
                                    case 923009055: // PR_ATTACH_FILENAME_W
                                        // displayName collects the file-name tags and is later
                                        // used only on the attach method 6 path, as the name
                                        // handed to buildContentType.
                                        displayName = (String) pEntry.getValues().get_Item(0);
                                        break;
                                    case 805371934: // PR_DISPLAY_NAME_A
                                    case 805371935: // PR_DISPLAY_NAME_W
                                        // longFileName collects the display-name tags and serves
                                        // below as the fallback name and as the text
                                        // buildContentType matches against.
                                        longFileName = (String) pEntry.getValues().get_Item(0);
                                        break;
                                    case 923074563: // attach method
                                        // The first value is cast to Integer, so another boxed
                                        // type raises ClassCastException, which this method does
                                        // not catch.
                                        attachmentMethod = (Integer) pEntry.getValues().get_Item(0);
                                        break;
                                    case 923926559: // PR_ATTACH_CONTENT_ID_W
                                        attachment.setContentId((String) pEntry.getValues().get_Item(0));
                                        break;
                                    case 923205662: // PR_ATTACH_LONG_FILENAME_A
                                        // The ANSI value is turned back into bytes with the
                                        // default encoding and decoded again with the message code
                                        // page, so the name is reread in that code page.
                                        attachment.setName(encoding.getString(CodePages.getDefaultEncoding().getBytes((String) pEntry.getValues().get_Item(0))));
                                        break;
                                    case 923205663: // PR_ATTACH_LONG_FILENAME_W
                                        attachment.setName((String) pEntry.getValues().get_Item(0));
                                        break;
                                }
                            }
                        }

                        // Falls back to the display name only when no name was found or the name
                        // equals a fixed placeholder, and only if a display name exists.
                        if ((StringHelper.isNullOrEmpty(attachment.getName())
                                || ResourceStringDecoder.decode(new byte[] {}).equals(attachment.getName())) && !StringHelper.isNullOrEmpty(longFileName)) {
                            attachment.setName(longFileName);
                        }

                        // Only the object data tag sets data, so both special paths are skipped
                        // for attachments that carry only binary data.
                        if (data != null) {
                            switch (attachmentMethod) {
                                case 5: {
                                    // The first 16 bytes of object data are skipped;
                                    // toMapiAttachment reads those same 16 bytes as a type
                                    // identifier that precedes the payload.
                                    MsgStorage embeddedStorage = new MsgStorage(new MemoryStream(data, 16, data.length - 16));
                                    // Built as a non-top-level message, so createMapiMessage adds
                                    // no body fallback and does not re-decode subject and RTF with
                                    // the code page.
                                    MapiMessage embeddedMessage = buildMessage(embeddedStorage, false);
                                    MemoryStream embeddedMessageStream = new MemoryStream();
                                    try {
                                        embeddedMessage.writeMsgStream(embeddedMessageStream);
                                        MemoryStream messageStream = new MemoryStream();
                                        if (msgParsingOptions) {
                                            // Appends the serialized message to the attachment
                                            // stream at its current position; the name then gets a
                                            // fixed suffix unless it already ends with it.
                                            attachment.getStream().write(embeddedMessageStream.toArray(), 0, (int) embeddedMessageStream.getLength());

                                            if (!StringHelper.hasSuffix(attachment.getName(), ResourceStringDecoder.decode(new byte[] {}))) {
                                                attachment.setName(attachment.getName() + ResourceStringDecoder.decode(new byte[] {}));
                                            }
                                        } else {
                                            // Round-trips through MailMessage and replaces the
                                            // attachment object, keeping only its name and a fixed
                                            // media type; the content ID set earlier on the old
                                            // object does not carry over.
                                            MailMessage mailMessage = MailMessage.loadInternal(embeddedMessageStream);
                                            mailMessage.saveInternal(messageStream);
                                            attachment = new Attachment(messageStream, attachment.getName(), ResourceStringDecoder.decode(new byte[] {}));
                                        }

                                    } finally {
                                        if (embeddedMessageStream != null) {
                                            embeddedMessageStream.dispose();
                                        }
                                    }

                                    break;
                                }

                                case 6: {

                                    // saves data into MemoryStream and assigns it to AttachStream
                                    CompoundDocument cDoc = new CompoundDocument(new MemoryStream(data, 16, data.length - 16));
                                    for (String key : cDoc.getRoot().getKeys()) {
                                        if (StringHelper.isNullOrEmpty(key)) {
                                            continue;
                                        }

                                        // Items that are not memory streams come back null from
                                        // tryCast and are skipped, as are empty streams.
                                        MemoryStream value = IntegerFormatter.tryCast(cDoc.getRoot().getItem(key), MemoryStream.class);
                                        if (value == null || value.getLength() == 0L) {
                                            continue;
                                        }

                                        boolean result = true;
                                        // Keys are lowercased and looked up by position in the
                                        // shared name map; only positions 0 to 4 are handled here,
                                        // and any other position, including a miss, leaves result
                                        // false so the scan goes on.
                                        switch (propertyNameIndex.indexOf(StringHelper.toLower(key))) {
                                            // Position 0 is the content stream: it becomes the
                                            // attachment body with a content type derived from the
                                            // display name and file name, and when no file name
                                            // was found the current attachment name is used.
                                            case 0: {
                                                if (StringHelper.isNullOrEmpty(displayName)) {
                                                    displayName = attachment.getName();
                                                }

                                                // One-element array so buildContentType can hand
                                                // back the name extended with a suffix.
                                                String[] fileName = { displayName };
                                                ContentType contentType = buildContentType(longFileName, value, fileName);
                                                displayName = fileName[0];
                                                attachment.setStream(value);
                                                attachment.setContentType(contentType);
                                                attachment.setName(displayName);
                                                break;
                                            }

                                            case 1: {
                                                attachment.getContentType().setMediaType(ResourceStringDecoder.decode(new byte[] {}));
                                                break;
                                            }

                                            case 2: {
                                                attachment.getContentType().setMediaType(ResourceStringDecoder.decode(new byte[] {}));
                                                break;
                                            }

                                            case 3: {
                                                // Position 3 hands the stream to MapiPropertyWriter,
                                                // which reads a file name into the attachment.
                                                MapiPropertyWriter.readEmbeddedFileName(value, attachment);
                                                break;
                                            }

                                            case 4: {
                                                // Position 4 yields to a non-empty sibling stream
                                                // under a fixed key: continue moves on to the next
                                                // root key without setting result, so that sibling
                                                // can be handled on its own turn.
                                                if (cDoc.getRoot().containsKey("")) {
                                                    MemoryStream displayNameStream = IntegerFormatter.tryCast(cDoc.getRoot().getItem(""), MemoryStream.class);

                                                    if (displayNameStream != null && displayNameStream.getLength() != 0L) {
                                                        continue;
                                                    }
                                                }

                                                if (!StringHelper.isNullOrEmpty(longFileName) && StringHelper.isNullOrEmpty(attachment.getName())) {
                                                    attachment.setName(longFileName);
                                                }

                                                MapiPropertyWriter.readEmbeddedAttachmentData(value, attachment);
                                                break;
                                            }
                                            default: {
                                                result = false;
                                                break;
                                            }
                                        }

                                        // The first key that one of the cases handles ends the
                                        // scan, so later matching streams are ignored and the
                                        // order getKeys returns decides which stream wins.
                                        if (result == true) {
                                            break;
                                        }
                                    }

                                    // When no stream supplied content, the whole compound document
                                    // is written into the attachment stream and rewound, so the
                                    // attachment still carries the data.
                                    if (attachment.getStream().getLength() < 1L) {
                                        // no content found: store the whole compound storage
                                        CompoundDocument cDocTemp = new CompoundDocument(cDoc.getRoot());
                                        cDocTemp.write(attachment.getStream());

                                        attachment.getStream().seek(0L, 0);
                                    }

                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }

            // These two assignments pair the attachment with its record list; updateAttachments
            // matches on them, so changing either breaks later updates.
            attachment.index = j;
            attachmentRecordList.setSelectedIndex(j);
            attachment.setEmbedded(true);

            // adding new attachment
            destination.addItem(attachment);
        }
    }

    /**
     * Scans message-property blocks in order and decompresses the first compressed-RTF entry that
     * has a value; malformed compressed data gives null instead of an exception, and null also
     * means no block held such an entry.
     */
    public final byte[] getRtfBody() {
        for (final BlockHeader record : properties) {
            if (record.getType() == 430083) {
                // message properties
                List<PropertyEntry> properties = parseProperties(record.getData());
                if (properties != null && properties.size() > 0) {
                    for (PropertyEntry pEntry : properties) {
                        // 0x1009
                        if ((pEntry.getIdentifier() & 0xFFFFFFFFL) == 4105L) {
                            // rtf_compressed. return decompressed rtf
                            if (pEntry.getValues().size() > 0) {
                                Object value = null;
                                try {
                                    return new PropertyDecoder().decompress((byte[]) pEntry.getValues().get_Item(0));
                                } catch (RuntimeException ex) {
                                    // malformed data gives no body
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns the body of the first message-properties block only, even when it has none, so later
     * blocks are never consulted. codePage is an out-parameter whose first element is overwritten
     * only when a code-page entry with a value exists, so callers should preset it.
     */
    public final byte[] getBodyBytes(int[] codePage) {
        for (final BlockHeader record : properties) {
            if (record.getType() == 430083) {
                // message properties
                Iterable<PropertyEntry> properties = parseProperties(record.getData());
                byte[] body = null;

                for (PropertyEntry pEntry : properties) {
                    // Code page
                    if ((pEntry.getIdentifier() & 0xFFFFFFFFL) == 16350L) {
                        // Code page
                        if (pEntry.getValues().size() > 0) {
                            codePage[0] = (Integer) pEntry.getValues().get_Item(0);
                        }
                    }

                    // 0x1013
                    if ((pEntry.getIdentifier() & 0xFFFFFFFFL) == 4115L && pEntry.getValues().size() > 0) {
                        // Both string types are converted with the standard encoding whatever the
                        // stored code page, while the binary type is returned as stored; a later
                        // body entry in the same block replaces an earlier one.
                        switch (pEntry.getDataType()) {
                            case 30: {
                                String s = IntegerFormatter.tryCast(pEntry.getValues().get_Item(0), String.class);
                                if (s != null) {
                                    body = Encoding.getStandard().getBytes(s);
                                }
                                break;
                            }
                            case 31:
                                String s = IntegerFormatter.tryCast(pEntry.getValues().get_Item(0), String.class);
                                if (s != null) {
                                    body = Encoding.getStandard().getBytes(s);
                                }
                                break;
                            case 258:
                                body = IntegerFormatter.tryCast(pEntry.getValues().get_Item(0), byte[].class);
                                break;
                        }
                    }
                }

                return body;
            }
        }

        return null;
    }

    /**
     * Writes the specified stream.
     *
     * @param stream The stream.
     */
    public final void writeTo(Stream stream) {
        // Output order is header, every message record, then the attachment lists; nothing
        // separates the lists because each begins with the start record that addRecord uses to
        // open a new list when reading back.
        DataWriter writer = new DataWriter(stream, Encoding.getStandard());
        // write2 seeks the writer to offset zero first, so output always starts at the beginning
        // of the target stream.
        header.write2(writer);

        // write all Properties
        for (BlockHeader block : properties) {
            block.write(writer);
        }

        // write attachments properties
        for (List<BlockHeader> blockList : attachments) {
            for (BlockHeader block : blockList) {
                block.write(writer);
            }
        }

        writer.flush();
        // Rewinds so the caller can read back what was just written.
        writer.seek(0, 0);
    }

    /**
     * Updates the attachments.
     *
     * @param attachments The attachments.
     */
    public final void updateAttachments(List<AttachmentBase> attachments) {
        // Syncs the stored lists with attachments: lists whose selected index matches no
        // attachment index are dropped, matched lists get their name, content and property records
        // rewritten, and attachments with index -1 are converted and appended.
        if (attachments == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        // An empty input clears every list and returns before any matching.
        if (attachments.size() == 0) {
            this.attachments.clear();
            return;
        }

        // Removals are collected first and applied afterward so the list is not changed while it
        // is being iterated.
        List<SelectedIndexList> removeList = new List<SelectedIndexList>();
        for (final SelectedIndexList blockList : this.attachments) {
            if (!(attachments.exists(new Predicate() {
                public boolean matches(AttachmentBase a) {
                    return a.index == blockList.getSelectedIndex();
                }

                @Override
                public boolean invoke(Object arg) {
                    return matches((AttachmentBase) arg);
                }
            }))) {
                removeList.addItem(blockList);
            }
        }

        for (int i = 0; i < removeList.size(); i++) {
            this.attachments.removeItem(removeList.get_Item(i));
        }

        // update attachments
        for (final AttachmentBase attach : attachments) {
            // Index -1 marks an attachment not yet stored; any other value is looked up among the
            // lists' selected indices, and the records of the list find returns are rewritten one
            // by one.
            if (attach.index != -1) {
                for (BlockHeader block : this.attachments.find(new Predicate() {
                    public boolean matches(SelectedIndexList l) {
                        return l.getSelectedIndex() == attach.index;
                    }

                    @Override
                    public boolean invoke(Object arg) {
                        return matches((SelectedIndexList) arg);
                    }
                })) {
                    switch (block.getType()) {
                        case 98320:
                        {
                            // attachment name
                            Attachment fi = IntegerFormatter.tryCast(attach, Attachment.class);
                            if (fi != null) {
                                // An empty or missing name leaves the name record unchanged.
                                if (!StringHelper.isNullOrEmpty(fi.getName())) {
                                    java.nio.charset.Charset nameCharset = fi.getNameEncoding();
                                    byte[] buffer = nameCharset != null ? fi.getName().getBytes(nameCharset)
                                            : CodePages.getDefaultEncoding().getBytes(fi.getName());
                                    // One extra byte stays zero as the terminator fillAttachments
                                    // strips; a five-byte encoded name is stored as six bytes.
                                    byte[] newBuffer = new byte[buffer.length + 1];
                                    ArrayCopy.copy(Array.boxing(buffer), 0, Array.boxing(newBuffer), 0, buffer.length);
                                    block.setData(newBuffer);
                                }
                            }
                            break;
                        }
                        case 425999:
                        {
                            // attachment content data
                            int length = (int) attach.getStream().getLength();
                            byte[] content = new byte[length];
                            attach.getStream().read(content, 0, length);
                            block.setData(content);

                            break;
                        }
                        case 430085: {
                            Attachment a = IntegerFormatter.tryCast(attach, Attachment.class);
                            if (a != null) {
                                List<PropertyEntry> entries = parseProperties(block.getData());

                                boolean isAttachmentContentIdExists = false;
                                for (PropertyEntry p : entries) {
                                    // 12289 is the identifier shared by the display-name tags
                                    // listed in fillAttachments; the check decides whether a
                                    // display-name entry must be added.
                                    if ((p.getIdentifier() & 0xFFFFFFFFL) == 12289L) {
                                        isAttachmentContentIdExists = true;
                                    }
                                }

                                if (!isAttachmentContentIdExists && !StringHelper.isNullOrEmpty(a.getName()) && !StringHelper.equals(a.getName(), ResourceStringDecoder.decode(new byte[] {}), (short) 5)) {
                                    // The added entry is empty; adding 1 turns the ANSI
                                    // display-name tag into the Unicode one listed in
                                    // fillAttachments when Unicode is preferred. Its identifier is
                                    // 12289, so the rewrite loop below gives it the attachment
                                    // name.
                                    entries.addItem(new PropertyEntry(MapiProperty.createMapiPropertyFromBytes(805371934L + (getPreferredFormat() == 1 ? 1 : 0), new byte[0])));
                                }

                                MemoryStream newAttachProps = new MemoryStream();

                                try {
                                    DataWriter writer = new DataWriter(newAttachProps);
                                    try {
                                        // The count goes first and must equal the entries written
                                        // below, because parseProperties reads exactly that many.
                                        writer.writeInt32(entries.size());

                                        for (PropertyEntry entry : entries) {
                                            // These identifiers belong to the file-name,
                                            // long-file-name and display-name tags listed in
                                            // fillAttachments; all of them receive the attachment
                                            // name, whatever they held before.
                                            if ((entry.getIdentifier() & 0xFFFFFFFFL) == 14084L
                                                    || (entry.getIdentifier() & 0xFFFFFFFFL) == 14087L
                                                    || (entry.getIdentifier() & 0xFFFFFFFFL) == 12289L) {
                                                entry.getValues().set_Item(0, a.getName());
                                            }

                                            // For the object data tag the attachment stream is
                                            // sniffed; only formats detected as type 1 or 2 are
                                            // reloaded and stored as message bytes, anything else
                                            // keeps its old value.
                                            if ((entry.getPropertyTag() & 0xFFFFFFFFL) == 922812429L) {
                                                LoadOptions lop = null;
                                                // Rewinds so detection and loading see the whole
                                                // stream.
                                                a.getStream().setPosition(0L);

                                                FileFormatInfo fInfo = FileFormatUtil.detect(a.getStream());

                                                if (fInfo.getFileFormatType() == 1) {
                                                    lop = new MsgLoadOptions();
                                                } else if (fInfo.getFileFormatType() == 2) {
                                                    lop = new EmlLoadOptions();
                                                }

                                                if (lop != null) {
                                                    MapiMessage mmsg = MapiMessage.loadWithOptions(a.getStream(), lop);
                                                    MemoryStream s = new MemoryStream();
                                                    try {
                                                        mmsg.writeMsgStream(s);
                                                        byte[] attachBytes = {};
                                                        entry.getValues().set_Item(0, MapiPropertyHelper.concatBytes(attachBytes, s.toArray()));
                                                    } finally {
                                                        if (s != null) {
                                                            s.dispose();
                                                        }
                                                    }
                                                }
                                            }

                                            entry.write(writer);
                                        }

                                        writer.flush();
                                        // The block payload is replaced only after every entry has
                                        // been written and flushed.
                                        block.setData(newAttachProps.toArray());
                                    } finally {
                                        if (writer != null) {
                                            writer.dispose();
                                        }
                                    }
                                } finally {
                                    if (newAttachProps != null) {
                                        newAttachProps.dispose();
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            } else {
                // must add new attachment
                int codePage = attach instanceof LinkedResource ? this.attachments.size()
                        : header.getSecondRecord() != null && header.getSecondRecord().getData() != null ? BitConverter.toInt32(header.getSecondRecord().getData(), 0)
                        : Encoding.getDefault().getCodePage();

                // codePage above is the list count for a LinkedResource, the header code page when
                // the second header record has data, otherwise the default encoding's code page.
                MapiAttachment mapiAttach = attach.createMapiAttachment(getPreferredFormat(), codePage, this.attachments.size(), true);
                this.attachments.addItem(toAttachmentRecord(mapiAttach));
                // The index becomes the new list count, for example 4 after appending to three
                // lists; the appended list's selected index is not set here.
                attach.index = this.attachments.size();
            }
        }
    }

    /**
     * Puts the stream of the alternate view whose media type matches a fixed value into the
     * compressed RTF entry of each message-properties block; with several matches the last one
     * wins, and with none the records stay untouched.
     */
    public final void setAlternateViews(AlternateViewCollection alternateViews) {
        if (alternateViews == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        byte[] additionalData = null;
        String ct = ResourceStringDecoder.decode(new byte[] {});

        for (AlternateView alternateView : alternateViews) {
            if (ct.equals(alternateView.getContentType().getMediaType())) {
                // Reads from the view stream's current position into a buffer sized to its full
                // length.
                additionalData = new byte[(int) alternateView.getStream().getLength()];
                alternateView.getStream().read(additionalData, 0, additionalData.length);
            }
        }

        // nothing found to update
        if (additionalData == null) {
            return;
        }

        for (BlockHeader bh : properties) {
            switch (bh.getType()) {
                case 430083:
                    List<PropertyEntry> propList = parseProperties(bh.getData());
                    MemoryStream msgProperties = new MemoryStream();
                    try {
                        DataWriter writer = new DataWriter(msgProperties);
                        try {
                            writer.writeInt32(propList.size());

                            for (PropertyEntry prop : propList) {
                                // Only an existing compressed-RTF entry with a value changes; a
                                // block without one gets no new entry.
                                if (prop.getPropertyTag() == MapiPropertyTag.PR_RTF_COMPRESSED && prop.getValues().size() > 0) {
                                    prop.getValues().set_Item(0, new PropertyDecoder().compress(additionalData));
                                }

                                prop.write(writer);
                            }

                            writer.flush();
                            bh.setData(msgProperties.toArray());
                        } finally {
                            if (writer != null) {
                                writer.dispose();
                            }
                        }
                    } finally {
                        if (msgProperties != null) {
                            msgProperties.dispose();
                        }
                    }

                    break;
            }
        }
    }

    // Converts the MSGStorage to a MapiMessage object.
    final MapiMessage toMapiMessage() {
        // Built as top level, so the body fallback and the code-page decoding of subject and RTF
        // apply.
        return buildMessage(this, true);
    }

    /**
     * Returns 1 for Unicode and 0 otherwise. A store-support entry with bit 0x40000 set decides at
     * once; else string entries are counted and the majority decides, so three Unicode against one
     * ANSI gives 1. Counts carry over between blocks, and a tie or no strings moves on to the next
     * block, ending in the default of 1.
     */
    final int getPreferredFormat() {
        // some fields can be unicode while others are non-unicode;
        // the majority decides
        long storeUnicodeMask = 262144L;
        int unicodeCount = 0;
        int nonUnicodeCount = 0;
        for (final BlockHeader bh : properties) // stream blocks
        {
            if (bh.getType() == 430083) // Message properties
            {
                List<PropertyEntry> entries = parseProperties(bh.getData());
                if (entries != null && entries.size() > 0) {
                    for (final PropertyEntry e : entries) {
                        // 873267203 is the same tag createMapiMessage adds to record the store
                        // type.
                        if (e.getPropertyTag() == 873267203L) {
                            if ((e.toMapiProperty().getLong() & 0x40000L) == 262144L) {
                                return 1;
                            }
                        }

                        if (e.getDataType() == 0x1F) {
                            unicodeCount++;
                        } else if (e.getDataType() == 0x1E) {
                            nonUnicodeCount++;
                        }
                    }

                    if (unicodeCount > 0 && nonUnicodeCount == 0 || unicodeCount > nonUnicodeCount) {
                        return 1;
                    }

                    if (unicodeCount == 0 && nonUnicodeCount > 0 || unicodeCount < nonUnicodeCount) {
                        return 0;
                    }
                }
            }
        }

        // and, by default, using Unicode
        return 1;
    }

    // Message class. May be used to determine type of mapi message (E.g. email or contact).
    final String getMessageClass() {
        // Returns the first message-class entry of either string type found in any
        // message-properties block, or the empty string when none exists; the value is cast to
        // String, so the entry must hold one.
        for (final BlockHeader bh : properties) // stream blocks
        {
            if (bh.getType() == 430083) // Message properties
            {
                List<PropertyEntry> entries = parseProperties(bh.getData());
                if (entries != null && entries.size() > 0) {
                    for (final PropertyEntry e : entries) {
                        if (e.getPropertyTag() == 1703966L || e.getPropertyTag() == 1703967L) {
                            return (String) e.getValues().get_Item(0);
                        }
                    }
                }
            }
        }

        return StringHelper.Empty;
    }

    /**
     * Loads without seeking to the start, so reading begins at the stream's current position;
     * errors are logged and the storage is returned even when parsing stopped early.
     */
    private static MsgStorage loadFromStream(Stream stream) {
        MsgStorage msgStorage = new MsgStorage();
        try {
            msgStorage.readFrom(stream, false);
        } catch (RuntimeException ex) {
            Log.write(ex.getMessage());
        }
        return msgStorage;
    }

    /**
     * Reads groups of a 32-bit count followed by that many entries until the stream ends, so
     * groups laid end to end all land in one list: a count of 2 with two entries, then a count of
     * 1 with one entry, yields three. On a read error the entries parsed so far are returned and
     * the error is logged.
     */
    private static List<PropertyEntry> parseProperties(byte[] bProperties) {
        List<PropertyEntry> pList = new List<PropertyEntry>();

        DataReader reader = new DataReader(new MemoryStream(bProperties));
        try {
            // do while we have data
            while (reader.getBaseStream().getPosition() < reader.getBaseStream().getLength()) {
                // get number of entries
                long num = reader.readUInt32();

                // while there are properties in the collection
                while ((num & 0xFFFFFFFFL) > 0) {
                    // add next property
                    pList.addItem(new PropertyEntry(reader));

                    num -= 1;
                }
            }
        } catch (RuntimeException ex) {
            Log.write(ex.getMessage());
            return pList;
        } finally {
            // Closed in finally so the reader is released on both the normal and the error return.
            reader.close();
        }

        return pList;
    }

    /**
     * Builds a MapiAttachment from one record list; only content data and property records are
     * used, other record types are ignored. Named properties get fresh ids from the parent
     * message's mapping and are registered there under their string name or numeric id.
     */
    private static MapiAttachment toMapiAttachment(IGenericEnumerable<BlockHeader> attachBlocks, MapiMessage parentMsg) {
        if (attachBlocks == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        MapiAttachment attachment = new MapiAttachment();

        for (BlockHeader bh : attachBlocks) {
            switch (bh.getType()) {
                case 425999: // attachment content data
                    // 0x37010102
                    attachment.setProperty(new MapiProperty(922812674L, 6L, bh.getData()));
                    break;
                case 430085: // attachment properties
                    List<PropertyEntry> propertyEntries = parseProperties(bh.getData());
                    for (PropertyEntry entry : propertyEntries) {
                        MapiProperty property = entry.toMapiProperty();

                        if (parentMsg != null && parentMsg.getNamedPropertyMapping() != null && property.isNamed()) {
                            // named property: give it a new id and register it in the mapping
                            property.setTag(parentMsg.getNamedPropertyMapping().getNextAvailablePropertyId(property.getDataType()));

                            if (!StringHelper.isNullOrEmpty(entry.getStringName())) {
                                parentMsg.getNamedPropertyMapping().addMappingByName(property, entry.getStringName(), entry.getGuid().Clone());
                            } else {
                                // no name: use the numeric id, if any
                                if (entry.getNumericNameId() != 0L) {
                                    parentMsg.getNamedPropertyMapping().addMappingById(property, entry.getNumericNameId(), entry.getGuid().Clone());
                                }
                            }
                        }

                        switch (entry.getDataType()) {
                            case 0xD: {
                                // object property: the first 16 bytes identify its kind
                                byte[] entryGuid = new byte[16];
                                // Copies the 16-byte type identifier that starts the object data.
                                ArrayCopy.copy(Array.boxing(property.getData()), 0, Array.boxing(entryGuid), 0, Array.boxing(entryGuid).getLength());
                                // The identifier is compared with two fixed property-set ids: the
                                // first branch treats the rest as a message, the second as a
                                // compound document; object data matching neither is dropped
                                // because no branch sets it.
                                if (PropertySetId.op_Equality(new PropertySetId(entryGuid), new PropertySetId(ResourceStringDecoder.decode(new byte[] {})))) {
                                    // Unlike fillAttachments, this nested message is built as top
                                    // level.
                                    MapiMessage embeddedMessage = buildMessage(loadFromStream(new MemoryStream(property.getData(), 16, property.getData().length - 16)), true);
                                    MemoryStream embeddedMessageStream = new MemoryStream();
                                    try {
                                        embeddedMessage.writeMsgStream(embeddedMessageStream);

                                        MapiObjectProperty objectProperty = new MapiObjectProperty(entry.getPropertyTag() & 0xFFFFFFFFL);
                                        objectProperty.setData(embeddedMessageStream.toArray());

                                        // iterate through all props and add them to ObjectProperty
                                        for (MapiProperty p : (IGenericCollection<MapiProperty>) embeddedMessage.getProperties().getValues()) {
                                            objectProperty.getProperties().add(p.getTag(), p);
                                        }

                                        objectProperty.getProperties().add(235405315L /* PR_MESSAGE_SIZE */, MapiProperty.createMapiPropertyFromLong(235405315L, embeddedMessage.getSizeEstimate()));
                                        objectProperty.setOleDocumentFormat(OleDocumentFormat.getMicrosoftOutlookMessage());

                                        attachment.setProperty(objectProperty);

                                        // remove attachment data binary array
                                        attachment.removeProperty(922812674L);
                                    } finally {
                                        if (embeddedMessageStream != null) {
                                            embeddedMessageStream.dispose();
                                        }
                                    }
                                } else if (PropertySetId.op_Equality(new PropertySetId(entryGuid), new PropertySetId(ResourceStringDecoder.decode(new byte[] {})))) {
                                    MapiObjectProperty objectProperty = new MapiObjectProperty(entry.getPropertyTag() & 0xFFFFFFFFL);

                                    // read ole object
                                    byte[] oleData = new byte[property.getData().length - 16];
                                    ArrayCopy.copy(Array.boxing(property.getData()), 16, Array.boxing(oleData), 0, oleData.length);
                                    objectProperty.setData(oleData);

                                    // Stream properties are numbered from 0 in key order, and only
                                    // memory streams count, so a non-stream item leaves no gap.
                                    long propIndex = 0L;

                                    CompoundDocument cDoc = new CompoundDocument(new MemoryStream(oleData));
                                    for (String key : cDoc.getRoot().getKeys()) {
                                        MemoryStream value = IntegerFormatter.tryCast(cDoc.getRoot().getItem(key), MemoryStream.class);
                                        if (value != null) {
                                            byte[] data = value.toArray();

                                            MapiProperty prop = new MapiProperty(key, propIndex, 6L, data);
                                            objectProperty.getProperties().add(propIndex, prop);

                                            propIndex += 1L;
                                        }
                                    }

                                    objectProperty.setOleDocumentFormat(new OleDocumentFormat(cDoc.getRoot().getClassId()));

                                    attachment.setProperty(objectProperty);

                                    // some mandatory properties
                                    if (!attachment.getProperties().containsKey(MapiPropertyTag.PR_ATTACH_METHOD)) {
                                        attachment.setProperty(MapiProperty.createMapiPropertyFromLong(MapiPropertyTag.PR_ATTACH_METHOD, 6L));
                                    }
                                }

                                break;
                            }

                            default:
                                // default: just add it here
                                attachment.setProperty(property);
                                break;
                        }
                    }

                    break;
            }
        }

        return attachment;
    }

    /**
     * Converts a storage into a MapiMessage: message records first, then one attachment per list,
     * each given an attach-number property counting from 0 in list order.
     */
    private static MapiMessage buildMessage(MsgStorage msg, boolean isTopLevel) {
        if (msg == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        MapiMessage message = msg.createMapiMessage(isTopLevel);

        int objectNumber = 0;
        for (List<BlockHeader> blockList : msg.attachments) {
            MapiAttachment mapiAttachment = toMapiAttachment(blockList, message);
            mapiAttachment.getProperties().add(237043715L /* PR_ATTACH_NUM */, MapiProperty.createMapiPropertyFromLong(237043715L, objectNumber));
            message.getAttachments().addMapiAttachment(mapiAttachment);

            objectNumber++;
        }

        return message;
    }

    /**
     * Picks a media type from the lowercased display name: a first pattern gives a fixed type and
     * name suffix, a second has the type sniffed from the content, anything else a fixed default.
     * A sniffed type with a fixed prefix gives a suffix built from the text after it. fileName is
     * in-out: it gains the suffix unless it already ends with it.
     */
    private static ContentType buildContentType(String longFileName, MemoryStream value, String[] fileName) {
        // prepare content type
        String mediaType;
        String nameFromContentType;

        if (StringHelper.isMatch(StringHelper.toLower(longFileName), ResourceStringDecoder.decode(new byte[] {}))) {
            mediaType = ResourceStringDecoder.decode(new byte[] {});
            nameFromContentType = ResourceStringDecoder.decode(new byte[] {});
        } else if (StringHelper.isMatch(StringHelper.toLower(longFileName), ResourceStringDecoder.decode(new byte[] {}))) {
            mediaType = MapiPropertyWriter.detectFileType(value.toArray());
            if (StringHelper.isNullOrEmpty(mediaType)) {
                mediaType = ResourceStringDecoder.decode(new byte[] {});
                nameFromContentType = StringHelper.Empty;
            } else if (StringHelper.startsWith(mediaType, ResourceStringDecoder.decode(new byte[] {}))) {
                nameFromContentType = StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { StringHelper.substring(mediaType, ResourceStringDecoder.decode(new byte[] {}).length()) });
            } else {
                nameFromContentType = StringHelper.Empty;
            }
        } else {
            mediaType = ResourceStringDecoder.decode(new byte[] {});
            nameFromContentType = StringHelper.Empty;
        }

        if (!StringHelper.isNullOrEmpty(nameFromContentType) && !StringHelper.isNullOrEmpty(fileName[0])
                && !StringHelper.endsWith(fileName[0], nameFromContentType, (short) 5)) {
            fileName[0] = StringHelper.concat(fileName[0], nameFromContentType);
        }

        // prepare content type
        return new ContentType(StringHelper.isNullOrEmpty(fileName[0]) ? mediaType : StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { mediaType, fileName[0] }));
    }

    /**
     * Assembles a MapiMessage from the message records: plain properties keyed by unsigned tag,
     * named properties held until the message exists, plus subject, body, recipient and
     * message-class records. isTopLevel enables the body fallback and the code-page decoding of
     * subject and RTF; nested messages get neither.
     */
    private MapiMessage createMapiMessage(boolean isTopLevel) {
        // malformed data without any records
        if (properties == null) {
            // properties is null only when reading never created the lists, and an empty message
            // is returned then.
            return new MapiMessage();
        }

        // key - PropertyEntry
        // value - MapiProperty
        Dictionary<PropertyEntry, MapiProperty> namedProperties = new Dictionary<PropertyEntry, MapiProperty>();

        MapiPropertyCollection dict = new MapiPropertyCollection();
        Iterable recipients = null;
        byte[] subject = null;
        byte[] bodyRTF = null;
        byte[] body = null;
        String subjectPrefix = null;
        // Null until the first string entry decides it: true for Unicode, false for ANSI.
        Boolean storeType = null;

        for (BlockHeader blk : properties) {
            switch (blk.getType()) {
                case 98308: // subject
                    subject = blk.getData();
                    break;
                case 163852: // body
                    body = blk.getData();
                    break;
                case 430083: // message properties
                    // After the block's entries, a storage-type entry is added holding one of two
                    // fixed values chosen by storeType, with null counted as ANSI.
                    List<PropertyEntry> basicEntries = parseProperties(blk.getData());

                    // Add properties to dictionary
                    for (PropertyEntry entry : basicEntries) {
                        // the first string property decides whether the store is Unicode
                        if (storeType == null) {
                            // Decided once by the first single- or multi-valued string entry;
                            // entries before it are added without filtering.
                            if (entry.getDataType() == 31
                                    || entry.getDataType() == 0x101f) {
                                storeType = true;
                            }

                            if (entry.getDataType() == 30
                                    || entry.getDataType() == 0x101e) {
                                storeType = false;
                            }
                        }

                        // non-Unicode store: skip Unicode string properties
                        if (storeType != null && storeType == false) {
                            // In an ANSI store single-valued Unicode strings are dropped, but
                            // multi-valued Unicode ones still pass.
                            if (entry.getDataType() == 31) {
                                continue;
                            }
                        }

                        MapiProperty property = entry.toMapiProperty();

                        if (property != null) {
                            if (property.isNamed()) {
                                // Named properties wait here because they can only be added once
                                // the message and its name mapping exist.
                                namedProperties.addItem(entry, property);
                            } else {
                                dict.add(entry.getPropertyTag() & 0xFFFFFFFFL, property);
                            }
                        }

                        if (entry.getPropertyTag() == MapiPropertyTag.PR_RTF_COMPRESSED) {
                            // 0x10090102
                            // rtf_compressed. get decompressed rtf
                            if (entry.getValues().size() > 0) {
                                // Decompression errors are not caught here, unlike getRtfBody, so
                                // malformed RTF data propagates to the caller.
                                bodyRTF = new PropertyDecoder().decompress((byte[]) entry.getValues().get_Item(0));
                            }
                        }
                    }

                    // manually add storage type property
                    dict.add(873267203L, MapiProperty.createMapiPropertyFromLong(873267203L, (storeType != null && storeType.booleanValue() ? 265849 : 134777), 0L));

                    break;
                case 430084: // recipients
                    recipients = MapiRecipientParser.parse(blk.getData());
                    break;
                case 491528: // message class
                    // The record text is decoded with the default encoding, trailing zero
                    // characters are trimmed, and then it is normalized; a null result means this
                    // record sets no message class.
                    subjectPrefix = normalizeCharset(StringHelper.trimEnd(Encoding.getDefault().getString(blk.getData()), new char[] { '\0' }));
                    break;
            }
        }

        // fallback to body
        if (isTopLevel && body != null && body.length > 0) {
            // A null storeType counts as ANSI, so the body then goes to the ANSI tag.
            if (storeType != null && storeType == true) {
                dict.add(268435487L /* PR_BODY_W */, new MapiProperty(268435487L, body));
            } else {
                dict.add(268435486L /* PR_BODY */, new MapiProperty(268435486L, body));
            }
        }

        if (!StringHelper.isNullOrEmpty(subjectPrefix)) {
            if (storeType != null && storeType == true) {
                // A message-class entry already present from the properties block takes priority;
                // this record only fills a gap.
                if (!dict.containsKey(1703967L /* PR_MESSAGE_CLASS_W */)) {
                    dict.add(1703967L, new MapiProperty(ResourceStringDecoder.decode(new byte[] {}), 1703967L, 6L, Encoding.getUnicode().getBytes(subjectPrefix)));
                }
            } else if (!dict.containsKey(1703966L)) // PR_MESSAGE_CLASS
            {
                dict.add(1703966L, new MapiProperty(ResourceStringDecoder.decode(new byte[] {}), 1703966L, 6L, Encoding.getDefault().getBytes(subjectPrefix)));
            }
        }

        MapiMessage resultMessage = MapiMessage.fromProperties(dict);

        // the message class has to be present
        if (resultMessage.isStoreUnicodeOk() && !resultMessage.getProperties().containsKey(1703967L /* PR_MESSAGE_CLASS_W */)) {
            resultMessage.setProperty(new MapiProperty(1703967L, Encoding.getUnicode().getBytes(ResourceStringDecoder.decode(new byte[] {}))));
        } else if (!resultMessage.isStoreUnicodeOk() && !resultMessage.getProperties().containsKey(1703966L /* PR_MESSAGE_CLASS */))
        {
            resultMessage.setProperty(new MapiProperty(1703966L, Encoding.getDefault().getBytes(ResourceStringDecoder.decode(new byte[] {}))));
        }

        // no mapping, perhaps, there's no guid stream: just skip.
        if (resultMessage.getNamedPropertyMapping() != null) {
            for (PropertyEntry entry : namedProperties.getKeys()) {
                MapiProperty property = namedProperties.get_Item(entry);

                // Named properties without data are skipped, as are those with neither a string
                // name nor a non-zero numeric id.
                if (property.getData() != null && property.getData().length > 0) {
                    if (!StringHelper.isNullOrEmpty(entry.getStringName())) {
                        resultMessage.addPropertyByNameWithList(entry.getDataType(), property.getData(), entry.getStringName(), entry.getGuid().Clone(), property.toGenericList());
                    } else if (entry.getNumericNameId() != 0L) {
                        // only a numeric id is known
                        resultMessage.addPropertyByIdWithList(entry.getDataType(), property.getData(), entry.getNumericNameId(), entry.getGuid().Clone(), property.toGenericList());
                    }
                }
            }
        }

        if (recipients != null) {
            for (MapiRecipient recipient : (Iterable<MapiRecipient>) recipients) {
                resultMessage.getRecipients().addMapiRecipient(recipient);
            }
        }

        // convert data that's stored in ANSI format to unicode
        if (isTopLevel) {
            // get code page from the second header record
            Encoding encoding = Encoding.getDefault();

            // At least four bytes are needed to read the code page as a 32-bit integer; unknown or
            // unsupported values fall back to the default encoding through the catches below.
            if (header.getSecondRecord() != null && header.getSecondRecord().getData() != null && header.getSecondRecord().getData().length > 3) {
                int mapiCodePageId = BitConverter.toInt32(header.getSecondRecord().getData(), 0);

                // fall back to the default encoding for unknown code pages
                try {
                    encoding = CodePages.getEncoding(mapiCodePageId);
                } catch (ArgumentOutOfRangeException ex) {
                    encoding = Encoding.getDefault();
                } catch (ArgumentException ex) {
                    encoding = Encoding.getDefault();
                } catch (UnsupportedOperationException ex) {
                    encoding = Encoding.getDefault();
                }
            }

            // The subject record fills in only when the properties gave no subject.
            if (StringHelper.isNullOrEmpty(resultMessage.getSubject()) && subject != null && subject.length > 0) {
                resultMessage.setSubject(encoding.getString(subject));
            }

            if (bodyRTF != null && bodyRTF.length > 0) {
                // The decompressed RTF bytes are decoded to text with the same encoding.
                resultMessage.setBodyRtf(encoding.getString(bodyRTF));
            }
        }

        return resultMessage;
    }

    // Maps known values to replacements; other values are kept only if they have the expected prefix.
    private String normalizeCharset(String charset) {
        // Looks up the exact text in the shared name map: positions 5 to 12 are replaced by fixed
        // values, a miss or any other position keeps the text only when it starts with a fixed
        // prefix, and everything else, including empty text, yields null.
        switch (propertyNameIndex.indexOf(charset)) {
            case 5:
                return ResourceStringDecoder.decode(new byte[] {});
            case 6:
                return ResourceStringDecoder.decode(new byte[] {});
            case 7:
                return ResourceStringDecoder.decode(new byte[] {});
            case 8:
                return ResourceStringDecoder.decode(new byte[] {});
            case 9:
                return ResourceStringDecoder.decode(new byte[] {});
            case 10:
                return ResourceStringDecoder.decode(new byte[] {});
            case 11:
                return ResourceStringDecoder.decode(new byte[] {});
            case 12:
                return ResourceStringDecoder.decode(new byte[] {});
            default: {
                if (!StringHelper.isNullOrEmpty(charset) && StringHelper.startsWith(charset, ResourceStringDecoder.decode(new byte[] {}))) {
                    return charset;
                }
                break;
            }
        }

        return null;
    }

    /**
     * Routes by record kind: kind 1 to properties, kind 2 to the current attachment list, and any
     * other kind is dropped. Type 430082 opens a new list, so an attachment record that arrives
     * before any start record has no list to join.
     */
    private void addRecord(BlockHeader record) {
        // message records go to properties;
        // attachment records go to the last attachment list,
        // a new list is started by the attachment start record
        switch (record.getKind()) {
            case 1: // Object
                properties.addItem(record);
                break;
            case 2: // Attach
                if (record.getType() == 430082)
                {
                    attachments.addItem(new SelectedIndexList());
                }

                attachments.get_Item(attachments.size() - 1).addItem(record);
                break;
        }
    }

    /**
     * Rebuilds the message records from a MapiMessage in a fixed order: the same two leading
     * record types readCompoundFile builds, message class, priority, then subject and the date and
     * native-body records when present, then the serialized properties and recipients. Text
     * records are zero-terminated through toUnicodeBytes.
     */
    private void initFromMessage(MapiMessage message) {
        if (message == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        properties = new List<BlockHeader>();

        // save HEADER records
        properties.addItem(new BlockHeader(561158, 1, BitConverter.getBytesInt32(0x00010000)));
        // The code page is stored as eight bytes here but as four in readCompoundFile; readers
        // take only the first four with toInt32.
        properties.addItem(new BlockHeader(430087, 1, BitConverter.getBytesInt64(message.codePage)));
        // A message class equal to one fixed value is written as another fixed value; any other
        // class is kept as is.
        if (ResourceStringDecoder.decode(new byte[] {}).equals(message.getMessageClass())) {
            properties.addItem(new BlockHeader(491528, 1, toUnicodeBytes(ResourceStringDecoder.decode(new byte[] {}))));
        } else {
            properties.addItem(new BlockHeader(491528, 1, toUnicodeBytes(message.getMessageClass())));
        }

        int priority = 2;

        if (message.getProperties().containsKey(1507331L /* PR_IMPORTANCE */)) {
            // Priority is 3 minus the importance, with a missing value read as 1: importance 2
            // gives 1, 1 gives 2, and 0 gives 3.
            priority = (short) (3 - (message.getPropertyInt32(1507331L) == null ? 1 : message.getPropertyInt32(1507331L).intValue()));
        } else {
            priority = 2;
        }

        properties.addItem(new BlockHeader(294925, 1, BitConverter.getBytesInt16((short) (priority))));
        if (!StringHelper.isNullOrEmpty(message.getSubject())) {
            properties.addItem(new BlockHeader(98308, 1, toUnicodeBytes(message.getSubject())));
        }

        if (DateTime.op_Inequality(message.getClientSubmitDateTime(), DateTime.MinValue)) {
            properties.addItem(new BlockHeader(229381, 1, toSystemTimeBytes(message.getClientSubmitDateTime().Clone())));
        }

        // A present key whose time value reads as null is written as MinValue.
        if (message.getProperties().containsKey(805830720L)) {
            DateTime due = message.getPropertyTime(805830720L);
            if (due == null) {
                due = DateTime.MinValue.Clone();
            }
            properties.addItem(new BlockHeader(229408, 1, toSystemTimeBytes(due.Clone())));
        }

        if (message.getProperties().containsKey(806027522L)) {
            // The native body bytes are stored as BitConverter text, not as raw bytes.
            String nativeBodyInfo = bytesToString(message.getPropertyBytes(806027522L));
            properties.addItem(new BlockHeader(98313, 1, toUnicodeBytes(nativeBodyInfo)));
        }

        properties.addItem(new BlockHeader(430083, 1, serializeProperties(message)));
        properties.addItem(new BlockHeader(430084, 1, serializeRecipients(message)));
    }

    /**
     * Replaces the attachment lists with one freshly built list per attachment, in the message's
     * order.
     */
    private void loadAttachments(MapiMessage mapiMessage) {
        if (mapiMessage == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        attachments = new List<SelectedIndexList>();

        for (MapiAttachment mapiAttach : mapiMessage.getAttachments()) {
            attachments.addItem(toAttachmentRecord(mapiAttach));
        }
    }

    /**
     * Builds an attachment record list in a fixed order, beginning with the start record that
     * addRecord uses to open a list and ending with the serialized property record.
     */
    private SelectedIndexList toAttachmentRecord(MapiAttachment attach) {
        if (attach == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        SelectedIndexList attachmentList = new SelectedIndexList();

        //// create attachment type record
        byte[] data = new byte[14];

        { byte[] tempArray = BitConverter.getBytesInt16((short) 1);
        // The 14-byte start record holds int16 1 at offset 0 and int32 -1 at offset 2; the
        // remaining eight bytes stay zero.
        Array.boxing(tempArray).copyTo(Array.boxing(data), 0);
        tempArray = null;

        };

        { byte[] tempArray = BitConverter.getBytesInt32(-1);
        Array.boxing(tempArray).copyTo(Array.boxing(data), 2);
        tempArray = null;

        }

        attachmentList.addItem(new BlockHeader(430082, 2, data));

        //// construct content data record
        if (attach.getBinaryData() != null) {
            // Content data becomes a raw record only when binary data exists.
            attachmentList.addItem(new BlockHeader(425999, 2, attach.getBinaryData()));
        }

        //// construct attach name record
        if (!StringHelper.isNullOrEmpty(attach.getLongFileName())) {
            // The long file name wins over the short one; with neither, no name record is written.
            attachmentList.addItem(new BlockHeader(98320, 2, toUnicodeBytes(attach.getLongFileName())));
        } else if (!StringHelper.isNullOrEmpty(attach.getFileName())) {
            attachmentList.addItem(new BlockHeader(98320, 2, toUnicodeBytes(attach.getFileName())));
        }

        if (attach.getProperties().containsKey(923336962L)) {
            attachmentList.addItem(new BlockHeader(426001, 2, attach.getPropertyBytes(923336962L)));
        }

        { DateTime creationTime;
        if (attach.getProperties().containsKey(805765184L)) {
            if ((creationTime = attach.getPropertyTime(805765184L)) == null) {
                creationTime = DateTime.MinValue.Clone();
            }

            attachmentList.addItem(new BlockHeader(229394, 2 /* Attachment */, toSystemTimeBytes(creationTime.Clone())));
        }

        if (attach.getProperties().containsKey(805830720L)) {
            if ((creationTime = attach.getPropertyTime(805830720L)) == null) {
                creationTime = DateTime.MinValue.Clone();
            }

            attachmentList.addItem(new BlockHeader(229395, 2 /* Attachment */, toSystemTimeBytes(creationTime.Clone())));
        }

        }

        if (attach.getProperties().containsKey(923533342L)) {
            attachmentList.addItem(new BlockHeader(430081, 2, toUnicodeBytes(attach.getPropertyString(923533342L))));
        }

        // Added for every attachment, so each built list ends with a property record.
        attachmentList.addItem(new BlockHeader(430085, 2, serializeAttachmentProperties(attach)));
        return attachmentList;
    }

    /**
     * Encodes one property through PropertyEntry, the form parseProperties reads back, without a
     * count prefix; callers add the count.
     */
    private byte[] serializeProperty(MapiProperty prop) {
        if (prop == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        PropertyEntry entry = new PropertyEntry(prop);

        MemoryStream ms = new MemoryStream();

        try {
            DataWriter writer = new DataWriter(ms);
            entry.write(writer);
            writer.flush();
            return ms.toArray();
        } finally {
            if (ms != null) {
                ms.dispose();
            }
        }
    }

    // Writes attachment's properties into the byte array
    private byte[] serializeAttachmentProperties(MapiAttachment attach)
    {
        // Keeps only properties with identifiers below 0x8000 and non-empty data, leaving out the
        // binary data tag, which the content data record carries; the count prefix equals the
        // number kept.
        byte[] data = null;
        int totalProperties = 0;

        for (MapiProperty entry : (IGenericCollection<MapiProperty>) attach.getProperties().getValues()) {
            if (entry.getIdentifier() < 32768L && entry.getData() != null && entry.getData().length != 0) {
                // PR_ATTACH_DATA_BIN is not stored here
                if (entry.getTag() != 922812674L) {
                    data = MapiPropertyHelper.concatBytes(data, serializeProperty(entry));
                    totalProperties++;
                }
            }
        }

        return MapiPropertyHelper.concatBytes(BitConverter.getBytesInt32(totalProperties), data);
    }

    /**
     * Serializes the recipients.
     *
     * @param message The message.
     * @return Serialized bytes
     */
    private byte[] serializeRecipients(MapiMessage message) {
        // Recipient layout: a 32-bit count, then each recipient's properties as written by
        // writeProperties.
        MemoryStream rStream = new MemoryStream();

        writeRecipients(rStream, message);

        return rStream.toArray();
    }

    private void writeRecipients(Stream writer, MapiMessage message) {
        byte[] buffer = BitConverter.getBytesUInt32(message.getRecipients().size() & 0xffffffffL);
        writer.write(buffer, 0, buffer.length);
        for (MapiRecipient recipient : message.getRecipients()) {
            writeProperties(writer, recipient);
        }
    }

    /**
     * A container is a 32-bit property count followed by each property's header and value, in the
     * collection's iteration order.
     */
    private void writeProperties(Stream writer, MapiPropertyContainer propertyContainer) {
        byte[] buffer = BitConverter.getBytesUInt32(propertyContainer.getProperties().size() & 0xffffffffL);
        writer.write(buffer, 0, buffer.length);
        Iterator iterator = propertyContainer.getProperties().iterator();
        while (iterator.hasNext()) {
            // Iteration yields key-value pairs; only the property value is written, not the key.
            writeProperty(writer, (MapiProperty) ((KeyValuePair) iterator.next()).getValue());
        }
    }

    private void writeProperty(Stream writer, MapiProperty property) {
        writePropertyHeader(writer, property);
        writePropertyValue(writer, property);
    }

    /**
     * The header is the 16-bit type then the 16-bit identifier; identifiers above 32768 are
     * treated as named, and the cast below requires such a property to be a MapiNamedProperty.
     */
    private void writePropertyHeader(Stream writer, MapiProperty property) {
        byte[] buffer = BitConverter.getBytesUInt16(property.getDataType() & 0xffff);
        writer.write(buffer, 0, buffer.length);
        buffer = BitConverter.getBytesUInt16((int) property.getIdentifier());
        writer.write(buffer, 0, buffer.length);
        if (property.getIdentifier() > 32768L) {
            writeNamedPropertyHeader(writer, (MapiNamedProperty) property);
        }
    }

    /**
     * Named header: the 16-byte property set id, the 32-bit kind, then the name id in the form the
     * kind selects.
     */
    private void writeNamedPropertyHeader(Stream writer, MapiNamedProperty property) {
        byte[] buffer = PropertySetId.fromUuid(property.getGuid()).toByteArray();
        writer.write(buffer, 0, buffer.length);
        buffer = BitConverter.getBytesUInt32(property.getKind() & 0xffffffffL);
        writer.write(buffer, 0, buffer.length);
        writeNamedPropertyId(writer, property);
    }

    /**
     * Kind 0 means numeric; any other kind is written as a string name.
     */
    private void writeNamedPropertyId(Stream writer, MapiNamedProperty property) {
        if (property.getKind() == 0) {
            writeNumericNameId(writer, property);
        } else {
            writeStringNameId(writer, property);
        }
    }

    private void writeNumericNameId(Stream writer, MapiNamedProperty property) {
        // The stored name id text is parsed into an unsigned 32-bit number with the given style
        // flags before writing.
        byte[] buffer = BitConverter.getBytesUInt32(NumberParser.parseUInt32(property.getNameId(), 0x0203));
        writer.write(buffer, 0, buffer.length);
    }

    private void writeStringNameId(Stream writer, MapiNamedProperty property) {
        byte[] buffer = Encoding.getUnicode().getBytes(property.getNameId());
        // Writes the byte length, the encoded bytes, then two zero bytes when the length is not a
        // multiple of four; 6 encoded bytes leave remainder 2, so two padding bytes bring the
        // total to 8.
        byte[] getBytesUInt32Buffer = BitConverter.getBytesUInt32(buffer.length & 0xffffffffL);
        writer.write(getBytesUInt32Buffer, 0, getBytesUInt32Buffer.length);
        writer.write(buffer, 0, buffer.length);
        if (buffer.length % 4 != 0) {
            byte[] padding = { 0, 0 };
            writer.write(padding, 0, padding.length);
        }
    }

    /**
     * Writes the value in the layout its data type selects: type 10 writes nothing, single strings
     * and binaries go out as one-element lists, and an unlisted type throws
     * ArgumentOutOfRangeException, which aborts the whole serialization.
     */
    private void writePropertyValue(Stream writer, MapiProperty property) {
        switch (property.getDataType()) {
            case 2:
                writeInt16(writer, property.getShort());
                break;
            case 3:
                writeInt32(writer, property.getInt32());
                break;
            case 4:
                writeSingle(writer, property.getFloat());
                break;
            case 5:
                writeDouble(writer, property.getDouble());
                break;
            case 10:
                break;
            case 11:
                writeBoolean(writer, property.getBoolean());
                break;
            case 20:
                writeInt64(writer, property.getLong());
                break;
            case 30: {
                // ANSI strings use the default encoding and Unicode strings the Unicode encoding,
                // each wrapped in a one-element list with its count.
                List<String> list = new List<String>(Array.toGenericList(new String[] { property.getString() }));
                writeStringList(writer, Encoding.getDefault(), list);
                break;
            }
            case 31: {
                List<String> list = new List<String>(Array.toGenericList(new String[] { property.getString() }));
                writeStringList(writer, Encoding.getUnicode(), list);
                break;
            }
            case 64:
                writeInt64(writer, property.getFileTimeValue().toFileTime());
                break;
            case 72:
                // Writes the bytes of the property set id built from the property data.
                writeBinary(writer, new PropertySetId(property.getData()).Clone());
                break;
            case 258: {
                List<byte[]> list2 = new List<byte[]>();
                list2.addItem(property.getData());
                writeBinaryList(writer, list2);
                break;
            }
            case 4098: {
                List<Short> list3 = new List<Short>();
                if (property.getData() != null) {
                    // The data is split into 16-bit values, an odd trailing byte is ignored, and
                    // each value is padded to four bytes: 6 data bytes give a count of 3 and 12
                    // value bytes.
                    for (int i = 0, count = property.getData().length / 2; i < count; i++) {
                        list3.addItem((short) BitConverter.toInt16(property.getData(), i * 2));
                    }
                }

                writeInt16List(writer, list3);
                break;
            }
            case 4126: {
                List<String> list = new List<String>();
                // Each multi-value entry is cast to String; null entries become empty strings in
                // writeStringList.
                for (Object val : property.getMVEntries()) {
                    list.addItem((String) val);
                }

                writeStringList(writer, Encoding.getDefault(), list);
                break;
            }
            case 4127: {
                List<String> list = new List<String>();
                for (Object val : property.getMVEntries()) {
                    list.addItem((String) val);
                }

                writeStringList(writer, Encoding.getUnicode(), list);
                break;
            }
            case 4354: {
                List<byte[]> list2 = new List<byte[]>();
                for (Object val : property.getMVEntries()) {
                    list2.addItem((byte[]) val);
                }

                writeBinaryList(writer, list2);
                break;
            }
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Writes a list of binary objects.
     *
     * @param writer Labeled binary writer
     * @param list List of binary objects
     */
    private void writeBinaryList(Stream writer, List<byte[]> list) {
        // Layout is a 32-bit count, then per item its 32-bit length, its bytes and zero padding to
        // four bytes.
        byte[] buffer = BitConverter.getBytesInt32(list.size());
        writer.write(buffer, 0, buffer.length);
        for (byte[] bytes : list) {
            buffer = BitConverter.getBytesInt32(bytes.length);
            writer.write(buffer, 0, buffer.length);
            writer.write(bytes, 0, bytes.length);
            // align
            for (int remainder = bytes.length % 4; remainder != 0 && remainder < 4; remainder++) {
                writer.writeByte((byte) 0);
            }
        }
    }

    /**
     * Writes a list of strings.
     *
     * @param writer Labeled binary writer
     * @param list List of strings.
     */
    private void writeStringList(Stream writer, Encoding encoding, List<String> list) {
        // Same layout as writeBinaryList with each string encoded first; a null string is written
        // as an empty one, giving length 0 and no padding.
        byte[] buffer = BitConverter.getBytesInt32(list.size());
        writer.write(buffer, 0, buffer.length);
        for (String str : list) {
            if (str == null) {
                str = StringHelper.Empty;
            }

            byte[] bytes = encoding.getBytes(str);
            buffer = BitConverter.getBytesInt32(bytes.length);
            writer.write(buffer, 0, buffer.length);
            writer.write(bytes, 0, bytes.length);

            // align
            for (int remainder = bytes.length % 4; remainder != 0 && remainder < 4; remainder++) {
                writer.writeByte((byte) 0);
            }
        }
    }

    /**
     * Writes binary data.
     *
     * @param data Data
     */
    private void writeBinary(Stream writer, PropertySetId data) {
        byte[] buffer = data.toByteArray();
        writer.write(buffer, 0, buffer.length);
    }

    /**
     * Writes the specified int16 to the stream. Right aligned data.
     *
     * @param value The value.
     */
    private void writeInt16(Stream writer, short value) {
        // Each 16-bit value occupies four bytes, two of data followed by two zeros.
        byte[] buffer = BitConverter.getBytesInt16(value);
        writer.write(buffer, 0, buffer.length);
        byte[] padding = { 0, 0 };
        writer.write(padding, 0, padding.length);
    }

    /**
     * Writes a 32 bit integer.
     *
     * @param value The value.
     */
    private void writeInt32(Stream writer, int value) {
        byte[] buffer = BitConverter.getBytesInt32(value);
        writer.write(buffer, 0, buffer.length);
    }

    /**
     * Writes a 64 bit integer.
     *
     * @param value The value.
     */
    private void writeInt64(Stream writer, long value) {
        byte[] buffer = BitConverter.getBytesInt64(value);
        writer.write(buffer, 0, buffer.length);
    }

    /**
     * Writes a double value.
     *
     * @param value The value.
     */
    private void writeDouble(Stream writer, double value) {
        byte[] buffer = BitConverter.getBytesDouble(value);
        writer.write(buffer, 0, buffer.length);
    }

    /**
     * Writes a float value.
     *
     * @param value The value.
     */
    private void writeSingle(Stream writer, float value) {
        byte[] buffer = BitConverter.getBytesSingle(value);
        writer.write(buffer, 0, buffer.length);
    }

    /**
     * Writes a boolean.
     *
     * @param value The value.
     */
    private void writeBoolean(Stream writer, boolean value) {
        // The encoded value is followed by three zero bytes.
        byte[] buffer = BitConverter.getBytesBoolean(value);
        writer.write(buffer, 0, buffer.length);
        // pad to four bytes
        byte[] padding = { 0, 0, 0 };
        writer.write(padding, 0, padding.length);
    }

    /**
     * Writes a list of int16.
     *
     * @param list The list.
     */
    private void writeInt16List(Stream writer, List<Short> list) {
        // Count first, then each value through writeInt16, so every element takes four bytes.
        byte[] buffer = BitConverter.getBytesInt32(list.size());
        writer.write(buffer, 0, buffer.length);
        for (Short val : list) {
            writeInt16(writer, val.shortValue());
        }
    }

    /**
     * Message properties: those with identifiers below 0x8000 and data, except the HTML body when
     * compressed RTF exists, then every named property with data; the leading count matches the
     * entries appended.
     */
    private byte[] serializeProperties(MapiMessage message) {
        byte[] data = null;
        int totalProperties = 0;

        // Add properties which have an ID < 0x8000 in a byte buffer
        for (MapiProperty entry : (IGenericCollection<MapiProperty>) message.getProperties().getValues()) {
            if (entry.getIdentifier() < 32768L && entry.getData() != null && entry.getData().length != 0) {
                if (entry.getTag() != 269680898L /* PR_HTML */ || !message.getProperties().containsKey(MapiPropertyTag.PR_RTF_COMPRESSED)) {
                    data = MapiPropertyHelper.concatBytes(data, serializeProperty(entry));
                    totalProperties++;
                }
            }
        }

        // Add named properties
        Iterator iterator = message.getNamedProperties().getValues().iterator();
        while (iterator.hasNext()) {
            // Named property values are cast to MapiNamedProperty, so the collection must hold
            // only that type.
            MapiNamedProperty entry = (MapiNamedProperty) (MapiProperty) iterator.next();
            if (entry.getData() != null && entry.getData().length != 0) {
                data = MapiPropertyHelper.concatBytes(data, serializeProperty(entry));
                totalProperties++;
            }
        }

        return MapiPropertyHelper.concatBytes(BitConverter.getBytesInt32(totalProperties), data);
    }

    /**
     * Converts bytes to their string representation.
     *
     * @param data to convert
     * @return the converted string.
     */
    private String bytesToString(byte[] data) {
        // Only initFromMessage uses this, to store a property's bytes as text.
        return StringHelper.replace(BitConverter.toString(data), "", StringHelper.Empty);
    }

    /**
     * Returns the null-terminated bytes of the value.
     *
     * @param value
     * @return
     */
    private byte[] toUnicodeBytes(String value) {
        // Appends one zero character before encoding with the default encoding; readers strip it,
        // fillAttachments by dropping the last byte and createMapiMessage by trimming zero
        // characters.
        return Encoding.getDefault().getBytes(StringHelper.concatAll(new Object[] { value, Character.valueOf('\0') } ));
    }

    /**
     * Converts DateTime to MAPI SystemTime bytes.
     *
     * @param date DateTime to convert
     * @return Converted bytes
     */
    private byte[] toSystemTimeBytes(DateTime date) {
        // Fourteen bytes of seven 16-bit fields at offsets 0 to 12: year, month, day, hour,
        // minute, second, then day of week; milliseconds are not stored.
        byte[] data = new byte[14];

        { byte[] tempArray = BitConverter.getBytesInt16((short) date.getYear());
        Array.boxing(tempArray).copyTo(Array.boxing(data), 0);
        tempArray = null;

        };
        { byte[] tempArray = BitConverter.getBytesInt16((short) date.getMonth());
        Array.boxing(tempArray).copyTo(Array.boxing(data), 2);
        tempArray = null;

        };
        { byte[] tempArray = BitConverter.getBytesInt16((short) date.getDay());
        Array.boxing(tempArray).copyTo(Array.boxing(data), 4);
        tempArray = null;

        };
        { byte[] tempArray = BitConverter.getBytesInt16((short) date.getHour());
        Array.boxing(tempArray).copyTo(Array.boxing(data), 6);
        tempArray = null;

        };
        { byte[] tempArray = BitConverter.getBytesInt16((short) date.getMinute());
        Array.boxing(tempArray).copyTo(Array.boxing(data), 8);
        tempArray = null;

        };
        { byte[] tempArray = BitConverter.getBytesInt16((short) date.getSecond());
        Array.boxing(tempArray).copyTo(Array.boxing(data), 10);
        tempArray = null;

        };

        { byte[] tempArray = BitConverter.getBytesInt16((short) date.getDayOfWeek());
        Array.boxing(tempArray).copyTo(Array.boxing(data), 12);
        tempArray = null;

        };

        return data;
    }

    // Reads all data from stream
    // allows to detect format automatically
    private void readFrom(Stream from, boolean predictPosition) {
        // Tries the block format first and falls back to the compound format, restoring the start
        // position between the attempts; if neither applies an InvalidOperationException is
        // thrown. The lists are recreated first, so a second call discards earlier records.
        if (from == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
        }

        // create buffers
        properties = new List<BlockHeader>();
        attachments = new List<SelectedIndexList>();

        //// read header records
        DataReader fileReader = new DataReader(from);

        // Remembered so the compound attempt restarts where the block attempt began when
        // predictPosition is false.
        long memoryPosition = from.getPosition();

        // supports the block format and the compound data format
        if (header.read2(fileReader, predictPosition)) {
            // read and process all blocks
            while (fileReader.peekChar() != -1) {
                // add to collection
                addRecord(new BlockHeader(fileReader));
            }
        } else {
            // Rewinds over the bytes read2 consumed before it rejected the signature.
            from.setPosition(memoryPosition);
            if (!readCompoundFile(from, predictPosition)) {
                throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
            }
        }
    }

    /**
     * Splits the stream into named parts; when there are any, it fabricates the three leading
     * message records and wraps each part as an attachment numbered from 1, and it returns false
     * when no part was found.
     */
    private boolean readCompoundFile(Stream compoundFile, boolean predictPosition) {
        if (predictPosition) {
            compoundFile.seek(0L, 0);
        }

        Dictionary<String, Stream> cParts = MimeEntityParser.splitParts(compoundFile);
        if (cParts.size() > 0) {
            // construct the header records ourselves
            BlockHeader entry = new BlockHeader(561158, 1, BitConverter.getBytesInt32(0x00010000));
            properties.addItem(entry);

            entry = new BlockHeader(430087, 1, BitConverter.getBytesInt32(0));
            properties.addItem(entry);

            entry = new BlockHeader(491528, 1, toUnicodeBytes(ResourceStringDecoder.decode(new byte[] {})));
            properties.addItem(entry);

            // The first two fabricated records become the header, so code-page lookups read the 0
            // written above.
            header.setRecords(properties.get_Item(0), properties.get_Item(1));

            // number the parts and create an attachment for each of them
            int objectId = 0;
            for (KeyValuePair<String, Stream> compoundItem : cParts) {
                objectId++;

                byte[] attachData = ((MemoryStream) compoundItem.getValue()).toArray();

                MapiAttachment attachment;
                // A part whose key equals one fixed name gets an empty file name; every other part
                // is named by its key.
                if (StringHelper.isSame(compoundItem.getKey(), ResourceStringDecoder.decode(new byte[] {}))) {
                    attachment = new MapiAttachment(StringHelper.Empty, attachData, objectId, 1, false, 0);
                } else {
                    attachment = new MapiAttachment(compoundItem.getKey(), attachData, objectId, 1, false, 0);
                }

                attachments.addItem(toAttachmentRecord(attachment));
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Reads and writes the signature, the reserved area and the two leading records of the block
     * format.
     */
    private static class MessageHeader {
        private BlockHeader firstRecord;
        private BlockHeader secondRecord;

        final BlockHeader getSecondRecord() {
            return secondRecord;
        }

        /**
         * Always returns true.
         */
        final boolean setRecords(BlockHeader first, BlockHeader second) {
            firstRecord = first;
            secondRecord = second;
            return true;
        }

        public final boolean read2(DataReader reader, boolean predictPosition) {
            // With predictPosition the underlying stream is rewound so the signature is read from
            // offset 0.
            if (predictPosition) {
                reader.getBaseStream().seek(0L, 0);
            }

            // signature
            if (reader.readInt32() != 574529400) {
                // A wrong signature returns false after four bytes were consumed; readFrom
                // restores the position before its fallback.
                return false;
            }

            // reserved bytes
            reader.readReserved();

            firstRecord = new BlockHeader(reader);
            secondRecord = new BlockHeader(reader);

            return true;
        }

        /**
         * Always writes from offset 0; the records follow only when both are set, so a storage
         * built from a MapiMessage gets just the signature and reserved area here, with its
         * leading records written from properties instead.
         */
        public final void write2(DataWriter writer) {
            writer.seek(0, 0);
            writer.writeInt32(574529400);
            writer.writeReserved(0);

            if (firstRecord != null && secondRecord != null) {
                firstRecord.write(writer);
                secondRecord.write(writer);
            }
        }
    }

    /**
     * Shared list of 13 names looked up by position: fillAttachments uses positions 0 to 4 for
     * lowercased compound stream names, and normalizeCharset uses 5 to 12 for message-class texts.
     */
    private static final CharsetMap propertyNameIndex = new CharsetMap(
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            "",
            "",
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {})
    );
}
