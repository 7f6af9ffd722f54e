package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/**
 * A forward-only XML reader; see XmlReader.
 */
public class XmlContentReader extends XmlTextReader {

    public XmlContentReader(com.aspose.email.system.io.Stream stream) {
        super(parse(stream), false, false);
    }

    XmlContentReader(Node root, boolean ignoreWhitespace, boolean ignoreComments) {
        super(root, ignoreWhitespace, ignoreComments);
    }

    XmlContentReader(XmlReader outer, int first, int last) {
        super(outer, first, last);
    }
}
