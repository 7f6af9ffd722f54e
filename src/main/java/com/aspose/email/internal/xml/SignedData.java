/*
 * Wraps a JDK DOM node in a .NET-style node API. Each method works on the held DOM node and
 * returns any node it finds through wrap, so every call gives a fresh wrapper object. Equality and
 * hashing go by DOM node identity, so two wrappers of one node compare equal. Lists come back as
 * NodeList objects built at call time, so later changes to the tree do not show in them. XPath
 * queries run against the held node, with an optional PropertyScope resolving prefixes.
 */
package com.aspose.email.internal.xml;

import com.aspose.email.internal.ai.XmlElement;
import com.aspose.email.internal.markup.NamedValue;
import com.aspose.email.internal.markup.PropertyScope;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/**
 * A node of an XML document (the .NET XmlNode) on the JDK DOM. Elements are XmlElement objects,
 * attributes NamedValue objects and documents XmlDocument objects, so a node can be held under any of
 * the names the library uses for it.
 */
public class SignedData {

    /** The .NET XmlNodeType values. */
    public static final int ELEMENT = 1;
    public static final int ATTRIBUTE = 2;
    public static final int TEXT = 3;
    public static final int CDATA = 4;
    public static final int PROCESSING_INSTRUCTION = 7;
    public static final int COMMENT = 8;
    public static final int DOCUMENT = 9;
    public static final int XML_DECLARATION = 17;

    /**
     * The wrapped DOM node, fixed for the wrapper's life. It is package-visible so appendChild,
     * removeChild and AttributeCollection can reach the DOM node behind another wrapper.
     */
    final Node node;

    protected SignedData(Node node) {
        this.node = node;
    }

    /** The node object of a DOM node (null for null). */
    public static SignedData wrap(Node node) {
        if (node == null) {
            return null;
        }
        // Only element, attribute and document nodes get subclasses; text, comments, CDATA and
        // processing instructions stay plain SignedData.
        switch (node.getNodeType()) {
            case Node.ELEMENT_NODE:
                return new XmlElement(node);
            case Node.ATTRIBUTE_NODE:
                return new NamedValue(node);
            case Node.DOCUMENT_NODE:
                return new XmlDocument((Document) node);
            default:
                return new SignedData(node);
        }
    }

    // ---- identity and text

    public int getNodeType() {
        // Maps DOM node types to the .NET numbers; types with no mapping, such as entity
        // references or doctypes, give 0.
        switch (node.getNodeType()) {
            case Node.ELEMENT_NODE:
                return ELEMENT;
            case Node.ATTRIBUTE_NODE:
                return ATTRIBUTE;
            case Node.TEXT_NODE:
                return TEXT;
            case Node.CDATA_SECTION_NODE:
                return CDATA;
            case Node.PROCESSING_INSTRUCTION_NODE:
                // A processing instruction whose target is xml counts as a declaration, which
                // matches the node XmlDocument.createXmlDeclaration creates.
                return "xml".equals(node.getNodeName()) ? XML_DECLARATION : PROCESSING_INSTRUCTION;
            case Node.COMMENT_NODE:
                return COMMENT;
            case Node.DOCUMENT_NODE:
                return DOCUMENT;
            default:
                return 0;
        }
    }

    public String getName() {
        switch (node.getNodeType()) {
            case Node.TEXT_NODE:
                return "#text";
            case Node.DOCUMENT_NODE:
                return "#document";
            default:
                return node.getNodeName();
        }
    }

    public String getLocalName() {
        // Nodes made without a namespace, for example by XmlDocument.createElement, have a null
        // DOM local name. For those the part after the first colon is used: "a:b" gives "b" and
        // "b" stays "b".
        String local = node.getLocalName();
        if (local != null) {
            return local;
        }
        String name = getName();
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    public String getNamespaceURI() {
        String ns = node.getNamespaceURI();
        // A node with no namespace gives "" instead of null.
        return ns == null ? "" : ns;
    }

    public String getPrefix() {
        String prefix = node.getPrefix();
        // An unprefixed node gives "" instead of null.
        return prefix == null ? "" : prefix;
    }

    /** The value of an attribute, text or comment; null for elements and documents. */
    public String getValue() {
        // The DOM defines node values for attributes, text, comments, CDATA and processing
        // instructions.
        return node.getNodeValue();
    }

    public void setValue(String value) {
        // On elements and documents, the DOM gives setting the node value no effect.
        node.setNodeValue(value);
    }

    /**
     * The value of an attribute of this element with the name, else the text of its child element
     * with the name, else "".
     */
    public String getValue(String name) {
        // Only elements are searched, and the attribute wins over a child element of the same
        // name: <a x="1"><x>2</x></a> with "x" gives "1". An attribute that is present but empty
        // gives "" without a look at the children.
        if (node instanceof Element) {
            Element e = (Element) node;
            if (e.hasAttribute(name)) {
                return e.getAttribute(name);
            }
            SignedData child = findChild(name);
            if (child != null) {
                return child.getInnerText();
            }
        }
        return "";
    }

    public String getInnerText() {
        // The DOM gives documents null text content, so a document yields "" here.
        String text = node.getTextContent();
        return text == null ? "" : text;
    }

    public String getText() {
        return getInnerText();
    }

    public String getOuterXml() {
        return serialize(node);
    }

    public String getInnerXml() {
        StringBuilder sb = new StringBuilder();
        // Each child is serialized on its own and the pieces are joined, so the node's own tags
        // are left out.
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            sb.append(serialize(c));
        }
        return sb.toString();
    }

    static String serialize(Node n) {
        // An attribute comes out as name="value" and text as escaped characters. Every other node
        // goes through an identity Transformer with the XML declaration left off.
        if (n.getNodeType() == Node.ATTRIBUTE_NODE) {
            return n.getNodeName() + "=\"" + escape(n.getNodeValue()) + "\"";
        }
        if (n.getNodeType() == Node.TEXT_NODE) {
            return escape(n.getNodeValue());
        }
        try {
            // A new factory and transformer are made on each call, and a transform failure becomes
            // XmlException.
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            java.io.StringWriter out = new java.io.StringWriter();
            t.transform(new DOMSource(n), new StreamResult(out));
            return out.toString();
        } catch (TransformerException e) {
            throw new com.aspose.email.system.exceptions.XmlException(e.getMessage());
        }
    }

    static String escape(String s) {
        if (s == null) {
            return "";
        }
        // & is replaced first so the entities added after it are not escaped again: a<b&"c"
        // becomes a&lt;b&amp;&quot;c&quot;. Apostrophes are left as they are.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- tree

    /** The element (or document) holding this node, or null. */
    public XmlElement getParentNode() {
        // An attribute has no DOM parent, so its owner element is used instead. The cast expects
        // an element or document parent, which wrap turns into XmlElement or XmlDocument; no
        // parent gives null.
        return (XmlElement) wrap(node.getNodeType() == Node.ATTRIBUTE_NODE ? ((Attr) node).getOwnerElement() : node.getParentNode());
    }

    public SignedData getFirstChild() {
        return wrap(node.getFirstChild());
    }

    public SignedData getLastChild() {
        return wrap(node.getLastChild());
    }

    public SignedData getNextSibling() {
        return wrap(node.getNextSibling());
    }

    public boolean hasChildNodes() {
        return node.hasChildNodes();
    }

    public NodeList getChildNodes() {
        ArrayList<SignedData> list = new ArrayList<SignedData>();
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            list.add(wrap(c));
        }
        return new NodeList(list);
    }

    /** The child elements. */
    public NodeList getChildren() {
        ArrayList<SignedData> list = new ArrayList<SignedData>();
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            // Text, comments and other non-element children are left out.
            if (c.getNodeType() == Node.ELEMENT_NODE) {
                list.add(wrap(c));
            }
        }
        return new NodeList(list);
    }

    /** The child elements with the name. */
    public NodeList getChildren(String name) {
        ArrayList<SignedData> list = new ArrayList<SignedData>();
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            // The full qualified name must match, prefix included, so "x:item" does not match
            // "item".
            if (c.getNodeType() == Node.ELEMENT_NODE && c.getNodeName().equals(name)) {
                list.add(wrap(c));
            }
        }
        return new NodeList(list);
    }

    /** The descendant elements with the name ("*" for all), in document order. */
    public NodeList getElementsByTagName(String name) {
        ArrayList<SignedData> list = new ArrayList<SignedData>();
        // Only documents and elements can search their descendants; on any other node the list is
        // empty.
        org.w3c.dom.NodeList found = node.getNodeType() == Node.DOCUMENT_NODE
                ? ((Document) node).getElementsByTagName(name)
                : (node instanceof Element ? ((Element) node).getElementsByTagName(name) : null);
        if (found != null) {
            for (int i = 0; i < found.getLength(); i++) {
                list.add(wrap(found.item(i)));
            }
        }
        return new NodeList(list);
    }

    /** The first child element with the name (the .NET node["name"]), or null. */
    public XmlElement findChild(String name) {
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            // Matching is on the qualified name, as in getChildren(String); the first match in
            // child order wins.
            if (c.getNodeType() == Node.ELEMENT_NODE && c.getNodeName().equals(name)) {
                return (XmlElement) wrap(c);
            }
        }
        return null;
    }

    /** The first child element with the local name in the default namespace of the scope, or null. */
    public XmlElement findChild(String name, PropertyScope scope) {
        // The default namespace is the one the scope maps to the empty prefix. When that is null
        // or empty, a child in any namespace matches on its local name.
        String ns = scope.lookupNamespace("");
        for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) {
            // A child without a DOM local name is matched by its whole node name.
            if (c.getNodeType() == Node.ELEMENT_NODE && name.equals(c.getLocalName() != null ? c.getLocalName() : c.getNodeName())
                    && (ns == null || ns.length() == 0 || ns.equals(c.getNamespaceURI()))) {
                return (XmlElement) wrap(c);
            }
        }
        // When no direct child matches, the name is evaluated as an XPath path from this node with
        // the scope's prefixes, and only an element result is returned.
        return selectSingleNode(name, scope) instanceof XmlElement ? (XmlElement) selectSingleNode(name, scope) : null;
    }

    public XmlElement getElement(String name) {
        return findChild(name);
    }

    @SuppressWarnings("unchecked")
    public <T extends SignedData> T appendChild(T child) {
        Node c = child.node;
        // A document owns its own children; every other node adds children to its owner document.
        Document owner = node.getNodeType() == Node.DOCUMENT_NODE ? (Document) node : node.getOwnerDocument();
        // A node from another document is deep-copied into this one and the copy appended. The
        // returned wrapper then differs from the argument, so callers must keep the return value.
        if (c.getOwnerDocument() != owner && c.getNodeType() != Node.DOCUMENT_NODE) {
            c = owner.importNode(c, true);
            node.appendChild(c);
            return (T) wrap(c);
        }
        node.appendChild(c);
        return child;
    }

    public SignedData removeChild(SignedData child) {
        // The DOM throws if the given node is not a child of this node.
        node.removeChild(child.node);
        return child;
    }

    // ---- attributes

    public AttributeCollection getAttributes() {
        // Non-element nodes give null, not an empty collection.
        return node instanceof Element ? new AttributeCollection((Element) node) : null;
    }

    public AttributeCollection getNamedValues() {
        return getAttributes();
    }

    public String getAttribute(String name) {
        // A missing attribute gives "" under the DOM's rule, as does any non-element node.
        return node instanceof Element ? ((Element) node).getAttribute(name) : "";
    }

    // ---- XPath

    private static XPath xpath(PropertyScope scope) {
        // A new XPath object is made for each query; the scope, when given, resolves the prefixes
        // in the path.
        XPath x = XPathFactory.newInstance().newXPath();
        if (scope != null) {
            x.setNamespaceContext(scope);
        }
        return x;
    }

    public SignedData selectSingleNode(String path) {
        return selectSingleNode(path, null);
    }

    public SignedData selectSingleNode(String path, PropertyScope scope) {
        try {
            // Only the first match in document order is wrapped; no match gives null.
            return wrap((Node) xpath(scope).evaluate(path, node, XPathConstants.NODE));
        } catch (XPathExpressionException e) {
            // Any compile or evaluation error becomes XmlException naming the path.
            throw new com.aspose.email.system.exceptions.XmlException("'" + path + "' has an invalid token.");
        }
    }

    public SignedData selectNode(String path) {
        return selectSingleNode(path, null);
    }

    public NodeList selectNodes(String path) {
        return selectNodes(path, null);
    }

    public NodeList selectNodes(String path, PropertyScope scope) {
        try {
            org.w3c.dom.NodeList found = (org.w3c.dom.NodeList) xpath(scope).evaluate(path, node, XPathConstants.NODESET);
            ArrayList<SignedData> list = new ArrayList<SignedData>();
            for (int i = 0; i < found.getLength(); i++) {
                list.add(wrap(found.item(i)));
            }
            return new NodeList(list);
        } catch (XPathExpressionException e) {
            throw new com.aspose.email.system.exceptions.XmlException("'" + path + "' has an invalid token.");
        }
    }

    public boolean equals(Object obj) {
        // Equal when both wrap the same DOM node object, whatever their wrapper class.
        return obj instanceof SignedData && ((SignedData) obj).node == node;
    }

    public int hashCode() {
        // Uses the identity hash of the DOM node, so it agrees with equals.
        return System.identityHashCode(node);
    }

    public String toString() {
        return getName();
    }

    /** The attributes of an element (the .NET XmlAttributeCollection); iterating gives NamedValue objects. */
    @SuppressWarnings("rawtypes")
    public static final class AttributeCollection implements Iterable {

        /**
         * Only the element is held; counts and lookups read its attribute map on each call, so
         * they see attributes added or removed since.
         */
        private final Element element;

        AttributeCollection(Element element) {
            this.element = element;
        }

        public NamedValue getNamedItem(String name) {
            // getAttributeNode matches the qualified name; a missing attribute comes through wrap
            // as null.
            return (NamedValue) wrap(element.getAttributeNode(name));
        }

        public NamedValue getItem(String name) {
            return getNamedItem(name);
        }

        public NamedValue get(String name) {
            return getNamedItem(name);
        }

        public NamedValue getByName(String name) {
            return getNamedItem(name);
        }

        public NamedValue item(int index) {
            // NamedNodeMap.item gives null for an out-of-range index, which wrap passes on.
            return (NamedValue) wrap(element.getAttributes().item(index));
        }

        public NamedValue get_Item(int index) {
            return item(index);
        }

        public int getCount() {
            return element.getAttributes().getLength();
        }

        public int size() {
            return getCount();
        }

        /** Adds the attribute to the element (replacing one of the same name) and returns it. */
        @SuppressWarnings("unchecked")
        public <T extends SignedData> T append(T attribute) {
            // The argument must wrap an attribute node, or the cast throws ClassCastException.
            Attr a = (Attr) attribute.node;
            // An attribute from another document is copied into this one and set on the element,
            // and the copy is returned in place of the argument.
            if (a.getOwnerDocument() != element.getOwnerDocument()) {
                a = (Attr) element.getOwnerDocument().importNode(a, true);
                element.setAttributeNodeNS(a);
                return (T) wrap(a);
            }
            element.setAttributeNodeNS(a);
            return attribute;
        }

        public Iterator iterator() {
            // Iteration copies the attributes into a list first, so adding or removing attributes
            // during the loop does not disturb it.
            NamedNodeMap map = element.getAttributes();
            ArrayList<SignedData> list = new ArrayList<SignedData>();
            for (int i = 0; i < map.getLength(); i++) {
                list.add(wrap(map.item(i)));
            }
            return list.iterator();
        }
    }
}
