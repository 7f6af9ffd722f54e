package com.aspose.email;

/**
 * Represents the method that handles the ItemMoved event.
 */
public abstract class ItemMovedEventHandler
{
	/**
	 * Handles the event.
	 *
	 * @param sender The source of the event.
	 * @param e The event data.
	 */
	public abstract void invoke(Object sender, ItemMovedEventArgs e);
}
