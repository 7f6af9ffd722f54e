package com.aspose.email.internal.ai;

import org.w3c.dom.Node;

/**
 * An attribute of an element; see SignedData.
 */
public class SignedAttribute extends com.aspose.email.internal.xml.XmlAttribute {

    /**
     * Protected: only subclasses or this package can create one from a DOM node.
     */
    protected SignedAttribute(Node node) {
        super(node);
    }
}
