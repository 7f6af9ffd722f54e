/*
 * Forward-only XML reader that adds nothing to XmlSubtreeReader: its three constructors pass a
 * parsed stream, a DOM node with its two skip flags, or an outer reader with a first–last range
 * straight to the base class.
 */
package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/**
 * A forward-only XML reader; see XmlSubtreeReader.
 */
public class XmlTextReader extends XmlSubtreeReader {

    public XmlTextReader(com.aspose.email.system.io.Stream stream) {
        // The stream is parsed before the base constructor runs, and whitespace and comments are
        // kept because both flags are false.
        super(parse(stream), false, false);
    }

    XmlTextReader(Node root, boolean ignoreWhitespace, boolean ignoreComments) {
        super(root, ignoreWhitespace, ignoreComments);
    }

    XmlTextReader(XmlSubtreeReader outer, int first, int last) {
        super(outer, first, last);
    }
}
