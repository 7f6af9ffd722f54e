/*
 * Fills a HeaderParser from an XML reader by matching each element's local name against KEYS,
 * whose positions are the constants NAME to PROPERTY. parse reads top-level values until the end
 * element at parentDepth and hands the body element to readBody. readBody reads nested values and
 * hands the properties element to readList, which collects pairs into entries. All three share one
 * XmlNodeReader and advance it, so each consumes nodes its caller then no longer sees. Only
 * element nodes (type 1) are matched, and names that match no case are passed over.
 */
package com.aspose.email;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.xml.XmlNodeReader;
import com.aspose.email.system.collections.generic.Dictionary;

class HeaderParser {
    private String name;
    private String text;
    private String format;
    private String path;
    private String label;
    private String owner;
    private String group;
    private int size;
    private int count;
    /**
     * Filled by readList: one item per property element, keyed by its attribute value with the
     * element text as value.
     */
    private Dictionary<String, String> entries = new Dictionary<String, String>();

    private HeaderParser() {
    }

    static HeaderParser parse(XmlNodeReader reader, int parentDepth) {
        ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));
        HeaderParser header = new HeaderParser();
        // The reader is advanced before anything is checked, so the node current when parse is
        // called is never itself examined.
        do {
            reader.advance();
            // Non-element nodes are skipped; continue in a do-while still evaluates the end
            // condition, so an end tag can finish the loop.
            if (reader.getNodeType() != 1) continue;
            // A name whose position matches none of the cases falls through the switch and is
            // ignored.
            switch (KEYS.indexOf(reader.getLocalName())) {
                case HeaderParser.NAME:
                    header.setName(reader.readElementValue());
                    break;
                case HeaderParser.TEXT:
                    header.setText(reader.readElementValue());
                    break;
                case HeaderParser.FORMAT:
                    header.setFormat(reader.readElementValue());
                    break;
                case HeaderParser.BODY:
                    header.readBody(reader);
                    break;
            }
        }
        while (!reader.isEndElementOf(parentDepth, StringConstants.constantString133));
        return header;
    }

    private void readBody(XmlNodeReader reader) {
        do {
            reader.advance();
            if (reader.getNodeType() != 1) continue;
            switch (KEYS.indexOf(reader.getLocalName())) {
                case HeaderParser.PATH:
                    // A path that raises AsposeArgumentException is replaced by a fixed fallback
                    // instead of ending the parse; owner below is handled the same way.
                    try {
                        setPath(reader.readElementValue());
                    } catch (AsposeArgumentException e) {
                        setPath(ResourceStringDecoder.decode(new byte[]{}));
                    }
                    break;
                case HeaderParser.LABEL:
                    setLabel(reader.readElementValue());
                    break;
                case HeaderParser.SIZE:
                    // readObject's Integer result is unboxed for setSize, so a null result would
                    // throw NullPointerException; the same holds for count.
                    setSize(reader.readObject(Integer.class));
                    break;
                case HeaderParser.COUNT:
                    setCount(reader.readObject(Integer.class));
                    break;
                case HeaderParser.OWNER:
                    try {
                        setOwner(reader.readElementValue());
                    } catch (AsposeArgumentException e) {
                        setOwner(ResourceStringDecoder.decode(new byte[]{}));
                    }
                    break;
                case HeaderParser.GROUP:
                    setGroup(reader.readElementValue());
                    break;
                case HeaderParser.PROPERTIES:
                    readList(reader);
                    break;
            }
        }
        while (!reader.isEndElementOf(0, StringConstants.constantString137));
    }

    private void readList(XmlNodeReader reader) {
        // Depth of the properties element, so the loop stops at its own end tag and not at a
        // nested one.
        int depth = reader.getDepth();
        // The loop runs only when hasNext is false; otherwise readList returns without advancing
        // the reader.
        if (!reader.hasNext()) {
            do {
                reader.advance();
                // Only start elements for which hasNext is false are considered as properties;
                // every other node is stepped over.
                if (!reader.isAtStartElement() || reader.hasNext()) continue;
                switch (KEYS.indexOf(reader.getLocalName())) {
                    case HeaderParser.PROPERTY:
                        entries.addItem(reader.getAttribute(StringConstants.constantString10), reader.readElementValue());
                        break;
                    default:
                        break;
                }
            } while (!reader.isEndElementOf(depth, StringConstants.constantString7));
        }
    }

    final void setName(String name) {
        this.name = name;
    }

    final void setText(String text) {
        this.text = text;
    }

    final void setFormat(String format) {
        this.format = format;
    }

    final void setPath(String path) {
        this.path = path;
    }

    final String getLabel() {
        return this.label;
    }

    final void setLabel(String label) {
        this.label = label;
    }

    final void setOwner(String owner) {
        this.owner = owner;
    }

    final void setGroup(String group) {
        this.group = group;
    }

    final void setSize(int size) {
        this.size = size;
    }

    final void setCount(int count) {
        this.count = count;
    }

    /**
     * Positions in KEYS; each value must match the order of the names passed to the CharsetMap
     * below, or the switches pick the wrong field.
     */
    private static final int NAME = 0;
    private static final int TEXT = 1;
    private static final int FORMAT = 2;
    private static final int BODY = 3;
    private static final int PATH = 4;
    private static final int LABEL = 5;
    private static final int SIZE = 6;
    private static final int COUNT = 7;
    private static final int OWNER = 8;
    private static final int GROUP = 9;
    private static final int PROPERTIES = 10;
    private static final int PROPERTY = 11;

    /**
     * Twelve names in the order of the constants NAME to PROPERTY; indexOf maps an element's local
     * name to its position here.
     */
    private static final CharsetMap KEYS = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}) );
}
