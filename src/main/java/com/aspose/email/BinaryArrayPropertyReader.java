/*
 * Builds a multi-valued binary property from a length stream that fixes the element count plus one
 * stream per element. Each element stream is read whole, decoded through readTypedValue and
 * collected in order into a list.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.DebugLog;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

class BinaryArrayPropertyReader extends MapiPropertyReader
{
    @Override
    protected MessageObjectProperty readValue(PropertyBag rootBag, CodePageHolder generalEncoding, byte[] entryBuffer)
    {
        super.readValue(rootBag, generalEncoding, entryBuffer);

        long tagAndKey = readEntryKey(entryBuffer);
        int increment = PropertyTagUtils.getPropertyType(tagAndKey);
        MemoryStream baseReader = rootBag.getStream(StreamNames.getPropertyStreamName(tagAndKey));
        long count = 0;

        if (baseReader != null)
        {
            // The element count is the length stream's size divided by the per-element size for
            // the type. For example, with an assumed element size of 8, a 24-byte stream means
            // three elements, indexed 0 to 2.
            count = (long)(baseReader.getLength() / PropertyTagUtils.getElementSize(increment));
        }
        else
        {
            // Without a length stream the count stays 0, so an empty list is returned rather than
            // null.
            DebugLog.write(ResourceStringDecoder.decode(new byte[] { }));

        }
        List<Object> resultvalues = new List<Object>();

        for (int i = 0; i < count; i++)
        {
            MemoryStream buff = rootBag.getStream(StreamNames.getPropertyElementStreamName(tagAndKey, i));

            // A missing element stream is skipped, so the list can be shorter than the count and
            // later elements move down one index.
            if (buff != null)
            {
                byte[] buffer = new byte[(int)buff.getLength()];
                buff.read(buffer, 0, (int)buff.getLength());
                // The cast fails with a ClassCastException unless readTypedValue returns a byte
                // array for the mapped type.
                resultvalues.addItem((byte[])readTypedValue(buffer, 0, PropertyTagUtils.getPropertyIndex(increment), generalEncoding));
                buff.setPosition(0);
            }

        }
        return new MessageObjectProperty((int)(tagAndKey >> 16), increment, readKind(entryBuffer), resultvalues);
    }
}
