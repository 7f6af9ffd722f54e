/*
 * Request body for a message tracking search. It has two required string elements, scope and
 * domain, plus an optional sender, recipient, subject, time window, message id, federated delivery
 * mailbox and diagnostics level. Each field is a plain JAXB element with a pass-through getter and
 * setter. Nothing is defaulted, validated or created lazily, so optional fields left unset stay
 * null and are omitted from the marshalled XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import javax.xml.datatype.XMLGregorianCalendar;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindMessageTrackingReportRequestType")
public class FindMessageTrackingReportRequestType {

    /**
     * Scope is free text here; no set of allowed values is checked before the request is sent.
     */
    @XmlElement(name = "Scope", required = true)
    protected String scope;

    @XmlElement(name = "Domain", required = true)
    protected String domain;

    /**
     * Sender and recipient are independent optional filters of the same address type; either, both
     * or neither may be set.
     */
    @XmlElement(name = "Sender")
    protected EmailAddressType sender;

    @XmlElement(name = "Recipient")
    protected EmailAddressType recipient;

    @XmlElement(name = "Subject")
    protected String subject;

    /**
     * Start and end of the time window are set independently; nothing checks that the start comes
     * before the end, and either may stay null.
     */
    @XmlElement(name = "StartDateTime")
    protected XMLGregorianCalendar startDateTime;

    @XmlElement(name = "EndDateTime")
    protected XMLGregorianCalendar endDateTime;

    /**
     * The message id is kept as a string exactly as set, with no format check.
     */
    @XmlElement(name = "MessageId")
    protected String messageId;

    @XmlElement(name = "FederatedDeliveryMailbox")
    protected EmailAddressType federatedDeliveryMailbox;

    /**
     * The diagnostics level is a plain string passed through unchanged.
     */
    @XmlElement(name = "DiagnosticsLevel")
    protected String diagnosticsLevel;

    public String getScope() {
        return scope;
    }

    public void setScope(String value) {
        this.scope = value;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String value) {
        this.domain = value;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String value) {
        this.messageId = value;
    }

    public String getDiagnosticsLevel() {
        return diagnosticsLevel;
    }

    public void setDiagnosticsLevel(String value) {
        this.diagnosticsLevel = value;
    }

    public EmailAddressType getSender() {
        return sender;
    }

    public void setSender(EmailAddressType value) {
        this.sender = value;
    }

    public EmailAddressType getRecipient() {
        return recipient;
    }

    public void setRecipient(EmailAddressType value) {
        this.recipient = value;
    }

    public XMLGregorianCalendar getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(XMLGregorianCalendar value) {
        this.startDateTime = value;
    }

    public XMLGregorianCalendar getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(XMLGregorianCalendar value) {
        this.endDateTime = value;
    }

    public EmailAddressType getFederatedDeliveryMailbox() {
        return federatedDeliveryMailbox;
    }

    public void setFederatedDeliveryMailbox(EmailAddressType value) {
        this.federatedDeliveryMailbox = value;
    }
}
