package com.aspose.email;

import com.aspose.email.system.Event;

class FolderInfo$2 extends Event<ItemMovedEventHandler>
{
	final FolderInfo owner;

	FolderInfo$2(final FolderInfo __owner)
	{
		super();
		owner=__owner;
		{
			owner.itemMovedHandler = new ItemMovedDispatcher(this);
		}
	}
}
