/*
 * Lists the persons associated with a contact. The four named accessors each read or write the
 * preferred person of one category through get_Item and set_Item. The overrides give the base list
 * access to each person's category and preferred flag, and compare categories with op_Equality.
 */
package com.aspose.email;

/**
 * The persons associated with a contact; the named accessors read and write the preferred person of a category.
 */
public class AssociatedPersonsList extends CategorizedItemList<AssociatedPerson, AssociatedPersonCategory>
{
	public final String getAssistant()
	{
		AssociatedPerson item = get_Item(AssociatedPersonCategory.getAssistant());
		// Null when the category has no preferred person; otherwise only the name is returned.
		return item == null ? null : item.getName();
	}

	public final void setAssistant(String value)
	{
		// A new person holding only the name is built, so no other field of an earlier entry is
		// carried into the one passed to set_Item.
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
		// The item flagged as preferred in this category, as getPreferred finds it.
		return getPreferred(category);
	}

	@Override
	AssociatedPersonCategory getCategory(AssociatedPerson item)
	{
		return item.getCategory();
	}

	@Override
	void setCategory(AssociatedPerson item, AssociatedPersonCategory category)
	{
		item.setCategory(category);
	}

	@Override
	boolean getPrefered(AssociatedPerson item)
	{
		return item.getPrefered();
	}

	@Override
	void setPrefered(AssociatedPerson item, boolean value)
	{
		item.setPrefered(value);
	}

	@Override
	boolean sameCategory(AssociatedPersonCategory x, AssociatedPersonCategory y)
	{
		return AssociatedPersonCategory.op_Equality(x, y);
	}
}
