package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 <p>An ordered list of items (template nodes, component properties); its text is the text of its items in order.</p>
*/
class ItemList extends List<Object>
{
	public ItemList()
	{
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		for (Object item : this)
		{
			// Items are joined with no separator, and a null item adds the text "null".
			builder.append(item);
		}
		return builder.toString();
	}
}
