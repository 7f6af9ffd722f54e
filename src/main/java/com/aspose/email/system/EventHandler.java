/*
 * Delegate base for handlers that receive a sender and an EventArgs subtype.
 */
package com.aspose.email.system;

public abstract class EventHandler<TEventArgs extends EventArgs> extends MulticastDelegate
{
	public abstract void invoke(Object sender, TEventArgs e);
}
