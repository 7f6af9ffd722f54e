package com.aspose.email;

import java.util.Iterator;

class MessageAddedDispatcher extends MessageAddedEventHandler
{
	final FolderInfo$1 owner;

	MessageAddedDispatcher(FolderInfo$1 obj)
	{
		owner = obj;
	}

	@Override
	public void invoke(Object sender, MessageAddedEventArgs args)
	{
		for (Iterator iterator = owner.invocationList.iterator(); iterator.hasNext();)
		{
			MessageAddedEventHandler handler = (MessageAddedEventHandler) iterator.next();
			handler.invoke(sender, args);
		}
	}
}
