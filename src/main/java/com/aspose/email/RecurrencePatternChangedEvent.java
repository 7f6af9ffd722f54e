/*
 * Event tied to one recurrence: constructing it installs a MulticastEventHandler over this event
 * as the owner's patternChangedHandler, replacing any earlier one.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

class RecurrencePatternChangedEvent extends Event<EventHandler>
{
	final MapiCalendarEventRecurrence owner;

	RecurrencePatternChangedEvent(final MapiCalendarEventRecurrence __owner)
	{
		super();
		owner=__owner;
		{
			owner.patternChangedHandler = new MulticastEventHandler(this);
		}
	}
}
