package com.aspose.email;

/**
 * Helpers for the BYDAY values of recurrence rules (RFC 5545 3.3.10).
 */
final class RecurrenceHelper
{
	private RecurrenceHelper()
	{
	}

	/**
	 * Resolves an nth occurrence of a weekday in a month or year to a count from the start: a negative
	 * occurrence counts from the end (-1 is the last of the total occurrences).
	 */
	static int resolveOccurrence(int occurrence, int totalOccurrences)
	{
		// With 5 occurrences, -1 gives 5 and -2 gives 4. Zero and positive values pass through
		// unchanged.
		return occurrence < 0 ? totalOccurrences + occurrence + 1 : occurrence;
	}
}
