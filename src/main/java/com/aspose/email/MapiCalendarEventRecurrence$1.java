package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class MapiCalendarEventRecurrence$1 extends Event<EventHandler>
{
	final MapiCalendarEventRecurrence owner;

	MapiCalendarEventRecurrence$1(final MapiCalendarEventRecurrence __owner)
	{
		super();
		owner=__owner;
		{
			owner.patternChangedHandler = new MulticastEventHandler(this);
		}
	}
}
