/*
 * Base for the operation-level response types named in XmlSeeAlso; each of them inherits one
 * required ResponseMessages element. Several subclasses, such as ConvertIdResponseType and
 * CopyItemResponseType, add no fields and differ only in their XML type name.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseResponseMessageType")
@XmlSeeAlso({
    ApplyConversationActionResponseType.class,
    ArchiveItemResponseType.class,
    ConvertIdResponseType.class,
    CopyItemResponseType.class,
    CreateAttachmentResponseType.class,
    CreateFolderPathResponseType.class,
    CreateFolderResponseType.class,
    CreateItemResponseType.class,
    CreateUserConfigurationResponseType.class,
    DeleteAttachmentResponseType.class,
    DeleteFolderResponseType.class,
    DeleteItemResponseType.class,
    DeleteUserConfigurationResponseType.class,
    EmptyFolderResponseType.class,
    ExpandDLResponseType.class,
    ExportItemsResponseType.class,
    FindFolderResponseType.class,
    FindItemResponseType.class,
    GetAttachmentResponseType.class,
    GetEventsResponseType.class,
    GetFolderResponseType.class,
    GetItemResponseType.class,
    GetServerTimeZonesResponseType.class,
    GetUserConfigurationResponseType.class,
    MarkAllItemsAsReadResponseType.class,
    MarkAsJunkResponseType.class,
    MoveItemResponseType.class,
    ResolveNamesResponseType.class,
    SendItemResponseType.class,
    SubscribeResponseType.class,
    SyncFolderHierarchyResponseType.class,
    SyncFolderItemsResponseType.class,
    UnsubscribeResponseType.class,
    UpdateFolderResponseType.class,
    UpdateItemResponseType.class,
    UpdateUserConfigurationResponseType.class,
    UploadItemsResponseType.class
})
public class BaseResponseMessageType {

    // Holds the per-item results. It is stored and returned as is, with no creation on demand, so
    // it stays null until it is set or unmarshalled.
    @XmlElement(name = "ResponseMessages", required = true)
    protected ArrayOfResponseMessagesType responseMessages;

    public ArrayOfResponseMessagesType getResponseMessages() {
        return responseMessages;
    }

    public void setResponseMessages(ArrayOfResponseMessagesType value) {
        this.responseMessages = value;
    }
}
