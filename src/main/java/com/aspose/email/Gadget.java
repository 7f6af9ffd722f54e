/*
 * Holds the settings of a gadget in a mutable holder with package-private accessors; every setter
 * stores its value unchecked.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

/**
 * A gadget that extends a calendar event: its title, type, content and icon links, size, display mode and preferences.
 */
class Gadget
{
	private String title;
	private String type;
	private String link;
	private String iconLink;
	/**
	 * Width and height are primitives that default to 0 until set, so an unset size cannot be told
	 * apart from a zero one.
	 */
	private int width;
	private int height;
	private String display;
	/**
	 * The preferences map is created once and returned live by getPreferences, which has no
	 * setter; callers fill it in place.
	 */
	private final Dictionary<String, String> preferences = new Dictionary<String, String>();

	final String getTitle()
	{
		return title;
	}

	final void setTitle(String value)
	{
		title = value;
	}

	final String getType()
	{
		return type;
	}

	final void setType(String value)
	{
		type = value;
	}

	final String getLink()
	{
		return link;
	}

	final void setLink(String value)
	{
		link = value;
	}

	final String getIconLink()
	{
		return iconLink;
	}

	final void setIconLink(String value)
	{
		iconLink = value;
	}

	final int getWidth()
	{
		return width;
	}

	final void setWidth(int value)
	{
		width = value;
	}

	final int getHeight()
	{
		return height;
	}

	final void setHeight(int value)
	{
		height = value;
	}

	final String getDisplay()
	{
		return display;
	}

	final void setDisplay(String value)
	{
		display = value;
	}

	final Dictionary<String, String> getPreferences()
	{
		return preferences;
	}
}
