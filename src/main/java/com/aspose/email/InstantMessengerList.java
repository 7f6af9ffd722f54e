/*
 * Adapts the generic categorized list to instant messenger addresses: the overrides read and write
 * each address's category and preferred flag, and the indexer returns the address text of the
 * preferred entry for a category.
 */
package com.aspose.email;

/**
 * The instant messenger addresses of a contact.
 */
public class InstantMessengerList extends CategorizedItemList<InstantMessengerAddress, InstantMessengerCategory>
{
	public final String get_Item(InstantMessengerCategory category)
	{
		InstantMessengerAddress adr = getPreferred(category);
		// When getPreferred finds no entry for the category, this returns null instead of
		// dereferencing a missing address.
		return adr == null ? null : adr.getAddress();
	}

	@Override
	InstantMessengerCategory getCategory(InstantMessengerAddress item)
	{
		return item.getCategory();
	}

	@Override
	void setCategory(InstantMessengerAddress item, InstantMessengerCategory category)
	{
		item.setCategory(category);
	}

	@Override
	boolean getPrefered(InstantMessengerAddress item)
	{
		return item.getPrefered();
	}

	@Override
	void setPrefered(InstantMessengerAddress item, boolean value)
	{
		item.setPrefered(value);
	}

	@Override
	boolean sameCategory(InstantMessengerCategory x, InstantMessengerCategory y)
	{
		return InstantMessengerCategory.op_Equality(x, y);
	}
}
