package com.aspose.email.internal.markup;

import org.w3c.dom.Node;

/**
 * An attribute of an element; see SignedData.
 */
public class AttributeNode extends com.aspose.email.internal.ai.SignedAttribute {

    /**
     * Protected, so outside this package attribute objects come through subclasses such as
     * NamedValue.
     */
    protected AttributeNode(Node node) {
        super(node);
    }
}
