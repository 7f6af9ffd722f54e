package com.aspose.email;

import com.aspose.email.internal.xml.SignedData;
import com.aspose.email.system.DateTime;

/**
 * Reads a contact group from the feed entry (an Atom entry: id, updated, title and content elements) of a Google contacts group feed.
 */
class GroupParser
{
	private static final String ID = ResourceStringDecoder.decode(new byte[] {});
	private static final String UPDATED = ResourceStringDecoder.decode(new byte[] {});
	private static final String TITLE = ResourceStringDecoder.decode(new byte[] {});
	private static final String CONTENT = ResourceStringDecoder.decode(new byte[] {});

	/**
	 * group is an out parameter: group[0] always receives a new group, even when no child element
	 * matches.
	 */
	final void parse(SignedData entry, GoogleContactGroup[] group)
	{
		GoogleContactGroup result = new GoogleContactGroup();
		// Children with other names are skipped; when a name repeats, the last one wins.
		for (int i = 0; i < entry.getChildren().size(); i++)
		{
			SignedData child = entry.getChildren().get_Item(i);
			String name = child.getLocalName();
			String text = child.getInnerText();
			if (ID.equals(name))
			{
				result.setId(text);
			}
			else if (UPDATED.equals(name))
			{
				result.setUpdated(DateTime.parse(text));
			}
			else if (TITLE.equals(name))
			{
				result.setTitle(text);
			}
			else if (CONTENT.equals(name))
			{
				result.setContent(text);
			}
		}
		group[0] = result;
	}
}
