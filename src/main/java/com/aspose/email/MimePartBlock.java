package com.aspose.email;

/**
 * A property block of a WebDAV response record: its type name, its status and the properties it carries.
 */
class MimePartBlock {
    private String typeName;
    private String status;
    private Entries properties = new Entries();

    /**
     * The properties of a block.
     */
    static final class Entries {
        private MailAddressEntry[] items;

        /**
         * getItems and getEntries return the same array.
         */
        MailAddressEntry[] getItems() {
            return items;
        }

        MailAddressEntry[] getEntries() {
            return items;
        }

        void setItems(MailAddressEntry[] value) {
            items = value;
        }
    }

    final String getTypeName() {
        return typeName;
    }

    final void setTypeName(String value) {
        typeName = value;
    }

    final String getStatus() {
        return status;
    }

    final void setStatus(String value) {
        status = value;
    }

    final Entries getPropertyList() {
        return properties;
    }

    /**
     * getPropertyList and getContent return the same Entries object.
     */
    final Entries getContent() {
        return properties;
    }

    final void setPropertyList(Entries value) {
        // After this, an Entries object fetched earlier is no longer the one this block holds.
        properties = value;
    }
}
