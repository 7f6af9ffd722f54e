package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The reminders (VALARM components) of an appointment.
 */
public class AppointmentReminderCollection extends List<AppointmentReminder>
{
	/**
	 * Creates an empty collection.
	 */
	public AppointmentReminderCollection()
	{
	}
}
