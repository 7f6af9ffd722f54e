package com.aspose.email;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.lang.TypeInfo;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemResponseType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.FindItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.GetItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ItemInfoResponseMessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.messages.ResponseCodeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseFolderIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BaseItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.BasePathToElementType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.DefaultShapeNamesType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ExchangeImpersonationType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.FindItemParentType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexBasePointType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.IndexedPageViewType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemIdType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemQueryTraversalType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemResponseShapeType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PathToUnindexedFieldType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ResponseClassType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.UnindexedFieldURIType;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.Dictionary;
import java.util.Iterator;
import java.util.List;

abstract class ExchangeClientBase3 extends EWSClient {
	static final Dictionary<PropertyDescriptor, PropertyIdResolver> resolvers = new Dictionary<PropertyDescriptor, PropertyIdResolver>();
	abstract static class PropertyIdResolver
	{
		abstract int resolve(String propertyName);
	}
	
	private ExchangeImpersonationType impersonation;
	
	protected ItemType[] findItems(PageInfo pageInfo, String folderUri, int maxItems, MailQuery query)
	{
		ItemType[] items = new ItemType[0];
		ExchangeServiceClient client = createRequestContext();
		if (pageInfo != null)
		{
			// Set paging
			IndexedPageViewType paging = new IndexedPageViewType();
			paging.setMaxEntriesReturned(pageInfo.getItemsPerPage());
			paging.setOffset(pageInfo.getPageOffset() * pageInfo.getItemsPerPage());
			paging.setBasePoint(IndexBasePointType.BEGINNING);

			// Setup Request
			FindItemType request = new FindItemType();
			request.setTraversal(ItemQueryTraversalType.SHALLOW);
			request.setItemShape(new ItemResponseShapeType());
			request.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
			request.setParentFolderIds(new BaseFolderIdType[1]);
			request.getParentFolderIds().add(toFolderId(folderUri));
			request.setItem(paging);

			// Add restriction
			if (query != null)
			{
				request.setRestriction(toRestriction(query));
			}

			FindItemResponseType response = client.findItem(request);

			if (response.getResponseMessages().getItems() == null || response.getResponseMessages().getItems().size() < 1)
			{
				return items;
			}

			// Get Response
			FindItemResponseMessageType message = (FindItemResponseMessageType)response.getResponseMessages().getItems().get(0);
			if (message.getRootFolder() == null || message.getRootFolder().getItems() == null)
			{
				return items;
			}

			// Add items
			FindItemParentType root = message.getRootFolder();
			items = root.getItems().getItems();
			if (items == null)
			{
				items = new ItemType[0];
			}

			// Set page information
			if (root.getIncludesLastItemInRangeSpecified())
			{
				pageInfo.setLastPage(root.isIncludesLastItemInRange());
			}
			if (root.getTotalItemsInViewSpecified())
			{
				pageInfo.setTotalCount(root.getTotalItemsInView());

				if (paging.getOffset() + items.length >= pageInfo.getTotalCount())
				{
					pageInfo.setLastPage(true);
				}
			}
		}
		else
		{

			if (maxItems <= 0)
			{
				maxItems = Integer.MAX_VALUE;
			}

			int itemsPerPage = maxItems;
			int offset = 0;
			com.aspose.email.system.collections.generic.List<ItemType> matchedItems = new com.aspose.email.system.collections.generic.List<ItemType>();
			while (true)
			{
				// Set paging
				IndexedPageViewType paging = new IndexedPageViewType();
				paging.setMaxEntriesReturned(itemsPerPage);
				paging.setOffset(offset);
				paging.setBasePoint(IndexBasePointType.BEGINNING);

				// Setup Request
				FindItemType request = new FindItemType();
				request.setTraversal(ItemQueryTraversalType.SHALLOW);
				request.setItemShape(new ItemResponseShapeType());
				request.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
				request.setParentFolderIds(new BaseFolderIdType[]{toFolderId(folderUri)});
				request.setItem(paging);

				// Add restriction
				if (query != null)
				{
					request.setRestriction(toRestriction(query));
				}

				FindItemResponseType response = client.findItem(request);

				if (response.getResponseMessages().getItems() == null || response.getResponseMessages().getItems().size() < 1)
				{
					return new ItemType[0];
				}

				// Get Response
				FindItemResponseMessageType message = (FindItemResponseMessageType)response.getResponseMessages().getItems().get(0);
				if (message.getRootFolder() == null || message.getRootFolder().getItems() == null)
				{
					return new ItemType[0];
				}

				// Add items
				FindItemParentType root = message.getRootFolder();
				items = root.getItems().getItems();
				if (items == null)
				{
					items = new ItemType[0];
				}

				for (ItemType item : items)
				{
					if (matchedItems.size() < maxItems)
					{
						matchedItems.addItem(item);
					}
				}

				if (matchedItems.size() == maxItems
					|| root.getTotalItemsInViewSpecified() && matchedItems.size() == root.getTotalItemsInView().intValue()
					|| root.getIncludesLastItemInRangeSpecified() && root.isIncludesLastItemInRange())
				{
					break;
				}

				offset = root.getIndexedPagingOffset();
				itemsPerPage = items.length;
			}



			ItemType[] buffer = new ItemType[0];
			items = (ItemType[])matchedItems.toArray(buffer);
			return items;
		}

		return items;
	}

	/**
	 * Lists messages in the folder with the specified URI.
	 * @param uri The URI of the folder for which to list messages.
	 * @return The collection of resulting messages.
	 */
	@Deprecated
	public ExchangeMessageInfoCollection findMessages(String uri)
	{
		// Validate arguments
		if (StringHelper.isNullOrEmpty(uri))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		return listMessagesInternal(uri, 0, null, false, null);
	}

	/**
	 * Lists messages in the specified folder.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param options Not used.
	 * @param extendedProperties Extra properties to fetch.
	 * @return The collection of messages.
	 */
	@Deprecated
	public ExchangeMessageInfoCollection listMessages(String folderUri, int options, Iterable<String> extendedProperties)
	{
		java.util.List<PropertyDescriptor> properties = new java.util.ArrayList<PropertyDescriptor>();
		if(extendedProperties != null)
		{
			for(String extendedProperty : extendedProperties)
				properties.add(PropertyDescriptor.parse(extendedProperty));
		}
		return listMessagesInternal(folderUri, 0, null, false, properties);
	}

	/**
	 * Lists messages in the Inbox folder.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages()
	{
		// Get mailbox info
		ExchangeMailboxInfo info = getMailboxInfo();

		return listMessagesInternal(info.getInboxUri(), 0, null, false, null);
	}

	/**Lists messages in the specified folder.
	 * 
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param options Indicates whether to list inner folders.
	 * @param extendedProperties Extra properties to fetch. 
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessagesByPropertyDescriptor(String folderUri, int options,
		Iterable<PropertyDescriptor> extendedProperties)
	{
		return listMessagesWithOptions(folderUri, 0, null, options, extendedProperties);
	}

	/**
	 * Lists messages with the specified message IDs.
	 * @param messageIds The IDs of messages to list.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages(Iterable<String> messageIds)
	{
		// Validate arguments
		if (messageIds == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		// Convert IDs
		java.util.List<ItemType> itemIds = new java.util.ArrayList<ItemType>();
		for(String messageId : messageIds)
		{
			ItemType item = new ItemType();
			item.setItemId(new ItemIdType());
			item.getItemId().setId(messageId);
			itemIds.add(item);
		}

		return toMessageInfoCollection(itemIds, Array.toGenericList(new PropertyDescriptor[0]));
	}
	/**
	 * Lists messages in the specified folder.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @return The collection of messages.
	 */ 
	public ExchangeMessageInfoCollection listMessagesFromPublicFolder(String folderUri)
	{
		return listMessagesInternal(folderUri, 0, null, false, null);
	}

	/**
	 * Lists messages in the specified folder.
	 * @param folderInfo The folder for which to list messages.
	 * @return The collection of messages.
	 */ 
	public ExchangeMessageInfoCollection listMessagesFromPublicFolder(ExchangeFolderInfo folderInfo)
	{
		return listMessagesInternal(folderInfo.getUri(), 0, null, false, null);
	}

	/**
	 * Lists messages in the specified folder.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param options Indicates whether to list inner folders.
	 * @return The collection of messages.
	 */ 
	public ExchangeMessageInfoCollection listMessagesByOption(String folderUri, int options)
	{
		return listMessagesWithOptions(folderUri, 0, null, options, null);
	}

	/**
	 * Lists messages in the specified folder.
	 * @param maxNumberOfMessages The maximum number of messages to list. 0 or less
	 * means all messages.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param options Indicates whether to list inner folders.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessagesByOption(String folderUri, int maxNumberOfMessages, int options)
	{
		return listMessagesWithOptions(folderUri, maxNumberOfMessages, null, options, null);
	}

	/**
	 * Lists messages in the specified folder.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param recursive If true, the inner folders are included into the result;
	 * if false, the inner folders are not included into the result.
	 * @return The collection of messages.
	 */ 
	public ExchangeMessageInfoCollection listMessages(String folderUri, boolean recursive)
	{
		return listMessagesInternal(folderUri, 0, null, recursive, null);
	}

	/**
	 * Lists messages in the specified folder matching the specified query.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param query The query used to filter the results.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages(String folderUri, MailQuery query)
	{
		return listMessagesInternal(folderUri, 0, query, false, null);
	}

	/**
	 * Lists messages in the specified folder matching the specified query.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param query The query used to filter the results.
	 * @param recursive If true, the inner folders are included into the result;
	 * if false, the inner folders are not included into the result.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages(String folderUri, MailQuery query, boolean recursive)
	{
		return listMessagesInternal(folderUri, 0, query, recursive, null);
	}

	/**
	 * Lists messages in the specified folder matching the specified query.
	 * @param maxNumberOfMessages The maximum number of messages to list. 0 or less
	 * means all messages.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param query The query used to filter the results.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages(String folderUri, int maxNumberOfMessages, MailQuery query)
	{
		return listMessagesInternal(folderUri, maxNumberOfMessages, query, false, null);
	}

	/**
	 * Lists messages in the specified folder matching the specified query.
	 * @param maxNumberOfMessages The maximum number of messages to list. 0 or less
	 * means all messages.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param query The query used to filter the results.
	 * @param recursive If true, the inner folders are included into the result;
	 * if false, the inner folders are not included into the result.
	 * @return The collection of messages.
	 */
	public ExchangeMessageInfoCollection listMessages(String folderUri, int maxNumberOfMessages, MailQuery query,
		boolean recursive)
	{
		return listMessagesInternal(folderUri, maxNumberOfMessages, query, recursive, null);
	}

	/**
	 * Lists messages in the specified folder for specified page.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, int itemsPerPage)
	{
		ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage);
		addPageMessages(pageInfo.getItems(), pageInfo, folderUri);
		return pageInfo;
	}

	/**
	 * Lists messages in the specified folder for specified page.
	 * @param query The query used to filter messages and get messages which matches.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, MailQuery query, int itemsPerPage)
	{
		ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage);
		addMessagesFromPage(pageInfo.getItems(), query, pageInfo, folderUri);
		return pageInfo;
	}

	/**
	 * Lists messages in the specified folder for specified page and offset.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param pageOffset The value of page offset.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, int itemsPerPage, int pageOffset)
	{
		ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage, pageOffset);
		addPageMessages(pageInfo.getItems(), pageInfo, folderUri);
		return pageInfo;
	}

	/**
	 * Lists messages in the specified folder for specified page and offset.
	 * @param query The query used to filter messages and get messages which matches.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param pageOffset The value of page offset.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, MailQuery query, int itemsPerPage,
		int pageOffset)
	{
		ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage, pageOffset);
		addMessagesFromPage(pageInfo.getItems(), query, pageInfo, folderUri);
		return pageInfo;
	}

	/**
	 * Lists messages in the specified folder for specified page and offset.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param pageOffset The value of page offset.
	 * @param options Not used.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, int itemsPerPage, int pageOffset,
		int options)
	{
		ExchangeMessagePageInfo pageInfo = new ExchangeMessagePageInfo(itemsPerPage, pageOffset);
		addPageMessages(pageInfo.getItems(), pageInfo, folderUri);
		return pageInfo;
	}

	/**
	 * Lists messages in the specified folder for specified page and offset.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param pageInfo The specified page info message.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, PageInfo pageInfo)
	{
		return listMessagesByPage(folderUri, pageInfo, 0);
	}

	/**
	 * Lists messages in the specified folder for specified page and offset.
	 * @param folderUri The URI of the folder for which to list messages.
	 * @param pageInfo_ The specified page info message.
	 * @param options Not used.
	 * @return The collection of messages.
	 */
	public ExchangeMessagePageInfo listMessagesByPage(String folderUri, PageInfo pageInfo_, int options)
	{
		ExchangeMessagePageInfo pageInfo = com.aspose.email.internal.runtime.Operators.castAs(pageInfo_, ExchangeMessagePageInfo.class);
		addPageMessages(pageInfo.getItems(), pageInfo, folderUri);
		return pageInfo;
	}

	// Lists messages in the specified folder matching the specified query
	// URI: The URI of the folder for which to list messages.
	// numberOfMessages: The maximum number of messages to list. 0 or less means all messages.
	// query: The query used to filter the results.
	// recursive: If true, the inner folders are included into the result; if false, the inner folders are not included into the result.
	// extendedProperties: Extra properties to fetch.
	private ExchangeMessageInfoCollection listMessagesInternal(String folderUri, int numberOfMessages, MailQuery query,
		boolean recursive, Iterable<PropertyDescriptor> extendedProperties)
	{
		// Validate arguments
		if (StringHelper.isNullOrEmpty(folderUri))
		{
			throw new AsposeArgumentException(
				ResourceStringDecoder.decode(new byte[]{}));
		}

		// Get items
		Iterable<ItemType> items = listFolderItems(folderUri, numberOfMessages, query, recursive);

		return toMessageInfoCollection(items, extendedProperties);
	}

	// Lists messages in the specified folder matching the specified query
	// URI: The URI of the folder for which to list messages.
	// numberOfMessages: The maximum number of messages to list. 0 or less means all messages.
	// query: The query used to filter the results.
	// options: If bit 1 is set, the inner folders are included into the result.
	// extendedProperties: Extra properties to fetch.
	private ExchangeMessageInfoCollection listMessagesWithOptions(String folderUri, int numberOfMessages, MailQuery query,
		int options, Iterable<PropertyDescriptor> extendedProperties)
	{
		if (folderUri == null)
		{
			throw new AsposeArgumentNullException(
				ResourceStringDecoder.decode(new byte[]{}));
		}

		if (StringHelper.isNullOrEmpty(folderUri))
		{
			throw new AsposeArgumentException(
				ResourceStringDecoder.decode(new byte[]{}));
		}

		// Get items
		Iterable<ItemType> items = listFolderItems(folderUri, numberOfMessages, query, (options & 1) == 1);

		return toMessageInfoCollection(items, extendedProperties);
	}

	private void addPageMessages(ExchangeMessageInfoCollection messages, PageInfo pageInfo, String folderUri)
	{
		addMessagesFromPage(messages, null, pageInfo, folderUri);
	}

	private void addMessagesFromPage(ExchangeMessageInfoCollection messages, MailQuery query, PageInfo pageInfo,
		String folderUri)
	{
		Iterable<ItemType> items = listPageItems(pageInfo, query, folderUri);
		ExchangeMessageInfoCollection newMessages = toMessageInfoCollection(items,
			Array.toGenericList(new PropertyDescriptor[0]));
		
		for(Object newMessage : newMessages)
			messages.addItem((ExchangeMessageInfo)newMessage);

	}

	private ExchangeMessageInfoCollection toMessageInfoCollection(Iterable<ItemType> items, Iterable<PropertyDescriptor> extendedProperties)
	{
		if (items == null)
		{
			return new ExchangeMessageInfoCollection();
		}

		com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>> allMpType
			= groupItemsForBatch(items);

		if(allMpType.size() == 0 || allMpType.get_Item(0).size() == 0)
		{
			return new ExchangeMessageInfoCollection();
		}

		// Create additional properties
		java.util.List<PropertyDescriptor> additionalProperties = new java.util.ArrayList<PropertyDescriptor>();
		if(extendedProperties != null) 
		for(PropertyDescriptor extendedProperty : extendedProperties)
			additionalProperties.add(extendedProperty);
			
		// Get full items
		java.util.List<ItemType> fullItems = new java.util.ArrayList<ItemType>();
		for (com.aspose.email.system.collections.generic.List<ItemType> mptype : allMpType)
		{
			while (mptype.size() > 0)
			{
				GetItemType request = new GetItemType();
				request.setItemIds(new BaseItemIdType[mptype.size()]);
				for(ItemType item : mptype)
				{
					ItemIdType itemId = new ItemIdType();
					itemId.setId(item.getItemId().getId());
					request.getItemIds().add(itemId);
				}

				request.setItemShape(new ItemResponseShapeType());
				request.getItemShape().setBaseShape(DefaultShapeNamesType.ID_ONLY);
				request.getItemShape().setAdditionalProperties(
					toPathElements(additionalProperties, getAdditionalPropertyPaths(com.aspose.email.internal.core.ObjectHelper.getType(mptype.get_Item(0)))));

				// Ok, get items
				for(ItemInfoResponseMessageType message : (List<ItemInfoResponseMessageType>)(List)createRequestContext().getItem(request)
					.getResponseMessages().getItems())
				{
					if (message.getResponseClass() == ResponseClassType.SUCCESS)
					{
						ItemType fullItem = (ItemType)message.getItems().getItemOrMessageOrCalendarItem().get(0);
						fullItems.add(fullItem);
						removeItemById(mptype, fullItem.getItemId().getId());
					}
					else if (message.getResponseCode() == ResponseCodeType.ERROR_INTERNAL_SERVER_TRANSIENT_ERROR)
					{
						// The item stays in the batch and is requested again
					}
					else
					{
						throw new ExchangeException(StringHelper.format(
							ResourceStringDecoder.decode(new byte[]{}),
							new Object[]{ message.getResponseCode(), message.getMessageText() }));
					}
				}
			}
		}

		// Store in resulting collection
		ExchangeMessageInfoCollection col = new ExchangeMessageInfoCollection();
		for (ItemType fullItem : fullItems)
		{
			col.addItem(createMessageInfo(fullItem));
		}

		return col;
	}

	// Splits items into batches of consecutive items of the same type, at most 1000 per batch
	private com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>> groupItemsForBatch(Iterable<ItemType> items)
	{
		com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>> allMpType
			= new com.aspose.email.system.collections.generic.List<com.aspose.email.system.collections.generic.List<ItemType>>();
		com.aspose.email.system.collections.generic.List<ItemType> current = new com.aspose.email.system.collections.generic.List<ItemType>();
		int count = 0;
		Iterator<ItemType> iterator = items.iterator();
		TypeInfo type = iterator.hasNext() ? com.aspose.email.internal.core.ObjectHelper.getType(iterator.next()) : null;
		for(ItemType item : items)
		{
			if (count >= 1000 || com.aspose.email.internal.core.ObjectHelper.getType(item) != type)
			{
				count = 0;
				allMpType.addItem(current);
				current = new com.aspose.email.system.collections.generic.List<ItemType>();
			}

			count++;
			current.addItem(item);
			type = com.aspose.email.internal.core.ObjectHelper.getType(item);
		}

		allMpType.addItem(current);
		return allMpType;
	}

	private com.aspose.email.system.collections.generic.List<BasePathToElementType> getAdditionalPropertyPaths(TypeInfo mailItemType)
	{
		com.aspose.email.system.collections.generic.List<BasePathToElementType> list = new com.aspose.email.system.collections.generic.List<BasePathToElementType>();
		list.addItem(attachmentsPath);
		if ((com.aspose.email.internal.runtime.Operators.typeOf(MessageType.class).isSameType(mailItemType)))
		{
			list.addRange(Array.toGenericList(new BasePathToElementType[]{
					dateTimeCreatedPath,
					dateTimeReceivedPath,
					dateTimeSentPath,
					isDraftPath,
					isFromMePath,
					hasAttachmentsPath,
					isUnmodifiedPath,
					itemClassPath,
					isSubmittedPath,
					isResendPath,
					displayCcPath,
					displayToPath,
					attachmentsPath,
					lastModifiedTimePath,
					sizePath,
					subjectPath,
					internetMessageHeadersPath,
					isReadPath,
					internetMessageIdPath,
					senderPath,
					ccRecipientsPath,
					toRecipientsPath,
					bccRecipientsPath,
					fromPath}));
		}
		else if ((com.aspose.email.internal.runtime.Operators.typeOf(PostItemType.class).isSameType(mailItemType)))
		{
			list.addRange(Array.toGenericList(new BasePathToElementType[]{
					dateTimeCreatedPath,
					dateTimeReceivedPath,
					dateTimeSentPath,
					isDraftPath,
					isFromMePath,
					hasAttachmentsPath,
					isUnmodifiedPath,
					itemClassPath,
					isSubmittedPath,
					isResendPath,
					displayCcPath,
					displayToPath,
					attachmentsPath,
					lastModifiedTimePath,
					sizePath,
					subjectPath,
					internetMessageHeadersPath,
					isReadPath,
					internetMessageIdPath,
					fromPath}));

		}
		else
		{
			list.addRange(Array.toGenericList(new BasePathToElementType[]{
					dateTimeCreatedPath,
					dateTimeReceivedPath,
					dateTimeSentPath,
					isDraftPath,
					isFromMePath,
					hasAttachmentsPath,
					isUnmodifiedPath,
					itemClassPath,
					isSubmittedPath,
					isResendPath,
					displayCcPath,
					displayToPath,
					attachmentsPath,
					lastModifiedTimePath,
					sizePath,
					subjectPath,
					internetMessageHeadersPath}));
		}
		return list;
	}

	private void removeItemById(com.aspose.email.system.collections.generic.List<ItemType> list, String id)
	{
		for (int i = 0; i < list.size(); i++)
		{
			if (StringHelper.equals(list.get_Item(i).getItemId().getId(), id))
			{
				list.removeAt(i);
				return;
			}
		}
	}

	private static PathToUnindexedFieldType createFieldPath(UnindexedFieldURIType fieldUri)
	{
		PathToUnindexedFieldType path = new PathToUnindexedFieldType();
		path.setFieldURI(fieldUri);
		return path;
	}

	private static final PathToUnindexedFieldType isReadPath = createFieldPath(UnindexedFieldURIType.MESSAGE_IS_READ);
	private static final PathToUnindexedFieldType isDraftPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_DRAFT);
	private static final PathToUnindexedFieldType isFromMePath = createFieldPath(UnindexedFieldURIType.ITEM_IS_FROM_ME);
	private static final PathToUnindexedFieldType dateTimeCreatedPath = createFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_CREATED);
	private static final PathToUnindexedFieldType dateTimeReceivedPath = createFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_RECEIVED);
	private static final PathToUnindexedFieldType dateTimeSentPath = createFieldPath(UnindexedFieldURIType.ITEM_DATE_TIME_SENT);
	private static final PathToUnindexedFieldType hasAttachmentsPath = createFieldPath(UnindexedFieldURIType.ITEM_HAS_ATTACHMENTS);
	private static final PathToUnindexedFieldType isUnmodifiedPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_UNMODIFIED);
	private static final PathToUnindexedFieldType itemClassPath = createFieldPath(UnindexedFieldURIType.ITEM_ITEM_CLASS);
	private static final PathToUnindexedFieldType isSubmittedPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_SUBMITTED);
	private static final PathToUnindexedFieldType isResendPath = createFieldPath(UnindexedFieldURIType.ITEM_IS_RESEND);
	private static final PathToUnindexedFieldType internetMessageIdPath = createFieldPath(UnindexedFieldURIType.MESSAGE_INTERNET_MESSAGE_ID);
	private static final PathToUnindexedFieldType ccRecipientsPath = createFieldPath(UnindexedFieldURIType.MESSAGE_CC_RECIPIENTS);
	private static final PathToUnindexedFieldType displayCcPath = createFieldPath(UnindexedFieldURIType.ITEM_DISPLAY_CC);
	private static final PathToUnindexedFieldType toRecipientsPath = createFieldPath(UnindexedFieldURIType.MESSAGE_TO_RECIPIENTS);
	private static final PathToUnindexedFieldType displayToPath = createFieldPath(UnindexedFieldURIType.ITEM_DISPLAY_TO);
	private static final PathToUnindexedFieldType bccRecipientsPath = createFieldPath(UnindexedFieldURIType.MESSAGE_BCC_RECIPIENTS);
	private static final PathToUnindexedFieldType fromPath = createFieldPath(UnindexedFieldURIType.MESSAGE_FROM);
	private static final PathToUnindexedFieldType lastModifiedTimePath = createFieldPath(UnindexedFieldURIType.ITEM_LAST_MODIFIED_TIME);
	private static final PathToUnindexedFieldType sizePath = createFieldPath(UnindexedFieldURIType.ITEM_SIZE);
	private static final PathToUnindexedFieldType subjectPath = createFieldPath(UnindexedFieldURIType.ITEM_SUBJECT);
	private static final PathToUnindexedFieldType internetMessageHeadersPath = createFieldPath(UnindexedFieldURIType.ITEM_INTERNET_MESSAGE_HEADERS);
	private static final PathToUnindexedFieldType senderPath = createFieldPath(UnindexedFieldURIType.MESSAGE_SENDER);
	private static final PathToUnindexedFieldType attachmentsPath = createFieldPath(UnindexedFieldURIType.ITEM_ATTACHMENTS);

	private ExchangeServiceClient serviceClient;
	protected NotificationState cancellation;
	protected AsyncWorker notificationPoller;
}
