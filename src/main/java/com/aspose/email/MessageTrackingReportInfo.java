/*
 * Stores one message tracking search result as mutable fields. The report id, sender, subject and
 * previous hop server start null, while the recipients and the submitted time start with values.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
/**
 * A message tracking search result.
 */
public class MessageTrackingReportInfo {
    private String messageTrackingReportId;
    private MailAddress sender;
    private String subject;
    private String previousHopServer;

    /**
     * Final and created up front with no setter, so callers fill the recipients through the
     * returned collection, which is never null.
     */
    private final MailAddressCollection recipients = new MailAddressCollection();

    public MailAddressCollection getRecipients() {
        return recipients;
    }

    public String getMessageTrackingReportId() {
        return messageTrackingReportId;
    }

    public void setMessageTrackingReportId(String value) {
        messageTrackingReportId = value;
    }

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

    public String getPreviousHopServer() {
        return previousHopServer;
    }

    public void setPreviousHopServer(String value) {
        previousHopServer = value;
    }

    /**
     * Starts as a default DateTime instead of null; setSubmittedTime replaces it with whatever is
     * passed, null included.
     */
    private DateTime submittedTime = new DateTime();

    public DateTime getSubmittedTime() {
        return submittedTime;
    }

    public void setSubmittedTime(DateTime value) {
        submittedTime = value;
    }
}
