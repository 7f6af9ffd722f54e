/*
 * Wraps a generic list and forwards each operation to it. Replacing and adding go through the
 * protected setItem and the public insertItem, so a subclass that overrides these hooks sees every
 * change made through set_Item and addItem. Removal and clear go straight to the wrapped list
 * without a hook. A list passed to the constructor stays shared with the caller.
 */
package com.aspose.email.system.collections.objectmodel;

import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * The .NET base for custom collections, over a list of items: adding, inserting and replacing go
 * through insertItem and setItem, which subclasses override.
 */
public class Collection<T> implements IGenericList<T>
{
	private final IGenericList<T> items;

	public Collection()
	{
		this.items = new List<T>();
	}

	/** A collection over the given list (not a copy). */
	public Collection(IGenericList<T> list)
	{
		if (list == null)
			throw new ArgumentNullException("list");
		this.items = list;
	}

	protected IGenericList<T> get_Items()
	{
		return items;
	}

	/** The items as a non-generic list (a copy). */
	public IList getIList()
	{
		return new ArrayList(items);
	}

	public int size()
	{
		return items.size();
	}

	public boolean isReadOnly()
	{
		return items.isReadOnly();
	}

	public T get_Item(int index)
	{
		return items.get_Item(index);
	}

	public T get(int index)
	{
		return get_Item(index);
	}

	public void set_Item(int index, T value)
	{
		// The index is checked here, so an out-of-range value fails before an overriding setItem
		// runs.
		if (index < 0 || index >= items.size())
			throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
		setItem(index, value);
	}

	protected void setItem(int index, T item)
	{
		items.set_Item(index, item);
	}

	public void addItem(T item)
	{
		// Appends by inserting at the current size, so a subclass only needs to override
		// insertItem to intercept additions.
		insertItem(items.size(), item);
	}

	public void insertItem(int index, T item)
	{
		items.insertItem(index, item);
	}

	public void removeAt(int index)
	{
		items.removeAt(index);
	}

	public boolean removeItem(T item)
	{
		// Finds the first equal item and removes it through removeAt; returns false when the item
		// is absent.
		int index = items.indexOfItem(item);
		if (index < 0)
			return false;
		removeAt(index);
		return true;
	}

	public void clear()
	{
		items.clear();
	}

	public boolean containsItem(T item)
	{
		return items.containsItem(item);
	}

	public int indexOfItem(T item)
	{
		return items.indexOfItem(item);
	}

	public void copyToTArray(T[] array, int arrayIndex)
	{
		items.copyToTArray(array, arrayIndex);
	}

	public IGenericEnumerator<T> iterator()
	{
		return items.iterator();
	}
}
