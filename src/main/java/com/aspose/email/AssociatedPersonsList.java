package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 * The persons associated with a contact; the named accessors read and write the preferred person of a category.
 */
public class AssociatedPersonsList implements IGenericList<AssociatedPerson>
{
	private final List<AssociatedPerson> items = new List<AssociatedPerson>();

	public final String getAssistant()
	{
		AssociatedPerson item = get_Item(AssociatedPersonCategory.getAssistant());
		return item == null ? null : item.getName();
	}

	public final void setAssistant(String value)
	{
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		set_Item(AssociatedPersonCategory.getAssistant(), item);
	}

	public final String getManager()
	{
		AssociatedPerson item = get_Item(AssociatedPersonCategory.getManager());
		return item == null ? null : item.getName();
	}

	public final void setManager(String value)
	{
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		set_Item(AssociatedPersonCategory.getManager(), item);
	}

	public final String getReferredBy()
	{
		AssociatedPerson item = get_Item(AssociatedPersonCategory.getReferredBy());
		return item == null ? null : item.getName();
	}

	public final void setReferredBy(String value)
	{
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		set_Item(AssociatedPersonCategory.getReferredBy(), item);
	}

	public final String getSpouse()
	{
		AssociatedPerson item = get_Item(AssociatedPersonCategory.getSpouse());
		return item == null ? null : item.getName();
	}

	public final void setSpouse(String value)
	{
		AssociatedPerson item = new AssociatedPerson();
		item.setName(value);
		set_Item(AssociatedPersonCategory.getSpouse(), item);
	}

	public final AssociatedPerson get_Item(AssociatedPersonCategory category)
	{
		for (AssociatedPerson adr : this)
		{
			if (AssociatedPersonCategory.op_Equality(adr.getCategory(), category) && adr.getPrefered())
			{
				return adr;
			}
		}
		return null;
	}

	public final void set_Item(AssociatedPersonCategory category, AssociatedPerson value)
	{
		value.setCategory(category);
		value.setPrefered(true);
		this.add(value);
	}

	public final void add(AssociatedPerson value)
	{
		// A new preferred address takes the preferred flag from others of its category
		if (value.getPrefered())
		{
			for (AssociatedPerson adr : items)
			{
				if (AssociatedPersonCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.addItem(value);
	}

	public final void insert(int index, AssociatedPerson value)
	{
		if (value.getPrefered())
		{
			for (AssociatedPerson adr : items)
			{
				if (AssociatedPersonCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.insertItem(index, value);
	}

	@Override
	public final AssociatedPerson get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, AssociatedPerson value)
	{
		if (value.getPrefered())
		{
			for (AssociatedPerson adr : items)
			{
				if (AssociatedPersonCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.set_Item(index, value);
	}

	public final boolean contains(AssociatedPerson value)
	{
		return items.containsItem(value);
	}

	@Override
	public final void clear()
	{
		items.clear();
	}

	public final int indexOf(AssociatedPerson value)
	{
		return items.indexOf(value);
	}

	public final boolean remove(AssociatedPerson value)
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

	public final void copyTo(AssociatedPerson[] array, int index)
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
	public final IGenericEnumerator<AssociatedPerson> iterator()
	{
		return items.iterator();
	}

	@Override
	public void addItem(AssociatedPerson value)
	{
		add(value);
	}

	@Override
	public boolean removeItem(AssociatedPerson value)
	{
		return remove(value);
	}

	@Override
	public void insertItem(int index, AssociatedPerson value)
	{
		insert(index, value);
	}

	@Override
	public int indexOfItem(AssociatedPerson value)
	{
		return indexOf(value);
	}

	@Override
	public boolean containsItem(AssociatedPerson value)
	{
		return contains(value);
	}

	@Override
	public void copyToTArray(AssociatedPerson[] array, int index)
	{
		copyTo(array, index);
	}
}
