/*
 * Holds one optional permission level for each of six folders, as a JAXB bean bound by field
 * access. Each folder has three methods: a getter, a setter, and a Specified check that reports
 * whether the field is non-null. The Specified check reads the same field the setter writes, so
 * there is no separate flag to keep in step: setting null makes that folder unspecified, and JAXB
 * leaves its element out. Setting NONE instead keeps the element and writes the value None.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DelegatePermissionsType")
public class DelegatePermissionsType {

    /**
     * Null here means the element is left out, not the NONE level.
     */
    @XmlElement(name = "CalendarFolderPermissionLevel")
    protected DelegateFolderPermissionLevelType calendarFolderPermissionLevel;

    @XmlElement(name = "TasksFolderPermissionLevel")
    protected DelegateFolderPermissionLevelType tasksFolderPermissionLevel;

    @XmlElement(name = "InboxFolderPermissionLevel")
    protected DelegateFolderPermissionLevelType inboxFolderPermissionLevel;

    @XmlElement(name = "ContactsFolderPermissionLevel")
    protected DelegateFolderPermissionLevelType contactsFolderPermissionLevel;

    @XmlElement(name = "NotesFolderPermissionLevel")
    protected DelegateFolderPermissionLevelType notesFolderPermissionLevel;

    @XmlElement(name = "JournalFolderPermissionLevel")
    protected DelegateFolderPermissionLevelType journalFolderPermissionLevel;

    /**
     * Returns null when no level was set; check getCalendarFolderPermissionLevelSpecified first if
     * null must be told apart.
     */
    public DelegateFolderPermissionLevelType getCalendarFolderPermissionLevel() {
        return calendarFolderPermissionLevel;
    }

    public void setCalendarFolderPermissionLevel(DelegateFolderPermissionLevelType value) {
        this.calendarFolderPermissionLevel = value;
    }

    /**
     * True for any non-null level, NONE included; false only after the field was never set or was
     * set to null.
     */
    public boolean getCalendarFolderPermissionLevelSpecified() {
        return calendarFolderPermissionLevel != null;
    }

    public DelegateFolderPermissionLevelType getTasksFolderPermissionLevel() {
        return tasksFolderPermissionLevel;
    }

    public void setTasksFolderPermissionLevel(DelegateFolderPermissionLevelType value) {
        this.tasksFolderPermissionLevel = value;
    }

    /**
     * Same rule as the calendar check: true only while the field is non-null.
     */
    public boolean getTasksFolderPermissionLevelSpecified() {
        return tasksFolderPermissionLevel != null;
    }

    public DelegateFolderPermissionLevelType getInboxFolderPermissionLevel() {
        return inboxFolderPermissionLevel;
    }

    public void setInboxFolderPermissionLevel(DelegateFolderPermissionLevelType value) {
        this.inboxFolderPermissionLevel = value;
    }

    /**
     * True for any non-null inbox level.
     */
    public boolean getInboxFolderPermissionLevelSpecified() {
        return inboxFolderPermissionLevel != null;
    }

    public DelegateFolderPermissionLevelType getContactsFolderPermissionLevel() {
        return contactsFolderPermissionLevel;
    }

    public void setContactsFolderPermissionLevel(DelegateFolderPermissionLevelType value) {
        this.contactsFolderPermissionLevel = value;
    }

    /**
     * True for any non-null contacts level.
     */
    public boolean getContactsFolderPermissionLevelSpecified() {
        return contactsFolderPermissionLevel != null;
    }

    public DelegateFolderPermissionLevelType getNotesFolderPermissionLevel() {
        return notesFolderPermissionLevel;
    }

    public void setNotesFolderPermissionLevel(DelegateFolderPermissionLevelType value) {
        this.notesFolderPermissionLevel = value;
    }

    /**
     * True for any non-null notes level.
     */
    public boolean getNotesFolderPermissionLevelSpecified() {
        return notesFolderPermissionLevel != null;
    }

    public DelegateFolderPermissionLevelType getJournalFolderPermissionLevel() {
        return journalFolderPermissionLevel;
    }

    public void setJournalFolderPermissionLevel(DelegateFolderPermissionLevelType value) {
        this.journalFolderPermissionLevel = value;
    }

    /**
     * True for any non-null journal level.
     */
    public boolean getJournalFolderPermissionLevelSpecified() {
        return journalFolderPermissionLevel != null;
    }
}
