/*
 * Maps keys to values over a LinkedHashMap, so enumeration follows first insertion. Every key
 * passes through wrap, which rejects null and, when a comparer was given, boxes the key in Key so
 * hashing and equality go through that comparer. Each entry keeps the caller's original key beside
 * its value, and toJava hands back that original key.
 */
package com.aspose.email.system.collections;

import com.aspose.email.system.collections.generic.IGenericEqualityComparer;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The .NET non-generic hash table: reading a missing key gives null. Keys are compared by the
 * given equality comparer, else by equals/hashCode.
 */
public class Hashtable
{
	/**
	 * Keyed by the wrapped key; each value is a two-slot array holding the original key and the
	 * stored value.
	 */
	private final Map<Object, Object[]> map = new LinkedHashMap<Object, Object[]>();
	private final IGenericEqualityComparer<Object> comparer;

	public Hashtable()
	{
		this(null);
	}

	public Hashtable(IGenericEqualityComparer<Object> comparer)
	{
		this.comparer = comparer;
	}

	private Object wrap(Object key)
	{
		if (key == null)
			throw new ArgumentNullException("key");
		// The comparer is fixed at construction, so all keys in one table are wrapped alike and
		// Key.equals only meets other Key objects.
		return comparer == null ? key : new Key(key, comparer);
	}

	/** A key compared by the table's equality comparer. */
	private static final class Key
	{
		private final Object key;
		private final IGenericEqualityComparer<Object> comparer;

		Key(Object key, IGenericEqualityComparer<Object> comparer)
		{
			this.key = key;
			this.comparer = comparer;
		}

		@Override
		public boolean equals(Object obj)
		{
			return obj instanceof Key && comparer.equalsT(key, ((Key) obj).key);
		}

		@Override
		public int hashCode()
		{
			return comparer.hashCodeT(key);
		}
	}

	/** The value stored under key, or null. */
	public Object get_Item(Object key)
	{
		// A stored null value and a missing key both read as null; containsKey tells them apart.
		Object[] entry = map.get(wrap(key));
		return entry == null ? null : entry[1];
	}

	public void set_Item(Object key, Object value)
	{
		Object k = wrap(key);
		Object[] entry = map.get(k);
		// Updating an existing key changes the value in place, so the entry keeps its position and
		// its first key object.
		if (entry != null)
			entry[1] = value;
		else
			map.put(k, new Object[] { key, value });
	}

	public void addItem(Object key, Object value)
	{
		Object k = wrap(key);
		if (map.containsKey(k))
			throw new ArgumentException("Item has already been added. Key in dictionary: '" + key + "'  Key being added: '" + key + "'");
		map.put(k, new Object[] { key, value });
	}

	public boolean containsKey(Object key)
	{
		return map.containsKey(wrap(key));
	}

	public boolean contains(Object key)
	{
		return containsKey(key);
	}

	public void removeItem(Object key)
	{
		// Removing a key that is not present does nothing.
		map.remove(wrap(key));
	}

	public int size()
	{
		return map.size();
	}

	public void clear()
	{
		map.clear();
	}

	public Object getSyncRoot()
	{
		return this;
	}

	/** The entries in a java.util.Map (a copy, in the same order). */
	public static Map<Object, Object> toJava(Hashtable table)
	{
		if (table == null)
			return null;
		Map<Object, Object> result = new LinkedHashMap<Object, Object>();
		for (Object[] entry : table.map.values())
			result.put(entry[0], entry[1]);
		return result;
	}
}
