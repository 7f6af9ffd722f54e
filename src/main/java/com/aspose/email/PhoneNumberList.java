package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 * The telephone numbers of a contact; the named accessors read and write the preferred number of a category.
 */
public class PhoneNumberList implements IGenericList<PhoneNumber>
{
	private final List<PhoneNumber> items = new List<PhoneNumber>();

	public final String getAssistant()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getAssistant());
		return item == null ? null : item.getNumber();
	}

	public final void setAssistant(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getAssistant(), item);
	}

	public final String getCallback()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getCallback());
		return item == null ? null : item.getNumber();
	}

	public final void setCallback(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getCallback(), item);
	}

	public final String getCar()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getCar());
		return item == null ? null : item.getNumber();
	}

	public final void setCar(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getCar(), item);
	}

	public final String getCompany()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getCompany());
		return item == null ? null : item.getNumber();
	}

	public final void setCompany(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getCompany(), item);
	}

	public final String getCustom()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getCustom());
		return item == null ? null : item.getNumber();
	}

	public final void setCustom(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getCustom(), item);
	}

	public final String getFax()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getFax());
		return item == null ? null : item.getNumber();
	}

	public final void setFax(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getFax(), item);
	}

	public final String getHome()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getHome());
		return item == null ? null : item.getNumber();
	}

	public final void setHome(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getHome(), item);
	}

	public final String getHomeFax()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getHomeFax());
		return item == null ? null : item.getNumber();
	}

	public final void setHomeFax(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getHomeFax(), item);
	}

	public final String getIsdn()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getIsdn());
		return item == null ? null : item.getNumber();
	}

	public final void setIsdn(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getIsdn(), item);
	}

	public final String getMobile()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getMobile());
		return item == null ? null : item.getNumber();
	}

	public final void setMobile(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getMobile(), item);
	}

	public final String getPager()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getPager());
		return item == null ? null : item.getNumber();
	}

	public final void setPager(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getPager(), item);
	}

	public final String getTelex()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getTelex());
		return item == null ? null : item.getNumber();
	}

	public final void setTelex(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getTelex(), item);
	}

	public final String getTtyTdd()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getTtyTdd());
		return item == null ? null : item.getNumber();
	}

	public final void setTtyTdd(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getTtyTdd(), item);
	}

	public final String getWork()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getWork());
		return item == null ? null : item.getNumber();
	}

	public final void setWork(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getWork(), item);
	}

	public final String getWorkFax()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getWorkFax());
		return item == null ? null : item.getNumber();
	}

	public final void setWorkFax(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		set_Item(PhoneNumberCategory.getWorkFax(), item);
	}

	public final PhoneNumber get_Item(PhoneNumberCategory category)
	{
		for (PhoneNumber adr : this)
		{
			if (PhoneNumberCategory.op_Equality(adr.getCategory(), category) && adr.getPrefered())
			{
				return adr;
			}
		}
		return null;
	}

	public final void set_Item(PhoneNumberCategory category, PhoneNumber value)
	{
		value.setCategory(category);
		value.setPrefered(true);
		this.add(value);
	}

	public final void add(PhoneNumber value)
	{
		// A new preferred address takes the preferred flag from others of its category
		if (value.getPrefered())
		{
			for (PhoneNumber adr : items)
			{
				if (PhoneNumberCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.addItem(value);
	}

	public final void insert(int index, PhoneNumber value)
	{
		if (value.getPrefered())
		{
			for (PhoneNumber adr : items)
			{
				if (PhoneNumberCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.insertItem(index, value);
	}

	@Override
	public final PhoneNumber get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, PhoneNumber value)
	{
		if (value.getPrefered())
		{
			for (PhoneNumber adr : items)
			{
				if (PhoneNumberCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.set_Item(index, value);
	}

	public final boolean contains(PhoneNumber value)
	{
		return items.containsItem(value);
	}

	@Override
	public final void clear()
	{
		items.clear();
	}

	public final int indexOf(PhoneNumber value)
	{
		return items.indexOf(value);
	}

	public final boolean remove(PhoneNumber value)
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

	public final void copyTo(PhoneNumber[] array, int index)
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
	public final IGenericEnumerator<PhoneNumber> iterator()
	{
		return items.iterator();
	}

	@Override
	public void addItem(PhoneNumber value)
	{
		add(value);
	}

	@Override
	public boolean removeItem(PhoneNumber value)
	{
		return remove(value);
	}

	@Override
	public void insertItem(int index, PhoneNumber value)
	{
		insert(index, value);
	}

	@Override
	public int indexOfItem(PhoneNumber value)
	{
		return indexOf(value);
	}

	@Override
	public boolean containsItem(PhoneNumber value)
	{
		return contains(value);
	}

	@Override
	public void copyToTArray(PhoneNumber[] array, int index)
	{
		copyTo(array, index);
	}
}
