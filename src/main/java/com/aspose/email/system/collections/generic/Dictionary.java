/*
 * Keyed collection that stores each entry as a KeyValuePair in a LinkedHashMap, so keys enumerate
 * in the order they were first added. Keys pass through wrap, which rejects null and, when an
 * equality comparer is set, wraps them in ComparedKey so the comparer decides hashing and
 * equality. Reading a missing key through get_Item throws, while tryGetValue and containsKey
 * report absence instead.
 */
package com.aspose.email.system.collections.generic;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The .NET keyed collection; enumerates in the order the keys were added.
 */
public class Dictionary<TKey, TValue> implements IGenericDictionary<TKey, TValue>
{
	/**
	 * Values keep the caller's key object, so getKeys and enumeration return unwrapped keys
	 * whatever the map key is.
	 */
	private final Map<Object, KeyValuePair<TKey, TValue>> map;
	private final IGenericEqualityComparer<TKey> comparer;

	public Dictionary()
	{
		this(0, null);
	}

	public Dictionary(int capacity)
	{
		this(capacity, null);
	}

	public Dictionary(IGenericEqualityComparer<TKey> comparer)
	{
		this(0, comparer);
	}

	public Dictionary(int capacity, IGenericEqualityComparer<TKey> comparer)
	{
		if (capacity < 0)
			throw new ArgumentOutOfRangeException("capacity");
		// Sizes the map so the requested count fits under the default 0.75 load factor without
		// rehashing: capacity 100 gives 134 (134 × 0.75 = 100.5), and small counts get at least
		// 16.
		this.map = new LinkedHashMap<Object, KeyValuePair<TKey, TValue>>(Math.max(16, capacity * 4 / 3 + 1));
		this.comparer = comparer;
	}

	public Dictionary(IGenericDictionary<TKey, TValue> dictionary)
	{
		// A null source fails the instanceof test, so this(...) runs with no comparer and the null
		// check then throws; a Dictionary source passes on its comparer.
		this(0, dictionary instanceof Dictionary ? ((Dictionary<TKey, TValue>) dictionary).comparer : null);
		if (dictionary == null)
			throw new ArgumentNullException("dictionary");
		for (KeyValuePair<TKey, TValue> pair : dictionary)
			addItem(pair.getKey(), pair.getValue());
	}

	/** For the sorted kinds: the map that holds the entries, keyed by the keys themselves. */
	protected Dictionary(Map<Object, KeyValuePair<TKey, TValue>> map)
	{
		// Keys are stored unwrapped here, so the supplied map's own ordering and equality decide
		// where entries go.
		this.map = map;
		this.comparer = null;
	}

	private Object wrap(TKey key)
	{
		if (key == null)
			throw new ArgumentNullException("key");
		return comparer == null ? key : new ComparedKey<TKey>(key, comparer);
	}

	public int size()
	{
		return map.size();
	}

	public boolean isReadOnly()
	{
		return false;
	}

	public TValue get_Item(TKey key)
	{
		KeyValuePair<TKey, TValue> pair = map.get(wrap(key));
		if (pair == null)
			throw new ArgumentException("The given key '" + key + "' was not present in the dictionary.");
		return pair.getValue();
	}

	public void set_Item(TKey key, TValue value)
	{
		Object k = wrap(key);
		KeyValuePair<TKey, TValue> old = map.get(k);
		// Replacing keeps the first stored key object, and LinkedHashMap.put keeps the entry's
		// position; only the value changes.
		map.put(k, new KeyValuePair<TKey, TValue>(old == null ? key : old.getKey(), value));
	}

	public void addItem(TKey key, TValue value)
	{
		Object k = wrap(key);
		if (map.containsKey(k))
			throw new ArgumentException("An item with the same key has already been added. Key: " + key);
		map.put(k, new KeyValuePair<TKey, TValue>(key, value));
	}

	public void addItem(KeyValuePair<TKey, TValue> item)
	{
		addItem(item.getKey(), item.getValue());
	}

	public boolean containsKey(TKey key)
	{
		return map.containsKey(wrap(key));
	}

	public boolean containsItem(KeyValuePair<TKey, TValue> item)
	{
		KeyValuePair<TKey, TValue> pair = map.get(wrap(item.getKey()));
		// Both key and value must match; values are compared with Objects.equals, so two nulls
		// count as equal.
		return pair != null && java.util.Objects.equals(pair.getValue(), item.getValue());
	}

	public boolean removeItemByKey(TKey key)
	{
		return map.remove(wrap(key)) != null;
	}

	public boolean removeItem(KeyValuePair<TKey, TValue> item)
	{
		if (!containsItem(item))
			return false;
		return removeItemByKey(item.getKey());
	}

	public boolean tryGetValue(TKey key, Object[] value)
	{
		KeyValuePair<TKey, TValue> pair = map.get(wrap(key));
		// value is an out-parameter: slot 0 receives the value or null, so the array needs at
		// least one slot.
		value[0] = pair == null ? null : pair.getValue();
		return pair != null;
	}

	public void clear()
	{
		map.clear();
	}

	public List<TKey> getKeys()
	{
		// Keys and values are collected into new lists in enumeration order.
		List<TKey> keys = new List<TKey>(map.size());
		for (KeyValuePair<TKey, TValue> pair : map.values())
			keys.add(pair.getKey());
		return keys;
	}

	public List<TValue> getValues()
	{
		List<TValue> values = new List<TValue>(map.size());
		for (KeyValuePair<TKey, TValue> pair : map.values())
			values.add(pair.getValue());
		return values;
	}

	public void copyToTArray(KeyValuePair<TKey, TValue>[] array, int arrayIndex)
	{
		if (array == null)
			throw new ArgumentNullException("array");
		if (arrayIndex < 0 || arrayIndex > array.length)
			throw new ArgumentOutOfRangeException("arrayIndex");
		// The room from arrayIndex must hold every entry: length 5 with index 3 fits two entries
		// but not three. The index may equal the length only when the dictionary is empty.
		if (array.length - arrayIndex < map.size())
			throw new ArgumentException("Destination array is not long enough to copy all the items in the collection.");
		for (KeyValuePair<TKey, TValue> pair : map.values())
			array[arrayIndex++] = pair;
	}

	public IGenericEnumerator<KeyValuePair<TKey, TValue>> iterator()
	{
		return new List.Enumerator<KeyValuePair<TKey, TValue>>(map.values());
	}

	/** A key compared by the dictionary's equality comparer. */
	private static final class ComparedKey<K>
	{
		private final K key;
		private final IGenericEqualityComparer<K> comparer;

		ComparedKey(K key, IGenericEqualityComparer<K> comparer)
		{
			this.key = key;
			this.comparer = comparer;
		}

		@Override
		@SuppressWarnings("unchecked")
		public boolean equals(Object obj)
		{
			return obj instanceof ComparedKey && comparer.equalsT(key, ((ComparedKey<K>) obj).key);
		}

		@Override
		public int hashCode()
		{
			return comparer.hashCodeT(key);
		}
	}
}
