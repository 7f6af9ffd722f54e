package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * <p>Describes the changes found in a monitored IMAP folder.</p>
 */
public class ImapMonitoringEventArgs extends EventArgs
{
    private final String folderName;
    private final ImapMessageInfo[] newMessages;
    private final ImapMessageInfo[] deletedMessages;

    /**
     * The arrays are stored as passed and returned as is, so changing an element through a getter
     * changes this event's data. Nulls stay null.
     */
    ImapMonitoringEventArgs(String folderName, ImapMessageInfo[] newMessages, ImapMessageInfo[] deletedMessages)
    {
        this.folderName = folderName;
        this.newMessages = newMessages;
        this.deletedMessages = deletedMessages;
    }

    /**
     * Gets the name of the monitored folder.
     */
    public final String getFolderName()
    {
        return folderName;
    }

    /**
     * Gets the messages that arrived since the last check.
     */
    public final ImapMessageInfo[] getNewMessages()
    {
        return newMessages;
    }

    /**
     * Gets the messages removed since the last check.
     */
    public final ImapMessageInfo[] getDeletedMessages()
    {
        return deletedMessages;
    }
}
