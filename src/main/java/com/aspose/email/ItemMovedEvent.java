/*
 * Sets the owning folder's itemMovedHandler, which its onItemMoved invokes, as soon as the folder
 * creates this event.
 */
package com.aspose.email;

import com.aspose.email.system.Event;

class ItemMovedEvent extends Event<ItemMovedEventHandler>
{
	final FolderInfo owner;

	ItemMovedEvent(final FolderInfo __owner)
	{
		super();
		owner=__owner;
		{
			owner.itemMovedHandler = new ItemMovedDispatcher(this);
		}
	}
}
