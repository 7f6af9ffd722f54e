package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 * The web addresses of a contact; the named accessors read and write the preferred address of a category.
 */
public class UrlList implements IGenericList<Url>
{
	private final List<Url> items = new List<Url>();

	public final String getBusinessHomePage()
	{
		Url item = get_Item(UrlCategory.getWork());
		return item == null ? null : item.getHref();
	}

	public final void setBusinessHomePage(String value)
	{
		Url item = new Url();
		item.setHref(value);
		set_Item(UrlCategory.getWork(), item);
	}

	public final String getFtp()
	{
		Url item = get_Item(UrlCategory.getFtp());
		return item == null ? null : item.getHref();
	}

	public final void setFtp(String value)
	{
		Url item = new Url();
		item.setHref(value);
		set_Item(UrlCategory.getFtp(), item);
	}

	public final String getHomePage()
	{
		Url item = get_Item(UrlCategory.getHomePage());
		return item == null ? null : item.getHref();
	}

	public final void setHomePage(String value)
	{
		Url item = new Url();
		item.setHref(value);
		set_Item(UrlCategory.getHomePage(), item);
	}

	public final String getProfile()
	{
		Url item = get_Item(UrlCategory.getProfile());
		return item == null ? null : item.getHref();
	}

	public final void setProfile(String value)
	{
		Url item = new Url();
		item.setHref(value);
		set_Item(UrlCategory.getProfile(), item);
	}

	public final Url get_Item(UrlCategory category)
	{
		for (Url adr : this)
		{
			if (UrlCategory.op_Equality(adr.getCategory(), category) && adr.getPrefered())
			{
				return adr;
			}
		}
		return null;
	}

	public final void set_Item(UrlCategory category, Url value)
	{
		value.setCategory(category);
		value.setPrefered(true);
		this.add(value);
	}

	public final void add(Url value)
	{
		// A new preferred address takes the preferred flag from others of its category
		if (value.getPrefered())
		{
			for (Url adr : items)
			{
				if (UrlCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.addItem(value);
	}

	public final void insert(int index, Url value)
	{
		if (value.getPrefered())
		{
			for (Url adr : items)
			{
				if (UrlCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.insertItem(index, value);
	}

	@Override
	public final Url get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, Url value)
	{
		if (value.getPrefered())
		{
			for (Url adr : items)
			{
				if (UrlCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.set_Item(index, value);
	}

	public final boolean contains(Url value)
	{
		return items.containsItem(value);
	}

	@Override
	public final void clear()
	{
		items.clear();
	}

	public final int indexOf(Url value)
	{
		return items.indexOf(value);
	}

	public final boolean remove(Url value)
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

	public final void copyTo(Url[] array, int index)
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
	public final IGenericEnumerator<Url> iterator()
	{
		return items.iterator();
	}

	@Override
	public void addItem(Url value)
	{
		add(value);
	}

	@Override
	public boolean removeItem(Url value)
	{
		return remove(value);
	}

	@Override
	public void insertItem(int index, Url value)
	{
		insert(index, value);
	}

	@Override
	public int indexOfItem(Url value)
	{
		return indexOf(value);
	}

	@Override
	public boolean containsItem(Url value)
	{
		return contains(value);
	}

	@Override
	public void copyToTArray(Url[] array, int index)
	{
		copyTo(array, index);
	}
}
