/*
 * Loads contacts and converts the XML response into Contact objects. The constructor sets apiPath
 * and addParameters adds one query parameter. parseEntries walks each item element under the root,
 * loads it as its own XmlDocument and converts it with ContactConverter. getContacts exposes the
 * list that parseEntries clears and refills.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.collections.ParameterMap;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.internal.xml.XmlSubtreeReader;
import com.aspose.email.system.collections.generic.List;

//Loads all contacts from Gmail.
class ContactListLoader extends ContactBaseRequest
{
	/**
	 * Filled by parseEntries and read by getContacts; it holds only the results of the latest
	 * parse.
	 */
	protected List<Contact> contacts = new List<Contact>();
	
	ContactListLoader(IBaseGmailClient client)
	{
		super(client);
		apiPath = StringHelper.concat(new String[] { ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}) });
	}

	// Configures the HTTP request.
	@Override
	protected void addParameters(ParameterMap parameters)
	{
		parameters.add(
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}));
	}
	
	@Override
	protected void parseEntries(XmlReader response, StringAccumulator responseText)
	{
		// Cleared so that parsing a second response replaces the earlier contacts instead of
		// adding to them.
		contacts.clear();
		response.readToFollowing(EncodedStrings.rootElement);

		// Steps inside the root element so that readToNextSibling iterates over its child items.
		response.read();
		while(response.readToNextSibling(EncodedStrings.itemElement))
		{
			// Restricts reading to one item; the finally block disposes it even if conversion
			// fails.
			XmlSubtreeReader element = response.readSubtree();
			try
			{
				while(element.read())
				{
					XmlDocument xml = new XmlDocument();
					xml.loadXml(StringHelper.valueOrDefault(element.readOuterXml(),
							StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { ContactTags.NAMESPACE }), StringHelper.EMPTY));
					// Converter is built with true as its second argument, and its toContact
					// result is added as is.
					ContactConverter converter = new ContactConverter(xml, true);
					contacts.addItem(converter.toContact());
				}
			}
			finally
			{
				if (element!= null)
					element.dispose();
			}
		}
	}
	
	// Gets the loaded contacts.
	public final Contact[] getContacts()
	{
		// Converts the internal list to an array with toArray, using an empty Contact array for
		// the element type.
		return contacts.toArray(new Contact[0]);
	}
}
