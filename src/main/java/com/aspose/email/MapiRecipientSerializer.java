/*
 * Decodes a recipient sub-storage. It builds one MapiRecipient from the storage entries, using the
 * container's code page, and attaches it to the message under this decoder's property tag.
 */
package com.aspose.email;

class MapiRecipientSerializer extends SubStorageDecoder {
    protected void decodeEntries(MapiPropertyContainer obj, StorageEntry rootEntry, StorageEntryList entries, PropertyBag boundProps) {
        if ((entries == null || entries.size() <= 0))
            return;

        MapiRecipient recipient = new MapiRecipient();
        recipient.codePage = obj.getCodePage();
        for (StorageEntry entry : entries) {
            MapiNode child = recipient.createMapiNode(entry.getName());

            // Entries that the base decoder handles are not loaded again; every other entry loads
            // its data into the recipient.
            if (!handleEntry(child, recipient, entry, boundProps)) {
                child.load(recipient, entry, boundProps);
            }
        }

        // A recipient that gathered no properties is dropped; the cast requires the container to
        // be a MapiMessage.
        if (recipient.getProperties().size() > 0) {
            ((MapiMessage) obj).setProperty(recipient, 6L, getPropertyTag());
        }
    }

    @Override
    public long getPropertyTag() {
        return 9223372036854774806L;
    }
}
