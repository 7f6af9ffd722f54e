package com.aspose.email;

import com.aspose.email.system.DateTime;
import java.util.Date;

/**
 Represents a pattern of recurring weekly events: the event recurs on the given days of the week
 (1 = Monday to 7 = Sunday) every interval weeks.
*/
public class WeeklyRecurrencePattern extends RecurrencePattern
{
	/**
	 * Null until set. The array is kept as given, not copied, so later changes to the caller's
	 * array show through.
	 */
	private int[] startDays;

	/**
	 Initializes a new instance of the WeeklyRecurrencePattern class with end date specified.
	 @param endDate The end date of the recurrence pattern.
	*/
	public WeeklyRecurrencePattern(Date endDate)
	{
		this(DateTime.fromJava(endDate));
	}

	WeeklyRecurrencePattern(DateTime endDate)
	{
		// Cloned so the pattern does not share the caller's DateTime.
		super(endDate.Clone());
	}

	/**
	 Initializes a new instance of the WeeklyRecurrencePattern class with occurrence number specified.
	 @param occurs The number of occurrences.
	*/
	public WeeklyRecurrencePattern(int occurs)
	{
		// The pattern ends after this many occurrences instead of at a date.
		super(occurs);
	}

	/**
	 Initializes a new instance of the WeeklyRecurrencePattern class.
	*/
	WeeklyRecurrencePattern()
	{
	}

	/**
	 Gets the days of the week (1 = Monday to 7 = Sunday) the event recurs on.
	*/
	public final int[] getStartDays()
	{
		return startDays;
	}

	/**
	 Sets the days of the week (1 = Monday to 7 = Sunday) the event recurs on.
	*/
	public final void setStartDays(int[] value)
	{
		startDays = value;
	}
}
