/*
 * Plain settings holder for a restore: the folder list, an integer options value and a per-item
 * callback, each set and read through its own accessor pair with no checks.
 */
package com.aspose.email;

/**
 * Settings of a restore from a personal storage into the mailbox.
 */
public class RestoreSettings {
    private ExchangeFolderInfoCollection folders;
    /**
     * Starts at 0; setOptions stores any int unchecked.
     */
    private int options;
    private BeforeItemCallback beforeItemCallback;

    public ExchangeFolderInfoCollection getFolders() {
        return folders;
    }

    public void setFolders(ExchangeFolderInfoCollection value) {
        folders = value;
    }

    public int getOptions() {
        return options;
    }

    public void setOptions(int value) {
        options = value;
    }

    public BeforeItemCallback getBeforeItemCallback() {
        return beforeItemCallback;
    }

    public void setBeforeItemCallback(BeforeItemCallback value) {
        beforeItemCallback = value;
    }
}
