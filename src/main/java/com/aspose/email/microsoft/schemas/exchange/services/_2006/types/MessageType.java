/*
 * Adds message addressing, receipt flags, threading data and read state to the common item fields.
 * Recipient lists live in wrapper objects. These can be set directly or built from plain arrays,
 * and array-style getters copy them back out. Indexed getters read the wrapper's mailbox list in
 * place. The read flag has two getter styles: isIsRead returns the stored Boolean, which may be
 * null, while isRead maps null to false.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import java.util.Arrays;
import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageType")
@XmlSeeAlso({
    SmartResponseType.class
})
public class MessageType extends ItemType {

    @XmlElement(name = "Sender")
    protected SingleRecipientType sender;

    @XmlElement(name = "ToRecipients")
    protected ArrayOfRecipientsType toRecipients;

    @XmlElement(name = "CcRecipients")
    protected ArrayOfRecipientsType ccRecipients;

    @XmlElement(name = "BccRecipients")
    protected ArrayOfRecipientsType bccRecipients;

    @XmlElement(name = "IsReadReceiptRequested")
    protected Boolean isReadReceiptRequested;

    @XmlElement(name = "IsDeliveryReceiptRequested")
    protected Boolean isDeliveryReceiptRequested;

    // JAXB writes byte[] as base64 text. The getter and setter pass the array reference without
    // copying, so edits to it change the message.
    @XmlElement(name = "ConversationIndex")
    protected byte[] conversationIndex;

    @XmlElement(name = "ConversationTopic")
    protected String conversationTopic;

    @XmlElement(name = "From")
    protected SingleRecipientType from;

    @XmlElement(name = "InternetMessageId")
    protected String internetMessageId;

    @XmlElement(name = "IsRead")
    protected Boolean isRead;

    @XmlElement(name = "IsResponseRequested")
    protected Boolean isResponseRequested;

    @XmlElement(name = "References")
    protected String references;

    @XmlElement(name = "ReplyTo")
    protected ArrayOfRecipientsType replyTo;

    @XmlElement(name = "ReceivedBy")
    protected SingleRecipientType receivedBy;

    @XmlElement(name = "ReceivedRepresenting")
    protected SingleRecipientType receivedRepresenting;

    public SingleRecipientType getSender() {
        return sender;
    }

    public void setSender(SingleRecipientType value) {
        this.sender = value;
    }

    public ArrayOfRecipientsType getToRecipients() {
        return toRecipients;
    }

    public void setToRecipients(ArrayOfRecipientsType value) {
        this.toRecipients = value;
    }

    public ArrayOfRecipientsType getCcRecipients() {
        return ccRecipients;
    }

    public void setCcRecipients(ArrayOfRecipientsType value) {
        this.ccRecipients = value;
    }

    public ArrayOfRecipientsType getBccRecipients() {
        return bccRecipients;
    }

    public void setBccRecipients(ArrayOfRecipientsType value) {
        this.bccRecipients = value;
    }

    // Returns the stored Boolean, so null means the element was absent; the delivery-receipt
    // getter behaves the same way.
    public Boolean isIsReadReceiptRequested() {
        return isReadReceiptRequested;
    }

    public void setIsReadReceiptRequested(Boolean value) {
        this.isReadReceiptRequested = value;
    }

    public Boolean isIsDeliveryReceiptRequested() {
        return isDeliveryReceiptRequested;
    }

    public void setIsDeliveryReceiptRequested(Boolean value) {
        this.isDeliveryReceiptRequested = value;
    }

    public byte[] getConversationIndex() {
        return conversationIndex;
    }

    public void setConversationIndex(byte[] value) {
        this.conversationIndex = value;
    }

    public String getConversationTopic() {
        return conversationTopic;
    }

    public void setConversationTopic(String value) {
        this.conversationTopic = value;
    }

    public SingleRecipientType getFrom() {
        return from;
    }

    public void setFrom(SingleRecipientType value) {
        this.from = value;
    }

    public String getInternetMessageId() {
        return internetMessageId;
    }

    public void setInternetMessageId(String value) {
        this.internetMessageId = value;
    }

    // A raw accessor that may return null, unlike isRead below.
    public Boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean value) {
        this.isRead = value;
    }

    public Boolean isIsResponseRequested() {
        return isResponseRequested;
    }

    public void setIsResponseRequested(Boolean value) {
        this.isResponseRequested = value;
    }

    public String getReferences() {
        return references;
    }

    public void setReferences(String value) {
        this.references = value;
    }

    public ArrayOfRecipientsType getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(ArrayOfRecipientsType value) {
        this.replyTo = value;
    }

    public SingleRecipientType getReceivedBy() {
        return receivedBy;
    }

    public void setReceivedBy(SingleRecipientType value) {
        this.receivedBy = value;
    }

    public SingleRecipientType getReceivedRepresenting() {
        return receivedRepresenting;
    }

    public void setReceivedRepresenting(SingleRecipientType value) {
        this.receivedRepresenting = value;
    }

    // Null-safe: an unset flag reads as false, so isIsRead is needed to tell unset from false.
    public boolean isRead() {
        return isRead != null && isRead;
    }

    // Autoboxes the primitive, so after this call isIsRead never returns null.
    public void setRead(boolean value) {
        this.isRead = value;
    }
    // Copies the To mailboxes into a new array. Returns null when no wrapper is set, so callers
    // must check before iterating.
    public EmailAddressType[] getToRecipientsArray() {
        return toRecipients == null ? null : toRecipients.getMailbox().toArray(new EmailAddressType[0]);
    }

    // Reads the wrapper list without a null check. toRecipients must be set and index must lie
    // within the list, otherwise an exception is thrown.
    public EmailAddressType getToRecipients(int index) {
        return toRecipients.getMailbox().get(index);
    }

    // Replaces any earlier wrapper with a new one holding the array's addresses in order. A null
    // array throws NullPointerException. Afterwards a wrapper is always set, so
    // getToRecipientsArray no longer returns null.
    public void setToRecipients(EmailAddressType[] value) {
        this.toRecipients = new ArrayOfRecipientsType();
        this.toRecipients.getMailbox().addAll(Arrays.asList(value));
    }

    // Works like getToRecipientsArray but for the Cc wrapper: null when unset, otherwise a new
    // array.
    public EmailAddressType[] getCcRecipientsArray() {
        return ccRecipients == null ? null : ccRecipients.getMailbox().toArray(new EmailAddressType[0]);
    }

    // Has the same preconditions as the To variant: ccRecipients must be set and index must be in
    // range.
    public EmailAddressType getCcRecipients(int index) {
        return ccRecipients.getMailbox().get(index);
    }

    // Rebuilds the Cc wrapper from the array in order. For example, after passing {a, b},
    // getCcRecipients(1) returns b.
    public void setCcRecipients(EmailAddressType[] value) {
        this.ccRecipients = new ArrayOfRecipientsType();
        this.ccRecipients.getMailbox().addAll(Arrays.asList(value));
    }

    // Copies the Bcc mailboxes out; null when no Bcc wrapper is set.
    public EmailAddressType[] getBccRecipientsArray() {
        return bccRecipients == null ? null : bccRecipients.getMailbox().toArray(new EmailAddressType[0]);
    }

    // Requires bccRecipients to be set and index to be in range, as the To and Cc variants do.
    public EmailAddressType getBccRecipients(int index) {
        return bccRecipients.getMailbox().get(index);
    }

    // Discards any earlier Bcc wrapper and fills a new one in array order; a null array throws
    // NullPointerException.
    public void setBccRecipients(EmailAddressType[] value) {
        this.bccRecipients = new ArrayOfRecipientsType();
        this.bccRecipients.getMailbox().addAll(Arrays.asList(value));
    }
}
