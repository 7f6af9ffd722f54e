package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * Helpers for the parts (NAME=value, separated by semicolons) of an iCalendar recurrence rule (RFC 5545 3.3.10).
 */
final class RecurrenceRuleHelper
{
	private RecurrenceRuleHelper()
	{
	}

	/**
	 * Gets the value of the rule part with the given name (names compare ignoring case), or null when the rule has none.
	 */
	static String getPartValue(String[] parts, String name)
	{
		if (parts == null || name == null)
		{
			return null;
		}
		for (String part : parts)
		{
			if (part == null)
			{
				continue;
			}
			int eq = part.indexOf('=');
			// Text before the first '=' is the name. Parts without '=' are skipped, and the first
			// match wins.
			if (eq >= 0 && part.substring(0, eq).trim().equalsIgnoreCase(name))
			{
				// For example, {"FREQ=WEEKLY", "BYDAY=MO,WE"} with the name "byday" gives "MO,WE".
				return part.substring(eq + 1).trim();
			}
		}
		return null;
	}

	/**
	 * Parses an UNTIL value: a date, a local date-time or a UTC date-time (ending in Z).
	 */
	static DateTime parseDateTime(String value)
	{
		// Surrounding whitespace is removed before parsing.
		return JsonDateTime.parse(value.trim());
	}
}
