package com.aspose.email.system.collections;

import java.util.Comparator;

/**
 * The .NET non-generic sorted list: keys kept in the comparer's order.
 */
public class SortedList extends com.aspose.email.system.collections.generic.SortedList<Object, Object>
{
	public SortedList()
	{
		super();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SortedList(Comparator comparer)
	{
		super(comparer);
	}
}
