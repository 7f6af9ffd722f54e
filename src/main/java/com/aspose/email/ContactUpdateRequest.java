/*
 * Sends a contact as bytes from ContactXmlWriter to a path built from the escaped contact id. It
 * ignores the response headers and turns the returned entry into loadedContact.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

class ContactUpdateRequest extends ContactBaseRequest {

	ContactUpdateRequest(IBaseGmailClient client,
			Contact contact, String contactId) {
		super(client);
		// The id is escaped by FieldNameHelper before it is placed in the path.
		apiPath = StringHelper.format(ResourceStringDecoder
				.decode(new byte[] {}), new Object[] { FieldNameHelper.escape(contactId) });
		method = ResourceStringDecoder.decode(new byte[] {});
		this.contact = contact;
	}

	@Override
	protected void onResponseHeaders(com.aspose.email.internal.net.WebHeaderCollection headers) {
	}

	public String getRequestName() {
		return ResourceStringDecoder.decode(new byte[] {});
	}

	protected Contact contact;

	@Override
	protected byte[] getRequestBody() {
		return new ContactXmlWriter(contact).toBytes();
	}

	private Contact loadedContact;

	@Override
	protected void parseEntries(com.aspose.email.internal.xml.XmlReader reader,
			StringAccumulator message) {
		// Positioning on the content node first lets readOuterXml capture the whole returned
		// element.
		reader.moveToContent();
		// Read the modified contact
		com.aspose.email.internal.xml.XmlDocument feed = new com.aspose.email.internal.xml.XmlDocument();
		String source = reader.readOuterXml();
		// A string formatted with ContactTags.NAMESPACE is removed from the raw XML text before it
		// is loaded, and the document is then converted with the converter's second argument set
		// to true.
		feed
				.loadXml(StringHelper
						.replace(source, StringHelper
								.format(ResourceStringDecoder
										.decode(new byte[] {}), new Object[] { ContactTags.NAMESPACE }), ""));
		loadedContact = new com.aspose.email.ContactConverter(feed,
				true).toContact();
	}

	public final Contact getLoadedContact() {
		return loadedContact;
	}
}
