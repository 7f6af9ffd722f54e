/*
 * Prepares a request that sends a contact photo's bytes and reads back a link. The constructor
 * parses the photo's Google id with PhotoIdParser, taking the API path from its name and the first
 * link from its value, and keeps the photo data as the request body. parseEntries replaces the
 * link with a named property from the response XML, and addHeaders sends the current link as a
 * header only when it is not blank.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

class ContactPhotoData extends ContactBaseRequest {
    ContactPhotoData(IBaseGmailClient client, ContactPhoto photo) {
        super(client);
        PhotoIdParser parser = PhotoIdParser.parse(photo.getId().getGoogleId());
        apiPath = parser.getName();
        link = parser.getValue();
        contentType = ResourceStringDecoder.decode(new byte[]{});
        data = photo.getData();
    }

    private final byte[] data;

    private String link;

    private final String contentType;

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    protected byte[] getRequestBody() {
        return data;
    }

    public String getTypeName() {
        return ResourceStringDecoder.decode(new byte[]{});
    }

    public final String getLink() {
        return link;
    }

    @Override
    protected void parseEntries(com.aspose.email.internal.xml.XmlReader reader, StringAccumulator unknownTags) {

        reader.readToFollowing(EncodedStrings.encodedConstant4);
        com.aspose.email.internal.xml.XmlDocument xmlDoc = new com.aspose.email.internal.xml.XmlDocument();
        // The formatted fragment is stripped from the element markup before it is loaded.
        String tag = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{ContactTags.NAMESPACE});
        xmlDoc.loadXml(StringHelper.replace(reader.readOuterXml(),
                tag, ""));
        // This overwrites the link set in the constructor, so a later addHeaders call sends the
        // value read from the response.
        this.link = ContactConverter.getNamedPropertyValue(xmlDoc.getDocumentElement(), EncodedStrings.encodedConstant10);
    }

    @Override
    protected void addHeaders(com.aspose.email.internal.net.WebHeaderCollection writer) {
        super.addHeaders(writer);

        String val = this.link;
        // A null link is treated as empty so trim always gets a string; null, empty and
        // whitespace-only links add no header.
        if (val == null) {
            val = "";
        }
        if (!"".equals(StringHelper.trim(val))) {
            writer.set(ResourceStringDecoder.decode(new byte[]{}), this.link);
        }
    }
}
