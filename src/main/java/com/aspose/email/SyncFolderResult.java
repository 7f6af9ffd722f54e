/*
 * Mutable holder for the outcome of a folder synchronization: the sync state, the created and
 * updated items and folders, the deleted item and folder ids, and a map of string keys to Boolean
 * flags. Every field starts null, because none has an initializer. Each getter returns the stored
 * reference itself, so changes made through a returned collection or array show in this result.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

/**
 * The result of a folder synchronization.
 */
public class SyncFolderResult {
    private SyncState syncObject;
    private ExchangeMessageInfoCollection createdItems;
    private ExchangeMessageInfoCollection updatedItems;
    /**
     * Keyed by string with a Boolean value, and null until setReadFlags is called.
     */
    private Dictionary<String,Boolean> readFlags;
    private String[] deletedItemIds;
    private ExchangeFolderInfoCollection createdFolders;
    private ExchangeFolderInfoCollection updatedFolders;
    private String[] deletedFolderIds;

    public SyncState getSyncObject() {
        return syncObject;
    }

    public void setSyncObject(SyncState value) {
        syncObject = value;
    }

    public ExchangeMessageInfoCollection getCreatedItems() {
        return createdItems;
    }

    public void setCreatedItems(ExchangeMessageInfoCollection value) {
        createdItems = value;
    }

    public ExchangeMessageInfoCollection getUpdatedItems() {
        return updatedItems;
    }

    public void setUpdatedItems(ExchangeMessageInfoCollection value) {
        updatedItems = value;
    }

    public Dictionary<String,Boolean> getReadFlags() {
        return readFlags;
    }

    public void setReadFlags(Dictionary<String,Boolean> value) {
        readFlags = value;
    }

    public String[] getDeletedItemIds() {
        return deletedItemIds;
    }

    /**
     * Stores the given array itself rather than a copy, so later edits by the caller show through
     * getDeletedItemIds.
     */
    public void setDeletedItemIds(String[] value) {
        deletedItemIds = value;
    }

    public ExchangeFolderInfoCollection getCreatedFolders() {
        return createdFolders;
    }

    public void setCreatedFolders(ExchangeFolderInfoCollection value) {
        createdFolders = value;
    }

    public ExchangeFolderInfoCollection getUpdatedFolders() {
        return updatedFolders;
    }

    public void setUpdatedFolders(ExchangeFolderInfoCollection value) {
        updatedFolders = value;
    }

    public String[] getDeletedFolderIds() {
        return deletedFolderIds;
    }

    public void setDeletedFolderIds(String[] value) {
        deletedFolderIds = value;
    }
}
