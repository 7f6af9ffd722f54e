/*
 * Sends one IMAP DELETE for a named folder. The three constructors differ only in what the
 * operation is attached to: a connection, a client or a parent operation.
 */
package com.aspose.email;

/**
 * Deletes a folder from the server's folder tree (IMAP DELETE), the counterpart of TaskOperation's CREATE.
 */
class ImapDeleteAllCommand extends AsyncOperationContext {
    private final String folderName;

    public ImapDeleteAllCommand(IConnection connection, String folderName) {
        super("DeleteFolder", connection);
        this.folderName = folderName;
    }

    public ImapDeleteAllCommand(EmailClient client, String folderName) {
        super("DeleteFolder", client);
        this.folderName = folderName;
    }

    public ImapDeleteAllCommand(AsyncOperationContext parent, String folderName) {
        super("DeleteFolder", parent);
        this.folderName = folderName;
    }

    @Override
    void start() {
        // Runs synchronously within start, passing the folder name through StringHelper.quote as
        // the single argument after DELETE.
        new ImapDeleteFolderCommand("DELETE", this, com.aspose.email.internal.lang.StringHelper.quote(folderName)).run();
    }
}
