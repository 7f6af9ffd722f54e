package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;

import java.util.Date;

/**
 
 Represents a pattern of recurring daily events. Defines the recurrence pattern for daily appointments.

*/


public class DailyRecurrencePattern extends RecurrencePattern
{
	private int dailyInterval = 1;

	/**
	 
	 Initializes a new instance of the DailyRecurrencePattern class with end date specified.

	 
	 @param endDate The end date of the recurrence pattern.
	*/
	public DailyRecurrencePattern(Date endDate)
	{
		this(DateTime.fromJava(endDate));
	}

	DailyRecurrencePattern(DateTime endDate)
	{
		super(endDate.Clone());
	}

	/**
	 
	 Initializes a new instance of the DailyRecurrencePattern class with occurrence number specified.

	 
	 @param occurs The number of occurrences.
	*/
	public DailyRecurrencePattern(int occurs)
	{
		super(occurs);
	}

	/**
	 
	 Initializes a new instance of the DailyRecurrencePattern class with end date and time and recurrence interval specified.

	 
	 @param endDate The end date of the recurrence pattern.
	 @param interval The recurrence interval. Must not be negative.
	*/
	public DailyRecurrencePattern(Date endDate, int interval)
	{
		this(DateTime.fromJava(endDate), interval);
	}

	DailyRecurrencePattern(DateTime endDate, int interval)
	{
		super(endDate.Clone(), interval);
		if (interval < 0)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}

	/**
	 
	 Initializes a new instance of the DailyRecurrencePattern class with occurrence number and recurrence interval specified.

	 
	 @param occurs The number of occurrences.
	 @param interval The recurrence interval. Must not be negative.
	*/
	public DailyRecurrencePattern(int occurs, int interval)
	{
		super(occurs, interval);
		if (interval < 0)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
	}

	/**
	 
	 Initializes a new instance of the DailyRecurrencePattern class.

	*/
	DailyRecurrencePattern()
	{
	}
}
