package com.aspose.email;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ExportItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConversationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.CreateActionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FlagStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageDispositionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemChangesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfItemIdsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfUploadItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.OccurrenceItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RecurringMasterItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UploadItemType;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.List;

import javax.xml.bind.JAXBElement;

class EwsClientImpl extends TimeZoneConverter implements IEWSClient {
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
            for (Object id : value.getGlobalItemIds().getItemIdOrOccurrenceItemIdOrRecurringMasterItemId()) {
                if (id == null) {
                    continue;
                }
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
        result.setFlagStatus(value.getFlagStatus() != null ? toFlagStatus(value.getFlagStatus()) : -1);
        result.setGlobalFlagStatus(value.getGlobalFlagStatus() != null ? toFlagStatus(value.getGlobalFlagStatus()) : -1);
        result.setHasAttachments(value.isHasAttachments() != null && value.isHasAttachments().booleanValue());
        result.setGlobalHasAttachments(value.isGlobalHasAttachments() != null && value.isGlobalHasAttachments().booleanValue());
        result.setGlobalImportance(value.getGlobalImportance() != null ? importanceValue(value.getGlobalImportance()) : -1);
        if (value.getLastDeliveryTime() != null) {
            result.setLastDeliveryTime(DateConverter.toDateTime(value.getLastDeliveryTime()));
        }
        if (value.getGlobalLastDeliveryTime() != null) {
            result.setGlobalLastDeliveryTime(DateConverter.toDateTime(value.getGlobalLastDeliveryTime()));
        }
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
        return uploadItems(items, parentFolderUri, CreateActionType.CREATE_NEW);
    }

    @Override
    public ExchangeUploadItemResult[] updateItems(ExchangeStreamedItem[] items, String parentFolderUri) {
        return updateItemsInternal(items);
    }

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
            itemChange.setItem(createItemId(item.getItemId()));
            itemChange.setUpdates(MapiItemConverter.createUpdates(item));
            changes.addItem(itemChange);
        }

        UpdateItemType request = new UpdateItemType();
        request.setConflictResolution(ConflictResolutionType.ALWAYS_OVERWRITE);
        request.setItemChanges(new NonEmptyArrayOfItemChangesType());
        for (ItemChangeType change : changes) {
            request.getItemChanges().add(change);
        }

        request.setMessageDisposition(MessageDispositionType.SAVE_ONLY);

        UpdateItemResponseType response = getBinding().updateItem(request);

        ArrayList list = new ArrayList();
        if (response.getResponseMessages() != null && response.getResponseMessages().getItems() != null) {
            for (ResponseMessageType message : response.getResponseMessages().getItems()) {
                UpdateItemResponseMessageType responseMessage = IntegerFormatter.tryCast(message,
                        UpdateItemResponseMessageType.class);
                if (responseMessage == null) {
                    continue;
                }
                ExchangeUploadItemResult result = new ExchangeUploadItemResult();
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

    ExchangeUploadItemResult[] uploadItems(ExchangeStreamedItem[] items, String targetFolder, CreateActionType action) {
        if (items == null) {
            throw new AsposeArgumentNullException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        if (items.length <= 0) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(targetFolder)) {
            throw new AsposeArgumentException(
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        if (getServerVersion() != null && getServerVersion().getMajorVersion() != null
                && getServerVersion().getMajorVersion().intValue() <= 14
                && getServerVersion().getMinorVersion() != null && getServerVersion().getMinorVersion().intValue() < 1) {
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

            UploadItemType uploadItem = toUploadItemType(items[i], targetFolder, action);
            request.getItems().getItem().add(uploadItem);
        }

        UploadItemsResponseType response = getBinding().uploadItems(request);

        ArrayList list = new ArrayList();
        if (response.getResponseMessages() != null
                && response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null) {
            for (JAXBElement message : response
                    .getResponseMessages()
                    .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage())
            {
                UploadItemsResponseMessageType responseMessage = IntegerFormatter.tryCast(
                        (ResponseMessageType) message.getValue(), UploadItemsResponseMessageType.class);
                if (responseMessage != null) {
                    list.addItem(toUploadResult(responseMessage));
                }
            }
        }

        return IntegerFormatter.castArray(list.toArray(
                IntegerFormatter.createArray(ExchangeUploadItemResult.class)), ExchangeUploadItemResult[].class);
    }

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

        result.setParentFolderId(IntegerFormatter.tryCast( createFolderId(targetFolder),
                FolderIdType.class));
        result.setCreateAction(action);
        return result;
    }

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

        if (getServerVersion() != null && getServerVersion().getMajorVersion() != null
                && getServerVersion().getMajorVersion().intValue() <= 14
                && getServerVersion().getMinorVersion() != null && getServerVersion().getMinorVersion().intValue() < 1) {
            throw new ExchangeException(StringHelper.format("This operation was introduced in Exchange 2010 SP1 (build number 14.1). The server version is {0}",
                    new Object[]{getVersionInfo()}));
        }

        ArrayList list = new ArrayList();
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

        ExportItemsResponseType response = getBinding().exportItems(request);
        ArrayList list2 = new ArrayList();
        if (response.getResponseMessages() != null
                && response.getResponseMessages().getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage() != null) {
            for (JAXBElement message : response
                    .getResponseMessages()
                    .getCreateItemResponseMessageOrDeleteItemResponseMessageOrGetItemResponseMessage()) {
                ResponseMessageType responseMessage = (ResponseMessageType) message.getValue();
                if (responseMessage.getResponseClass() != ResponseClassType.SUCCESS) {
                    throw new ExchangeException(
                            StringHelper.format(
                                    ResourceStringDecoder.decode(new byte[]{}),
                                    new Object[]{IntegerFormatter.boxing(responseMessage.getResponseCode()),
                                    responseMessage.getMessageText()}));
                }
                ExportItemsResponseMessageType message2 = IntegerFormatter.tryCast(responseMessage,
                        ExportItemsResponseMessageType.class);
                if (message2 != null) {
                    list2.addItem(toStreamedItem(message2));
                }
            }
        }

        return IntegerFormatter.castArray(list2.toArray(IntegerFormatter.createArray(ExchangeStreamedItem.class)),
                ExchangeStreamedItem[].class);
    }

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
}
