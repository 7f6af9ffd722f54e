package com.aspose.email.internal.xml;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.io.Stream;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.util.ArrayList;

/**
 * A forward-only reader of XML (the .NET XmlReader): the document is read into the JDK DOM and then
 * walked node by node. Node types are the .NET XmlNodeType values (1 element, 3 text, 8 comment,
 * 13 white space, 15 end element). An element without content is one empty element node.
 */
public class XmlSubtreeReader implements IDisposable {

    /** One node as the reader meets it. */
    private static final class Event {
        final int type;
        final Node node;
        final int depth;
        /**
         * Holds the index of the matching end event for an element with children; -1 for an empty
         * element and for every other node.
         */
        int end;

        Event(int type, Node node, int depth) {
            this.type = type;
            this.node = node;
            this.depth = depth;
            this.end = -1;
        }
    }

    /**
     * The whole document flattened in reading order. Subtree readers share this list and see only
     * [first, last).
     */
    private final ArrayList<Event> events;
    private final int first;
    private final int last;
    /**
     * Stays at first - 1 before the first read and at last once past the end.
     */
    private int position;
    /**
     * Non-null only while on an attribute; every move clears it.
     */
    private Attr attribute;
    private boolean closed;
    /**
     * Used only by read. The ignoreWhitespace argument instead drops white space when the events
     * are built.
     */
    private int whitespaceHandling;

    public XmlSubtreeReader(Stream stream) {
        this(parse(stream), false, false);
    }

    XmlSubtreeReader(Node root, boolean ignoreWhitespace, boolean ignoreComments) {
        events = new ArrayList<Event>();
        // Walks the document's children, so the root element has depth 0. A doctype gives no
        // event.
        for (Node c = root.getFirstChild(); c != null; c = c.getNextSibling()) {
            add(c, 0, ignoreWhitespace, ignoreComments);
        }
        first = 0;
        last = events.size();
        position = -1;
    }

    /** A reader over the events [first, last) of another reader. */
    XmlSubtreeReader(XmlSubtreeReader outer, int first, int last) {
        // Shares the outer reader's list rather than copying it, and copies the white space
        // handling in force at creation.
        this.events = outer.events;
        this.first = first;
        this.last = last;
        this.position = first - 1;
        this.whitespaceHandling = outer.whitespaceHandling;
    }

    static Node parse(Stream stream) {
        try {
            return XmlDocument.builder().parse(new InputSource(Stream.toJava(stream, false)));
        } catch (SAXException e) {
            throw new com.aspose.email.system.exceptions.XmlException(e.getMessage());
        } catch (java.io.IOException e) {
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
        }
    }

    private void add(Node n, int depth, boolean ignoreWhitespace, boolean ignoreComments) {
        switch (n.getNodeType()) {
            case Node.ELEMENT_NODE: {
                Event e = new Event(1, n, depth);
                events.add(e);
                // An element without children gets no end event, so <a></a> and <a/> both read as
                // one empty element.
                if (n.hasChildNodes()) {
                    for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
                        add(c, depth + 1, ignoreWhitespace, ignoreComments);
                    }
                    // The index the end event is about to take. For <a><b/></a> the events are
                    // a(1), b(1), a(15), and a.end is 2.
                    e.end = events.size();
                    events.add(new Event(15, n, depth));
                }
                break;
            }
            case Node.TEXT_NODE: {
                // Text that is only white space becomes type 13. Any other text stays one type 3
                // node, so " x " is type 3.
                boolean blank = n.getNodeValue().trim().length() == 0;
                if (!(blank && ignoreWhitespace)) {
                    events.add(new Event(blank ? 13 : 3, n, depth));
                }
                break;
            }
            case Node.CDATA_SECTION_NODE:
                // CDATA and processing instructions are always kept, whatever the ignore flags
                // say.
                events.add(new Event(4, n, depth));
                break;
            case Node.COMMENT_NODE:
                if (!ignoreComments) {
                    events.add(new Event(8, n, depth));
                }
                break;
            case Node.PROCESSING_INSTRUCTION_NODE:
                events.add(new Event(7, n, depth));
                break;
            // Entity references, doctypes and other kinds give no event, and their content is not
            // read.
            default:
                break;
        }
    }

    public static XmlNodeReader create(Stream stream, XmlReaderSettings settings) {
        Node root = parse(stream);
        // Settings other than white space and comments are not used. Null settings keep
        // everything.
        return new XmlNodeReader(root, settings != null && settings.getIgnoreWhitespace(), settings != null && settings.getIgnoreComments());
    }

    /** WhitespaceHandling: 0 all, 1 significant, 2 none (white space nodes are not reported). */
    public void setWhitespaceHandling(int value) {
        whitespaceHandling = value;
    }

    private Event current() {
        // Null before the first read, after the end, and outside this reader's range.
        return position >= first && position < last ? events.get(position) : null;
    }

    // ---- moving

    public boolean read() {
        attribute = null;
        if (closed) {
            return false;
        }
        do {
            position++;
        } while (position < last && whitespaceHandling == 2 && events.get(position).type == 13);
        if (position >= last) {
            // Clamped so that repeated reads past the end stay at last and isEof stays true.
            position = last;
            return false;
        }
        return true;
    }

    public boolean isEof() {
        return position >= last;
    }

    /** Skips the children of the current element and moves to the node after it. */
    public void skip() {
        Event e = current();
        // Before the first read, skip only moves onto the first node.
        if (position < first) {
            read();
            return;
        }
        // On an attribute, an empty element or a non-element node, only read happens and no
        // children are skipped.
        if (e != null && e.type == 1 && e.end >= 0 && attribute == null) {
            position = e.end;
        }
        read();
    }

    /** The text content of the current element; the reader then stands on its end element. */
    String elementText() {
        Event e = current();
        // getTextContent joins all descendant text, including the text inside child elements. It
        // is taken before the reader moves.
        String text = e.node.getTextContent();
        skipToEnd();
        return text == null ? "" : text;
    }

    /** On an element with content: moves to its end element. */
    void skipToEnd() {
        Event e = current();
        // On an empty element or any other node the reader stays put.
        if (e != null && e.type == 1 && e.end >= 0 && attribute == null) {
            position = e.end;
        }
    }

    /** Moves to the next node of the type (staying when the current node has it); false at the end. */
    public boolean moveToNode(int nodeType) {
        attribute = null;
        Event e = current();
        // The current node counts, so a call on a matching node does not move.
        if (e != null && e.type == nodeType) {
            return true;
        }
        while (read()) {
            if (current().type == nodeType) {
                return true;
            }
        }
        return false;
    }

    /** Reads on to the next element with the (qualified) name; false at the end. */
    public boolean readToFollowing(String name) {
        while (read()) {
            // Compares qualified names, so a prefixed element must be asked for with its prefix.
            // End elements never match.
            if (getNodeType() == 1 && getName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Moves to the next sibling element with the (qualified) name, skipping the content of the elements
     * between; false (on the parent's end) when there is none.
     */
    public boolean readToNextSibling(String name) {
        attribute = null;
        Event e = current();
        if (e == null) {
            return false;
        }
        int depth = e.depth;
        while (true) {
            // skipToEnd runs first, so the current element's own content is never searched.
            skipToEnd();
            if (!read()) {
                return false;
            }
            e = current();
            // A shallower event means the parent's end, or a node after it, was reached.
            if (e.depth < depth) {
                return false;
            }
            if (e.depth == depth && e.type == 1 && e.node.getNodeName().equals(name)) {
                return true;
            }
        }
    }

    /** Moves to the content: skips white space, comments and processing instructions. */
    public int moveToContent() {
        attribute = null;
        Event e = current();
        // A null event, as before the first read, also reads on, so a fresh reader moves to its
        // first content node. Gives 0 at the end.
        while (e == null || e.type == 13 || e.type == 8 || e.type == 7) {
            if (!read()) {
                return 0;
            }
            e = current();
        }
        return e.type;
    }

    public boolean isStartElement() {
        return moveToContent() == 1;
    }

    public boolean isStartElement(String localName, String namespaceUri) {
        return isStartElement() && getLocalName().equals(localName) && getNamespaceUri().equals(namespaceUri);
    }

    // ---- the current node

    public int getNodeType() {
        if (attribute != null) {
            return 2;
        }
        Event e = current();
        return e == null ? 0 : e.type;
    }

    public int getDepth() {
        Event e = current();
        if (e == null) {
            return 0;
        }
        // Relative to this reader's first event, so a subtree reader's element is at depth 0. An
        // attribute is one level deeper than its element.
        return e.depth - events.get(first).depth + (attribute != null ? 1 : 0);
    }

    private Node node() {
        if (attribute != null) {
            return attribute;
        }
        Event e = current();
        return e == null ? null : e.node;
    }

    public String getLocalName() {
        Node n = node();
        // Text, comments and CDATA have no name here; a processing instruction gives its target.
        if (n == null || n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.COMMENT_NODE
                || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            return "";
        }
        String local = n.getLocalName();
        return local != null ? local : n.getNodeName();
    }

    public String getName() {
        Node n = node();
        if (n == null || n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.COMMENT_NODE
                || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            return "";
        }
        return n.getNodeName();
    }

    public String getNamespaceUri() {
        Node n = node();
        String ns = n == null ? null : n.getNamespaceURI();
        return ns == null ? "" : ns;
    }

    /** The text of a text, white space, comment or attribute node; "" otherwise. */
    public String getValue() {
        Node n = node();
        // Elements and end elements give ""; a processing instruction gives its data.
        if (n == null || n.getNodeType() == Node.ELEMENT_NODE) {
            return "";
        }
        String v = n.getNodeValue();
        return v == null ? "" : v;
    }

    public boolean isEmptyElement() {
        Event e = current();
        // Empty means no end event, so <a></a> counts as empty too.
        return e != null && e.type == 1 && e.end < 0 && attribute == null;
    }

    // ---- attributes

    private Element element() {
        Event e = current();
        return e != null && e.node instanceof Element ? (Element) e.node : null;
    }

    public int getAttributeCount() {
        Element el = element();
        // End element events also hold the element, so the type check gives them 0 attributes.
        return el == null || (current().type != 1) ? 0 : el.getAttributes().getLength();
    }

    public boolean moveToAttribute(String name) {
        Element el = element();
        if (el == null || current().type != 1) {
            return false;
        }
        // Tries the qualified name first, then the first attribute with that local name in any
        // namespace.
        Attr a = el.getAttributeNode(name);
        if (a == null) {
            NamedNodeMap map = el.getAttributes();
            for (int i = 0; i < map.getLength(); i++) {
                Node n = map.item(i);
                if (name.equals(n.getLocalName())) {
                    a = (Attr) n;
                    break;
                }
            }
        }
        if (a == null) {
            return false;
        }
        attribute = a;
        return true;
    }

    public String getAttribute(String name) {
        Element el = element();
        // Null rather than "" when the attribute is missing. This also works on an end element,
        // since its event holds the element.
        return el != null && el.hasAttribute(name) ? el.getAttribute(name) : null;
    }

    public String getAttribute(String localName, String namespaceUri) {
        Element el = element();
        if (el == null) {
            return null;
        }
        // An empty namespace means no namespace, which the DOM expects as null.
        String ns = namespaceUri == null || namespaceUri.length() == 0 ? null : namespaceUri;
        return el.hasAttributeNS(ns, localName) ? el.getAttributeNS(ns, localName) : null;
    }

    // ---- content

    /**
     * XmlReader.ReadString: on an element, the text of its content up to the first child element or its
     * end; on text, the text up to the next markup. The reader stays on the node after the text.
     */
    public String readString() {
        attribute = null;
        Event e = current();
        if (e == null) {
            return "";
        }
        if (e.type == 1) {
            // An empty element has no text, so the reader stays on it.
            if (e.end < 0) {
                return "";
            }
            read();
        }
        StringBuilder sb = new StringBuilder();
        // Joins adjacent text, CDATA and white space, and stops at a child element, comment or
        // end. <a>x<![CDATA[y]]>z<b/></a> gives "xyz" and leaves the reader on b.
        while ((e = current()) != null && (e.type == 3 || e.type == 4 || e.type == 13)) {
            sb.append(e.node.getNodeValue());
            read();
        }
        return sb.toString();
    }

    /** The text of the current element; the reader moves past the element. */
    public String readElementContentAsString() {
        // White space, comments and processing instructions before the element are skipped; any
        // other node throws.
        moveToContent();
        Event e = current();
        if (e == null || e.type != 1) {
            throw new com.aspose.email.system.exceptions.XmlException("The ReadElementContentAsString method is not supported on node type " + getNodeType() + ".");
        }
        // Includes the text of descendant elements.
        String text = e.node.getTextContent();
        if (e.end >= 0) {
            position = e.end;
        }
        // Moves off the end event, or off the empty element, onto the following node.
        read();
        return text == null ? "" : text;
    }

    /** The text at the reader (attribute value or text nodes up to the next markup). */
    public String readContentAsString() {
        if (attribute != null) {
            String v = attribute.getValue();
            // read moves from the element's start to its first child, so the reader leaves the
            // attribute for the element's content.
            attribute = null;
            read();
            return v;
        }
        StringBuilder sb = new StringBuilder();
        Event e;
        while ((e = current()) != null && (e.type == 3 || e.type == 4 || e.type == 13)) {
            sb.append(e.node.getNodeValue());
            read();
        }
        return sb.toString();
    }

    public int readContentAsInt() {
        // The text is trimmed before parsing, so " 7 " gives 7. Bad text throws
        // NumberFormatException.
        return Integer.parseInt(readContentAsString().trim());
    }

    public boolean readContentAsBoolean() {
        String s = readContentAsString().trim();
        // Only the four xs:boolean forms are accepted and the test is case-sensitive, so "True"
        // throws.
        if ("true".equals(s) || "1".equals(s)) {
            return true;
        }
        if ("false".equals(s) || "0".equals(s)) {
            return false;
        }
        throw new com.aspose.email.system.exceptions.FormatException("'" + s + "' is not a valid boolean.");
    }

    /** An xs:dateTime value. */
    public com.aspose.email.system.DateTime readContentAsDateTime() {
        String s = readContentAsString().trim();
        // A value with an offset gives an exact instant. One without an offset is read as local
        // time in the JVM's default zone.
        java.time.temporal.TemporalAccessor t = java.time.format.DateTimeFormatter.ISO_DATE_TIME.parseBest(s,
                java.time.OffsetDateTime::from, java.time.LocalDateTime::from);
        java.util.Date date = t instanceof java.time.OffsetDateTime
                ? java.util.Date.from(((java.time.OffsetDateTime) t).toInstant())
                : java.util.Date.from(((java.time.LocalDateTime) t).atZone(java.time.ZoneId.systemDefault()).toInstant());
        return com.aspose.email.system.DateTime.fromJava(date);
    }

    /** The markup of the current node and its content; the reader moves past it. */
    public String readOuterXml() {
        if (attribute != null) {
            // On an attribute the reader does not move.
            return SignedData.serialize(attribute);
        }
        moveToContent();
        Event e = current();
        if (e == null) {
            return "";
        }
        String xml = SignedData.serialize(e.node);
        // The element is serialized before skipping, while it is still current. skip then moves
        // past its end.
        skip();
        return xml;
    }

    /** A reader over the current element and its content; the reader then stands on its end. */
    public XmlNodeReader readSubtree() {
        Event e = current();
        if (e == null || e.type != 1) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("ReadSubtree can be called only if the reader is on an element node.");
        }
        // The range ends just past the end event, or just past an empty element: an element at 4
        // whose end is at 9 gives [4, 10).
        int end = e.end < 0 ? position + 1 : e.end + 1;
        // The subtree reader starts before the element, so its first read lands on it.
        XmlNodeReader sub = new XmlNodeReader(this, position, end);
        // The outer reader moves to the end now. Reading the subtree reader later never moves it.
        if (e.end >= 0) {
            position = e.end;
        }
        return sub;
    }

    public void close() {
        closed = true;
        // Once closed, read always gives false, and isEof is true because position is at the end.
        position = last;
    }

    public void dispose() {
        close();
    }
}
