/*
 * Fetches contact groups and parses the XML response into a ContactGroupCollection. The
 * constructor sets apiPath and addParameters adds one query parameter. parseEntries walks each
 * item element under the root, loads it as its own XmlDocument and hands it to GroupParser.
 * getGroups returns the same collection that parseEntries clears and refills, so it reflects only
 * the latest parse.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.collections.ParameterMap;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.internal.xml.XmlSubtreeReader;

//Lists all contact groups from Gmail
class ContactGroupListLoader extends ContactBaseRequest
{
	/**
	 * Shared by parseEntries, which clears and refills it, and getGroups, which hands out this
	 * same instance.
	 */
	protected ContactGroupCollection groups = new ContactGroupCollection();

	ContactGroupListLoader(IBaseGmailClient client)
	{
		super(client);
		apiPath = StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}) });
	}

	// Configures the HTTP request.
	@Override
	protected void addParameters(ParameterMap parameters)
	{
		parameters.add(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
	}
	
	@Override
	protected void parseEntries(XmlReader response, StringAccumulator responseText)
	{
		// Cleared first so a repeated parse does not append to the groups from an earlier
		// response.
		groups.clear();
		response.readToFollowing(EncodedStrings.rootElement);

		// Moves past the root start tag so that readToNextSibling scans the root's children rather
		// than siblings of the root.
		response.read();
		while(response.readToNextSibling(EncodedStrings.itemElement))
		{
			// The subtree reader limits reading to the current item; it is disposed in the finally
			// block even when parsing throws.
			XmlSubtreeReader element = response.readSubtree();
			try
			{
				while(element.read())
				{
					XmlDocument xml = new XmlDocument();
					xml.loadXml(StringHelper.valueOrDefault(element.readOuterXml(),
							StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { ContactTags.NAMESPACE }), StringHelper.EMPTY));
					GroupParser parser = new GroupParser();
					// One-element array used as an out parameter: parse writes the group into slot
					// 0.
					GoogleContactGroup[] tmp_groups = { null };
					parser.parse(xml.getDocumentElement(), tmp_groups);
					GoogleContactGroup group = tmp_groups[0];
					// The parsed group is added without a null check.
					groups.addItem(group);
				}
			}
			finally
			{
				if (element != null)
					element.dispose();
			}
		}
	}

	public final ContactGroupCollection getGroups()
	{
		return groups;
	}
}
