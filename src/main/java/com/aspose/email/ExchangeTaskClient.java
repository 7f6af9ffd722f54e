/*
 * Creates, fetches, lists, updates and deletes task items on an Exchange server, converting
 * between the library's MapiTask and ExchangeTask objects and the Exchange Web Services TaskType
 * through ExchangeTaskExporter. Each public operation builds a request message, sends it through a
 * fresh context from createRequestContext, checks the response class of each reply message and
 * throws ExchangeException on failure. Item URIs are produced by formatItemId and read back by
 * parseItemId, so an object's stored URI is the handle for later fetches and updates. Updates
 * first fetch the server copy, then diff it against the new task field by field and property by
 * property, so only set or delete changes are sent.
 */
package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.CreateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.UpdateItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BodyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ConflictResolutionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DeleteItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ImportanceChoicesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeDescriptionType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemChangeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.NonEmptyArrayOfAllItemsType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.SetItemFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TargetFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskRecurrenceType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskStatusType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.WebProxy;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.io.MemoryStream;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Abstract base that adds the task operations on top of ExchangeClientBase3; folder, mailbox,
 * id-formatting, time-zone and attachment helpers all come from that base.
 */
abstract class ExchangeTaskClient extends ExchangeClientBase3 {
    ExchangeTaskClient(String serverUrl, ICredentials credentials, WebProxy webProxy) {
        // Connection details are handed straight to the base class; this class keeps no state of
        // its own.
        super(serverUrl, credentials, webProxy);
    }

    /**
     * Creates a task on Exchange server.
     * 
     * @param task Task to create
     * @return URI of created task.
     */
    public String createTask(MapiTask task) {
        // Uses the mailbox's default tasks folder, which costs a mailbox-info lookup before the
        // create request.
        return createTask(getMailboxInfo().getTasksUri(), task);
    }

    /**
     * Creates a task on Exchange server.
     * 
     * @param objectCollectionUri Parent tasks folder.
     * @param task Task to create
     * @return URI of created task.
     */
    public String createTask(String objectCollectionUri, MapiTask task) {
        // A folder URI is required because it becomes the SavedItemFolderId of the request.
        if (StringHelper.isNullOrEmpty(objectCollectionUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (task == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        // Build item
        CreateItemType createRequest = new CreateItemType();
        createRequest.setItems(new NonEmptyArrayOfAllItemsType());
        createRequest.getItems().setItems(new ItemType[1]);
        // The task is exported to a TaskType without a time-zone id, unlike the ExchangeTask
        // overload, which passes getTimezoneId().
        createRequest.getItems().getItems().add(new ExchangeTaskExporter(task).toTaskType());

        createRequest.setSavedItemFolderId(new TargetFolderIdType());
        // toFolderId turns the folder URI into the target folder of the saved item.
        createRequest.getSavedItemFolderId().setItem(toFolderId(objectCollectionUri));

        // Send request
        ExchangeServiceClient client = createRequestContext();
        CreateItemResponseType createResponse = client.createItem(createRequest);
        // Only the first response message is checked, since the request carries a single item.
        if (createResponse.getResponseMessages().getItems().get(0).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(
                    "Creation failed. Response code: {0}, Message text: {1}", //$NON-NLS-1$
                    new Object[]{IntegerFormatter.box(createResponse.getResponseMessages().getItems().get(0).getResponseCode()),
                    createResponse.getResponseMessages().getItems().get(0).getMessageText()}));
        }

        // The created item is the first item of the first response message; its id is used both
        // for the URI and as the parent of any attachments.
        ItemType item = ((ItemInfoResponseMessageType) createResponse.getResponseMessages().getItems().get(0)).getItems().getItems()[0];
        // This URI is returned when the task has no attachments.
        String taskUri = formatItemId(item.getItemId());
        // save uri in object's property
        task.setProperty(KnownPropertyList.OBJECT_URI, taskUri);

        // Add attachments
        if (task.getAttachments().size() > 0) {
            // All attachments go in one CreateAttachment request after the item exists, because
            // the request needs the new item's id as parent.
            CreateAttachmentType createAttachmentRequest = new CreateAttachmentType();
            createAttachmentRequest.setParentItemId(item.getItemId());
            createAttachmentRequest.setAttachments(new AttachmentType[task.getAttachments().size()]);

            for (int i = 0; i < task.getAttachments().size(); i++) {
                FileAttachmentType attachmentSpec = new FileAttachmentType();

                // Each attachment is serialized into a memory stream, rewound to the start and
                // copied out as bytes for the file attachment content; the stream is disposed in
                // finally even if writing fails.
                MemoryStream attachmentStream = new MemoryStream();
                try {
                    task.getAttachments().get_Item(i).writeTo(attachmentStream);

                    attachmentStream.seek(0L, 0);
                    attachmentSpec.setContent(attachmentStream.toArray());
                } finally {
                    if (attachmentStream != null)
                        attachmentStream.dispose();
                }

                // The MapiTask path names the attachment by its display name, whereas the
                // ExchangeTask path uses getName().
                attachmentSpec.setName(task.getAttachments().get_Item(i).getDisplayName());
                createAttachmentRequest.getAttachments().add(attachmentSpec);
            }

            CreateAttachmentResponseType attachCreationResponse = client.createAttachment(createAttachmentRequest);
            // Every attachment response is checked; the first failure throws even though the task
            // item itself has already been created on the server.
            for (ResponseMessageType it : attachCreationResponse.getResponseMessages().getItems())
                if (it.getResponseClass() != ResponseClassType.SUCCESS)
                    throw new ExchangeException(StringHelper.format(
                            "Object was created but created but attachments creation has been failed. Response code: {0}, Message text: {1}", //$NON-NLS-1$
                            new Object[]{IntegerFormatter.box(it.getResponseCode()), it.getMessageText()}));

            // The first attachment reply carries the root item's id and change key as they stand
            // after the attachments were added.
            AttachmentInfoResponseMessageType attachInformationResult = (AttachmentInfoResponseMessageType) attachCreationResponse.getResponseMessages().getItems().get(0);

            ItemIdType loadItem = new ItemIdType();
            loadItem.setId(attachInformationResult.getAttachments().get(0).getAttachmentId().getRootItemId());
            loadItem.setChangeKey(attachInformationResult.getAttachments().get(0).getAttachmentId().getRootItemChangeKey());

            // The URI is rebuilt from that root id and change key and stored again, replacing the
            // one set right after creation.
            taskUri = formatItemId(loadItem);
            task.setProperty(KnownPropertyList.OBJECT_URI, taskUri);
        }

        return taskUri;
    }

    /**
     * Create object on Exchange server.
     * 
     * @param task Task to create
     * @return URI of created task.
     */
    public String createTask(ExchangeTask task) {
        // Same default-folder lookup as the MapiTask overload.
        return createTask(getMailboxInfo().getTasksUri(), task);
    }

    /**
     * Create object on Exchange server.
     * 
     * @param objectCollectionUri Parent tasks folder.
     * @param task Task to create
     * @return URI of created task.
     */
    public String createTask(String objectCollectionUri, ExchangeTask task) {
        // Same argument checks as the MapiTask overload: a non-empty folder URI and a non-null
        // task.
        if (StringHelper.isNullOrEmpty(objectCollectionUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (task == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        CreateItemType createRequest = new CreateItemType();
        createRequest.setItems(new NonEmptyArrayOfAllItemsType());
        createRequest.getItems().setItems(new ItemType[1]);
        // The exporter gets the client's time-zone id here, so date fields are written in that
        // zone.
        createRequest.getItems().getItems().add(new ExchangeTaskExporter(task, getTimezoneId()).toTaskType());

        createRequest.setSavedItemFolderId(new TargetFolderIdType());
        createRequest.getSavedItemFolderId().setItem(toFolderId(objectCollectionUri));

        // Send request
        ExchangeServiceClient client = createRequestContext();
        // One CreateItem call; as with the MapiTask overload, only the first response message
        // decides success.
        CreateItemResponseType createResponse = client.createItem(createRequest);
        if (createResponse.getResponseMessages().getItems().get(0).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(
                    ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{IntegerFormatter.box(createResponse.getResponseMessages().getItems().get(0).getResponseCode()),
                    createResponse.getResponseMessages().getItems().get(0).getMessageText()}));
        }

        // The new item id is stored on the task as its unique URI rather than as an OBJECT_URI
        // property.
        ItemType item = ((ItemInfoResponseMessageType) createResponse.getResponseMessages().getItems().get(0)).getItems().getItems()[0];
        task.setUniqueUri(formatItemId(item.getItemId()));

        // Add attachments
        if (task.getAttachments().size() > 0) {
            // Attachments are uploaded in a single second request once the parent item id is
            // known.
            CreateAttachmentType createAttachmentRequest = new CreateAttachmentType();
            createAttachmentRequest.setParentItemId(item.getItemId());
            createAttachmentRequest.setAttachments(new AttachmentType[task.getAttachments().size()]);

            for (int i = 0; i < task.getAttachments().size(); i++) {
                FileAttachmentType attachmentSpec = new FileAttachmentType();

                // Serialize, rewind and copy each attachment into the request, disposing the
                // stream in finally.
                MemoryStream ems = new MemoryStream();
                try {
                    task.getAttachments().get_Item(i).writeTo(ems);

                    ems.seek(0L, 0);
                    attachmentSpec.setContent(ems.toArray());
                } finally {
                    if (ems != null)
                        ems.dispose();
                }
        
                // ExchangeTask attachments are named by getName().
                attachmentSpec.setName(task.getAttachments().get_Item(i).getName());
                createAttachmentRequest.getAttachments().add(attachmentSpec);
            }

            CreateAttachmentResponseType attachCreationResponse = client.createAttachment(createAttachmentRequest);
            // Any non-success reply aborts with an exception; the task already exists on the
            // server at that point.
            for (ResponseMessageType it : attachCreationResponse.getResponseMessages().getItems())
                if (it.getResponseClass() != ResponseClassType.SUCCESS)
                    throw new ExchangeException(StringHelper.format(
                            "Object was created but created but attachments creation has been failed. Response code: {0}, Message text: {1}", //$NON-NLS-1$
                            new Object[]{IntegerFormatter.box(it.getResponseCode()), it.getMessageText()}));

            // Only the first attachment reply is read, for the root item id and change key left
            // after the upload.
            AttachmentInfoResponseMessageType attachInformationResult = (AttachmentInfoResponseMessageType) attachCreationResponse.getResponseMessages().getItems().get(0);

            ItemIdType loadItem = new ItemIdType();
            loadItem.setId(attachInformationResult.getAttachments().get(0).getAttachmentId().getRootItemId());
            loadItem.setChangeKey(attachInformationResult.getAttachments().get(0).getAttachmentId().getRootItemChangeKey());

            // Overwrites the unique URI so it carries the change key from after the attachment
            // upload.
            task.setUniqueUri(formatItemId(loadItem));
        }

        // Returns whichever URI was stored last: the created item's id, or the one rebuilt after
        // attachments.
        return task.getUniqueUri();
    }

    /**
     * Deletes a task specified by <strong>taskUri</strong>
     * 
     * @param taskUri URI of the task to be deleted.
     * 
     * @deprecated This method is deprecated. Use {@link #deleteItem(String, DeletionOptions)} instead.
     */
    @Deprecated
    public void deleteTask(String taskUri) {
        // Delegates to deleteItem with the move-to-deleted-items option.
        deleteItem(taskUri, DeletionOptions.getMoveToDeletedItems());
    }

    /**
     * Deletes a task specified by <strong>taskUri</strong>
     * 
     * @param taskUri URI of the task to be deleted.
     * @param deletionMode Deletion options.
     * 
     * @deprecated This method is deprecated. Use {@link #deleteItem(String, DeletionOptions)} instead.
     */
    @Deprecated
    public void deleteTask(String taskUri, int deletionMode) {
        // Mode 1 deletes permanently; any other value, including 0 or negative numbers, moves the
        // task to Deleted Items.
        deleteItem(taskUri, deletionMode == 1 ? DeletionOptions.getDeletePermanently() : DeletionOptions.getMoveToDeletedItems());
    }

    /**
     * Fetches information about a task specified by <strong>taskUri</strong>.
     * 
     * @param taskUri URI of the task to fetch.
     * @return MapiTask with fetched information
     * 
     * @deprecated This method is deprecated. Use {@link #fetchTask(String)} instead.
     */
    @Deprecated
    public MapiTask fetchMapiTask(String taskUri) {
        // No custom properties are requested, so only the common and task property sets are
        // loaded.
        return fetchMapiTask(taskUri, null);
    }

    /**
     * Fetches the information about a task specified by <strong>taskUri</strong>, including specified properties.
     * 
     * @param taskUri URI of the MapiTask to load.
     * @param customProperties Custom properties descriptors, which must be fetched.
     * @return MapiTask with fetched information
     * 
     * @deprecated This method is deprecated. Use {@link #fetchTask(String)} instead.
     */
    @Deprecated
    public MapiTask fetchMapiTask(String taskUri, Iterable<PropertyDescriptor> customProperties) {
        // Wraps the single URI in a one-element list and reuses the batch fetch.
        IGenericList<MapiTask> result = fetchMapiTasks(Array.toGenericList(new String[]{taskUri}), customProperties);
        // Returns null when the batch yields nothing, which happens when the server reply for the
        // item was a transient internal error that the batch skips.
        return result.size() > 0 ? result.get_Item(0) : null;
    }

    /**
     * Fetches the information about a set of tasks, specified by their Uri's.
     * 
     * @param taskUris Unique task Uris.
     * @return A list of fetched tasks.
     */
    public IGenericList<MapiTask> fetchMapiTasks(Iterable<String> taskUris) {
        // Null custom properties are replaced by an empty list inside the batch method.
        return fetchMapiTasks(taskUris, null);
    }

    /**
     * Fetches the information about a set of tasks, specified by their Uri's, including specified properties
     * 
     * @param taskUris Unique task Uris.
     * @param customProperties Custom properties descriptors, which must be fetched.
     * @return A list of fetched tasks.
     */
    @SuppressWarnings("unchecked")
    public IGenericList<MapiTask> fetchMapiTasks(Iterable<String> taskUris, Iterable<PropertyDescriptor> customProperties) {
        // A null sequence is rejected, but an empty one is passed on and produces a GetItem
        // request with no ids.
        if (taskUris == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        List<ItemIdType> itemIds = new List<ItemIdType>();
        List<MapiTask> tasks = new List<MapiTask>();
        for (String taskUri : taskUris) {
            // Each URI is parsed into an item id; the order here is the order of the request.
            itemIds.addItem(parseItemId(taskUri));
        }
        // Recurrence, attachments and body are requested explicitly on top of the all-properties
        // base shape.
        BasePathToElementType[] bodyEtc = { toPathToUnindexedField(UnindexedFieldURIType.TASK_RECURRENCE),
                toPathToUnindexedField(UnindexedFieldURIType.ITEM_ATTACHMENTS), toPathToUnindexedField(UnindexedFieldURIType.ITEM_BODY) };

        // Known property descriptors of the common and task property sets are looked up; copies of
        // the set ids are passed to find.
        PropertyDescriptor[] knownProperties = KnownPropertyList.getValues()
                .find(new PropertySetId[]{KnownPropertySets.COMMON.copy(), KnownPropertySets.TASK.copy()});
        // A null custom list becomes empty, so only known properties are merged.
        if (customProperties == null) {
            customProperties = Array.toGenericList(new PropertyDescriptor[0]);
        }
        List<PropertyDescriptor> allProperties = new List<PropertyDescriptor>();
        for (PropertyDescriptor it : customProperties) {
            allProperties.add(it);
        }
        // Custom descriptors come first, then the known ones, so the merged path list starts with
        // the caller's properties.
        allProperties.addRange(Array.toGenericList(knownProperties));
        GetItemType getRequest = new GetItemType();
        getRequest.setItemIds(itemIds.toArray(new BaseItemIdType[0]));
        getRequest.setItemShape(new ItemResponseShapeType());
        getRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        // mergeIntoPathElements combines the extended-property descriptors with the three
        // unindexed field paths into the additional properties of the shape.
        getRequest.getItemShape().setAdditionalProperties(mergeIntoPathElements(allProperties, Array.toGenericList(bodyEtc)));

        GetItemResponseType getResponse = createRequestContext().getItem(getRequest);
        // Response messages are treated as item-info messages; the raw list cast lets the loop use
        // that type directly.
        for (ItemInfoResponseMessageType it : (java.util.List<ItemInfoResponseMessageType>) (java.util.List) getResponse
                .getResponseMessages().getItems()) {
            if (it.getResponseClass() != ResponseClassType.SUCCESS) {
                // A transient internal server error for one item is skipped silently, so the
                // returned list can be shorter than the input; for example three URIs with one
                // transient failure yield two tasks.
                if (it.getResponseCode() == ResponseCodeType.ERROR_INTERNAL_SERVER_TRANSIENT_ERROR) continue;
                // Any other non-success reply aborts the whole batch with the response code and
                // message text.
                throw new ExchangeException(StringHelper.format(
                        "Object(s) retrieving failed. Response code: {0}, Message text: {1}", //$NON-NLS-1$
                        new Object[]{IntegerFormatter.box(it.getResponseCode()),
                        it.getMessageText()}));
            }
            // Only the first item of each reply is read; an item that is not a TaskType makes the
            // fetch fail.
            TaskType loadedMapiTask = IntegerFormatter.tryCast(it.getItems().getItems()[0], TaskType.class);
            if (loadedMapiTask == null)
                throw new ExchangeException("Object(s) retrieving failed."); //$NON-NLS-1$
            // Export
            MapiTask task = new ExchangeTaskExporter(loadedMapiTask, getTimezoneId()).toMapiTask();
            // Set uri
            task.setProperty(KnownPropertyList.OBJECT_URI, formatItemId(loadedMapiTask.getItemId()));

            tasks.addItem(task);
        }

        return tasks;
    }

    /**
     * Fetches information about a task specified by <strong>taskUri</strong>.
     * 
     * @param taskUri URI of the task to fetch.
     * @return ExchangeTask with fetched information.
     */
    public ExchangeTask fetchTask(String taskUri) {
        // Rejects null or empty URIs before any request is built.
        if (StringHelper.isNullOrEmpty(taskUri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Builds the additional properties from the common and task property sets plus recurrence,
        // attachments and body, as the batch fetch does but without custom properties.
        BasePathToElementType[] allProperties = mergeIntoPathElements(
                Array.toGenericList(KnownPropertyList.getValues()
                        .find(new PropertySetId[]{KnownPropertySets.COMMON, KnownPropertySets.TASK})),
                Array.toGenericList(new BasePathToElementType[]{toPathToUnindexedField(UnindexedFieldURIType.TASK_RECURRENCE),
                        toPathToUnindexedField(UnindexedFieldURIType.ITEM_ATTACHMENTS),
                        toPathToUnindexedField(UnindexedFieldURIType.ITEM_BODY)}));

        // Create base of request
        GetItemType getRequest = new GetItemType();
        ItemIdType getItem = new ItemIdType();
        // Only the Id part of the parsed URI is copied; the change key is not sent with the
        // GetItem request.
        getItem.setId(parseItemId(taskUri).getId());

        getRequest.setItemIds(new BaseItemIdType[1]);
        getRequest.getItemIds().add(getItem);
        getRequest.setItemShape(new ItemResponseShapeType());
        getRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        getRequest.getItemShape().setAdditionalProperties(allProperties);

        GetItemResponseType getResponse = createRequestContext().getItem(getRequest);

        // Only the first reply is checked because exactly one id was requested.
        if (getResponse.getResponseMessages().getItems().get(0).getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException(StringHelper.format(
                    ResourceStringDecoder.decode(new byte[]{}),
                    new Object[]{IntegerFormatter.box(getResponse.getResponseMessages().getItems().get(0).getResponseCode()),
                    getResponse.getResponseMessages().getItems().get(0).getMessageText()}));
        }

        ItemType item = ((ItemInfoResponseMessageType) getResponse.getResponseMessages().getItems().get(0)).getItems().getItems()[0];
        // A successful reply without an item is still treated as a failure.
        if (item == null) {
            throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // The item must be a TaskType; any other item kind throws.
        TaskType task = IntegerFormatter.tryCast(item, TaskType.class);
        if (task == null) {
            throw new ExchangeException(StringHelper.concat(new String[]{}));
        }

        // The exporter produces an ExchangeTask whose attachment list is filled in separately
        // below.
        ExchangeTask exchangeTask = new ExchangeTaskExporter(task, getTimezoneId()).toExchangeTask();

        // Attachments are loaded only when the server both reported and specified hasAttachments
        // and actually returned a non-empty attachment list.
        if (item.hasAttachments() && item.hasAttachmentsSpecified()
                && item.getAttachments() != null && item.getAttachments().size() > 0) {
            List<String> itemsToLoad = new List<String>();
            for (AttachmentType it : item.getAttachments().getItemAttachmentOrFileAttachment()) {
                // Null entries in the attachment list are skipped; each remaining attachment
                // contributes its attachment id.
                if (it != null) {
                    itemsToLoad.addItem(it.getAttachmentId().getId());
                }
            }

            // fetchAttachments is called with the collected ids and true, and its result replaces
            // the task's attachments.
            exchangeTask.setAttachments(fetchAttachments(itemsToLoad, true));
        }
        return exchangeTask;
    }

    /**
     * Returns a collection of tasks available in the default tasks folder.
     * 
     * @return A collection of tasks available in the folder.
     */
    public TaskCollection listTasks() {
        // Default tasks folder, maxResults 0, no query and no recursion.
        return listTasks(getMailboxInfo().getTasksUri(), 0, null, false);
    }

    /**
     * Returns a collection of tasks available in the specified folder.
     * 
     * @param objectCollectionUri URI of the tasks folder to load.
     * @return A collection of tasks available in the folder.
     */
    public TaskCollection listTasks(String objectCollectionUri) {
        // Same defaults as the no-argument overload, with the folder supplied by the caller.
        return listTasks(objectCollectionUri, 0, null, false);
    }

    /**
     * Returns a collection of tasks available in the specified folder.
     * 
     * @param objectCollectionUri URI of the tasks folder to load.
     * @param query Query to use for fetching.
     * @return A collection of tasks available in the folder.
     */
    public TaskCollection listTasks(String objectCollectionUri, MailQuery query) {
        // No result limit (0) and no recursion, with the caller's query.
        return listTasks(objectCollectionUri, 0, query, false);
    }

    /**
     * Returns a collection of tasks available in the specified folder.
     * 
     * @param objectCollectionUri URI of the tasks folder to load.
     * @param maxResults Maximum number of tasks to enumerate.
     * @return A collection of tasks available in the folder.
     */
    public TaskCollection listTasks(String objectCollectionUri, int maxResults) {
        // No query and no recursion.
        return listTasks(objectCollectionUri, maxResults, null, false);
    }

    /**
     * Returns a collection of tasks available in the specified folder.
     * 
     * @param objectCollectionUri URI of the tasks folder to load.
     * @param maxResults Maximum number of tasks to enumerate.
     * @param query Query to use for fetching.
     * @return A collection of tasks available in the folder.
     */
    public TaskCollection listTasks(String objectCollectionUri, int maxResults, MailQuery query) {
        // Non-recursive listing of one folder.
        return listTasks(objectCollectionUri, maxResults, query, false);
    }

    /**
     * Returns a collection of tasks available in the specified folder.
     * 
     * @param objectCollectionUri URI of the tasks folder to load.
     * @param maxResults Maximum number of tasks to enumerate.
     * @param query Query to use for fetching.
     * @param recursive Whether subfolders are searched too.
     * @return A collection of tasks available in the folder.
     */
    public TaskCollection listTasks(String objectCollectionUri, int maxResults, MailQuery query,
            boolean recursive) {
        // findItems returns item stubs for one folder; toTaskCollection then loads each one in
        // full through a second GetItem request.
        TaskCollection result = toTaskCollection(Array.toGenericList(findItems(null, objectCollectionUri, maxResults, query)));
        // Recursion walks every subfolder depth-first with the same limit and query.
        if (recursive) {
            for (ExchangeFolderInfo subfolder : listSubFolders(objectCollectionUri)) {
                // maxResults applies per folder, not to the total; with a limit of 10 and two
                // subfolders the result can hold up to 30 tasks.
                result.addRange(listTasks(subfolder.getUri(), maxResults, query, true));
            }
        }
        return result;
    }

    /**
     * Turns found item stubs into full ExchangeTask objects with a single batched GetItem call.
     */
    private TaskCollection toTaskCollection(Iterable<ItemType> list) {
        TaskCollection result = new TaskCollection();

        // A null list yields an empty collection without contacting the server.
        if (list == null)
            return result;

        List<ItemIdType> ids = new List<ItemIdType>();
        for (ItemType it : list) {
            ItemIdType idType = new ItemIdType();
            // Only the Id is copied from each stub, leaving out the change key.
            idType.setId(it.getItemId().getId());
            ids.addItem(idType);
        }

        // An empty folder returns early so no GetItem request with zero ids is sent.
        if (ids.size() == 0)
            return result;

        // Recurrence, attachments and body are requested on top of the all-properties base shape.
        BasePathToElementType[] bodyEtc = { toPathToUnindexedField(UnindexedFieldURIType.TASK_RECURRENCE),
                toPathToUnindexedField(UnindexedFieldURIType.ITEM_ATTACHMENTS),
                toPathToUnindexedField(UnindexedFieldURIType.ITEM_BODY) };

        GetItemType getItemRequest = new GetItemType();
        getItemRequest.setItemIds(ids.toArray(new BaseItemIdType[0]));
        getItemRequest.setItemShape(new ItemResponseShapeType());
        getItemRequest.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        // The shape's current additional properties are turned into paths and merged with the
        // three extra fields; the last argument 1 is passed through to mergePathElements as is.
        getItemRequest.getItemShape().setAdditionalProperties(mergePathElements(getAdditionalPropertyPaths(getItemRequest.getItemShape().getAdditionalProperties()), Array.toGenericList(bodyEtc), 1));

        GetItemResponseType getItemResponse = createRequestContext().getItem(getItemRequest);
        // Unlike fetchMapiTasks, any failed reply here, transient or not, aborts the listing.
        for (ResponseMessageType it : getItemResponse.getResponseMessages().getItems()) {
            if (it.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(
                        ResourceStringDecoder.decode(new byte[]{}),
                        new Object[]{IntegerFormatter.box(it.getResponseCode()), it.getMessageText()}));
            }

            // Each reply holds one item; a missing item throws.
            ItemType item = ((ItemInfoResponseMessageType) it).getItems().getItems()[0];
            if (item == null) {
                throw new ExchangeException(ResourceStringDecoder.decode(new byte[]{}));
            }

            // Every listed item must be a task; other kinds make the whole listing fail.
            TaskType appointment = IntegerFormatter.tryCast(item, TaskType.class);
            if (appointment == null) {
                throw new ExchangeException(StringHelper.concat(new String[]{}));
            }

            // Converted with the client's time-zone id and appended in reply order.
            result.addItem(new ExchangeTaskExporter(appointment, getTimezoneId()).toExchangeTask());
        }

        return result;
    }

    /**
     * Updates object on Exchange server.
     * 
     * @param task Task with changed properties tag to send.
     * @return URI of created object.
     */
    public String updateTask(MapiTask task) {
        // Identify the task
        MapiProperty objectUri = task.getProperties()
                .get_Item(KnownPropertyList.OBJECT_URI.getTag());

        // The URI is read from the OBJECT_URI property that createTask, fetchMapiTasks and
        // updateTask store on the task.
        String objUri = objectUri != null ? objectUri.getString() : null;
        // A task that was never created or fetched has no such property and is rejected before any
        // request is sent.
        if (objUri == null) {
            throw new AsposeArgumentException("Identifier is not defined"); //$NON-NLS-1$
        }

        // Passes no additional properties, so the server copy used for diffing holds only known
        // properties.
        return updateTask(objUri, task, null);
    }

    /**
     * Updates object on Exchange server.
     * 
     * @param objectUri URI of the object to update.
     * @param task Task with changed properties tag to send.
     * @return URI of created object.
     */
    public String updateTask(String objectUri, MapiTask task) {
        // Uses the caller's URI instead of the one stored on the task.
        return updateTask(objectUri, task, null);
    }

    /**
     * Updates a task on Exchange server.
     * 
     * @param objectUri URI of the task to update.
     * @param task Task with changed properties tag to send.
     * @param additionalProperties Additional properties descriptors.
     * @return URI of created object.
     */
    public String updateTask(String objectUri, MapiTask task, Iterable<PropertyDescriptor> additionalProperties) {
        // Checks run task first, then URI, so a null task is reported even when the URI is also
        // missing.
        if (task == null) {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", //$NON-NLS-1$
                    ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(objectUri)) {
            throw new AsposeArgumentException("Parameter '{0}' is not specified", //$NON-NLS-1$
                    ResourceStringDecoder.decode(new byte[]{}));
        }

        // The current server copy is fetched first because the diff needs to know which fields
        // exist there; without it no delete changes could be produced.
        MapiTask oldTask = fetchMapiTask(objectUri, additionalProperties);
        // Prepare objects
        TaskType taskToSave = new ExchangeTaskExporter(task).toTaskType();
        TaskType taskToLoad = new ExchangeTaskExporter(oldTask).toTaskType();
        // create update command and ItemChange data fields
        ItemChangeType itemChange = new ItemChangeType();
        // The parsed URI identifies the item being updated.
        itemChange.setItem(parseItemId(objectUri));
        // buildItemChanges turns the difference between the new and the loaded task into set and
        // delete field changes.
        itemChange.setUpdates(buildItemChanges(taskToSave, taskToLoad));

        UpdateItemType update = new UpdateItemType();
        // Auto-resolve lets the server apply the changes even if the item changed since the stored
        // change key.
        update.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);
        update.setItemChanges(new ItemChangeType[] { itemChange });

        UpdateItemResponseType updateResult = createRequestContext().updateItem(update);
        // A missing or empty list of response messages leaves firstResponse null, which is
        // reported as a plain update failure.
        UpdateItemResponseMessageType firstResponse = updateResult.getResponseMessages().getItems() != null && updateResult.getResponseMessages().getItems().size() > 0 ? (UpdateItemResponseMessageType) updateResult.getResponseMessages().getItems().get(0) : null;
        if (firstResponse == null) {
            throw new ExchangeException("Updating failed."); //$NON-NLS-1$
        }
        if (firstResponse.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException("Updating failed. Response code: {0}, Message text: {1}", //$NON-NLS-1$
                    IntegerFormatter.box(firstResponse.getResponseCode()),
                    firstResponse.getMessageText());
        }
        // The updated item's id, with its new change key, becomes the returned URI and is stored
        // back on the task for the next update.
        String resultUri = formatItemId(firstResponse.getItems().getItems()[0].getItemId());
        task.setProperty(KnownPropertyList.OBJECT_URI, resultUri);
        return resultUri;
    }

    @SuppressWarnings("unchecked")
    protected ItemChangeDescriptionType[] buildItemChanges(TaskType taskToSave, TaskType taskToLoad) {
        List<ItemChangeDescriptionType> changes = new List<ItemChangeDescriptionType>();

        // Reference-typed fields count as specified when non-null; for example a subject present
        // on the server but null in the new task produces a delete.
        addFieldChange(changes, UnindexedFieldURIType.ITEM_SUBJECT, taskToSave.getSubject(),
                taskToSave.getSubject() != null, taskToLoad.getSubject() != null);

        addFieldChange(changes, UnindexedFieldURIType.TASK_BILLING_INFORMATION, taskToSave.getBillingInformation(),
                taskToSave.getBillingInformation() != null, taskToLoad.getBillingInformation() != null);

        addFieldChange(changes, UnindexedFieldURIType.ITEM_BODY, taskToSave.getBody(),
                taskToSave.getBody() != null, taskToLoad.getBody() != null);

        addFieldChange(changes, UnindexedFieldURIType.TASK_RECURRENCE, taskToSave.getRecurrence(),
                taskToSave.getRecurrence() != null, taskToLoad.getRecurrence() != null);

        addFieldChange(changes, UnindexedFieldURIType.TASK_MILEAGE, taskToSave.getMileage(),
                taskToSave.getMileage() != null, taskToLoad.getMileage() != null);

        // Value-typed fields use the TaskType specified flags instead of a null check, since their
        // unset value cannot be told apart from a real value.
        addFieldChange(changes, UnindexedFieldURIType.TASK_COMPANIES, taskToSave.getCompaniesArray(),
                taskToSave.getCompaniesSpecified(), taskToLoad.getCompaniesSpecified());

        // Dates and other value types are boxed so buildTaskField can receive them as Object.
        addFieldChange(changes, UnindexedFieldURIType.TASK_DUE_DATE, IntegerFormatter.box(taskToSave.getDueDate()),
                taskToSave.getDueDateSpecified(), taskToLoad.getDueDateSpecified());

        addFieldChange(changes, UnindexedFieldURIType.TASK_START_DATE, IntegerFormatter.box(taskToSave.getStartDate()),
                taskToSave.getStartDateSpecified(), taskToLoad.getStartDateSpecified());

        addFieldChange(changes, UnindexedFieldURIType.TASK_PERCENT_COMPLETE, IntegerFormatter.box(taskToSave.getPercentComplete()),
                taskToSave.getPercentCompleteSpecified(), taskToLoad.getPercentCompleteSpecified());

        addFieldChange(changes, UnindexedFieldURIType.ITEM_IMPORTANCE, IntegerFormatter.box(taskToSave.getImportance()),
                taskToSave.getImportanceSpecified(), taskToLoad.getImportanceSpecified());

        addFieldChange(changes, UnindexedFieldURIType.TASK_ACTUAL_WORK, IntegerFormatter.box(taskToSave.getActualWork()),
                taskToSave.getActualWorkSpecified(), taskToLoad.getActualWorkSpecified());

        addFieldChange(changes, UnindexedFieldURIType.TASK_TOTAL_WORK, IntegerFormatter.box(taskToSave.getTotalWork()),
                taskToSave.getTotalWorkSpecified(), taskToLoad.getTotalWorkSpecified());

        addFieldChange(changes, UnindexedFieldURIType.ITEM_REMINDER_DUE_BY, IntegerFormatter.box(taskToSave.getReminderDueBy()),
                taskToSave.getReminderDueBySpecified(), taskToLoad.getReminderDueBySpecified());

        addFieldChange(changes, UnindexedFieldURIType.ITEM_REMINDER_IS_SET, IntegerFormatter.box(taskToSave.isReminderIsSet()),
                taskToSave.getReminderIsSetSpecified(), taskToLoad.getReminderIsSetSpecified());

        addFieldChange(changes, UnindexedFieldURIType.TASK_STATUS, IntegerFormatter.box(taskToSave.getStatus()),
                taskToSave.getStatusSpecified(), taskToLoad.getStatusSpecified());

        addFieldChange(changes, UnindexedFieldURIType.TASK_COMPLETE_DATE, IntegerFormatter.box(taskToSave.getCompleteDate()),
                taskToSave.getCompleteDateSpecified(), taskToLoad.getCompleteDateSpecified());

        // Extended properties are diffed after the typed fields, so their changes come last in the
        // array.
        addExtendedPropertyChanges(changes, taskToSave, taskToLoad);

        return changes.toArray(new ItemChangeDescriptionType[0]);
    }

    @SuppressWarnings("unchecked")
    void addFieldChange(List<ItemChangeDescriptionType> changes, UnindexedFieldURIType fieldType, Object data, boolean saveSpecified, boolean loadSpecified) {
        PathToUnindexedFieldType field = new PathToUnindexedFieldType();
        field.setFieldURI(fieldType);
        // The single-field TaskType is built even when the change turns out to be a delete, so
        // buildTaskField runs for every field and can throw for an unsupported field type.
        TaskType conversionBag = buildTaskField(fieldType, data);
        // Example: new task without a due date, server copy with one, so saveSpecified is false
        // and loadSpecified true, giving a DeleteItemField for the due date.
        if (!saveSpecified && loadSpecified) {
            DeleteItemFieldType delEx = new DeleteItemFieldType();
            delEx.setItem(field);
            changes.addItem(delEx);
        } else if (saveSpecified) {
            SetItemFieldType setEx = new SetItemFieldType();
            setEx.setItem(field);
            setEx.setItem1(conversionBag);
            changes.addItem(setEx);
        }
    }

    /**
     * Wraps one field value in an otherwise empty TaskType, which a SetItemField needs as the
     * carrier of the new value.
     */
    protected TaskType buildTaskField(UnindexedFieldURIType fieldName, Object data) {
        TaskType conversionBag = new TaskType();

        switch (fieldName) {
            case ITEM_BODY:
                conversionBag.setBody((BodyType) data);
                break;
            case ITEM_SUBJECT:
                String strData = ((String) data);
                // A null subject becomes an empty string, so the field is sent as blank text
                // rather than left out.
                if (strData == null)
                    strData = ""; //$NON-NLS-1$
                conversionBag.setSubject(strData);
                break;
            case TASK_COMPANIES:
                // TaskType.Companies array
                String[] companies = IntegerFormatter.cast(data, String[].class);
                if (companies == null)
                    companies = new String[0];

                conversionBag.setCompanies(companies);

                break;
            case TASK_COMPLETE_DATE:
                // Dates are converted to a date-time, moved into the inherited timeZone field's
                // zone, and converted back to an XML calendar; a null date leaves the field unset
                // on the carrier.
                if (data != null) {
                    conversionBag
                            .setCompleteDate(DateConverter2.toXmlCalendar(
                                    TimeZoneConverter.convert(
                                            DateConverter2.toDateTime(((XMLGregorianCalendar) data)), timeZone)));
                }
                break;
            case TASK_RECURRENCE:
                // TaskType.Recurrence object
                conversionBag.setRecurrence((TaskRecurrenceType) data);
                break;
            case TASK_BILLING_INFORMATION:
                String billingInf = (String) data;
                // Null billing information is sent as an empty string.
                if (billingInf == null)
                    billingInf = ""; //$NON-NLS-1$

                conversionBag.setBillingInformation(billingInf);
                break;
            case TASK_MILEAGE:
                String mileage = (String) data;
                // Null mileage is sent as an empty string.
                if (mileage == null)
                    mileage = ""; //$NON-NLS-1$

                conversionBag.setMileage(mileage);
                break;
            case TASK_DUE_DATE:
                // Same time-zone conversion as the completion date; null leaves the due date
                // unset.
                if (data != null) {
                    conversionBag
                            .setDueDate(DateConverter2.toXmlCalendar(
                                    TimeZoneConverter.convert(
                                            DateConverter2.toDateTime(((XMLGregorianCalendar) data)), timeZone)));
                }
                break;
            case TASK_START_DATE:
                // Same conversion for the start date.
                if (data != null) {
                    conversionBag
                            .setStartDate(DateConverter2.toXmlCalendar(
                                    TimeZoneConverter.convert(
                                            DateConverter2.toDateTime(((XMLGregorianCalendar) data)), timeZone)));
                }
                break;
            case TASK_STATUS:
                // TaskType.Status enum
                conversionBag.setStatus((TaskStatusType) data);
                break;
            case TASK_PERCENT_COMPLETE:
                // TaskType.PercentComplete double
                double percentComplete = IntegerFormatter.unbox(data, double.class);
                conversionBag.setPercentComplete(percentComplete);
                break;
            case ITEM_IMPORTANCE:
                // TaskType.Importance enum
                conversionBag.setImportance((ImportanceChoicesType) data);
                break;
            case TASK_ACTUAL_WORK:
                // TaskType.ActualWork integer
                int actualWork = IntegerFormatter.unbox(data, int.class);
                conversionBag.setActualWork(actualWork);
                break;
            case TASK_TOTAL_WORK:
                // TaskType.TotalWork integer
                int totalWork = IntegerFormatter.unbox(data, int.class);
                conversionBag.setTotalWork(totalWork);
                break;
            case ITEM_REMINDER_DUE_BY:
                // TaskType.ReminderDueBy
                if (data != null) {
                    conversionBag
                            .setReminderDueBy(DateConverter2.toXmlCalendar(
                                    TimeZoneConverter.convert(
                                            DateConverter2.toDateTime(((XMLGregorianCalendar) data)), timeZone)));
                }
                break;
            case ITEM_REMINDER_IS_SET:
                // TaskType.ReminderIsSet
                conversionBag.setReminderIsSet((Boolean) data);
                break;
            default:
                // Any field URI not listed above is rejected with an out-of-range exception naming
                // the value.
                throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", IntegerFormatter.box(fieldName)); //$NON-NLS-1$
        }
        return conversionBag;
    }

    @SuppressWarnings("unchecked")
    protected void addExtendedPropertyChanges(List<ItemChangeDescriptionType> propertyChanges, TaskType taskToSave, TaskType taskToLoad) {
        // realProperties holds the server copy's extended properties and tempProperties holds the
        // new task's, both keyed by descriptor.
        Dictionary<PropertyDescriptor, ExtendedPropertyType> realProperties = new Dictionary<PropertyDescriptor, ExtendedPropertyType>();
        Dictionary<PropertyDescriptor, ExtendedPropertyType> tempProperties = new Dictionary<PropertyDescriptor, ExtendedPropertyType>();

        if (taskToLoad.getExtendedProperty() != null) {
            for (ExtendedPropertyType it : taskToLoad.getExtendedProperty()) {
                PropertyDescriptor currentDescriptor = toPropertyDescriptor(it.getExtendedFieldURI());
                PidTagPropertyDescriptor pidTag = IntegerFormatter.tryCast(currentDescriptor, PidTagPropertyDescriptor.class);
                // Reserved PidTag descriptors are dropped here, and only the first occurrence of a
                // repeated descriptor is kept.
                if ((pidTag == null || !isReservedProperty(pidTag)) && !realProperties.containsKey(currentDescriptor)) {
                    realProperties.addItem(currentDescriptor, it);
                }
            }
        }

        if (taskToSave.getExtendedProperty() != null) {
            for (ExtendedPropertyType it : taskToSave.getExtendedProperty()) {
                PropertyDescriptor currentDescriptor = toPropertyDescriptor(it.getExtendedFieldURI());
                PidTagPropertyDescriptor pidTag = IntegerFormatter.tryCast(currentDescriptor, PidTagPropertyDescriptor.class);
                // Same filter for the new task's extended properties.
                if ((pidTag == null || !isReservedProperty(pidTag)) && !tempProperties.containsKey(currentDescriptor)) {
                    tempProperties.addItem(currentDescriptor, it);
                }
            }
        }

        // Every remaining new-side property is sent as a SetItemField, even when its value equals
        // the server's.
        for (KeyValuePair<PropertyDescriptor, ExtendedPropertyType> it : tempProperties) {
            PropertyDescriptor currentDescriptor = it.getKey();
            ExtendedPropertyType currentProperty = it.getValue();

            // Descriptors of any kind that are reserved are skipped here, covering non-PidTag
            // descriptors the first filter let through.
            if (isReservedProperty(currentDescriptor)) continue;

            TaskType extProps = new TaskType();
            // The carrier TaskType holds just this one extended property, and the change path is
            // the property's own extended field URI.
            extProps.setExtendedProperty(new ExtendedPropertyType[] { currentProperty });
            SetItemFieldType setEx = new SetItemFieldType();
            setEx.setItem(currentProperty.getExtendedFieldURI());
            setEx.setItem1(extProps);
            propertyChanges.addItem(setEx);
        }

        // Server-side properties are then checked for deletion.
        for (KeyValuePair<PropertyDescriptor, ExtendedPropertyType> it : realProperties) {
            PropertyDescriptor currentDescriptor = it.getKey();

            if (isReservedProperty(currentDescriptor)) continue;

            ExtendedPropertyType currentProperty = it.getValue();
            // Example: server has A and B, new task has B and C, so the changes are set B, set C
            // and delete A.
            if (!tempProperties.containsKey(currentDescriptor)) {
                DeleteItemFieldType delEx = new DeleteItemFieldType();
                delEx.setItem(currentProperty.getExtendedFieldURI());
                propertyChanges.addItem(delEx);
            }
        }
    }

    /**
     * Returns true for any of sixteen known descriptors compared with op_Equality;
     * addExtendedPropertyChanges never sets or deletes these through extended field URIs.
     */
    protected boolean isReservedProperty(PropertyDescriptor descriptor) {
        return PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.MESSAGE_CLASS) 
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TAG_SUBJECT)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.RECURRENCE_PATTERN)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BODY)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.BILLING)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.COMPANIES)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.MILEAGE)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_DUE_DATE)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_START_DATE)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.PERCENT_COMPLETE)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.IMPORTANCE)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_ACTUAL_EFFORT)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_ESTIMATED_EFFORT)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.REMINDER_SET)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_STATUS)
                || PropertyDescriptor.op_Equality(descriptor, KnownPropertyList.TASK_DATE_COMPLETED);
    }

    /**
     * Updates task on Exchange server.
     * 
     * @param task Task to update.
     */
    public void updateTask(ExchangeTask task) {
        // Passes 0 as the options value.
        updateTask(task, 0);
    }

    /**
     * Updates a task on Exchange server.
     * 
     * @param task Task to update.
     * @param options Update options.
     */
    public void updateTask(ExchangeTask task, int options) {
        // Checks task first, then its unique URI, which createTask, fetchTask and listTasks fill
        // in.
        if (task == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(task.getUniqueUri())) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        // The server copy is loaded as a MapiTask with only known properties so it can be exported
        // and diffed the same way as the MapiTask update.
        MapiTask oldTask = fetchMapiTask(task.getUniqueUri());
        // Prepare objects
        TaskType taskToSave = new ExchangeTaskExporter(task).toTaskType();
        TaskType taskToLoad = new ExchangeTaskExporter(oldTask).toTaskType();
        // create update command and ItemChange data fields
        ItemChangeType itemChange = new ItemChangeType();
        // The unique URI identifies the item to change.
        itemChange.setItem(parseItemId(task.getUniqueUri()));
        itemChange.setUpdates(buildItemChanges(taskToSave, taskToLoad));

        UpdateItemType update = new UpdateItemType();
        // Auto-resolve lets the update apply over a newer change key on the server.
        update.setConflictResolution(ConflictResolutionType.AUTO_RESOLVE);
        update.setItemChanges(new ItemChangeType[] { itemChange });

        UpdateItemResponseType updateResult = createRequestContext().updateItem(update);
        // An absent or empty reply list gives a null firstResponse and a plain update failure.
        UpdateItemResponseMessageType firstResponse = updateResult.getResponseMessages().getItems() != null && updateResult.getResponseMessages().getItems().size() > 0 ? (UpdateItemResponseMessageType) updateResult.getResponseMessages().getItems().get(0) : null;
        if (firstResponse == null) {
            throw new ExchangeException("Updating failed."); //$NON-NLS-1$
        }
        if (firstResponse.getResponseClass() != ResponseClassType.SUCCESS) {
            throw new ExchangeException("Updating failed. Response code: {0}, Message text: {1}", //$NON-NLS-1$
                    IntegerFormatter.box(firstResponse.getResponseCode()),
                    firstResponse.getMessageText());
        }
        // The returned item id, carrying the new change key, replaces the task's unique URI so a
        // later update targets the current version.
        task.setUniqueUri(formatItemId(firstResponse.getItems().getItems()[0].getItemId()));
    }
}
