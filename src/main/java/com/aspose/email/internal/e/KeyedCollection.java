package com.aspose.email.internal.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A list whose items are also found by a key taken from each item (the .NET KeyedCollection).
 */
public abstract class KeyedCollection<K, V> implements Iterable<V> {

    private final ArrayList<V> items = new ArrayList<V>();
    /**
     * items keeps every item in insertion order; byKey holds only the items whose key is non-null.
     */
    private final HashMap<K, V> byKey = new HashMap<K, V>();

    protected abstract K getKeyForItem(V item);

    public void addItem(V item) {
        K key = getKeyForItem(item);
        if (key != null) {
            // A duplicate key is rejected before anything is stored, so the list and the map stay
            // in step.
            if (byKey.containsKey(key)) {
                throw new com.aspose.email.system.exceptions.ArgumentException("An item with the same key has already been added.");
            }
            byKey.put(key, item);
        }
        items.add(item);
    }

    /** The item of the key; an error when there is none. */
    public V get_Item(K key) {
        V item = byKey.get(key);
        // The second check tells a stored null item apart from a missing key.
        if (item == null && !byKey.containsKey(key)) {
            throw new com.aspose.email.system.exceptions.ArgumentException("The given key was not present in the dictionary.");
        }
        return item;
    }

    public boolean contains(K key) {
        return byKey.containsKey(key);
    }

    public int size() {
        return items.size();
    }

    public Iterator<V> iterator() {
        return items.iterator();
    }
}
