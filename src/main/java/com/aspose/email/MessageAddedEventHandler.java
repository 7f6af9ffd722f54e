package com.aspose.email;

/**
 * Represents the method that handles the MessageAdded event.
 */
public abstract class MessageAddedEventHandler
{
	/**
	 * Handles the event.
	 *
	 * @param sender The source of the event.
	 * @param e The event data.
	 */
	public abstract void invoke(Object sender, MessageAddedEventArgs e);
}
