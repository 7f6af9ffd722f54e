/*
 * Holds one JDK DOM Document and exposes it as the root of the SignedData wrapper tree. Loading
 * parses into a separate DOM and then moves those nodes into the held document, so the document
 * object itself never changes. Factory methods create elements and attributes owned by this
 * document, so appendChild and AttributeCollection.append can attach them without importing.
 */
package com.aspose.email.internal.xml;

import com.aspose.email.internal.ai.XmlElement;
import com.aspose.email.internal.markup.NamedValue;
import com.aspose.email.system.io.Stream;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * An XML document (the .NET XmlDocument) on the JDK DOM. Documents are read namespace-aware, without
 * loading external DTDs or entities.
 */
public class XmlDocument extends XmlElement {

    /**
     * The same Document that the inherited node field wraps; load and loadXml refill it rather
     * than replace it.
     */
    private Document document;

    public XmlDocument() {
        this(builder().newDocument());
    }

    XmlDocument(Document document) {
        super(document);
        this.document = document;
    }

    /**
     * Each call builds a new namespace-aware factory with external DTD and entity loading turned
     * off. A parser that does not know one of these features throws ParserConfigurationException,
     * which is reported as XmlException.
     */
    static DocumentBuilder builder() {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setExpandEntityReferences(false);
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            f.setFeature("http://xml.org/sax/features/external-general-entities", false);
            f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            return f.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            throw new com.aspose.email.system.exceptions.XmlException(e.getMessage());
        }
    }

    private void replace(InputSource source) {
        Document parsed;
        try {
            DocumentBuilder b = builder();
            // A null handler leaves the parser's default error reporting in place; fatal errors
            // still arrive as SAXException.
            b.setErrorHandler(null);
            parsed = b.parse(source);
        } catch (SAXException e) {
            throw new com.aspose.email.system.exceptions.XmlException(e.getMessage());
        } catch (IOException e) {
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
        }
        // Parsing finishes before the old children are removed, so a parse failure leaves the
        // document as it was.
        while (document.getFirstChild() != null) {
            document.removeChild(document.getFirstChild());
        }
        for (org.w3c.dom.Node c = parsed.getFirstChild(); c != null; c = c.getNextSibling()) {
            // Doctype nodes are skipped because the DOM does not support importing a DocumentType.
            if (c.getNodeType() == org.w3c.dom.Node.DOCUMENT_TYPE_NODE) {
                continue;
            }
            document.appendChild(document.importNode(c, true));
        }
    }

    public void load(Stream stream) {
        replace(new InputSource(Stream.toJava(stream, false)));
    }

    public void loadXml(String xml) {
        replace(new InputSource(new StringReader(xml)));
    }

    public XmlElement getDocumentElement() {
        // A document with no root element gives null.
        return (XmlElement) wrap(document.getDocumentElement());
    }

    public XmlElement createElement(String name) {
        // The element has no namespace and a null DOM local name, so SignedData.getLocalName
        // splits the name itself.
        return new XmlElement(document.createElement(name));
    }

    public NamedValue createAttribute(String name) {
        return new NamedValue(document.createAttribute(name));
    }

    /** The &lt;?xml ...?&gt; declaration; the DOM writes it when the document is saved. */
    public SignedData createXmlDeclaration(String version, String encoding, String standalone) {
        // A null or empty standalone leaves the flag unchanged; any value other than "yes" sets it
        // to false.
        if (standalone != null && standalone.length() > 0) {
            document.setXmlStandalone("yes".equals(standalone));
        }
        document.setXmlVersion(version);
        // With version 1.0 and encoding utf-8 the data is version="1.0" encoding="utf-8";
        // standalone is set on the document, not written here.
        return wrap(document.createProcessingInstruction("xml",
                "version=\"" + version + "\"" + (encoding == null || encoding.length() == 0 ? "" : " encoding=\"" + encoding + "\"")));
    }

    public SignedData select(String path) {
        return selectSingleNode(path);
    }

    /** The name table of the document, for an XmlNamespaceManager. */
    public Object getNameTable() {
        // Returns the DOM Document object; XmlNamespaceManager's constructor accepts it without
        // using it.
        return document;
    }
}
