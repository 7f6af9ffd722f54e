package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

/**
 * A collection of key/value pairs that provide fast lookups to stored values
 * by key and also provide preservation of the most recently used entries.
 * 
 * @param <K> Specifies the type of the keys in this collection.
 * @param <V> Specifies the type of the values in this collection.
 */
class BoolCache<K, V> {

  /**
   * An entity for maintaining the actual key to value mappings.
   */
  private Dictionary<K, V> map;

  /**
   * An object used to keep the ordering of the keys of this cache.
   */
  private final com.aspose.email.internal.collections.LinkedItemList<K> keyOrder =
      new com.aspose.email.internal.collections.LinkedItemList<K>();

  /**
   * A ceiling on the permitted number of entries in this collection.
   */
  private int capacity;

  /**
   * Initializes a new instance of the BoolCache class with a capacity of 10.
   */
  public BoolCache() {
    this(10);
    this.map = new Dictionary<K, V>(this.capacity);
    this.capacity = 10;
  }

  /**
   * Initializes a new instance of the BoolCache class with indicated
   * value of capacity which is number of key/value pairs contained in this
   * dictionary.
   * 
   * @param maxItemNumber the maximum number of entries.
   */

  public BoolCache(int maxItemNumber) {
    this.map = new Dictionary<K, V>(maxItemNumber);
    this.capacity = maxItemNumber;
  }

  public final void put(K key, V value) {
    evictIfFull();
    keyOrder.addLast(key);
    this.map.set_Item((K) key, value);
  }

  /**
   * Removes the oldest entry from internal map.
   */
  private void evictIfFull() {
    if (this.map.size() == this.capacity) {
      com.aspose.email.internal.collections.LinkedItemNode toRemove = this.keyOrder.getFirst();
      this.map.removeItemByKey((K) toRemove.getValue());
      this.keyOrder.removeFirst();
    }
  }

  /**
   * Removes the item with the given key from internal map.
   * 
   * @param key item key.
   */
  public final void remove(K key) {
    if (this.map.removeItemByKey(key)) {
      this.keyOrder.removeItem((K) key);
    }
  }

  public final V get(K key) {
    V item = null;
    V[] out = (V[]) new Object[] { item };
    boolean result = this.map.tryGetValue(key, out);
    item = out[0];

    if (result) {
      this.keyOrder.removeItem((K) key);
      this.keyOrder.addLast(key);
    }

    return item;
  }
}
