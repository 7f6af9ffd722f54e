/*
 * Maps each named telephone slot (assistant, car, fax, home and so on) onto the generic
 * categorized list it extends. Every named getter asks get_Item for the preferred entry of one
 * PhoneNumberCategory and returns that entry's number, or null when the category has none. Every
 * named setter builds a fresh PhoneNumber that holds only the number and passes it to set_Item
 * under that category. The overrides at the end give the base class its only view of an item's
 * category and preferred flag.
 */
package com.aspose.email;

/**
 * The telephone numbers of a contact; the named accessors read and write the preferred number of a category.
 */
public class PhoneNumberList extends CategorizedItemList<PhoneNumber, PhoneNumberCategory>
{
	/**
	 * Returns null both when no assistant number is stored and when the stored entry's number is
	 * itself null.
	 */
	public final String getAssistant()
	{
		PhoneNumber item = get_Item(PhoneNumberCategory.getAssistant());
		return item == null ? null : item.getNumber();
	}

	/**
	 * A new PhoneNumber is built on each call, so nothing from an earlier entry (such as its
	 * preferred flag) is carried over here. What set_Item does with any existing entry of the
	 * category is left to the base class.
	 */
	public final void setAssistant(String value)
	{
		PhoneNumber item = new PhoneNumber();
		item.setNumber(value);
		// The category is passed as the key. The item itself is not given that category before the
		// call.
		set_Item(PhoneNumberCategory.getAssistant(), item);
	}

	/**
	 * Same read pattern as getAssistant: a missing preferred entry gives null, never an empty
	 * string.
	 */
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

	/**
	 * The fax, home fax and work fax slots are three separate categories. Reading one never falls
	 * back to another.
	 */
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

	/**
	 * The last named pair follows the same get_Item/set_Item pattern as every slot above it.
	 */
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

	/**
	 * Every named getter goes through here. Choosing among several entries of one category is left
	 * to the base class's getPreferred, and a null result means the category has no preferred
	 * entry.
	 */
	public final PhoneNumber get_Item(PhoneNumberCategory category)
	{
		return getPreferred(category);
	}

	/**
	 * Lets the base class read an item's category without knowing the PhoneNumber type.
	 */
	@Override
	PhoneNumberCategory getCategory(PhoneNumber item)
	{
		return item.getCategory();
	}

	/**
	 * The base class uses this hook, not PhoneNumber directly, to give an item its category.
	 */
	@Override
	void setCategory(PhoneNumber item, PhoneNumberCategory category)
	{
		item.setCategory(category);
	}

	/**
	 * The preferred flag that getPreferred relies on when a category holds more than one number.
	 */
	@Override
	boolean getPrefered(PhoneNumber item)
	{
		return item.getPrefered();
	}

	/**
	 * Lets the base class set or clear the preferred flag on an item.
	 */
	@Override
	void setPrefered(PhoneNumber item, boolean value)
	{
		item.setPrefered(value);
	}

	/**
	 * Categories are compared with op_Equality rather than by reference. Two distinct category
	 * objects can therefore count as the same category.
	 */
	@Override
	boolean sameCategory(PhoneNumberCategory x, PhoneNumberCategory y)
	{
		return PhoneNumberCategory.op_Equality(x, y);
	}
}
