package com.aspose.email;

import java.util.Iterator;

class PersonalStorageItemMovedHandler extends ItemMovedEventHandler
{
	final PersonalStorage$1 owner;

	PersonalStorageItemMovedHandler(PersonalStorage$1 owner)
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
