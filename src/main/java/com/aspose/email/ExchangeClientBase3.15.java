package com.aspose.email;
import com.aspose.email.internal.core.Int32Helper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderHierarchyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.SyncFolderItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FolderResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderHierarchyCreateOrUpdateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderHierarchyDeleteType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsCreateOrUpdateType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsDeleteType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SyncFolderItemsReadFlagType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import java.util.List;

abstract class ExchangeClientBase3 extends EWSClient {
    private ExchangeImpersonationType impersonation;
    final static Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers
            = new Dictionary<PropertyDescriptor, PropertyIdResolver>();

    abstract static class PropertyIdResolver {
        abstract int resolve(String p);
    }

    public SyncFolderResult syncFolder(SyncState syncState) {
        BaseFolderIdType targetFolderId = toFolderId(syncState.getFolderUri());
        SyncFolderResult result = new SyncFolderResult();
        result.setSyncObject(new SyncState());
        result.getSyncObject().setFolderUri(syncState.getFolderUri());
        result.getSyncObject().getItemIds().addRange(syncState.getItemIds());
        result.getSyncObject().setSyncType(syncState.getSyncType());
        ExchangeMessageInfoCollection createdItems = new ExchangeMessageInfoCollection();
        ExchangeMessageInfoCollection updatedItems_ = new ExchangeMessageInfoCollection();
        Dictionary<String, Boolean> readFlags_ = new Dictionary<String, Boolean>();
        com.aspose.email.system.collections.generic.List<String> deletedItemIds_
                = new com.aspose.email.system.collections.generic.List<String>();
        ExchangeFolderInfoCollection createdFolders = new ExchangeFolderInfoCollection();
        ExchangeFolderInfoCollection updatedFolders_ = new ExchangeFolderInfoCollection();
        com.aspose.email.system.collections.generic.List<String> deletedFolderIds_
                = new com.aspose.email.system.collections.generic.List<String>();
        ExchangeServiceClient client = createRequestContext();
        // item changes
        if ((syncState.getSyncType() & 1) == 1) {
            com.aspose.email.system.collections.generic.List<ItemIdType> ignoredItemIds
                    = new com.aspose.email.system.collections.generic.List<ItemIdType>();
            for (String itemId : syncState.getItemIds()) {
                ItemIdType iit = new ItemIdType();
                iit.setId(itemId);
                ignoredItemIds.addItem(iit);
            }
            if (ignoredItemIds.size() > 0) {
                // keep only the ids the server still knows, with their current ids
                GetItemType gitRequest = new GetItemType();
                gitRequest.setItemShape(new ItemResponseShapeType());
                gitRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
                gitRequest.setItemIds((BaseItemIdType[]) ignoredItemIds.toArray(new ItemIdType[0]));
                GetItemResponseType gitResponse = client.getItem(gitRequest);
                ignoredItemIds.clear();
                for (ItemInfoResponseMessageType im : (List<ItemInfoResponseMessageType>) (List) gitResponse
                        .getResponseMessages().getItems()) {
                    if (im.getResponseClass() == ResponseClassType.SUCCESS && im.getItems() != null) {
                        if (im.getItems().getItems() != null && im.getItems().getItems().length > 0) {
                            ignoredItemIds.addItem(im.getItems().getItems()[0].getItemId());
                        }
                    }
                }
            }
            SyncFolderItemsResponseMessageType sitResponse = null;
            SyncFolderItemsType sitRequest = new SyncFolderItemsType();
            sitRequest.setItemShape(new ItemResponseShapeType());
            sitRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
            sitRequest.setSyncFolderId(new TargetFolderIdType());
            sitRequest.getSyncFolderId().setItem(targetFolderId);
            sitRequest.setMaxChangesReturned(512);
            if (ignoredItemIds.size() > 0)
                sitRequest.setIgnore((ItemIdType[]) ignoredItemIds.toArray(new ItemIdType[0]));
            if (!StringHelper.isNullOrEmpty(syncState.getItemsSyncState()))
                sitRequest.setSyncState(syncState.getItemsSyncState());
            boolean lastRange;
            do {
                SyncFolderItemsResponseType sitResponse_ = client.syncFolderItems(sitRequest);
                sitResponse = sitResponse_.getResponseMessages().getItems() != null
                        && sitResponse_.getResponseMessages().getItems().size() > 0
                        ? (SyncFolderItemsResponseMessageType) sitResponse_.getResponseMessages().getItems().get(0)
                        : null;
                if (sitResponse == null)
                    throw new AsposeException(
                            ResourceStringDecoder.decode(new byte[]{}));
                if (sitResponse.getResponseClass() != ResponseClassType.SUCCESS) {
                    if (sitResponse.getResponseCodeSpecified())
                        throw new AsposeException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{IntegerFormatter.format(sitResponse.getResponseCode()),
                                        sitResponse.getMessageText()}));
                    else
                        throw new AsposeException(StringHelper.format(
                                ResourceStringDecoder.decode(new byte[]{}),
                                new Object[]{sitResponse.getMessageText()}));
                }
                lastRange = false;
                if (sitResponse.getIncludesLastItemInRangeSpecified()
                        && sitResponse.isIncludesLastItemInRange())
                    lastRange = true;
                if ((sitResponse.getChanges() != null) && (sitResponse.getChanges().getItems() != null)) {
                    for (int i = 0; i < sitResponse.getChanges().getItems().size(); i++) {
                        String tn = sitResponse.getChanges().getItemsElementName(i);
                        if (tn.equals(ResourceStringDecoder.decode(new byte[]{})))
                            deletedItemIds_.addItem(
                                    ((SyncFolderItemsDeleteType) sitResponse.getChanges().getItems(i))
                                            .getItemId().getId());
                        if (tn.equals(ResourceStringDecoder.decode(new byte[]{}))) {
                            SyncFolderItemsReadFlagType readFlagType = (SyncFolderItemsReadFlagType) sitResponse.getChanges().getItems(i);
                            readFlags_.addItem(readFlagType.getItemId().getId(), Boolean.valueOf(readFlagType.isIsRead()));
                        }
                        if (tn.equals(ResourceStringDecoder.decode(new byte[]{})))
                            createdItems.addItem(
                                    createMessageInfo(
                                            ((SyncFolderItemsCreateOrUpdateType) sitResponse
                                                    .getChanges().getItems(i)).getItemEx()));
                        if (tn.equals(ResourceStringDecoder.decode(new byte[]{})))
                            updatedItems_.addItem(
                                    createMessageInfo(
                                            ((SyncFolderItemsCreateOrUpdateType) sitResponse
                                                    .getChanges().getItems(i)).getItemEx()));
                    }
                }
                if (lastRange) {
                    result.getSyncObject().setItemsSyncState(sitResponse.getSyncState());
                } else {
                    sitRequest.setSyncState(sitResponse.getSyncState());
                }
            } while (!lastRange);
        }
        // folder hierarchy changes
        if ((syncState.getSyncType() & 2) == 2) {
            SyncFolderHierarchyType sfhRequest = new SyncFolderHierarchyType();
            SyncFolderHierarchyResponseMessageType sfhResponse = null;
            sfhRequest.setFolderShape(new FolderResponseShapeType());
            sfhRequest.getFolderShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
            sfhRequest.setSyncFolderId(new TargetFolderIdType());
            sfhRequest.getSyncFolderId().setItem(targetFolderId);
            if (!StringHelper.isNullOrEmpty(syncState.getFoldersSyncState()))
                sfhRequest.setSyncState(syncState.getFoldersSyncState());

            SyncFolderHierarchyResponseType sfhResponse_ = client.syncFolderHierarchy(sfhRequest);
            sfhResponse = sfhResponse_.getResponseMessages().getItems() != null
                    && sfhResponse_.getResponseMessages().getItems().size() > 0
                    ? (SyncFolderHierarchyResponseMessageType) sfhResponse_.getResponseMessages().getItems().get(0)
                    : null;
            if (sfhResponse == null)
                throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));

            if (sfhResponse.getResponseClass() != ResponseClassType.SUCCESS) {
                if (sfhResponse.getResponseCodeSpecified())
                    throw new AsposeException(StringHelper.format(
                            ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{IntegerFormatter.format(sfhResponse.getResponseCode()),
                                    sfhResponse.getMessageText()}));
                else
                    throw new AsposeException(StringHelper.format(
                            ResourceStringDecoder.decode(new byte[]{}),
                            new Object[]{sfhResponse.getMessageText()}));
            }
            if ((sfhResponse.getChanges() != null) && (sfhResponse.getChanges().getItems() != null)) {
                for (int i = 0; i < sfhResponse.getChanges().getItems().size(); i++) {
                    String tn = sfhResponse.getChanges().getItemsElementName(i);
                    if (tn.equals(ResourceStringDecoder.decode(new byte[]{}))) {
                        deletedFolderIds_.addItem(formatFolderId(((SyncFolderHierarchyDeleteType) sfhResponse.getChanges().getItems(i)).getFolderId()));
                    }
                    if (tn.equals(ResourceStringDecoder.decode(new byte[]{}))) {
                        createdFolders.addItem(
                                toExchangeFolderInfo(
                                        ((SyncFolderHierarchyCreateOrUpdateType) sfhResponse.getChanges().getItems(i)).getItem()));
                    }
                    if (tn.equals(ResourceStringDecoder.decode(new byte[]{}))) {
                        updatedFolders_.addItem(
                                toExchangeFolderInfo(
                                        ((SyncFolderHierarchyCreateOrUpdateType) sfhResponse.getChanges().getItems(i)).getItem()));
                    }
                }
            }
            result.getSyncObject().setFoldersSyncState(sfhResponse.getSyncState());
        }
        result.setCreatedFolders(createdFolders);
        result.setUpdatedFolders(updatedFolders_);
        result.setDeletedFolderIds((String[]) deletedFolderIds_.toArray(new String[0]));
        result.setCreatedItems(createdItems);
        result.setUpdatedItems(updatedItems_);
        result.setReadFlags(readFlags_);
        result.setDeletedItemIds((String[]) deletedItemIds_.toArray(new String[0]));
        return result;
    }

    static String formatItemId(ItemIdType item) {
        if ((item == null) || (StringHelper.isNullOrEmpty(item.getId())))
            return null;
        return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
                new Object[]{IntegerFormatter.format(item.getId().length()),
                        item.getId(),
                        item.getChangeKey()});
    }

    static boolean tryParseItemId(String itemId, ItemIdType[] result) {
        result[0] = null;
        if (StringHelper.isNullOrEmpty(itemId))
            return false;
        result[0] = new ItemIdType();
        int ix = StringHelper.indexOf(itemId, ':');
        if (ix < 0)
            result[0].setId(itemId);
        else {
            // the part before ':' holds the length of the id
            int[] outValue = {0};
            boolean success = Int32Helper.tryParse(StringHelper.substring(itemId, 0, ix), outValue)
                    && (outValue[0] >= 0) && (outValue[0] < itemId.length());
            int length = outValue[0];
            if (!success)
                return false;
            result[0].setId(StringHelper.substring(itemId, ix + 1, length));
            result[0].setChangeKey(StringHelper.substring(itemId, ix + 1 + length));
        }
        return true;
    }

    static ItemIdType parseItemId(String itemId) {
        if (StringHelper.isNullOrEmpty(itemId))
            throw new AsposeArgumentException(
                    ResourceStringDecoder.decode(new byte[]{}));
        ItemIdType[] result = {null};
        if (!tryParseItemId(itemId, result))
            throw new AsposeArgumentException(
                    ResourceStringDecoder.decode(new byte[]{}));
        return result[0];
    }

    static DateTime convertToLocalTime(DateTime dt, String timeZoneId) {
        if (DateTime.op_Equality(dt, DateTime.MinValue))
            return DateTime.MinValue.Clone();
        DateTime utcTime = dt.Clone();
        if (dt.getKind() == 2L) {
            if (StringHelper.isNullOrEmpty(timeZoneId))
                return dt;
            TimeZoneResolver.getLocalZone().convertToUtc(dt.Clone()).CloneTo(utcTime);
        }
        if (dt.getKind() != 2L && dt.getKind() != 1L)
            return dt;
        if (StringHelper.isNullOrEmpty(timeZoneId))
            return dt.toLocalTime();
        TextEncoding tz;
        if ((tz = TimeZoneResolver.findById(timeZoneId)) == null)
            tz = TimeZoneResolver.findByName(timeZoneId);
        DateTime utcKindTime = DateTime.specifyKind(utcTime, 1L);
        if (tz == null)
            return dt;
        return DateTime.specifyKind(tz.convertToZone(utcKindTime).Clone(), 0L);
    }

    static DateTime convertToUniversalTime(DateTime dt, String timeZoneId) {
        if (DateTime.op_Equality(dt, DateTime.MinValue))
            return DateTime.MinValue;
        else if (timeZoneId == null)
            return dt.toUniversalTime();
        TextEncoding tz;
        if ((tz = TimeZoneResolver.findById(timeZoneId)) == null)
            tz = TimeZoneResolver.findByName(timeZoneId);
        if (dt.getKind() == 0L)
            DateTime.specifyKind(dt.Clone(), 2L).CloneTo(dt);
        return tz != null ? tz.convertToUtc(dt.Clone()) : dt.toUniversalTime();
    }

    public void archiveItem(String sourceFolderUri, MapiMessageItemBase item) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    public void archiveItem(String sourceFolderUri, Appointment appointment) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    public void archiveItem(String sourceFolderUri, ExchangeTask task) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    public void archiveItem(String sourceFolderUri, String uniqueId) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    public Contact[] findPeople(String queryString, int maxNumberOfItems) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    public Contact[] findPeople(String folderUri, MailQuery query, int maxNumberOfItems) {
        throw new ExchangeException(StringHelper.format(
                "This operation was introduced in Exchange 2013 (build number 15.0). The server version is {0}",
                new Object[]{getVersionInfo()}));
    }

    private static final CharsetMap operatorNames = new CharsetMap(
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            "",
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            "",
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            "<",
            "<=",
            ">",
            ">=",
            "=",
            "!=",
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{}),
            ResourceStringDecoder.decode(new byte[]{})
    );
}
