package com.aspose.email.internal.collections;

/**
 * A node of a LinkedItemList.
 */
public class LinkedItemNode<T> {

    private final T value;

    /**
     * Made only inside this package, as LinkedItemList.addLast does. The value cannot change.
     */
    LinkedItemNode(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
