package com.aspose.email;

import com.aspose.email.internal.core.NumberExtensions;
import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.crypto.Base64Transform;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.io.PathHelper;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.AttachmentInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.AttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExtendedPropertyType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FileAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.InternetHeaderType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemAttachmentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MimeContentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.RequestAttachmentIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.TaskType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import java.util.Iterator;
import java.util.List;

/**
 * Represents the base class for all Web Service Client implementations.
 */
abstract class ExchangeClientBase3 extends EWSClient {
    /**
     * MAPI data type resolvers for Exchange Web Services property types
     */
    final static Dictionary<PropertyDescriptor, PropertyIdResolver> _resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();
    abstract static class PropertyIdResolver
    {
        abstract int resolve(String value);
    }
    /**
     * Exchange impersonation information
     */
    private ExchangeImpersonationType _impersonation;

    /**
     * Encoding.
     */
    String encoding;

    /**
     * Fetches MAPI messages.
     * 
     * @param uris The identifiers of messages within MAPI store.
     * @param extendedProperties The list of messages MAPI properties to load.
     * @return Returns the array of the loaded messages.
     */
    @SuppressWarnings("unchecked")
    public MapiMessage[] fetchMapiMessages(Iterable<String> uris, Iterable<PropertyDescriptor> extendedProperties){
        if (uris == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        com.aspose.email.system.collections.generic.List<ItemIdType> ids = new com.aspose.email.system.collections.generic.List<ItemIdType>();
        for (String messageId : uris) {
            ItemIdType id = new ItemIdType();
            id.setId(messageId);
            ids.addItem(id);
        }

        if (ids.size() == 0) {
            return new MapiMessage[]{};
        }

        BasePathToElementType[] additionalProps =  new BasePathToElementType[] {
            toPathToUnindexedField(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS),
            toPathToUnindexedField(UnindexedFieldURIType.ITEM_IS_DRAFT)
            };

        PropertyDescriptor[] commonProps_PropDesk = KnownPropertyList.getValues().find(
            new PropertySetId[] { KnownPropertySets.COMMON.getPropertySetId() });
        com.aspose.email.system.collections.generic.List<PropertyDescriptor> userProps = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
        if (extendedProperties != null) {
            for (PropertyDescriptor prop : extendedProperties){
                userProps.add(prop);
            }
        }

        userProps.addRange(Array.toGenericList(commonProps_PropDesk));
        userProps.addRange(Array.toGenericList(new PropertyDescriptor[] {KnownPropertyList.ORIGINAL_DISPLAY_TO, 
                                                KnownPropertyList.VERB_STREAM, 
                                                KnownPropertyList.TRANSPORT_MESSAGE_HEADERS}));

        GetItemType request= new GetItemType();
        request.setItemIds(ids.toArray(new BaseItemIdType[0]));
        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(DefaultShapeNamesType.ALL_PROPERTIES);
        request.getItemShape().setIncludeMimeContent(true);
        request.getItemShape().setAdditionalProperties(mergePaths(userProps, getPathElements(request.getItemShape().getAdditionalProperties()), Array.toGenericList(additionalProps)));

        GetItemResponseType response = createRequestContext().getItem(request);

        com.aspose.email.system.collections.generic.List<MapiMessage> itemsCollection = new com.aspose.email.system.collections.generic.List<MapiMessage>();
        for (ItemInfoResponseMessageType respMsg : (List<ItemInfoResponseMessageType>) (List) response.getResponseMessages().getItems()) {
            if (respMsg.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {IntegerFormatter.enumToString(respMsg.getResponseCode()), respMsg.getMessageText()}));
            }

            if (respMsg.getItems().getItems() != null) {
                for (ItemType item : respMsg.getItems().getItems()){
                    MessageType tempVar = null;
                    if (IntegerFormatter.isType(item, MessageType.class))
                        tempVar = (MessageType) item;
                    MessageType message =  tempVar;
                    PostItemType tempVar2 = null;
                    if (IntegerFormatter.isType(item, PostItemType.class))
                        tempVar2 = (PostItemType) item;
                    PostItemType post = tempVar2;

                    MailAddressCollection originalRecipients = new MailAddressCollection();
                    originalRecipients.setEncoding(CodePage.getBANNER()); 
                    String originalTo = null;
                    String votingButtons = null;

                    com.aspose.email.system.collections.generic.List<PropertyDescriptor> propDesists = new com.aspose.email.system.collections.generic.List<PropertyDescriptor>();
                    if (extendedProperties != null) {
                        for (PropertyDescriptor desc : extendedProperties){
                            propDesists.add(desc);
                        }
                    }

                    Dictionary<PropertyDescriptor, Object> internEmailPropDescripts = new Dictionary<PropertyDescriptor, Object>();
                    if (item.getExtendedProperty() != null) {
                        for (ExtendedPropertyType extProp : item.getExtendedProperty()){
                            PropertyDescriptor desc = toPropertyDescriptor(extProp.getExtendedFieldURI());
                            Object value = convertPropertyValue(desc, extProp.getItem(), this.encoding);
                            if (propDesists.indexOf(desc) != -1) {
                                internEmailPropDescripts.addItem(desc, value);
                            }
                            if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.TRANSPORT_MESSAGE_HEADERS)) {
                                byte[] data = CodePage.getBANNER().getBytes(value.toString());
                                MemoryStream stream = new MemoryStream(data);

                                MimeEntityParser parser = new MimeEntityParser(stream);
                                MimeStreamPart entity = parser.parseDocument();

                                HeaderAddressReader reader = new HeaderAddressReader(entity != null ? entity.getHeaders() : new HeaderCollection());
                                if (reader.getAddresses() != null) {
                                    Iterator iterator = reader.getAddresses().iterator();
                                    while (iterator.hasNext()) {
                                        originalRecipients.addMailAddress((MailAddress) iterator.next());
                                    }
                                }
                            }
                            else if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.ORIGINAL_DISPLAY_TO)) {
                                originalTo = StringHelper.trimExtraSpaces(extProp.getItem().toString());
                            }
                            else if (PropertyDescriptor.op_Equality(desc, KnownPropertyList.VERB_STREAM)) {
                                byte[] verbStream = (byte[]) value;
                                FollowUpOptions options = new FollowUpOptions();
                                options.parseVerbStream(verbStream);
                                votingButtons = options.getVotingButtons();
                            }
                        }
                    }

                    MimeContentType mime = null;
                    if (message != null) {
                        mime = message.getMimeContent();
                    }
                    else if (post != null) {
                        mime = post.getMimeContent();
                    }

                    if (mime != null) {
                        MailMessage eMailMessage = null;
                        try{
                            byte[] mimeContent = NumberExtensions.fromBase64String(mime.getValue());
                            eMailMessage = MailMessage.parseStream(new MemoryStream(mimeContent));
                        }
                        catch (OutOfMemoryError e){
                            // Decode the content through a temporary file when it does not fit into memory
                            String tempFileName = PathHelper.getTempFileName();
                            try {
                                FileStream fs = FileHelper.create(tempFileName);

                                try {
                                    // Creating the streaming converter and define conversion arrays
                                    Base64Transform conv = new Base64Transform(0);
                                    byte[] inpBuffer = new byte[256];
                                    byte[] outBuffer = new byte[256];

                                    int read = 0;
                                    int inOff = 0;
                                    while (inOff + outBuffer.length < mime.getValue().length()) {
                                        // Filling out array
                                        read = 0;
                                        while (read < outBuffer.length)
                                        {
                                            outBuffer[read] = NumberExtensions.toByte(mime.getValue().charAt(inOff)); read++; inOff++;
                                        }

                                        // Data transformation
                                        read = conv.transformBlock(outBuffer, 0, read, inpBuffer, 0);

                                        // Writing to the stream
                                        fs.write(inpBuffer, 0, read);
                                    }

                                    // Converting remaining chars to byte array
                                    read = 0;
                                    while (inOff < mime.getValue().length() && read < outBuffer.length){
                                        outBuffer[read] = NumberExtensions.toByte(mime.getValue().charAt(inOff)); read++; inOff++;
                                    }

                                    byte[] puffer = conv.transformFinalBlock(outBuffer, 0, read);
                                    fs.write(puffer, 0, puffer.length);

                                    conv.clear();
                                }
                                finally {
                                    if (fs != null) {
                                        fs.dispose();
                                    }
                                }

                                fs = FileHelper.openRead(tempFileName);

                                try {
                                    eMailMessage = MailMessage.parseStream(fs);
                                    eMailMessage.setTextEncoding(CodePage.getBANNER());
                                }
                                finally {
                                    if (fs != null) {
                                        fs.dispose();
                                    }
                                }
                            }
                            finally {
                                FileHelper.delete(tempFileName);
                            }
                        }

                        if (eMailMessage != null) {
                            for (PropertyDescriptor key : internEmailPropDescripts.getKeys()){
                                Object value = internEmailPropDescripts.get_Item(key);
                                eMailMessage.getPropertyValues().addItem(key, value);
                            }

                            if (originalRecipients != null && (eMailMessage.getTo() == null || eMailMessage.getTo().size() <= originalRecipients.size())) {
                                eMailMessage.setTo(originalRecipients);
                            }

                            if (votingButtons != null) {
                                eMailMessage.getHeaders().add(ResourceStringDecoder.decode(new byte[]{}), votingButtons);
                            }

                            if (item.getInternetMessageHeaders() != null && item.getInternetMessageHeaders().size() > 0) {
                                for (InternetHeaderType h : item.getInternetMessageHeaders().getInternetMessageHeader()){
                                    if (h != null && !(StringHelper.isNullOrEmpty(h.getHeaderName())) && !eMailMessage.getHeaders().contains(h.getHeaderName())) {
                                        eMailMessage.getHeaders().set_Item(h.getHeaderName(), h.getValue());
                                    }
                                }
                            }

                            if (!StringHelper.isNullOrEmpty(item.getItemClass())) {
                                eMailMessage.getHeaders().add(ResponseCodeTable.nameOf(39), item.getItemClass());
                            }
                            if (!StringHelper.isNullOrEmpty(originalTo)) {
                                eMailMessage.getHeaders().add(ResponseCodeTable.nameOf(40), originalTo);
                            }

                            if (message != null) {
                                eMailMessage.isDraft(message.isDraftSpecified() && message.isDraft());
                                eMailMessage.setHeaderNames(message.getCategoriesArray());
                            }

                            MapiMessage mapiMessage = MapiMessage.fromMailMessage(eMailMessage);
                            MapiItemConverter.copyMessageProperties(message, mapiMessage);
                            itemsCollection.addItem(mapiMessage);
                        }
                    }
                }
            }
        }

        return itemsCollection.toArray(new MapiMessage[0]);
    }

    /**
     * Fetches the item message by unique identifier.
     * 
     * @param uri The message unique identifier.
     * @return The fetched message object.
     */
    public MapiMessage fetchItem(String uri){
        if (StringHelper.isNullOrEmpty(uri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        return convertItem(fetchItemsFromRequest(createItemRequest(uri, DefaultShapeNamesType.ID_ONLY, null)).get(0), (Iterable<PropertyDescriptor>)null);
    }

    /**
     * Fetches the item message by unique identifier and extra properties.
     * 
     * @param uri The message unique identifier.
     * @param extendedProperties Extra properties to fetch.
     * @return The fetched message object.
     */
    public MapiMessage fetchItem(String uri, Iterable<PropertyDescriptor> extendedProperties){
        if (StringHelper.isNullOrEmpty(uri)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
        }

        return convertItem(fetchItemsFromRequest(createItemRequest(uri, DefaultShapeNamesType.ID_ONLY, null)).get(0), extendedProperties);
    }

    private GetItemType createItemRequest(String uniqueId, DefaultShapeNamesType shape, BasePathToElementType[] properties)
    {
        GetItemType request = new GetItemType();
        request.setItemShape(new ItemResponseShapeType());
        request.getItemShape().setBaseShape(shape);
        request.getItemShape().setAdditionalProperties(properties);

        ItemIdType id = parseItemId(uniqueId);
        id.setChangeKey(null);
        request.setItemIds(new BaseItemIdType[] { id });
        return request;
    }

    @SuppressWarnings("unchecked")
    private com.aspose.email.system.collections.generic.List<ItemType> fetchItemsFromRequest(GetItemType request)
    {
        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        GetItemResponseType resp = createRequestContext().getItem(request);
        List messageList = resp.getResponseMessages().getItems();
        if (messageList == null || messageList.size() == 0) {
            throw new ExchangeException("Object(s) retrieving failed.");
        }
        for (ResponseMessageType respMsg : (List<ResponseMessageType>) messageList){
            if (respMsg.getResponseClass() != ResponseClassType.SUCCESS) {
                throw new ExchangeException("Object(s) retrieving failed. Response code: {0}, Message text: {1}",
                        respMsg.getResponseCode() != null ? respMsg.getResponseCode().toString() : "-",
                        respMsg.getMessageText());
            }
            ItemInfoResponseMessageType messageType = null;
            if (IntegerFormatter.isType(respMsg, ItemInfoResponseMessageType.class))
                messageType = (ItemInfoResponseMessageType) respMsg;
            ItemInfoResponseMessageType response = messageType;
            if (response != null)
            {
                items.addRange(response.getItems().getItems());
            }
        }
        return items;
    }

    private MapiMessage convertItem(ItemType item, Iterable<PropertyDescriptor> extendedProperties) {
        String uniqueId = item.getItemId().getId();

        ItemShapeBuilder shapeBuilder = new ItemShapeBuilder(item, extendedProperties);

        com.aspose.email.system.collections.generic.List<ItemType> items = fetchItemsFromRequest(createItemRequest(uniqueId, DefaultShapeNamesType.ALL_PROPERTIES, shapeBuilder.getAdditionalProperties()));

        fetchAttachments(items.get(0));

        return MapiItemConverter.toMapiMessage(items.get(0), this);
    }

    private void fetchAttachments(ItemType item)
    {
        if (item.getAttachments() != null && item.getAttachments().size() > 0)
        {
            RequestAttachmentIdType[] attachmentIds = new RequestAttachmentIdType[item.getAttachments().size()];
            for (int i = 0; i < item.getAttachments().size(); i++)
            {
                AttachmentType attachmentType = (AttachmentType) item.getAttachmentsEx().get(i);
                RequestAttachmentIdType requestData = new RequestAttachmentIdType();
                requestData.setId(attachmentType.getAttachmentId().getId());
                attachmentIds[i] = requestData;
            }

            GetAttachmentType getAttachmentEntity = new GetAttachmentType();
            getAttachmentEntity.setAttachmentIds(attachmentIds);
            getAttachmentEntity.setAttachmentShape(new AttachmentResponseShapeType());

            List messages = createRequestContext().getAttachment(getAttachmentEntity).getResponseMessages().getItems();

            for (int i = 0; i < messages.size(); i++)
            {
                AttachmentInfoResponseMessageType tempVar = null;
                if (IntegerFormatter.isType(messages.get(i), AttachmentInfoResponseMessageType.class))
                    tempVar = (AttachmentInfoResponseMessageType) messages.get(i);
                AttachmentInfoResponseMessageType messageInfo = tempVar;

                if (messageInfo != null && messageInfo.getAttachments().getItemAttachmentOrFileAttachment().size() > 0)
                {
                    FileAttachmentType fileAttachment = null;
                    if (IntegerFormatter.isType(messageInfo.getAttachments().get(0), FileAttachmentType.class))
                        fileAttachment = (FileAttachmentType) messageInfo.getAttachments().get(0);
                    if (fileAttachment != null)
                    {
                        ((FileAttachmentType) item.getAttachmentsEx().get(i)).setContent(fileAttachment.getContent());
                    }

                    ItemAttachmentType item_attachments = null;
                    if (IntegerFormatter.isType(messageInfo.getAttachments().get(0), ItemAttachmentType.class))
                        item_attachments = (ItemAttachmentType) messageInfo.getAttachments().get(0);
                    if (item_attachments != null)
                    {
                        ((ItemAttachmentType) item.getAttachmentsEx().get(i)).setItem(item_attachments.getItem());
                        fetchAttachments(item_attachments.getItem());
                    }
                }
            }
        }
    }

    /**
     * List item identifiers in the specified item collection.
     * 
     * @param folder The item collection identifier.
     * @return The collection of item identifiers that can be for subsequent requests.
     */
    public String[] listItems(String folder){
        return listItems(folder, (MailQuery)null, false);
    }

    /**
     * List item identifiers in the specified item collection.
     * 
     * @param folder The item collection identifier.
     * @param query The query to match and filter results.
     * @return The collection of the identifiers.
     */
    public String[]  listItems(String folder, MailQuery query){
        return listItems(folder, query, false);
    }

    /**
     * List item identifiers in the specified item collection.
     * 
     * @param folder The item collection identifier.
     * @param query The query to match and filter results.
     * @param recursive List the items from subfolders, if set to True.
     * @return The array of item unique identifiers.
     */
    public String[]  listItems(String folder, MailQuery query, boolean recursive){
        com.aspose.email.system.collections.generic.List<ItemType> items = new com.aspose.email.system.collections.generic.List<ItemType>();
        com.aspose.email.system.collections.generic.List<String> itemIds = new com.aspose.email.system.collections.generic.List<String>();
        collectItems(items, null, folder, 0, query, recursive);

        for (ItemType item : items){
            String id = IntegerFormatter.isType(item, TaskType.class) ? formatItemId(item.getItemId()) : item.getItemId().getId();
            itemIds.addItem(id);
        }

        return itemIds.toArray(new String[0]);
    }

    protected com.aspose.email.system.collections.generic.List<ItemType> listFolderItems(String folderUri, int maxCount, MailQuery query, boolean withSubFolders){
        com.aspose.email.system.collections.generic.List<ItemType> itemsCollection = new com.aspose.email.system.collections.generic.List<ItemType>();
	 	collectItems(itemsCollection, null, folderUri, maxCount, query, withSubFolders);
	 	return itemsCollection;
    }

    protected com.aspose.email.system.collections.generic.List<ItemType> listPageItems(PageInfo page, MailQuery query, String folderUri){
        com.aspose.email.system.collections.generic.List<ItemType> itemsCollection = new com.aspose.email.system.collections.generic.List<ItemType>();
        collectItems(itemsCollection, page, folderUri, 0, query, false);
        return itemsCollection;
    }

    protected com.aspose.email.system.collections.generic.List<ItemType> listPageItemsFromFolder(PageInfo page, String folderUri, MailQuery query){
        com.aspose.email.system.collections.generic.List<ItemType> itemsCollection = new com.aspose.email.system.collections.generic.List<ItemType>();
        collectItems(itemsCollection, page, folderUri, 0, query, false);
        return itemsCollection;
    }

    protected void collectItems(com.aspose.email.system.collections.generic.List<ItemType> result, PageInfo page, String folderUri, int maxCount, MailQuery query, boolean withSubFolders){
        if (page != null && withSubFolders) {
            throw new AsposeException(StringHelper.concat(new String[] {"Inadmissible combination of parameters. ", ResourceStringDecoder.decode(new byte[]{})}));
        }

        result.addRange(Array.toGenericList(findItems(page, folderUri, maxCount, query)));

        if (page == null && (maxCount <= 0 || result.size() < maxCount) && withSubFolders) {
            Iterator iterator = listSubFolders(folderUri).iterator();
            while (iterator.hasNext()){
                ExchangeFolderInfo folderInfo = (ExchangeFolderInfo) iterator.next();
                collectItems(result, page, folderInfo.getUri(), maxCount - result.size(), query, withSubFolders);
                if (maxCount > 0 && result.size() >= maxCount) {
                    break;
                }
            }
        }
    }
}
