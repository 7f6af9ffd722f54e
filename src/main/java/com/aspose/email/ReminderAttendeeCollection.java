package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The attendees an email reminder (alarm) is sent to.
 */
public class ReminderAttendeeCollection extends List<ReminderAttendee>
{
	/**
	 * Creates an empty collection.
	 */
	public ReminderAttendeeCollection()
	{
	}
}
