/*
 * Serializes a property collection into the property stream layout that MapiMessageReader reads
 * back: a 32-byte header followed by one 16-byte entry per property. The header holds 8 zero
 * bytes, the next recipient id, the next attachment id, the recipient count, the attachment count
 * and 8 more zero bytes. Each entry holds a 4-byte tag, 4 flag bytes and a value padded to 8
 * bytes. buildPropertyStream takes its counts as arguments, while _getContent derives them from
 * the parent item.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.io.MemoryStream;

public class MapiMessagePropertyStream extends MapiPropertyStream
{
    private MapiMessageItemBase parentItem;

    /**
     * Only this constructor sets parentItem, which _getContent needs; an instance from the other
     * constructor can use only buildPropertyStream.
     */
    public MapiMessagePropertyStream(MapiMessageItemBase parent)
    {
        parentItem = parent;
        super.properties = parent.getProperties();
    }
    
    MapiMessagePropertyStream(MapiPropertyCollection properties)
    {
        super.properties = properties;
    }

    final MemoryStream buildPropertyStream(int totalRecipientCount, int totalAttachmentCount) {
        MemoryStream stream = new MemoryStream();

        stream.write(new byte[8], 0, 8);

        // Set next recipient and attachment IDs
        stream.write(MapiPropertyWriter.uint32ToBytes(totalRecipientCount), 0, 4);
        stream.write(MapiPropertyWriter.uint32ToBytes(totalAttachmentCount), 0, 4);
        // The counts are written again at offsets 16 and 20, where MapiMessageReader.initialize
        // reads them.
        stream.write(MapiPropertyWriter.uint32ToBytes(totalRecipientCount), 0, 4);
        stream.write(MapiPropertyWriter.uint32ToBytes(totalAttachmentCount), 0, 4);

        stream.write(new byte[8], 0, 8);

        long hasAttachmentsTag = 0x0E1B000BL; // PidTagHasAttachments.
        // When attachments exist and the has-attachments property is absent, it is added to the
        // collection itself, so the collection keeps it after this call.
        if (totalAttachmentCount > 0 && properties.get_Item(hasAttachmentsTag) == null) {
            byte[] value = new byte[] {};
            properties.add(hasAttachmentsTag, MapiProperty.createMapiPropertyFromBytes(hasAttachmentsTag, value));
        }

        // Add properties (if any)
        for (MapiProperty prop : (IGenericCollection<MapiProperty>) properties.getValues()) {
            // A property whose encodeValue result is null is left out entirely, tag included.
            byte[] value = encodeValue(prop);
            if (value == null) {
                continue;
            }

            // Property tag
            stream.write(toLittleEndianBytes(prop.getTag()), 0, 4);
            // Flags
            stream.writeByte((byte) (prop.isSigned() ? 0x06 : 0x02));
            // These three zero bytes complete the 4-byte flags field after 0x06 for signed
            // properties or 0x02 otherwise.
            stream.writeByte((byte) 0);
            stream.writeByte((byte) 0);
            stream.writeByte((byte) 0);

            stream.write(value, 0, value.length);
            // Padding fills the value slot to 8 bytes; for example, a 4-byte value gets 4 zero
            // bytes, so the entry stays 16 bytes.
            ByteUtils.writePadding(stream, 8 - value.length);
        }

        return stream;
    }

    @Override
    protected MemoryStream _getContent() {
        MemoryStream stream = new MemoryStream();

        stream.write(new byte[8], 0, 8);

        // Next recipient and attachment IDs.
        stream.write(MapiPropertyWriter.uint32ToBytes(parentItem.getRecipients().size()), 0, 4);

        // The next attachment id is the larger of the attachment count and one past the highest
        // 0x0E210003 value; for example, two attachments with values 0 and 5 give 6.
        int totalAttachmentCount = parentItem.getAttachments().size();
        for (MapiAttachment attachment : parentItem.getAttachments()) {
            if (attachment.getProperties().containsKey(0x0E210003L)) {
                int num = attachment.getProperties().get_Item(0x0E210003L).getInt32() + 1;
                if (totalAttachmentCount < num) {
                    totalAttachmentCount = num;
                }
            }
        }

        stream.write(MapiPropertyWriter.uint32ToBytes(totalAttachmentCount), 0, 4);

        // Unlike the next attachment id, these count fields use the plain collection sizes.
        stream.write(MapiPropertyWriter.uint32ToBytes(parentItem.getRecipients().size()), 0, 4);
        stream.write(MapiPropertyWriter.uint32ToBytes(parentItem.getAttachments().size()), 0, 4);
        stream.write(new byte[8], 0, 8);

        long hasAttachmentsTag = 0x0E1B000BL; // PidTagHasAttachments.
        if (parentItem.getAttachments().size() > 0 && properties.get_Item(hasAttachmentsTag) == null) {
            byte[] value = new byte[] {};
            properties.add(hasAttachmentsTag, MapiProperty.createMapiPropertyFromBytes(hasAttachmentsTag, value));
        }

        // Add properties (if any)
        for (MapiProperty prop : (IGenericCollection<MapiProperty>) properties.getValues()) {
            byte[] value = encodeValue(prop);
            if (value == null) {
                continue;
            }

            // Property tag
            stream.write(toLittleEndianBytes(prop.getTag()), 0, 4);
            // Flags
            stream.writeByte((byte) (prop.isSigned() ? 0x06 : 0x02));
            stream.writeByte((byte) 0);
            stream.writeByte((byte) 0);
            stream.writeByte((byte) 0);

            stream.write(value, 0, value.length);

            int numPadding = 8 - value.length;
            ByteUtils.writePadding(stream, numPadding);
        }

        return stream;
    }
}
