/*
 * Holds one delegate of a mailbox in three parts: the user it names, a set of per-folder
 * permission levels, and an integer of options. The two-argument constructor gives one level to
 * the calendar, tasks, inbox, contacts, notes and journal folders at once. Each setter replaces
 * the whole user or permission object.
 */
package com.aspose.email;

/**
 * A delegate of a mailbox: the user, its folder permissions and its options.
 */
public class ExchangeDelegateUser {
    /**
     * Starts as an empty object, so the constructor and callers of getUserInfo can set fields on
     * it without a null check until setUserInfo replaces it.
     */
    private ExchangeFolderUserInfo userInfo = new ExchangeFolderUserInfo();
    private ExchangeDelegatePermissions folderPermissions = new ExchangeDelegatePermissions();
    private int options;

    public ExchangeDelegateUser() {
    }

    public ExchangeDelegateUser(String primarySmtpAddress, int permissionLevel) {
        userInfo.setPrimarySmtpAddress(primarySmtpAddress);
        folderPermissions.setCalendarFolderPermissionLevel(permissionLevel);
        folderPermissions.setTasksFolderPermissionLevel(permissionLevel);
        folderPermissions.setInboxFolderPermissionLevel(permissionLevel);
        folderPermissions.setContactsFolderPermissionLevel(permissionLevel);
        folderPermissions.setNotesFolderPermissionLevel(permissionLevel);
        folderPermissions.setJournalFolderPermissionLevel(permissionLevel);
    }

    public ExchangeFolderUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ExchangeFolderUserInfo value) {
        userInfo = value;
    }

    public ExchangeDelegatePermissions getFolderPermissions() {
        return folderPermissions;
    }

    public void setFolderPermissions(ExchangeDelegatePermissions value) {
        folderPermissions = value;
    }

    public int getOptions() {
        return options;
    }

    public void setOptions(int value) {
        options = value;
    }
}
