/*
 * Creates the removal event for one linked resource collection; constructing it sets that
 * collection's removed handler to a forwarder.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class LinkedResourceRemovedEvent extends Event<EventHandler<LinkedResourceRemovedEventArgs>>
{
	final LinkedResourceCollection owner;

	LinkedResourceRemovedEvent(LinkedResourceCollection owner)
	{
		super();
		this.owner = owner;
		owner.removedHandler = new LinkedResourceRemovedForwarder(this);
	}
}
