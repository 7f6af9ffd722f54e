package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.io.MemoryStream;

/**
 * Represents the property stream of a recipient storage: an 8-byte reserved header, then one 16-byte entry a property.
 */
public class MapiRecipientPropertyStream extends MapiPropertyStream
{
    MapiRecipientPropertyStream(MapiPropertyCollection properties)
    {
        super.properties = properties;
    }

    @Override
    protected MemoryStream _getContent() {
        return buildContent(properties);
    }

    // The recipient and attachment property streams: an 8-byte reserved header, then the entries
    static MemoryStream buildContent(MapiPropertyCollection properties) {
        MemoryStream stream = new MemoryStream();

        // Reserved header.
        stream.write(new byte[8], 0, 8);

        for (MapiProperty prop : (IGenericCollection<MapiProperty>) properties.getValues()) {
            // A property whose value encodes to null is left out of the stream entirely.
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
            // This pads the value to 8 bytes. A 4-byte value gets 4 zero bytes, and an 8-byte
            // value gets none.
            ByteUtils.writePadding(stream, 8 - value.length);
        }

        return stream;
    }
}
