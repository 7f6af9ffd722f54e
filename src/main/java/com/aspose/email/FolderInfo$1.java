package com.aspose.email;

import com.aspose.email.system.Event;

class FolderInfo$1 extends Event<MessageAddedEventHandler>
{
	final FolderInfo owner;

	FolderInfo$1(final FolderInfo __owner)
	{
		super();
		owner=__owner;
		{
			owner.messageAddedHandler = new MessageAddedDispatcher(this);
		}
	}
}
