/*
 * Stores a start and an end as DateTime fields. The java.util.Date accessors convert through
 * DateTime.fromJava and DateTime.toJava, and the package-private accessors work on the DateTime
 * values directly.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

public class Range
{

	/**
	 * The fields start out as new DateTime instances so that the CloneTo calls in the constructors
	 * and setters have a target. The default constructor leaves them like this.
	 */
	private DateTime start = new DateTime();
	private DateTime end = new DateTime();

	public Range()
	{
	}

	public Range(java.util.Date start, java.util.Date end)
	{
		this(DateTime.fromJava(start), DateTime.fromJava(end));

	}

	Range(DateTime start, DateTime end)
	{
		start.CloneTo(this.start);
		end.CloneTo(this.end);
	}

	public final java.util.Date getStart()
	{
		return DateTime.toJava(getStartDateTime());
	}
	
	/**
	 * Returns the field instance itself, so changes made through it alter this range.
	 */
	DateTime getStartDateTime()
	{
		return start;
	}

	public final void setStart(Date value)
	{
		setStartDateTime(DateTime.fromJava(value));
	}
	
	void setStartDateTime(DateTime value)
	{
		value.CloneTo(this.start);
	}

	public final java.util.Date getEnd()
	{
		return DateTime.toJava(getEndDateTime());
	}

	DateTime getEndDateTime()
	{
		return end;
	}

	public final void setEnd(Date value)
	{
		setEndDateTime(DateTime.fromJava(value));
	}

	void setEndDateTime(DateTime value)
	{
		value.CloneTo(this.end);
	}

	@Override
	public String toString()
	{
		// Both values are boxed and passed to a decoded format pattern.
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.box(start), IntegerFormatter.box(end)});
	}

}
