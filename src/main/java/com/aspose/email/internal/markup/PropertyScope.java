/*
 * Holds prefix-to-namespace bindings, which XPath evaluation reads through the NamespaceContext
 * methods and callers reach directly through addNamespace and lookupNamespace.
 */
package com.aspose.email.internal.markup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.xml.XMLConstants;
import javax.xml.namespace.NamespaceContext;

/**
 * Prefixes and the namespaces they stand for in XPath expressions (the .NET XmlNamespaceManager).
 */
public class PropertyScope implements NamespaceContext {

    private final HashMap<String, String> namespaces = new HashMap<String, String>();

    /**
     * Preloads the reserved xml and xmlns bindings and binds the empty default prefix to no
     * namespace.
     */
    public PropertyScope() {
        namespaces.put("xml", XMLConstants.XML_NS_URI);
        namespaces.put("xmlns", XMLConstants.XMLNS_ATTRIBUTE_NS_URI);
        namespaces.put("", "");
    }

    /**
     * Replaces any earlier binding of the prefix, including the preloaded ones.
     */
    public void addNamespace(String prefix, String uri) {
        namespaces.put(prefix, uri);
    }

    /** The namespace of a prefix, or null when the prefix is not known. */
    public String lookupNamespace(String prefix) {
        return namespaces.get(prefix);
    }

    public String getNamespaceURI(String prefix) {
        String uri = namespaces.get(prefix);
        // Unlike lookupNamespace, an unknown prefix such as "foo" gives "" here and not null.
        return uri == null ? XMLConstants.NULL_NS_URI : uri;
    }

    public String getPrefix(String namespaceURI) {
        // HashMap order is not fixed, so when several prefixes share a URI, any one of them may be
        // returned.
        for (java.util.Map.Entry<String, String> e : namespaces.entrySet()) {
            if (e.getValue().equals(namespaceURI)) {
                return e.getKey();
            }
        }
        return null;
    }

    public Iterator<String> getPrefixes(String namespaceURI) {
        ArrayList<String> prefixes = new ArrayList<String>();
        for (java.util.Map.Entry<String, String> e : namespaces.entrySet()) {
            if (e.getValue().equals(namespaceURI)) {
                prefixes.add(e.getKey());
            }
        }
        return prefixes.iterator();
    }
}
