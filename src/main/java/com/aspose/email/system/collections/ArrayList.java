/*
 * Non-generic object list built on the generic List, adding conversion to a typed array and the
 * synchronization members. The collection constructor rejects null and copies items in enumeration
 * order.
 */
package com.aspose.email.system.collections;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * The .NET non-generic list of objects.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ArrayList extends List implements IList
{
	public ArrayList()
	{
		super();
	}

	public ArrayList(int capacity)
	{
		super(capacity);
	}

	public ArrayList(Iterable<?> collection)
	{
		super();
		if (collection == null)
			throw new ArgumentNullException("c");
		for (Object item : collection)
			super.add(item);
	}

	/** The elements in a new array of elementType (primitive element types unboxed). */
	public Object toArray(Class<?> elementType)
	{
		if (elementType == null)
			throw new ArgumentNullException("type");
		// Array.set unboxes for primitive element types, so an Integer list can fill an int[]. An
		// element it cannot store, such as null for a primitive type, makes it throw
		// IllegalArgumentException.
		Object result = java.lang.reflect.Array.newInstance(elementType, size());
		for (int i = 0; i < size(); i++)
			java.lang.reflect.Array.set(result, i, super.get(i));
		return result;
	}

	public Object getSyncRoot()
	{
		return this;
	}

	public boolean isSynchronized()
	{
		return false;
	}
}
