package com.aspose.email.system.collections.generic;

import java.util.Comparator;
import java.util.TreeMap;

/**
 * A Dictionary kept sorted by key (natural order, or the given comparer).
 */
public class SortedList<TKey, TValue> extends Dictionary<TKey, TValue>
{
	public SortedList()
	{
		// Natural order: keys must be Comparable to each other.
		super(new TreeMap<Object, KeyValuePair<TKey, TValue>>());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SortedList(Comparator<? super TKey> comparer)
	{
		// The raw cast lets a comparer over TKey order a map whose keys are typed Object.
		super(new TreeMap<Object, KeyValuePair<TKey, TValue>>((Comparator) comparer));
	}
}
