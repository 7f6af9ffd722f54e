/*
 * Holds one conversation action request for JAXB, binding each field straight to an XML element
 * because access is set to FIELD, so the getters and setters are never used during marshalling.
 * Action and ConversationId are marked required in the mapping, but the setters accept null and
 * nothing here checks them. The other four elements are optional and are left out of the XML while
 * their fields are null.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.types;

import javax.xml.bind.annotation.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConversationActionType")
public class ConversationActionType {

    @XmlElement(name = "Action", required = true)
    protected ConversationActionTypeType action;

    @XmlElement(name = "ConversationId", required = true)
    protected ItemIdType conversationId;

    @XmlElement(name = "ContextFolderId")
    protected TargetFolderIdType contextFolderId;

    @XmlElement(name = "DestinationFolderId")
    protected TargetFolderIdType destinationFolderId;

    /**
     * A Boolean rather than a boolean, so null means the element is left out instead of being
     * written as false.
     */
    @XmlElement(name = "IsRead")
    protected Boolean isRead;

    @XmlElement(name = "DeleteType")
    protected DisposalType deleteType;

    public ConversationActionTypeType getAction() {
        return action;
    }

    public void setAction(ConversationActionTypeType value) {
        this.action = value;
    }

    public ItemIdType getConversationId() {
        return conversationId;
    }

    public void setConversationId(ItemIdType value) {
        this.conversationId = value;
    }

    public TargetFolderIdType getContextFolderId() {
        return contextFolderId;
    }

    public void setContextFolderId(TargetFolderIdType value) {
        this.contextFolderId = value;
    }

    public TargetFolderIdType getDestinationFolderId() {
        return destinationFolderId;
    }

    public void setDestinationFolderId(TargetFolderIdType value) {
        this.destinationFolderId = value;
    }

    /**
     * Returns the raw Boolean, so callers get null when the element was absent and unboxing it
     * would throw.
     */
    public Boolean isIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean value) {
        this.isRead = value;
    }

    public DisposalType getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(DisposalType value) {
        this.deleteType = value;
    }
}
