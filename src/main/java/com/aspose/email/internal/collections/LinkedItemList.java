/*
 * Keeps each value wrapped in a LinkedItemNode inside a java.util.LinkedList. addLast hands back
 * the new node, nodes are removed by position or by value, and iterating yields the values rather
 * than the nodes.
 */
package com.aspose.email.internal.collections;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * A doubly linked list (the .NET LinkedList).
 */
public class LinkedItemList<T> implements Iterable<T> {

    private final LinkedList<LinkedItemNode<T>> nodes = new LinkedList<LinkedItemNode<T>>();

    public LinkedItemNode<T> addLast(T value) {
        LinkedItemNode<T> node = new LinkedItemNode<T>(value);
        nodes.addLast(node);
        return node;
    }

    /** The first node, or null when the list is empty. */
    public LinkedItemNode<T> getFirst() {
        return nodes.isEmpty() ? null : nodes.getFirst();
    }

    public void removeFirst() {
        if (nodes.isEmpty()) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("The LinkedList is empty.");
        }
        nodes.removeFirst();
    }

    /** Removes the first node with the value; false when there is none. */
    public boolean removeItem(T value) {
        Iterator<LinkedItemNode<T>> it = nodes.iterator();
        while (it.hasNext()) {
            // Objects.equals compares with equals and also lets a null argument match a null node
            // value; only the first match from the front is removed.
            if (java.util.Objects.equals(it.next().getValue(), value)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    public int size() {
        return nodes.size();
    }

    public Iterator<T> iterator() {
        final Iterator<LinkedItemNode<T>> it = nodes.iterator();
        // This iterator relies on Iterator's default remove, so the list cannot be changed through
        // it.
        return new Iterator<T>() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public T next() {
                return it.next().getValue();
            }
        };
    }
}
