package com.aspose.email;

import com.aspose.email.system.AsyncCallback;

/**
 * <p>Settings of the asynchronous restore operation of ImapClient.</p>
 */
public class ImapRestoreSettingsAsync extends ImapRestoreSettings
{
    /**
     * All four start null; the getters return the stored references as they are.
     */
    private ImapFolderInfoCollection folders;
    private BeforeItemCallback beforeItemCallback;
    private AsyncCallback callback;
    private Object state;

    /**
     * Initializes a new instance of the ImapRestoreSettingsAsync class.
     */
    public ImapRestoreSettingsAsync()
    {
    }

    /**
     * Initializes a new instance of the ImapRestoreSettingsAsync class with the values of the given
     * settings.
     */
    public ImapRestoreSettingsAsync(ImapRestoreSettings settings)
    {
        // Copies options, attempts and pause, and a null source keeps the defaults. Folders,
        // callbacks and state still start null.
        super(settings);
    }

    /**
     * Gets or sets the mailbox folders to restore into; null means all folders.
     */
    public final ImapFolderInfoCollection getFolders()
    {
        return folders;
    }

    public final void setFolders(ImapFolderInfoCollection value)
    {
        // The collection is kept by reference, so later changes to it affect what is restored.
        folders = value;
    }

    /**
     * Gets or sets the method called before each folder or message is restored.
     */
    public final BeforeItemCallback getBeforeItemCallback()
    {
        return beforeItemCallback;
    }

    public final void setBeforeItemCallback(BeforeItemCallback value)
    {
        beforeItemCallback = value;
    }

    /**
     * Gets or sets the method called when the operation completes.
     */
    public final AsyncCallback getCallback()
    {
        return callback;
    }

    public final void setCallback(AsyncCallback value)
    {
        callback = value;
    }

    /**
     * Gets or sets a user-defined object passed to the callback.
     */
    public final Object getState()
    {
        return state;
    }

    public final void setState(Object value)
    {
        state = value;
    }
}
