/*
 * Forwards a storage-processed event to each handler in the owning Event's invocation list, in
 * list order, passing the same sender and arguments; an exception from one handler stops the rest.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

import java.util.Iterator;

class PersonalStorageProcessedHandler extends StorageProcessedEventHandler
{
	final Event<StorageProcessedEventHandler> owner;

	PersonalStorageProcessedHandler(Event<StorageProcessedEventHandler> owner)
	{
		this.owner = owner;
	}

	@Override
	public void invoke(Object sender, StorageProcessedEventArgs e)
	{
		for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();)
		{
			StorageProcessedEventHandler handler = (StorageProcessedEventHandler) iterator.next();
			handler.invoke(sender, e);
		}
	}
}
