/*
 * Serializes a MessageObject into a compound-document MSG layout. The message, each recipient and
 * each attachment get a property bag holding a property stream, and embedded messages are written
 * recursively into nested bags. Property values go through type-specific writers, while named
 * properties from every level are gathered into one shared list, deduplicated by id. Once the
 * whole tree has been walked, the top-level call turns that list into the named property map, and
 * the root bag is written to the target as a compound document.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

final class MapiMessageWriter extends MessageWriterBase {
    /**
     * Write the <see cref="MessageObject" /> to the <see cref="Stream" /> as a MSG file
     * 
     * @param dest Target <see cref="Stream" />.
     * @param msg <see cref="MessageObject" /> to write.
     */
    public void writeMessage(Stream dest, MessageObject msg) {
        if (dest == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (msg == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // When checkEvaluationMode returns 0, the properties with ids 3604511 and 3604510, if
        // present, are rewritten through a decoded format string that takes the old value as its
        // only argument.
        if (LicenseLoader.checkEvaluationMode() == 0) {
            MessageObjectProperty displayToProp = msg.getProperties().tryGetValue(3604511L);
            String newTo = ResourceStringDecoder.decode(new byte[]{});

            if (displayToProp != null) {
                displayToProp.setValue(StringHelper.format(newTo, new Object[]{displayToProp.getValue()}));
            }

            MessageObjectProperty displayCcProp = msg.getProperties().tryGetValue(3604510L);

            if (displayCcProp != null) {
                displayCcProp.setValue(StringHelper.format(newTo, new Object[]{displayCcProp.getValue()}));
            }
        }

        PropertyBag propertyBag = new PropertyBag(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));
        List<MessageObjectProperty> namedProperties = new List<MessageObjectProperty>();
        // The named list starts empty and is filled from the message, its recipients, its
        // attachments and any embedded messages before the map is built.
        writeMessageStorage(propertyBag, msg, namedProperties, true);
        CompoundDocument doc = new CompoundDocument(propertyBag);
        doc.write(dest);
    }

    private void writeMessageStorage(PropertyBag storage, MessageObject msg,
            List<MessageObjectProperty> namedProperties, boolean topLevel) {
        // Each message level gets its own holder; an embedded message builds one from its own
        // codepage through the recursive call.
        CodePageHolder codePageHolder = new CodePageHolder();
        codePageHolder.setEncoding(CodePages.getEncodingByCodePage(msg.getCodepage()));
        writeMessageProperties(storage, namedProperties, codePageHolder, msg, topLevel);
        writeRecipients(storage, namedProperties, codePageHolder, msg.getRecipients());
        writeAttachments(storage, namedProperties, codePageHolder, msg.getAttachments());

        // Only the outermost call writes the map, and it does so after recipients and attachments,
        // so named properties from embedded messages are already in the shared list.
        if (topLevel) {
            PropertyBag namedPropIdBag = new PropertyBag();
            writeNamedPropertyMap(namedPropIdBag, namedProperties);
            storage.addBag(StreamNames.namedPropertyMapName(), namedPropIdBag);
        }
    }

    private void writeNamedPropertyMap(PropertyBag storage, List<MessageObjectProperty> namedProperties) {
        MemoryStream namePropertyInfo = new MemoryStream();
        MemoryStream namePropertyStrings = new MemoryStream();
        MemoryStream guidStream = new MemoryStream();
        // All three streams are added even when the list is empty, so the map bag always contains
        // them.
        storage.addStream(StreamNames.entryStreamName(), namePropertyInfo);
        storage.addStream(StreamNames.guidStreamName(), guidStream);
        storage.addStream(StreamNames.stringStreamName(), namePropertyStrings);

        if (namedProperties.size() == 0) {
            return;
        }

        // Sorting by id lines up each list position with its id's offset from 0x8000, which the
        // check below relies on.
        namedProperties.sort(new PropertyIdComparator());
        int properyIdPotentialBoundaryIndex = namedProperties.size() - 1;
        int properyIdPotentialBoundary = namedProperties.get_Item(properyIdPotentialBoundaryIndex).getId();
        properyIdPotentialBoundary -= 0x8000;

        // The ids are unique (see writeProperties) and sorted, so the last id minus 0x8000 must
        // equal the last index. For example, ids 0x8000, 0x8001, 0x8002 pass because 2 == 2, while
        // 0x8000, 0x8001, 0x8005 give 5 != 2 and throw.
        if (properyIdPotentialBoundary != properyIdPotentialBoundaryIndex) {
            throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Maps each GUID key to a stream index, with PS_MAPI fixed at 1 and PS_PUBLIC_STRINGS at
        // 2. Each new GUID gets the next number (3, 4, ...) and its 16 bytes are appended to the
        // GUID stream, so its place in that stream follows its number.
        Dictionary guidDic = new Dictionary<>();
        guidDic.addItem(MapiGuidConstants.PS_MAPI.getGuidKey(), 1);
        guidDic.addItem(MapiGuidConstants.PS_PUBLIC_STRINGS.getGuidKey(), 2);

        for (int index = 0; index < namedProperties.size(); index++) {
            int streamIndex;
            MessageObjectProperty prop = namedProperties.get_Item(index);
            Integer[] guidNumHolder = {0};
            boolean isDictGuid = guidDic.tryGetValue(prop.getInternalGuid().getGuidKey(), guidNumHolder);
            streamIndex = guidNumHolder[0];

            if (isDictGuid == false) {
                streamIndex = guidDic.size() + 1;
                guidDic.addItem(prop.getInternalGuid().getGuidKey(), streamIndex);
                guidStream.write(prop.getInternalGuid().toBytes(), 0, 16);
            }

            long propId = prop.getNameId();
            // Bucket for a numeric id. For example, name id 0x8001 (32769) with stream index 1
            // gives (32769 ^ 2) % 31 = 32771 % 31 = 4, so the bucket is 4100 (0x1004).
            long bucket = 4096L + ((propId & 0xFFFFFFFFL) ^ (streamIndex << 1)) % 31L;
            long nameHash = 0;

            // Kind 1: the property is identified by a string name
            if (prop.getPropertyKind() == 1) {
                // For string names, the entry's id field holds this offset into the string stream
                // instead of the name id.
                long namePosition = namePropertyStrings.getPosition();
                String propertyName = prop.getName();

                if (propertyName == null) {
                    propertyName = StringHelper.Empty;
                }

                byte[] nameBytes = CodePage.getUnicode().getBytes(propertyName);
                // Each name is stored as its 4-byte byte length followed by its Unicode bytes; a
                // null name is written as an empty one.
                namePropertyStrings.write(BitConverter.getBytesInt32(nameBytes.length), 0, 4);
                namePropertyStrings.write(nameBytes, 0, nameBytes.length);

                // Writes 4 - length % 4 zero bytes: a 6-byte name gets 2, and a name whose length
                // is already a multiple of 4 gets 4.
                for (int index2 = 0; index2 < 4 - (nameBytes.length % 4); index2++) {
                    namePropertyStrings.writeByte((byte) 0);
                }

                nameHash = MapiPropertyHelper.hashBytes(nameBytes);
                propId = namePosition;
                // The bucket for a string name hashes the name bytes and sets the low bit of the
                // shifted stream index, so string and numeric entries under the same GUID are
                // XORed with different values.
                bucket = 4096L + ((nameHash & 0xFFFFFFFFL) ^ ((streamIndex << 1) | 1)) % 31L;
            }

            // The low bit carries the property kind and the higher bits carry the GUID stream
            // index; for example, kind 1 with index 3 gives 7.
            byte[] mappedWord = BitConverter.getBytesUInt16(prop.getPropertyKind() | (streamIndex << 1));
            byte[] propertyIndex = BitConverter.getBytesUInt16(index);
            // Each entry is 8 bytes: a 4-byte id or string offset, the 2-byte mapped word, and the
            // 2-byte position in the sorted list.
            namePropertyInfo.write(BitConverter.getBytesUInt32(propId), 0, 4);
            namePropertyInfo.write(mappedWord, 0, 2);
            namePropertyInfo.write(propertyIndex, 0, 2);
            // 0x102 is the binary property type of the bucket stream
            String bucketIndexName = StreamNames
                    .getStreamName((bucket << 16) | 0x102L);
            // Several properties can land in one bucket, so an existing bucket stream is opened at
            // its end and appended to rather than replaced.
            MemoryStream bucketIndex = storage.getStream(bucketIndexName);

            if (bucketIndex != null) {
                bucketIndex.seek(0L, 2);
            } else {
                bucketIndex = new MemoryStream();
                storage.addStream(bucketIndexName, bucketIndex);
            }

            // Kind 0: the property is identified by a numeric id
            bucketIndex.write(BitConverter.getBytesUInt32(
                    (prop.getPropertyKind() == 0) ? (prop.getNameId() & 0xFFFFFFFFL) : (nameHash & 0xFFFFFFFFL)), 0, 4);
            bucketIndex.write(mappedWord, 0, 2);
            bucketIndex.write(propertyIndex, 0, 2);
        }
    }

    private void writeAttachments(PropertyBag storage, List<MessageObjectProperty> namedProperties,
            CodePageHolder codePageHolder, MessageObjectAttachmentsCollection attachments) {
        // Attachment bags are named by position in the collection, and each property stream begins
        // with an 8-byte zeroed header.
        for (int attachIndex = 0; attachIndex < attachments.size(); attachIndex++) {
            PropertyBag attachBag = new PropertyBag();
            storage.addBag(StreamNames.attachmentName(attachIndex), attachBag);
            MemoryStream propertyStream = new MemoryStream();
            attachBag.addStream(StreamNames.propertiesName(), propertyStream);
            propertyStream.write(new byte[8], 0, 8);
            writeProperties(attachBag, propertyStream, namedProperties, codePageHolder, attachments.get_Item(attachIndex));
            // The finished stream is left at position 0; recipient and message streams are handled
            // the same way.
            propertyStream.setPosition(0);

            if (attachments.get_Item(attachIndex).getEmbeddedMessage() != null) {
                PropertyBag embeddedMessageBag = new PropertyBag();
                attachBag.addBag(StreamNames.embeddedMessageName(), embeddedMessageBag);
                // The recursive call passes false for topLevel and shares the named list, so
                // nested named properties end up in the single top-level map.
                writeMessageStorage(embeddedMessageBag, attachments.get_Item(attachIndex).getEmbeddedMessage(),
                        namedProperties, false);
            } else if (attachments.get_Item(attachIndex).getCustomAttachmentStorageData() != null) {
                PropertyBag embeddedMessageBag = new PropertyBag();
                attachBag.addBag(StreamNames.embeddedMessageName(), embeddedMessageBag);

                // Custom storage entries become children of the embedded bag under their own keys:
                // PropertyBag values as sub-bags, and any other value cast to byte[] and wrapped
                // in a stream.
                for (java.lang.String key : attachments.get_Item(attachIndex).getCustomAttachmentStorageData()
                        .getDataSet().getKeys()) {
                    Object data = attachments.get_Item(attachIndex).getCustomAttachmentStorageData().getDataSet().get_Item(key);
                    if (data instanceof PropertyBag)
                        embeddedMessageBag.addBag(key, (PropertyBag) data);
                    else
                        embeddedMessageBag.addStream(key, new MemoryStream((byte[]) data));
                }
            }
        }
    }

    private void writeRecipients(PropertyBag storage, final List<MessageObjectProperty> namedProperties,
            CodePageHolder codePageHolder, MessageObjectRecipientsCollection recipients) {
        for (int recipIndex = 0; recipIndex < recipients.size(); recipIndex++) {
            PropertyBag recipientBag = new PropertyBag();
            MemoryStream properties = new MemoryStream();
            recipientBag.addStream(StreamNames.propertiesName(), properties);
            properties.write(new byte[8], 0, 8);
            writeProperties(recipientBag, properties, namedProperties, codePageHolder, recipients.get_Item(recipIndex));
            properties.setPosition(0);
            storage.addBag(StreamNames.recipientName(recipIndex), recipientBag);
        }
    }

    private void writeMessageProperties(PropertyBag propertyTable, final List<MessageObjectProperty> namedProperties,
            CodePageHolder codePageHolder, MessageObject msg, boolean isTopLevelMessage) {
        MemoryStream propertyStream = new MemoryStream();
        propertyTable.addStream(StreamNames.propertiesName(), propertyStream);

        // Header: reserved bytes followed by the recipient and attachment counters
        propertyStream.write(new byte[8], 0, 8);
        // Each counter is a 4-byte Int32 and the pair is written twice, giving a 24-byte header
        // for an embedded message and 32 bytes for a top-level one.
        propertyStream.write(BitConverter.getBytesInt32(msg.getRecipients().size()), 0, 4);
        propertyStream.write(BitConverter.getBytesInt32(msg.getAttachments().size()), 0, 4);
        propertyStream.write(BitConverter.getBytesInt32(msg.getRecipients().size()), 0, 4);
        propertyStream.write(BitConverter.getBytesInt32(msg.getAttachments().size()), 0, 4);

        if (isTopLevelMessage) {
            propertyStream.write(new byte[8], 0, 8);
        }

        writeProperties(propertyTable, propertyStream, namedProperties, codePageHolder, msg);
        propertyStream.setPosition(0);
    }

    private void writeProperties(PropertyBag propertyTable, Stream propertyStream,
            final List<MessageObjectProperty> namedProperties, CodePageHolder codePageHolder,
            IMessageObjectPropertyContainer msg) {
        for (final MessageObjectProperty prop : msg.getProperties()) {
            // A type with no writer adds nothing to the stream, but if the property is named it is
            // still entered in the named list below.
            PropertyWriter propWriter = PropertyWriterFactory.forPropertyType(prop.getPropertyType());

            if (propWriter != null) {
                propWriter.write(propertyTable, propertyStream, prop, codePageHolder);
            }

            if (prop.getNamed()) {
                // Deduplication is by id only, so a property whose id is already listed from any
                // level is not added again.
                boolean hasSameId = namedProperties.exists(new Predicate() {
                    public boolean hasSameId(MessageObjectProperty property) {
                        return prop.getId() == property.getId();
                    }

                    @Override
                    public boolean invoke(Object obj) {
                        return hasSameId((MessageObjectProperty) obj);
                    }
                });

                if (!hasSameId) {
                    namedProperties.addItem(prop);
                }
            }
        }
    }
}
