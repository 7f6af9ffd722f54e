/*
 * Holds a task's fields as plain mutable properties and writes the task out as iCalendar text.
 * Both save overloads end in saveTo, which has TaskConverter build the calendar item from this
 * task and then writes that item's text as UTF-8 bytes. The file overload opens the file and
 * passes the stream to the stream overload, which runs saveTo through StreamActionRunner.
 */
package com.aspose.email;

import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamActionRunner;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.Stream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * A task: its subject, body, dates, people, attachments and progress.
 */
public class Task {
    private String uniqueId;
    private String subject;
    private String body;
    /**
     * Both dates start as new DateTime instances rather than null, but their setters store any
     * value they are given, null included.
     */
    private DateTime startDateTime = new DateTime();
    private DateTime dueDateTime = new DateTime();
    private MailAddress organizer;
    /**
     * Starts as a new collection, so getAttendees and getAttachments return a non-null collection
     * until a setter stores null.
     */
    private MailAddressCollection attendees = new MailAddressCollection();
    private AttachmentCollection attachments = new AttachmentCollection();
    private String relatedTo;
    /**
     * priority, percentComplete and sequenceId start at 0, and their setters store any value
     * without a range check.
     */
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

    /**
     * Saves the task into the stream, as an iCalendar task.
     */
    public void save(OutputStream outputStream, int saveOptions) {
        // Copied into a final local so the anonymous StreamAction can read it inside execute.
        final int options = saveOptions;
        StreamActionRunner.run(new StreamAction(outputStream) {
            @Override
            public void execute(Stream stream) {
                saveTo(stream, options);
            }
        });
    }

    /**
     * Saves the task into the file, as an iCalendar task.
     */
    public void save(String fileName, int saveOptions) {
        // try-with-resources closes the file even when saving throws; FileOutputStream creates the
        // file, or truncates it if it already exists.
        try (OutputStream output = new FileOutputStream(fileName)) {
            save(output, saveOptions);
        } catch (IOException e) {
            // A checked IOException from opening, writing or closing the file is rethrown as the
            // library's IOException with the same message and cause; because the method declares
            // no throws clause, that type must be unchecked.
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage(), e);
        }
    }

    void saveTo(Stream outputStream, int saveOptions) {
        // The whole calendar text is built in memory and encoded as UTF-8 before one write sends
        // all of its bytes.
        byte[] bytes = TextEncoding.getUtf8().getBytes(new TaskConverter(this).getItem(null).toString());
        outputStream.write(bytes, 0, bytes.length);
    }
}
