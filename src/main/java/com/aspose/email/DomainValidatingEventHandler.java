package com.aspose.email;

/**
 * Represents the method that handles the DomainValidating event of {@link EmailValidator}.
 */
public abstract class DomainValidatingEventHandler
{
	/**
	 * Handles the event.
	 *
	 * @param sender The source of the event.
	 * @param e The event data.
	 */
	public abstract void invoke(Object sender, DomainValidatingEventArgs e);
}
