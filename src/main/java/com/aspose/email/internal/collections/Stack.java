package com.aspose.email.internal.collections;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A last-in first-out collection (the .NET Stack); iterating goes from the top down.
 */
public class Stack<T> implements Iterable<T> {

    private final ArrayList<T> items = new ArrayList<T>();

    public Stack() {
    }

    /** A stack of the items: the last one ends up on top. */
    public Stack(Iterable<? extends T> items) {
        for (T item : items) {
            push(item);
        }
    }

    public void push(T item) {
        items.add(item);
    }

    public T pop() {
        if (items.isEmpty()) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("Stack empty.");
        }
        // The top is the end of the list, so push and pop shift no elements.
        return items.remove(items.size() - 1);
    }

    public T peek() {
        if (items.isEmpty()) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("Stack empty.");
        }
        // Reads the top without removing it.
        return items.get(items.size() - 1);
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }

    public Iterator<T> iterator() {
        // Iterates over a reversed copy, so pushes during iteration are not seen and do not fail.
        ArrayList<T> topDown = new ArrayList<T>(items);
        java.util.Collections.reverse(topDown);
        return topDown.iterator();
    }
}
