/*
 * Request that creates the items in its required Items container, optionally saving them to
 * SavedItemFolderId. MessageDisposition and SendMeetingInvitations are XML attributes on the
 * request element rather than child elements. No field has a default, so an unset field is left
 * out of the XML.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateItemType")
public class CreateItemType {

    /**
     * Optional, unlike Items; while it is null the element is omitted.
     */
    @XmlElement(name = "SavedItemFolderId")
    protected TargetFolderIdType savedItemFolderId;

    @XmlElement(name = "Items", required = true)
    protected NonEmptyArrayOfAllItemsType items;

    /**
     * Attributes stay out of the XML while null, and this class fills in no default value.
     */
    @XmlAttribute(name = "MessageDisposition")
    protected MessageDispositionType messageDisposition;

    @XmlAttribute(name = "SendMeetingInvitations")
    protected CalendarItemCreateOrDeleteOperationType sendMeetingInvitations;

    public TargetFolderIdType getSavedItemFolderId() {
        return savedItemFolderId;
    }

    public void setSavedItemFolderId(TargetFolderIdType value) {
        this.savedItemFolderId = value;
    }

    public NonEmptyArrayOfAllItemsType getItems() {
        return items;
    }

    public void setItems(NonEmptyArrayOfAllItemsType value) {
        this.items = value;
    }

    public MessageDispositionType getMessageDisposition() {
        return messageDisposition;
    }

    public void setMessageDisposition(MessageDispositionType value) {
        this.messageDisposition = value;
    }

    public CalendarItemCreateOrDeleteOperationType getSendMeetingInvitations() {
        return sendMeetingInvitations;
    }

    public void setSendMeetingInvitations(CalendarItemCreateOrDeleteOperationType value) {
        this.sendMeetingInvitations = value;
    }
}
