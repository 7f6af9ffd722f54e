package com.aspose.email;

import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.system.DateTime;

/**
 * Converts a note item of an OLM archive (its XML element, read from the item's root) to a MAPI message.
 */
class OlmEntryConverter {
    private final XmlReader reader;

    OlmEntryConverter(XmlReader reader) {
        this.reader = reader;
    }

    MapiMessage toMapiMessage() {
        if (reader == null || reader.getNodeType() != 1 || reader.getDepth() != 0) {
            return null;
        }

        MapiMessage note = new MapiMessage(1);
        note.setProperty(KnownPropertyList.MESSAGE_CLASS, ResourceStringDecoder.decode(new byte[] {}));

        while (reader.read() && reader.getDepth() > 0) {
            if (reader.getNodeType() != 1) {
                continue;
            }

            switch (nameTable.indexOf(reader.getLocalName())) {
            case 0:
                note.setProperty(KnownPropertyList.TAG_SUBJECT, PropertyValueReader.getStringValue(reader));
                break;

            case 1:
                note.setBodyContent(PropertyValueReader.getStringValue(reader), 1);
                break;

            case 2:
                DateTime created = PropertyValueReader.getDateTimeValue(reader).Clone();
                if (DateTime.op_Inequality(created, DateTime.MinValue)) {
                    note.setProperty(KnownPropertyList.CREATION_TIME, created.Clone());
                }
                break;

            case 3:
                DateTime modified = PropertyValueReader.getDateTimeValue(reader).Clone();
                if (DateTime.op_Inequality(modified, DateTime.MinValue)) {
                    note.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, modified.Clone());
                }
                break;
            }
        }
        return note;
    }

    // element names of a note item: title, body, creation time, modification time
    private static final com.aspose.email.internal.util.CharsetMap nameTable = new com.aspose.email.internal.util.CharsetMap(
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}),
            ResourceStringDecoder.decode(new byte[] {}));
}
