package com.aspose.email.internal.collections;

import java.util.LinkedList;
import java.util.Iterator;

/**
 * A first-in first-out collection (the .NET Queue).
 */
public class ItemPool<T> implements Iterable<T> {

    private final LinkedList<T> items = new LinkedList<T>();

    public ItemPool() {
    }

    public ItemPool(Iterable<? extends T> items) {
        for (T item : items) {
            put(item);
        }
    }

    public void put(T item) {
        // Adds at the back, and take removes from the front, which gives first-in first-out order.
        items.addLast(item);
    }

    /** The item at the front, taken off. */
    public T take() {
        if (items.isEmpty()) {
            // Throws instead of returning null, so null items can still be stored and told apart.
            throw new com.aspose.email.system.exceptions.InvalidOperationException("Queue empty.");
        }
        return items.removeFirst();
    }

    public T next() {
        return take();
    }

    /** The item at the front, taken off, made unique by "_" and a new id (for boundary pools). */
    public String nextWithSuffix() {
        // For example, a front item "b" gives "b_" followed by the new id. The item is removed
        // either way.
        return take() + "_" + com.aspose.email.internal.core.PropertySetId.newId();
    }

    public int size() {
        return items.size();
    }

    public Iterator<T> iterator() {
        return items.iterator();
    }
}
