/*
 * Requests one contact and converts the returned XML entry into a Contact. The constructor derives
 * apiPath from the name parsed out of the contact id, trimmed and with two substring replacements,
 * and sets the request method. parseEntries() fills the contact that getContact() returns.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlReader;

class GetContactCommand extends ContactBaseRequest {
    public GetContactCommand(IBaseGmailClient client, String contactId) {
        super(client);
        apiPath = StringHelper.replace(StringHelper.replace(StringHelper.trim(PhotoIdParser.fromString(contactId).getName()), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{})), ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        method = ResourceStringDecoder.decode(new byte[]{});
    }

    @Override
    protected void parseEntries(XmlReader reader, com.aspose.email.internal.text.StringAccumulator cancellationState) {
        // Positions the reader on an element node so readOuterXml captures that element with its
        // children.
        reader.moveToNode(XmlNodeType.ELEMENT);
        XmlDocument document = new XmlDocument();
        // The namespace declaration is stripped from the element before loading it
        document.loadXml(StringHelper.replace(reader.readOuterXml(), StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ContactTags.NAMESPACE}), ""));

        contact = (new ContactConverter(document, true)).toContact();
    }

    /**
     * Null until parseEntries has run.
     */
    private Contact contact;

    public final Contact getContact() {
        return contact;
    }
}
