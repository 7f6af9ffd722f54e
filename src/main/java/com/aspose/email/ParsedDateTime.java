package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;

class ParsedDateTime
{
	private String text;
	private DateTime dateTime = new DateTime();

	/**
	 * Gets the date.
	 * 
	 * @return the date
	 */
	public final DateTime getDateTime()
	{
		return dateTime;
	}

	/**
	 * Sets the date.
	 * 
	 * @param value
	 *            the new date time
	 */
	public final void setDateTime(DateTime value)
	{
		if (DateTime.op_Equality(dateTime, value))
		{
			return;
		}
		value.CloneTo(dateTime);
		text = DateFormatter.format(value.Clone(), timeSpan.Clone(), null);
	}

	private TimeSpan timeSpan = new TimeSpan();

	/**
	 * Gets the time span.
	 * 
	 * @return the time span
	 */
	public final TimeSpan getTimeSpan()
	{
		return timeSpan;
	}

	/**
	 * Sets the time span.
	 * 
	 * @param value
	 *            the new time span
	 */
	public final void setTimeSpan(TimeSpan value)
	{
		if (TimeSpan.op_Equality(timeSpan, value))
		{
			return;
		}
		value.CloneTo(timeSpan);
		text = DateFormatter.format(getDateTime().Clone(), value.Clone(), null);
	}

	/**
	 * Initializes a new instance of the ParsedDateTime class.
	 */
	public ParsedDateTime()
	{
	}

	/**
	 * Initializes a new instance of the ParsedDateTime class.
	 * 
	 * @param dateStr
	 *            the date string.
	 */
	ParsedDateTime(String dateStr)
	{
		text = dateStr;
		TimeSpan[] ref_timeSpan = new TimeSpan[]{timeSpan};
		TimeSpanParser.parseDate(dateStr, ref_timeSpan).CloneTo(dateTime);
		ref_timeSpan[0].CloneTo(timeSpan);
	}

	/**
	 * Converts current instance to string.
	 * 
	 * @return the string.
	 */
	@Override
	public String toString()
	{
		return text;
	}
}
