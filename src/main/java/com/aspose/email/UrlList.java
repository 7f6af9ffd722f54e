/*
 * Exposes a contact's web addresses by category. Each named getter reads the href of that
 * category's preferred Url through getPreferred. Each named setter wraps the text in a new Url and
 * hands it to set_Item. The overrides give the generic base list access to a Url's category and
 * preferred flag.
 */
package com.aspose.email;

/**
 * The web addresses of a contact; the named accessors read and write the preferred address of a category.
 */
public class UrlList extends CategorizedItemList<Url, UrlCategory>
{
	public final String getBusinessHomePage()
	{
		// When the category has no preferred address, item is null and the getter returns null
		// instead of failing.
		Url item = get_Item(UrlCategory.getWork());
		return item == null ? null : item.getHref();
	}

	public final void setBusinessHomePage(String value)
	{
		// A fresh Url is built on each call with only its href set, and set_Item is given the
		// category.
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
		return getPreferred(category);
	}

	@Override
	UrlCategory getCategory(Url item)
	{
		return item.getCategory();
	}

	@Override
	void setCategory(Url item, UrlCategory category)
	{
		item.setCategory(category);
	}

	/**
	 * These hooks let the base list read and mark the preferred item of a category.
	 */
	@Override
	boolean getPrefered(Url item)
	{
		return item.getPrefered();
	}

	@Override
	void setPrefered(Url item, boolean value)
	{
		item.setPrefered(value);
	}

	/**
	 * Categories are matched through UrlCategory.op_Equality.
	 */
	@Override
	boolean sameCategory(UrlCategory x, UrlCategory y)
	{
		return UrlCategory.op_Equality(x, y);
	}
}
