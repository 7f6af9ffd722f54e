package com.aspose.email;

/**
 * <p>Holds the special-use folders (RFC 6154) of an IMAP mailbox.</p>
 */
public final class ImapMailboxInfo {
    /**
     * The fields are final and set only in the constructor, so an instance does not change
     * afterwards.
     */
    private final ImapFolderInfo allMessages;
    private final ImapFolderInfo archive;
    private final ImapFolderInfo draftMessages;
    private final ImapFolderInfo flaggedMessages;
    private final ImapFolderInfo junkMessages;
    private final ImapFolderInfo sentMessages;
    private final ImapFolderInfo trash;
    private final ImapFolderInfo importantMessages;
    private final ImapFolderInfo inbox;

    /**
     * All nine parameters have the same type, so a swapped pair still compiles. Arguments must
     * follow the field order.
     */
    ImapMailboxInfo(ImapFolderInfo allMessages, ImapFolderInfo archive, ImapFolderInfo draftMessages,
            ImapFolderInfo flaggedMessages, ImapFolderInfo junkMessages, ImapFolderInfo sentMessages,
            ImapFolderInfo trash, ImapFolderInfo importantMessages, ImapFolderInfo inbox) {
        // No argument is checked. A null stays null, and its getter returns null.
        this.allMessages = allMessages;
        this.archive = archive;
        this.draftMessages = draftMessages;
        this.flaggedMessages = flaggedMessages;
        this.junkMessages = junkMessages;
        this.sentMessages = sentMessages;
        this.trash = trash;
        this.importantMessages = importantMessages;
        this.inbox = inbox;
    }

    /** Gets the folder that holds all messages (\All). */
    public final ImapFolderInfo getAllMessages() {
        return allMessages;
    }

    /** Gets the archive folder (\Archive). */
    public final ImapFolderInfo getArchive() {
        return archive;
    }

    /** Gets the drafts folder (\Drafts). */
    public final ImapFolderInfo getDraftMessages() {
        return draftMessages;
    }

    /** Gets the folder of flagged messages (\Flagged). */
    public final ImapFolderInfo getFlaggedMessages() {
        return flaggedMessages;
    }

    /** Gets the junk folder (\Junk). */
    public final ImapFolderInfo getJunkMessages() {
        return junkMessages;
    }

    /** Gets the folder of sent messages (\Sent). */
    public final ImapFolderInfo getSentMessages() {
        return sentMessages;
    }

    /** Gets the trash folder (\Trash). */
    public final ImapFolderInfo getTrash() {
        return trash;
    }

    /** Gets the folder of important messages (\Important). */
    public final ImapFolderInfo getImportantMessages() {
        return importantMessages;
    }

    /** Gets the inbox. */
    public final ImapFolderInfo getInbox() {
        return inbox;
    }
}
