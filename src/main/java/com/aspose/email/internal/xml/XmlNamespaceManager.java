package com.aspose.email.internal.xml;

/**
 * Prefixes and namespaces for XPath; see PropertyScope. The name table argument is not needed on the JDK.
 */
public class XmlNamespaceManager extends com.aspose.email.internal.markup.PropertyScope {

    /**
     * The argument is ignored; prefixes come from PropertyScope.
     */
    public XmlNamespaceManager(Object nameTable) {
    }
}
