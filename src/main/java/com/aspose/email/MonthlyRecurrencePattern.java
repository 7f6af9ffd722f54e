package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/** 
 Specifies a monthly pattern for recurrence events and tasks.
*/
public class MonthlyRecurrencePattern extends RecurrencePattern
{
	private int startDay;
	private int startOffset;
	private int startPosition;

	/** 
	 Initializes a new instance of the MonthlyRecurrencePattern class.
	*/
	public MonthlyRecurrencePattern()
	{
		startPosition = -1;
		startDay = -1;
		startOffset = 0;
	}

	/** 
	 Initializes a new instance of the MonthlyRecurrencePattern class.
	 
	 @param startOffset Specifies a date of the month relative to the first day of the month.
	 @param interval Specifies the interval for recurring event. Is an event that occurs every interval months.
	*/
	public MonthlyRecurrencePattern(int startOffset, int interval)
	{
		this();
		if (interval < 0)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.startOffset = startOffset;
		this.interval = interval;
	}

	/** 
	 Initializes a new instance of the MonthlyRecurrencePattern class.
	 
	 @param startPosition The position of the event in the month specified in the
	 startDay parameter.
	 @param startDay The day of the week used for the monthly recurrence.
	 @param interval Specifies the interval for recurring event. Is an event that occurs every interval months.
	*/
	public MonthlyRecurrencePattern(int startPosition, int startDay, int interval)
	{
		this();
		if (interval < 0)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.startPosition = startPosition;
		this.startDay =  startDay;
		this.interval = interval;
	}

	final int getStartDayRaw()
	{
		return startDay;
	}

	/** 
	 The day of the week used for the monthly recurrence.
	*/
	public final int getStartDay()
	{
		return startDay;
	}
	public final void setStartDay(int value)
	{
		startDay =  value;
	}

	/** 
	 Gets the offset - specifies a date of the month relative to the first day of the month.
	*/
	public final int getStartOffset()
	{
		return startOffset;
	}
	public final void setStartOffset(int value)
	{
		if (value > 31 || value < 1)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		startOffset = value;
	}

	/** 
	 Gets the position of the event in the month specified in the
	 startDay parameter.
	*/
	public final int getStartPosition()
	{
		return startPosition;
	}
	public final void setStartPosition(int value)
	{
		startPosition = value;
	}
}
