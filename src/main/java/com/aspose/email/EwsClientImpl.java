/*
 * Turns public mailbox operations into typed web-service requests, sends them to the Exchange
 * server, and maps the replies back to library objects. The operations cover attachments, folder
 * emptying, inbox rules, MailTips, user configurations, message tracking, conversations, streamed
 * item upload and export, phone calls, server time zones and distribution lists. Most methods
 * follow the same path: check arguments, often refuse servers older than build 14.1, build a
 * request, send it through a fresh createRequestContext(), then throw ExchangeException if the
 * first response message is not SUCCESS. Paired helpers convert each direction, for example
 * toRulePredicates and toRulePredicatesType, or toDictionaryObjectType and
 * convertDictionaryObject. The time-zone id and definition live in inherited fields guarded by
 * syncLock.
 */
package com.aspose.email;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.EmptyFolderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteRuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DisposalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlaggedForActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfRequestAttachmentIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicatesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SensitivityChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfEmailAddressesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfStringsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CreateRuleOperationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleActionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicateDateRangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RulePredicateSizeRangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetRuleOperationType;
import com.aspose.email.system.DateTime;
import com.aspose.email.internal.strings.ByteFormatter;
import com.aspose.email.internal.strings.StringExtension;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMailTipsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.MailTipsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateInboxRulesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ArrayOfRecipientsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleOperationErrorType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RuleValidationErrorType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryEntryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryObjectTypesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationDictionaryType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationType;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.DictionaryEntry;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.core.BooleanParser;
import com.aspose.email.internal.lang.Int32Parser;
import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.lang.UInt32Parser;
import com.aspose.email.internal.lang.UInt64Parser;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportRequestType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetMessageTrackingReportResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetUserConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindMessageTrackingSearchResultType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportTemplateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageTrackingReportType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RecipientTrackingEventType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UserConfigurationNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationActionTypeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfApplyConversationActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CreateActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlagStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfUploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.OccurrenceItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RecurringMasterItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UploadItemType;
import javax.xml.bind.JAXBElement;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ArrayOfServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DisconnectPhoneCallType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetPhoneCallInformationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServerTimeZonesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetServiceConfigurationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.PlayOnPhoneType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ServiceConfigurationResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConnectionFailureCauseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConstantValueType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistinguishedFolderIdNameType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DistributionListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FieldURIOrConstantType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IsEqualToType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MemberType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MembersListType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseFolderIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfTimeZoneIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PhoneCallStateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RestrictionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TimeZoneDefinitionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnifiedMessageServiceConfiguration;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.DeleteItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExpandDLType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AppendToItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DictionaryURIType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfBaseItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangeDescriptionsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToIndexedFieldType;

/**
 * Many helpers used below are inherited rather than declared here: the request context factory,
 * folder id conversion and formatting, address conversion, the server version, and the syncLock,
 * encoding and timeZone fields. Each public method builds its own request object and keeps no
 * per-call state in fields, except the time-zone pair set under syncLock.
 */
class EwsClientImpl extends TimeZoneConverter implements IEWSClient {

    /**
     * All seven arguments are passed unchanged to the superclass, which owns the connection
     * settings. This constructor adds no state or checks of its own, so argument validation, if
     * any, happens in the superclass.
     */
    public EwsClientImpl(String mailboxUri, ICredentials credentials, WebProxy proxy, boolean flag, String option, ServerVersionInfo versionInfo, ItemHolder settings) {
        super(mailboxUri, credentials, proxy, flag, option, versionInfo, settings);
    }

    /**
     * Sends every id from the iterable in a single DeleteAttachment request rather than one call
     * per attachment. An empty iterable ends the method before any server call. A non-success
     * first response message becomes an ExchangeException carrying the server's response code and
     * message text.
     */
    protected void deleteAttachments(Iterable<RequestAttachmentIdType> attachments)
    {

        DeleteAttachmentType dat = new DeleteAttachmentType();
        // The id wrapper is created before the loop so that each add call has a list to append to.
        // The ids keep the iteration order of the argument.
        dat.setAttachmentIds(new NonEmptyArrayOfRequestAttachmentIdsType());
        
        for (RequestAttachmentIdType id : attachments) {
            dat.getAttachmentIds().getAttachmentId().add(id);
        }

        // With no ids collected, the method returns here, so callers can pass an empty collection
        // without a round trip to the server.
        if (dat.getAttachmentIds() == null || dat.getAttachmentIds().getAttachmentId().size() == 0) {
            return;
        }

        DeleteAttachmentResponseType dart = createRequestContext().deleteAttachment(dat);
        // Success is judged from response message 0 alone. The response code is formatted as an
        // integer and joined with the server's message text in a resource format string.
        if (DateConverter2.getResponseMessage(dart,0).getResponseClass() != ResponseClassType.SUCCESS){
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[] {
                            IntegerFormatter.format(DateConverter2.getResponseMessage(dart,0).getResponseCode()),
                            DateConverter2.getResponseMessage(dart,0).getMessageText() }));}
    }

    /**
     * Uploads a contact's photo and its ordinary attachments to an existing contact item in one
     * CreateAttachment request whose parent is contactId. When the contact has no photo bytes and
     * no attachments, nothing is sent. The contact item must already exist on the server, because
     * its id is the parent of every new attachment.
     */
    protected void createContactAttachments(ItemIdType contactId, Contact contact) {
        
        // A photo counts only when its data array is non-null and non-empty, and attachments count
        // only when the collection is non-empty. If neither holds, the method ends without
        // building a request.
        if ((contact.getPhoto() != null && contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0) ||
            (contact.getAttachments() != null && contact.getAttachments().size() > 0)) {
            
            List<AttachmentType> attachmentsList = new List<AttachmentType>();

            // The photo, when present, is added first and is the only entry marked as a contact
            // photo. Ordinary attachments follow in collection order.
            if (contact.getPhoto() != null && contact.getPhoto().getData() != null && contact.getPhoto().getData().length > 0) {
                
                
                String fileName = ResourceStringDecoder.decode(new byte[]{});

                // the file extension follows the photo's image format
                switch (contact.getPhoto().getPhotoImageFormat()) {

                    // Image-format codes 0 through 4 each append their own suffix to the base file
                    // name. Any other code leaves the name without a suffix, although the MIME
                    // type below is still derived from the same code.
                    case 0:
                        fileName = StringHelper.concat(fileName, ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case 1:
                        fileName = StringHelper.concat(fileName, ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case 2:
                        fileName = StringHelper.concat(fileName, ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case 3:
                        fileName = StringHelper.concat(fileName, ResourceStringDecoder.decode(new byte[]{}));
                        break;
                    case 4:
                        fileName = StringHelper.concat(fileName, ResourceStringDecoder.decode(new byte[]{}));
                        break;
                }
                
                FileAttachmentType att = new FileAttachmentType();
                // The contact-photo flag is what sets this attachment apart from the ordinary file
                // attachments built in the loop below, which never set it.
                att.setIsContactPhoto(true);
                att.setContent(contact.getPhoto().getData());
                // MapiContactPhoto.formatToMimeType derives the content type from the same format
                // code that chose the file suffix, so the name and the content type are taken from
                // one value.
                att.setContentType(MapiContactPhoto.formatToMimeType(contact.getPhoto().getPhotoImageFormat()));
                att.setName(fileName);
                attachmentsList.addItem((AttachmentType)att);
            }

            if (contact.getAttachments() != null && contact.getAttachments().size() > 0) {
                for (Attachment attachment : contact.getAttachments()) {
                    FileAttachmentType att = new FileAttachmentType();
                    // The attachment stream is cast to MemoryStream and copied out with toArray.
                    // An attachment backed by any other stream type throws ClassCastException
                    // here, before any request is sent.
                    att.setContent(((MemoryStream) attachment.getStream()).toArray());
                    att.setName(attachment.getName());
                    // Only the media type of the content type is sent, so parameters of the
                    // content type are not carried to the server.
                    att.setContentType(attachment.getContentType().getMediaType());
                    attachmentsList.addItem((AttachmentType)att);
                }
            }

            // The generic list is copied into an array sized exactly to its count, because the
            // request takes a plain attachment array.
            AttachmentType [] attachments= new AttachmentType[attachmentsList.size()];
            attachmentsList.copyTo(attachments);

            CreateAttachmentType cat = new CreateAttachmentType();
            cat.setAttachments(attachments);
            // The parent id ties every new attachment, photo included, to the contact item on the
            // server.
            cat.setParentItemId(contactId);

            CreateAttachmentResponseType cart = createRequestContext().createAttachment(cat);
            // Only the first response message is checked, even when several attachments were sent
            // in the same request.
            if (((ResponseMessageType) cart.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]
                                    {
                                        IntegerFormatter.format(((ResponseMessageType) cart.getResponseMessages().getItems().get(0)).getResponseCode()),
                                                ((ResponseMessageType) cart.getResponseMessages().getItems().get(0)).getMessageText()
                    }));
        }
    }

    /**
     * The options argument is a bit set. Bit 1 also deletes subfolders, and bit 2 hard-deletes
     * instead of moving items to Deleted Items. For example, options 3 sets both, options 2
     * hard-deletes the contents but keeps subfolders, and options 0 moves the contents to Deleted
     * Items and keeps subfolders.
     */
    @Override
    public void emptyFolder(String folderUri, int options) {
        
        // A null or empty folder URI is rejected before the version check and before any request
        // is built.
        if (StringHelper.isNullOrEmpty(folderUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }
        // Rejects servers that report a major version of 14 or lower together with a minor version
        // below 1. For example, 14.0 is rejected, while 14.1 and 15.0 pass. If either part of the
        // version is not specified, the check does not apply and the call goes ahead.
        if (getServerVersion2().getMajorVersionSpecified() && getServerVersion2().getMajorVersion() <= 14 && (getServerVersion2().getMinorVersionSpecified() && getServerVersion2().getMinorVersion() < 1))
        {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{ getVersionInfo() }));
        }


        EmptyFolderType req = new EmptyFolderType();
        req.setFolderIds(new BaseFolderIdType[1]);
        // toFolderId turns the URI into a folder id object, either a regular folder id or a
        // distinguished folder id. It is the only folder in the request.
        req.getFolderIds().add(toFolderId(folderUri));

        // (options & 1) > 0 is true for any value with the lowest bit set, for example 1, 3 or 5.
        // The subfolder flag is left unset otherwise, not set to false.
        if ((options & 1) > 0) req.setDeleteSubFolders(true);
        // The disposal type is always set. Without bit 2, items go to Deleted Items rather than
        // being removed for good.
        req.setDeleteType((options & 2) > 0 ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);

        EmptyFolderResponseType resp = createRequestContext().emptyFolder(req);
        // Unlike most methods here, a missing or empty response message list counts as success. An
        // exception is thrown only when a first message exists and is not SUCCESS.
        if (resp.getResponseMessages() != null && resp.getResponseMessages().getItems() != null && resp.getResponseMessages().getItems().size() > 0) {
            if (((ResponseMessageType)resp.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[] {
                                IntegerFormatter.format(((ResponseMessageType) resp.getResponseMessages().getItems().get(0)).getResponseCode()),
                                ((ResponseMessageType)resp.getResponseMessages().getItems().get(0)).getMessageText()}));
            }
        }
    }

    /**
     * Removes one inbox rule by id through an UpdateInboxRules request holding a single delete
     * operation. Any rule errors the server reports are joined by formatRuleErrors and thrown as
     * one ExchangeException.
     */
    @Override
    public void deleteInboxRule(String ruleId, String mailbox) {
        // An empty rule id is rejected before the version check, so no request is built without an
        // id.
        if (StringHelper.isNullOrEmpty(ruleId)) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        // Applies the same below-14.1 gate as emptyFolder, with an extra null check on the version
        // object.
        if ((getServerVersion2() != null && getServerVersion2().getMajorVersionSpecified()) && getServerVersion2().getMajorVersion() <= 14 && getServerVersion2().getMinorVersionSpecified() && getServerVersion2().getMinorVersion() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{ getVersionInfo() }));
        }
        UpdateInboxRulesRequestType request = new UpdateInboxRulesRequestType();
        // The request also asks the server to remove the client rule blob. The create and update
        // requests set the same flag.
        request.setRemoveOutlookRuleBlob(true);
        // The mailbox SMTP address is set only when given. An empty string leaves the element out
        // of the request.
        if (!StringHelper.isNullOrEmpty(mailbox)) {
            request.setMailboxSmtpAddress(mailbox);
        }
        // The request carries exactly one operation. The delete operation is added first and then
        // cast back from index 0 to receive the rule id.
        request.setOperations(new RuleOperationType[1]);
        request.getOperations().add(new DeleteRuleOperationType());
        ((DeleteRuleOperationType)request.getOperations().get(0)).setRuleId(ruleId);
        // formatRuleErrors returns null when the response lists no rule operation errors. The
        // isNullOrEmpty test below therefore treats both null and empty text as success.
        String error = formatRuleErrors(createRequestContext().updateInboxRules(request));
        if (!StringHelper.isNullOrEmpty(error)) {
            throw new ExchangeException(error);
        }
    }

    /**
     * Reads the rules of the given mailbox, or of the request's default mailbox when none is
     * given, and converts each one with toInboxRule. An absent rule list gives an empty array,
     * never null. Servers below build 14.1 are refused first.
     */
    @Override
    public InboxRule[] getInboxRules(String mailbox) {
        if ((getServerVersion2() != null && getServerVersion2().getMajorVersionSpecified()) && getServerVersion2().getMajorVersion() <= 14 && getServerVersion2().getMinorVersionSpecified() && getServerVersion2().getMinorVersion() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{ getVersionInfo() }));
        }
        // Create Request
        GetInboxRulesRequestType gir = new GetInboxRulesRequestType();
        
        // Set the smtp address of mailbox.
        if (!StringHelper.isNullOrEmpty(mailbox)) {
            // The address element is left out when mailbox is null or empty.
            gir.setMailboxSmtpAddress(mailbox);
        }
        // Get Response
        GetInboxRulesResponseType irr = createRequestContext().getInboxRules(gir);
        // This response is a single message type, so its own response class is checked instead of
        // a message list.
        if (irr.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{ IntegerFormatter.format(irr.getResponseCode()), irr.getMessageText()}));
        }
        // A null rule list means the mailbox returned no rules. The result is then a zero-length
        // array, so callers can iterate without a null check.
        if (irr.getInboxRules() == null) {
            return new InboxRule[0];
        }
        // The result array has one slot per server rule, filled in server order. A null rule in
        // the list would make toInboxRule throw.
        InboxRule[] rules = new InboxRule[irr.getInboxRules().size()];
        for (int i = 0; i<rules.length;i++ ) {
            rules[i] = toInboxRule(irr.getInboxRules().get(i));
        }
        return rules;
    }

    /**
     * Builds an InboxRule from the server rule type. Actions, conditions and exceptions are
     * converted only when present, so absent parts stay at the InboxRule defaults.
     */
    InboxRule toInboxRule(RuleType o) {
        // A null rule is rejected with an argument-null exception rather than producing an empty
        // InboxRule.
        if (o == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        InboxRule rule = new InboxRule();
        if (o.getActions() != null) {
            rule.setActions(toRuleActions(o.getActions()));
        }
        if (o.getConditions() != null) {
            rule.setConditions(toRulePredicates(o.getConditions()));
        }
        rule.setDisplayName(o.getDisplayName());
        if (o.getExceptions() != null) {
            rule.setExceptions(toRulePredicates(o.getExceptions()));
        }
        rule.setEnabled(o.isIsEnabled());
        // InError and NotSupported are optional in the schema. Each becomes true only when it is
        // both specified and true, so an unspecified value reads as false.
        rule.setInError(o.isInErrorSpecified() && o.isIsInError());
        rule.setNotSupported(o.isNotSupportedSpecified() && o.isIsNotSupported());
        // Priority and RuleId are copied as the server returned them, with no range check.
        rule.setPriority(o.getPriority());
        rule.setRuleId(o.getRuleId());

        return rule;
    }

    /**
     * Converts server rule predicates into the library form. String lists are appended as they
     * are, enum values become small integers with -1 meaning absent, and each specified boolean
     * predicate becomes bits in one flag word. toRulePredicatesType performs the reverse mapping.
     */
    RulePredicates toRulePredicates(RulePredicatesType o) {
        if (o == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        RulePredicates rp = new RulePredicates();
        if (o.getCategories() != null) {
            // Each list is appended only when the server sent it. The array-returning variant of
            // each getter supplies the values.
            rp.getCategories().addRange(o.getCategoriesA());
        }
        if (o.getContainsBodyStrings() != null ) {
            rp.containsBodyStrings().addRange(o.getContainsBodyStringsA());
        }
        if (o.getContainsHeaderStrings() != null ) {
            rp.containsHeaderStrings().addRange(o.getContainsHeaderStringsA());
        }
        if (o.getContainsRecipientStrings() != null ) {
            rp.containsRecipientStrings().addRange(o.getContainsRecipientStringsA());
        }
        if (o.getContainsSenderStrings() != null ) {
            rp.containsSenderStrings().addRange(o.getContainsSenderStringsA());
        }
        if (o.getContainsSubjectOrBodyStrings() != null ) {
            rp.containsSubjectOrBodyStrings().addRange(o.getContainsSubjectOrBodyStringsA());
        }
        if (o.getContainsSubjectStrings() != null ) {
            rp.containsSubjectStrings().addRange(o.getContainsSubjectStringsA());
        }
        if (o.getFromConnectedAccounts() != null) {
            rp.getFromConnectedAccounts().addRange(o.getFromConnectedAccountsA());
        }
        if (o.getItemClasses() != null) {
            rp.getItemClasses().addRange(o.getItemClassesA());
        }
        if (o.getMessageClassifications() != null) {
            rp.getMessageClassifications().addRange(o.getMessageClassificationsA());
        }

        // -1 marks "no flagged-for-action condition". Other values come from
        // flaggedForActionValue, for example FOLLOW_UP maps to 3.
        rp.setFlaggedForAction(o.getFlaggedForAction() != null ? flaggedForActionValue(o.getFlaggedForAction()) : -1);

        if (o.getFromAddresses() != null) {
            // Each sender address keeps both the email address and the display name from the
            // server.
            for (EmailAddressType add : o.getFromAddresses().getAddress()){
                rp.getFromAddresses().addMailAddress(new MailAddress(add.getEmailAddress(), add.getName(), true));
            }
        }
        if (o.getSentToAddresses() != null) {
            for (EmailAddressType add : o.getSentToAddresses().getAddress()){
                rp.getSentToAddresses().addMailAddress(new MailAddress(add.getEmailAddress(), add.getName(), true));
            }
        }

        // Importance and sensitivity use the same -1 convention for absent. The other values come
        // from importanceValue and sensitivityValue.
        rp.setImportance(o.getImportance() != null ? importanceValue(o.getImportance()) : -1);
        rp.setSensitivity(o.getSensitivity() != null ? sensitivityValue(o.getSensitivity()) : -1);

        // Date and size ranges are converted only when present, so an absent range leaves the
        // RulePredicates default in place.
        if (o.getWithinDateRange() != null) {
            rp.setWithinDateRange(toDateRange(o.getWithinDateRange()));
        }
        if (o.getWithinSizeRange() != null) {
            rp.setWithinSizeRange(toSizeRange(o.getWithinSizeRange()));
        }

        // each specified boolean predicate sets one of a pair of flag bits: the first when true, the second when false
        if (o.isApprovalRequestSpecified()) {
            // Example: IsApprovalRequest true adds bit 1, false adds bit 2, and an unspecified
            // value adds neither. The two bits therefore tell "must not be" apart from "not
            // tested".
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsApprovalRequest() ? 1 : 2));
        }

        if (o.isAutomaticForwardSpecified()) {
            // Automatic forward uses bits 4 and 8. They are ORed into the existing word, so
            // earlier predicates keep their bits.
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsAutomaticForward() ? 4 : 8));
        }

        if (o.isAutomaticReplySpecified()) {
            // Automatic reply uses bits 16 (0x10) and 32 (0x20).
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsAutomaticReply() ? 16 : 32));
        }

        if (o.isEncryptedSpecified()) {
            // Encrypted uses bits 64 (0x40) and 128 (0x80). For instance, IsEncrypted false with
            // IsSigned true gives 128 | 1048576 = 1048704.
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsEncrypted() ? 64 : 128));
        }

        if (o.hasAttachmentsSpecified()) {
            // HasAttachments uses bits 65536 (0x10000) and 131072 (0x20000). It sits between the
            // permission-controlled pair and the read-receipt pair, not next to the encrypted
            // pair.
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isHasAttachments() ? 65536 : 131072));
        }

        if (o.isMeetingRequestSpecified()) {
            // Meeting request uses bits 256 (0x100) and 512 (0x200).
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsMeetingRequest() ? 256 : 512));
        }

        if (o.isMeetingResponseSpecified()) {
            // Meeting response uses bits 1024 (0x400) and 2048 (0x800).
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsMeetingResponse() ? 1024 : 2048));
        }

        if (o.isNDRSpecified()) {
            // NDR uses bits 4096 (0x1000) and 8192 (0x2000).
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsNDR() ? 4096 : 8192));
        }

        if (o.getNotSentToMeSpecified() && o.isNotSentToMe()) {
            // NotSentToMe sets bit 33554432 (0x2000000) only when it is specified and true. A
            // false value adds no bit. This bit shares a pair with SentToMe below.
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 33554432);
        }

        if (o.isPermissionControlledSpecified()) {
            // Permission-controlled uses bits 16384 (0x4000) and 32768 (0x8000).
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsPermissionControlled() ? 16384 : 32768));
        }

        if (o.isReadReceiptSpecified()) {
            // Read receipt uses bits 262144 (0x40000) and 524288 (0x80000).
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsReadReceipt() ? 262144 : 524288));
        }

        if (o.getSentCcMeSpecified()) {
            // SentCcMe uses bits 67108864 (0x4000000) and 134217728 (0x8000000).
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isSentCcMe() ? 67108864 : 134217728));
        }

        if (o.getSentOnlyToMeSpecified()) {
            // SentOnlyToMe uses bits 268435456 (0x10000000) and 536870912 (0x20000000).
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isSentOnlyToMe() ? 268435456 : 536870912));
        }

        if (o.getSentToMeSpecified() && o.isSentToMe()){
            // SentToMe adds bit 16777216 (0x1000000) only when specified and true. With
            // NotSentToMe's bit it forms the 0x3000000 pair that toRulePredicatesType decodes.
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 16777216);
        }

        if (o.getSentToOrCcMeSpecified() && o.isSentToOrCcMe()) {
            // SentToOrCcMe has a single bit, 1073741824 (0x40000000), set only when true. A false
            // value cannot be recorded in the flag word.
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | 1073741824);
        }

        if (o.isSignedSpecified()) {
            // Signed uses bits 1048576 (0x100000) and 2097152 (0x200000).
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsSigned() ? 1048576 : 2097152));
        }

        if (o.isVoicemailSpecified()) {
            // Voicemail uses bits 4194304 (0x400000) and 8388608 (0x800000). This is the last pair
            // below the SentToMe group.
            rp.setRulePredicateFlags(rp.getRulePredicateFlags() | (o.isIsVoicemail() ? 4194304 : 8388608));
        }

        return rp;
    }

    /**
     * Maps the server flag-action enum to the integer codes stored in RulePredicates. FORWARD maps
     * to 5 and FYI to 4, matching toFlaggedForActionType, so a value survives a round trip
     * unchanged. Any constant not listed throws IllegalArgumentException.
     */
    int flaggedForActionValue(FlaggedForActionType value) {
        switch (value) {
            case ANY:                   return 0;
            case CALL:                  return 1;
            case DO_NOT_FORWARD:        return 2;
            case FOLLOW_UP:             return 3;
            case FORWARD:               return 5;
            case FYI:                   return 4;
            case NO_RESPONSE_NECESSARY: return 6;
            case READ:                  return 7;
            case REPLY:                 return 8;
            case REPLY_TO_ALL:          return 9;
            case REVIEW:                return 10;
            default:
            throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Maps importance to 0 for LOW, 1 for NORMAL and 2 for HIGH. This is the inverse of
     * toImportanceChoicesType, and it is used for rule conditions, the mark-importance action and
     * conversation importance.
     */
    int importanceValue(ImportanceChoicesType value) {
        switch (value) {
            case HIGH:      return 2;
            case LOW:       return 0;
            case NORMAL:    return 1;
            default: throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Maps sensitivity to 0 for NORMAL, 1 for PERSONAL, 2 for PRIVATE and 3 for CONFIDENTIAL. This
     * is the inverse of toSensitivityChoicesType.
     */
    int sensitivityValue(SensitivityChoicesType value)
    {
        switch (value)
        {
            case CONFIDENTIAL: return 3;
            case NORMAL: return 0;
            case PERSONAL: return 1;
            case PRIVATE: return 2;
            default: throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Converts a library size range to its EWS type.
     */
    RulePredicateSizeRangeType toSizeRangeType(SizeRange predicates) {
        // The server type starts with neither bound set. Each bound is filled only by the positive
        // checks below.
        RulePredicateSizeRangeType result = new RulePredicateSizeRangeType();

        // A zero or negative size counts as "no bound". For example, maximum 1000 with minimum 0
        // sends only MaximumSize = 1000.
        if (predicates.getMaximumSize() > 0) {
            result.setMaximumSize(predicates.getMaximumSize());
        }

        if (predicates.getMinimumSize() > 0) {
            result.setMinimumSize(predicates.getMinimumSize());
        }

        return result;

    }

    /**
     * Converts a library date range to its EWS type.
     */
    RulePredicateDateRangeType toDateRangeType(DateRange predicates) {

        // DateTime.MinValue marks an unset end of the range. Only ends that differ from it are
        // converted to XML date-times.
        RulePredicateDateRangeType result = new RulePredicateDateRangeType();

        if (DateTime.op_Inequality(predicates.getStart(), DateTime.MinValue)) {

            // The start is cloned before conversion, so the converter receives a copy of the
            // DateRange's value.
            result.setStartDateTime(DateConverter2.toXmlDateTime(predicates.getStart().Clone()));
        }

        if (DateTime.op_Inequality(predicates.getEnd(),
                DateTime.MinValue)) {
            result.setEndDateTime(DateConverter2.toXmlDateTime(predicates.getEnd().Clone
                    ()));
        }

        return result;
    }

    /**
     * Converts an EWS size range to the library type.
     */
    SizeRange toSizeRange(RulePredicateSizeRangeType predicates) {
        // Unlike the outbound conversions, the inbound ones reject null with an argument-null
        // exception.
        if (predicates == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        SizeRange result = new SizeRange();

        // A bound is copied only when the server marked it as specified. An unspecified bound
        // keeps the SizeRange default.
        if (predicates.getMaximumSizeSpecified()) {
            result.setMaximumSize(predicates.getMaximumSize());
        }

        if (predicates.getMinimumSizeSpecified()) {
            result.setMinimumSize(predicates.getMinimumSize());
        }

        return result;
    }

    /**
     * Converts an EWS date range to the library type.
     */
    DateRange toDateRange(RulePredicateDateRangeType predicates) {
        if (predicates == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        DateRange result = new DateRange();

        // Each end is copied only when the server flagged it as specified. An unspecified end
        // keeps the DateRange default, which toDateRangeType would then skip if it is MinValue.
        if (predicates.getStartDateTimeSpecified()) {
            result.setStart(DateConverter2.toDateTime(predicates.getStartDateTime()));
        }

        if (predicates.getEndDateTimeSpecified()) {
            result.setEnd(DateConverter2.toDateTime(predicates.getEndDateTime()));
        }

        return result;
    }

    /**
     * Converts library rule predicates to their EWS type.
     */
    RulePredicatesType toRulePredicatesType(RulePredicates predicates) {
        // Builds the server predicates from the library form. Non-empty lists become string
        // arrays, codes of -1 or codes not defined in the library enum are left out, and each pair
        // of flag bits becomes a boolean element only when one bit of the pair is set. It reverses
        // toRulePredicates.
        RulePredicatesType result = new RulePredicatesType();

        // An empty list produces no element at all, so the request never carries an empty string
        // array.
        if (predicates.getCategories() != null
                && predicates.getCategories().size() > 0) {
            result.setCategories(new ArrayOfStringsType());

            for (String str : predicates.getCategories()) {
                result.getCategories().getString().add(str);
            }
        }

        if (predicates.containsBodyStrings() != null
                && predicates.containsBodyStrings().size() > 0) {
            result.setContainsBodyStrings(new ArrayOfStringsType());

            for (String str : predicates.containsBodyStrings()) {
                result.getContainsBodyStrings().getString().add(str);
            }
        }

        if (predicates.containsHeaderStrings() != null
                && predicates.containsHeaderStrings().size() > 0) {
            result.setContainsHeaderStrings(new ArrayOfStringsType());

            for (String str : predicates.containsHeaderStrings()) {
                result.getContainsHeaderStrings().getString().add(str);
            }
        }

        if (predicates.containsRecipientStrings() != null
                && predicates.containsRecipientStrings().size() > 0) {
            result.setContainsRecipientStrings(new ArrayOfStringsType());

            for (String str : predicates.containsRecipientStrings()) {
                result.getContainsRecipientStrings().getString().add(str);
            }
        }

        if (predicates.containsSenderStrings() != null
                && predicates.containsSenderStrings().size() > 0) {
            result.setContainsSenderStrings(new ArrayOfStringsType());

            for (String str : predicates.containsSenderStrings()) {
                result.getContainsSenderStrings().getString().add(str);
            }
        }

        if (predicates.containsSubjectOrBodyStrings() != null
                && predicates.containsSubjectOrBodyStrings().size() > 0) {
            result.setContainsSubjectOrBodyStrings(new ArrayOfStringsType());

            for (String str : predicates.containsSubjectOrBodyStrings()) {
                result.getContainsSubjectOrBodyStrings().getString().add(str);
            }
        }

        if (predicates.containsSubjectStrings() != null
                && predicates.containsSubjectStrings().size() > 0) {
            result.setContainsSubjectStrings(new ArrayOfStringsType());

            for (String str : predicates.containsSubjectStrings()) {
                result.getContainsSubjectStrings().getString().add(str);
            }
        }

        // A code is converted only when it is not -1 and Enum.isDefined accepts it for
        // FlaggedForAction. An undefined code is dropped here and never reaches the throwing
        // switch in toFlaggedForActionType.
        if (predicates.getFlaggedForAction() != -1
                && com.aspose.email.system.Enum.isDefined(IntegerFormatter.getType(FlaggedForAction.class),
                IntegerFormatter.box(predicates.getFlaggedForAction())))
        {
            result.setFlaggedForAction(toFlaggedForActionType(predicates
                    .getFlaggedForAction()));
        }

        // Addresses are converted one by one with toEmailAddressType, by index, in collection
        // order.
        if (predicates.getFromAddresses() != null
                && predicates.getFromAddresses().size() > 0) {
            result.setFromAddresses(new ArrayOfEmailAddressesType());

            for (int i = 0; i < predicates.getFromAddresses().size(); i++) {
                result.getFromAddresses()
                        .getAddress()
                        .add(toEmailAddressType(predicates.getFromAddresses().get_Item(i)));
            }
        }

        if (predicates.getFromConnectedAccounts() != null
                && predicates.getFromConnectedAccounts().size() > 0) {
            result.setFromConnectedAccounts(new ArrayOfStringsType());

            for (String str : predicates.getFromConnectedAccounts()) {
                result.getFromConnectedAccounts().getString().add(str);
            }
        }

        // Importance uses the same -1 and isDefined filter against ImportanceChoices before
        // toImportanceChoicesType is called.
        if (predicates.getImportance() != -1
                && com.aspose.email.system.Enum.isDefined(IntegerFormatter.getType(ImportanceChoices.class),
                IntegerFormatter.box(predicates.getImportance()))) {
            result.setImportance(toImportanceChoicesType(predicates
                    .getImportance()));
        }

        // Each condition uses two flag bits: the lower one sets it, the upper one negates it.
        if ((predicates.getRulePredicateFlags() & 0x30000) > 0) {
            // Example: flags 0x20000 passes the 0x30000 mask, but 0x10000 is clear, so
            // HasAttachments is sent as false. Flags 0 sends no HasAttachments element at all.
            result.setHasAttachments((predicates.getRulePredicateFlags() & 0x10000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 3) > 0) {
            // If both bits of a pair are set, the lower "true" bit wins. For example, flags 3
            // sends IsApprovalRequest true.
            result.setIsApprovalRequest((predicates.getRulePredicateFlags() & 1) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc) > 0) {
            result.setIsAutomaticForward((predicates.getRulePredicateFlags() & 4) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x30) > 0) {
            result.setIsAutomaticReply((predicates.getRulePredicateFlags() & 0x10) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc0) > 0) {
            result.setIsEncrypted((predicates.getRulePredicateFlags() & 0x40) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x300) > 0) {
            result.setIsMeetingRequest((predicates.getRulePredicateFlags() & 0x100) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc00) > 0) {
            result.setIsMeetingResponse((predicates.getRulePredicateFlags() & 0x400) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x3000) > 0) {
            result.setIsNDR((predicates.getRulePredicateFlags() & 0x1000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc000) > 0) {
            result.setIsPermissionControlled((predicates.getRulePredicateFlags() & 0x4000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc0000) > 0) {
            result.setIsReadReceipt((predicates.getRulePredicateFlags() & 0x40000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x300000) > 0) {
            result.setIsSigned((predicates.getRulePredicateFlags() & 0x100000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0xc00000) > 0) {
            result.setIsVoicemail((predicates.getRulePredicateFlags() & 0x400000) > 0);
        }

        if (( predicates.getRulePredicateFlags() & 0xc000000) > 0) {
            result.setSentCcMe((predicates.getRulePredicateFlags() & 0x4000000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x30000000) > 0) {
            result.setSentOnlyToMe((predicates.getRulePredicateFlags() & 0x10000000) > 0);
        }

        if ((predicates.getRulePredicateFlags() & 0x3000000) > 0) {
            // SentToMe and NotSentToMe share the 0x3000000 mask. When 0x1000000 is set, SentToMe
            // is sent as true. Otherwise only 0x2000000 can be set, and NotSentToMe is sent as
            // true. For example, flags 0x2000000 yields NotSentToMe true.
            if ((predicates.getRulePredicateFlags() & 0x1000000) > 0) {
                result.setSentToMe(true);
            } else {
                result.setNotSentToMe(true);
            }
        }

        if (( predicates.getRulePredicateFlags() & 0x40000000) > 0) {
            // SentToOrCcMe has no negated bit, so it is either sent as true or left out.
            result.setSentToOrCcMe(true);
        }

        if (predicates.getItemClasses() != null
                && predicates.getItemClasses().size() > 0) {
            result.setItemClasses(new ArrayOfStringsType());

            for (String str : predicates.getItemClasses()) {
                result.getItemClasses().getString().add(str);
            }
        }

        if (predicates.getMessageClassifications() != null
                && predicates.getMessageClassifications().size() > 0) {
            result.setMessageClassifications(new ArrayOfStringsType());

            for (String str : predicates.getMessageClassifications()) {
                result.getMessageClassifications().getString().add(str);
            }
        }

        // Sensitivity passes the same -1 and isDefined filter, using SensitivityChoices, before
        // conversion.
        if (predicates.getSensitivity() != -1
                && com.aspose.email.system.Enum.isDefined(IntegerFormatter.getType(SensitivityChoices.class),
                IntegerFormatter.box(predicates.getSensitivity()))) {
            result.setSensitivity(toSensitivityChoicesType(predicates
                    .getSensitivity()));
        }

        if (predicates.getSentToAddresses() != null
                && predicates.getSentToAddresses().size() > 0) {
            result.setSentToAddresses(new ArrayOfEmailAddressesType());

            for (int i = 0; i < predicates.getSentToAddresses().size(); i++) {
                result.getSentToAddresses()
                        .getAddress()
                        .add(toEmailAddressType(predicates.getSentToAddresses().get_Item(i)));
            }
        }

        // A present date range is converted with toDateRangeType, which drops MinValue ends. A
        // range with both ends unset still produces an empty range element.
        if (predicates.getWithinDateRange() != null) {
            result.setWithinDateRange(toDateRangeType(predicates
                    .getWithinDateRange()));
        }

        // A present size range goes through toSizeRangeType, which drops bounds that are not
        // positive.
        if (predicates.getWithinSizeRange() != null) {
            result.setWithinSizeRange(toSizeRangeType(predicates
                    .getWithinSizeRange()));
        }

        return result;
    }

    /**
     * Converts EWS rule actions to the library type.
     */
    RuleActions toRuleActions(RuleActionsType actions) {
        // Converts server rule actions into the library form. Folder targets become strings,
        // recipient lists become MailAddress collections, optional booleans read false when
        // unspecified, and importance is -1 when absent. convertRuleActions performs the reverse.
        if (actions == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        RuleActions result = new RuleActions();

        if (actions.getAssignCategories() != null) {
            result.getAssignCategories().addRange(actions.getAssignCategoriesA());
        }

        // A copy target may name a regular folder, a distinguished folder, or both. Both branches
        // assign, so when both are present the distinguished name overwrites the formatted folder
        // id.
        if (actions.getCopyToFolder() != null) {
            if (actions.getCopyToFolder().getFolderId() != null) {
                result.setCopyToFolder(formatFolderId(actions
                        .getCopyToFolder().getFolderId()));
            }

            if (actions.getCopyToFolder().getDistinguishedFolderId() != null) {
                // For a distinguished folder, the stored string is the enum's schema value rather
                // than a formatted folder id.
                result.setCopyToFolder(actions.getCopyToFolder()
                        .getDistinguishedFolderId().getId().value());
            }
        }

        // Delete is true only when it is specified and true, so an unspecified value becomes
        // false.
        result.setDelete(actions.getDeleteSpecified() && actions.isDelete());

        if (actions.getForwardAsAttachmentToRecipients() != null) {
            // Each recipient list keeps the email address and display name of every entry.
            for (EmailAddressType address : actions
                    .getForwardAsAttachmentToRecipients().getAddress()) {
                result.getForwardAsAttachmentToRecipients().addMailAddress(
                        new MailAddress(address.getEmailAddress(), address
                                .getName(), true));
            }
        }

        if (actions.getForwardToRecipients() != null) {
            for (EmailAddressType address : actions.getForwardToRecipients()
                    .getAddress()) {
                result.getForwardToRecipients().addMailAddress(
                        new MailAddress(address.getEmailAddress(), address
                                .getName(), true));
            }
        }

        if (actions.getRedirectToRecipients() != null) {
            for (EmailAddressType address : actions.getRedirectToRecipients()
                    .getAddress()) {
                result.getRedirectToRecipients().addMailAddress(
                        new MailAddress(address.getEmailAddress(), address
                                .getName(), true));
            }
        }

        if (actions.getSendSMSAlertToRecipients() != null) {
            for (EmailAddressType address : actions
                    .getSendSMSAlertToRecipients().getAddress()) {
                result.getSendSMSAlertToRecipients().addMailAddress(
                        new MailAddress(address.getEmailAddress(), address
                                .getName(), true));
            }
        }

        result.setMarkAsRead(actions.getMarkAsReadSpecified() && actions.isMarkAsRead());

        // -1 records that the rule sets no importance. Other values come from importanceValue.
        result.setMarkImportance(actions.getMarkImportance() != null ? importanceValue(actions
                .getMarkImportance()) : -1);

        // The move target follows the same order as the copy target, so a distinguished folder
        // name takes precedence over a regular folder id.
        if (actions.getMoveToFolder() != null) {
            if (actions.getMoveToFolder().getFolderId() != null) {
                result.setMoveToFolder(formatFolderId(actions
                        .getMoveToFolder().getFolderId()));
            }

            if (actions.getMoveToFolder().getDistinguishedFolderId() != null) {
                result.setMoveToFolder(actions.getMoveToFolder()
                        .getDistinguishedFolderId().getId().value());
            }
        }

        result.setPermanentDelete(actions.getPermanentDeleteSpecified() && actions
                .isPermanentDelete());

        if (actions.getServerReplyWithMessage() != null) {
            // The reply-with-message action is kept only as the id string of the template item.
            result.setServerReplyWithMessage(actions
                    .getServerReplyWithMessage().getId());
        }

        // StopProcessingRules, like Delete, MarkAsRead and PermanentDelete, reads false when the
        // server did not specify it.
        result.setStopProcessingRules(actions
                .getStopProcessingRulesSpecified() && actions
                .isStopProcessingRules());

        return result;
    }

    /**
     * Creates rule on server.
     *
     * @param rule Rule object.
     */
    @Override
    public void createInboxRule(InboxRule rule, String mailboxSmtpAddress) {
        // A null rule is rejected first. The version check is written as nested ifs, but it
        // applies the same rule as the other methods: reported builds below 14.1 are refused, and
        // a null or partly unspecified version passes.
        if (rule == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (getServerVersion2() != null) {
            if (getServerVersion2().getMajorVersionSpecified()
                    && getServerVersion2().getMajorVersion() <= 14) {
                if (getServerVersion2().getMinorVersionSpecified()) {
                    if (getServerVersion2().getMinorVersion() < 1) {
                        throw new ExchangeException(
                                StringHelper
                                        .format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                                                new Object[]{getVersionInfo()}));
                    }
                }
            }
        }

        // The request is built, sent and reduced to error text in one expression. The server's
        // rule errors come back in the response body rather than as a failed response class, so
        // formatRuleErrors decides success.
        String error = formatRuleErrors(createRequestContext().updateInboxRules(buildCreateRuleRequest(mailboxSmtpAddress,
                rule)));

        // Non-empty error text means at least one rule operation failed. All reported errors are
        // thrown together in a single ExchangeException.
        if (!StringHelper.isNullOrEmpty(error)) {
            throw new ExchangeException(error);
        }
    }

    /**
     * Wraps the converted rule in a single create operation. The request also asks the server to
     * remove the client rule blob and names a mailbox only when an address is given.
     */
    UpdateInboxRulesRequestType buildCreateRuleRequest(
            String mailboxSmtpAddress, InboxRule rule) {

        UpdateInboxRulesRequestType updateInboxRuleRequest = new UpdateInboxRulesRequestType();

        updateInboxRuleRequest.setRemoveOutlookRuleBlob(true);

        if (!StringHelper.isNullOrEmpty(mailboxSmtpAddress)) {
            updateInboxRuleRequest.setMailboxSmtpAddress(mailboxSmtpAddress);
        }

        updateInboxRuleRequest.setOperations(new RuleOperationType[1]);
        // The operation is added first and then cast back from index 0 to receive its rule,
        // because the list holds the base operation type.
        updateInboxRuleRequest.getOperations().add( new CreateRuleOperationType());


        ((CreateRuleOperationType) updateInboxRuleRequest.getOperations().get(0)).setRule(toRuleType(rule));

        return updateInboxRuleRequest;
    }

    /**
     Updates rule on server.

     @param rule  Rule object.
     */
    @Override
    public void updateInboxRule(InboxRule rule, String mailboxSmtpAddress) {
        // Same flow as createInboxRule, but the request carries a set operation that replaces an
        // existing rule.
        if (rule == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (getServerVersion2() != null) {
            if (getServerVersion2().getMajorVersionSpecified()
                    && getServerVersion2().getMajorVersion() <= 14) {
                if (getServerVersion2().getMinorVersionSpecified()) {
                    if (getServerVersion2().getMinorVersion() < 1) {
                        throw new ExchangeException(
                                StringHelper
                                        .format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                                                new Object[]{getVersionInfo()}));
                    }
                }
            }
        }

        String error = formatRuleErrors(createRequestContext().updateInboxRules(buildUpdateRuleRequest(mailboxSmtpAddress,
                rule)));

        if (!StringHelper.isNullOrEmpty(error)) {
            throw new ExchangeException(error);
        }
    }

    /**
     * Wraps the converted rule in a single set operation. The RuleId copied by toRuleType is the
     * only identifier the operation carries, so the rule passed in must hold the id of an existing
     * server rule.
     */
    UpdateInboxRulesRequestType buildUpdateRuleRequest(
            String mailboxSmtpAddress, InboxRule rule) {
        UpdateInboxRulesRequestType updateInboxRuleRequest = new UpdateInboxRulesRequestType();

        updateInboxRuleRequest.setRemoveOutlookRuleBlob(true);

        if (!StringHelper.isNullOrEmpty(mailboxSmtpAddress)) {
            updateInboxRuleRequest.setMailboxSmtpAddress(mailboxSmtpAddress);
        }

        updateInboxRuleRequest.setOperations(new RuleOperationType[1]);
        updateInboxRuleRequest.getOperations().add( new SetRuleOperationType());

        ((SetRuleOperationType) updateInboxRuleRequest.getOperations().get(0)).setRule(toRuleType(rule));

        return updateInboxRuleRequest;
    }

    /**
     * Builds the server rule from an InboxRule. Actions, conditions and exceptions are converted
     * only when non-null, the display name only when non-empty, and IsEnabled, Priority and RuleId
     * are always written. InError and NotSupported are read from the server but never sent back.
     */
    RuleType toRuleType(InboxRule rule) {
        RuleType result = new RuleType();

        if (rule.getActions() != null) {
            // convertRuleActions turns folder names back into folder ids through toFolderId, which
            // is the reverse of formatFolderId in toRuleActions.
            result.setActions(convertRuleActions(rule.getActions()));
        }

        if (rule.getConditions() != null) {
            // Conditions and exceptions share the same predicate converter, so the flag-bit
            // encoding means the same thing in both.
            result.setConditions(toRulePredicatesType(rule.getConditions()));
        }

        if (!StringHelper.isNullOrEmpty(rule.getDisplayName())) {
            result.setDisplayName(rule.getDisplayName());
        }

        if (rule.getExceptions() != null) {
            result.setExceptions(toRulePredicatesType(rule.getExceptions()));
        }

        result.setIsEnabled(rule.isEnabled());

        result.setPriority(rule.getPriority());

        result.setRuleId(rule.getRuleId());

        return result;
    }

    /**
     * Inverse of flaggedForActionValue: codes 0 to 10 map back to the server constants, with 4 for
     * FYI and 5 for FORWARD. Callers filter with Enum.isDefined first, but any other value that
     * reaches here throws IllegalArgumentException.
     */
    FlaggedForActionType toFlaggedForActionType(int value) {
        switch (value) {
            case 0:
                return FlaggedForActionType.ANY;
            case 1:
                return FlaggedForActionType.CALL;
            case 2:
                return FlaggedForActionType.DO_NOT_FORWARD;
            case 3:
                return FlaggedForActionType.FOLLOW_UP;
            case 4:
                return FlaggedForActionType.FYI;
            case 5:
                return FlaggedForActionType.FORWARD;
            case 6:
                return FlaggedForActionType.NO_RESPONSE_NECESSARY;
            case 7:
                return FlaggedForActionType.READ;
            case 8:
                return FlaggedForActionType.REPLY;
            case 9:
                return FlaggedForActionType.REPLY_TO_ALL;
            case 10:
                return FlaggedForActionType.REVIEW;
            default:
                throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Inverse of importanceValue: 0 is LOW, 1 is NORMAL and 2 is HIGH. Anything else throws, so
     * callers filter out -1 before calling.
     */
    ImportanceChoicesType toImportanceChoicesType(int value) {

        switch (value) {
            case 0:
                return com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType.LOW;
            case 1:
                return com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType.NORMAL;
            case 2:
                return com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType.HIGH;
            default:
                throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Inverse of sensitivityValue: 0 is NORMAL, 1 is PERSONAL, 2 is PRIVATE and 3 is CONFIDENTIAL.
     * Other codes throw.
     */
    SensitivityChoicesType toSensitivityChoicesType(int value) {
        switch (value) {
            case 0:
                return com.aspose.email.microsoft.schemas.exchange.services._2006.types.SensitivityChoicesType.NORMAL;
            case 1:
                return SensitivityChoicesType.PERSONAL;
            case 2:
                return SensitivityChoicesType.PRIVATE;
            case 3:
                return SensitivityChoicesType.CONFIDENTIAL;
            default:
                throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
    }
    /**
     * Builds server rule actions from the library form. The boolean actions Delete, MarkAsRead,
     * PermanentDelete and StopProcessingRules are always written, even when false. Lists and
     * folder targets are written only when non-empty, and importance only when it is not -1 and is
     * defined in ImportanceChoices.
     */
    RuleActionsType convertRuleActions(RuleActions actions) {
        RuleActionsType at = new RuleActionsType();
        if (actions.getAssignCategories() != null && actions.getAssignCategories().size() > 0) {
            at.setAssignCategories(new ArrayOfStringsType());
            for (String s : actions.getAssignCategories())
                at.getAssignCategories().getString().add(s);
        }

        if (!StringExtension.isNullOrEmpty(actions.getCopyToFolder())) {
            at.setCopyToFolder(new TargetFolderIdType());
            // toFolderId decides whether the string names a regular or a distinguished folder.
            // Only the branch matching the returned subtype fills the target, and if the result is
            // neither, the target element stays empty.
            BaseFolderIdType f = toFolderId(actions.getCopyToFolder());
            if (f instanceof FolderIdType)
                at.getCopyToFolder().setFolderId((FolderIdType) ((f instanceof FolderIdType) ? f : null));
            if (f instanceof DistinguishedFolderIdType)
                at.getCopyToFolder().setDistinguishedFolderId((DistinguishedFolderIdType) ((f instanceof DistinguishedFolderIdType) ? f : null));
        }

        // Writing false rather than leaving the value out means an update sends an explicit false
        // for every boolean action.
        at.setDelete(actions.getDelete());
        if (actions.getForwardAsAttachmentToRecipients() != null && actions.getForwardAsAttachmentToRecipients().size() > 0) {
            at.setForwardAsAttachmentToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getForwardAsAttachmentToRecipients().size(); i++)
                at.getForwardAsAttachmentToRecipients().getAddress().add(toEmailAddressType(actions.getForwardAsAttachmentToRecipients().get_Item(i)));
        }

        if (actions.getForwardToRecipients() != null && actions.getForwardToRecipients().size() > 0) {
            at.setForwardToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getForwardToRecipients().size(); i++)
                at.getForwardToRecipients().getAddress().add(toEmailAddressType(actions.getForwardToRecipients().get_Item(i)));
        }

        at.setMarkAsRead(actions.getMarkAsRead());
        // The same -1 and isDefined filter used for predicates keeps undefined codes away from the
        // throwing switch in toImportanceChoicesType.
        if (actions.getMarkImportance() != -1 && (com.aspose.email.system.Enum.isDefined(IntegerFormatter.typeOf(ImportanceChoices.class), IntegerFormatter.box(actions.getMarkImportance())))) {
            at.setMarkImportance(toImportanceChoicesType(actions.getMarkImportance()));
        }

        if (!StringExtension.isNullOrEmpty(actions.getMoveToFolder())) {
            at.setMoveToFolder(new TargetFolderIdType());
            // The move target is resolved exactly like the copy target above.
            BaseFolderIdType f = toFolderId(actions.getMoveToFolder());
            if (f instanceof FolderIdType)
                at.getMoveToFolder().setFolderId((FolderIdType) ((f instanceof FolderIdType) ? f : null));
            if (f instanceof DistinguishedFolderIdType)
                at.getMoveToFolder().setDistinguishedFolderId((DistinguishedFolderIdType) ((f instanceof DistinguishedFolderIdType) ? f : null));
        }

        at.setPermanentDelete(actions.getPermanentDelete());
        if (actions.getRedirectToRecipients() != null && actions.getRedirectToRecipients().size() > 0) {
            at.setRedirectToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getRedirectToRecipients().size(); i++)
                at.getRedirectToRecipients().getAddress().add(toEmailAddressType(actions.getRedirectToRecipients().get_Item(i)));
        }

        if (actions.getSendSMSAlertToRecipients() != null && actions.getSendSMSAlertToRecipients().size() > 0) {
            at.setSendSMSAlertToRecipients(new ArrayOfEmailAddressesType());
            for (int i = 0; i < actions.getSendSMSAlertToRecipients().size(); i++)
                at.getSendSMSAlertToRecipients().getAddress().add(toEmailAddressType(actions.getSendSMSAlertToRecipients().get_Item(i)));
        }

        // The reply template is sent as a bare item id built from the stored string, without a
        // change key.
        if (!StringExtension.isNullOrEmpty(actions.getServerReplyWithMessage())) {
            at.setServerReplyWithMessage(new ItemIdType());
            at.getServerReplyWithMessage().setId(actions.getServerReplyWithMessage());
        }

        at.setStopProcessingRules(actions.getStopProcessingRules());
        return at;
    }

    /**
     * Joins every rule operation error into one text. Each failing operation adds a part holding
     * its index; if it has validation errors, another part repeats the index, and each error adds
     * its field URI, field value if any, error code, message if any and a line break. The formats
     * come from the resource strings.
     */
    String formatRuleErrors(UpdateInboxRulesResponseType response) {
        /// <summary>
        /// Converts rules errors to string.
        /// </summary>
        if (response.getRuleOperationErrors() != null && response.getRuleOperationErrors().size() > 0) {
            StringAccumulator s = new StringAccumulator();
            for (RuleOperationErrorType type : response.getRuleOperationErrors().getRuleOperationError()) {
                // The operation index points into the request's operation list. Every request here
                // holds one operation, so it refers to that operation.
                s.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{IntegerFormatter.box(type.getOperationIndex())});
                if (type.getValidationErrors() != null && type.getValidationErrors().size() > 0) {
                    s.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{IntegerFormatter.box(type.getOperationIndex())});
                    for (RuleValidationErrorType errorType : type.getValidationErrors().getError()) {
                        s.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(errorType.getFieldURI())});
                        // The field value and the error message are optional and are appended only
                        // when non-empty. The field URI and the error code are always appended.
                        if (!StringExtension.isNullOrEmpty(errorType.getFieldValue()))
                            s.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{errorType.getFieldValue()});
                        s.appendFormat(ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.box(errorType.getErrorCode())});
                        if (!StringExtension.isNullOrEmpty(errorType.getErrorMessage()))
                            s.appendFormat(ResourceStringDecoder.decode(new byte[]{}), new Object[]{errorType.getErrorMessage()});
                        // Each validation error ends with a line break, so several errors for the
                        // same operation appear on separate lines.
                        s.appendLine();
                    }
                }
            }

            return s.toString();
        }

        // Null signals success to createInboxRule, updateInboxRule and deleteInboxRule.
        return null;
    }

    /// <summary>
    /// Gets MailTips for a group or persons.
    /// </summary>
    /// <param name="options">"Options that define the requested MailTips, the sender and the recipients."</param>
    /// <returns>"MailTips for recipients."</returns>
    @Override
    public MailTips[] getMailTips(GetMailTipsOptions options) {
        // Null options are rejected. The recipient collection inside the options must also be
        // non-null, because the loop below reads its size without a check.
        if (options == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        GetMailTipsType t = new GetMailTipsType();
        // The requested MailTips code is sent as its MailTipsType constant name, obtained from
        // getMailTipName.
        t.getMailTipsRequested().add(getMailTipName(options.getMailTipsRequested()));
        // The sending-as address passes through toEmailAddressType without a null check of its own
        // here.
        t.setSendingAs(toEmailAddressType(options.getSendingAs()));
        t.setRecipients(new ArrayOfRecipientsType());
        // Recipients are added in collection order. The server's response messages are then
        // converted in the order they arrive.
        for (int i = 0; i < options.getRecipients().size(); i++)
            t.getRecipients().getMailbox().add(toEmailAddressType(options.getRecipients().get_Item(i)));

        GetMailTipsResponseMessageType response = createRequestContext().getMailTips(t);
        // The overall response class is checked once. The individual per-recipient messages below
        // are converted without their own success check.
        if (!((response.getResponseClass() == ResponseClassType.SUCCESS)))
            throw new ExchangeException(StringExtension.format(
                ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{IntegerFormatter.box(response.getResponseCode()),
                response.getMessageText()}));

        ArrayList mailTips = new ArrayList();
        // A missing message list yields an empty array. Each message's MailTips goes through
        // convertMailTips, which throws on a null MailTips.
        if (response.getResponseMessages() != null) {
            for (MailTipsResponseMessageType item : response.getResponseMessages().getMailTipsResponseMessageType())
                mailTips.addItem(convertMailTips(item.getMailTips()));
        }

        // The untyped ArrayList is turned into a MailTips array in one step, so the array has one
        // entry per response message.
        return IntegerFormatter.castAs(mailTips.toArray(IntegerFormatter.typeOf(MailTips.class)), MailTips[].class);
    }

    /**
     * Looks up the MailTipsType constant name for an integer code through the library's
     * Enum.getName.
     */
    String getMailTipName(int mailTip) {
        return com.aspose.email.system.Enum.getName(MailTipsType.class, mailTip);
    }

    /**
     * Reverse of getMailTipName: returns the numeric value of a MailTipsType constant name. It is
     * used to read the pending MailTips name back from the server.
     */
    long getMailTipValue(String name) {
        return com.aspose.email.system.Enum.getValue(MailTipsType.class, name);
    }

    /**
     * Copies one server MailTips record into the library type. Each nullable Boolean becomes a
     * value plus a Specified flag, and optional numbers and nested parts are copied only when
     * present.
     */
    MailTips convertMailTips(com.aspose.email.microsoft.schemas.exchange.services._2006.types.MailTips t) {
        /// <summary>
        /// Converts the EWS MailTips type to MailTips.
        /// </summary>
        if (t == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        MailTips mt = new MailTips();
        mt.setCustomMailTip(t.getCustomMailTip());
        // Example: a null DeliveryRestricted gives value false with Specified false, while
        // Boolean.FALSE gives false with Specified true. This lets callers tell "not reported"
        // apart from "reported false".
        mt.setDeliveryRestricted(t.isDeliveryRestricted() == null ? false : t.isDeliveryRestricted());
        mt.setDeliveryRestrictedSpecified(t.isDeliveryRestricted() != null);
        mt.setInvalidRecipient(t.isInvalidRecipient() == null ? false : t.isInvalidRecipient());
        mt.setInvalidRecipientSpecified(t.isInvalidRecipient() != null);
        mt.setModerated(t.isIsModerated() == null ? false : t.isIsModerated());
        mt.setModeratedSpecified(t.isIsModerated() != null);
        mt.setMailboxFull(t.isMailboxFull() == null ? false : t.isMailboxFull());
        mt.setMailboxFullSpecified(t.isMailboxFull() != null);
        // Optional counts and the size limit keep the MailTips defaults when the server leaves
        // them out.
        if (t.getExternalMemberCount() != null)
            mt.setExternalMemberCount(t.getExternalMemberCount());
        if (t.getMaxMessageSize() != null)
            mt.setMaxMessageSize(t.getMaxMessageSize());
        if (t.getOutOfOffice() != null)
            mt.setOutOfOffice(convertOutOfOfficeMailTip(t.getOutOfOffice()));
        if (t.getPendingMailTips() != null && t.getPendingMailTips().size() > 0)
            mt.setPendingMailTips((int) getMailTipValue((String) t.getPendingMailTips().get(0)));
        if (t.getRecipientAddress() != null)
            mt.setRecipientAddress(new MailAddress(t.getRecipientAddress().getEmailAddress(), t.getRecipientAddress().getName()));
        if (t.getTotalMemberCount() != null)
            mt.setTotalMemberCount(t.getTotalMemberCount());
        return mt;
    }

    /**
     * Builds an out-of-office tip from its optional reply body and duration. Either part may be
     * null in the result, and only a null input tip throws.
     */
    OutOfOfficeMailTip convertOutOfOfficeMailTip(com.aspose.email.microsoft.schemas.exchange.services._2006.types.OutOfOfficeMailTip t) {
        /// <summary>
        /// Converts the EWS type to OutOfOfficeMailTip.
        /// </summary>
        if (t == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        ReplyBody body = null;
        DateRange range = null;
        if (t.getReplyBody() != null)
            body = new ReplyBody(t.getReplyBody().getMessage(), "");

        if (t.getDuration() != null)
            range = new DateRange(DateConverter2.toDateTime(t.getDuration().getStartTime()), DateConverter2.toDateTime(t.getDuration().getEndTime()));

        return new OutOfOfficeMailTip(body, range);
    }

    /// <summary>
    /// Creates user configuration.
    /// </summary>
    /// <param name="userConfiguration">User configuration item object</param>
    @Override
    public void createUserConfiguration(final UserConfiguration userConfiguration) {
        // A null configuration is rejected. The conversion is shared with updateUserConfiguration,
        // and only the first response message is checked.
        if (userConfiguration == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        CreateUserConfigurationType createUserConfiguration = toCreateUserConfigurationType(userConfiguration);
        CreateUserConfigurationResponseType response = createRequestContext().createUserConfiguration(createUserConfiguration);
        if (!((((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() == ResponseClassType.SUCCESS))) {
            throw new ExchangeException(StringExtension.format(
                ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{IntegerFormatter.box(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()),
                ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
        }
    }

    /**
     * Wraps the shared conversion in a create request, so create and update send the same
     * configuration body.
     */
    CreateUserConfigurationType toCreateUserConfigurationType(final UserConfiguration userConfiguration) {
        CreateUserConfigurationType createUserConfigurationType = new CreateUserConfigurationType();
        createUserConfigurationType.setUserConfiguration(toUserConfigurationType(userConfiguration));

        return createUserConfigurationType;
    }

    /// <summary>
    /// Updates user configuration.
    /// </summary>
    /// <param name="userConfiguration">User configuration item that will be updated.</param>
    @Override
    public void updateUserConfiguration(final UserConfiguration userConfiguration) {
        // Same flow as createUserConfiguration, but it sends an update request built from the same
        // conversion.
        if (userConfiguration == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        UpdateUserConfigurationType updateUserConfiguration = toUpdateUserConfigurationType(userConfiguration);
        UpdateUserConfigurationResponseType response = createRequestContext().updateUserConfiguration(updateUserConfiguration);
        if (!((((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseClass() == ResponseClassType.SUCCESS))) {
            throw new ExchangeException(StringExtension.format(
                ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{IntegerFormatter.box(((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getResponseCode()),
                ((ResponseMessageType) response.getResponseMessages().getItems().get(0)).getMessageText()}));
        }
    }

    /**
     * Wraps the shared conversion in an update request.
     */
    UpdateUserConfigurationType toUpdateUserConfigurationType(final UserConfiguration userConfiguration) {
        final UpdateUserConfigurationType updateUserConfigurationType = new UpdateUserConfigurationType();
        updateUserConfigurationType.setUserConfiguration(toUserConfigurationType(userConfiguration));
        return updateUserConfigurationType;
    }

    /**
     * Builds the server configuration object. Binary and XML data are copied when non-null, the
     * name is always converted, the item id is set only when non-empty, and a dictionary element
     * is added only when at least one entry converts.
     */
    UserConfigurationType toUserConfigurationType(final UserConfiguration userConfiguration) {
        UserConfigurationType type = new UserConfigurationType();
        if (userConfiguration.getBinaryData() != null) {
            type.setBinaryData(userConfiguration.getBinaryData());
        }

        if (userConfiguration.getXmlData() != null) {
            type.setXmlData(userConfiguration.getXmlData());
        }

        // createUserConfigurationNameType sets the name and, when given, a folder id, so the
        // configuration is addressed by name within a folder.
        type.setUserConfigurationName(createUserConfigurationNameType(userConfiguration.getUserConfigurationName()));

        if (!StringExtension.isNullOrEmpty(userConfiguration.getId())) {
            type.setItemId(new ItemIdType());
            type.getItemId().setId(userConfiguration.getId());
        }

        // A null or empty dictionary table sends no Dictionary element.
        if (userConfiguration.getDictionaryTable() != null && userConfiguration.getDictionaryTable().size() > 0) {
            ArrayList dictionaryEntries = new ArrayList();
            for (DictionaryEntry object : (Iterable<DictionaryEntry>) userConfiguration.getDictionaryTable()) {
                UserConfigurationDictionaryEntryType dictionaryEntry = new UserConfigurationDictionaryEntryType();
                // entries whose key or value has no dictionary object type are skipped
                dictionaryEntry.setDictionaryKey(toDictionaryObjectType(object.getKey()));
                // A key type with no dictionary mapping, for example a Double, makes
                // toDictionaryObjectType return null, and the whole entry is dropped.
                if (dictionaryEntry.getDictionaryKey() == null)
                    continue;

                dictionaryEntry.setDictionaryValue(toDictionaryObjectType(object.getValue()));
                // The value is checked the same way, so an entry is kept only when both its key
                // and its value convert.
                if (dictionaryEntry.getDictionaryValue() == null)
                    continue;

                dictionaryEntries.addItem(dictionaryEntry);
            }

            // If every entry was dropped, no Dictionary element is sent instead of an empty one.
            if (dictionaryEntries.size() > 0) {
                type.setDictionary(new UserConfigurationDictionaryType());
                type.getDictionary().getDictionaryEntry().addAll(dictionaryEntries);
            }
        }

        return type;
    }

    /**
     * Chooses the server dictionary type by testing the object's runtime type in a fixed order,
     * and the first match wins. For example, Integer 5 becomes INTEGER_32 "5", Long 5L becomes
     * UNSIGNED_INTEGER_32 "5", and Long 1L << 40 becomes INTEGER_64. Unsupported types return
     * null, which tells the caller to skip the entry.
     */
    static UserConfigurationDictionaryObjectType toDictionaryObjectType(final Object object) {
        UserConfigurationDictionaryObjectType userConfigurationDictionaryObjectType = new UserConfigurationDictionaryObjectType();
        if (IntegerFormatter.isInstance(object, DateTime.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.DATE_TIME);
            // The DateTime is converted to universal time before it is turned into text, so the
            // stored value is not tied to the local time zone.
            userConfigurationDictionaryObjectType.getValue().add(IntegerFormatter.unbox(object, DateTime.class).toUniversalTime().toString(""));
        }
        else if (IntegerFormatter.isInstance(object, Boolean.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.BOOLEAN);
            // Booleans are written as lower-case "true" or "false", the form that
            // convertDictionaryObject parses back.
            userConfigurationDictionaryObjectType.getValue().add(StringExtension.toLower(object.toString()));
        }
        else if (IntegerFormatter.isInstance(object, Byte.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.BYTE);
            userConfigurationDictionaryObjectType.getValue().add(object.toString());
        }
        else if (IntegerFormatter.isInstance(object, String.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.STRING);
            userConfigurationDictionaryObjectType.getValue().add((String) object);
        }
        else if (IntegerFormatter.isInstance(object, Integer.class) || IntegerFormatter.isInstance(object, Short.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.INTEGER_32);
            userConfigurationDictionaryObjectType.getValue().add(object.toString());
        }
        else if ((IntegerFormatter.isInstance(object, Long.class) && ((Long) object & 0xFFFFFFFF00000000L) == 0) || IntegerFormatter.isInstance(object, Integer.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.UNSIGNED_INTEGER_32);
            userConfigurationDictionaryObjectType.getValue().add(object.toString());
        }
        else if (IntegerFormatter.isInstance(object, Long.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.INTEGER_64);
            userConfigurationDictionaryObjectType.getValue().add(object.toString());
        }
        else if (IntegerFormatter.isInstance(object, Long.class)) {
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.UNSIGNED_INTEGER_64);
            userConfigurationDictionaryObjectType.getValue().add(object.toString());
        }
        else if (IntegerFormatter.isInstance(object, String[].class)) {
            // A string array becomes a STRING_ARRAY type with one value per element, in array
            // order.
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.STRING_ARRAY);
            for (String str : (String[]) object)
                userConfigurationDictionaryObjectType.getValue().add(str);
        }
        else if (IntegerFormatter.isInstance(object, byte[].class)) {
            // A byte array becomes one value per byte, each formatted separately with
            // ByteFormatter.formatByte.
            userConfigurationDictionaryObjectType.setType(UserConfigurationDictionaryObjectTypesType.BYTE_ARRAY);
            if (object != null) {
                byte[] value = (byte[]) object;
                for (int i = 0; i < value.length; i++)
                    userConfigurationDictionaryObjectType.getValue().add(ByteFormatter.formatByte(value[i]));
            }
        }
        else
            return null;

        return userConfigurationDictionaryObjectType;
    }
	/** 
	 Gets an UserConfiguration object stored on the server.
	*/
	@Override
	public UserConfiguration getUserConfiguration(UserConfigurationName userConfigurationName)
	{
		// A null name is rejected before any request is built.
		if (userConfigurationName == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// The request names the configuration and asks for the properties listed in
		// createGetUserConfigurationRequest.
		GetUserConfigurationResponseType type = createRequestContext().getUserConfiguration(createGetUserConfigurationRequest(userConfigurationName));

		// Only the first response message is checked, and its code and text fill the error
		// message.
		if (((ResponseMessageType)type.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Operators.box(((ResponseMessageType)type.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType)type.getResponseMessages().getItems().get(0)).getMessageText()}));
		}

		// The first message is cast to the get-configuration message type. A null configuration in
		// it makes convertUserConfiguration throw.
		return convertUserConfiguration(((GetUserConfigurationResponseMessageType)type.getResponseMessages().getItems().get(0)).getUserConfiguration());
	}

	/**
	 * Rebuilds a UserConfiguration from the server object. The name is required and set through
	 * the constructor, the data fields are copied when present, and dictionary entries are added
	 * only when both key and value convert.
	 */
	UserConfiguration convertUserConfiguration(UserConfigurationType userConfiguration)
	{
		if (userConfiguration == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// The name is converted first because the UserConfiguration constructor needs it. A
		// missing name throws from convertUserConfigurationName.
		final UserConfiguration ucfgObj = new UserConfiguration(convertUserConfigurationName(userConfiguration.getUserConfigurationName()));

		if (userConfiguration.getBinaryData() != null)
		{
			ucfgObj.setBinaryData(userConfiguration.getBinaryData());
		}

		if (userConfiguration.getXmlData() != null)
		{
			ucfgObj.setXmlData(userConfiguration.getXmlData());
		}

		// The id is copied only when the item id element exists and its id string is non-empty.
		if (userConfiguration.getItemId() != null && !StringHelper.isNullOrEmpty(userConfiguration.getItemId().getId()))
		{
			ucfgObj.setId(userConfiguration.getItemId().getId());
		}

		if (userConfiguration.getDictionary() != null)
		{
			for (UserConfigurationDictionaryEntryType dictionary : userConfiguration.getDictionary().getDictionaryEntry())
			{
				final Object key = convertDictionaryObject(dictionary.getDictionaryKey());

				// convertDictionaryObject returns null for unknown types and for values that fail
				// to parse, and such entries are skipped rather than stored with a null key.
				if (key == null)
				{
					continue;
				}

				final Object value = convertDictionaryObject(dictionary.getDictionaryValue());

				if (value == null)
				{
					continue;
				}

				// Entries are added in the order the server listed them.
				ucfgObj.getDictionaryTable().addItem(key, value);
			}
		}

		return ucfgObj;
	}

	/**
	 * Reverse of toDictionaryObjectType. Scalar types parse only the first value string, array
	 * types return all values, and an unknown type, an empty value list or a failed parse gives
	 * null. Each tryParse call writes its result into a one-element array that serves as an output
	 * slot.
	 */
	Object convertDictionaryObject(UserConfigurationDictionaryObjectType userConfigurationDictionaryObjectType)
	{
		switch (userConfigurationDictionaryObjectType.getType())
		{
			case BOOLEAN:
				boolean[] parsedBoolean = {false};
				// BooleanParser reads the first value. For example, "true" yields Boolean.TRUE,
				// while "yes" fails and the method returns null.
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && BooleanParser.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedBoolean))
				{
					return Operators.box(parsedBoolean[0]);
				}
				break;
			case BYTE:
				byte[] parsedByte = {0};
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && ByteFormatter.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedByte))
				{
					return Operators.box(parsedByte[0]);
				}
				break;
			case BYTE_ARRAY:
				if (userConfigurationDictionaryObjectType.getValue() != null)
				{
					// The byte-array case returns an ArrayList of boxed bytes rather than a
					// byte[]. Strings that do not parse are left out, so values "1", "x" and "3"
					// give [1, 3].
					ArrayList list = new ArrayList();
					byte lastByte = 0;
					for (String dictionaryValue : userConfigurationDictionaryObjectType.getValue())
					{
						byte[] results = {lastByte};
						boolean parsed = ByteFormatter.tryParse(dictionaryValue, results);
						lastByte = results[0];
						if (parsed)
						{
							list.addItem(Operators.box(lastByte));
						}
					}

					return list;
				}
				break;
			case DATE_TIME:
				DateTime[] parsedDate = {new DateTime()};
				// The date is parsed from its text form with DateTime.tryParse, and a failure
				// falls through to null.
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && DateTime.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedDate))
				{
					return Operators.box(parsedDate[0]);
				}
				break;
			case INTEGER_32:
				int[] parsedInt = {0};
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && Int32Parser.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedInt))
				{
					return Operators.box(parsedInt[0]);
				}
				break;
			case INTEGER_64:
				long[] parsedLong = {0L};
				// Signed 64-bit values are parsed into a long with NumberFormatter.tryParse.
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && NumberFormatter.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedLong))
				{
					return Operators.box(parsedLong[0]);
				}
				break;
			case STRING:
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0)
				{
					// A STRING entry returns its first value as it is, with no parsing.
					return userConfigurationDictionaryObjectType.getValue().get(0);
				}
				break;
			case STRING_ARRAY:
				if (userConfigurationDictionaryObjectType.getValue() != null)
				{
					// A STRING_ARRAY entry returns the value list itself rather than a String[],
					// so a string array written by toDictionaryObjectType comes back as a list.
					return userConfigurationDictionaryObjectType.getValue();
				}
				break;
			case UNSIGNED_INTEGER_32:
				long[] parsedUInt = {0L};
				// Unsigned 32-bit values are parsed into a long, because values such as
				// "4000000000" exceed the int range.
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && UInt32Parser.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedUInt))
				{
					return Operators.box(parsedUInt[0]);
				}
				break;
			case UNSIGNED_INTEGER_64:
				long[] parsedULong = {0L};
				// Unsigned 64-bit values are parsed with UInt64Parser into a long output slot.
				if (userConfigurationDictionaryObjectType.getValue() != null && userConfigurationDictionaryObjectType.getValue().size() > 0 && UInt64Parser.tryParse(userConfigurationDictionaryObjectType.getValue().get(0), parsedULong))
				{
					return Operators.box(parsedULong[0]);
				}
				break;
			default:
				break;
		}
		// Null is the shared result for unknown types and for every failed or empty case above.
		return null;
	}

	/**
	 * Rebuilds the library name from the server name type. The folder becomes a formatted folder
	 * id, or a distinguished folder's schema name when that is present, and stays null when
	 * neither is given.
	 */
	UserConfigurationName convertUserConfigurationName(final UserConfigurationNameType userConfigurationNameType)
	{
		if (userConfigurationNameType == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		String folderId = null;

		if (userConfigurationNameType.getFolderId() != null)
		{
			folderId = formatFolderId(userConfigurationNameType.getFolderId());
		}

		// Checked after the regular folder id, so a distinguished folder name replaces a formatted
		// id if both are present.
		if (userConfigurationNameType.getDistinguishedFolderId() != null)
		{
			folderId = userConfigurationNameType.getDistinguishedFolderId().getId().value();
		}

		return new UserConfigurationName(userConfigurationNameType.getName(), folderId);
	}

	/** 
	 Deletes an UserConfiguration object.
	*/
	@Override
	public void deleteUserConfiguration(UserConfigurationName userConfigurationName)
	{
		// Deletes the named configuration. Only the first response message is checked.
		if (userConfigurationName == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		DeleteUserConfigurationResponseType deleteUserConfigurationResponse = createRequestContext().deleteUserConfiguration(createDeleteUserConfigurationRequest(userConfigurationName));

		if (((ResponseMessageType)deleteUserConfigurationResponse.getResponseMessages().getItems().get(0)).getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Operators.box(((ResponseMessageType)deleteUserConfigurationResponse.getResponseMessages().getItems().get(0)).getResponseCode()), ((ResponseMessageType)deleteUserConfigurationResponse.getResponseMessages().getItems().get(0)).getMessageText()}));
		}
	}

	/**
	 * Builds a delete request addressed by the same name conversion used for get, create and
	 * update.
	 */
	DeleteUserConfigurationType createDeleteUserConfigurationRequest(UserConfigurationName userConfigurationName)
	{
		DeleteUserConfigurationType documentRoot = new DeleteUserConfigurationType();

		documentRoot.setUserConfigurationName(createUserConfigurationNameType(userConfigurationName));

		return documentRoot;
	}

	/**
	 * The name is always copied. The folder is added only when its id string is non-empty, and
	 * setItem accepts whichever folder id subtype toFolderId returns.
	 */
	UserConfigurationNameType createUserConfigurationNameType(UserConfigurationName userConfigurationName)
	{
		final UserConfigurationNameType userConfigurationNameType = new UserConfigurationNameType();

		userConfigurationNameType.setName(userConfigurationName.getName());

		if (!StringHelper.isNullOrEmpty(userConfigurationName.getFolderId()))
		{
			userConfigurationNameType.setItem(toFolderId(userConfigurationName.getFolderId()));
		}

		return userConfigurationNameType;
	}

	/**
	 * Addresses the configuration by name and adds one requested-properties value taken from the
	 * resource strings. The type of that single value decides what the server returns.
	 */
	GetUserConfigurationType createGetUserConfigurationRequest(UserConfigurationName userConfigurationName)
	{
		GetUserConfigurationType documentRoot = new GetUserConfigurationType();

		documentRoot.setUserConfigurationName(createUserConfigurationNameType(userConfigurationName));

		documentRoot.getUserConfigurationProperties().add(ResourceStringDecoder.decode(new byte[]{}));

		return documentRoot;
	}

	/** 
	 Finds message tracking reports.
	*/
	@Override
	public MessageTrackingReportInfo[] findMessageTrackingReport(FindMessageTrackingReportOptions findMessageTrackingReportOptions)
	{
		// Searches for tracking reports. A null options object throws here, and a missing domain
		// throws later while the request is being built, before anything is sent.
		if (findMessageTrackingReportOptions == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		FindMessageTrackingReportResponseMessageType response = createRequestContext().findMessageTrackingReport(createFindMessageTrackingReportRequest(findMessageTrackingReportOptions));

		// A failed search throws with the server's code and text. A successful search with no
		// results gives an empty array.
		if (response.getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Operators.box(response.getResponseCode()), response.getMessageText()}));
		}

		ArrayList reportInfos = new ArrayList();

		if (response.getMessageTrackingSearchResults() != null)
		{
			// Each search result is converted in server order into a MessageTrackingReportInfo.
			for (FindMessageTrackingSearchResultType result : response.getMessageTrackingSearchResults().getMessageTrackingSearchResult())
			{
				reportInfos.addItem(convertMessageTrackingReportInfo(result));
			}
		}

		return Operators.cast(reportInfos.toArray(Operators.typeOf(MessageTrackingReportInfo.class)), MessageTrackingReportInfo[].class);
	}

	/**
	 * Copies one search result: the report id, previous hop server, recipients, sender, subject
	 * and submitted time.
	 */
	MessageTrackingReportInfo convertMessageTrackingReportInfo(FindMessageTrackingSearchResultType findMessageTrackingSearchResultType)
	{
		if (findMessageTrackingSearchResultType == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		final MessageTrackingReportInfo messageTrackingReportInfo = new MessageTrackingReportInfo();

		messageTrackingReportInfo.setMessageTrackingReportId(findMessageTrackingSearchResultType.getMessageTrackingReportId());

		messageTrackingReportInfo.setPreviousHopServer(findMessageTrackingSearchResultType.getPreviousHopServer());

		if (findMessageTrackingSearchResultType.getRecipients() != null)
		{
			for (EmailAddressType recipient : findMessageTrackingSearchResultType.getRecipients().getMailbox())
			{
				// Each recipient keeps its email address and display name.
				messageTrackingReportInfo.getRecipients().addMailAddress(new MailAddress(recipient.getEmailAddress(), recipient.getName()));
			}
		}

		if (findMessageTrackingSearchResultType.getSender() != null)
		{
			messageTrackingReportInfo.setSender(new MailAddress(findMessageTrackingSearchResultType.getSender().getEmailAddress(), findMessageTrackingSearchResultType.getSender().getName()));
		}

		messageTrackingReportInfo.setSubject(findMessageTrackingSearchResultType.getSubject());

		// The submitted time is converted without a null check, unlike the optional sender and
		// recipients.
		messageTrackingReportInfo.setSubmittedTime(DateConverter2.toDateTime(findMessageTrackingSearchResultType.getSubmittedTime()));

		return messageTrackingReportInfo;
	}

	/**
	 * The domain is required and its absence is thrown as an ExchangeException. Every other filter
	 * is added only when it carries a value: strings when non-empty, addresses when non-null, and
	 * dates when not DateTime.MinValue.
	 */
	FindMessageTrackingReportRequestType createFindMessageTrackingReportRequest(FindMessageTrackingReportOptions findMessageTrackingReportOptions)
	{
		if (StringHelper.isNullOrEmpty(findMessageTrackingReportOptions.getDomain()))
		{
			throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
		}

		FindMessageTrackingReportRequestType request = new FindMessageTrackingReportRequestType();

		request.setDomain(findMessageTrackingReportOptions.getDomain());

		if (!StringHelper.isNullOrEmpty(findMessageTrackingReportOptions.getScope()))
		{
			request.setScope(findMessageTrackingReportOptions.getScope());
		}

		if (findMessageTrackingReportOptions.getSender() != null)
		{
			request.setSender(toEmailAddressType(findMessageTrackingReportOptions.getSender()));
		}

		if (findMessageTrackingReportOptions.getRecipient() != null)
		{
			request.setRecipient(toEmailAddressType(findMessageTrackingReportOptions.getRecipient()));
		}

		if (findMessageTrackingReportOptions.getFederatedDeliveryMailbox() != null)
		{
			request.setFederatedDeliveryMailbox(toEmailAddressType(findMessageTrackingReportOptions.getFederatedDeliveryMailbox()));
		}

		if (!StringHelper.isNullOrEmpty(findMessageTrackingReportOptions.getSubject()))
		{
			request.setSubject(findMessageTrackingReportOptions.getSubject());
		}

		if (!StringHelper.isNullOrEmpty(findMessageTrackingReportOptions.getDiagnosticsLevel()))
		{
			request.setDiagnosticsLevel(findMessageTrackingReportOptions.getDiagnosticsLevel());
		}

		if (!StringHelper.isNullOrEmpty(findMessageTrackingReportOptions.getMessageId()))
		{
			request.setMessageId(findMessageTrackingReportOptions.getMessageId());
		}

		// The raw start and end values are tested against DateTime.MinValue, so an unset bound is
		// left out of the request instead of being sent as the minimum date.
		if (DateTime.op_Inequality(findMessageTrackingReportOptions.getStartDateTimeRaw(), DateTime.MinValue))
		{
			// The date is cloned before conversion, so the options object passes a copy.
			request.setStartDateTime(DateConverter2.toXmlDateTime(findMessageTrackingReportOptions.getStartDateTimeRaw().Clone()));
		}

		if (DateTime.op_Inequality(findMessageTrackingReportOptions.getEndDateTimeRaw(), DateTime.MinValue))
		{
			request.setEndDateTime(DateConverter2.toXmlDateTime(findMessageTrackingReportOptions.getEndDateTimeRaw().Clone()));
		}

		return request;
	}

	/** 
	 Gets a message tracking report.
	 @param getMessageTrackingReportOptions 
	 Options of the report request
	*/
	@Override
	public MessageTrackingReport getMessageTrackingReport(GetMessageTrackingReportOptions getMessageTrackingReportOptions)
	{
		// Fetches one report. A null report in a successful response returns null instead of
		// throwing.
		if (getMessageTrackingReportOptions == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		GetMessageTrackingReportResponseMessageType messageTrackingReport = createRequestContext().getMessageTrackingReport(createGetMessageTrackingReportRequest(getMessageTrackingReportOptions));

		if (messageTrackingReport.getResponseClass() != ResponseClassType.SUCCESS)
		{
			throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{Operators.box(messageTrackingReport.getResponseCode()), messageTrackingReport.getMessageText()}));
		}

		if (messageTrackingReport.getMessageTrackingReport() == null)
		{
			return null;
		}

		return convertMessageTrackingReport(messageTrackingReport.getMessageTrackingReport());
	}

	/**
	 * Builds a MessageTrackingReport from the server type. Sender, submit time, original
	 * recipients and tracking events are copied only when present, and the subject is always
	 * copied.
	 */
	MessageTrackingReport convertMessageTrackingReport(MessageTrackingReportType messageTrackingReportType)
	{
		if (messageTrackingReportType == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		final MessageTrackingReport messageTrackingReport = new MessageTrackingReport();

		if (messageTrackingReportType.getSender() != null)
		{
			messageTrackingReport.setSender(new MailAddress(messageTrackingReportType.getSender().getEmailAddress(), messageTrackingReportType.getSender().getName()));
		}

		messageTrackingReport.setSubject(messageTrackingReportType.getSubject());

		if (messageTrackingReportType.getSubmitTime() != null)
		{
			messageTrackingReport.setSubmitTime(DateConverter2.toDateTime(messageTrackingReportType.getSubmitTime()));
		}

		if (messageTrackingReportType.getOriginalRecipients() != null)
		{
			final MailAddressCollection originalRecipients = new MailAddressCollection();
			for (int i = 0; i < messageTrackingReportType.getOriginalRecipients().getAddress().size(); i++)
			{
				// Null address entries are skipped, so the collection can be shorter than the
				// server's list.
				if (messageTrackingReportType.getOriginalRecipients().getAddress().get(i) != null)
				{
					EmailAddressType address = (EmailAddressType)messageTrackingReportType.getOriginalRecipients().getAddress().get(i);
					originalRecipients.addMailAddress(new MailAddress(address.getEmailAddress(), address.getName()));
				}
			}

			messageTrackingReport.setOriginalRecipients(originalRecipients);
		}

		if (messageTrackingReportType.getRecipientTrackingEvents() != null)
		{
			// The event array is sized to the server list, and a null event leaves a null slot at
			// the same index. The slots therefore line up with the server's positions. For
			// example, events [a, null, c] give [A, null, C].
			final RecipientTrackingEvent[] recipientTrackingEvents = new RecipientTrackingEvent[messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().size()];
			for (int i = 0; i < messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().size(); i++)
			{
				if (messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().get(i) != null)
				{
					recipientTrackingEvents[i] = convertRecipientTrackingEvent((RecipientTrackingEventType)messageTrackingReportType.getRecipientTrackingEvents().getRecipientTrackingEvent().get(i));
				}
			}

			messageTrackingReport.setRecipientTrackingEvents(recipientTrackingEvents);
		}

		return messageTrackingReport;
	}

	RecipientTrackingEvent convertRecipientTrackingEvent(RecipientTrackingEventType recipientTrakingEventType)
	{
		if (recipientTrakingEventType == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		final RecipientTrackingEvent recipientTrackingEvent = new RecipientTrackingEvent();

		// A null BccRecipient or HiddenRecipient value reads as false.
		recipientTrackingEvent.setBccRecipient(recipientTrakingEventType.isBccRecipient() != null && recipientTrakingEventType.isBccRecipient());

		// The event date is converted unconditionally.
		recipientTrackingEvent.setDate(DateConverter2.toDateTime(recipientTrakingEventType.getDate()));

		recipientTrackingEvent.setDeliveryStatus(recipientTrakingEventType.getDeliveryStatus());

		recipientTrackingEvent.setEventDescription(recipientTrakingEventType.getEventDescription());

		if (recipientTrakingEventType.getEventData() != null)
		{
			// Event data strings are appended in server order.
			recipientTrackingEvent.getEventData().addRange(recipientTrakingEventType.getEventData().getString().toArray(new String[0]));
		}

		recipientTrackingEvent.setHiddenRecipient(recipientTrakingEventType.isHiddenRecipient() != null && recipientTrakingEventType.isHiddenRecipient());

		if (recipientTrakingEventType.getInternalId() != null)
		{
			int[] internalId = {0};

			// The internal id is parsed from its string form, and the return value of tryParse is
			// ignored. The stored id is whatever the parser leaves in the one-element array, which
			// starts at 0.
			Int32Parser.tryParse(recipientTrakingEventType.getInternalId().toString(), internalId);
			recipientTrackingEvent.setInternalId(internalId[0]);
		}

		if (recipientTrakingEventType.getRecipient() != null)
		{
			recipientTrackingEvent.setRecipient(new MailAddress(recipientTrakingEventType.getRecipient().getEmailAddress(), recipientTrakingEventType.getRecipient().getName()));
		}

		recipientTrackingEvent.setServer(recipientTrakingEventType.getServer());

		recipientTrackingEvent.setUniquePathId(recipientTrakingEventType.getUniquePathId());

		return recipientTrackingEvent;
	}

	/**
	 * Copies the non-empty scope, recipient filter, diagnostics level and report id into the
	 * request. The report template is set only for codes 0 and 1, and ReturnQueueEvents is always
	 * written.
	 */
	GetMessageTrackingReportRequestType createGetMessageTrackingReportRequest(GetMessageTrackingReportOptions getMessageTrackingReportOptions)
	{
		final GetMessageTrackingReportRequestType request = new GetMessageTrackingReportRequestType();

		if (!StringHelper.isNullOrEmpty(getMessageTrackingReportOptions.getScope()))
		{
			request.setScope(getMessageTrackingReportOptions.getScope());
		}

		if (getMessageTrackingReportOptions.getRecipientFilter() != null)
		{
			request.setRecipientFilter(toEmailAddressType(getMessageTrackingReportOptions.getRecipientFilter()));
		}

		if (!StringHelper.isNullOrEmpty(getMessageTrackingReportOptions.getDiagnosticsLevel()))
		{
			request.setDiagnosticsLevel(getMessageTrackingReportOptions.getDiagnosticsLevel());
		}

		if (!StringHelper.isNullOrEmpty(getMessageTrackingReportOptions.getMessageTrackingReportId()))
		{
			request.setMessageTrackingReportId(getMessageTrackingReportOptions.getMessageTrackingReportId());
		}

		// Only codes 0 and 1 pass this range test. Any other value, negative ones included, leaves
		// the template out instead of reaching the throwing switch below.
		if (getMessageTrackingReportOptions.getReportTemplate() >= 0 && getMessageTrackingReportOptions.getReportTemplate() < 2)
		{
			request.setReportTemplate(toReportTemplateType(getMessageTrackingReportOptions.getReportTemplate()));
		}

		request.setReturnQueueEvents(getMessageTrackingReportOptions.getReturnQueueEvents());

		return request;
	}

	/**
	 * Code 0 is SUMMARY and 1 is RECIPIENT_PATH. Other values throw, but the caller's range check
	 * keeps them out.
	 */
	MessageTrackingReportTemplateType toReportTemplateType(int type)
	{
		switch (type)
		{
			case 0:
				return MessageTrackingReportTemplateType.SUMMARY;
			case 1:
				return MessageTrackingReportTemplateType.RECIPIENT_PATH;

			default:
				throw new IllegalArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}

    /**
     * Marks every item of a conversation read or unread, optionally limited to one context folder,
     * through a single ApplyConversationAction. The version test here checks the boxed major and
     * minor values for null before comparing them. The other conversation methods follow the same
     * pattern.
     */
    @Override
    public void setConversationReadState(String conversationId, String contextFolderId, boolean isRead) {
        if (StringHelper.isNullOrEmpty(conversationId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (getServerVersion2() != null && getServerVersion2().getMajorVersion() != null && getServerVersion2().getMajorVersion() <= 14 && getServerVersion2().getMinorVersion() != null && getServerVersion2().getMinorVersion() < 1)
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

        ApplyConversationActionType conversationAction = new ApplyConversationActionType();
        conversationAction.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        // The action is added to the request before its fields are set. Because the list holds a
        // reference, the setters below still change what is sent.
        conversationAction.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.SET_READ_STATE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        // Without a context folder the action applies to the conversation in every folder the
        // server considers. With one, toFolderId decides whether a regular or a distinguished
        // folder id is filled.
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType folderId = toFolderId(contextFolderId);
            if (folderId instanceof FolderIdType)
                action.getContextFolderId().setFolderId((FolderIdType)folderId);

            if (folderId instanceof DistinguishedFolderIdType)
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)folderId);

        }
        // The read state is the only parameter that is specific to this action type.
        action.setIsRead(isRead);
        ApplyConversationActionResponseType response = createRequestContext().applyConversationAction(conversationAction);
        // A missing or empty response list is treated as success and the method returns quietly.
        // Otherwise the first message decides.
        if (response.getResponseMessages() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() <= 0)
            return;
        if (DateConverter2.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.util.IntegerFormatter.format(DateConverter2.getResponseMessage(response, 0).getResponseCode()), DateConverter2.getResponseMessage(response, 0).getMessageText()}));
    }

    /**
     * Copies a conversation's items to destinationFolderId, optionally only those in
     * contextFolderId. The conversation id and destination are required, and the context folder is
     * optional.
     */
    @Override
    public void copyConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
        if (StringHelper.isNullOrEmpty(conversationId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(destinationFolderId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (getServerVersion2() != null && getServerVersion2().getMajorVersion() != null && getServerVersion2().getMajorVersion() <= 14 && getServerVersion2().getMinorVersion() != null && getServerVersion2().getMinorVersion() < 1)
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

        ApplyConversationActionType conversationAction = new ApplyConversationActionType();
        conversationAction.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        conversationAction.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.COPY);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);

        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType folderId = toFolderId(contextFolderId);

            if (folderId instanceof FolderIdType)
                action.getContextFolderId().setFolderId((FolderIdType)folderId);

            if (folderId instanceof DistinguishedFolderIdType)
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)folderId);

        }

        // The destination is always set. The destination id resolves to a regular or distinguished
        // folder in the same way as the context folder.
        action.setDestinationFolderId(new TargetFolderIdType());
        BaseFolderIdType destFolder = toFolderId(destinationFolderId);
        if (destFolder instanceof FolderIdType)
            action.getDestinationFolderId().setFolderId((FolderIdType)destFolder);

        if (destFolder instanceof DistinguishedFolderIdType)
            action.getDestinationFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)destFolder);

        // Same response handling as setConversationReadState: an empty response counts as success,
        // otherwise the first message is checked.
        ApplyConversationActionResponseType response = createRequestContext().applyConversationAction(conversationAction);
        if (response.getResponseMessages() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() <= 0)
            return;
        if (DateConverter2.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.util.IntegerFormatter.format(DateConverter2.getResponseMessage(response, 0).getResponseCode()), DateConverter2.getResponseMessage(response, 0).getMessageText()}));
    }

    /**
     * Moves a conversation's items, with the same arguments and checks as copyConversationItems
     * but the MOVE action type.
     */
    @Override
    public void moveConversationItems(String conversationId, String contextFolderId, String destinationFolderId) {
        if (StringHelper.isNullOrEmpty(conversationId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(destinationFolderId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (getServerVersion2() != null && getServerVersion2().getMajorVersion() != null && getServerVersion2().getMajorVersion() <= 14 && getServerVersion2().getMinorVersion() != null && getServerVersion2().getMinorVersion() < 1)
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

        ApplyConversationActionType conversationAction = new ApplyConversationActionType();
        conversationAction.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        conversationAction.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.MOVE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = toFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType)
                action.getContextFolderId().setFolderId((FolderIdType)contextFolder);

            if (contextFolder instanceof DistinguishedFolderIdType)
                action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)contextFolder);

        }
        action.setDestinationFolderId(new TargetFolderIdType());
        BaseFolderIdType destFolder = toFolderId(destinationFolderId);
        if (destFolder instanceof FolderIdType)
            action.getDestinationFolderId().setFolderId((FolderIdType)destFolder);

        if (destFolder instanceof DistinguishedFolderIdType)
            action.getDestinationFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)destFolder);

        ApplyConversationActionResponseType response = createRequestContext().applyConversationAction(conversationAction);
        if (response.getResponseMessages() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() <= 0)
            return;
        if (DateConverter2.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.util.IntegerFormatter.format(DateConverter2.getResponseMessage(response, 0).getResponseCode()), DateConverter2.getResponseMessage(response, 0).getMessageText()}));
    }

    /**
     * Deletes a conversation's items, optionally only those in one context folder.
     */
    @Override
    public void deleteConversationItems(String conversationId, String contextFolderId) {
        if (StringHelper.isNullOrEmpty(conversationId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (getServerVersion2() != null && getServerVersion2().getMajorVersion() != null && getServerVersion2().getMajorVersion() <= 14 && getServerVersion2().getMinorVersion() != null && getServerVersion2().getMinorVersion() < 1)
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

        ApplyConversationActionType conversationAction = new ApplyConversationActionType();
        conversationAction.setConversationActions(new NonEmptyArrayOfApplyConversationActionType());
        ConversationActionType action = new ConversationActionType();
        conversationAction.getConversationActions().getConversationAction().add(action);
        action.setAction(ConversationActionTypeType.DELETE);
        action.setConversationId(new ItemIdType());
        action.getConversationId().setId(conversationId);
        // The disposal is fixed to moving items to Deleted Items. This method offers no
        // hard-delete option, unlike emptyFolder and deleteDistributionList.
        action.setDeleteType(DisposalType.MOVE_TO_DELETED_ITEMS);
        if (!StringHelper.isNullOrEmpty(contextFolderId)) {
            action.setContextFolderId(new TargetFolderIdType());
            BaseFolderIdType contextFolder = toFolderId(contextFolderId);
            if (contextFolder instanceof FolderIdType)
            action.getContextFolderId().setFolderId((FolderIdType)contextFolder);

            if (contextFolder instanceof DistinguishedFolderIdType)
            action.getContextFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)contextFolder);

        }

        ApplyConversationActionResponseType response = createRequestContext().applyConversationAction(conversationAction);
        if (response.getResponseMessages() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() == null || response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().size() <= 0)
            return;
        if (DateConverter2.getResponseMessage(response, 0).getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.util.IntegerFormatter.format(DateConverter2.getResponseMessage(response, 0).getResponseCode()), DateConverter2.getResponseMessage(response, 0).getMessageText()}));
    }

    /**
     * Lists the conversations of one folder with an indexed view that starts at the beginning with
     * offset 0. No maximum entry count is set here. A null conversation list gives an empty array.
     */
    @Override
    public ExchangeConversation[] findConversations(String folderId) {
        if (StringHelper.isNullOrEmpty(folderId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (getServerVersion2() != null && getServerVersion2().getMajorVersion() != null && getServerVersion2().getMajorVersion() <= 14 && getServerVersion2().getMinorVersion() != null && getServerVersion2().getMinorVersion() < 1)
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}", new Object[]{getVersionInfo()}));

        IndexedPageViewType pageView = new IndexedPageViewType();
        pageView.setBasePoint(IndexBasePointType.BEGINNING);
        pageView.setOffset(0);
        FindConversationType findConversation = new FindConversationType();
        findConversation.setIndexedPageItemView(pageView);
        findConversation.setParentFolderId(new TargetFolderIdType());
        // The folder string is resolved by toFolderId, and only the matching id subtype is placed
        // in the parent folder element.
        BaseFolderIdType destFolder = toFolderId(folderId);
        if (destFolder instanceof FolderIdType)
            findConversation.getParentFolderId().setFolderId((FolderIdType)destFolder);

        if (destFolder instanceof DistinguishedFolderIdType)
            findConversation.getParentFolderId().setDistinguishedFolderId((DistinguishedFolderIdType)destFolder);

        FindConversationResponseMessageType findConversationResponse = createRequestContext().findConversation(findConversation);
        if (findConversationResponse.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.util.IntegerFormatter.format(findConversationResponse.getResponseCode()), findConversationResponse.getMessageText()}));
        if (findConversationResponse.getConversations() == null)
            return new ExchangeConversation[0];
        // One result slot per server conversation, filled in server order by toConversation.
        ExchangeConversation[] result = new ExchangeConversation[findConversationResponse.getConversations().getConversation().size()];
        for (int i = 0; i < result.length; i++)
            result[i] = toConversation((ConversationType) findConversationResponse.getConversations().getConversation().get(i));

        return result;
    }
    /**
     * Copies a server conversation into the library type. String lists are appended, id lists keep
     * each id's string, counts and times are copied when present, and flag status and importance
     * use -1 for absent.
     */
    ExchangeConversation toConversation(ConversationType value) {
        if (value == null) {
            throw new AsposeArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        ExchangeConversation result = new ExchangeConversation();
        if (value.getCategories() != null) {
            result.getCategories().addRange(value.getCategories().getString().toArray(new String[0]));
        }
        if (value.getGlobalCategories() != null) {
            result.getGlobalCategories().addRange(value.getGlobalCategories().getString().toArray(new String[0]));
        }
        if (value.getGlobalItemClasses() != null) {
            result.getGlobalItemClasses().
                    addRange(value.getGlobalItemClasses().getItemClass().toArray(new String[0]));
        }
        if (value.getGlobalUniqueRecipients() != null) {
            result.getGlobalUniqueRecipients().
                    addRange(value.getGlobalUniqueRecipients().getString().toArray(new String[0]));
        }
        if (value.getGlobalUniqueSenders() != null) {
            result.getGlobalUniqueSenders().
                    addRange(value.getGlobalUniqueSenders().getString().toArray(new String[0]));
        }
        if (value.getGlobalUniqueUnreadSenders() != null) {
            result.getGlobalUniqueUnreadSenders().
                    addRange(value.getGlobalUniqueUnreadSenders().getString().toArray(new String[0]));
        }
        if (value.getItemClasses() != null) {
            result.getItemClasses().addRange(value.getItemClasses().getItemClass().toArray(new String[0]));
        }
        if (value.getUniqueRecipients() != null) {
            result.getUniqueRecipients().addRange(value.getUniqueRecipients().getString().toArray(new String[0]));
        }
        if (value.getUniqueSenders() != null) {
            result.getUniqueSenders().addRange(value.getUniqueSenders().getString().toArray(new String[0]));
        }
        if (value.getUniqueUnreadSenders() != null) {
            result.getUniqueUnreadSenders().
                    addRange(value.getUniqueUnreadSenders().getString().toArray(new String[0]));
        }

        if (value.getGlobalItemIds() != null) {
            // The id list mixes several id element types. Null elements are skipped, and each
            // other element contributes one string to the result list.
            for (Object id : value.getGlobalItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()) {
                if (id == null) {
                    continue;
                }
                // tryCast returns null when the element is not an ItemIdType, which moves the
                // check on to the remaining id subtypes.
                ItemIdType itemIdType = IntegerFormatter.tryCast(id, ItemIdType.class);
                if (itemIdType != null) {
                    result.getGlobalItemIds().addItem(itemIdType.getId());
                    continue;
                }
                if (IntegerFormatter.isInstance(id, OccurrenceItemIdType.class)) {
                    result.getGlobalItemIds().addItem(((OccurrenceItemIdType) id).getRecurringMasterId());
                    continue;
                }
                if (IntegerFormatter.isInstance(id, RecurringMasterItemIdType.class)) {
                    result.getGlobalItemIds().addItem(((RecurringMasterItemIdType) id).getOccurrenceId());
                }
            }
        }
        if (value.getItemIds() != null) {
            // The per-folder id list is read with the same rules as the global one.
            for (Object id : value.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()) {
                if (id == null) {
                    continue;
                }
                ItemIdType itemIdType = IntegerFormatter.tryCast(id, ItemIdType.class);
                if (itemIdType != null) {
                    result.getItemIds().addItem(itemIdType.getId());
                    continue;
                }
                if (IntegerFormatter.isInstance(id, OccurrenceItemIdType.class)) {
                    result.getItemIds().addItem(((OccurrenceItemIdType) id).getRecurringMasterId());
                    continue;
                }
                if (IntegerFormatter.isInstance(id, RecurringMasterItemIdType.class)) {
                    result.getItemIds().addItem(((RecurringMasterItemIdType) id).getOccurrenceId());
                }
            }
        }
        if (value.getConversationId() != null) {
            result.setConversationId(value.getConversationId().getId());
        }
        result.setConversationTopic(value.getConversationTopic());
        // Absent flag statuses become -1. Otherwise toFlagStatus gives 0 for not flagged, 1 for
        // flagged and 2 for complete.
        result.setFlagStatus(value.getFlagStatus() != null ? toFlagStatus(value.getFlagStatus()) : -1);
        result.setGlobalFlagStatus(value.getGlobalFlagStatus() != null ? toFlagStatus(value.getGlobalFlagStatus()) : -1);
        // A null HasAttachments or GlobalHasAttachments reads as false.
        result.setHasAttachments(value.isHasAttachments() != null && value.isHasAttachments().booleanValue());
        result.setGlobalHasAttachments(value.isGlobalHasAttachments() != null && value.isGlobalHasAttachments().booleanValue());
        // Global importance uses importanceValue with -1 for absent, the same as the per-folder
        // importance at the end of the method.
        result.setGlobalImportance(value.getGlobalImportance() != null ? importanceValue(value.getGlobalImportance()) : -1);
        if (value.getLastDeliveryTime() != null) {
            result.setLastDeliveryTime(DateConverter2.toDateTime(value.getLastDeliveryTime()));
        }
        if (value.getGlobalLastDeliveryTime() != null) {
            result.setGlobalLastDeliveryTime(DateConverter2.toDateTime(value.getGlobalLastDeliveryTime()));
        }
        // Counts and sizes are copied only when the server sent them, so unsent ones keep the
        // ExchangeConversation defaults.
        if (value.getGlobalMessageCount() != null) {
            result.setGlobalMessageCount(value.getGlobalMessageCount());
        }
        if (value.getGlobalSize() != null) {
            result.setGlobalSize(value.getGlobalSize());
        }
        if (value.getGlobalUnreadCount() != null) {
            result.setGlobalUnreadCount(value.getGlobalUnreadCount());
        }
        if (value.getMessageCount() != null) {
            result.setMessageCount(value.getMessageCount());
        }
        if (value.getSize() != null) {
            result.setSize(value.getSize());
        }
        if (value.getUnreadCount() != null) {
            result.setUnreadCount(value.getUnreadCount());
        }
        result.setImportance(value.getImportance() != null ? importanceValue(value.getImportance()) : -1);
        return result;
    }

    /**
     * Maps NOT_FLAGGED to 0, FLAGGED to 1 and COMPLETE to 2. Any other constant falls out of the
     * switch and throws IllegalArgumentException.
     */
    int toFlagStatus(FlagStatusType flagStatus) {
        switch (flagStatus) {
            case COMPLETE:
                return 2;
            case FLAGGED:
                return 1;
            case NOT_FLAGGED:
                return 0;
        }
        throw new IllegalArgumentException(
                ResourceStringDecoder.decode(new byte[]{}));
    }

    /****************************************************************************
     * Create, update and export streamed items
     ****************************************************************************/

    @Override
    public ExchangeUploadItemResult[] createItems(ExchangeStreamedItem[] items, String parentFolderUri) {
        // Creating is an upload with CREATE_NEW. uploadItems therefore requires every item to have
        // an empty item id.
        return uploadItems(items, parentFolderUri, CreateActionType.CREATE_NEW);
    }

    @Override
    public ExchangeUploadItemResult[] updateItems(ExchangeStreamedItem[] items, String parentFolderUri) {
        // Updates go through UpdateItem rather than UploadItems. parentFolderUri is not used, and
        // items are changed where they already are.
        return updateItemsInternal(items);
    }

    /**
     * Builds one ItemChange per streamed item, with the updates from
     * MapiItemConverter.createUpdates. The whole batch is sent in a single UpdateItem request, and
     * one result comes back per update response message in server order. A null or empty array
     * throws before anything is built.
     */
    private ExchangeUploadItemResult[] updateItemsInternal(ExchangeStreamedItem[] items) {
        if (items == null) {
            throw new AsposeArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        if (items.length <= 0) {
            throw new AsposeArgumentException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        List<ItemChangeType> changes = new List<ItemChangeType>();
        for (ExchangeStreamedItem item : items) {
            ItemChangeType itemChange = new ItemChangeType();
            itemChange.setItem(parseItemId(item.getItemId()));
            itemChange.setUpdates(MapiItemConverter.createUpdates(item));
            changes.addItem(itemChange);
        }

        UpdateItemType request = new UpdateItemType();
        // ALWAYS_OVERWRITE applies the changes whatever the server-side change key is.
        request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        request.setItemChanges(new NonEmptyArrayOfItemChangesType());
        for (ItemChangeType change : changes) {
            request.getItemChanges().add(change);
        }

        // SAVE_ONLY saves the updated items without sending them.
        request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);

        UpdateItemResponseType response = createRequestContext().updateItem(request);

        ArrayList list = new ArrayList();
        if (response.getResponseMessages() != null && response.getResponseMessages().getItems() != null) {
            for (ResponseMessageType message : response.getResponseMessages().getItems()) {
                // Messages of any other type are skipped, so they add no entry to the result
                // array.
                UpdateItemResponseMessageType responseMessage = IntegerFormatter.tryCast(message,
                        UpdateItemResponseMessageType.class);
                if (responseMessage == null) {
                    continue;
                }
                ExchangeUploadItemResult result = new ExchangeUploadItemResult();
                // A failure does not throw. It is reported per item, with the response code and
                // text formatted into the error message.
                result.setSuccessful(message.getResponseClass() == ResponseClassType.SUCCESS);
                if (!result.isSuccessful()) {
                    result.setErrorMessage(StringHelper.format(
                            ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{message.getResponseCode(), message.getMessageText()}));
                }

                list.addItem(result);
            }
        }

        return IntegerFormatter.castArray(list.toArray(IntegerFormatter.createArray(ExchangeUploadItemResult.class)),
                ExchangeUploadItemResult[].class);
    }

    /**
     * Validates the whole batch, then sends all items in one UploadItems request. CREATE_NEW
     * requires every item id to be empty, and any other action requires every item id to be
     * present. A violation throws with the item's index before anything is sent. For example,
     * CREATE_NEW with an id on items[2] throws naming index 2.
     */
    ExchangeUploadItemResult[] uploadItems(ExchangeStreamedItem[] items, String targetFolder, CreateActionType action) {
        if (items == null) {
            throw new AsposeArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        if (items.length <= 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        // A target folder is required even for actions that work on existing items.
        // toUploadItemType repeats the same check.
        if (StringHelper.isNullOrEmpty(targetFolder)) {
            throw new AsposeArgumentException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        // Builds below 14.1 are refused, after a null check on each boxed version part.
        if (getServerVersion2() != null && getServerVersion2().getMajorVersion() != null
                && getServerVersion2().getMajorVersion().intValue() <= 14
                && getServerVersion2().getMinorVersion() != null && getServerVersion2().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }

        UploadItemsType request = new UploadItemsType();
        request.setItems(new NonEmptyArrayOfUploadItemsType());
        for (int i = 0; i < items.length; i++) {
            if (StringHelper.isNullOrEmpty(items[i].getItemId())) {
                if (action != CreateActionType.CREATE_NEW) {
                    throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{IntegerFormatter.boxing(i)})
                    );
                }
            }
            else {
                if (action == CreateActionType.CREATE_NEW) {
                    throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{IntegerFormatter.boxing(i)})
                    );
                }
            }

            // The checks above run inside the same loop, so items before a failing index are
            // converted but never sent.
            UploadItemType uploadItem = toUploadItemType(items[i], targetFolder, action);
            request.getItems().getItem().add(uploadItem);
        }

        UploadItemsResponseType response = createRequestContext().uploadItems(request);

        ArrayList list = new ArrayList();
        if (response.getResponseMessages() != null
                && response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null) {
            // Each response element is unwrapped from its JAXBElement. Only upload-item messages
            // become results, in server order.
            for (JAXBElement message : response
                    .getResponseMessages()
                    .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage())
            {
                UploadItemsResponseMessageType responseMessage = IntegerFormatter.tryCast(
                        (ResponseMessageType) message.getValue(), UploadItemsResponseMessageType.class);
                if (responseMessage != null) {
                    // toUploadResult records success or failure per item instead of throwing.
                    list.addItem(toUploadResult(responseMessage));
                }
            }
        }

        return IntegerFormatter.castArray(list.toArray(
                IntegerFormatter.createArray(ExchangeUploadItemResult.class)), ExchangeUploadItemResult[].class);
    }

    /**
     * Records success, a formatted error message when the response failed, and the new or existing
     * item id when the server returned one.
     */
    ExchangeUploadItemResult toUploadResult(UploadItemsResponseMessageType value) {
        if (value == null) {
            throw new AsposeArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        ExchangeUploadItemResult result = new ExchangeUploadItemResult();
        result.setSuccessful(value.getResponseClass() == ResponseClassType.SUCCESS);
        if (!result.isSuccessful()) {
            result.setErrorMessage(StringHelper.format(
                    ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{IntegerFormatter.boxing(value.getResponseCode()), value.getMessageText()}));
        }

        if (value.getItemId() != null) {
            result.setItemId(value.getItemId().getId());
        }

        return result;
    }

    /**
     * Copies the item's data and, when present, its id. The parent folder id and the create action
     * are set the same way for every item in the batch.
     */
    UploadItemType toUploadItemType(ExchangeStreamedItem item, String targetFolder, CreateActionType action) {
        if (StringHelper.isNullOrEmpty(targetFolder)) {
            throw new AsposeArgumentException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        UploadItemType result = new UploadItemType();
        result.setData(item.getData());
        if (!StringHelper.isNullOrEmpty(item.getItemId())) {
            result.setItemId( new ItemIdType());
            result.getItemId().setId(item.getItemId());
        }

        // tryCast keeps the folder id only when toFolderId returns a regular folder id. For a
        // distinguished folder name the parent folder element is left null.
        result.setParentFolderId(IntegerFormatter.tryCast( toFolderId(targetFolder),
                FolderIdType.class));
        result.setCreateAction(action);
        return result;
    }

    /**
     * Exports the given items as streamed data in one ExportItems request. Null or empty arguments
     * throw, blank ids are dropped, and if no id remains the call throws. Any failed response
     * message aborts the whole export with an ExchangeException, even if other items succeeded.
     */
    @Override
    public ExchangeStreamedItem[] exportItems(String... itemIds) {
        if (itemIds == null) {
            throw new AsposeArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        if (itemIds.length <= 0) {
            throw new AsposeArgumentException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (getServerVersion2() != null && getServerVersion2().getMajorVersion() != null
                && getServerVersion2().getMajorVersion().intValue() <= 14
                && getServerVersion2().getMinorVersion() != null && getServerVersion2().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }

        ArrayList list = new ArrayList();
        // Null and empty ids are skipped rather than rejected. For example, ("a", "", null)
        // exports only "a".
        for (String itemId : itemIds) {
            if (!StringHelper.isNullOrEmpty(itemId)) {
                ItemIdType itemIdType = new ItemIdType();
                itemIdType.setId(itemId);
                list.addItem(itemIdType);
            }
        }

        if (list.size() <= 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ExportItemsType request = new ExportItemsType();
        request.setItemIds(new NonEmptyArrayOfItemIdsType());
        request.getItemIds().getItemId().addAll(list);

        ExportItemsResponseType response = createRequestContext().exportItems(request);
        ArrayList streamedItems = new ArrayList();
        if (response.getResponseMessages() != null
                && response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null) {
            for (JAXBElement message : response
                    .getResponseMessages()
                    .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
                ResponseMessageType responseMessage = (ResponseMessageType) message.getValue();
                // The first failed message throws, so no partial result is returned.
                if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw new ExchangeException(
                            StringHelper.format(
                                    ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{IntegerFormatter.boxing(responseMessage.getResponseCode()),
                                    responseMessage.getMessageText()}));
                }
                // Messages of other types are skipped. Only export-item messages become streamed
                // items, in server order.
                ExportItemsResponseMessageType exportResponse = IntegerFormatter.tryCast(responseMessage,
                        ExportItemsResponseMessageType.class);
                if (exportResponse != null) {
                    streamedItems.addItem(toStreamedItem(exportResponse));
                }
            }
        }

        return IntegerFormatter.castArray(streamedItems.toArray(IntegerFormatter.createArray(ExchangeStreamedItem.class)),
                ExchangeStreamedItem[].class);
    }

    /**
     * Converts one export message into an ExchangeStreamedItem with its item id and raw data. A
     * non-success message throws an argument exception, although exportItems has already filtered
     * those out.
     */
    ExchangeStreamedItem toStreamedItem(ExportItemsResponseMessageType value) {
        if (value == null) {
            throw new AsposeArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        if (value.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new AsposeArgumentException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        ExchangeStreamedItem result = new ExchangeStreamedItem();
        if (value.getItemId() != null) {
            result.setItemId(value.getItemId().getId());
        }
        result.setData(value.getData());
        return result;
    }


    @Override
    public void disconnectPhoneCall(String callId){
        // The call id is sent as given, with no validation. The id is the one returned by
        // playOnPhone.
        PhoneCallIdType callIdType=new PhoneCallIdType();
        callIdType.setId(callId);
        DisconnectPhoneCallType disconnectPhoneCallRequest=new DisconnectPhoneCallType();
        disconnectPhoneCallRequest.setPhoneCallId(callIdType);

        DisconnectPhoneCallResponseMessageType disconnectPhoneCallResponse=createRequestContext().disconnectPhoneCall(disconnectPhoneCallRequest);
        // A failure throws with the boxed response code and the server text.
        if (disconnectPhoneCallResponse.getResponseClass()!=ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(disconnectPhoneCallResponse.getResponseCode()), disconnectPhoneCallResponse.getMessageText()}));
    }

    /**
     * Looks up the state of a call started by playOnPhone. The state and failure cause are mapped
     * to integer codes, and a missing SIP response code becomes 0.
     */
    @Override
    public CallInformation getCallInfo(String callId){
        // Build ID for PhoneCallID
        PhoneCallIdType callIdType=new PhoneCallIdType();
        callIdType.setId(callId);
        GetPhoneCallInformationType callInformationType=new GetPhoneCallInformationType();
        callInformationType.setPhoneCallId(callIdType);

        GetPhoneCallInformationResponseMessageType getPhoneCallInformationResponse = createRequestContext().getPhoneCallInformation(callInformationType);
        if (getPhoneCallInformationResponse.getResponseClass()!=ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{IntegerFormatter.box(getPhoneCallInformationResponse.getResponseCode()),
                    getPhoneCallInformationResponse.getMessageText()}));

        // The response's phone call information is read without a null check once the response
        // class is SUCCESS.
        return new com.aspose.email.CallInformation(
                toPhoneCallStateCode(getPhoneCallInformationResponse.getPhoneCallInformation().getPhoneCallState()),
                toConnectionFailureCode(getPhoneCallInformationResponse.getPhoneCallInformation().getConnectionFailureCause()),
                getPhoneCallInformationResponse.getPhoneCallInformation().getSIPResponseCode() == null ?
                        0 : getPhoneCallInformationResponse.getPhoneCallInformation().getSIPResponseCode().intValue(),
                getPhoneCallInformationResponse.getPhoneCallInformation().getSIPResponseText());
    }

    /**
     * Converts Exchange Service enum to Phone Call state code.
     * @param phoneCallState Value of enum.
     * @return Phone Call state code.
     */
    protected int toPhoneCallStateCode(PhoneCallStateType phoneCallState) {
        // Codes follow the listed order: IDLE 0, CONNECTING 1, ALERTED 2, CONNECTED 3,
        // DISCONNECTED 4, INCOMING 5, TRANSFERRING 6 and FORWARDING 7. Any other constant throws
        // an out-of-range exception.
        switch(phoneCallState) {
            case IDLE:
                return 0;
            case CONNECTING:
                return 1;
            case ALERTED:
                return 2;
            case CONNECTED:
                return 3;
            case DISCONNECTED:
                return 4;
            case INCOMING:
                return 5;
            case TRANSFERRING:
                return 6;
            case FORWARDING:
                return 7;

            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(phoneCallState));
        }
    }

    /**
     * Converts Exchange Service enum to Connection Failure code.
     * @param connectionFailureCause Value of enum.
     * @return Connection Failure code.
     */
    protected int toConnectionFailureCode(ConnectionFailureCauseType connectionFailureCause) {
        // NONE is 0, USER_BUSY 1, NO_ANSWER 2, UNAVAILABLE 3 and OTHER 4. Other constants throw.
        switch(connectionFailureCause) {
            case NONE:
                return 0;
            case USER_BUSY:
                return 1;
            case NO_ANSWER:
                return 2;
            case UNAVAILABLE:
                return 3;
            case OTHER:
                return 4;

            default:
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(connectionFailureCause));
        }
    }

    /**
     * Requests one named service configuration, whose name comes from the resource strings, and
     * returns the unified messaging settings. It returns null when the response has no messages or
     * no such configuration.
     */
    @Override
    public UnifiedMessagingConfiguration getUMConfiguration(){
        GetServiceConfigurationType configurationType=new GetServiceConfigurationType();
        configurationType.setRequestedConfiguration(new ArrayOfServiceConfigurationType());
        java.util.List<String> list=new java.util.ArrayList<String>();
        list.add(ResourceStringDecoder.decode(new byte[]{}));
        // The single name is wrapped through Factory2 into the form the request's
        // configuration-name list expects.
        configurationType.getRequestedConfiguration().getConfigurationName().add(Factory2.createArrayOfServiceConfigurationTypeConfigurationName(list));
        GetServiceConfigurationResponseMessageType getServiceConfigurationResponse=createRequestContext().getServiceConfiguration(configurationType);
        if (getServiceConfigurationResponse.getResponseClass()!=ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(getServiceConfigurationResponse.getResponseCode()), getServiceConfigurationResponse.getMessageText()}));

        // Only the first configuration message is read, and only its unified messaging part is
        // used.
        UnifiedMessageServiceConfiguration umConfig = getServiceConfigurationResponse.getResponseMessages() != null
                && getServiceConfigurationResponse.getResponseMessages().getServiceConfigurationResponseMessageType().size() > 0 ?
                ((ServiceConfigurationResponseMessageType)getServiceConfigurationResponse.getResponseMessages().getServiceConfigurationResponseMessageType().get(0)).getUnifiedMessagingConfiguration() : null;
        return umConfig == null ? null :
                new UnifiedMessagingConfiguration(umConfig.isUmEnabled(), umConfig.getPlayOnPhoneDialString(), umConfig.isPlayOnPhoneEnabled());
    }

    /**
     * Asks the server to play a message over the phone at dialString. The returned call id is what
     * getCallInfo and disconnectPhoneCall expect, and it is null when the server returns none.
     */
    @Override
    public String playOnPhone(String messageId, String dialString){
        ItemIdType messageIdType=new ItemIdType();
        messageIdType.setId(messageId);
        PlayOnPhoneType onPhoneType=new PlayOnPhoneType();
        onPhoneType.setItemId(messageIdType);
        onPhoneType.setDialString(dialString);
        PlayOnPhoneResponseMessageType playOnPhone=createRequestContext().playOnPhone(onPhoneType);
        if (playOnPhone.getResponseClass()!=ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(playOnPhone.getResponseCode()), playOnPhone.getMessageText()}));

        return playOnPhone.getPhoneCallId() != null ? playOnPhone.getPhoneCallId().getId() : null;
    }


    @Override
    public String[] getServerTimeZoneIds()   {
        // A null iterable means the request carries no Ids element, so the server is asked for its
        // full list of time zones.
        return getServerTimeZoneIds((Iterable<String>)null);
    }

    @Override
    public String[] getServerTimeZoneIds(String... ids){
        // Varargs are turned into a list. An empty array produces a request without an Ids
        // element, as in the no-argument form.
        return getServerTimeZoneIds(Array.toGenericList(ids));
    }

    @Override
    public String getTimezoneId() {
        // The inherited encoding field holds the current time-zone id. It is read under syncLock
        // because setTimezoneId writes it together with timeZone.
        synchronized(syncLock) {
            return encoding;
        }
    }

    /**
     * Changes the client's time zone under syncLock. The same id, compared without regard to case,
     * returns at once. Otherwise the server is asked for that zone's full definition, which is
     * stored in timeZone.
     */
    @Override
    public void setTimezoneId(String value)   {
        synchronized(syncLock) {
            // For example, changing from "utc" to "UTC" makes no server call.
            if (StringHelper.areEqual(encoding, value, CodePages.getIgnoreCaseComparison())==true)
                return;

            ExchangeServiceClient client = createRequestContext();
            GetServerTimeZonesType request =  new GetServerTimeZonesType();
            request.setIds(new NonEmptyArrayOfTimeZoneIdType());
            request.getIds().getId().add(value);
            // Full time-zone data is requested so that the stored definition carries more than the
            // id.
            request.setReturnFullTimeZoneData(true);
            GetServerTimeZonesResponseType response = client.getServerTimeZones(request);
            java.util.List responseMessages = response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage();
            // Only the first response message is used. castOrNull yields null when that message is
            // of another type, and a null message is then treated like a lookup that found
            // nothing.
            GetServerTimeZonesResponseMessageType serverTimeZones = IntegerFormatter.castOrNull(response == null || responseMessages == null || responseMessages.size() <= 0 ? null : (ResponseMessageType)((JAXBElement)responseMessages.get(0)).getValue(), GetServerTimeZonesResponseMessageType.class);
            // The definition is taken only when the response code is NO_ERROR and at least one
            // definition is present. Only the first definition is stored.
            if (serverTimeZones != null && serverTimeZones.getResponseCode() == ResponseCodeType.NO_ERROR && serverTimeZones.getTimeZoneDefinitions() != null &&
                    serverTimeZones.getTimeZoneDefinitions().getTimeZoneDefinition() != null &&
                    serverTimeZones.getTimeZoneDefinitions().getTimeZoneDefinition().size() > 0) {
                timeZone = serverTimeZones.getTimeZoneDefinitions().getTimeZoneDefinition().get(0);
            }
            // If no definition is held at this point, a bare definition carrying only the
            // requested id is stored, so timeZone is non-null after this method.
            if (timeZone ==  null)
            {
                timeZone = new TimeZoneDefinitionType();
                timeZone.setId(value);
            }

            // The id is stored last, after the definition, while the lock is still held.
            encoding = value;
        }
    }

    @Override
    public String[] getServerTimeZoneIds(Iterable<String> timezoneIds){
        // An empty iterable produces the same request as null, because the Ids element is added
        // only when at least one id was collected.
        GetServerTimeZonesType request =  new GetServerTimeZonesType();
        if (timezoneIds != null)
        {
            List<String> ids = new List<String>();
            for (String id : timezoneIds) {
                ids.add(id);
            }
            if (ids.size() > 0) {
                request.setIds(new NonEmptyArrayOfTimeZoneIdType());
                request.getIds().getId().addAll(ids);
            }
        }

        // Only the first response message is read and cast straight to the time-zone message type.
        // Its response class then decides success.
        GetServerTimeZonesResponseMessageType stzResponse = (GetServerTimeZonesResponseMessageType)((JAXBElement)createRequestContext().getServerTimeZones(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (stzResponse.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(stzResponse.getResponseCode()), stzResponse.getMessageText()}));

        String[] result = new String[0];
        if (stzResponse.getTimeZoneDefinitions() != null && stzResponse.getTimeZoneDefinitions().getTimeZoneDefinition() != null)
        {
            // Ids are returned in the order of the server's definitions. A missing definition list
            // gives an empty array.
            result = new String[stzResponse.getTimeZoneDefinitions().getTimeZoneDefinition().size()];
            int i = 0;
            for (TimeZoneDefinitionType tzdt : stzResponse.getTimeZoneDefinitions().getTimeZoneDefinition())
            {
                result[i++] = tzdt.getId();
            }
        }
        return result;
    }

    /**
     * Creates a distribution list with the given display name and members, saved without sending.
     * The server's item id is returned, and the id and change key are also written back into the
     * distributionList argument. Only each member's address is sent, and members may be null for
     * an empty list.
     */
    @Override
    public String createDistributionList(ExchangeDistributionList distributionList, MailAddressCollection members){
        if (distributionList == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(distributionList.getDisplayName()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));


        CreateItemType cit = new CreateItemType();
        cit.setItems(new NonEmptyArrayOfAllItemsType());
        DistributionListType dl = new DistributionListType();
        // The list is added to the request before it is filled. Later setters still reach the
        // request because the list holds a reference.
        cit.getItems().getItemOrMessageOrCalendarItem().add(dl);
        cit.setMessageDisposition(MessageDispositionType.SAVE_ONLY);
        dl.setDisplayName(distributionList.getDisplayName());

        if (members != null)
        {
            dl.setMembers(new MembersListType());
            for (MailAddress ma : members)
            {
                MemberType mt = new MemberType();
                dl.getMembers().getMember().add(mt);
                EmailAddressType eat = new EmailAddressType();
                mt.setMailbox(eat);
                // Display names of the members are not copied. Only the address goes into each
                // member's mailbox.
                eat.setEmailAddress(ma.getAddress());
            }
        }

        ResponseMessageType response = (ResponseMessageType)((JAXBElement)createRequestContext().createItem(cit).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (response.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(response.getResponseCode()), response.getMessageText()}));

        String itemId;
        String changeKey;
        // The response is cast to the item-info message type to read the created item's id and
        // change key.
        ItemInfoResponseMessageType iirmt = (ItemInfoResponseMessageType)response;
        itemId = ((ItemType)iirmt.getItems().getItemOrMessageOrCalendarItem().get(0)).getItemId().getId();
        changeKey = ((ItemType)iirmt.getItems().getItemOrMessageOrCalendarItem().get(0)).getItemId().getChangeKey();

        // Storing the change key lets later membership updates on the same object send the key the
        // server issued.
        distributionList.setId(itemId);
        distributionList.setChangeKey(changeKey );

        return itemId;
    }
    @Override
    public ExchangeDistributionList[] listDistributionLists(){
        // Searches the Contacts folder shallowly with the default item shape. The restriction
        // keeps only items whose item class equals a constant taken from the resource strings.
        FindItemType openSubFolder = new FindItemType();
        openSubFolder.setTraversal(ItemQueryTraversalType.SHALLOW);
        openSubFolder.setItemShape(new ItemResponseShapeType());
        openSubFolder.getItemShape().setBaseShape(DefaultShapeNamesType.DEFAULT);
        DistinguishedFolderIdType did = new DistinguishedFolderIdType();
        did.setId(DistinguishedFolderIdNameType.CONTACTS);

        openSubFolder.setParentFolderIds(new NonEmptyArrayOfBaseFolderIdsType());
        openSubFolder.getParentFolderIds().getFolderIdOrDistinguishedFolderId().add(did);


        IsEqualToType iet = new IsEqualToType();
        openSubFolder.setRestriction(new RestrictionType());
        openSubFolder.getRestriction().getExistsOrExcludesOrIsEqualTo().add(iet);
        PathToUnindexedFieldType ptui = new PathToUnindexedFieldType();
        ptui.setFieldURI(UnindexedFieldURIType.ITEM_ITEM_CLASS);
        // The restriction compares the item-class field with that constant for equality.
        iet.setPath(Factory.createFieldURI(ptui));
        iet.setFieldURIOrConstant(new FieldURIOrConstantType());
        iet.getFieldURIOrConstant().setConstant(new ConstantValueType());
        iet.getFieldURIOrConstant().getConstant().setValue(ResourceStringDecoder.decode(new byte[]{}));

        ResponseMessageType response = (ResponseMessageType)((JAXBElement)createRequestContext().findItem(openSubFolder).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (response.getResponseClass() != ResponseClassType.SUCCESS)
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(response.getResponseCode()), response.getMessageText()}));

        FindItemResponseMessageType fiResponse = (FindItemResponseMessageType)response;
        // A null item list gives an empty array.
        java.util.List items = fiResponse.getRootFolder().getItems().getItemOrMessageOrCalendarItem();
        if (items == null)
            return new ExchangeDistributionList[0];

        ExchangeDistributionList[] retval = new ExchangeDistributionList[items.size()];
        for (int i = 0; i < items.size(); i++)
        {
            // Every found item is cast to DistributionListType, so the restriction must keep other
            // item types out of the result.
            DistributionListType dlt = (DistributionListType)items.get(i);
            retval[i] = new ExchangeDistributionList();
            // Only the display name, id and change key are filled. Members are loaded separately
            // by fetchDistributionList.
            retval[i].setDisplayName(dlt.getDisplayName());
            retval[i].setId(dlt.getItemId().getId());
            retval[i].setChangeKey(dlt.getItemId().getChangeKey());
        }

        return retval;
    }
    @Override
    public void deleteDistributionList(ExchangeDistributionList distlist, boolean deletePermanently) {
        // Deletes the list by id and its current change key. deletePermanently chooses a hard
        // delete; otherwise the list moves to Deleted Items.
        if (distlist == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(distlist.getId()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        DeleteItemType request = new DeleteItemType();
        request.setDeleteType(deletePermanently ? DisposalType.HARD_DELETE : DisposalType.MOVE_TO_DELETED_ITEMS);
        request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        ItemIdType itemId = new ItemIdType();
        itemId.setId(distlist.getId());
        itemId.setChangeKey(distlist.getChangeKey());
        request.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(itemId);
        // Every response message is checked, not only the first. The error message uses the name
        // of the response code rather than its number.
        for (JAXBElement message : createRequestContext().deleteItem(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
            ResponseMessageType responseMessage = (ResponseMessageType) message.getValue();
            if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{IntegerFormatter.nameOf(responseMessage.getResponseCode()), responseMessage.getMessageText()}));
            }
        }

    }

    @Override
    public MailAddressCollection fetchDistributionList(ExchangeDistributionList distlist) {
        // Loads the list with all properties and returns its members. The change key on distlist
        // is refreshed, and each member keeps its server key as its EWS id, which
        // deleteFromDistributionList needs.
        if (distlist == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(distlist.getId()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        GetItemType request = new GetItemType();
        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        request.setItemIds(new NonEmptyArrayOfBaseItemIdsType());
        ItemIdType itemId = new ItemIdType();
        request.getItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId().add(itemId);
        itemId.setId(distlist.getId());
        // Only the first response message is read. A failure throws with the code's name and the
        // server text.
        ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) createRequestContext().getItem(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.nameOf(responseMessage.getResponseCode()), responseMessage.getMessageText()}));
        }
        ItemType item = (ItemType) ((ItemInfoResponseMessageType) responseMessage).getItems().getItemOrMessageOrCalendarItem().get(0);
        if (item == null)
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
        // An item that is not a distribution list throws instead of being read as one.
        if (!IntegerFormatter.isInstanceOf(item, DistributionListType.class)) {
            throw new ExchangeException(StringHelper.concat(new String[]{}));
        }
        MailAddressCollection result = new MailAddressCollection();
        DistributionListType distributionList = (DistributionListType) item;
        // Refreshing the change key lets a later add or delete on the same object send the key the
        // server now holds.
        distlist.setChangeKey(distributionList.getItemId().getChangeKey());
        if (distributionList.getMembers() != null) {
            for (MemberType member : distributionList.getMembers().getMember()) {
                MailAddress address = new MailAddress(member.getMailbox().getEmailAddress());
                // The member key is stored as the address's EWS id, and this is what identifies
                // the member for deletion later.
                address.getId().setEwsId(member.getKey());
                result.addItem(address);
            }
        }
        return result;
    }

    @Override
    public void addToDistributionList(ExchangeDistributionList distlist, MailAddressCollection members) {
        // Both arguments must be non-null, the list must have an id, and at least one member is
        // required before a request is built.
        if (distlist == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (members == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(distlist.getId()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        if (members.size() == 0)
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        UpdateItemType request = new UpdateItemType();
        // ALWAYS_OVERWRITE means a stale change key does not block the append.
        request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        request.setItemChanges(new NonEmptyArrayOfItemChangesType());
        ItemChangeType change = new ItemChangeType();
        request.getItemChanges().getItemChange().add(change);
        ItemIdType itemId = new ItemIdType();
        itemId.setId(distlist.getId());
        itemId.setChangeKey(distlist.getChangeKey());
        change.setItemId(itemId);
        change.setUpdates(new NonEmptyArrayOfItemChangeDescriptionsType());
        // One AppendToItemField on the members field carries all new members at once, inside a
        // distribution-list object.
        AppendToItemFieldType update = new AppendToItemFieldType();
        change.getUpdates().getAppendToItemFieldOrSetItemFieldOrDeleteItemField().add(update);
        PathToUnindexedFieldType path = new PathToUnindexedFieldType();
        path.setFieldURI(UnindexedFieldURIType.DISTRIBUTIONLIST_MEMBERS);
        update.setPath(Factory.createFieldURI(path));
        DistributionListType dl = new DistributionListType();
        dl.setMembers(new MembersListType());
        update.setDistributionList(dl);
        for (MailAddress member : members) {
            MemberType memberType = new MemberType();
            dl.getMembers().getMember().add(memberType);
            EmailAddressType email = new EmailAddressType();
            memberType.setMailbox(email);
            // As in createDistributionList, only each member's address is sent.
            email.setEmailAddress(member.getAddress());
        }
        ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) createRequestContext().updateItem(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.nameOf(responseMessage.getResponseCode()), responseMessage.getMessageText()}));
        }
        ItemType item = (ItemType) ((ItemInfoResponseMessageType) responseMessage).getItems().getItemOrMessageOrCalendarItem().get(0);
        // The server's new change key is copied back, so the object stays usable for the next
        // membership change.
        distlist.setChangeKey(item.getItemId().getChangeKey());

    }

    /**
     * Removes members by their EWS ids, which only fetchDistributionList assigns. Each member
     * becomes its own DeleteItemField on the indexed member path. A member without an id throws
     * before anything is sent.
     */
    @Override
    public void deleteFromDistributionList(ExchangeDistributionList distlist, MailAddressCollection members) {
        if (distlist == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(distlist.getId()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        // An empty collection is rejected, so an update without changes is never sent.
        if (members.size() == 0)
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        UpdateItemType request = new UpdateItemType();
        request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        request.setItemChanges(new NonEmptyArrayOfItemChangesType());
        ItemChangeType change = new ItemChangeType();
        request.getItemChanges().getItemChange().add(change);
        ItemIdType itemId = new ItemIdType();
        itemId.setId(distlist.getId());
        itemId.setChangeKey(distlist.getChangeKey());
        change.setItemId(itemId);
        change.setUpdates(new NonEmptyArrayOfItemChangeDescriptionsType());
        for (MailAddress member : members) {            
            DeleteItemFieldType delete = new DeleteItemFieldType();
            change.getUpdates().getAppendToItemFieldOrSetItemFieldOrDeleteItemField().add(delete);
            PathToIndexedFieldType path = new PathToIndexedFieldType();
            // Addresses built by hand have no EWS id, so they must come from fetchDistributionList
            // to be deleted.
            if (StringHelper.isNullOrEmpty(member.getId().getEWSId())) {
                throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
            }
            // The member key is the field index, and it selects which member entry the delete
            // targets.
            path.setFieldIndex(member.getId().getEWSId());
            path.setFieldURI(DictionaryURIType.DISTRIBUTIONLIST_MEMBERS_MEMBER);
            delete.setPath(Factory.createIndexedFieldURI(path));
        }
        ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) createRequestContext().updateItem(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.nameOf(responseMessage.getResponseCode()), responseMessage.getMessageText()}));
        }
        ItemType item = (ItemType) ((ItemInfoResponseMessageType) responseMessage).getItems().getItemOrMessageOrCalendarItem().get(0);
        // As in addToDistributionList, the new change key is stored for the next update.
        distlist.setChangeKey(item.getItemId().getChangeKey());
    }

    @Override
    public MailAddressCollection expandDistributionList(MailAddress group) {
        // Expands a group address on the server into its member addresses. A null group or an
        // empty address is rejected first.
        if (group == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(group.getAddress()))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        ExpandDLType request = new ExpandDLType();
        EmailAddressType address = new EmailAddressType();
        address.setEmailAddress(group.getAddress());
        request.setMailbox(address);
        ResponseMessageType responseMessage = (ResponseMessageType) ((JAXBElement) createRequestContext().expandDl(request).getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage().get(0)).getValue();
        if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.nameOf(responseMessage.getResponseCode()), responseMessage.getMessageText()}));
        }
        // The expansion is read from the first response message. A null mailbox list throws
        // instead of returning an empty collection.
        java.util.List expandResponse = ((ExpandDLResponseMessageType) responseMessage).getDLExpansion().getMailbox();
        if (expandResponse == null)
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
        MailAddressCollection result = new MailAddressCollection();
        for (EmailAddressType mb : (java.util.List<EmailAddressType>) expandResponse) {
            // Only the email address of each expanded member is kept. Display names are dropped.
            result.addItem(new MailAddress(mb.getEmailAddress()));
        }
        return result;
    }
}
