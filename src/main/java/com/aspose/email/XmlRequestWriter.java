package com.aspose.email;

import com.aspose.email.internal.xml.XmlWriter;

/**
 * Writes the XML of a service request; elements are named with an XmlNames namespace code
 * (its prefix and namespace come from XmlNames).
 */
class XmlRequestWriter {
    private final XmlWriter writer;

    XmlRequestWriter(XmlWriter writer) {
        this.writer = writer;
    }

    void writeStartElement(int namespaceCode, String localName) {
        // The prefix and the namespace URI come from the same code, so they always belong
        // together.
        writer.writeStartElement(XmlNames.getPrefix(namespaceCode), localName, XmlNames.getName(namespaceCode));
    }

    void writeEndElement() {
        writer.writeEndElement();
    }

    /**
     * Writes a complete element with the value as its only content.
     */
    void writeElementValue(int namespaceCode, String localName, String value) {
        writeStartElement(namespaceCode, localName);
        writer.writeString(value);
        writer.writeEndElement();
    }

    /**
     * Writes an attribute of the open element; an empty namespace writes it unqualified.
     */
    void writeAttribute(String localName, String namespaceUri, Object value) {
        // A null value is written as an empty attribute rather than skipped.
        String text = value == null ? "" : value.toString();
        // A null namespace and an empty one are treated alike.
        if (namespaceUri == null || namespaceUri.length() == 0) {
            writer.writeAttributeString(localName, text);
        } else {
            writer.writeAttributeString(null, localName, namespaceUri, text);
        }
    }

    void flush() {
        writer.flush();
    }
}
