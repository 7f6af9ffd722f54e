/*
 * Carries the properties of one Exchange folder as plain get/set pairs. These are its address and
 * its parent's, its display name, a type code, a hidden flag, the counts of items, child folders
 * and unread items, and a size. Nothing is checked or derived; each value is stored exactly as
 * given and returned unchanged.
 */
package com.aspose.email;

/**
 * Information about an Exchange folder.
 */
public class ExchangeFolderInfo {
    private String uri;
    private String parentUri;
    private String displayName;
    private int folderType;
    private boolean hidden;
    private int itemCount;
    private int childFolderCount;
    private int unreadCount;
    /**
     * Unlike the other counts this is an Integer, so it starts null and can stay unset. Code that
     * unboxes it must check for null first, or it throws NullPointerException.
     */
    private Integer totalCount;
    /**
     * A long rather than an int, so values above Integer.MAX_VALUE fit.
     */
    private long size;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        uri = value;
    }

    public String getParentUri() {
        return parentUri;
    }

    public void setParentUri(String value) {
        parentUri = value;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String value) {
        displayName = value;
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int value) {
        folderType = value;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean value) {
        hidden = value;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int value) {
        itemCount = value;
    }

    public int getChildFolderCount() {
        return childFolderCount;
    }

    public void setChildFolderCount(int value) {
        childFolderCount = value;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int value) {
        unreadCount = value;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer value) {
        totalCount = value;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long value) {
        size = value;
    }
}
