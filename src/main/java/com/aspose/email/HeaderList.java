package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A list of header field names, as a DKIM signature names the fields it signs.
 */
public class HeaderList extends List<String>
{
	/**
	 * Initializes a new, empty instance of the {@link HeaderList} class.
	 */
	public HeaderList()
	{
	}

	/**
	 * Tells whether the list holds the field name; field names are compared ignoring case.
	 *
	 * @param name The field name.
	 * @return True when it is in the list.
	 */
	public boolean containsItem(String name)
	{
		for (String item : this)
		{
			// Null entries are skipped, so containsItem(null) is always false; "From" matches
			// "from".
			if (item != null && item.equalsIgnoreCase(name))
			{
				return true;
			}
		}
		return false;
	}
}
