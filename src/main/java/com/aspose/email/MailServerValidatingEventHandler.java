package com.aspose.email;

/**
 * Represents the method that handles the MailServerValidating event of {@link EmailValidator}.
 */
public abstract class MailServerValidatingEventHandler
{
	/**
	 * Handles the event.
	 *
	 * @param sender The source of the event.
	 * @param e The event data.
	 */
	public abstract void invoke(Object sender, MailServerValidatingEventArgs e);
}
