/*
 * Builds XML text in an in-memory buffer and sends it to the stream or TextWriter only on flush or
 * close. Each start element pushes a Frame onto a stack of open elements and leaves its start tag
 * unterminated, so attributes can be appended until content, a child or the end element closes it
 * with '>' or ' />'. Frames record the namespace prefixes they declare, searched innermost-first
 * to avoid redeclaring a binding, and whether the element holds child elements or text, which
 * decides where indentation line breaks go. Close ends every open element and flushes, and does so
 * once only.
 */
package com.aspose.email.internal.xml;

import com.aspose.email.internal.io.TextWriter;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.io.Stream;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Writes XML text to a stream (in an encoding, UTF-8 by default) or to a TextWriter (the .NET
 * XmlWriter/XmlTextWriter). Formatting 1 (Indented) puts each element on its own line, indented by
 * two spaces a level.
 */
public class XmlWriter extends com.aspose.email.internal.ai.SchemaSink implements IDisposable {

    /**
     * Set only by the stream constructor; it is null when writing to a TextWriter, and flush picks
     * its target by testing textWriter.
     */
    private final Stream stream;
    private final TextEncoding encoding;
    private final TextWriter textWriter;
    /**
     * Text produced since the last flush; every write method appends here, and only flush empties
     * it.
     */
    private final StringBuilder pending = new StringBuilder();
    /**
     * Stack of open elements, innermost last; its size is the current depth used for indentation
     * and for generated attribute prefixes.
     */
    private final ArrayList<Frame> open = new ArrayList<Frame>();
    /**
     * True after a start tag's name and attributes are written but before its '>', which is the
     * only time attributes may be added.
     */
    private boolean startTagOpen;
    private boolean indented;
    /**
     * Set by close so that later close, dispose or finish calls write nothing more.
     */
    private boolean closed;

    /** An open element: its name, the namespaces it declares, whether it holds elements or text. */
    private static final class Frame {
        final String name;
        /**
         * Prefix-to-URI bindings declared on this element; the empty prefix stands for the default
         * namespace.
         */
        final HashMap<String, String> namespaces = new HashMap<String, String>();
        /**
         * Once hasText is set, later child tags and the end tag get no line break, so indentation
         * never inserts whitespace into mixed content.
         */
        boolean hasElements;
        boolean hasText;

        Frame(String name) {
            this.name = name;
        }
    }

    public XmlWriter(Stream stream, TextEncoding encoding) {
        if (stream == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("w");
        }
        this.stream = stream;
        // A null encoding falls back to TextEncoding.getInstance(); a null stream is rejected here
        // instead of failing later in flush.
        this.encoding = encoding == null ? TextEncoding.getInstance() : encoding;
        this.textWriter = null;
    }

    public XmlWriter(TextWriter writer) {
        this.stream = null;
        // Here the encoding only names the encoding in the XML declaration, since flush hands the
        // writer strings, not bytes.
        this.encoding = TextEncoding.getUnicode();
        this.textWriter = writer;
    }

    public static ServiceXmlWriter create(Stream stream) {
        return new ServiceXmlWriter(stream, TextEncoding.getInstance());
    }

    /** Formatting: 0 none, 1 indented. */
    public void setFormatting(int formatting) {
        // Any value other than 1 turns indentation off; the change affects only tags written
        // afterwards.
        indented = formatting == 1;
    }

    // ---- helpers

    private void closeStartTag() {
        // Called before any content, child or end tag, so a start tag holding attributes is
        // terminated exactly once.
        if (startTagOpen) {
            pending.append('>');
            startTagOpen = false;
        }
    }

    private void newLine(int depth) {
        // Adds a line break plus two spaces per level only when indenting, and skips it at the
        // very start of output so the document does not begin with a blank line; for example depth
        // 2 gives a line separator followed by four spaces.
        if (indented && (pending.length() > 0 || depth > 0 || wroteAnything)) {
            pending.append(System.lineSeparator());
            for (int i = 0; i < depth; i++) {
                pending.append("  ");
            }
        }
    }

    /**
     * Set by the declaration and by start tags; it keeps line breaks working after flush has
     * emptied the buffer.
     */
    private boolean wroteAnything;

    private String lookupNamespace(String prefix) {
        // Searches from the innermost open element outwards, so a nearer declaration shadows an
        // outer one.
        for (int i = open.size() - 1; i >= 0; i--) {
            String ns = open.get(i).namespaces.get(prefix);
            if (ns != null) {
                return ns;
            }
        }
        // An unbound empty prefix maps to the empty URI, so an element in no namespace never
        // writes xmlns=""; an unbound named prefix gives null.
        return prefix.length() == 0 ? "" : null;
    }

    static String escapeText(String s) {
        // Only &, < and > are replaced; quotes pass through here, and escapeAttribute adds them.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&':
                    sb.append("&amp;");
                    break;
                case '<':
                    sb.append("&lt;");
                    break;
                case '>':
                    sb.append("&gt;");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    static String escapeAttribute(String s) {
        // Runs after escapeText, so & is replaced first and the entities added here are not
        // escaped again; CR, LF and tab become character references so XML attribute-value
        // normalization keeps them.
        return escapeText(s).replace("\"", "&quot;").replace("\r", "&#xD;").replace("\n", "&#xA;").replace("\t", "&#x9;");
    }

    // ---- document

    public void writeStartDocument() {
        // The declaration is only appended to the buffer, so it has to be written before any
        // element to come first.
        pending.append("<?xml version=\"1.0\" encoding=\"").append(encoding.getWebName()).append("\"?>");
        wroteAnything = true;
    }

    /** Closes every open element. */
    public void writeEndDocument() {
        // Each call pops one frame, so the loop ends when the stack is empty; with no open element
        // nothing is written.
        while (!open.isEmpty()) {
            writeEndElement();
        }
    }

    // ---- elements

    public void writeStartElement(String localName) {
        writeStartElement(null, localName, null);
    }

    public void writeStartElement(String localName, String namespaceUri) {
        writeStartElement(null, localName, namespaceUri);
    }

    public void writeStartElement(String prefix, String localName, String namespaceUri) {
        // Terminates the parent's start tag first, then marks the parent as holding elements so
        // that its end tag goes on its own line.
        closeStartTag();
        if (!open.isEmpty()) {
            open.get(open.size() - 1).hasElements = true;
        }
        // A child of an element that already holds text gets no line break, which keeps mixed
        // content intact; a root-level element breaks at depth 0 unless it is the first output.
        if (!open.isEmpty() && !open.get(open.size() - 1).hasText) {
            newLine(open.size());
        } else if (open.isEmpty()) {
            newLine(0);
        }
        // With no prefix given, a prefix already bound to the URI in an open element is reused,
        // otherwise the default namespace; the break leaves only the inner map, so a match in an
        // outer element replaces one found in an inner element.
        if (prefix == null && namespaceUri != null && namespaceUri.length() > 0) {
            // the prefix already bound to the namespace, else the default namespace
            prefix = "";
            for (int i = open.size() - 1; i >= 0; i--) {
                for (java.util.Map.Entry<String, String> e : open.get(i).namespaces.entrySet()) {
                    if (e.getValue().equals(namespaceUri)) {
                        prefix = e.getKey();
                        break;
                    }
                }
            }
        }
        // A null or empty prefix gives the bare local name; the full name is kept in the frame for
        // the end tag.
        String name = prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName;
        Frame frame = new Frame(name);
        pending.append('<').append(name);
        if (namespaceUri != null) {
            String p = prefix == null ? "" : prefix;
            // The xmlns attribute is written only when the prefix is not already bound to this
            // URI; the frame is pushed afterwards, so the lookup sees ancestors only.
            if (!namespaceUri.equals(lookupNamespace(p))) {
                frame.namespaces.put(p, namespaceUri);
                pending.append(p.length() == 0 ? " xmlns" : " xmlns:" + p).append("=\"").append(escapeAttribute(namespaceUri)).append('"');
            }
        }
        open.add(frame);
        // Left open so attributes can follow; the next content, child or end call closes it.
        startTagOpen = true;
        wroteAnything = true;
    }

    /** Starts the element of a keyword (its attributes and content follow). */
    public void writeKeyword(String name) {
        writeStartElement(name);
    }

    public void writeEndElement() {
        // Ending with no element open throws instead of writing a stray end tag.
        if (open.isEmpty()) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("There was no XML start tag open.");
        }
        Frame frame = open.remove(open.size() - 1);
        // If nothing was written inside, the start tag is still open and becomes self-closing,
        // e.g. <a /> rather than <a></a>.
        if (startTagOpen) {
            pending.append(" />");
            startTagOpen = false;
            return;
        }
        // Only element-only content puts the end tag on its own line at the parent's depth; for
        // example, with one element left open after the pop, a line break and two spaces come
        // before the end tag.
        if (frame.hasElements && !frame.hasText) {
            newLine(open.size());
        }
        pending.append("</").append(frame.name).append('>');
    }

    public void writeElementString(String localName, String value) {
        writeStartElement(localName);
        // A null value gives a self-closing <name />, because no text closes the start tag; an
        // empty string gives <name></name>.
        if (value != null) {
            writeString(value);
        }
        writeEndElement();
    }

    /** An element named prefix:localName (the prefix declared by an enclosing element) holding the text. */
    public void writeElementString(String prefix, String localName, String value) {
        // The qualified name goes through the one-argument overload with no URI, so no xmlns is
        // written and the prefix must already be declared in scope.
        writeStartElement(prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName);
        if (value != null) {
            writeString(value);
        }
        writeEndElement();
    }

    // ---- attributes

    public void writeAttributeString(String name, String value) {
        // Attributes are accepted only while the start tag is open, that is right after a start
        // element and before any content or child.
        if (!startTagOpen) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("Token StartAttribute in state Content would result in an invalid XML document.");
        }
        // A null value writes an empty attribute.
        pending.append(' ').append(name).append("=\"").append(escapeAttribute(value == null ? "" : value)).append('"');
        // Namespace declarations written as plain attributes are also recorded on the current
        // element, so later lookups reuse the binding.
        if (name.equals("xmlns")) {
            open.get(open.size() - 1).namespaces.put("", value);
        } else if (name.startsWith("xmlns:")) {
            open.get(open.size() - 1).namespaces.put(name.substring(6), value);
        }
    }

    public void writeAttribute(String name, String value) {
        writeAttributeString(name, value);
    }

    public void writeAttributeString(String prefix, String localName, String namespaceUri, String value) {
        String p = prefix;
        // A namespaced attribute with no prefix gets one generated from the depth, e.g. p2 with
        // two open elements, because an unprefixed attribute is in no namespace.
        if (namespaceUri != null && namespaceUri.length() > 0 && (p == null || p.length() == 0)) {
            p = "p" + open.size();
        }
        // Declares the prefix first unless it is already bound to this URI or is xmlns itself,
        // then writes the qualified attribute.
        if (p != null && p.length() > 0 && namespaceUri != null && !namespaceUri.equals(lookupNamespace(p))
                && !"xmlns".equals(p)) {
            writeAttributeString("xmlns:" + p, namespaceUri);
        }
        writeAttributeString(p == null || p.length() == 0 ? localName : p + ":" + localName, value);
    }

    // ---- content

    public void writeString(String text) {
        // Closes the start tag and marks the element as holding text, which turns off indentation
        // for its later children and end tag; null text writes nothing but still has these
        // effects.
        closeStartTag();
        if (!open.isEmpty()) {
            open.get(open.size() - 1).hasText = true;
        }
        pending.append(escapeText(text == null ? "" : text));
    }

    /**
     * Appended unescaped, so data must already be well-formed XML; for indentation it counts as
     * text.
     */
    public void writeRaw(String data) {
        closeStartTag();
        if (!open.isEmpty()) {
            open.get(open.size() - 1).hasText = true;
        }
        pending.append(data);
    }

    /** Copies the node the reader stands on (and its content); the reader moves past it. */
    public void writeNode(XmlSubtreeReader reader, boolean defaultAttributes) {
        // The reader's outer XML goes through writeRaw, so it is inserted unescaped and counts as
        // text of the current element.
        writeRaw(reader.readOuterXml());
    }

    // ---- output

    public void flush() {
        // The whole buffer goes out in one call, as a string to the TextWriter or as encoded bytes
        // to the stream; the target is flushed even when the buffer is empty.
        if (pending.length() > 0) {
            String text = pending.toString();
            pending.setLength(0);
            if (textWriter != null) {
                textWriter.write(text);
            } else {
                byte[] bytes = encoding.getBytes(text);
                stream.write(bytes, 0, bytes.length);
            }
        }
        if (textWriter != null) {
            textWriter.flush();
        } else {
            stream.flush();
        }
    }

    /** Closes the open elements and writes everything out; the stream or writer stays open. */
    public void close() {
        // closed is set only after writeEndDocument and flush return, so if either throws, close
        // can be called again.
        if (closed) {
            return;
        }
        writeEndDocument();
        flush();
        closed = true;
    }

    public void dispose() {
        // Same as close.
        close();
    }

    public void finish() {
        // Same as close.
        close();
    }
}
