package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The state of a folder synchronization: the folder, what is synchronized, the server's sync states and the item ids kept.
 */
public class SyncState {
    private String folderUri;
    /**
     * 0 until set; the value is not checked.
     */
    private int syncType;
    private String itemsSyncState;
    private String foldersSyncState;

    /**
     * Created once and never replaced. getItemIds and getIgnoreList return this same list, so an
     * id added through one shows in the other.
     */
    private final List<String> itemIds = new List<String>();

    /**
     * Leaves the folder unset (null) and both sync states null.
     */
    public SyncState() {
    }

    public SyncState(String folderUri) {
        this.folderUri = folderUri;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    /** The item ids to leave out of the synchronization; the same list as getItemIds(). */
    public List<String> getIgnoreList() {
        return itemIds;
    }

    public String getFolderUri() {
        return folderUri;
    }

    public void setFolderUri(String value) {
        folderUri = value;
    }

    public int getSyncType() {
        return syncType;
    }

    public void setSyncType(int value) {
        syncType = value;
    }

    public String getItemsSyncState() {
        return itemsSyncState;
    }

    public void setItemsSyncState(String value) {
        itemsSyncState = value;
    }

    public String getFoldersSyncState() {
        return foldersSyncState;
    }

    public void setFoldersSyncState(String value) {
        foldersSyncState = value;
    }
}
