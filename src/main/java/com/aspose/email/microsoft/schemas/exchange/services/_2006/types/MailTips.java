/*
 * Holds the advisory details returned for one recipient address: out-of-office state, mailbox and
 * size limits, group member counts and delivery flags. Every field but the address is optional.
 * Each boxed getter can therefore return null when its element was absent. Only the pending-tips
 * list is created on demand, and it has no setter.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.List;
import java.util.ArrayList;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MailTips")
public class MailTips {

    /**
     * Required by the schema, but the setter accepts null, so it stays null until a caller sets
     * it.
     */
    @XmlElement(name = "RecipientAddress", required = true)
    protected EmailAddressType recipientAddress;

    @XmlList
    @XmlElement(name = "PendingMailTips")
    protected List<String> pendingMailTips;

    @XmlElement(name = "OutOfOffice")
    protected OutOfOfficeMailTip outOfOffice;

    @XmlElement(name = "MailboxFull")
    protected Boolean mailboxFull;

    @XmlElement(name = "CustomMailTip")
    protected String customMailTip;

    /**
     * These counts are boxed: null means the element was absent, not zero.
     */
    @XmlElement(name = "TotalMemberCount")
    protected Integer totalMemberCount;

    @XmlElement(name = "ExternalMemberCount")
    protected Integer externalMemberCount;

    @XmlElement(name = "MaxMessageSize")
    protected Integer maxMessageSize;

    @XmlElement(name = "DeliveryRestricted")
    protected Boolean deliveryRestricted;

    @XmlElement(name = "IsModerated")
    protected Boolean isModerated;

    @XmlElement(name = "InvalidRecipient")
    protected Boolean invalidRecipient;

    public EmailAddressType getRecipientAddress() {
        return recipientAddress;
    }

    public void setRecipientAddress(EmailAddressType value) {
        this.recipientAddress = value;
    }

    /**
     * Lazily creates an empty list and returns the same live list on later calls; entries are
     * added through it.
     */
    public List<String> getPendingMailTips() {
        if (pendingMailTips == null) {
            pendingMailTips = new ArrayList<String>();
        }
        return this.pendingMailTips;
    }

    public OutOfOfficeMailTip getOutOfOffice() {
        return outOfOffice;
    }

    public void setOutOfOffice(OutOfOfficeMailTip value) {
        this.outOfOffice = value;
    }

    /**
     * Returns the stored Boolean, so null is possible; the delivery and recipient flags below
     * behave the same way.
     */
    public Boolean isMailboxFull() {
        return mailboxFull;
    }

    public void setMailboxFull(Boolean value) {
        this.mailboxFull = value;
    }

    public String getCustomMailTip() {
        return customMailTip;
    }

    public void setCustomMailTip(String value) {
        this.customMailTip = value;
    }

    public Integer getTotalMemberCount() {
        return totalMemberCount;
    }

    public void setTotalMemberCount(Integer value) {
        this.totalMemberCount = value;
    }

    public Integer getExternalMemberCount() {
        return externalMemberCount;
    }

    public void setExternalMemberCount(Integer value) {
        this.externalMemberCount = value;
    }

    public Integer getMaxMessageSize() {
        return maxMessageSize;
    }

    public void setMaxMessageSize(Integer value) {
        this.maxMessageSize = value;
    }

    public Boolean isDeliveryRestricted() {
        return deliveryRestricted;
    }

    public void setDeliveryRestricted(Boolean value) {
        this.deliveryRestricted = value;
    }

    public Boolean isIsModerated() {
        return isModerated;
    }

    public void setIsModerated(Boolean value) {
        this.isModerated = value;
    }

    public Boolean isInvalidRecipient() {
        return invalidRecipient;
    }

    public void setInvalidRecipient(Boolean value) {
        this.invalidRecipient = value;
    }
}
