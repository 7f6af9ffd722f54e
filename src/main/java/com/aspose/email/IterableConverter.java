package com.aspose.email;

import java.util.ArrayList;

/**
 Turns an array of any element type (objects or primitives) into an Iterable over its elements, boxed.
 */
final class IterableConverter
{
	private IterableConverter()
	{
	}

	/**
	 * Primitive elements are boxed and copied into a new list, so later changes to the array are
	 * not seen. A non-array argument makes getLength throw IllegalArgumentException.
	 */
	static Iterable toIterable(Object array)
	{
		int length = java.lang.reflect.Array.getLength(array);
		ArrayList<Object> items = new ArrayList<Object>(length);
		for (int i = 0; i < length; i++)
		{
			items.add(java.lang.reflect.Array.get(array, i));
		}
		return items;
	}
}
