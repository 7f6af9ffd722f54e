package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 * The instant messenger addresses of a contact.
 */
public class InstantMessengerList implements IGenericList<InstantMessengerAddress>
{
	private final List<InstantMessengerAddress> items = new List<InstantMessengerAddress>();

	public final String get_Item(InstantMessengerCategory category)
	{
		for (InstantMessengerAddress adr : this)
		{
			if (InstantMessengerCategory.op_Equality(adr.getCategory(), category) && adr.getPrefered())
			{
				return adr.getAddress();
			}
		}
		return null;
	}

	public final void set_Item(InstantMessengerCategory category, InstantMessengerAddress value)
	{
		value.setCategory(category);
		value.setPrefered(true);
		this.add(value);
	}

	public final void add(InstantMessengerAddress value)
	{
		// A new preferred address takes the preferred flag from others of its category
		if (value.getPrefered())
		{
			for (InstantMessengerAddress adr : items)
			{
				if (InstantMessengerCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.addItem(value);
	}

	public final void insert(int index, InstantMessengerAddress value)
	{
		if (value.getPrefered())
		{
			for (InstantMessengerAddress adr : items)
			{
				if (InstantMessengerCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.insertItem(index, value);
	}

	@Override
	public final InstantMessengerAddress get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, InstantMessengerAddress value)
	{
		if (value.getPrefered())
		{
			for (InstantMessengerAddress adr : items)
			{
				if (InstantMessengerCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.set_Item(index, value);
	}

	public final boolean contains(InstantMessengerAddress value)
	{
		return items.containsItem(value);
	}

	@Override
	public final void clear()
	{
		items.clear();
	}

	public final int indexOf(InstantMessengerAddress value)
	{
		return items.indexOf(value);
	}

	public final boolean remove(InstantMessengerAddress value)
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

	public final void copyTo(InstantMessengerAddress[] array, int index)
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
	public final IGenericEnumerator<InstantMessengerAddress> iterator()
	{
		return items.iterator();
	}

	@Override
	public void addItem(InstantMessengerAddress value)
	{
		add(value);
	}

	@Override
	public boolean removeItem(InstantMessengerAddress value)
	{
		return remove(value);
	}

	@Override
	public void insertItem(int index, InstantMessengerAddress value)
	{
		insert(index, value);
	}

	@Override
	public int indexOfItem(InstantMessengerAddress value)
	{
		return indexOf(value);
	}

	@Override
	public boolean containsItem(InstantMessengerAddress value)
	{
		return contains(value);
	}

	@Override
	public void copyToTArray(InstantMessengerAddress[] array, int index)
	{
		copyTo(array, index);
	}
}
