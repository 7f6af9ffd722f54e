package com.aspose.email;

/**
 * The Google Contacts request that deletes a contact; the id is the address of the entry.
 */
class DeleteContactCommand extends ContactBaseRequest
{
    DeleteContactCommand(IBaseGmailClient client, String contactUri)
    {
        super(client);
        // The entry address itself is the request path; nothing is appended to it.
        apiPath = contactUri;
        method = "DELETE";
    }

    /**
     * Deletes whatever version the entry has.
     */
    @Override
    protected void addHeaders(com.aspose.email.internal.net.WebHeaderCollection headers)
    {
        super.addHeaders(headers);
        // The wildcard matches any current ETag, so the delete does not depend on a version read
        // earlier.
        headers.set("If-Match", "*");
    }
}
