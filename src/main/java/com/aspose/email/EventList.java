/*
 * Keeps a contact's events in one backing list and gives access both by index and by category. A
 * category lookup scans in order and returns the first event whose category matches; the birthday
 * and anniversary accessors all use it. The IGenericList methods such as addItem and removeItem
 * forward to the public add, remove and similar methods, so both routes end in the same list.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 * The events (birthday, anniversary, others) of a contact. The birthday is the primary date, the
 * anniversary the secondary one.
 */
public class EventList implements IGenericList<CustomerEvent>
{
	private final List<CustomerEvent> items = new List<CustomerEvent>();

	public final DateTime getBirthday()
	{
		// getBirthday returns null when there is no birthday event, while getBirthdayDateTime
		// returns DateTime.MinValue; the anniversary pair differs in the same way.
		CustomerEvent item = get_Item(EventCategory.getBirthday());
		return item == null ? null : item.getDateTime();
	}

	public final DateTime getBirthdayDateTime()
	{
		CustomerEvent item = get_Item(EventCategory.getBirthday());
		return item == null ? DateTime.MinValue : item.getDateTime();
	}

	public final DateTime getAnniversary()
	{
		CustomerEvent item = get_Item(EventCategory.getAnniversary());
		return item == null ? null : item.getDateTime();
	}

	public final DateTime getAnniversaryDateTime()
	{
		CustomerEvent item = get_Item(EventCategory.getAnniversary());
		return item == null ? DateTime.MinValue : item.getDateTime();
	}

	public final void setPrimaryDate(DateTime value)
	{
		setDate(EventCategory.getBirthday(), value);
	}

	public final void setSecondaryDate(DateTime value)
	{
		setDate(EventCategory.getAnniversary(), value);
	}

	// Replaces the event of the category, or removes it when value is null
	private void setDate(EventCategory category, DateTime value)
	{
		// Removes only the first event of the category. The replacement is appended at the end
		// instead of taking the old position, so the indexes of later events shift down by one.
		CustomerEvent old = get_Item(category);
		if (old != null)
		{
			items.removeItem(old);
		}
		if (value != null)
		{
			CustomerEvent item = new CustomerEvent();
			item.setDateTime(value.Clone());
			set_Item(category, item);
		}
	}

	public final CustomerEvent get_Item(EventCategory category)
	{
		// Scans in the order of the backing list and returns null when no event matches.
		for (CustomerEvent adr : this)
		{
			if (EventCategory.op_Equality(adr.getCategory(), category))
			{
				return adr;
			}
		}
		return null;
	}

	public final void set_Item(EventCategory category, CustomerEvent value)
	{
		// Overwrites the event's category and appends the event. An existing event of that
		// category stays in the list, and get_Item keeps returning the earlier one.
		value.setCategory(category);
		this.add(value);
	}

	public final void add(CustomerEvent value)
	{
		// A new preferred address takes the preferred flag from others of its category
		items.addItem(value);
	}

	public final void insert(int index, CustomerEvent value)
	{
		items.insertItem(index, value);
	}

	@Override
	public final CustomerEvent get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, CustomerEvent value)
	{
		items.set_Item(index, value);
	}

	public final boolean contains(CustomerEvent value)
	{
		return items.containsItem(value);
	}

	@Override
	public final void clear()
	{
		items.clear();
	}

	public final int indexOf(CustomerEvent value)
	{
		return items.indexOf(value);
	}

	public final boolean remove(CustomerEvent value)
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

	public final void copyTo(CustomerEvent[] array, int index)
	{
		items.copyToTArray(array, index);
	}

	@Override
	public final int size()
	{
		return items.size();
	}

	/**
	 * Created once per list; getSyncRoot returns the same object on every call.
	 */
	private final Object syncRoot = new Object();

	public final Object getSyncRoot()
	{
		return syncRoot;
	}

	@Override
	public final IGenericEnumerator<CustomerEvent> iterator()
	{
		return items.iterator();
	}

	@Override
	public void addItem(CustomerEvent value)
	{
		// Forwards to add, so anything add does also applies to items added through the interface.
		add(value);
	}

	@Override
	public boolean removeItem(CustomerEvent value)
	{
		return remove(value);
	}

	@Override
	public void insertItem(int index, CustomerEvent value)
	{
		insert(index, value);
	}

	@Override
	public int indexOfItem(CustomerEvent value)
	{
		return indexOf(value);
	}

	@Override
	public boolean containsItem(CustomerEvent value)
	{
		return contains(value);
	}

	@Override
	public void copyToTArray(CustomerEvent[] array, int index)
	{
		copyTo(array, index);
	}
}
