package com.aspose.email.internal.markup;

import org.w3c.dom.Node;

/**
 * An attribute of an element: every attribute object is a NamedValue; see SignedData.
 */
public class NamedValue extends AttributeNode {

    /**
     * The public way to wrap a DOM attribute node.
     */
    public NamedValue(Node node) {
        super(node);
    }
}
