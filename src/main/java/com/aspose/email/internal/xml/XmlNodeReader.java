package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/**
 * A forward-only XML reader; see XmlReader.
 */
public class XmlNodeReader extends XmlContentReader {

    public XmlNodeReader(com.aspose.email.system.io.Stream stream) {
        super(parse(stream), false, false);
    }

    XmlNodeReader(Node root, boolean ignoreWhitespace, boolean ignoreComments) {
        super(root, ignoreWhitespace, ignoreComments);
    }

    XmlNodeReader(XmlReader outer, int first, int last) {
        super(outer, first, last);
    }
}
