/*
 * Records one delivery-tracking event for a recipient. It holds when the event happened, the
 * recipient, the delivery status and description, plus optional event data, server, internal id,
 * Bcc and hidden flags and a path id. JAXB binds every field directly, and the accessors store and
 * return values unchanged, with no checks or defaults.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecipientTrackingEventType")
public class RecipientTrackingEventType {

    /**
     * XMLGregorianCalendar keeps the date as parsed, including any time zone offset, without
     * converting it.
     */
    @XmlElement(name = "Date", required = true)
    protected XMLGregorianCalendar date;

    @XmlElement(name = "Recipient", required = true)
    protected EmailAddressType recipient;

    /**
     * The delivery status is free text here rather than an enum, so no set of values is enforced.
     */
    @XmlElement(name = "DeliveryStatus", required = true)
    protected String deliveryStatus;

    @XmlElement(name = "EventDescription", required = true)
    protected String eventDescription;

    /**
     * Null omits EventData; the nested ArrayOfStringsType is kept by reference.
     */
    @XmlElement(name = "EventData")
    protected ArrayOfStringsType eventData;

    @XmlElement(name = "Server")
    protected String server;

    @XmlElement(name = "InternalId")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected Long internalId;

    @XmlElement(name = "BccRecipient")
    protected Boolean bccRecipient;

    @XmlElement(name = "HiddenRecipient")
    protected Boolean hiddenRecipient;

    @XmlElement(name = "UniquePathId")
    protected String uniquePathId;

    public XMLGregorianCalendar getDate() {
        return date;
    }

    public void setDate(XMLGregorianCalendar value) {
        this.date = value;
    }

    public EmailAddressType getRecipient() {
        return recipient;
    }

    public void setRecipient(EmailAddressType value) {
        this.recipient = value;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String value) {
        this.deliveryStatus = value;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String value) {
        this.eventDescription = value;
    }

    public ArrayOfStringsType getEventData() {
        return eventData;
    }

    public void setEventData(ArrayOfStringsType value) {
        this.eventData = value;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String value) {
        this.server = value;
    }

    public Long getInternalId() {
        return internalId;
    }

    public void setInternalId(Long value) {
        this.internalId = value;
    }

    /**
     * Returns the Boolean as stored, so an absent flag comes back as null rather than false;
     * unboxing it directly would throw NullPointerException.
     */
    public Boolean isBccRecipient() {
        return bccRecipient;
    }

    public void setBccRecipient(Boolean value) {
        this.bccRecipient = value;
    }

    public Boolean isHiddenRecipient() {
        return hiddenRecipient;
    }

    public void setHiddenRecipient(Boolean value) {
        this.hiddenRecipient = value;
    }

    public String getUniquePathId() {
        return uniquePathId;
    }

    public void setUniquePathId(String value) {
        this.uniquePathId = value;
    }
}
