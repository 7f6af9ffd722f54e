package com.aspose.email;

/**
 * The reminder settings of a calendar event: whether the calendar's default reminders apply.
 */
class Reminders
{
	private boolean useDefault;

	final boolean getUseDefault()
	{
		// False until set.
		return useDefault;
	}

	final void setUseDefault(boolean value)
	{
		useDefault = value;
	}
}
