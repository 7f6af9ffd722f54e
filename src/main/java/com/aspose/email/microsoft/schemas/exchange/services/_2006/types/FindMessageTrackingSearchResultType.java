/*
 * One message tracking search hit: subject, sender, recipients, submission time and report id, all
 * marked required, plus an optional previous hop server name. Every field is a plain reference
 * with no validation. JAXB does not enforce required=true when marshalling, so a null field is
 * left out rather than rejected.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindMessageTrackingSearchResultType")
public class FindMessageTrackingSearchResultType {

    @XmlElement(name = "Subject", required = true)
    protected String subject;

    @XmlElement(name = "Sender", required = true)
    protected EmailAddressType sender;

    @XmlElement(name = "Recipients", required = true)
    protected ArrayOfRecipientsType recipients;

    /**
     * XMLGregorianCalendar keeps the lexical fields it was parsed from, including whether a time
     * zone offset was given; call toGregorianCalendar() when you need date arithmetic.
     */
    @XmlElement(name = "SubmittedTime", required = true)
    protected XMLGregorianCalendar submittedTime;

    @XmlElement(name = "MessageTrackingReportId", required = true)
    protected String messageTrackingReportId;

    @XmlElement(name = "PreviousHopServer")
    protected String previousHopServer;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public EmailAddressType getSender() {
        return sender;
    }

    public void setSender(EmailAddressType value) {
        this.sender = value;
    }

    public ArrayOfRecipientsType getRecipients() {
        return recipients;
    }

    public void setRecipients(ArrayOfRecipientsType value) {
        this.recipients = value;
    }

    public XMLGregorianCalendar getSubmittedTime() {
        return submittedTime;
    }

    public void setSubmittedTime(XMLGregorianCalendar value) {
        this.submittedTime = value;
    }

    public String getMessageTrackingReportId() {
        return messageTrackingReportId;
    }

    public void setMessageTrackingReportId(String value) {
        this.messageTrackingReportId = value;
    }

    public String getPreviousHopServer() {
        return previousHopServer;
    }

    public void setPreviousHopServer(String value) {
        this.previousHopServer = value;
    }
}
