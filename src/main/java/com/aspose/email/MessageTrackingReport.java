/*
 * Holds the parts of a message tracking report as plain mutable state. Each getter returns the
 * stored reference and each setter replaces it, with no checks.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
/**
 * A message tracking report: sender, subject, recipients and their tracking events.
 */
public class MessageTrackingReport {
    private MailAddress sender;
    private String subject;
    private MailAddressCollection originalRecipients;
    /**
     * Has no initializer, so it stays null until setRecipientTrackingEvents is called.
     */
    private RecipientTrackingEvent[] recipientTrackingEvents;

    public MailAddress getSender() {
        return sender;
    }

    public void setSender(MailAddress value) {
        sender = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        subject = value;
    }

    public MailAddressCollection getOriginalRecipients() {
        return originalRecipients;
    }

    public void setOriginalRecipients(MailAddressCollection value) {
        originalRecipients = value;
    }

    /**
     * Returns the array itself, so changing its elements changes this report.
     */
    public RecipientTrackingEvent[] getRecipientTrackingEvents() {
        return recipientTrackingEvents;
    }

    public void setRecipientTrackingEvents(RecipientTrackingEvent[] value) {
        recipientTrackingEvents = value;
    }

    /**
     * Unlike the other fields, this starts as a default-constructed DateTime rather than null, so
     * getSubmitTime never returns null before a setter call.
     */
    private DateTime submitTime = new DateTime();

    public DateTime getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(DateTime value) {
        submitTime = value;
    }
}
