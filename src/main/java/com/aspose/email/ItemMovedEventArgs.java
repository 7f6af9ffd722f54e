package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Provides data for the ItemMoved event: the moved item (a message or a folder) and the folder it was moved to.
 */
public class ItemMovedEventArgs extends EventArgs
{
	private final String entryId;
	private final MessageInfo message;
	private final FolderInfo folder;
	private final MapiPropertyCollection properties;
	private final FolderInfo destinationFolder;

	ItemMovedEventArgs(MessageInfo message, FolderInfo destinationFolder)
	{
		// The message must not be null; its entry id and properties are taken at this point.
		this(message.getEntryIdString(), message, null, message.getProperties(), destinationFolder);
	}

	ItemMovedEventArgs(FolderInfo folder, FolderInfo destinationFolder)
	{
		this(folder.getEntryIdString(), null, folder, folder.getProperties(), destinationFolder);
	}

	ItemMovedEventArgs(String entryId, MapiPropertyCollection properties, FolderInfo destinationFolder)
	{
		// Used for a copy by entry id, so both message and folder are null.
		this(entryId, null, null, properties, destinationFolder);
	}

	/**
	 * Every constructor ends here. At most one of message and folder is non-null.
	 */
	private ItemMovedEventArgs(String entryId, MessageInfo message, FolderInfo folder, MapiPropertyCollection properties, FolderInfo destinationFolder)
	{
		this.entryId = entryId;
		this.message = message;
		this.folder = folder;
		this.properties = properties;
		this.destinationFolder = destinationFolder;
	}

	/**
	 * Gets the entry identifier of the moved item, as a hex string.
	 */
	public final String getEntryId()
	{
		return entryId;
	}

	/**
	 * Gets the moved message, or null when a folder was moved or the item was copied by entry id.
	 */
	public final MessageInfo getMessage()
	{
		return message;
	}

	/**
	 * Gets the moved folder, or null when a message was moved.
	 */
	public final FolderInfo getFolder()
	{
		return folder;
	}

	/**
	 * Gets the properties of the moved item.
	 */
	public final MapiPropertyCollection getProperties()
	{
		return properties;
	}

	/**
	 * Gets the folder the item was moved to.
	 */
	public final FolderInfo getDestinationFolder()
	{
		return destinationFolder;
	}
}
