/*
 * Forwards one moved-item event to every handler registered on the owning event, calling them in
 * the order its invocation list iterates.
 */
package com.aspose.email;

import java.util.Iterator;

class ItemMovedDispatcher extends ItemMovedEventHandler
{
	final ItemMovedEvent owner;

	ItemMovedDispatcher(ItemMovedEvent obj)
	{
		owner = obj;
	}

	@Override
	public void invoke(Object sender, ItemMovedEventArgs args)
	{
		// If a handler throws, later handlers are not called.
		for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();)
		{
			ItemMovedEventHandler handler = (ItemMovedEventHandler) iterator.next();
			handler.invoke(sender, args);
		}
	}
}
