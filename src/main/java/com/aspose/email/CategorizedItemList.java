/*
 * Keeps items that each carry a category and a preferred flag; subclasses say how to read and set
 * both and when two categories match. Every add, insert or replace by index first passes the new
 * item through takePreferred, so when it arrives preferred, the items already stored in its
 * category lose their flag. The IGenericList methods forward to the named ones, so both paths keep
 * this rule.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 * The list logic shared by the contact lists of categorized items (phone numbers, web addresses, associated
 * persons, messenger addresses): one item of each category is the preferred one.
 */
abstract class CategorizedItemList<T, C> implements IGenericList<T>
{
	private final List<T> items = new List<T>();

	abstract C getCategory(T item);

	abstract void setCategory(T item, C category);

	abstract boolean getPrefered(T item);

	abstract void setPrefered(T item, boolean value);

	abstract boolean sameCategory(C x, C y);

	// The preferred item of the category, or null
	final T getPreferred(C category)
	{
		for (T adr : this)
		{
			if (sameCategory(getCategory(adr), category) && getPrefered(adr))
			{
				return adr;
			}
		}
		return null;
	}

	/**
	 * This does not replace an item: it tags the value with the category, marks it preferred and
	 * appends it, so the old preferred item of that category stays in the list with its flag
	 * cleared.
	 */
	public final void set_Item(C category, T value)
	{
		setCategory(value, category);
		setPrefered(value, true);
		this.add(value);
	}

	// A new preferred item takes the preferred flag from others of its category
	private void takePreferred(T value)
	{
		if (getPrefered(value))
		{
			for (T adr : items)
			{
				if (sameCategory(getCategory(adr), getCategory(value)))
				{
					setPrefered(adr, false);
				}
			}
		}
	}

	public final void add(T value)
	{
		takePreferred(value);
		items.addItem(value);
	}

	public final void insert(int index, T value)
	{
		takePreferred(value);
		items.insertItem(index, value);
	}

	@Override
	public final T get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, T value)
	{
		takePreferred(value);
		items.set_Item(index, value);
	}

	public final boolean contains(T value)
	{
		return items.containsItem(value);
	}

	@Override
	public final void clear()
	{
		items.clear();
	}

	public final int indexOf(T value)
	{
		return items.indexOf(value);
	}

	public final boolean remove(T value)
	{
		return items.removeItem(value);
	}

	@Override
	public final void removeAt(int index)
	{
		items.removeAt(index);
	}

	@Override
	public final boolean isReadOnly()
	{
		return items.isReadOnly();
	}

	public final void copyTo(T[] array, int index)
	{
		items.copyToTArray(array, index);
	}

	@Override
	public final int size()
	{
		return items.size();
	}

	private final Object syncRoot = new Object();

	public final Object getSyncRoot()
	{
		return syncRoot;
	}

	@Override
	public final IGenericEnumerator<T> iterator()
	{
		return items.iterator();
	}

	@Override
	public void addItem(T value)
	{
		add(value);
	}

	@Override
	public boolean removeItem(T value)
	{
		return remove(value);
	}

	@Override
	public void insertItem(int index, T value)
	{
		insert(index, value);
	}

	@Override
	public int indexOfItem(T value)
	{
		return indexOf(value);
	}

	@Override
	public boolean containsItem(T value)
	{
		return contains(value);
	}

	@Override
	public void copyToTArray(T[] array, int index)
	{
		copyTo(array, index);
	}
}
