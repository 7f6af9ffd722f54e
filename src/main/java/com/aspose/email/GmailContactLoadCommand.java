/*
 * Sends a contact as an XML body and reads back the contact the server returns. The constructor
 * parses the contact's Google id, derives the API path from that id's name through two string
 * replacements, and stores the contact. getRequestBody serializes the stored contact with
 * ContactXmlWriter. When the response feed arrives, parseEntries converts its first entry into
 * loadedContact. getContact returns null until a response has been parsed.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.net.WebHeaderCollection;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.xml.XmlReader;

class GmailContactLoadCommand extends ContactBaseRequest
{
	private Contact loadedContact;

	protected Contact contact;
	private PhotoIdParser googleId;
	
@Override
public String getContentType()   { return ResourceStringDecoder.decode(new byte[]{}); }
	
	@Override
	protected byte[] getRequestBody()
	{
		return new ContactXmlWriter(contact).toBytes();
	}
	
	GmailContactLoadCommand(IBaseGmailClient client, Contact contact)
	{
		super(client);
		
		googleId = PhotoIdParser.fromString(contact.getId().getGoogleId());
		apiPath = StringHelper.replace(StringHelper.replace(googleId.getName(), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        method = ResourceStringDecoder.decode(new byte[]{});

		this.contact = contact;
	}
	
	@Override
	protected void parseEntries(XmlReader feedReader, StringAccumulator headers)
	{
		// Only the first entry element is read. Text formatted from ContactTags.NAMESPACE_URI is
		// cut out of the entry's outer XML before loading, so ContactConverter sees the elements
		// without it.
		feedReader.readToFollowing(FeedTags.ENTRY);

		com.aspose.email.internal.xml.XmlDocument xmlDoc = new com.aspose.email.internal.xml.XmlDocument();
		xmlDoc.loadXml(StringHelper.replace(feedReader.readOuterXml(), StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ContactTags.NAMESPACE_URI}), ""));
		
		ContactConverter reader = new ContactConverter(xmlDoc, true);

		loadedContact = reader.toContact();	
	}
	
	@Override
	protected void addHeaders(WebHeaderCollection headers)
	{
		super.addHeaders(headers);
		
		// Sets this extra header with an empty value on top of the base headers.
		headers.set(ResourceStringDecoder.decode(new byte[]{}), "");
	}
	
	public final Contact getContact()
	{
		return loadedContact;
	}
}
