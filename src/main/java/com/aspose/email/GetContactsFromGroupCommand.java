package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.system.collections.generic.List;

/**
 * The Google Contacts request that lists the contacts of a contact group.
 */
class GetContactsFromGroupCommand extends ContactBaseRequest
{
    private final List<Contact> contacts = new List<Contact>();

    GetContactsFromGroupCommand(IBaseGmailClient client, String groupId)
    {
        super(client);
        // The group id is URL-encoded into the query, and max-results asks for up to 100000
        // entries in the one feed.
        apiPath = "https://www.google.com/m8/feeds/contacts/default/full?max-results=100000&group="
                + FieldNameHelper.urlEncode(groupId);
        method = "GET";
    }

    /**
     * Reads each entry of the returned feed as a contact.
     */
    @Override
    protected void parseEntries(XmlReader reader, StringAccumulator sbLog)
    {
        while (reader.readToFollowing(FeedTags.ENTRY))
        {
            XmlDocument document = new XmlDocument();
            // the entry is read without its default namespace, as the contact converter expects
            document.loadXml(reader.readOuterXml().replaceFirst(" xmlns=\"[^\"]*\"", ""));
            // Contacts accumulate in the list across calls, so getContacts returns every entry
            // read so far.
            contacts.addItem(new ContactConverter(document, true).toContact());
        }
    }

    public final Contact[] getContacts()
    {
        return contacts.toArray(new Contact[0]);
    }
}
