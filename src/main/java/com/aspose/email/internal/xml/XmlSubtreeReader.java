package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/**
 * A forward-only XML reader; see XmlReader.
 */
public class XmlSubtreeReader extends XmlNodeReader {

    public XmlSubtreeReader(com.aspose.email.system.io.Stream stream) {
        super(parse(stream), false, false);
    }

    XmlSubtreeReader(Node root, boolean ignoreWhitespace, boolean ignoreComments) {
        super(root, ignoreWhitespace, ignoreComments);
    }

    XmlSubtreeReader(XmlReader outer, int first, int last) {
        super(outer, first, last);
    }
}
