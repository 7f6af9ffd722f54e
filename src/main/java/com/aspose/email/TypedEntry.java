/*
 * Reads one entry from an XML reader into a title, a description and a count. It matches each
 * child element's local name against the three names in FIELD_NAMES by position.
 */
package com.aspose.email;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.xml.XmlNodeReader;

final class TypedEntry
{
	private String title;
	private String description;
	private int count;

	static TypedEntry readFrom(XmlNodeReader reader)
	{
		ArgumentChecks.checkNotNull(reader, ResourceStringDecoder.decode(new byte[]{}));
		TypedEntry entry = new TypedEntry();
		do 
		{
			reader.advance();
			if (reader.getNodeType() == 1)
			{
				// Positions 0 to 2 select a setter, and any other result falls to default and is
				// ignored. A repeated element overwrites the value read earlier.
				switch (FIELD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						entry.setTitle(reader.readObject(String.class));
						break;
					case 1:
						entry.setDescription(reader.readObject(String.class));
						break;
					case 2:
						entry.setCount(reader.readObject(Integer.class));
						break;
					default:
						break;
				}
			}
		} 
		while (!reader.isEndElementOf(10, StringConstants.ENTRY_ELEMENT));
		return entry;
	}

	public final void setTitle(String value)
	{
		title = value;
	}

	public final void setDescription(String value)
	{
		description = value;
	}

	public final void setCount(int value)
	{
		count = value;
	}

	/**
	 * Order matters: readFrom's switch maps position 0 to the title, 1 to the description and 2 to
	 * the count, so reordering these arguments would store values in the wrong fields.
	 */
	private static final CharsetMap FIELD_NAMES = new CharsetMap(ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
}
