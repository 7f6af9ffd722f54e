/*
 * Declares every root element of the messages namespace and the per-entry elements used inside
 * ArrayOfResponseMessagesType, so JAXB can map element names to Java classes in both directions.
 * Each declaration pairs a static QName constant with a create method that wraps a value in a
 * JAXBElement, giving the name, the declared class and a scope. Request elements come first, then
 * the reply elements, then the scoped ResponseMessage entries, and finally one list-valued
 * ConfigurationName entry. A single shared instance is available through getInstance; the class
 * keeps no instance state.
 */
package com.aspose.email.microsoft.schemas.exchange.services._2006.messages;

import java.util.List;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.bind.annotation.*;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.*;

/**
 * XmlRegistry marks this class as the one JAXB scans for XmlElementDecl methods. Building a
 * JAXBContext from this class or its package is how these element declarations become known to
 * marshallers and unmarshallers.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each constant pairs the messages namespace with a local element name. Because every constant
     * here shares that namespace, they differ only in their local part. QName is immutable, so
     * each constant is built once during class initialisation and reused by every call of its
     * create method.
     */
    private static final QName _GetFolder_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetFolder");
    private static final QName _FindFolder_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindFolder");
    private static final QName _CreateFolder_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateFolder");
    private static final QName _MoveItem_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "MoveItem");
    private static final QName _CreateItem_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateItem");
    private static final QName _UpdateItem_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateItem");
    private static final QName _FindItem_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindItem");
    private static final QName _CreateAttachment_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateAttachment");
    private static final QName _DeleteFolder_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteFolder");
    private static final QName _GetItem_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetItem");
    private static final QName _DeleteItem_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteItem");
    private static final QName _CopyItem_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CopyItem");
    private static final QName _GetAttachment_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetAttachment");
    private static final QName _UpdateFolder_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateFolder");
    private static final QName _ResolveNames_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ResolveNames");
    private static final QName _AddDelegate_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "AddDelegate");
    private static final QName _GetDelegate_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetDelegate");
    private static final QName _UpdateDelegate_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateDelegate");
    private static final QName _RemoveDelegate_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "RemoveDelegate");
    /**
     * The local part keeps the Request suffix here, unlike the other request element names in this
     * group.
     */
    private static final QName _GetUserAvailabilityRequest_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetUserAvailabilityRequest");
    private static final QName _Subscribe_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "Subscribe");
    private static final QName _SendItem_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "SendItem");
    private static final QName _Unsubscribe_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "Unsubscribe");
    private static final QName _GetEvents_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetEvents");
    private static final QName _DeleteAttachment_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteAttachment");
    private static final QName _MarkAsJunk_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "MarkAsJunk");
    private static final QName _MarkAllItemsAsRead_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "MarkAllItemsAsRead");
    private static final QName _CreateFolderPath_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateFolderPath");
    private static final QName _EmptyFolder_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "EmptyFolder");
    /**
     * The local part is UpdateInboxRules without the Request suffix, although the class it is
     * paired with below, UpdateInboxRulesRequestType, has one.
     */
    private static final QName _UpdateInboxRules_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateInboxRules");
    private static final QName _GetInboxRules_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetInboxRules");
    private static final QName _GetMailTips_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetMailTips");
    private static final QName _CreateUserConfiguration_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateUserConfiguration");
    private static final QName _UpdateUserConfiguration_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateUserConfiguration");
    private static final QName _GetUserConfiguration_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetUserConfiguration");
    private static final QName _DeleteUserConfiguration_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteUserConfiguration");
    /**
     * Both message tracking element names omit the Request suffix that their paired request
     * classes carry.
     */
    private static final QName _FindMessageTrackingReport_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindMessageTrackingReport");
    private static final QName _GetMessageTrackingReport_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetMessageTrackingReport");
    private static final QName _ApplyConversationAction_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ApplyConversationAction");
    private static final QName _FindConversation_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindConversation");
    private static final QName _UploadItems_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UploadItems");
    private static final QName _DisconnectPhoneCall_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DisconnectPhoneCall");
    private static final QName _GetPhoneCallInformation_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetPhoneCallInformation");
    private static final QName _GetServiceConfiguration_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetServiceConfiguration");
    private static final QName _PlayOnPhone_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "PlayOnPhone");
    private static final QName _ExportItems_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ExportItems");
    private static final QName _GetServerTimeZones_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetServerTimeZones");
    private static final QName _SyncFolderItems_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "SyncFolderItems");
    private static final QName _SyncFolderHierarchy_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "SyncFolderHierarchy");
    private static final QName _ExpandDL_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ExpandDL");
    private static final QName _ConvertId_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ConvertId");
    private static final QName _FindPeople_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindPeople");
    private static final QName _ArchiveItem_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ArchiveItem");
    private static final QName _GetSearchableMailboxes_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetSearchableMailboxes");
    /**
     * From here on, the constants name the root reply elements; each local part is a request name
     * with Response appended.
     */
    private static final QName _AddDelegateResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "AddDelegateResponse");
    private static final QName _ApplyConversationActionResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ApplyConversationActionResponse");
    private static final QName _ArchiveItemResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ArchiveItemResponse");
    private static final QName _ConvertIdResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ConvertIdResponse");
    private static final QName _CopyItemResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CopyItemResponse");
    private static final QName _CreateAttachmentResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateAttachmentResponse");
    private static final QName _CreateFolderPathResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateFolderPathResponse");
    private static final QName _CreateFolderResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateFolderResponse");
    private static final QName _CreateItemResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateItemResponse");
    private static final QName _CreateUserConfigurationResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateUserConfigurationResponse");
    private static final QName _DeleteAttachmentResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteAttachmentResponse");
    private static final QName _DeleteFolderResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteFolderResponse");
    private static final QName _DeleteItemResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteItemResponse");
    private static final QName _DeleteUserConfigurationResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteUserConfigurationResponse");
    private static final QName _DisconnectPhoneCallResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DisconnectPhoneCallResponse");
    private static final QName _EmptyFolderResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "EmptyFolderResponse");
    private static final QName _ExpandDLResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ExpandDLResponse");
    private static final QName _ExportItemsResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ExportItemsResponse");
    private static final QName _FindConversationResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindConversationResponse");
    private static final QName _FindFolderResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindFolderResponse");
    private static final QName _FindItemResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindItemResponse");
    private static final QName _FindMessageTrackingReportResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindMessageTrackingReportResponse");
    private static final QName _FindPeopleResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindPeopleResponse");
    private static final QName _GetAttachmentResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetAttachmentResponse");
    private static final QName _GetDelegateResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetDelegateResponse");
    private static final QName _GetEventsResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetEventsResponse");
    private static final QName _GetFolderResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetFolderResponse");
    private static final QName _GetInboxRulesResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetInboxRulesResponse");
    private static final QName _GetItemResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetItemResponse");
    private static final QName _GetMailTipsResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetMailTipsResponse");
    private static final QName _GetMessageTrackingReportResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetMessageTrackingReportResponse");
    private static final QName _GetPhoneCallInformationResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetPhoneCallInformationResponse");
    private static final QName _GetSearchableMailboxesResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetSearchableMailboxesResponse");
    /**
     * Names the outer time zone reply. The time zone data itself is carried in the entries named
     * by the GetServerTimeZonesResponseMessage constant below.
     */
    private static final QName _GetServerTimeZonesResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetServerTimeZonesResponse");
    private static final QName _GetServiceConfigurationResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetServiceConfigurationResponse");
    private static final QName _GetUserAvailabilityResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetUserAvailabilityResponse");
    private static final QName _GetUserConfigurationResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetUserConfigurationResponse");
    private static final QName _MarkAllItemsAsReadResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "MarkAllItemsAsReadResponse");
    private static final QName _MarkAsJunkResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "MarkAsJunkResponse");
    private static final QName _MoveItemResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "MoveItemResponse");
    private static final QName _PlayOnPhoneResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "PlayOnPhoneResponse");
    private static final QName _RemoveDelegateResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "RemoveDelegateResponse");
    private static final QName _ResolveNamesResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ResolveNamesResponse");
    private static final QName _SendItemResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "SendItemResponse");
    private static final QName _SubscribeResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "SubscribeResponse");
    private static final QName _SyncFolderHierarchyResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "SyncFolderHierarchyResponse");
    private static final QName _SyncFolderItemsResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "SyncFolderItemsResponse");
    private static final QName _UnsubscribeResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UnsubscribeResponse");
    private static final QName _UpdateDelegateResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateDelegateResponse");
    private static final QName _UpdateFolderResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateFolderResponse");
    private static final QName _UpdateInboxRulesResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateInboxRulesResponse");
    private static final QName _UpdateItemResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateItemResponse");
    private static final QName _UpdateUserConfigurationResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateUserConfigurationResponse");
    private static final QName _UploadItemsResponse_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UploadItemsResponse");
    /**
     * From here on, the local names end in ResponseMessage and are used only with
     * ArrayOfResponseMessagesType as scope. The field names carry that type's name as a prefix,
     * but each QName holds only the messages namespace and the element name.
     */
    private static final QName _ArrayOfResponseMessagesTypeCreateItemResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateItemResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeDeleteItemResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteItemResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeGetItemResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetItemResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeUpdateItemResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateItemResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeSendItemResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "SendItemResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeMoveItemResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "MoveItemResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeCopyItemResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CopyItemResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeArchiveItemResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ArchiveItemResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeCreateFolderResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateFolderResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeDeleteFolderResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteFolderResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeEmptyFolderResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "EmptyFolderResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeUpdateFolderResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateFolderResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeGetFolderResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetFolderResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeCreateFolderPathResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateFolderPathResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeFindFolderResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindFolderResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeFindItemResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "FindItemResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeCreateAttachmentResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateAttachmentResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeDeleteAttachmentResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteAttachmentResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeGetAttachmentResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetAttachmentResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeResolveNamesResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ResolveNamesResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeExpandDLResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ExpandDLResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeGetEventsResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetEventsResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeSubscribeResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "SubscribeResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeUnsubscribeResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UnsubscribeResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeSyncFolderHierarchyResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "SyncFolderHierarchyResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeSyncFolderItemsResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "SyncFolderItemsResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeConvertIdResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ConvertIdResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeGetUserConfigurationResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetUserConfigurationResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeCreateUserConfigurationResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "CreateUserConfigurationResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeDeleteUserConfigurationResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "DeleteUserConfigurationResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeUpdateUserConfigurationResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UpdateUserConfigurationResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeMarkAllItemsAsReadResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "MarkAllItemsAsReadResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeMarkAsJunkResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "MarkAsJunkResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeApplyConversationActionResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ApplyConversationActionResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeUploadItemsResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "UploadItemsResponseMessage");
    private static final QName _ArrayOfResponseMessagesTypeExportItemsResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ExportItemsResponseMessage");
    /**
     * Last constant of the scoped group; its element uses GetServerTimeZonesResponseMessageType,
     * the class that adds TimeZoneDefinitions.
     */
    private static final QName _ArrayOfResponseMessagesTypeGetServerTimeZonesResponseMessage_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "GetServerTimeZonesResponseMessage");

    /**
     * Shared instance built during class initialisation. In textual order it comes after every
     * QName constant above but before the ConfigurationName constant declared near the end of the
     * class.
     */
    private static final ObjectFactory instance = new ObjectFactory();

    /**
     * Returns the same object on every call. The class has no instance fields, so all callers
     * share an object with no state.
     */
    public static ObjectFactory getInstance() {
        return instance;
    }

    /**
     * Builds the root GetFolder element. The JAXBElement pairs _GetFolder_QNAME with GetFolderType
     * as the declared type, and the null scope is stored by JAXBElement as GlobalScope, making the
     * element global rather than local to one type.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetFolder")
    public JAXBElement<GetFolderType> createGetFolder(GetFolderType value) {
        return new JAXBElement<GetFolderType>(_GetFolder_QNAME, GetFolderType.class, null, value);
    }

    /**
     * While unmarshalling, JAXB reads the XmlElementDecl annotation, not this body, to map an
     * incoming FindFolder root element to FindFolderType. The body only serves callers that
     * marshal a FindFolderType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindFolder")
    public JAXBElement<FindFolderType> createFindFolder(FindFolderType value) {
        return new JAXBElement<FindFolderType>(_FindFolder_QNAME, FindFolderType.class, null, value);
    }

    /**
     * The JAXBElement stores a reference to the CreateFolderType instead of copying it, so changes
     * made to the value after this call and before marshalling show up in the output.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateFolder")
    public JAXBElement<CreateFolderType> createCreateFolder(CreateFolderType value) {
        return new JAXBElement<CreateFolderType>(_CreateFolder_QNAME, CreateFolderType.class, null, value);
    }

    /**
     * MoveItemType declares nothing beyond BaseMoveCopyItemType, so that base class decides
     * everything a MoveItem element contains; only the element name set here marks the request as
     * a move.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "MoveItem")
    public JAXBElement<MoveItemType> createMoveItem(MoveItemType value) {
        return new JAXBElement<MoveItemType>(_MoveItem_QNAME, MoveItemType.class, null, value);
    }

    /**
     * A null value is accepted here, and the returned element's isNil() then reports true instead
     * of the element holding content.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateItem")
    public JAXBElement<CreateItemType> createCreateItem(CreateItemType value) {
        return new JAXBElement<CreateItemType>(_CreateItem_QNAME, CreateItemType.class, null, value);
    }

    /**
     * The declared type stays UpdateItemType even if the value is an instance of a subclass. In
     * that case the marshaller adds an xsi:type attribute naming the subclass's schema type.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateItem")
    public JAXBElement<UpdateItemType> createUpdateItem(UpdateItemType value) {
        return new JAXBElement<UpdateItemType>(_UpdateItem_QNAME, UpdateItemType.class, null, value);
    }

    /**
     * Returns a new JAXBElement on each call; only the QName constant is shared. Two wrappers
     * around the same FindItemType are therefore distinct objects holding the same value.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindItem")
    public JAXBElement<FindItemType> createFindItem(FindItemType value) {
        return new JAXBElement<FindItemType>(_FindItem_QNAME, FindItemType.class, null, value);
    }

    /**
     * Request-side CreateAttachment element. Its reply is declared by
     * createCreateAttachmentResponse, and the per-attachment results inside that reply are typed
     * AttachmentInfoResponseMessageType by the scoped CreateAttachmentResponseMessage declaration.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateAttachment")
    public JAXBElement<CreateAttachmentType> createCreateAttachment(CreateAttachmentType value) {
        return new JAXBElement<CreateAttachmentType>(_CreateAttachment_QNAME, CreateAttachmentType.class, null, value);
    }

    /**
     * The matching per-folder reply entry, DeleteFolderResponseMessage, is bound to plain
     * ResponseMessageType with no added fields, unlike the folder-returning operations.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteFolder")
    public JAXBElement<DeleteFolderType> createDeleteFolder(DeleteFolderType value) {
        return new JAXBElement<DeleteFolderType>(_DeleteFolder_QNAME, DeleteFolderType.class, null, value);
    }

    /**
     * Unmarshalling a root element named GetItem in the messages namespace yields a JAXBElement
     * whose getValue() is a GetItemType. An element with the same local name in another namespace
     * does not match this declaration.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetItem")
    public JAXBElement<GetItemType> createGetItem(GetItemType value) {
        return new JAXBElement<GetItemType>(_GetItem_QNAME, GetItemType.class, null, value);
    }

    /**
     * The per-item reply entries for this request are declared further down as
     * DeleteItemResponseMessage with plain ResponseMessageType, so no item data comes back through
     * this mapping.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteItem")
    public JAXBElement<DeleteItemType> createDeleteItem(DeleteItemType value) {
        return new JAXBElement<DeleteItemType>(_DeleteItem_QNAME, DeleteItemType.class, null, value);
    }

    /**
     * Copy requests get per-item replies typed ItemInfoResponseMessageType, the same class used
     * for moves, so both report their resulting items through its Items array.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CopyItem")
    public JAXBElement<CopyItemType> createCopyItem(CopyItemType value) {
        return new JAXBElement<CopyItemType>(_CopyItem_QNAME, CopyItemType.class, null, value);
    }

    /**
     * The GetAttachment reply entries share AttachmentInfoResponseMessageType with
     * CreateAttachment, so code reading either reply can handle them through the same class.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetAttachment")
    public JAXBElement<GetAttachmentType> createGetAttachment(GetAttachmentType value) {
        return new JAXBElement<GetAttachmentType>(_GetAttachment_QNAME, GetAttachmentType.class, null, value);
    }

    /**
     * The UpdateFolder reply entries are typed FolderInfoResponseMessageType, one of four folder
     * operations that share that class in the scoped declarations below.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateFolder")
    public JAXBElement<UpdateFolderType> createUpdateFolder(UpdateFolderType value) {
        return new JAXBElement<UpdateFolderType>(_UpdateFolder_QNAME, UpdateFolderType.class, null, value);
    }

    /**
     * The ResolveNames reply has its own entry class, ResolveNamesResponseMessageType, declared in
     * the scoped group; its outer reply element is ResolveNamesResponse.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ResolveNames")
    public JAXBElement<ResolveNamesType> createResolveNames(ResolveNamesType value) {
        return new JAXBElement<ResolveNamesType>(_ResolveNames_QNAME, ResolveNamesType.class, null, value);
    }

    /**
     * The replies for the AddDelegate request do not go through a separate ...ResponseType class:
     * the root AddDelegateResponse element below is declared directly with
     * AddDelegateResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "AddDelegate")
    public JAXBElement<AddDelegateType> createAddDelegate(AddDelegateType value) {
        return new JAXBElement<AddDelegateType>(_AddDelegate_QNAME, AddDelegateType.class, null, value);
    }

    /**
     * Like AddDelegate, the GetDelegate reply element is declared with a ResponseMessageType
     * subclass, GetDelegateResponseMessageType, rather than with a ResponseType wrapper.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetDelegate")
    public JAXBElement<GetDelegateType> createGetDelegate(GetDelegateType value) {
        return new JAXBElement<GetDelegateType>(_GetDelegate_QNAME, GetDelegateType.class, null, value);
    }

    /**
     * The UpdateDelegate request pairs with the root UpdateDelegateResponse element, whose
     * declared type is UpdateDelegateResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateDelegate")
    public JAXBElement<UpdateDelegateType> createUpdateDelegate(UpdateDelegateType value) {
        return new JAXBElement<UpdateDelegateType>(_UpdateDelegate_QNAME, UpdateDelegateType.class, null, value);
    }

    /**
     * The RemoveDelegate request pairs with the RemoveDelegateResponse element further down,
     * declared with RemoveDelegateResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "RemoveDelegate")
    public JAXBElement<RemoveDelegateType> createRemoveDelegate(RemoveDelegateType value) {
        return new JAXBElement<RemoveDelegateType>(_RemoveDelegate_QNAME, RemoveDelegateType.class, null, value);
    }

    /**
     * This element name keeps the Request suffix, matching GetUserAvailabilityRequestType. That
     * class binds its own child elements into the types namespace, even though this wrapping
     * element is in the messages namespace.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetUserAvailabilityRequest")
    public JAXBElement<GetUserAvailabilityRequestType> createGetUserAvailabilityRequest(GetUserAvailabilityRequestType value) {
        return new JAXBElement<GetUserAvailabilityRequestType>(_GetUserAvailabilityRequest_QNAME, GetUserAvailabilityRequestType.class, null, value);
    }

    /**
     * The Subscribe reply comes back as SubscribeResponseMessage entries typed
     * SubscribeResponseMessageType inside ArrayOfResponseMessagesType, wrapped by the root
     * SubscribeResponse element.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "Subscribe")
    public JAXBElement<SubscribeType> createSubscribe(SubscribeType value) {
        return new JAXBElement<SubscribeType>(_Subscribe_QNAME, SubscribeType.class, null, value);
    }

    /**
     * The per-item reply entries for SendItem are declared with plain ResponseMessageType, so a
     * send reports status only, not items.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "SendItem")
    public JAXBElement<SendItemType> createSendItem(SendItemType value) {
        return new JAXBElement<SendItemType>(_SendItem_QNAME, SendItemType.class, null, value);
    }

    /**
     * The Unsubscribe reply entries also bind to plain ResponseMessageType, through the scoped
     * UnsubscribeResponseMessage declaration.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "Unsubscribe")
    public JAXBElement<UnsubscribeType> createUnsubscribe(UnsubscribeType value) {
        return new JAXBElement<UnsubscribeType>(_Unsubscribe_QNAME, UnsubscribeType.class, null, value);
    }

    /**
     * GetEvents replies carry GetEventsResponseMessageType entries, declared in the scoped group
     * under the name GetEventsResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetEvents")
    public JAXBElement<GetEventsType> createGetEvents(GetEventsType value) {
        return new JAXBElement<GetEventsType>(_GetEvents_QNAME, GetEventsType.class, null, value);
    }

    /**
     * The scoped DeleteAttachmentResponseMessage entries use plain ResponseMessageType, unlike the
     * AttachmentInfo class used for creating and getting attachments.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteAttachment")
    public JAXBElement<DeleteAttachmentType> createDeleteAttachment(DeleteAttachmentType value) {
        return new JAXBElement<DeleteAttachmentType>(_DeleteAttachment_QNAME, DeleteAttachmentType.class, null, value);
    }

    /**
     * MarkAsJunkType writes IsJunk and MoveItem as attributes on this MarkAsJunk element, and
     * because they are primitives both always appear. The per-item replies are
     * MarkAsJunkResponseMessageType entries carrying a MovedItemId.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "MarkAsJunk")
    public JAXBElement<MarkAsJunkType> createMarkAsJunk(MarkAsJunkType value) {
        return new JAXBElement<MarkAsJunkType>(_MarkAsJunk_QNAME, MarkAsJunkType.class, null, value);
    }

    /**
     * MarkAllItemsAsReadType always writes its ReadFlag and SuppressReadReceipts children inside
     * this element, since both are primitive booleans.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "MarkAllItemsAsRead")
    public JAXBElement<MarkAllItemsAsReadType> createMarkAllItemsAsRead(MarkAllItemsAsReadType value) {
        return new JAXBElement<MarkAllItemsAsReadType>(_MarkAllItemsAsRead_QNAME, MarkAllItemsAsReadType.class, null, value);
    }

    /**
     * The CreateFolderPath reply entries share FolderInfoResponseMessageType with CreateFolder,
     * UpdateFolder and GetFolder.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateFolderPath")
    public JAXBElement<CreateFolderPathType> createCreateFolderPath(CreateFolderPathType value) {
        return new JAXBElement<CreateFolderPathType>(_CreateFolderPath_QNAME, CreateFolderPathType.class, null, value);
    }

    /**
     * The EmptyFolder reply entries are declared with plain ResponseMessageType in the scoped
     * group.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "EmptyFolder")
    public JAXBElement<EmptyFolderType> createEmptyFolder(EmptyFolderType value) {
        return new JAXBElement<EmptyFolderType>(_EmptyFolder_QNAME, EmptyFolderType.class, null, value);
    }

    /**
     * The element name is UpdateInboxRules while the declared class is
     * UpdateInboxRulesRequestType, so the element name cannot be guessed from the class name; the
     * QName constant decides it.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateInboxRules")
    public JAXBElement<UpdateInboxRulesRequestType> createUpdateInboxRules(UpdateInboxRulesRequestType value) {
        return new JAXBElement<UpdateInboxRulesRequestType>(_UpdateInboxRules_QNAME, UpdateInboxRulesRequestType.class, null, value);
    }

    /**
     * The same naming split applies here: the element is GetInboxRules and the class is
     * GetInboxRulesRequestType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetInboxRules")
    public JAXBElement<GetInboxRulesRequestType> createGetInboxRules(GetInboxRulesRequestType value) {
        return new JAXBElement<GetInboxRulesRequestType>(_GetInboxRules_QNAME, GetInboxRulesRequestType.class, null, value);
    }

    /**
     * GetMailTips pairs with the GetMailTipsResponse root element declared with
     * GetMailTipsResponseMessageType, not with the MailTipsResponseMessageType class in this
     * package.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetMailTips")
    public JAXBElement<GetMailTipsType> createGetMailTips(GetMailTipsType value) {
        return new JAXBElement<GetMailTipsType>(_GetMailTips_QNAME, GetMailTipsType.class, null, value);
    }

    /**
     * The CreateUserConfiguration reply entries carry no configuration data: the scoped
     * CreateUserConfigurationResponseMessage declaration uses plain ResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateUserConfiguration")
    public JAXBElement<CreateUserConfigurationType> createCreateUserConfiguration(CreateUserConfigurationType value) {
        return new JAXBElement<CreateUserConfigurationType>(_CreateUserConfiguration_QNAME, CreateUserConfigurationType.class, null, value);
    }

    /**
     * The UpdateUserConfiguration reply entries are likewise plain ResponseMessageType values
     * inside ArrayOfResponseMessagesType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateUserConfiguration")
    public JAXBElement<UpdateUserConfigurationType> createUpdateUserConfiguration(UpdateUserConfigurationType value) {
        return new JAXBElement<UpdateUserConfigurationType>(_UpdateUserConfiguration_QNAME, UpdateUserConfigurationType.class, null, value);
    }

    /**
     * GetUserConfigurationType marshals its property list as one space-separated element inside
     * this GetUserConfiguration element. The matching reply entries are
     * GetUserConfigurationResponseMessageType values carrying the UserConfiguration.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetUserConfiguration")
    public JAXBElement<GetUserConfigurationType> createGetUserConfiguration(GetUserConfigurationType value) {
        return new JAXBElement<GetUserConfigurationType>(_GetUserConfiguration_QNAME, GetUserConfigurationType.class, null, value);
    }

    /**
     * The DeleteUserConfiguration reply entries are plain ResponseMessageType values, as with the
     * create and update operations.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteUserConfiguration")
    public JAXBElement<DeleteUserConfigurationType> createDeleteUserConfiguration(DeleteUserConfigurationType value) {
        return new JAXBElement<DeleteUserConfigurationType>(_DeleteUserConfiguration_QNAME, DeleteUserConfigurationType.class, null, value);
    }

    /**
     * The element name FindMessageTrackingReport drops the Request suffix that the class
     * FindMessageTrackingReportRequestType carries.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindMessageTrackingReport")
    public JAXBElement<FindMessageTrackingReportRequestType> createFindMessageTrackingReport(FindMessageTrackingReportRequestType value) {
        return new JAXBElement<FindMessageTrackingReportRequestType>(_FindMessageTrackingReport_QNAME, FindMessageTrackingReportRequestType.class, null, value);
    }

    /**
     * Wraps GetMessageTrackingReportRequestType, whose Scope, MessageTrackingReportId and
     * ReportTemplate children become the content of this element. Its reply is the
     * GetMessageTrackingReportResponse element declared directly with
     * GetMessageTrackingReportResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetMessageTrackingReport")
    public JAXBElement<GetMessageTrackingReportRequestType> createGetMessageTrackingReport(GetMessageTrackingReportRequestType value) {
        return new JAXBElement<GetMessageTrackingReportRequestType>(_GetMessageTrackingReport_QNAME, GetMessageTrackingReportRequestType.class, null, value);
    }

    /**
     * The ApplyConversationAction request is answered by the ApplyConversationActionResponse root
     * element, and its per-action entries are plain ResponseMessageType values.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ApplyConversationAction")
    public JAXBElement<ApplyConversationActionType> createApplyConversationAction(ApplyConversationActionType value) {
        return new JAXBElement<ApplyConversationActionType>(_ApplyConversationAction_QNAME, ApplyConversationActionType.class, null, value);
    }

    /**
     * The FindConversation reply is declared as a single FindConversationResponseMessageType at
     * the root, with no array of entries in between.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindConversation")
    public JAXBElement<FindConversationType> createFindConversation(FindConversationType value) {
        return new JAXBElement<FindConversationType>(_FindConversation_QNAME, FindConversationType.class, null, value);
    }

    /**
     * UploadItems replies carry UploadItemsResponseMessageType entries, declared in the scoped
     * group as UploadItemsResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UploadItems")
    public JAXBElement<UploadItemsType> createUploadItems(UploadItemsType value) {
        return new JAXBElement<UploadItemsType>(_UploadItems_QNAME, UploadItemsType.class, null, value);
    }

    /**
     * The reply element for DisconnectPhoneCall is declared with
     * DisconnectPhoneCallResponseMessageType directly.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DisconnectPhoneCall")
    public JAXBElement<DisconnectPhoneCallType> createDisconnectPhoneCall(DisconnectPhoneCallType value) {
        return new JAXBElement<DisconnectPhoneCallType>(_DisconnectPhoneCall_QNAME, DisconnectPhoneCallType.class, null, value);
    }

    /**
     * Wraps GetPhoneCallInformationType, whose single PhoneCallId child is the whole content. The
     * reply is GetPhoneCallInformationResponseMessageType carrying PhoneCallInformation.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetPhoneCallInformation")
    public JAXBElement<GetPhoneCallInformationType> createGetPhoneCallInformation(GetPhoneCallInformationType value) {
        return new JAXBElement<GetPhoneCallInformationType>(_GetPhoneCallInformation_QNAME, GetPhoneCallInformationType.class, null, value);
    }

    /**
     * Wraps GetServiceConfigurationType; the ConfigurationName declaration at the end of this
     * class is scoped to the array type that this request's RequestedConfiguration child holds.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetServiceConfiguration")
    public JAXBElement<GetServiceConfigurationType> createGetServiceConfiguration(GetServiceConfigurationType value) {
        return new JAXBElement<GetServiceConfigurationType>(_GetServiceConfiguration_QNAME, GetServiceConfigurationType.class, null, value);
    }

    /**
     * PlayOnPhone has a matching PlayOnPhoneResponse root element declared with
     * PlayOnPhoneResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "PlayOnPhone")
    public JAXBElement<PlayOnPhoneType> createPlayOnPhone(PlayOnPhoneType value) {
        return new JAXBElement<PlayOnPhoneType>(_PlayOnPhone_QNAME, PlayOnPhoneType.class, null, value);
    }

    /**
     * The ExportItems reply entries are ExportItemsResponseMessageType values, bound through the
     * scoped ExportItemsResponseMessage declaration.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ExportItems")
    public JAXBElement<ExportItemsType> createExportItems(ExportItemsType value) {
        return new JAXBElement<ExportItemsType>(_ExportItems_QNAME, ExportItemsType.class, null, value);
    }

    /**
     * Wraps GetServerTimeZonesType, whose ReturnFullTimeZoneData is written as an attribute on
     * this GetServerTimeZones element and whose Ids is written as a child element.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetServerTimeZones")
    public JAXBElement<GetServerTimeZonesType> createGetServerTimeZones(GetServerTimeZonesType value) {
        return new JAXBElement<GetServerTimeZonesType>(_GetServerTimeZones_QNAME, GetServerTimeZonesType.class, null, value);
    }

    /**
     * SyncFolderItems replies carry SyncFolderItemsResponseMessageType entries inside
     * ArrayOfResponseMessagesType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "SyncFolderItems")
    public JAXBElement<SyncFolderItemsType> createSyncFolderItems(SyncFolderItemsType value) {
        return new JAXBElement<SyncFolderItemsType>(_SyncFolderItems_QNAME, SyncFolderItemsType.class, null, value);
    }

    /**
     * SyncFolderHierarchy replies carry SyncFolderHierarchyResponseMessageType entries, a separate
     * class from the one used for item synchronisation.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "SyncFolderHierarchy")
    public JAXBElement<SyncFolderHierarchyType> createSyncFolderHierarchy(SyncFolderHierarchyType value) {
        return new JAXBElement<SyncFolderHierarchyType>(_SyncFolderHierarchy_QNAME, SyncFolderHierarchyType.class, null, value);
    }

    /**
     * The ExpandDL reply entries are typed ExpandDLResponseMessageType through the scoped
     * ExpandDLResponseMessage declaration.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ExpandDL")
    public JAXBElement<ExpandDLType> createExpandDL(ExpandDLType value) {
        return new JAXBElement<ExpandDLType>(_ExpandDL_QNAME, ExpandDLType.class, null, value);
    }

    /**
     * The ConvertId reply entries are ConvertIdResponseMessageType values inside the
     * ConvertIdResponse root element.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ConvertId")
    public JAXBElement<ConvertIdType> createConvertId(ConvertIdType value) {
        return new JAXBElement<ConvertIdType>(_ConvertId_QNAME, ConvertIdType.class, null, value);
    }

    /**
     * The reply to FindPeople is declared at the root with FindPeopleResponseMessageType, not with
     * an array wrapper type.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindPeople")
    public JAXBElement<FindPeopleType> createFindPeople(FindPeopleType value) {
        return new JAXBElement<FindPeopleType>(_FindPeople_QNAME, FindPeopleType.class, null, value);
    }

    /**
     * The ArchiveItem reply entries share ItemInfoResponseMessageType with the create, get, move
     * and copy item operations.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ArchiveItem")
    public JAXBElement<ArchiveItemType> createArchiveItem(ArchiveItemType value) {
        return new JAXBElement<ArchiveItemType>(_ArchiveItem_QNAME, ArchiveItemType.class, null, value);
    }

    /**
     * Wraps GetSearchableMailboxesType. When its SearchFilter is null, this element is written
     * with no SearchFilter child.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetSearchableMailboxes")
    public JAXBElement<GetSearchableMailboxesType> createGetSearchableMailboxes(GetSearchableMailboxesType value) {
        return new JAXBElement<GetSearchableMailboxesType>(_GetSearchableMailboxes_QNAME, GetSearchableMailboxesType.class, null, value);
    }

    /**
     * This is the first reply element declaration. Its declared type is a ResponseMessageType
     * subclass rather than a BaseResponseMessageType subclass, so the reply content is one
     * message, not an array of them.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "AddDelegateResponse")
    public JAXBElement<AddDelegateResponseMessageType> createAddDelegateResponse(AddDelegateResponseMessageType value) {
        return new JAXBElement<AddDelegateResponseMessageType>(_AddDelegateResponse_QNAME, AddDelegateResponseMessageType.class, null, value);
    }

    /**
     * The ApplyConversationActionResponse element uses the ResponseType form, so its per-action
     * results sit in scoped ApplyConversationActionResponseMessage entries.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ApplyConversationActionResponse")
    public JAXBElement<ApplyConversationActionResponseType> createApplyConversationActionResponse(ApplyConversationActionResponseType value) {
        return new JAXBElement<ApplyConversationActionResponseType>(_ApplyConversationActionResponse_QNAME, ApplyConversationActionResponseType.class, null, value);
    }

    /**
     * The ArchiveItemResponse root wraps ArchiveItemResponseType; the archived items come back in
     * ItemInfoResponseMessageType entries scoped to ArrayOfResponseMessagesType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ArchiveItemResponse")
    public JAXBElement<ArchiveItemResponseType> createArchiveItemResponse(ArchiveItemResponseType value) {
        return new JAXBElement<ArchiveItemResponseType>(_ArchiveItemResponse_QNAME, ArchiveItemResponseType.class, null, value);
    }

    /**
     * If an unmarshaller meets a ConvertIdResponse root element, it returns a JAXBElement whose
     * value is a ConvertIdResponseType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ConvertIdResponse")
    public JAXBElement<ConvertIdResponseType> createConvertIdResponse(ConvertIdResponseType value) {
        return new JAXBElement<ConvertIdResponseType>(_ConvertIdResponse_QNAME, ConvertIdResponseType.class, null, value);
    }

    /**
     * The CopyItemResponse root element has ItemInfoResponseMessageType entries under it, one per
     * copied item.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CopyItemResponse")
    public JAXBElement<CopyItemResponseType> createCopyItemResponse(CopyItemResponseType value) {
        return new JAXBElement<CopyItemResponseType>(_CopyItemResponse_QNAME, CopyItemResponseType.class, null, value);
    }

    /**
     * CreateAttachmentResponseType is the outer reply; each created attachment is reported in an
     * AttachmentInfoResponseMessageType entry.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateAttachmentResponse")
    public JAXBElement<CreateAttachmentResponseType> createCreateAttachmentResponse(CreateAttachmentResponseType value) {
        return new JAXBElement<CreateAttachmentResponseType>(_CreateAttachmentResponse_QNAME, CreateAttachmentResponseType.class, null, value);
    }

    /**
     * The CreateFolderPathResponse element's entries are FolderInfoResponseMessageType values, one
     * per folder in the created path.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateFolderPathResponse")
    public JAXBElement<CreateFolderPathResponseType> createCreateFolderPathResponse(CreateFolderPathResponseType value) {
        return new JAXBElement<CreateFolderPathResponseType>(_CreateFolderPathResponse_QNAME, CreateFolderPathResponseType.class, null, value);
    }

    /**
     * CreateFolderResponseType is the outer reply. Code reading folder results should look in the
     * scoped CreateFolderResponseMessage entries, not in this class.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateFolderResponse")
    public JAXBElement<CreateFolderResponseType> createCreateFolderResponse(CreateFolderResponseType value) {
        return new JAXBElement<CreateFolderResponseType>(_CreateFolderResponse_QNAME, CreateFolderResponseType.class, null, value);
    }

    /**
     * CreateItemResponse is the outer reply element. The created items come back in
     * ItemInfoResponseMessageType entries named CreateItemResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateItemResponse")
    public JAXBElement<CreateItemResponseType> createCreateItemResponse(CreateItemResponseType value) {
        return new JAXBElement<CreateItemResponseType>(_CreateItemResponse_QNAME, CreateItemResponseType.class, null, value);
    }

    /**
     * CreateUserConfigurationResponseType wraps plain ResponseMessageType entries, so the reply
     * reports status only.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateUserConfigurationResponse")
    public JAXBElement<CreateUserConfigurationResponseType> createCreateUserConfigurationResponse(CreateUserConfigurationResponseType value) {
        return new JAXBElement<CreateUserConfigurationResponseType>(_CreateUserConfigurationResponse_QNAME, CreateUserConfigurationResponseType.class, null, value);
    }

    /**
     * DeleteAttachmentResponseType's entries are plain ResponseMessageType values named
     * DeleteAttachmentResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteAttachmentResponse")
    public JAXBElement<DeleteAttachmentResponseType> createDeleteAttachmentResponse(DeleteAttachmentResponseType value) {
        return new JAXBElement<DeleteAttachmentResponseType>(_DeleteAttachmentResponse_QNAME, DeleteAttachmentResponseType.class, null, value);
    }

    /**
     * The DeleteFolderResponse root element's entries are DeleteFolderResponseMessage elements
     * with no added fields.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteFolderResponse")
    public JAXBElement<DeleteFolderResponseType> createDeleteFolderResponse(DeleteFolderResponseType value) {
        return new JAXBElement<DeleteFolderResponseType>(_DeleteFolderResponse_QNAME, DeleteFolderResponseType.class, null, value);
    }

    /**
     * The DeleteItemResponse root element's entries are plain DeleteItemResponseMessage values.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteItemResponse")
    public JAXBElement<DeleteItemResponseType> createDeleteItemResponse(DeleteItemResponseType value) {
        return new JAXBElement<DeleteItemResponseType>(_DeleteItemResponse_QNAME, DeleteItemResponseType.class, null, value);
    }

    /**
     * DeleteUserConfigurationResponseType holds plain ResponseMessageType entries in its array.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteUserConfigurationResponse")
    public JAXBElement<DeleteUserConfigurationResponseType> createDeleteUserConfigurationResponse(DeleteUserConfigurationResponseType value) {
        return new JAXBElement<DeleteUserConfigurationResponseType>(_DeleteUserConfigurationResponse_QNAME, DeleteUserConfigurationResponseType.class, null, value);
    }

    /**
     * This reply element is declared with DisconnectPhoneCallResponseMessageType, a single message
     * rather than an array.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DisconnectPhoneCallResponse")
    public JAXBElement<DisconnectPhoneCallResponseMessageType> createDisconnectPhoneCallResponse(DisconnectPhoneCallResponseMessageType value) {
        return new JAXBElement<DisconnectPhoneCallResponseMessageType>(_DisconnectPhoneCallResponse_QNAME, DisconnectPhoneCallResponseMessageType.class, null, value);
    }

    /**
     * EmptyFolderResponseType's entries are plain ResponseMessageType values named
     * EmptyFolderResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "EmptyFolderResponse")
    public JAXBElement<EmptyFolderResponseType> createEmptyFolderResponse(EmptyFolderResponseType value) {
        return new JAXBElement<EmptyFolderResponseType>(_EmptyFolderResponse_QNAME, EmptyFolderResponseType.class, null, value);
    }

    /**
     * ExpandDLResponseType is the outer reply; each expansion result is an
     * ExpandDLResponseMessageType entry.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ExpandDLResponse")
    public JAXBElement<ExpandDLResponseType> createExpandDLResponse(ExpandDLResponseType value) {
        return new JAXBElement<ExpandDLResponseType>(_ExpandDLResponse_QNAME, ExpandDLResponseType.class, null, value);
    }

    /**
     * ExportItemsResponseType holds ExportItemsResponseMessageType entries, one per exported item.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ExportItemsResponse")
    public JAXBElement<ExportItemsResponseType> createExportItemsResponse(ExportItemsResponseType value) {
        return new JAXBElement<ExportItemsResponseType>(_ExportItemsResponse_QNAME, ExportItemsResponseType.class, null, value);
    }

    /**
     * The FindConversationResponse element is declared directly with
     * FindConversationResponseMessageType, so there is no ResponseType wrapper to unwrap.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindConversationResponse")
    public JAXBElement<FindConversationResponseMessageType> createFindConversationResponse(FindConversationResponseMessageType value) {
        return new JAXBElement<FindConversationResponseMessageType>(_FindConversationResponse_QNAME, FindConversationResponseMessageType.class, null, value);
    }

    /**
     * FindFolderResponseType holds FindFolderResponseMessageType entries under the name
     * FindFolderResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindFolderResponse")
    public JAXBElement<FindFolderResponseType> createFindFolderResponse(FindFolderResponseType value) {
        return new JAXBElement<FindFolderResponseType>(_FindFolderResponse_QNAME, FindFolderResponseType.class, null, value);
    }

    /**
     * FindItemResponseType holds FindItemResponseMessageType entries under the name
     * FindItemResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindItemResponse")
    public JAXBElement<FindItemResponseType> createFindItemResponse(FindItemResponseType value) {
        return new JAXBElement<FindItemResponseType>(_FindItemResponse_QNAME, FindItemResponseType.class, null, value);
    }

    /**
     * This reply element is declared with FindMessageTrackingReportResponseMessageType itself, a
     * single message.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindMessageTrackingReportResponse")
    public JAXBElement<FindMessageTrackingReportResponseMessageType> createFindMessageTrackingReportResponse(FindMessageTrackingReportResponseMessageType value) {
        return new JAXBElement<FindMessageTrackingReportResponseMessageType>(_FindMessageTrackingReportResponse_QNAME, FindMessageTrackingReportResponseMessageType.class, null, value);
    }

    /**
     * The FindPeopleResponse element is typed FindPeopleResponseMessageType directly.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindPeopleResponse")
    public JAXBElement<FindPeopleResponseMessageType> createFindPeopleResponse(FindPeopleResponseMessageType value) {
        return new JAXBElement<FindPeopleResponseMessageType>(_FindPeopleResponse_QNAME, FindPeopleResponseMessageType.class, null, value);
    }

    /**
     * GetAttachmentResponseType holds AttachmentInfoResponseMessageType entries, shared with
     * CreateAttachment.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetAttachmentResponse")
    public JAXBElement<GetAttachmentResponseType> createGetAttachmentResponse(GetAttachmentResponseType value) {
        return new JAXBElement<GetAttachmentResponseType>(_GetAttachmentResponse_QNAME, GetAttachmentResponseType.class, null, value);
    }

    /**
     * The GetDelegateResponse element is declared with GetDelegateResponseMessageType, so there is
     * no array of entries.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetDelegateResponse")
    public JAXBElement<GetDelegateResponseMessageType> createGetDelegateResponse(GetDelegateResponseMessageType value) {
        return new JAXBElement<GetDelegateResponseMessageType>(_GetDelegateResponse_QNAME, GetDelegateResponseMessageType.class, null, value);
    }

    /**
     * GetEventsResponseType holds GetEventsResponseMessageType entries named
     * GetEventsResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetEventsResponse")
    public JAXBElement<GetEventsResponseType> createGetEventsResponse(GetEventsResponseType value) {
        return new JAXBElement<GetEventsResponseType>(_GetEventsResponse_QNAME, GetEventsResponseType.class, null, value);
    }

    /**
     * GetFolderResponseType holds FolderInfoResponseMessageType entries named
     * GetFolderResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetFolderResponse")
    public JAXBElement<GetFolderResponseType> createGetFolderResponse(GetFolderResponseType value) {
        return new JAXBElement<GetFolderResponseType>(_GetFolderResponse_QNAME, GetFolderResponseType.class, null, value);
    }

    /**
     * GetInboxRulesResponseType is the declared type; no per-entry declaration for inbox rules
     * appears in the scoped group.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetInboxRulesResponse")
    public JAXBElement<GetInboxRulesResponseType> createGetInboxRulesResponse(GetInboxRulesResponseType value) {
        return new JAXBElement<GetInboxRulesResponseType>(_GetInboxRulesResponse_QNAME, GetInboxRulesResponseType.class, null, value);
    }

    /**
     * GetItemResponseType holds ItemInfoResponseMessageType entries named GetItemResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetItemResponse")
    public JAXBElement<GetItemResponseType> createGetItemResponse(GetItemResponseType value) {
        return new JAXBElement<GetItemResponseType>(_GetItemResponse_QNAME, GetItemResponseType.class, null, value);
    }

    /**
     * The GetMailTipsResponse element is declared with GetMailTipsResponseMessageType directly.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetMailTipsResponse")
    public JAXBElement<GetMailTipsResponseMessageType> createGetMailTipsResponse(GetMailTipsResponseMessageType value) {
        return new JAXBElement<GetMailTipsResponseMessageType>(_GetMailTipsResponse_QNAME, GetMailTipsResponseMessageType.class, null, value);
    }

    /**
     * Binds the GetMessageTrackingReportResponse element to
     * GetMessageTrackingReportResponseMessageType, whose only added child is
     * MessageTrackingReport.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetMessageTrackingReportResponse")
    public JAXBElement<GetMessageTrackingReportResponseMessageType> createGetMessageTrackingReportResponse(GetMessageTrackingReportResponseMessageType value) {
        return new JAXBElement<GetMessageTrackingReportResponseMessageType>(_GetMessageTrackingReportResponse_QNAME, GetMessageTrackingReportResponseMessageType.class, null, value);
    }

    /**
     * Binds the GetPhoneCallInformationResponse element to the class adding PhoneCallInformation
     * to ResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetPhoneCallInformationResponse")
    public JAXBElement<GetPhoneCallInformationResponseMessageType> createGetPhoneCallInformationResponse(GetPhoneCallInformationResponseMessageType value) {
        return new JAXBElement<GetPhoneCallInformationResponseMessageType>(_GetPhoneCallInformationResponse_QNAME, GetPhoneCallInformationResponseMessageType.class, null, value);
    }

    /**
     * Binds the GetSearchableMailboxesResponse element to the class adding a SearchableMailboxes
     * array to ResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetSearchableMailboxesResponse")
    public JAXBElement<GetSearchableMailboxesResponseMessageType> createGetSearchableMailboxesResponse(GetSearchableMailboxesResponseMessageType value) {
        return new JAXBElement<GetSearchableMailboxesResponseMessageType>(_GetSearchableMailboxesResponse_QNAME, GetSearchableMailboxesResponseMessageType.class, null, value);
    }

    /**
     * Declares this element with GetServerTimeZonesResponseType, which adds nothing to
     * BaseResponseMessageType. The TimeZoneDefinitions are found in the
     * GetServerTimeZonesResponseMessage entries declared at the end of the scoped group.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetServerTimeZonesResponse")
    public JAXBElement<GetServerTimeZonesResponseType> createGetServerTimeZonesResponse(GetServerTimeZonesResponseType value) {
        return new JAXBElement<GetServerTimeZonesResponseType>(_GetServerTimeZonesResponse_QNAME, GetServerTimeZonesResponseType.class, null, value);
    }

    /**
     * Binds the GetServiceConfigurationResponse element to the class whose ResponseMessages child
     * nests an array of per-configuration messages.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetServiceConfigurationResponse")
    public JAXBElement<GetServiceConfigurationResponseMessageType> createGetServiceConfigurationResponse(GetServiceConfigurationResponseMessageType value) {
        return new JAXBElement<GetServiceConfigurationResponseMessageType>(_GetServiceConfigurationResponse_QNAME, GetServiceConfigurationResponseMessageType.class, null, value);
    }

    /**
     * The declared type GetUserAvailabilityResponseType extends no base class, so this reply has
     * only its FreeBusyResponseArray and none of the inherited response-message content.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetUserAvailabilityResponse")
    public JAXBElement<GetUserAvailabilityResponseType> createGetUserAvailabilityResponse(GetUserAvailabilityResponseType value) {
        return new JAXBElement<GetUserAvailabilityResponseType>(_GetUserAvailabilityResponse_QNAME, GetUserAvailabilityResponseType.class, null, value);
    }

    /**
     * GetUserConfigurationResponseType adds no fields; the UserConfiguration comes back in the
     * scoped GetUserConfigurationResponseMessage entries.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetUserConfigurationResponse")
    public JAXBElement<GetUserConfigurationResponseType> createGetUserConfigurationResponse(GetUserConfigurationResponseType value) {
        return new JAXBElement<GetUserConfigurationResponseType>(_GetUserConfigurationResponse_QNAME, GetUserConfigurationResponseType.class, null, value);
    }

    /**
     * MarkAllItemsAsReadResponseType declares nothing itself; its entries are plain
     * MarkAllItemsAsReadResponseMessage values.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "MarkAllItemsAsReadResponse")
    public JAXBElement<MarkAllItemsAsReadResponseType> createMarkAllItemsAsReadResponse(MarkAllItemsAsReadResponseType value) {
        return new JAXBElement<MarkAllItemsAsReadResponseType>(_MarkAllItemsAsReadResponse_QNAME, MarkAllItemsAsReadResponseType.class, null, value);
    }

    /**
     * MarkAsJunkResponseType declares nothing; each item's result, including its MovedItemId, is a
     * MarkAsJunkResponseMessageType entry.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "MarkAsJunkResponse")
    public JAXBElement<MarkAsJunkResponseType> createMarkAsJunkResponse(MarkAsJunkResponseType value) {
        return new JAXBElement<MarkAsJunkResponseType>(_MarkAsJunkResponse_QNAME, MarkAsJunkResponseType.class, null, value);
    }

    /**
     * MoveItemResponseType declares nothing; each moved item is reported in an
     * ItemInfoResponseMessageType entry named MoveItemResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "MoveItemResponse")
    public JAXBElement<MoveItemResponseType> createMoveItemResponse(MoveItemResponseType value) {
        return new JAXBElement<MoveItemResponseType>(_MoveItemResponse_QNAME, MoveItemResponseType.class, null, value);
    }

    /**
     * The PlayOnPhoneResponse element is declared with PlayOnPhoneResponseMessageType, a single
     * message.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "PlayOnPhoneResponse")
    public JAXBElement<PlayOnPhoneResponseMessageType> createPlayOnPhoneResponse(PlayOnPhoneResponseMessageType value) {
        return new JAXBElement<PlayOnPhoneResponseMessageType>(_PlayOnPhoneResponse_QNAME, PlayOnPhoneResponseMessageType.class, null, value);
    }

    /**
     * The RemoveDelegateResponse element is declared with RemoveDelegateResponseMessageType
     * directly.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "RemoveDelegateResponse")
    public JAXBElement<RemoveDelegateResponseMessageType> createRemoveDelegateResponse(RemoveDelegateResponseMessageType value) {
        return new JAXBElement<RemoveDelegateResponseMessageType>(_RemoveDelegateResponse_QNAME, RemoveDelegateResponseMessageType.class, null, value);
    }

    /**
     * ResolveNamesResponseType is the outer reply; its entries are ResolveNamesResponseMessageType
     * values.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ResolveNamesResponse")
    public JAXBElement<ResolveNamesResponseType> createResolveNamesResponse(ResolveNamesResponseType value) {
        return new JAXBElement<ResolveNamesResponseType>(_ResolveNamesResponse_QNAME, ResolveNamesResponseType.class, null, value);
    }

    /**
     * SendItemResponseType wraps plain SendItemResponseMessage entries.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "SendItemResponse")
    public JAXBElement<SendItemResponseType> createSendItemResponse(SendItemResponseType value) {
        return new JAXBElement<SendItemResponseType>(_SendItemResponse_QNAME, SendItemResponseType.class, null, value);
    }

    /**
     * SubscribeResponseType wraps SubscribeResponseMessageType entries.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "SubscribeResponse")
    public JAXBElement<SubscribeResponseType> createSubscribeResponse(SubscribeResponseType value) {
        return new JAXBElement<SubscribeResponseType>(_SubscribeResponse_QNAME, SubscribeResponseType.class, null, value);
    }

    /**
     * SyncFolderHierarchyResponseType wraps SyncFolderHierarchyResponseMessageType entries.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "SyncFolderHierarchyResponse")
    public JAXBElement<SyncFolderHierarchyResponseType> createSyncFolderHierarchyResponse(SyncFolderHierarchyResponseType value) {
        return new JAXBElement<SyncFolderHierarchyResponseType>(_SyncFolderHierarchyResponse_QNAME, SyncFolderHierarchyResponseType.class, null, value);
    }

    /**
     * SyncFolderItemsResponseType wraps SyncFolderItemsResponseMessageType entries.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "SyncFolderItemsResponse")
    public JAXBElement<SyncFolderItemsResponseType> createSyncFolderItemsResponse(SyncFolderItemsResponseType value) {
        return new JAXBElement<SyncFolderItemsResponseType>(_SyncFolderItemsResponse_QNAME, SyncFolderItemsResponseType.class, null, value);
    }

    /**
     * UnsubscribeResponseType wraps plain UnsubscribeResponseMessage entries.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UnsubscribeResponse")
    public JAXBElement<UnsubscribeResponseType> createUnsubscribeResponse(UnsubscribeResponseType value) {
        return new JAXBElement<UnsubscribeResponseType>(_UnsubscribeResponse_QNAME, UnsubscribeResponseType.class, null, value);
    }

    /**
     * The UpdateDelegateResponse element is declared with UpdateDelegateResponseMessageType
     * directly.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateDelegateResponse")
    public JAXBElement<UpdateDelegateResponseMessageType> createUpdateDelegateResponse(UpdateDelegateResponseMessageType value) {
        return new JAXBElement<UpdateDelegateResponseMessageType>(_UpdateDelegateResponse_QNAME, UpdateDelegateResponseMessageType.class, null, value);
    }

    /**
     * UpdateFolderResponseType wraps FolderInfoResponseMessageType entries named
     * UpdateFolderResponseMessage.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateFolderResponse")
    public JAXBElement<UpdateFolderResponseType> createUpdateFolderResponse(UpdateFolderResponseType value) {
        return new JAXBElement<UpdateFolderResponseType>(_UpdateFolderResponse_QNAME, UpdateFolderResponseType.class, null, value);
    }

    /**
     * UpdateInboxRulesResponseType is the declared type of this reply, whose request element was
     * named UpdateInboxRules.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateInboxRulesResponse")
    public JAXBElement<UpdateInboxRulesResponseType> createUpdateInboxRulesResponse(UpdateInboxRulesResponseType value) {
        return new JAXBElement<UpdateInboxRulesResponseType>(_UpdateInboxRulesResponse_QNAME, UpdateInboxRulesResponseType.class, null, value);
    }

    /**
     * UpdateItemResponseType wraps entries declared with UpdateItemResponseMessageType, the class
     * listed in ItemInfoResponseMessageType's XmlSeeAlso.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateItemResponse")
    public JAXBElement<UpdateItemResponseType> createUpdateItemResponse(UpdateItemResponseType value) {
        return new JAXBElement<UpdateItemResponseType>(_UpdateItemResponse_QNAME, UpdateItemResponseType.class, null, value);
    }

    /**
     * UpdateUserConfigurationResponseType wraps plain UpdateUserConfigurationResponseMessage
     * entries.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateUserConfigurationResponse")
    public JAXBElement<UpdateUserConfigurationResponseType> createUpdateUserConfigurationResponse(UpdateUserConfigurationResponseType value) {
        return new JAXBElement<UpdateUserConfigurationResponseType>(_UpdateUserConfigurationResponse_QNAME, UpdateUserConfigurationResponseType.class, null, value);
    }

    /**
     * This is the last global reply declaration; UploadItemsResponseType wraps
     * UploadItemsResponseMessageType entries.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UploadItemsResponse")
    public JAXBElement<UploadItemsResponseType> createUploadItemsResponse(UploadItemsResponseType value) {
        return new JAXBElement<UploadItemsResponseType>(_UploadItemsResponse_QNAME, UploadItemsResponseType.class, null, value);
    }

    /**
     * The scope applies this declaration only to CreateItemResponseMessage elements appearing
     * directly inside ArrayOfResponseMessagesType, and the JAXBElement records that class as its
     * scope instead of GlobalScope. The value is declared as ItemInfoResponseMessageType, so its
     * Items array holds the created items.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateItemResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ItemInfoResponseMessageType> createArrayOfResponseMessagesTypeCreateItemResponseMessage(ItemInfoResponseMessageType value) {
        return new JAXBElement<ItemInfoResponseMessageType>(_ArrayOfResponseMessagesTypeCreateItemResponseMessage_QNAME, ItemInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * DeleteItemResponseMessage entries take the base ResponseMessageType. If a subclass instance
     * is passed, the marshaller writes xsi:type to name it, because the declared type stays the
     * base.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteItemResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResponseMessageType> createArrayOfResponseMessagesTypeDeleteItemResponseMessage(ResponseMessageType value) {
        return new JAXBElement<ResponseMessageType>(_ArrayOfResponseMessagesTypeDeleteItemResponseMessage_QNAME, ResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * The same ItemInfoResponseMessageType serves for GetItemResponseMessage, so only the element
     * name, not the Java class, tells a reader which operation an entry answers.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetItemResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ItemInfoResponseMessageType> createArrayOfResponseMessagesTypeGetItemResponseMessage(ItemInfoResponseMessageType value) {
        return new JAXBElement<ItemInfoResponseMessageType>(_ArrayOfResponseMessagesTypeGetItemResponseMessage_QNAME, ItemInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * This is the one item entry declared with UpdateItemResponseMessageType rather than
     * ItemInfoResponseMessageType. That class is the one named in ItemInfoResponseMessageType's
     * XmlSeeAlso, which keeps it known to a JAXB context built from the base class.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateItemResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<UpdateItemResponseMessageType> createArrayOfResponseMessagesTypeUpdateItemResponseMessage(UpdateItemResponseMessageType value) {
        return new JAXBElement<UpdateItemResponseMessageType>(_ArrayOfResponseMessagesTypeUpdateItemResponseMessage_QNAME, UpdateItemResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * SendItemResponseMessage entries are plain ResponseMessageType values; a value built for this
     * call carries only the inherited fields.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "SendItemResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResponseMessageType> createArrayOfResponseMessagesTypeSendItemResponseMessage(ResponseMessageType value) {
        return new JAXBElement<ResponseMessageType>(_ArrayOfResponseMessagesTypeSendItemResponseMessage_QNAME, ResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * MoveItemResponseMessage entries are ItemInfoResponseMessageType values.
     * MoveItemResponseType, shown as an empty subclass, relies on its base class to hold the array
     * these entries sit in.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "MoveItemResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ItemInfoResponseMessageType> createArrayOfResponseMessagesTypeMoveItemResponseMessage(ItemInfoResponseMessageType value) {
        return new JAXBElement<ItemInfoResponseMessageType>(_ArrayOfResponseMessagesTypeMoveItemResponseMessage_QNAME, ItemInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * CopyItemResponseMessage uses ItemInfoResponseMessageType like MoveItem, so a helper that
     * reads Items from either entry can accept the same class.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CopyItemResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ItemInfoResponseMessageType> createArrayOfResponseMessagesTypeCopyItemResponseMessage(ItemInfoResponseMessageType value) {
        return new JAXBElement<ItemInfoResponseMessageType>(_ArrayOfResponseMessagesTypeCopyItemResponseMessage_QNAME, ItemInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * ArchiveItemResponseMessage entries also use ItemInfoResponseMessageType, making five entry
     * names that share this class.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ArchiveItemResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ItemInfoResponseMessageType> createArrayOfResponseMessagesTypeArchiveItemResponseMessage(ItemInfoResponseMessageType value) {
        return new JAXBElement<ItemInfoResponseMessageType>(_ArrayOfResponseMessagesTypeArchiveItemResponseMessage_QNAME, ItemInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * Folder entries start here: CreateFolderResponseMessage binds to
     * FolderInfoResponseMessageType, as do UpdateFolder, GetFolder and CreateFolderPath below.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateFolderResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<FolderInfoResponseMessageType> createArrayOfResponseMessagesTypeCreateFolderResponseMessage(FolderInfoResponseMessageType value) {
        return new JAXBElement<FolderInfoResponseMessageType>(_ArrayOfResponseMessagesTypeCreateFolderResponseMessage_QNAME, FolderInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * DeleteFolderResponseMessage breaks from the folder pattern and binds to the base
     * ResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteFolderResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResponseMessageType> createArrayOfResponseMessagesTypeDeleteFolderResponseMessage(ResponseMessageType value) {
        return new JAXBElement<ResponseMessageType>(_ArrayOfResponseMessagesTypeDeleteFolderResponseMessage_QNAME, ResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * EmptyFolderResponseMessage also binds to the base ResponseMessageType, with no folder data.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "EmptyFolderResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResponseMessageType> createArrayOfResponseMessagesTypeEmptyFolderResponseMessage(ResponseMessageType value) {
        return new JAXBElement<ResponseMessageType>(_ArrayOfResponseMessagesTypeEmptyFolderResponseMessage_QNAME, ResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * UpdateFolderResponseMessage shares FolderInfoResponseMessageType with CreateFolder.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateFolderResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<FolderInfoResponseMessageType> createArrayOfResponseMessagesTypeUpdateFolderResponseMessage(FolderInfoResponseMessageType value) {
        return new JAXBElement<FolderInfoResponseMessageType>(_ArrayOfResponseMessagesTypeUpdateFolderResponseMessage_QNAME, FolderInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * GetFolderResponseMessage shares FolderInfoResponseMessageType too; only the QName tells it
     * apart from the other three.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetFolderResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<FolderInfoResponseMessageType> createArrayOfResponseMessagesTypeGetFolderResponseMessage(FolderInfoResponseMessageType value) {
        return new JAXBElement<FolderInfoResponseMessageType>(_ArrayOfResponseMessagesTypeGetFolderResponseMessage_QNAME, FolderInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * CreateFolderPathResponseMessage is the fourth name bound to FolderInfoResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateFolderPathResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<FolderInfoResponseMessageType> createArrayOfResponseMessagesTypeCreateFolderPathResponseMessage(FolderInfoResponseMessageType value) {
        return new JAXBElement<FolderInfoResponseMessageType>(_ArrayOfResponseMessagesTypeCreateFolderPathResponseMessage_QNAME, FolderInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * Search replies get their own classes: FindFolderResponseMessage binds to
     * FindFolderResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindFolderResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<FindFolderResponseMessageType> createArrayOfResponseMessagesTypeFindFolderResponseMessage(FindFolderResponseMessageType value) {
        return new JAXBElement<FindFolderResponseMessageType>(_ArrayOfResponseMessagesTypeFindFolderResponseMessage_QNAME, FindFolderResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * FindItemResponseMessage binds to FindItemResponseMessageType, separate from the ItemInfo
     * class used for direct item operations.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "FindItemResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<FindItemResponseMessageType> createArrayOfResponseMessagesTypeFindItemResponseMessage(FindItemResponseMessageType value) {
        return new JAXBElement<FindItemResponseMessageType>(_ArrayOfResponseMessagesTypeFindItemResponseMessage_QNAME, FindItemResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * CreateAttachmentResponseMessage binds to AttachmentInfoResponseMessageType, shared with
     * GetAttachment.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateAttachmentResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<AttachmentInfoResponseMessageType> createArrayOfResponseMessagesTypeCreateAttachmentResponseMessage(AttachmentInfoResponseMessageType value) {
        return new JAXBElement<AttachmentInfoResponseMessageType>(_ArrayOfResponseMessagesTypeCreateAttachmentResponseMessage_QNAME, AttachmentInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * DeleteAttachmentResponseMessage binds to the base ResponseMessageType rather than the
     * attachment info class.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteAttachmentResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResponseMessageType> createArrayOfResponseMessagesTypeDeleteAttachmentResponseMessage(ResponseMessageType value) {
        return new JAXBElement<ResponseMessageType>(_ArrayOfResponseMessagesTypeDeleteAttachmentResponseMessage_QNAME, ResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * GetAttachmentResponseMessage binds to AttachmentInfoResponseMessageType, the second of the
     * two names using it.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetAttachmentResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<AttachmentInfoResponseMessageType> createArrayOfResponseMessagesTypeGetAttachmentResponseMessage(AttachmentInfoResponseMessageType value) {
        return new JAXBElement<AttachmentInfoResponseMessageType>(_ArrayOfResponseMessagesTypeGetAttachmentResponseMessage_QNAME, AttachmentInfoResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * ResolveNamesResponseMessage entries use a class of their own,
     * ResolveNamesResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ResolveNamesResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResolveNamesResponseMessageType> createArrayOfResponseMessagesTypeResolveNamesResponseMessage(ResolveNamesResponseMessageType value) {
        return new JAXBElement<ResolveNamesResponseMessageType>(_ArrayOfResponseMessagesTypeResolveNamesResponseMessage_QNAME, ResolveNamesResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * ExpandDLResponseMessage entries use ExpandDLResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ExpandDLResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ExpandDLResponseMessageType> createArrayOfResponseMessagesTypeExpandDLResponseMessage(ExpandDLResponseMessageType value) {
        return new JAXBElement<ExpandDLResponseMessageType>(_ArrayOfResponseMessagesTypeExpandDLResponseMessage_QNAME, ExpandDLResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * GetEventsResponseMessage entries use GetEventsResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetEventsResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<GetEventsResponseMessageType> createArrayOfResponseMessagesTypeGetEventsResponseMessage(GetEventsResponseMessageType value) {
        return new JAXBElement<GetEventsResponseMessageType>(_ArrayOfResponseMessagesTypeGetEventsResponseMessage_QNAME, GetEventsResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * SubscribeResponseMessage entries use SubscribeResponseMessageType, while the matching
     * Unsubscribe entry below uses only the base class.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "SubscribeResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<SubscribeResponseMessageType> createArrayOfResponseMessagesTypeSubscribeResponseMessage(SubscribeResponseMessageType value) {
        return new JAXBElement<SubscribeResponseMessageType>(_ArrayOfResponseMessagesTypeSubscribeResponseMessage_QNAME, SubscribeResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * UnsubscribeResponseMessage entries bind to the base ResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UnsubscribeResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResponseMessageType> createArrayOfResponseMessagesTypeUnsubscribeResponseMessage(ResponseMessageType value) {
        return new JAXBElement<ResponseMessageType>(_ArrayOfResponseMessagesTypeUnsubscribeResponseMessage_QNAME, ResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * SyncFolderHierarchyResponseMessage entries use their own class,
     * SyncFolderHierarchyResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "SyncFolderHierarchyResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<SyncFolderHierarchyResponseMessageType> createArrayOfResponseMessagesTypeSyncFolderHierarchyResponseMessage(SyncFolderHierarchyResponseMessageType value) {
        return new JAXBElement<SyncFolderHierarchyResponseMessageType>(_ArrayOfResponseMessagesTypeSyncFolderHierarchyResponseMessage_QNAME, SyncFolderHierarchyResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * SyncFolderItemsResponseMessage entries use SyncFolderItemsResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "SyncFolderItemsResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<SyncFolderItemsResponseMessageType> createArrayOfResponseMessagesTypeSyncFolderItemsResponseMessage(SyncFolderItemsResponseMessageType value) {
        return new JAXBElement<SyncFolderItemsResponseMessageType>(_ArrayOfResponseMessagesTypeSyncFolderItemsResponseMessage_QNAME, SyncFolderItemsResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * ConvertIdResponseMessage entries use ConvertIdResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ConvertIdResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ConvertIdResponseMessageType> createArrayOfResponseMessagesTypeConvertIdResponseMessage(ConvertIdResponseMessageType value) {
        return new JAXBElement<ConvertIdResponseMessageType>(_ArrayOfResponseMessagesTypeConvertIdResponseMessage_QNAME, ConvertIdResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * GetUserConfigurationResponseMessage binds to the class that adds UserConfiguration. Of the
     * four user configuration entries, only this one carries data.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetUserConfigurationResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<GetUserConfigurationResponseMessageType> createArrayOfResponseMessagesTypeGetUserConfigurationResponseMessage(GetUserConfigurationResponseMessageType value) {
        return new JAXBElement<GetUserConfigurationResponseMessageType>(_ArrayOfResponseMessagesTypeGetUserConfigurationResponseMessage_QNAME, GetUserConfigurationResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * CreateUserConfigurationResponseMessage binds to the base ResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "CreateUserConfigurationResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResponseMessageType> createArrayOfResponseMessagesTypeCreateUserConfigurationResponseMessage(ResponseMessageType value) {
        return new JAXBElement<ResponseMessageType>(_ArrayOfResponseMessagesTypeCreateUserConfigurationResponseMessage_QNAME, ResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * DeleteUserConfigurationResponseMessage binds to the base ResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "DeleteUserConfigurationResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResponseMessageType> createArrayOfResponseMessagesTypeDeleteUserConfigurationResponseMessage(ResponseMessageType value) {
        return new JAXBElement<ResponseMessageType>(_ArrayOfResponseMessagesTypeDeleteUserConfigurationResponseMessage_QNAME, ResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * UpdateUserConfigurationResponseMessage binds to the base ResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UpdateUserConfigurationResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResponseMessageType> createArrayOfResponseMessagesTypeUpdateUserConfigurationResponseMessage(ResponseMessageType value) {
        return new JAXBElement<ResponseMessageType>(_ArrayOfResponseMessagesTypeUpdateUserConfigurationResponseMessage_QNAME, ResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * MarkAllItemsAsReadResponseMessage binds to the base ResponseMessageType; the outer
     * MarkAllItemsAsReadResponseType adds nothing either.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "MarkAllItemsAsReadResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResponseMessageType> createArrayOfResponseMessagesTypeMarkAllItemsAsReadResponseMessage(ResponseMessageType value) {
        return new JAXBElement<ResponseMessageType>(_ArrayOfResponseMessagesTypeMarkAllItemsAsReadResponseMessage_QNAME, ResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * MarkAsJunkResponseMessage binds to MarkAsJunkResponseMessageType, so each entry can carry
     * the MovedItemId of the item it concerns.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "MarkAsJunkResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<MarkAsJunkResponseMessageType> createArrayOfResponseMessagesTypeMarkAsJunkResponseMessage(MarkAsJunkResponseMessageType value) {
        return new JAXBElement<MarkAsJunkResponseMessageType>(_ArrayOfResponseMessagesTypeMarkAsJunkResponseMessage_QNAME, MarkAsJunkResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * ApplyConversationActionResponseMessage binds to the base ResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ApplyConversationActionResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ResponseMessageType> createArrayOfResponseMessagesTypeApplyConversationActionResponseMessage(ResponseMessageType value) {
        return new JAXBElement<ResponseMessageType>(_ArrayOfResponseMessagesTypeApplyConversationActionResponseMessage_QNAME, ResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * UploadItemsResponseMessage binds to UploadItemsResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "UploadItemsResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<UploadItemsResponseMessageType> createArrayOfResponseMessagesTypeUploadItemsResponseMessage(UploadItemsResponseMessageType value) {
        return new JAXBElement<UploadItemsResponseMessageType>(_ArrayOfResponseMessagesTypeUploadItemsResponseMessage_QNAME, UploadItemsResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * ExportItemsResponseMessage binds to ExportItemsResponseMessageType.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ExportItemsResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<ExportItemsResponseMessageType> createArrayOfResponseMessagesTypeExportItemsResponseMessage(ExportItemsResponseMessageType value) {
        return new JAXBElement<ExportItemsResponseMessageType>(_ArrayOfResponseMessagesTypeExportItemsResponseMessage_QNAME, ExportItemsResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * GetServerTimeZonesResponseMessage binds to the class adding TimeZoneDefinitions. This is
     * where the time zone data of a GetServerTimeZonesResponse sits, since that outer type
     * declares no fields.
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "GetServerTimeZonesResponseMessage", scope = ArrayOfResponseMessagesType.class)
    public JAXBElement<GetServerTimeZonesResponseMessageType> createArrayOfResponseMessagesTypeGetServerTimeZonesResponseMessage(GetServerTimeZonesResponseMessageType value) {
        return new JAXBElement<GetServerTimeZonesResponseMessageType>(_ArrayOfResponseMessagesTypeGetServerTimeZonesResponseMessage_QNAME, GetServerTimeZonesResponseMessageType.class, ArrayOfResponseMessagesType.class, value);
    }

    /**
     * Declared after the shared instance, so in textual order it is initialised once that instance
     * already exists. The implicit constructor reads no fields, and the method below reads this
     * constant only when called, by which time class initialisation has finished.
     */
    private static final QName _ArrayOfServiceConfigurationTypeConfigurationName_QNAME = new QName("http://schemas.microsoft.com/exchange/services/2006/messages", "ConfigurationName");

    /**
     * Scoped to ArrayOfServiceConfigurationType, the type held by GetServiceConfigurationType's
     * RequestedConfiguration. XmlList makes the strings marshal as one ConfigurationName element
     * with space-separated text, so a list of "a" and "b" is written as "a b".
     */
    @XmlElementDecl(namespace = "http://schemas.microsoft.com/exchange/services/2006/messages", name = "ConfigurationName", scope = ArrayOfServiceConfigurationType.class)
    @XmlList
    public JAXBElement<List<String>> createArrayOfServiceConfigurationTypeConfigurationName(List<String> value) {
        // A class literal cannot carry the String type argument, so List.class is cast to the raw
        // Class to fit JAXBElement's declared-type parameter. The cast compiles with an unchecked
        // warning, and at run time the declared type is simply List.
        return new JAXBElement<List<String>>(_ArrayOfServiceConfigurationTypeConfigurationName_QNAME, ((Class) List.class), ArrayOfServiceConfigurationType.class, value);
    }
}
