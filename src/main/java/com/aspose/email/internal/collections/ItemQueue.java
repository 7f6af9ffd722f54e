package com.aspose.email.internal.collections;

/**
 * A first-in first-out collection; see ItemPool.
 */
public class ItemQueue<T> extends ItemPool<T> {

    public ItemQueue() {
    }

    /**
     * Items are taken in the order the iterable yields them.
     */
    public ItemQueue(Iterable<? extends T> items) {
        super(items);
    }
}
