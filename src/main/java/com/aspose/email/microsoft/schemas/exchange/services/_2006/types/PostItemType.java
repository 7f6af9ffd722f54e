/*
 * Extends ItemType with conversation data, From and Sender recipients, a message id, a read flag
 * and references, all bound by JAXB through the fields. The read flag has two accessor pairs:
 * isIsRead and setIsRead work with the nullable Boolean, while isRead and setRead give a primitive
 * view of the same field.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostItemType")
public class PostItemType extends ItemType {

    /**
     * JAXB writes a byte array as base64 text; the getter and setter hand over the same array
     * object, not a copy.
     */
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

    @XmlElement(name = "References")
    protected String references;

    @XmlElement(name = "Sender")
    protected SingleRecipientType sender;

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

    public Boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean value) {
        this.isRead = value;
    }

    public String getReferences() {
        return references;
    }

    public void setReferences(String value) {
        this.references = value;
    }

    public SingleRecipientType getSender() {
        return sender;
    }

    public void setSender(SingleRecipientType value) {
        this.sender = value;
    }

    /**
     * Treats an unset flag as unread: null gives false here, while isIsRead returns null.
     */
    public boolean isRead() {
        return isRead != null && isRead;
    }

    /**
     * Autoboxes the value, so after setRead(false) isIsRead returns FALSE rather than null and the
     * IsRead element is written.
     */
    public void setRead(boolean value) {
        this.isRead = value;
    }
}
