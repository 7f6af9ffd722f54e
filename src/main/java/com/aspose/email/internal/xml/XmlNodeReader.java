package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/**
 * A forward-only XML reader; see XmlSubtreeReader. The readers XmlReader.create and readSubtree give are
 * XmlNodeReader objects.
 */
public class XmlNodeReader extends XmlContentReader {

    public XmlNodeReader(com.aspose.email.system.io.Stream stream) {
        super(parse(stream), false, false);
    }

    XmlNodeReader(Node root, boolean ignoreWhitespace, boolean ignoreComments) {
        super(root, ignoreWhitespace, ignoreComments);
    }

    XmlNodeReader(XmlSubtreeReader outer, int first, int last) {
        super(outer, first, last);
    }

    public boolean advance() {
        return read();
    }

    /**
     * Whether the reader stands on the end of an element with the local name (an empty element is its
     * own end). The first argument (the caller's depth or namespace) is not needed to tell that.
     */
    public boolean isEndElementOf(int depthOrNamespace, String localName) {
        int type = getNodeType();
        return (type == 15 || (type == 1 && isEmptyElement())) && getLocalName().equals(localName);
    }

    /** Whether the reader stands on the start of an element with the local name. */
    public boolean isStartElementOf(int depthOrNamespace, String localName) {
        return getNodeType() == 1 && getLocalName().equals(localName);
    }

    public boolean isAtStartElement() {
        return getNodeType() == 1;
    }

    /** Reads on to the next start element, which must have the local name. */
    public void expectStartElement(int namespace, String localName) {
        // read is called first, so the current node itself never matches: call this before the
        // wanted element, not on it. moveToContent then skips white space, comments and processing
        // instructions.
        if (!read() || moveToContent() != 1 || !getLocalName().equals(localName)) {
            throw new com.aspose.email.system.exceptions.XmlException("The element '" + localName + "' was expected, but '" + getLocalName() + "' was found.");
        }
    }

    /** Reads on to the end of the element with the local name, unless already there (an empty element is its own end). */
    public void expectEndElement(int namespace, String localName) {
        // Staying put when already on the end keeps a repeated call from reading past it.
        if ((getNodeType() == 15 || (getNodeType() == 1 && isEmptyElement())) && getLocalName().equals(localName)) {
            return;
        }
        if (!read() || moveToContent() != 15 || !getLocalName().equals(localName)) {
            throw new com.aspose.email.system.exceptions.XmlException("The end of element '" + localName + "' was expected, but '" + getLocalName() + "' was found.");
        }
    }

    /** Whether the current element is empty (has no content to read). */
    public boolean hasNext() {
        return isEmptyElement();
    }

    /** Moves to the end of the current element, past its content. */
    public void skipToEndOfElement() {
        skipToEnd();
    }

    public String readText() {
        return readElementValue();
    }

    /** The text of the current element as a String, Integer, Long or Boolean; the reader then stands on its end. */
    @SuppressWarnings("unchecked")
    public <T> T readObject(Class<T> type) {
        String text = readElementValue();
        if (type == String.class) {
            return (T) text;
        }
        // Numbers and booleans are trimmed, but strings keep their white space: " 42 " read as
        // Integer gives 42.
        String t = text.trim();
        if (type == Integer.class) {
            // Malformed or out-of-range numbers throw NumberFormatException.
            return (T) Integer.valueOf(t);
        }
        if (type == Long.class) {
            return (T) Long.valueOf(t);
        }
        if (type == Boolean.class) {
            // Anything other than "true" (any case) or "1" gives false rather than an error,
            // unlike readContentAsBoolean.
            return (T) Boolean.valueOf("true".equalsIgnoreCase(t) || "1".equals(t));
        }
        throw new com.aspose.email.system.exceptions.NotSupportedException("Cannot read an element as " + type.getName() + ".");
    }

    /** The text of the current element; the reader then stands on the element's end. */
    public String readElementValue() {
        if (getNodeType() != 1) {
            // On any node other than an element, that node's own value is given and the reader
            // does not move.
            return getValue();
        }
        return elementText();
    }
}
