package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/**
 * An element of an XML document; see SignedData.
 */
public class ConfigNode extends SignedData {

    /**
     * Wraps an existing DOM node; SignedData.wrap never makes objects of this type.
     */
    protected ConfigNode(Node node) {
        super(node);
    }
}
