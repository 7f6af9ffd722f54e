package com.aspose.email.internal.xml;

import org.w3c.dom.Node;

/**
 * An attribute of an element (the .NET XmlAttribute); see SignedData.
 */
public class XmlAttribute extends SignedData {

    /**
     * Wraps an attribute node. SignedData.wrap makes NamedValue objects, not this type.
     */
    protected XmlAttribute(Node node) {
        super(node);
    }
}
