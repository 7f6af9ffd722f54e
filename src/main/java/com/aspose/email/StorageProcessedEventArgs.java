package com.aspose.email;

import com.aspose.email.system.EventArgs;

/**
 * Provides data for the StorageProcessed event of {@link PersonalStorage}: the storage being processed and its file name.
 */
public class StorageProcessedEventArgs extends EventArgs
{
	private final PersonalStorage storage;
	private final String fileName;

	/**
	 * Only code in this package creates these arguments. Both values are fixed, so a handler
	 * cannot change them.
	 */
	StorageProcessedEventArgs(PersonalStorage storage, String fileName)
	{
		this.storage = storage;
		this.fileName = fileName;
	}

	/**
	 * Gets the storage being processed.
	 */
	public final PersonalStorage getStorage()
	{
		return storage;
	}

	/**
	 * Gets the file name of the storage being processed.
	 */
	public final String getFileName()
	{
		return fileName;
	}
}
