/*
 * Loads a binary property: the entry's stream is looked up by name in the bag, entry.getSize()
 * bytes are read, and the data is stored in the container under the fixed tag with type 6.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

class MapiBinaryPropertyHandler extends PropertyHandlerBase {
    @Override
    public long getPropertyTag() {
        return 9223372036854774808L;
    }

    @Override
    public void load(MapiPropertyContainer container, StorageEntry entry, PropertyBag items) {
        ArgumentChecks.checkNotNull(items, ResourceStringDecoder.decode(new byte[] {}));

        MemoryStream pkcsStream = items.getStream(entry.getName());
        // When the bag has no stream for the entry, no property is set.
        if (pkcsStream != null) {
            byte[] data = new byte[(int) entry.getSize()];
            pkcsStream.read(data, 0, (int) entry.getSize());
            container
                    .setProperty(new MapiProperty(entry.getName(), getPropertyTag(), 6, data));
        }
    }
}
