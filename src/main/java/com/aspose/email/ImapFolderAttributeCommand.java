package com.aspose.email;

/**
 * The Google Contacts request that deletes the photo of a contact; the id is the address of the entry.
 */
class ImapFolderAttributeCommand extends ContactBaseRequest
{
    ImapFolderAttributeCommand(IBaseGmailClient client, String photoUri)
    {
        super(client);
        apiPath = photoUri;
        method = "DELETE";
    }

    /**
     * Deletes whatever version the entry has.
     */
    @Override
    protected void addHeaders(com.aspose.email.internal.net.WebHeaderCollection headers)
    {
        super.addHeaders(headers);
        // "If-Match: *" matches any existing version of the entry, so the delete needs no known
        // version tag.
        headers.set("If-Match", "*");
    }
}
