/*
 * Holds the state shared by every MAPI calendar recurrence pattern: start and end times,
 * frequency, pattern, calendar and end types, occurrence count, week start day, sliding flag,
 * exception infos, and deleted and modified instance dates. Subclasses supply the period, its
 * length in minutes, reading from binary data and building a rule. Public accessors give
 * java.util.Date views converted from the internal DateTime fields. Package-private accessors hand
 * out the DateTime objects and lists themselves.
 */
package com.aspose.email;

import com.aspose.email.internal.io.DataReader;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 * 
 * Base class for MAPI calendar recurrence patterns.
 * 
*/
public abstract class MapiCalendarRecurrencePattern
{
	/**
	 * Setters copy into this object with CloneTo and never reassign the field, so a reference from
	 * getStartDateTime sees later changes.
	 */
	private DateTime startTime = new DateTime();
	
	/**
	 * Updated the same way as startTime, by copying into the existing object.
	 */
	private DateTime endTime = new DateTime();
	
	private int frequency;
	
	private int patternType;
	
	private int calendarType;

	private int endType;

	private long occurrenceCount;

	private int weekStartDay;

	/**
	 * Final and created once, so every caller of getExceptions gets and edits this same list.
	 */
	private final IGenericList<MapiCalendarExceptionInfo> exceptions =
			new List<MapiCalendarExceptionInfo>();

	/**
	 * getDeletedInstanceDates builds a new DateTimeListWrapper around this list on each call,
	 * while getDeletedInstanceDateList returns the list itself.
	 */
	private final IGenericList<DateTime> deletedInstanceDateList = new List<DateTime>();

	/**
	 * Exposed through a new wrapper per call, or directly, in the same way as
	 * deletedInstanceDateList.
	 */
	private final IGenericList<DateTime> modifiedInstanceDateList = new List<DateTime>();

	private boolean slidingFlag;
	
	abstract int periodInMinutes();
	
	/**
	 * Start date of the recurrence
	 * 
	*/
	public final java.util.Date getStartDate()
	{
		return DateTime.toJava(getStartDateTime());
	}

	DateTime getStartDateTime()
	{
		return startTime;
	}

	public final void setStartDate(java.util.Date value)
	{
		setStartDateTime(DateTime.fromJava(value));
	}

	void setStartDateTime(DateTime value)
	{
		// Copies the converted value into the existing startTime object rather than storing the
		// argument.
		value.CloneTo(startTime);
	}

	/**
	 *  End date of the recurrence
	 * 
	*/
	public final java.util.Date getEndDate()
	{
		return DateTime.toJava(getEndDateTime());
	}

	DateTime getEndDateTime()
	{
		return endTime;
	}

	public final void setEndDate(java.util.Date value)
	{
		setEndDateTime(DateTime.fromJava(value));
	}

	void setEndDateTime(DateTime value)
	{
		value.CloneTo(endTime);
	}

	/**
	 * Period of the recurrence
	 * 
	*/
	public abstract long getPeriod();

	public abstract void setPeriod(long value);

	/**
	 * Frequency of the recurrence
	 * 
	*/
	public int getFrequency()
	{
		return frequency;
	}

	protected final void setFrequency(int value)
	{
		frequency = value;
	}

	/**
	 * Start day of the week
	 * 
	*/
	public final int getWeekStartDay()
	{
		return weekStartDay;
	}

	public final void setWeekStartDay(int value)
	{
		weekStartDay = value;
	}

	/**
	 * Number of occurrences for the recurrence
	 * 
	*/
	public final long getOccurrenceCount()
	{
		return occurrenceCount;
	}

	public final void setOccurrenceCount(long value)
	{
		occurrenceCount = value;
	}

	/**
	 * Returns PatternType.
	 * 
	*/
	public final int getPatternType()
	{
		return patternType;
	}

	public final void setPatternType(int value)
	{
		patternType = value;
	}

	/**
	 * Returns CalendarType.
	 * 
	*/
	public final int getCalendarType()
	{
		return calendarType;
	}

	public final void setCalendarType(int value)
	{
		calendarType = value;
	}

	/**
	 * Returns EndType.
	 * 
	*/
	public final int getEndType()
	{
		return endType;
	}

	public final void setEndType(int value)
	{
		endType = value;
	}

	/**
	 * Returns SlidingFlag.
	 * 
	*/
	public final boolean getSlidingFlag()
	{
		return slidingFlag;
	}

	public final void setSlidingFlag(boolean value)
	{
		slidingFlag = value;
	}

	/**
	 * Returns Exceptions.
	 * 
	*/
	public final IGenericList<MapiCalendarExceptionInfo> getExceptions()
	{
		return exceptions;
	}

	/**
	 * Gets collection of deleted dates.
	 * 
	*/
	public IGenericList<java.util.Date> getDeletedInstanceDates()
	{
		// Each call builds a new wrapper over the internal list of DateTime values.
		return new DateTimeListWrapper(deletedInstanceDateList);
	}

	IGenericList<DateTime> getDeletedInstanceDateList()
	{
		return deletedInstanceDateList;
	}

	/**
	 * Gets collection of modified dates.
	 * 
	*/
	public IGenericList<java.util.Date> getModifiedInstanceDates()
	{
		return new DateTimeListWrapper(modifiedInstanceDateList);
	}

	IGenericList<DateTime> getModifiedInstanceDateList()
	{
		return modifiedInstanceDateList;
	}

	abstract void readData(DataReader reader);

	abstract ParameterHeader buildRule();
}
