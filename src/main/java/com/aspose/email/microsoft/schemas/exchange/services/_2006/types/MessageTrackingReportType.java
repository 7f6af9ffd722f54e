/*
 * Holds one tracking report: sender, subject, submit time, the original recipients and the
 * per-recipient tracking events. All five elements are optional, so each getter returns null when
 * its element was absent. The two collections come as wrapper objects rather than lists.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageTrackingReportType")
public class MessageTrackingReportType {

    @XmlElement(name = "Sender")
    protected EmailAddressType sender;

    @XmlElement(name = "Subject")
    protected String subject;

    /**
     * Kept as XMLGregorianCalendar, so the time zone as given in the XML, or its absence, is
     * preserved.
     */
    @XmlElement(name = "SubmitTime")
    protected XMLGregorianCalendar submitTime;

    @XmlElement(name = "OriginalRecipients")
    protected ArrayOfEmailAddressesType originalRecipients;

    /**
     * The setters store the wrapper reference as passed, so later changes to that wrapper show
     * through this report.
     */
    @XmlElement(name = "RecipientTrackingEvents")
    protected ArrayOfRecipientTrackingEventType recipientTrackingEvents;

    public EmailAddressType getSender() {
        return sender;
    }

    public void setSender(EmailAddressType value) {
        this.sender = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public XMLGregorianCalendar getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(XMLGregorianCalendar value) {
        this.submitTime = value;
    }

    public ArrayOfEmailAddressesType getOriginalRecipients() {
        return originalRecipients;
    }

    public void setOriginalRecipients(ArrayOfEmailAddressesType value) {
        this.originalRecipients = value;
    }

    public ArrayOfRecipientTrackingEventType getRecipientTrackingEvents() {
        return recipientTrackingEvents;
    }

    public void setRecipientTrackingEvents(ArrayOfRecipientTrackingEventType value) {
        this.recipientTrackingEvents = value;
    }
}
