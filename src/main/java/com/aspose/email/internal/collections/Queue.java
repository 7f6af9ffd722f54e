package com.aspose.email.internal.collections;

/**
 * A first-in first-out collection; see ItemPool.
 */
public class Queue<T> extends ItemPool<T> {

    public Queue() {
    }

    /**
     * Items are taken in the order the iterable yields them, as in ItemQueue.
     */
    public Queue(Iterable<? extends T> items) {
        super(items);
    }
}
