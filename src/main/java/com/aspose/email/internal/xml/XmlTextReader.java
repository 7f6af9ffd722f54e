package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/**
 * A forward-only XML reader; see XmlReader.
 */
public class XmlTextReader extends XmlReader {

    public XmlTextReader(com.aspose.email.system.io.Stream stream) {
        super(parse(stream), false, false);
    }

    XmlTextReader(Node root, boolean ignoreWhitespace, boolean ignoreComments) {
        super(root, ignoreWhitespace, ignoreComments);
    }

    XmlTextReader(XmlReader outer, int first, int last) {
        super(outer, first, last);
    }
}
