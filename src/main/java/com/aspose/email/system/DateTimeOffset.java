/*
 * Pairs a clock time with a UTC offset: the two-argument constructor checks the offset and stores
 * the time with its kind reset, the getters and Clone pass both parts through their own Clone, and
 * toString hands both to DateTime.format with the offset given in ticks.
 */
package com.aspose.email.system;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * A date and time with its offset from UTC (a .NET value type).
 */
public class DateTimeOffset extends Struct
{
	private DateTime dateTime = new DateTime();
	private TimeSpan offset = new TimeSpan();

	public DateTimeOffset()
	{
	}

	/** The clock time dateTime at the given offset; a Utc dateTime needs a zero offset. */
	public DateTimeOffset(DateTime dateTime, TimeSpan offset)
	{
		if (dateTime.getKind() == 1 && offset.getTicks() != 0)
			throw new ArgumentException("The UTC Offset for Utc DateTime instances must be 0.", "offset");
		// An offset of 5 h 30 min passes this check, while one that also has 15 extra seconds
		// fails it.
		if (offset.getTicks() % TimeSpan.TicksPerMinute != 0)
			throw new ArgumentException("Offset must be specified in whole minutes.", "offset");
		// Both bounds are inclusive, so exactly +14:00 or -14:00 is accepted.
		if (offset.getTicks() < -14 * TimeSpan.TicksPerHour || offset.getTicks() > 14 * TimeSpan.TicksPerHour)
			throw new ArgumentOutOfRangeException("offset", "Offset must be within plus or minus 14 hours.");
		// The time is stored with kind 0 whatever kind was passed in, so a Utc time is no longer
		// marked as Utc once stored.
		this.dateTime = DateTime.specifyKind(dateTime, 0L);
		this.offset = offset.Clone();
	}

	public DateTime getDateTime()
	{
		return dateTime.Clone();
	}

	public TimeSpan getOffset()
	{
		return offset.Clone();
	}

	@Override
	public String toString()
	{
		return DateTime.format(dateTime, null, offset.getTicks());
	}

	public String toString(String format)
	{
		return DateTime.format(dateTime, format, offset.getTicks());
	}

	@Override
	public DateTimeOffset Clone()
	{
		DateTimeOffset d = new DateTimeOffset();
		// CloneTo fills the instance made by the no-argument constructor, so the copy skips the
		// offset checks.
		CloneTo(d);
		return d;
	}

	@Override
	public void CloneTo(Object dest)
	{
		DateTimeOffset d = (DateTimeOffset) dest;
		d.dateTime = dateTime.Clone();
		d.offset = offset.Clone();
	}
}
