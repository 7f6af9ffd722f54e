/*
 * Turns a CATEGORIES value into a list of names and writes the list back as text, keeping the
 * names in the order they were read; add skips null and empty names on both paths.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The comma separated list of category names of a CATEGORIES property (RFC 5545 3.8.1.2).
 */
class CategoryList
{
	private final List<String> items = new List<String>();

	public CategoryList()
	{
	}

	/**
	 * Parses a CATEGORIES value: names separated by unescaped commas, text escapes removed.
	 */
	public CategoryList(String value)
	{
		if (value == null)
		{
			return;
		}
		StringBuilder current = new StringBuilder();
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			// A backslash and the character after it are kept together, so an escaped comma does
			// not split a name; a backslash at the very end is kept as plain text. Example: a\,b,c
			// splits only at the second comma, into a\,b and c before unescaping.
			if (c == '\\' && i + 1 < value.length())
			{
				current.append(c).append(value.charAt(++i));
			}
			else if (c == ',')
			{
				add(HeaderFormatter.unescape(current.toString()));
				current.setLength(0);
			}
			else
			{
				current.append(c);
			}
		}
		// The loop adds a name only when it meets a comma, so the text after the last comma is
		// added here.
		add(HeaderFormatter.unescape(current.toString()));
	}

	public final void add(String category)
	{
		if (category != null && category.length() > 0)
		{
			items.addItem(category);
		}
	}

	public final List<String> getItems()
	{
		return items;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (String item : items)
		{
			// A comma goes before every name except the first, and each name is escaped so that
			// commas inside it survive parsing.
			if (sb.length() > 0)
			{
				sb.append(',');
			}
			sb.append(HeaderFormatter.escape(item));
		}
		return sb.toString();
	}
}
