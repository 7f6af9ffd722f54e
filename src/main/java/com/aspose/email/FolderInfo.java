package com.aspose.email;

import com.aspose.email.internal.core.Guid;
import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.io.PathHelper;
import com.aspose.email.internal.runtime.TypeHelper;
import com.aspose.email.internal.text.Encodings;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Event;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;

/**
 Represents user`s mailbox folder information.
*/
public final class FolderInfo
{
	/**
	 Occurs when a new message appears in the container.
	*/
	public final Event<MessageAddedEventHandler> MessageAdded = new MessageAddedEvent(this);

	/**
	 Occurs when a message moved to another folder.
	*/
	public Event<ItemMovedEventHandler> ItemMoved = new ItemMovedEvent(this);

	/**
	 folder properties
	*/
	private final MapiPropertyCollection properties = new MapiPropertyCollection();

	/**
	 Handler invoked when a mailbox child item added.
	*/
	MessageAddedEventHandler messageAddedHandler;

	/**
	 Handler invoked when a mailbox child item moved to another folder.
	*/
	ItemMovedEventHandler itemMovedHandler;

	/**
	 represents pff store wrapper
	*/
	private StorageEngine store;

	/**
	 unique folder entry id
	*/
	private byte[] entryId;

	/**
	 folder node id
	*/
	private BlockWriterContext nodeId;

	/** 
	 Initializes a new instance of the FolderInfo class.
	*/
	public FolderInfo()
	{
	}

	FolderInfo(RecordEnumerator folder, StorageEngine store)
	{
		ArgumentChecks.checkNotNull(folder, ResourceStringDecoder.decode(new byte[] {}));
		this.store = store;
		this.nodeId = new BlockWriterContext(folder.getId());
		this.entryId = MapiPropertyHelper.wrapWithChecksum(this.nodeId, this.store.getKey());
		for (MapiPropertyRecord prop : folder)
			if (prop.getValue() != null)
				getProperties().add(prop.getTag(), prop.toNamedProperty());
	}

	FolderInfo(BlockWriterContext identifier, StorageEngine store)
	{
		if (identifier == null || (identifier.getPacked() == 0))
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));

		this.store = store;
		this.nodeId = identifier;
		this.entryId = MapiPropertyHelper.wrapWithChecksum(this.nodeId, this.store.getKey());
		try
		{
			for (IGenericEnumerator<MapiPropertyRecord> enumerator = this.store.getRecords(identifier); enumerator.hasNext();)
			{
				MapiPropertyRecord record = enumerator.next();
				if (record.getValue() != null)
					getProperties().add(record.getTag(), record.toNamedProperty());
			}
		}
		catch (InvalidOperationException ex)
		{
			store.release();
			throw ex;
		}
		catch (ArgumentException ex)
		{
			store.release();
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}), ex);
		}
	}

	/**
	 Folder display name.
	*/
	public String getDisplayName()
	{
		return properties.containsKey(805371935) ? Encodings.unicode().getString(
				properties.get_Item(805371935).getData()) : (properties.containsKey(805371934)
				? Encodings.ansi().getString(
						properties.get_Item(805371934).getData()) : StringHelper.Empty);
	}

	/**
	 Gets a folder containing the total number of items.
	*/
	public int getContentCount()
	{
		return getProperties().containsKey(906100739)
				? getProperties().get_Item(906100739).getInt32() : 0;
	}

	/**
	 Gets the number of unread items in the folder.
	*/
	public int getContentUnreadCount()
	{
		return getProperties().containsKey(906166275)
				? getProperties().get_Item(906166275).getInt32() : 0;
	}

	/**
	 Gets a value whether the folder has any subfolders.
	*/
	public boolean hasSubFolders()
	{
		return getProperties().containsKey(906625035)
				? getProperties().get_Item(906625035).getBoolean() : (getSubFolders().size() > 0);
	}

	/**
	 folder container class
	*/
	public String getContainerClass()
	{
		return properties.containsKey(907214879) ? Encodings.unicode().getString(
				properties.get_Item(907214879).getData()) : (properties.containsKey(907214878)
				? Encodings.ansi().getString(
						properties.get_Item(907214878).getData()) : StringHelper.Empty);
	}

	/**
	 Represents modification time stamp property.
	*/
	public java.util.Date getLastModificationTime()
	{
		return DateTime.toJava(readModificationTime());
	}

	DateTime readModificationTime()
	{
		if (getProperties().containsKey(805830720))
		{
			byte[] data = properties.get_Item(805830720).getData();
			if (data != null)
				return DateTime.fromFileTime(BitConverter.toInt64(data, 0));
		}

		return DateTime.MinValue.Clone();
	}

	/** 
	 unique folder entry identifier
	*/
	public final byte[] getEntryId()
	{
		return entryId;
	}

	/** 
	 unique folder entry identifier represented as string
	*/
	public final String getEntryIdString()
	{
		return entryId == null ? StringHelper.Empty : NumberUtil.toHexString(entryId);
	}

	/** 
	 folder properties
	*/
	public final MapiPropertyCollection getProperties()
	{
		return this.properties;
	}

	/** 
	 node identifier
	*/
	final BlockWriterContext getNodeId()
	{
		return nodeId;
	}

	final boolean isWritable()
	{
		return this.store.getStoreVariant() == 0;
	}

	/** 
	 Gets the subfolder by display name.
	 @param displayName The display name of the subfolder.
	 @return Found subfolder or null of subfolder not found.
	*/
	public final FolderInfo getSubFolder(String displayName)
	{
		return getSubFolder(displayName, false);
	}

	/** 
	 Gets the subfolder by display name.
	 @param displayName The display name of the subfolder.
	 @param ignoreCase true to ignore string case; otherwise, false.
	 @return Found subfolder or null of subfolder not found.
	*/
	public final FolderInfo getSubFolder(String displayName, boolean ignoreCase)
	{
		for (FolderInfo folder : getSubFolders())
			if (StringHelper.equals(folder.getDisplayName(), displayName, ignoreCase ? (short)5 : (short)4))
				return new FolderInfo(folder.nodeId, this.store);

		return null;
	}

	/** 
	 Returns list of first level subfolders.
	 @return Child folders collection.
	*/
	public final FolderInfoCollection getSubFolders()
	{
		return store.getSubFolders(getNodeId(), null, 1);
	}

	/** 
	 Returns list of first level subfolders.
	 @param type Child folder items type.
	 @return Child folders collection.
	*/
	public final FolderInfoCollection getSubFolders(int type)
	{
		return store.getSubFolders(getNodeId(), null, type);
	}

	/** 
	 Returns list of first level subfolders.
	 @param query The query restriction.
	 @return Child folders collection.
	*/
	public final FolderInfoCollection getSubFolders(MailQuery query)
	{
		return store.getSubFolders(getNodeId(), query, 1);
	}

	/** 
	 Returns list of folder contents.
	 @param tryToReadCorruptedContents if equals to true, tries to recover corrupted content records list.
	 @return Folder contents that can contain Message Items, Appointments and Tasks.
	*/
	public final MessageInfoCollection getContents(boolean tryToReadCorruptedContents)
	{
		if (tryToReadCorruptedContents)
			return store.getMessageInfoList(getNodeId());
		else
			return store.getMessageInfos(getNodeId(), 1);
	}

	/** 
	 Returns list of message infos.
	 @return Folder contents that can contain Message Items, Appointments and Tasks.
	*/
	public final MessageInfoCollection getContents()
	{
		return store.getMessageInfos(getNodeId(), 1);
	}

	/** 
	 Returns list of message infos.
	 @param type Item types.
	 @return Folder contents that can contain Message Items, Appointments and Tasks.
	*/
	public final MessageInfoCollection getContents(int type)
	{
		return store.getMessageInfos(getNodeId(), type);
	}

	/** 
	 Returns list of folder contents matching the query.
	 @param query Contains the query restriction.
	 @return Folder contents that can contain Message Items, Appointments and Tasks.
	*/
	public final MessageInfoCollection getContents(MailQuery query)
	{
		return store.getMessageInfos(getNodeId(), 0, -1, query, 1);
	}

	/** 
	 Returns part of folder contents.
	 @param startIndex Zero-based index of message info.
	 @param count Number of message infos.
	 @return Part of folder contents that can contain Message Items, Appointments and Tasks.
	*/
	public final MessageInfoCollection getContents(int startIndex, int count)
	{
		if (startIndex < 0)
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));
		if (getContentCount() <= startIndex)
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));
		return store.getMessageInfos(getNodeId(), startIndex, count, null, 1);
	}

	/** 
	 Enumerates folders from the current folder.
	 @return Enumerator that enumerates all first-level FolderInfo objects.
	*/
	public final IGenericEnumerable<FolderInfo> enumerateFolders()
	{
		return store.enumerateFolders(getNodeId(), null, 1);
	}

	/** 
	 Enumerates folders from the current folder.
	 @param type FolderInfo types filter.
	 @return Enumerator that enumerates all first-level FolderInfo objects.
	*/
	public final IGenericEnumerable<FolderInfo> enumerateFolders(int type)
	{
		return store.enumerateFolders(getNodeId(), null, type);
	}

	/** 
	 Enumerates messages to this folder.
	 @return Enumerator that returns handles to the current folder messages.
	*/
	public final IGenericEnumerable<MessageInfo> enumerateMessages()
	{
		return store.enumerateMessageInfos(getNodeId());
	}

	/** 
	 Enumerates messages to this folder.
	 @return Enumerator that enumerates all messages to current folder.
	*/
	public final IGenericEnumerable<MessageObject> enumerateMessageObjects()
	{
		return store.enumerateMessageObjects(getNodeId());
	}

	/** 
	 Enumerates messages to this folder.
	 @return Enumerator that enumerates all messages to current folder represented as MapiMessage objects.
	*/
	public final IGenericEnumerable<MapiMessage> enumerateMapiMessages()
	{
		return store.enumerateMapiMessages(getNodeId());
	}

	/** 
	 Enumerates entry ID`s of messages to this folder.
	 @return Enumerator that enumerates all messages to current folder represented as string objects.
	*/
	public final IGenericEnumerable<String> enumerateMessagesEntryId()
	{
		if (getNodeId() == null)
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		return store.enumerateStrings(getNodeId());
	}

	/** 
	 Retrieves entire folder path.
	 @return String that contains full path of the current object.
	*/
	public final String retrieveFullPath()
	{
		String objectName = getDisplayName();
		return store.resolveFolderPath(nodeId, objectName);
	}

	/** 
	 Adds subfolder to the end of subfolders list.
	 @param displayName Display name.
	 @param ensurePath True to create every missing folder of the path.
	 @return Added folder.
	*/
	public final FolderInfo addSubFolder(String displayName, boolean ensurePath)
	{
		if (ensurePath)
			return ensureSubFolderPath(displayName);
		else
			return addSubFolder(displayName, ResourceStringDecoder.decode(new byte[] {}));
	}

	/** 
	 Adds subfolder to the end of subfolders list.
	 @param displayName Display name.
	 @return Added folder.
	*/
	public final FolderInfo addSubFolder(String displayName)
	{
		return addSubFolder(displayName, ResourceStringDecoder.decode(new byte[] {}));
	}

	/** 
	 Adds subfolder to the end of subfolders list.
	 @param displayName Display name.
	 @param containerClass Container class.
	 @return Added folder.
	*/
	public final FolderInfo addSubFolder(String displayName, String containerClass)
	{
		if (!this.store.isDisposed())
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));

		if (this.store.getStoreVariant() == 1)
			throw new NotImplementedException(ResourceStringDecoder.decode(new byte[] {}));
		if (StringHelper.isNullOrEmpty(displayName))
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));

		// check the duplication
		for (FolderInfo item : getSubFolders())
			if (StringHelper.compare(item.getDisplayName(), displayName, (short)5) == 0)
				throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));

		boolean hasSubFolders = getProperties().get_Item(906625035).getBoolean();

		try
		{
			if (!hasSubFolders)
				setHasSubFolders((byte) 1);

			BlockWriterContext nodeId = this.store.createMessageEntry(getNodeId(),
					MapiPropertyHelper.createHeaderProperties(displayName, false, containerClass));

			return new FolderInfo(nodeId, this.store);
		}
		catch (NotImplementedException ex)
		{
			throw new NotImplementedException(ResourceStringDecoder.decode(new byte[] {}));
		}
	}

	/** 
	 Adds the item to the mailbox folder.
	 @param message The MapiMessage instance.
	 @return The added message info entry id.
	*/
	public final String addMessage(MapiMessage message)
	{
		if (!this.store.isDisposed())
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));

		if (this.store.getStoreVariant() == 1)
			throw new NotImplementedException(ResourceStringDecoder.decode(new byte[] {}));

		if (message == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));

		String entryId = StringHelper.Empty;

		// convert mime messages to unicode string properties
		MapiMessage storedMessage = message;
		if (!message.isStoreUnicodeOk())
		{
			storedMessage = message.toUnicodeMessage();
		}

		if (ResourceStringDecoder.decode(new byte[] {}).equals(getContainerClass()))
		{
			// flags must not be null
			if (!storedMessage.getProperties().containsKey(235339779))
				storedMessage.setMessageFlags(9);
			if (!storedMessage.getProperties().containsKey(806027522))
				storedMessage.setProperty(new MapiProperty(806027522, Guid.newGuid().toByteArray()));
			if (!storedMessage.getProperties().containsKey(805765184))
				storedMessage.setPropertyDateTime(805765184L, DateTime.getNow().Clone());
		}

		if (ResourceStringDecoder.decode(new byte[] {}).equals(getContainerClass()))
		{
			storedMessage.setPropertyLong(236388355, 0L);
			if (ResourceStringDecoder.decode(new byte[] {}).equals(storedMessage.getMessageClass()))
				storedMessage.setPropertyString(1703966, ResourceStringDecoder.decode(new byte[] {}));
		}

		updateSubjectProperty(storedMessage);
		normalizeMessageFlags(storedMessage);

		try
		{
			byte[] entryIdBytes = this.store.encodeMessage(getNodeId(), storedMessage);
			if (entryIdBytes != null)
				entryId = NumberUtil.toHexString(entryIdBytes);
			updateContentCounts(1, (storedMessage.getFlags() & 0x00000001L) != 0x00000001L ? 1 : 0, false);
			store.saveChanges();
		}
		catch (NotImplementedException ex)
		{
			throw new NotImplementedException(ResourceStringDecoder.decode(new byte[] {}));
		}

		return entryId;
	}

	/** 
	 Adds the file to the mailbox folder as an attachment of a new message.
	 @param fileName File name.
	 @param messageClass Message class.
	 @return String representation of the added message entry id.
	*/
	public final String addFile(String fileName, String messageClass)
	{
		if (StringHelper.isNullOrEmpty(fileName))
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));

		return this.addMessage(createMessageFromFile(fileName, messageClass));
	}

	/** 
	 Adds MapiMessageItem instance into the current container folder.
	 @param item MapiMessageItem object.
	 @return String representation of the added item.
	*/
	public final String addMapiMessageItem(IMapiMessageItem item)
	{
		if (item == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));

		Dictionary<String, String[]> mapping = new Dictionary<String, String[]>();
		mapping.set_Item(ResourceStringDecoder.decode(new byte[] {}), new String[] {});
		mapping.set_Item(ResourceStringDecoder.decode(new byte[] {}), new String[] {});
		mapping.set_Item(ResourceStringDecoder.decode(new byte[] {}), new String[] {});
		mapping.set_Item(ResourceStringDecoder.decode(new byte[] {}), new String[] {});
		mapping.set_Item(ResourceStringDecoder.decode(new byte[] {}), new String[] {});
		mapping.set_Item(ResourceStringDecoder.decode(new byte[] {}), new String[] {});

		String[] messageClasses = null;
		String[][] tempsClasses = new String[1][];
		tempsClasses[0] = messageClasses;
		mapping.tryGetValue(getContainerClass(), tempsClasses);
		messageClasses = tempsClasses[0];
		if (messageClasses == null)
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));

		String messageClass = item.getMessageClass();
		for (String clazz : messageClasses)
		{
			if (StringHelper.areEqual(messageClass, clazz, (short)5))
			{
				// add item in the container
				MapiMessage addingItem = ((MapiMessageItemBase) item).toMapiMessage();

				// add organizer if necessary
				if (TypeHelper.isInstanceOf(item, MapiCalendar.class))
				{
					boolean organizerExists = false;
					for (MapiRecipient recipient : addingItem.getRecipients())
					{
						// recipients of type 0 are marked as organizer
						if (recipient.getRecipientType() == 0)
						{
							recipient.setProperty(MapiProperty.createMapiPropertyFromLong(202702851, 1));
							recipient.setProperty(MapiProperty.createMapiPropertyFromLong(1610416131, 3));
						}
						if ((recipient.getPropertyInt32(1610416131) != null)
								&& (recipient.getPropertyInt32(1610416131).intValue() == 3))
							organizerExists = true;
					}
					if (!organizerExists)
					{
						// check string properties
						int stringNDX = addingItem.isStoreUnicodeOk() ? 1 : 0;

						long senderNameTag = 203358238 + stringNDX;
						long senderEmailTag = 203030558 + stringNDX;

						String senderName = addingItem.tryGetPropertyString(senderNameTag);
						String senderEmail = addingItem.tryGetPropertyString(senderEmailTag);
						if (!StringHelper.isNullOrEmpty(senderName))
						{
							boolean unicode = stringNDX > 0;
							MapiRecipient organizer = new MapiRecipient(senderEmail, senderName, 1,
									addingItem.getRecipients().size(), unicode ? 1 : 0, addingItem.getCodePage());
							organizer.setProperty(MapiProperty.createMapiPropertyFromLong(1610416131, 3));
							addingItem.getRecipients().insertMapiRecipient(0, organizer);
						}
					}
				}

				// return the item entry id
				return addMessage(addingItem);
			}
		}

		throw new InvalidOperationException(StringHelper.format(ResourceStringDecoder.decode(new byte[] {}),
				new Object[] { item.getMessageClass(),getContainerClass() }));
	}

	/** 
	 Adds collection of messages to the mailbox folder represented by the current instance of the FolderInfo
	 class.
	 @param messages Contains collection of messages.
	*/
	public final void addMessages(Iterable<MapiMessage> messages)
	{
		ArgumentChecks.checkNotNull(messages, ResourceStringDecoder.decode(new byte[] {}));
		int changedMessages = 0;
		int unreadMessages = 0;
		for (MapiMessage message : messages)
		{
			byte[] entryIdBytes = this.store.encodeMessage(getNodeId(), message);
			String entryId = entryIdBytes == null ? StringHelper.Empty : NumberUtil.toHexString(
					entryIdBytes);
			changedMessages++;
			if ((message.getFlags() & 0x00000001L) != 0x00000001L)
				unreadMessages++;
			onMessageAdded(new MessageAddedEventArgs(entryId, message));
		}

		updateContentCounts(changedMessages, unreadMessages, false);
		store.saveChanges();
	}

	/** 
	 Moves content of the current folder to another folder.
	 @param newFolder New parent folder.
	*/
	public final void moveContents(FolderInfo newFolder)
	{
		if (newFolder == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));

		if (newFolder.getNodeId() == null)
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		if (nodeId.getPacked() == newFolder.nodeId.getPacked())
			return;

		if (getContentCount() != 0)
		{
			if (newFolder.getContentCount() != 0)
			{
				for (MessageInfo message : enumerateMessages())
				{
					// move the message
					store.addMessage(newFolder.getNodeId(), message.getProperties());
					onItemMoved(new ItemMovedEventArgs(message, newFolder));
				}

				// delete old folder content
				newFolder.updateContentCounts(getContentCount(), getContentUnreadCount(), false);
				store.clearRecord(getNodeId());
			}
			else
			{
				// move whole list from one folder to another
				newFolder.updateContentCounts(getContentCount(), getContentUnreadCount(), false);
				store.moveContents(getNodeId(), newFolder.getNodeId());
			}

			// update current index
			updateContentCounts(getContentCount(), getContentUnreadCount(), true);
			store.saveChanges();
		}
	}

	/** 
	 Moves list of subfolders to the other folder.
	 @param newFolder New parent folder.
	*/
	public final void moveSubfolders(FolderInfo newFolder)
	{
		if (newFolder == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));

		if (newFolder.getNodeId() == null)
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));

		if (nodeId.getPacked() == newFolder.nodeId.getPacked())
			return;

		if (store.isSubFolderOf(getNodeId(), newFolder.getNodeId()))
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));

		if (hasSubFolders())
		{
			if (newFolder.hasSubFolders())
			{
				for (FolderInfo subfolder : enumerateFolders())
				{
					// move the subfolder hierarchy
					store.addFolderEntry(newFolder.getNodeId(), subfolder.getProperties(), subfolder.nodeId);
					onItemMoved(new ItemMovedEventArgs(subfolder, newFolder));
				}
				// delete old subfolders list
				store.clearSubFolders(getNodeId());
			}
			else // move subfolders list to the empty parent folder list
			{
				store.moveSubFolders(getNodeId(), newFolder.getNodeId());
			}

			// update content sub folder flags
			setHasSubFolders((byte) 0);
			if (!newFolder.getProperties().get_Item(906625035).getBoolean())
				newFolder.setHasSubFolders((byte) 1);
			store.saveChanges();
		}
	}

	/** 
	 Merges the content or subtree of source folder with the current.
	 @param sourceFolder Source mailbox folder.
	*/
	public final void mergeWith(FolderInfo sourceFolder)
	{
		mergeWith(sourceFolder, false);
	}

	/** 
	 Merges the content or subtree of source folder with the current.
	 @param sourceFolder Source mailbox folder.
	 @param recursive true to forward ItemMoved events of the merged subfolders.
	*/
	public final void mergeWith(FolderInfo sourceFolder, boolean recursive)
	{
		ArgumentChecks.checkNotNull(sourceFolder, ResourceStringDecoder.decode(new byte[] {}));
		if (ObjectHelper.referenceEquals(sourceFolder.store, this.store))
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));

		if (recursive)
			onItemMoved(new ItemMovedEventArgs(this, null));

		int changedMessages = 0;
		int unreadMessages = 0;

		// move all messages from the source folder to the current folder
		for (String entryIdStr : sourceFolder.enumerateMessagesEntryId())
		{
			long checksum = MapiPropertyHelper.readChecksum(NumberUtil.stringToBytes(entryIdStr));

			MapiPropertyCollection messageProperties = store.copyProperties(sourceFolder.store, checksum, getNodeId());

			// update folder content count
			if (!isRead(messageProperties.get_Item(235339779)))
				unreadMessages++;

			// update message list
			byte[] entryIdBytes = MapiPropertyHelper.wrapWithChecksum(new BlockWriterContext(messageProperties.get_Item(1743912963).getInt32() & 0xFFFFFFFFL), store.getKey());
			String entryId = entryIdBytes == null ? StringHelper.Empty : NumberUtil.toHexString(entryIdBytes);
			onItemMoved(new ItemMovedEventArgs(entryId, messageProperties, this));

			// update message count
			changedMessages++;

			if (changedMessages == 10 && LicenseLoader.checkEvaluationMode() == 0)
				break;
		}

		// update folder content count
		updateContentCounts(changedMessages, unreadMessages, false);
		store.saveChanges();

		// recursively iterate all subfolders tree
		if (sourceFolder.hasSubFolders())
			mergeSubFolders(sourceFolder, recursive);
	}

	/** 
	 Delete item from the mailbox container(Message, Appointment or Task).
	 @param entryId Item identifier.
	*/
	public final void deleteChildItem(byte[] entryId)
	{
		if (entryId == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));

		deleteChildItems(Array.toGenericList(new String[] { NumberUtil.toHexString(entryId) }));
	}

	/** 
	 Delete item from the mailbox container(Message, Appointment or Task).
	 @param entryIdCollection Contains collection of items to delete.
	*/
	public final void deleteChildItems(Iterable<String> entryIdCollection)
	{
		if (this.store.getStoreVariant() == 1)
			throw new NotImplementedException(ResourceStringDecoder.decode(new byte[] {}));

		if (!this.store.isDisposed())
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));

		if (entryIdCollection == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));

		IGenericList<BlockWriterContext> messageNodeIds = new List<BlockWriterContext>();
		IGenericList<BlockWriterContext> folderNodeIds = new List<BlockWriterContext>();

		// number of deleted unread messages
		int messagesRead = 0;

		for (String entryIdStr : entryIdCollection)
		{
			long checksum = MapiPropertyHelper.readChecksum(NumberUtil.fromHexString(entryIdStr));
			BlockWriterContext itemNode = new BlockWriterContext(checksum);

			if (itemNode.getSlot() == 2)
			{
				store.purgeEntry(itemNode);
				folderNodeIds.addItem(itemNode);
			}
			else if (itemNode.getSlot() == 4)
			{
				MapiProperty messageFlags = store.getProperty(itemNode.getPacked(), 235339779);
				if (((messageFlags != null) && (messageFlags.getData() != null))
						&& ((messageFlags.getLong() & 0x00000001L) != 0x00000001L))
					messagesRead++;
				store.deleteEntry(itemNode);
				messageNodeIds.addItem(itemNode);
			}
			else
			{
				throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
			}
		}

		if (messageNodeIds.size() != 0)
		{
			// delete list of nodes and update folder counters
			store.containsChild(getNodeId(), messageNodeIds);
			updateContentCounts(messageNodeIds.size(), messagesRead, true);
		}

		if (folderNodeIds.size() != 0)
		{
			// delete list of nodes and update the subfolders flag
			if (store.deleteFolders(getNodeId(), folderNodeIds))
				setHasSubFolders((byte) 0);
		}

		store.saveChanges();
	}

	/** 
	 Updates message in the mailbox container.
	 @param entryId Identifier of the updated item.
	 @param updatedMessage Updated message.
	*/
	public final void updateMessage(String entryId, MapiMessageItemBase updatedMessage)
	{
		if (StringHelper.isNullOrEmpty(entryId))
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));
		if (updatedMessage == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));

		// get default properties
		long checksum = MapiPropertyHelper.readChecksum(NumberUtil.fromHexString(entryId));
		MapiPropertyCollection defaultProperties = store.getMessageProperties(checksum);
		// merge default properties with properties of updated message
		defaultProperties = MapiPropertyHelper.mergeProperties(defaultProperties,
				updatedMessage.toMapiMessage());
		// update message
		changeMessages(Array.toGenericList(new String[] { entryId }), defaultProperties);
	}

	/** 
	 Change message properties in the mailbox container.
	 @param entryIdCollection Collection of updated message identifiers.
	 @param updatedProperties Updated properties.
	*/
	public final void changeMessages(Iterable<String> entryIdCollection,
			MapiPropertyCollection updatedProperties)
	{
		if (this.store.getStoreVariant() == 1)
			throw new NotImplementedException(ResourceStringDecoder.decode(new byte[] {}));
		if (!store.isDisposed())
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));

		if (entryIdCollection == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));

		if (updatedProperties == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}),
					ResourceStringDecoder.decode(new byte[] {}));

		IGenericList<Long> messageNodeIds = new List<Long>();

		// check every unique message props
		store.validateProperties(updatedProperties);

		// updating list of messages that exists in the current folder
		for (String entryIdStr : entryIdCollection)
		{
			long checksum = MapiPropertyHelper.readChecksum(NumberUtil.fromHexString(entryIdStr));
			BlockWriterContext itemNode = new BlockWriterContext(checksum);

			if (itemNode.getSlot() == 4)
			{
				store.updateEntry(itemNode,
						updatedProperties);
				messageNodeIds.addItem(itemNode.getPacked());
			}
			else
			{
				throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));
			}
		}

		if (messageNodeIds.size() != 0)
		{
			// update list of messages and their parent node properties
			store.updateEntries(nodeId, messageNodeIds, updatedProperties);

			// update parent unread message count
			if (updatedProperties.containsKey(235339779))
			{
				MapiProperty messageFlag = updatedProperties.get_Item(235339779);
				updateContentCounts(0, messageNodeIds.size(), isRead(messageFlag));
			}
		}

		// commit changes to the store
		store.saveChanges();
	}

	/** 
	 Change message properties in all messages in the mailbox folder.
	 @param updatedProperties Updated properties.
	*/
	public final void changeMessages(MapiPropertyCollection updatedProperties)
	{
		changeMessages(enumerateMessagesEntryId(), updatedProperties);
	}

	/** 
	 Changes container class for current folder.
	 @param containerClass New container class.
	*/
	public final void changeContainerClass(String containerClass)
	{
		if (!this.store.isDisposed())
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));

		if (this.store.getStoreVariant() == 0)
		{
			if (!getProperties().containsKey(907214879))
				properties.add(907214879, new MapiProperty(907214879, Encodings.unicode().getBytes(containerClass)));
			else
				getProperties().get_Item(907214879).setDataCopy(Encodings.unicode().getBytes(containerClass));

			MapiPropertyCollection props = new MapiPropertyCollection();
			props.add(907214879,
					properties.get_Item(907214879));

			// update item in the container
			store.writeEntryProperties(nodeId, props);

			// commit changes to the store
			store.saveChanges();
			return;
		}

		throw new NotImplementedException(ResourceStringDecoder.decode(new byte[] {}));
	}

	/** 
	 Changes display name for current folder.
	 @param displayName Display name.
	*/
	public final void changeDisplayName(String displayName)
	{
		if (!this.store.isDisposed())
			throw new InvalidOperationException(ResourceStringDecoder.decode(new byte[] {}));

		if (this.store.getStoreVariant() == 0)
		{
			if (!getProperties().containsKey(805371935))
				properties.add(805371935, new MapiProperty(805371935, Encodings.unicode().getBytes(displayName)));
			else
				getProperties().get_Item(805371935).setDataCopy(Encodings.unicode().getBytes(displayName));

			MapiPropertyCollection props = new MapiPropertyCollection();
			props.add(805371935,
					properties.get_Item(805371935));

			// update item in the container
			store.writeEntryProperties(nodeId, props);

			// commit changes to the store
			store.saveChanges();
			return;
		}

		throw new NotImplementedException(ResourceStringDecoder.decode(new byte[] {}));
	}

	/** 
	 Update folder content counters.
	 @param countChanges Changing folder total items value.
	 @param unreadCountChanges Changing folder unread items value.
	 @param reset true to decrease the counters; otherwise they are increased.
	*/
	final void updateContentCounts(int countChanges, int unreadCountChanges, boolean reset)
	{
		MapiPropertyCollection changes = new MapiPropertyCollection();

		// update total item content count
		if ((getProperties().get_Item(906100739) != null) && (countChanges != 0))
		{
			int contentCount = getProperties().get_Item(906100739).getInt32();
			int newCount = reset
					? contentCount - countChanges : contentCount + countChanges;
			getProperties().get_Item(906100739).setLongValue(newCount);
			changes.add(906100739,
					getProperties().get_Item(906100739));
		}

		// update unread content count
		if ((getProperties().get_Item(906166275) != null) && (unreadCountChanges != 0))
		{
			int unreadCount = getProperties().get_Item(906166275).getInt32();
			if (unreadCountChanges > 0)
			{
				int newUnreadCount = reset
						? unreadCount - unreadCountChanges : unreadCount + unreadCountChanges;
				getProperties().get_Item(906166275).setLongValue(newUnreadCount);
				changes.add(906166275,
						getProperties().get_Item(906166275));
			}
		}

		if (changes.size() > 0)
			store.writeEntryProperties(getNodeId(), changes);
	}

	/** 
	 Set folder "hasSubFolders" property.
	 @param hasSubFolders New flag value.
	*/
	final void setHasSubFolders(byte hasSubFolders)
	{
		getProperties().get_Item(906625035).setLongValue(hasSubFolders & 0xFF);

		MapiPropertyCollection changes = new MapiPropertyCollection();
		changes.add(906625035,
				getProperties().get_Item(906625035));

		store.writeEntryProperties(getNodeId(), changes);
	}

	/** 
	 Enumerates messages to this folder.
	 @param query Message query filter.
	 @return Enumerator that returns handles to the current folder messages.
	*/
	final IGenericEnumerable<MessageInfo> queryMessages(MailQuery query)
	{
		return store.enumerateMessageInfos(getNodeId(), 0, -1, query, 1);
	}

	/** 
	 Recursively merges subfolders from source to destination.
	 @param sourceFolder Source mailbox folder.
	 @param recursive true to forward ItemMoved events of the merged subfolders.
	*/
	private void mergeSubFolders(FolderInfo sourceFolder, boolean recursive)
	{
		// take subfolders tree collections
		Iterable<FolderInfo> sourceFolders = sourceFolder.getSubFolders();
		Iterable<FolderInfo> currentFolders = getSubFolders();

		// iterate all subfolders from the source tree
		for (FolderInfo sourceEntry : sourceFolders)
		{
			boolean availableOnDest = false;

			// iterate subfolders from the destination tree
			for (FolderInfo referenceEntry : currentFolders)
			{
				// folders are considered equal only if they have equal names
				if (StringHelper.isEqual(referenceEntry.getDisplayName(), sourceEntry.getDisplayName()))
				{
					availableOnDest = true;

					if (recursive)
						referenceEntry.ItemMoved.add(itemMovedHandler);

					// merge source folder with found destination folder
					referenceEntry.mergeWith(sourceEntry, recursive);
					break;
				}
			}

			if (!availableOnDest)
			{
				// the destination has no folder of that name, so a new one is created

				if (sourceFolder.store.getStoreVariant() == 1)
					MapiPropertyHelper.normalizeProperties(sourceEntry.getProperties());

				// clear content count values, the merge below counts the moved messages again
				if (sourceEntry.getProperties().containsKey(906100739))
					sourceEntry.getProperties().get_Item(906100739).setLongValue(0L);
				if (sourceEntry.getProperties().containsKey(906166275))
					sourceEntry.getProperties().get_Item(906166275).setLongValue(0L);

				// create new destination subfolder
				BlockWriterContext folderNodeId = store.createMessageEntry(getNodeId(), sourceEntry.getProperties());
				FolderInfo newFolder = new FolderInfo(folderNodeId, this.store);

				if (recursive)
					newFolder.ItemMoved.add(itemMovedHandler);

				// move content of the new folder for simple merge
				newFolder.mergeWith(sourceEntry, recursive);
			}
		}
	}

	/** 
	 Fires MessageAdded event.
	 @param args The MessageAddedEventArgs arguments object.
	*/
	private void onMessageAdded(MessageAddedEventArgs args)
	{
		if (messageAddedHandler != null)
			messageAddedHandler.invoke(this, args);
	}

	/** 
	 Fires ItemMoved event.
	 @param args The ItemMovedEventArgs arguments object.
	*/
	private void onItemMoved(ItemMovedEventArgs args)
	{
		if (itemMovedHandler != null)
			itemMovedHandler.invoke(this, args);
	}

	/** 
	 Return mapi message from the file.
	 @param filePath Input file path.
	 @param messageClass Message class.
	 @return MapiMessage instance.
	*/
	private MapiMessage createMessageFromFile(String filePath, String messageClass)
	{
		String fileName = PathHelper.getFileName(filePath);

		// create supplement message
		MapiMessage msg = new MapiMessage(ResourceStringDecoder.decode(new byte[] {}),
				ResourceStringDecoder.decode(new byte[] {}), fileName, StringHelper.Empty, 1);
		msg.getRecipients().clear();

		// set message class
		if (StringHelper.isNullOrEmpty(messageClass))
			messageClass = ResourceStringDecoder.decode(new byte[] {});

		msg.setProperty(new MapiProperty(1703967, Encodings.unicode().getBytes(messageClass)));
		msg.setProperty(new MapiProperty(203030559, new byte[] {  }));
		msg.setProperty(new MapiProperty(203358239, new byte[] {  }));
		msg.setProperty(new MapiProperty(202965250, new byte[] {  }));
		msg.setProperty(new MapiProperty(203227394, new byte[] {  }));
		msg.setProperty(new MapiProperty(235143199, new byte[] {  }));
		msg.setProperty(new MapiProperty(235077663, new byte[] {  }));
		msg.setProperty(new MapiProperty(235012127, new byte[] {  }));
		msg.getProperties().remove(268435487L);
		msg.getProperties().remove(269025538L);

		DateTime mod = DateTime.getNow().Clone();
		msg.setProperty(MapiProperty.createMapiPropertyFromFileTime(805830720, mod.Clone()));
		msg.setProperty(MapiProperty.createMapiPropertyFromFileTime(235274304, mod.Clone()));

		// read the file content
		FileStream inputStream = FileHelper.openRead(filePath);
		try
		{
			byte[] fileContent = new byte[(int) inputStream.getLength()];
			inputStream.read(fileContent, 0, fileContent.length);

			// add file into MapiAttachments collection
			msg.getAttachments().add(fileName, fileContent);

			Metered.reportStreamUsage(inputStream);
		}
		finally
		{
			if (inputStream != null)
				inputStream.dispose();
		}

		return msg;
	}

	/** 
	 Stores the text of the decoded message body, trimmed and limited to 255 characters.
	 @param msg The MapiMessage instance.
	*/
	private static void updateSubjectProperty(MapiMessage msg)
	{
		// check invoking requirements
		if (msg.getProperties().getDecodedBody() == null)
			return;

		// get the String interpretation of the body
		MemoryStream inputStream = new MemoryStream(msg.getProperties().getDecodedBody());
		String strBody = Encodings.unicode().getString(inputStream.toArray());

		msg.setPropertyString(1712914463, StringHelper.trim(StringHelper.substring(strBody, 0, MathUtil.min(strBody.length(), 255))));
	}

	/** 
	 Makes current message normalize to write flags to store.
	 @param msg The MapiMessage instance.
	*/
	private static void normalizeMessageFlags(MapiMessage msg)
	{
		Integer messageFlags = msg.getPropertyInt32(235339779);
		if (messageFlags != null)
		{
			// clear the 0x4 flag bit
			byte[] flagsData = BitConverter.getBytesInt32((int) (messageFlags.intValue() & ~0x00000004L));
			msg.setProperty(new MapiProperty(235339779, flagsData));
		}
	}

	private static boolean isRead(MapiProperty messageFlag)
	{
		if ((messageFlag != null) && (messageFlag.getData() != null))
		{
			if ((messageFlag.getLong() & 0x00000001L) == 0x00000001L)
				return true;
		}

		return false;
	}

	private FolderInfo ensureSubFolderPath(String path)
	{
		String[] pathList = StringHelper.split(path, new char[] {  }, (short)1);

		FolderInfo current = this;
		for (String name : pathList)
		{
			String containerClass = getContainerClass();

			// next subfolder, search case sensitive
			FolderInfo subFolder = current.getSubFolder(name);

			// if not found on some level, create new one folder
			if (subFolder == null)
				subFolder = current.addSubFolder(name, StringHelper.isNullOrEmpty(containerClass) ? ResourceStringDecoder.decode(
						new byte[] {}) : containerClass);

			current = subFolder;
		}
		// return the end subfolder
		return current;
	}
}
