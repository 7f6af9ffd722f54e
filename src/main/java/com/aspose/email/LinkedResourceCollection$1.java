package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class LinkedResourceCollection$1 extends Event<EventHandler<LinkedResourceRemovedEventArgs>>
{
	final LinkedResourceCollection owner;

	LinkedResourceCollection$1(LinkedResourceCollection owner)
	{
		super();
		this.owner = owner;
		owner.removedHandler = new LinkedResourceRemovedForwarder(this);
	}
}
