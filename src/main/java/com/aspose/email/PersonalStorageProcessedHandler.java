package com.aspose.email;

import java.util.Iterator;

class PersonalStorageProcessedHandler extends StorageProcessedEventHandler
{
	final PersonalStorage$2 owner;

	PersonalStorageProcessedHandler(PersonalStorage$2 owner)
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
