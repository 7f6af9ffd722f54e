package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Provides data for the MessageAdded event of {@link FolderInfo}.
 */
public class MessageAddedEventArgs extends EventArgs
{
	private final String entryId;
	private final MapiMessage message;

	/**
	 * Initializes a new instance of the {@link MessageAddedEventArgs} class.
	 *
	 * @param entryId The entry identifier of the added message.
	 * @param message The added message.
	 */
	public MessageAddedEventArgs(String entryId, MapiMessage message)
	{
		// Both values are stored as given, with no null check.
		this.entryId = entryId;
		this.message = message;
	}

	/**
	 * Gets the entry identifier of the added message.
	 * @return The entry identifier, as a hex string.
	 */
	public final String getEntryId()
	{
		// The string is returned exactly as the constructor received it.
		return entryId;
	}

	/**
	 * Gets the added message.
	 * @return The message.
	 */
	public final MapiMessage getMessage()
	{
		return message;
	}
}
