package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;

class ContactPhotoData extends ContactBaseRequest {
    ContactPhotoData(IBaseGmailClient client, ContactPhoto photo) {
        super(client);
        PhotoIdParser parser = PhotoIdParser.parse(photo.getId().getGoogleId());
        url = parser.getUrl();
        link = parser.getLink();
        contentType = ResourceStringDecoder.decode(new byte[]{});
        data = photo.getData();
    }

    private final byte[] data;

    @Override
    protected byte[] serialize() {
        return data;
    }

    @Override
    public String getTypeName() {
        return ResourceStringDecoder.decode(new byte[]{});
    }

    @Override
    public final String getLink() {
        return link;
    }

    @Override
    protected void readFrom(com.aspose.email.internal.xml.XmlTextReader reader, StringAccumulator unknownTags) {

        reader.readToElement(EncodedStrings.encodedConstant4);
        com.aspose.email.internal.xml.XmlDocument xmlDoc = new com.aspose.email.internal.xml.XmlDocument();
        // The formatted fragment is stripped from the element markup before it is loaded.
        String tag = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{ContactTags.NAMESPACE});
        xmlDoc.loadXml(StringHelper.replace(reader.readOuterXml(),
                tag, ""));
        this.link = ContactConverter.readValue(xmlDoc.getDocumentElement(), EncodedStrings.encodedConstant10);
    }

    @Override
    protected void writeTo(com.aspose.email.internal.collections.NameValueCollection writer) {
        super.writeTo(writer);

        String val = this.link;
        if (val == null) {
            val = "";
        }
        if (!"".equals(StringHelper.trim(val))) {
            writer.add(ResourceStringDecoder.decode(new byte[]{}), this.link);
        }
    }
}
