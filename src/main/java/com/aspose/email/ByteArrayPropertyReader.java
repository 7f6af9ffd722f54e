/*
 * Returns the raw bytes of a binary property (type 258) from the stream named after the entry's
 * tag. The value is null when the stream is absent and an empty array for a zero-length stream.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

class ByteArrayPropertyReader extends MapiPropertyReader
{
    @Override
    protected MessageObjectProperty readValue(PropertyBag rootBag, CodePageHolder generalEncoding, byte[] entryBuffer)
    {
        super.readValue(rootBag, generalEncoding, entryBuffer);

        long tagAndKey = readEntryKey(entryBuffer);
        String bstreamName = StreamNames.getPropertyStreamName(tagAndKey);
        byte[] resultarray = null;
        MemoryStream reader = rootBag.getStream(bstreamName);

        if (reader != null)
        {
            resultarray = new byte[(int)reader.getLength()];
            reader.read(resultarray, 0, (int)reader.getLength());
            // Rewinding keeps the bag's stream readable from the start by later readers.
            reader.setPosition(0);
        }
        return new MessageObjectProperty((int)(tagAndKey >> 16), 258, readKind(entryBuffer), resultarray);
    }
}
