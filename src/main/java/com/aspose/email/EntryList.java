/*
 * Reads a list of entries from an XML reader, hands each entry element to TypedEntry.readFrom and
 * keeps the non-null results in the list that getItems returns.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlNodeReader;
import com.aspose.email.system.collections.generic.List;

final class EntryList
{
	private List<TypedEntry> items = new List<TypedEntry>();

	static EntryList readList(XmlNodeReader reader)
	{
		ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));
		EntryList list = new EntryList();
		Object placeholder = null;
		do 
		{
			reader.advance();
			if (reader.getNodeType() == 1 && StringConstants.ENTRY_ELEMENT.equals(reader.getLocalName()))
			{
				TypedEntry entry = TypedEntry.readFrom(reader);
				if (entry != null)
				{
					list.getItems().addItem(entry);
				}
			}
		} 
		while (!reader.isEndElementOf(10, StringConstants.ENTRY_LIST_ELEMENT));
		return list;
	}

	final List<TypedEntry> getItems()
	{
		return items;
	}
}
