/*
 * Wraps a list of node objects, such as those SignedData's tree and XPath methods build, and gives
 * index access under several names plus iteration over the same list.
 */
package com.aspose.email.internal.xml;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An ordered list of nodes (the .NET XmlNodeList); iterating gives the nodes.
 */
@SuppressWarnings("rawtypes")
public class NodeList implements Iterable {

    private final ArrayList<SignedData> nodes;

    NodeList(ArrayList<SignedData> nodes) {
        // The given list is stored, not copied.
        this.nodes = nodes;
    }

    public int getCount() {
        return nodes.size();
    }

    public int size() {
        return nodes.size();
    }

    public SignedData item(int index) {
        // A negative index, or one at or past the count, gives null instead of an exception; for
        // example, index 3 of a 3-node list is null.
        return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
    }

    public SignedData get_Item(int index) {
        return item(index);
    }

    public SignedData get(int index) {
        return item(index);
    }

    public Iterator iterator() {
        return nodes.iterator();
    }
}
