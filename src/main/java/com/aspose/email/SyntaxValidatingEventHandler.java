package com.aspose.email;

/**
 * Represents the method that handles the SyntaxValidating event of {@link EmailValidator}.
 */
public abstract class SyntaxValidatingEventHandler
{
	/**
	 * Handles the event.
	 *
	 * @param sender The source of the event.
	 * @param e The event data.
	 */
	public abstract void invoke(Object sender, SyntaxValidatingEventArgs e);
}
