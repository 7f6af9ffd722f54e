package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.http.HttpRequest;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.internal.xml.XmlSubtreeReader;
import com.aspose.email.system.collections.generic.List;

//Loads all contacts from Gmail.
class ContactListLoader extends ContactBaseRequest
{
	protected List<Contact> contacts = new List<Contact>();
	
	ContactListLoader(IBaseGmailClient client)
	{
		super(client);
		endpoint = ResourceStringDecoder.decode(new byte[] {});
		resource = ResourceStringDecoder.decode(new byte[] {});
	}

	// Configures the HTTP request.
	@Override
	protected void configureRequest(HttpRequest request)
	{
		request.addParameter(
			ResourceStringDecoder.decode(new byte[] {}),
			ResourceStringDecoder.decode(new byte[] {}));
	}
	
	@Override
	protected void parseResponse(XmlReader response, StringAccumulator responseText)
	{
		contacts.clear();
		response.readToFollowing(EncodedStrings.rootElement);

		response.read();
		while(response.readToNextSibling(EncodedStrings.itemElement))
		{
			XmlSubtreeReader element = response.readSubtree();
			try
			{
				while(element.read())
				{
					XmlDocument xml = new XmlDocument();
					xml.loadXml(StringHelper.valueOrDefault(element.readOuterXml(),
							StringHelper.format(ResourceStringDecoder.decode(new byte[] {}), new Object[] { ContactTags.namespacePrefix }), StringHelper.EMPTY));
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
		return contacts.toArray(new Contact[0]);
	}
}
