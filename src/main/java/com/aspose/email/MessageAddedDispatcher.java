/*
 * Fans out a message-added event by calling each handler in the owning event's invocation list
 * with the same sender and arguments.
 */
package com.aspose.email;

import java.util.Iterator;

class MessageAddedDispatcher extends MessageAddedEventHandler
{
	final MessageAddedEvent owner;

	MessageAddedDispatcher(MessageAddedEvent obj)
	{
		owner = obj;
	}

	@Override
	public void invoke(Object sender, MessageAddedEventArgs args)
	{
		// An exception from any handler stops the loop and skips the rest.
		for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();)
		{
			MessageAddedEventHandler handler = (MessageAddedEventHandler) iterator.next();
			handler.invoke(sender, args);
		}
	}
}
