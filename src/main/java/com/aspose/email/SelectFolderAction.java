/*
 * Selects an IMAP folder and reports it as the operation result. start optionally runs a
 * folder-select operation first, then the select command, then a search whose hit count replaces
 * the folder's new-message count. Finally it returns the context's selected folder.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class SelectFolderAction extends AsyncOperationContext {
    private final String mailboxName;
    private final boolean subscribedOnly;
    /**
     * Read from the client once at construction, so later changes to the client setting do not
     * affect this action.
     */
    private final boolean autoCommit;

    public SelectFolderAction(IConnection connection, String mailboxName, boolean subscribedOnly) {
        super(ResourceStringDecoder.decode(new byte[]{}), connection);

        // Null or empty names are rejected before any field is stored.
        if (StringHelper.isNullOrEmpty(mailboxName))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));

        this.mailboxName = mailboxName;
        this.subscribedOnly = subscribedOnly;
        autoCommit = ((ImapClient) getConnection().getSession().getClient()).getAutoCommit();
    }

    public SelectFolderAction(EmailClient client, String mailboxName, boolean subscribedOnly) {
        super(ResourceStringDecoder.decode(new byte[]{}), client);

        if (StringHelper.isNullOrEmpty(mailboxName))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));

        this.mailboxName = mailboxName;
        this.subscribedOnly = subscribedOnly;
        autoCommit = ((ImapClient) getConnection().getSession().getClient()).getAutoCommit();
    }

    public SelectFolderAction(AsyncOperationContext context, String mailboxName, boolean subscribedOnly) {
        super(ResourceStringDecoder.decode(new byte[]{}), context);

        if (StringHelper.isNullOrEmpty(mailboxName))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));

        this.mailboxName = mailboxName;
        this.subscribedOnly = subscribedOnly;
        autoCommit = ((ImapClient) getConnection().getSession().getClient()).getAutoCommit();
    }

    public SelectFolderAction(AsyncOperationContext context, String mailboxName) {
        // Defaults to subscribedOnly false, which selects through ImapSelectFolderCommand2.
        this(context, mailboxName, false);
    }

    @Override
    void start() {
        // The connection must be an ImapClientContext, or the cast throws.
        ImapClientContext context = (ImapClientContext) getConnection();
        // Runs only with autoCommit on and an authenticated context; an ImapException from it is
        // swallowed so selection still proceeds.
        if (autoCommit && context.isAuthenticated()) {
            ImapFolderSelectOperation folderSelect = new ImapFolderSelectOperation(this);
            try {
                folderSelect.execute();
            } catch (ImapException ex) {
                // ignore
            }
        }
        //execute requests
        if (subscribedOnly)
            new ImapSelectCommand(this, mailboxName).execute();
        else
            new ImapSelectFolderCommand2(this, mailboxName).execute();

        //execute search command
        ImapSearchCommand2 search = new ImapSearchCommand2(this, new ImapSearchCommandPart[] { new ImapSearchCommandPart(ResourceStringDecoder.decode(new byte[]{}))
        });
        // Must run after the select command, since its count is written into the context's
        // selected folder, which ImapSelectFolderCommand2 sets in verify.
        search.execute();

        //setup message count
        context.getSelectedFolder().setNewMessageCount(search.getSearchResults().size());

        //notify folder selected event
        setResult(context.getSelectedFolder());
    }
}
