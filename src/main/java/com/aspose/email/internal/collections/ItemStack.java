package com.aspose.email.internal.collections;

/**
 * A last-in first-out collection; see Stack. add pushes, remove pops.
 */
public class ItemStack<T> extends Stack<T> {

    public ItemStack() {
    }

    public ItemStack(Iterable<? extends T> items) {
        super(items);
    }

    public void add(T item) {
        push(item);
    }

    /**
     * Removes the last item added; throws when empty, as pop does.
     */
    public T remove() {
        return pop();
    }
}
