/*
 * Dispatches an item-moved event to every handler registered on the owning Event, in list order,
 * with the same sender and arguments; an exception from one handler stops the remaining ones.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

import java.util.Iterator;

class PersonalStorageItemMovedHandler extends ItemMovedEventHandler
{
	final Event<ItemMovedEventHandler> owner;

	PersonalStorageItemMovedHandler(Event<ItemMovedEventHandler> owner)
	{
		this.owner = owner;
	}

	@Override
	public void invoke(Object sender, ItemMovedEventArgs e)
	{
		for (Iterator iterator = this.owner.invocationList.iterator(); iterator.hasNext();)
		{
			ItemMovedEventHandler handler = (ItemMovedEventHandler) iterator.next();
			handler.invoke(sender, e);
		}
	}
}
