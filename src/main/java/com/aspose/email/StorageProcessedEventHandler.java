package com.aspose.email;

/**
 * Represents the method that handles the StorageProcessed event.
 */
public abstract class StorageProcessedEventHandler
{
	/**
	 * Handles the event.
	 *
	 * @param sender The source of the event.
	 * @param e The event data.
	 */
	public abstract void invoke(Object sender, StorageProcessedEventArgs e);
}
