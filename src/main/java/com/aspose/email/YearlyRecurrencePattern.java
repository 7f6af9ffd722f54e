package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;

/**
 
 Represents information about the repeating pattern for the calendar items occurring every year.
*/
public class YearlyRecurrencePattern extends RecurrencePattern
{
	/** 
	 Initializes a new instance of the YearlyRecurrencePattern class.
	*/
	public YearlyRecurrencePattern()
	{
		startMonth = DateTime.getNow().getMonth();
		startOffset = 0;
		startPosition = -1;
		startDay = -1;
	}
	
	/** 
	 Initializes a new instance specifying the offset of the day and the month of occurrence.
	 @param startOffset An integer specifying the offset of the day.
	 @param startMonth An integer specifying the month of occurrence.
	*/
	public YearlyRecurrencePattern(int startOffset, int startMonth)
	{
		this();
		this.startOffset = startOffset;
		this.startMonth = startMonth;
	}
	
	/** 
	 Initializes a new instance specifying the day, the month of occurrence and the position of the week.
	 @param startDay An integer specifying the day.
	 @param startMonth An integer specifying the month of occurrence.
	 @param startPosition An integer specifying the position of the week.
	*/
	public YearlyRecurrencePattern(int startDay, int startMonth, int startPosition)
	{
		this();
		this.startDay = startDay;
		this.startMonth = startMonth;
		this.startPosition = startPosition;
	}
	
	
	private int startDay;
	
	final int readStartDay()
	{
		return startDay;
	}
	
	/**
	 Gets or sets the day for the first occurrence.
	 @return An integer specifying the start day.
	*/
	public final int getStartDay()
	{
		return startDay;
	}
	
	public final void setStartDay(int value)
	{
		startDay = value;
	}
	
	private int startOffset;
	
	/**
	 Gets or sets the overall offset of the day for the first instance.
	 @return An integer specifying the offset of the day.
	 Thrown in case the offset is less than 1 or greater than 31, or the start position or start day is set.
	*/
	public final int getStartOffset()
	{
		return startOffset;
	}
	
	public final void setStartOffset(int value)
	{
		if (value > 31 || value < 1)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		else if (startPosition > 0 || startDay > 0)
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		startOffset = value;
	}
	
	private int startPosition;
	
	/**
	 Gets or sets the position of the week for the first occurrence.
	 @return An integer specifying the position of the week for the first instance.
	*/
	public final int getStartPosition()
	{
		return startPosition;
	}
	
	public final void setStartPosition(int value)
	{
		startPosition = value;
	}
	
	private int startMonth;
	
	/**
	 Gets or sets a value specifying the month for the first occurrence.
	 @return An integer specifying the start month.
	*/
	public final int getStartMonth()
	{
		return startMonth;
	}
	
	public final void setStartMonth(int value)
	{
		startMonth = value;
	}
}
