package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * A task: its subject, body, dates, people, attachments and progress.
 */
public class Task {
    private String uniqueId;
    private String subject;
    private String body;
    private DateTime startDateTime = new DateTime();
    private DateTime dueDateTime = new DateTime();
    private MailAddress organizer;
    private MailAddressCollection attendees = new MailAddressCollection();
    private AttachmentCollection attachments = new AttachmentCollection();
    private String relatedTo;
    private int priority;
    private float percentComplete;
    private int sequenceId;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String value) {
        uniqueId = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        subject = value;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String value) {
        body = value;
    }

    public DateTime getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(DateTime value) {
        startDateTime = value;
    }

    public DateTime getDueDateTime() {
        return dueDateTime;
    }

    public void setDueDateTime(DateTime value) {
        dueDateTime = value;
    }

    public MailAddress getOrganizer() {
        return organizer;
    }

    public void setOrganizer(MailAddress value) {
        organizer = value;
    }

    public MailAddressCollection getAttendees() {
        return attendees;
    }

    public void setAttendees(MailAddressCollection value) {
        attendees = value;
    }

    public AttachmentCollection getAttachments() {
        return attachments;
    }

    public void setAttachments(AttachmentCollection value) {
        attachments = value;
    }

    public String getRelatedTo() {
        return relatedTo;
    }

    public void setRelatedTo(String value) {
        relatedTo = value;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int value) {
        priority = value;
    }

    public float getPercentComplete() {
        return percentComplete;
    }

    public void setPercentComplete(float value) {
        percentComplete = value;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public void setSequenceId(int value) {
        sequenceId = value;
    }
}
