/*
 * A reader over a parsed stream, a DOM root or a slice of another reader. Each constructor hands
 * its arguments to XmlReader and adds nothing.
 */
package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/**
 * A forward-only XML reader; see XmlSubtreeReader.
 */
public class XmlContentReader extends XmlReader {

    public XmlContentReader(com.aspose.email.system.io.Stream stream) {
        super(parse(stream), false, false);
    }

    XmlContentReader(Node root, boolean ignoreWhitespace, boolean ignoreComments) {
        super(root, ignoreWhitespace, ignoreComments);
    }

    XmlContentReader(XmlSubtreeReader outer, int first, int last) {
        super(outer, first, last);
    }
}
