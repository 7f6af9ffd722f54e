/*
 * Reads a stream-backed property set identifier (type 72) built from the full bytes of the entry's
 * property stream. When that stream is absent, a copy of the empty identifier is used instead.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.system.io.MemoryStream;

class BinaryObjectPropertyReader extends MapiPropertyReader
{
    @Override
    protected MessageObjectProperty readValue(PropertyBag rootBag, CodePageHolder generalEncoding, byte[] entryBuffer)
    {
        super.readValue(rootBag, generalEncoding, entryBuffer);

        PropertySetId subresultobject = PropertySetId.EMPTY.copy();
        long tagAndKey = readEntryKey(entryBuffer);
        MemoryStream reader = rootBag.getStream(StreamNames.getPropertyStreamName(tagAndKey));

        if (reader != null)
        {
            byte[] value = new byte[(int)reader.getLength()];
            reader.read(value, 0, (int)reader.getLength());
            subresultobject = new PropertySetId(value);
            reader.setPosition(0);
        }
        // A copy is stored, so the property never holds the shared empty instance itself.
        return new MessageObjectProperty((int)(tagAndKey >> 16), 72, readKind(entryBuffer), subresultobject.copy());
    }
}
