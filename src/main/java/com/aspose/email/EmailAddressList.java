/*
 * Wraps a list of email addresses and moves the preferred mark on every write path. Whenever a
 * preferred address is added, inserted or set, every other address of the same category loses its
 * flag. The per-category getters and get_Item(category) return the first preferred match in list
 * order, or null. The setters stamp the category and the flag onto the passed address before
 * adding it.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

public class EmailAddressList implements IGenericList<EmailAddress>
{
	private final List<EmailAddress> items = new List<EmailAddress>();
	/**
	 * Skips Work addresses whose flag a later preferred one cleared: after setWork(A) then
	 * setWork(B), A is no longer preferred and this returns B.
	 */
	public final EmailAddress getWork()
	{
		for (EmailAddress adr : this)
		{
			if (EmailAddressCategory.op_Equality(adr.getCategory(), EmailAddressCategory.getWork()) && adr.getPrefered())
			{
				return adr;
			}
		}
		return null;
	}

	/**
	 * Mutates the caller's address, overwriting any category it had, before add clears the flag on
	 * the other Work entries.
	 */
	public final void setWork(EmailAddress value)
	{
		ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[]{
		}));

		value.setCategory(EmailAddressCategory.getWork());
		value.setPrefered(true);
		this.add(value);
	}

	public final EmailAddress getHome()
	{
		for (EmailAddress adr : this)
		{
			if (EmailAddressCategory.op_Equality(adr.getCategory(), EmailAddressCategory.getHome()) && adr.getPrefered())
			{
				return adr;
			}
		}
		return null;
	}

	/**
	 * Unlike setWork there is no null check, so value must not be null; the same holds for the
	 * other category setters below.
	 */
	public final void setHome(EmailAddress value)
	{
		value.setCategory(EmailAddressCategory.getHome());
		value.setPrefered(true);
		this.add(value);
	}

	public final EmailAddress getEmail1()
	{
		for (EmailAddress adr : this)
		{
			if (EmailAddressCategory.op_Equality(adr.getCategory(), EmailAddressCategory.getEmail1()) && adr.getPrefered())
			{
				return adr;
			}
		}
		return null;
	}

	public final void setEmail1(EmailAddress value)
	{
		value.setCategory(EmailAddressCategory.getEmail1());
		value.setPrefered(true);
		this.add(value);
	}

	public final EmailAddress getEmail2()
	{
		for (EmailAddress adr : this)
		{
			if (EmailAddressCategory.op_Equality(adr.getCategory(), EmailAddressCategory.getEmail2()) && adr.getPrefered())
			{
				return adr;
			}
		}
		return null;
	}

	public final void setEmail2(EmailAddress value)
	{
		value.setCategory(EmailAddressCategory.getEmail2());
		value.setPrefered(true);
		this.add(value);
	}

	public final EmailAddress getEmail3()
	{
		for (EmailAddress adr : this)
		{
			if (EmailAddressCategory.op_Equality(adr.getCategory(), EmailAddressCategory.getEmail3()) && adr.getPrefered())
			{
				return adr;
			}
		}
		return null;
	}

	public final void setEmail3(EmailAddress value)
	{
		value.setCategory(EmailAddressCategory.getEmail3());
		value.setPrefered(true);
		this.add(value);
	}

	/**
	 * A null category matches only addresses whose category is also null.
	 */
	public final EmailAddress get_Item(EmailAddressCategory category)
	{
		for (EmailAddress adr : this)
		{
			if (EmailAddressCategory.op_Equality(adr.getCategory(), category) && adr.getPrefered())
			{
				return adr;
			}
		}
		return null;
	}

	public final void set_Item(EmailAddressCategory category, EmailAddress value)
	{
		value.setCategory(category);
		value.setPrefered(true);
		this.add(value);
	}

	public final void add(EmailAddress value)
	{
		// A new preferred address takes the preferred flag from others of its category
		if (value.getPrefered())
		{
			for (EmailAddress adr : items)
			{
				// Skipping value itself matters when it is already in the list, so it keeps the
				// flag it was just given.
				if (adr != value && EmailAddressCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		// An address already held keeps its place
		for (EmailAddress adr : items)
		{
			// Checked by identity, not equals, so a distinct but equal address is appended as a
			// second entry.
			if (adr == value)
			{
				return;
			}
		}
		items.addItem(value);
	}

	/**
	 * Same preferred handling as add but without the duplicate check, so inserting an instance
	 * already present stores it twice.
	 */
	public final void insert(int index, EmailAddress value)
	{
		if (value.getPrefered())
		{
			for (EmailAddress adr : items)
			{
				if (adr != value && EmailAddressCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.insertItem(index, value);
	}

	@Override
	public final EmailAddress get_Item(int index)
	{
		return items.get_Item(index);
	}

	@Override
	public final void set_Item(int index, EmailAddress value)
	{
		// Flags are cleared before the slot is replaced, so the address being overwritten also
		// loses its flag if it shares the category.
		if (value.getPrefered())
		{
			for (EmailAddress adr : items)
			{
				if (adr != value && EmailAddressCategory.op_Equality(adr.getCategory(), value.getCategory()))
				{
					adr.setPrefered(false);
				}
			}
		}
		items.set_Item(index, value);
	}

	public final boolean contains(EmailAddress value)
	{
		return items.containsItem(value);
	}

	@Override
	public final void clear()
	{
		items.clear();
	}

	public final int indexOf(EmailAddress value)
	{
		return items.indexOf(value);
	}

	/**
	 * Removing the preferred address promotes none, so the matching getter then returns null.
	 */
	public final boolean remove(EmailAddress value)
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

	public final void copyTo(EmailAddress[] array, int index)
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
	public final IGenericEnumerator<EmailAddress> iterator()
	{
		return items.iterator();
	}

	/**
	 * These interface methods delegate to the named ones, so callers using IGenericList get the
	 * same preferred-flag handling.
	 */
	@Override
	public void addItem(EmailAddress value)
	{
		add(value);
	}

	@Override
	public boolean removeItem(EmailAddress value)
	{
		return remove(value);
	}

	@Override
	public void insertItem(int index, EmailAddress value)
	{
		insert(index, value);
	}

	@Override
	public int indexOfItem(EmailAddress value)
	{
		return indexOf(value);
	}

	@Override
	public boolean containsItem(EmailAddress value)
	{
		return contains(value);
	}

	@Override
	public void copyToTArray(EmailAddress[] array, int index)
	{
		copyTo(array, index);
	}
}
