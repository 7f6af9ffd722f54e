/*
 * Keeps the categories of a calendar property as a CategoryList; text given to the context
 * constructor or to setValue is parsed into a list, and getValue joins the list back into text.
 */
package com.aspose.email;

/**
 * Calendar property holding the categories of a component (RFC 5545 CATEGORIES).
 */
class CategoriesProperty extends BaseOption
{
	private CategoryList list;

	public CategoriesProperty(CategoryList list)
	{
		super(CATEGORIES);
		this.list = list;
	}

	public CategoriesProperty(ElementContext context, String value)
	{
		super(CATEGORIES, context);
		setValue(value);
	}

	public final CategoryList getList()
	{
		return list;
	}

	@Override
	protected void setValue(String value)
	{
		// Each call builds a new list, so a list obtained earlier from getList no longer reflects
		// the property.
		list = new CategoryList(value);
	}

	@Override
	protected String getValue()
	{
		return list == null ? null : list.toString();
	}
}
