/*
 * Passes its three constructors straight to XmlTextReader; the stream constructor parses the
 * stream first and keeps white space and comments.
 */
package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/**
 * A forward-only XML reader; see XmlSubtreeReader.
 */
public class XmlReader extends XmlTextReader {

    public XmlReader(com.aspose.email.system.io.Stream stream) {
        super(parse(stream), false, false);
    }

    XmlReader(Node root, boolean ignoreWhitespace, boolean ignoreComments) {
        super(root, ignoreWhitespace, ignoreComments);
    }

    XmlReader(XmlSubtreeReader outer, int first, int last) {
        super(outer, first, last);
    }
}
