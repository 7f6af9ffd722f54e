package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

class ContactUpdateRequest extends ContactBaseRequest {

	ContactUpdateRequest(IBaseGmailClient client,
			Contact contact, String contactId) {
		super(client);
		requestUrl = StringHelper.format(ResourceStringDecoder
				.decode(new byte[] {}), new Object[] { FieldNameHelper.escape(contactId) });
		requestMethod = ResourceStringDecoder.decode(new byte[] {});
		this.contact = contact;
	}

	@Override
	protected void handleHeader(com.aspose.email.internal.web.WebHeaders headers) {
	}

	@Override
	public String getRequestName() {
		return ResourceStringDecoder.decode(new byte[] {});
	}

	protected Contact contact;

	@Override
	protected byte[] serializeBody() {
		return new ContactXmlWriter(contact).toBytes();
	}

	private Contact loadedContact;

	@Override
	protected void parseResponseBody(com.aspose.email.internal.xml.XmlTextReader reader,
			StringAccumulator message) {
		reader.moveTo(NodeKinds.CONTENT);
		// Read the modified contact
		com.aspose.email.internal.xml.XmlDocument feed = new com.aspose.email.internal.xml.XmlDocument();
		String source = reader.readOuterXml();
		feed
				.loadXml(StringHelper
						.replace(source, StringHelper
								.format(ResourceStringDecoder
										.decode(new byte[] {}), new Object[] { ContactTags.NAMESPACE }), ""));
		loadedContact = new com.aspose.email.ContactConverter(feed,
				true).convert();
	}

	public final Contact getLoadedContact() {
		return loadedContact;
	}
}
