package com.aspose.email;

/**
 * Represents a type (MessageClass) of Message
 */
public final class ContentClassType {

    private final String typeName;

    /**
     * Initializes a new instance of the ContentClassType class.
     *
     * @param value Type of ContentClass
     */
    public ContentClassType(String value) {
        typeName = value;
    }

    private static final ContentClassType ACTIVITY = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType APPOINTMENT = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType CALENDAR_MESSAGE = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType DOCUMENT = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType DSN = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType GROUP = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType MDN = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType MESSAGE = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType PERSON = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType RECALL_MESSAGE = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType RECALL_REPORT = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType REPORT_MESSAGE = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType NOTE = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType TASK = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));

    private static final ContentClassType CALENDAR_FOLDER = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType CONTACT_FOLDER = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType FOLDER = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType JOURNAL_FOLDER = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType MAIL_FOLDER = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType NOTE_FOLDER = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));
    private static final ContentClassType TASK_FOLDER = new ContentClassType(ResourceStringDecoder.decode(new byte[]{}));


    /**
     * Gets the activity content class type.
     *
     * @return The activity.
     */
    public static ContentClassType getActivity() {
        return ACTIVITY;
    }

    /**
     * Gets the appointment content class type.
     *
     * @return The appointment.
     */
    public static ContentClassType getAppointment() {
        return APPOINTMENT;
    }

    /**
     * Gets the calendar folder content class type.
     *
     * @return The calendar folder.
     */
    public static ContentClassType getCalendarFolder() {
        return CALENDAR_FOLDER;
    }

    /**
     * Gets the calendar message content class type.
     *
     * @return The calendar message.
     */
    public static ContentClassType getCalendarMessage() {
        return CALENDAR_MESSAGE;
    }

    /**
     * Gets the contact folder content class type.
     *
     * @return The contact folder.
     */
    public static ContentClassType getContactFolder() {
        return CONTACT_FOLDER;
    }

    /**
     * Gets the document content class type.
     *
     * @return The document.
     */
    public static ContentClassType getDocument() {
        return DOCUMENT;
    }

    /**
     * Gets the delivery status notification (DSN) content class type.
     *
     * @return The DSN.
     */
    public static ContentClassType getDSN() {
        return DSN;
    }

    /**
     * Gets the folder content class type.
     *
     * @return The folder.
     */
    public static ContentClassType getFolder() {
        return FOLDER;
    }

    /**
     * Gets the group content class type.
     *
     * @return The group.
     */
    public static ContentClassType getGroup() {
        return GROUP;
    }

    /**
     * Gets the journal folder content class type.
     *
     * @return The journal folder.
     */
    public static ContentClassType getJournalFolder() {
        return JOURNAL_FOLDER;
    }

    /**
     * Gets the mail folder content class type.
     *
     * @return The mail folder.
     */
    public static ContentClassType getMailFolder() {
        return MAIL_FOLDER;
    }

    /**
     * Gets the message disposition notification (MDN) content class type.
     *
     * @return The MDN.
     */
    public static ContentClassType getMDN() {
        return MDN;
    }

    /**
     * Gets the message content class type.
     *
     * @return The message.
     */
    public static ContentClassType getMessage() {
        return MESSAGE;
    }

    /**
     * Gets the note content class type.
     *
     * @return The note.
     */
    public static ContentClassType getNote() {
        return NOTE;
    }

    /**
     * Gets the note folder content class type.
     *
     * @return The note folder.
     */
    public static ContentClassType getNoteFolder() {
        return NOTE_FOLDER;
    }

    /**
     * Gets the person content class type.
     *
     * @return The person.
     */
    public static ContentClassType getPerson() {
        return PERSON;
    }

    /**
     * Gets the recall message content class type.
     *
     * @return The recall message.
     */
    public static ContentClassType getRecallMesage() {
        return RECALL_MESSAGE;
    }

    /**
     * Gets the recall report content class type.
     *
     * @return The recall report.
     */
    public static ContentClassType getRecallReport() {
        return RECALL_REPORT;
    }

    /**
     * Gets the report message content class type.
     *
     * @return the report message.
     */
    public static ContentClassType getReportMessage() {
        return REPORT_MESSAGE;
    }

    /**
     * Gets the task content class type.
     *
     * @return The task.
     */
    public static ContentClassType getTask() {
        return TASK;
    }

    /**
     * Gets the task folder content class type.
     *
     * @return The task folder.
     */
    public static ContentClassType getTaskFolder() {
        return TASK_FOLDER;
    }

    /**
     * Returns a string that represents the current content class type.
     *
     * @return A string that represents the content class type.
     */
    @Override
    public String toString() {
        return typeName;
    }
}
