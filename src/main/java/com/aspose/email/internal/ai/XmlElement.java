package com.aspose.email.internal.ai;

import org.w3c.dom.Node;

/**
 * An element of an XML document (the .NET XmlElement); see SignedData.
 */
public class XmlElement extends com.aspose.email.internal.xml.ConfigNode {

    /**
     * Public, unlike SignedAttribute, so any code can wrap a DOM node.
     */
    public XmlElement(Node node) {
        super(node);
    }
}
