/*
 * Holds the permission level a delegate gets on each of six default folders (calendar, tasks,
 * inbox, contacts, notes and journal), one int per folder. Each level starts at 0, and the setters
 * store any int without checking its range.
 */
package com.aspose.email;

/**
 * The permission levels a delegate has on the default folders.
 */
public class ExchangeDelegatePermissions {
    private int calendarFolderPermissionLevel;
    private int tasksFolderPermissionLevel;
    private int inboxFolderPermissionLevel;
    private int contactsFolderPermissionLevel;
    private int notesFolderPermissionLevel;
    private int journalFolderPermissionLevel;

    /**
     * Every folder follows the same getter and setter pattern, so a new folder needs its own field
     * and pair.
     */
    public int getCalendarFolderPermissionLevel() {
        return calendarFolderPermissionLevel;
    }

    public void setCalendarFolderPermissionLevel(int value) {
        calendarFolderPermissionLevel = value;
    }

    public int getTasksFolderPermissionLevel() {
        return tasksFolderPermissionLevel;
    }

    public void setTasksFolderPermissionLevel(int value) {
        tasksFolderPermissionLevel = value;
    }

    public int getInboxFolderPermissionLevel() {
        return inboxFolderPermissionLevel;
    }

    public void setInboxFolderPermissionLevel(int value) {
        inboxFolderPermissionLevel = value;
    }

    public int getContactsFolderPermissionLevel() {
        return contactsFolderPermissionLevel;
    }

    public void setContactsFolderPermissionLevel(int value) {
        contactsFolderPermissionLevel = value;
    }

    public int getNotesFolderPermissionLevel() {
        return notesFolderPermissionLevel;
    }

    public void setNotesFolderPermissionLevel(int value) {
        notesFolderPermissionLevel = value;
    }

    public int getJournalFolderPermissionLevel() {
        return journalFolderPermissionLevel;
    }

    public void setJournalFolderPermissionLevel(int value) {
        journalFolderPermissionLevel = value;
    }
}
