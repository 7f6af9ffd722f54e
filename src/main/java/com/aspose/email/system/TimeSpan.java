/*
 * Represents a signed time interval as a count of 100-nanosecond ticks. Constructors and factories
 * convert days, hours, minutes, seconds and milliseconds into ticks and reject results outside the
 * long range. The getters and toString split the count back apart by truncating division.
 * Arithmetic checks sign bits for overflow, parse reads the invariant text forms, and equality,
 * ordering and hashing all use only the tick count.
 */
package com.aspose.email.system;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;

/**
 * A time interval in 100-nanosecond ticks (a .NET value type).
 */
public class TimeSpan extends Struct implements Comparable<TimeSpan>
{
	/**
	 * A millisecond is 10,000 ticks, so a second is 10,000,000, an hour 36,000,000,000 and a day
	 * 864,000,000,000.
	 */
	public static final long TicksPerMillisecond = 10000L;
	public static final long TicksPerSecond = TicksPerMillisecond * 1000L;
	public static final long TicksPerMinute = TicksPerSecond * 60L;
	public static final long TicksPerHour = TicksPerMinute * 60L;
	public static final long TicksPerDay = TicksPerHour * 24L;

	public static final TimeSpan Zero = new TimeSpan(0L);
	public static final TimeSpan MaxValue = new TimeSpan(Long.MAX_VALUE);
	public static final TimeSpan MinValue = new TimeSpan(Long.MIN_VALUE);

	private long ticks;

	public TimeSpan()
	{
	}

	public TimeSpan(long ticks)
	{
		this.ticks = ticks;
	}

	public TimeSpan(int hours, int minutes, int seconds)
	{
		this(0, hours, minutes, seconds, 0);
	}

	public TimeSpan(int days, int hours, int minutes, int seconds)
	{
		this(days, hours, minutes, seconds, 0);
	}

	public TimeSpan(int days, int hours, int minutes, int seconds, int milliseconds)
	{
		// Sums everything as long milliseconds, with days widened before multiplying, and checks
		// the result against the long range divided by 10,000 before scaling; 1 day 2 hours gives
		// 93,600,000 ms, or 936,000,000,000 ticks.
		long ms = ((long) days * 3600 * 24 + (long) hours * 3600 + (long) minutes * 60 + seconds) * 1000 + milliseconds;
		if (ms > Long.MAX_VALUE / TicksPerMillisecond || ms < Long.MIN_VALUE / TicksPerMillisecond)
			throw new ArgumentOutOfRangeException(null, "TimeSpan overflowed because the duration is too long.");
		this.ticks = ms * TicksPerMillisecond;
	}

	/**
	 * Goes through whole milliseconds: scale / 10,000 is milliseconds per unit, and adding ±0.5
	 * then truncating rounds half away from zero. So fromHours(1.5) gives 5,400,000.5, kept as
	 * 5,400,000 ms, and fromMilliseconds(-2.5) gives -3 ms.
	 */
	private static TimeSpan interval(double value, long scale)
	{
		// NaN would pass the range checks below, because every comparison with NaN is false, so it
		// is rejected first.
		if (Double.isNaN(value))
			throw new ArgumentOutOfRangeException("value", "TimeSpan does not accept floating point Not-a-Number values.");
		double millis = value * (scale / TicksPerMillisecond);
		double rounded = millis + (millis >= 0 ? 0.5 : -0.5);
		if (rounded > Long.MAX_VALUE / TicksPerMillisecond || rounded < Long.MIN_VALUE / TicksPerMillisecond)
			throw new ArgumentOutOfRangeException(null, "TimeSpan overflowed because the duration is too long.");
		return new TimeSpan((long) rounded * TicksPerMillisecond);
	}

	public static TimeSpan fromHours(double value)
	{
		return interval(value, TicksPerHour);
	}

	public static TimeSpan fromMinutes(double value)
	{
		return interval(value, TicksPerMinute);
	}

	public static TimeSpan fromMilliseconds(double value)
	{
		return interval(value, TicksPerMillisecond);
	}

	/** The interval in milliseconds. */
	public static double toMilliseconds(TimeSpan value)
	{
		return value.getTotalMilliseconds();
	}

	public long getTicks()
	{
		return ticks;
	}

	/**
	 * Components use truncating division and Java's remainder, which keeps the dividend's sign;
	 * -90 minutes gives getHours -1 and getMinutes -30.
	 */
	public int getDays()
	{
		return (int) (ticks / TicksPerDay);
	}

	public int getHours()
	{
		return (int) (ticks / TicksPerHour % 24);
	}

	public int getMinutes()
	{
		return (int) (ticks / TicksPerMinute % 60);
	}

	public int getSeconds()
	{
		return (int) (ticks / TicksPerSecond % 60);
	}

	public int getMilliseconds()
	{
		return (int) (ticks / TicksPerMillisecond % 1000);
	}

	public double getTotalDays()
	{
		return (double) ticks / TicksPerDay;
	}

	public double getTotalMinutes()
	{
		return (double) ticks / TicksPerMinute;
	}

	public double getTotalSeconds()
	{
		return (double) ticks / TicksPerSecond;
	}

	/**
	 * The quotient is clamped to the long range in milliseconds. MaxValue divides to just over
	 * 922,337,203,685,477, so it comes back as exactly that.
	 */
	public double getTotalMilliseconds()
	{
		double ms = (double) ticks / TicksPerMillisecond;
		if (ms > Long.MAX_VALUE / TicksPerMillisecond)
			return (double) (Long.MAX_VALUE / TicksPerMillisecond);
		if (ms < Long.MIN_VALUE / TicksPerMillisecond)
			return (double) (Long.MIN_VALUE / TicksPerMillisecond);
		return ms;
	}

	public TimeSpan add(TimeSpan ts)
	{
		// Overflow shows as two operands of one sign (ticks >> 63 is 0 or -1) giving a result of
		// the other sign; MaxValue plus one tick wraps negative and throws.
		long result = ticks + ts.ticks;
		if ((ticks >> 63) == (ts.ticks >> 63) && (ticks >> 63) != (result >> 63))
			throw new ArgumentOutOfRangeException(null, "TimeSpan overflowed because the duration is too long.");
		return new TimeSpan(result);
	}

	public TimeSpan subtract(TimeSpan ts)
	{
		long result = ticks - ts.ticks;
		// Subtraction overflows only when the operand signs differ and the result's sign differs
		// from the left operand's; MinValue minus one tick wraps positive and throws.
		if ((ticks >> 63) != (ts.ticks >> 63) && (ticks >> 63) != (result >> 63))
			throw new ArgumentOutOfRangeException(null, "TimeSpan overflowed because the duration is too long.");
		return new TimeSpan(result);
	}

	public TimeSpan negate()
	{
		// Long.MIN_VALUE has no positive counterpart, so -ticks, or Math.abs in duration, would
		// stay negative.
		if (ticks == Long.MIN_VALUE)
			throw new ArgumentOutOfRangeException(null, "Negating the minimum value of a twos complement number is invalid.");
		return new TimeSpan(-ticks);
	}

	public TimeSpan duration()
	{
		if (ticks == Long.MIN_VALUE)
			throw new ArgumentOutOfRangeException(null, "The duration cannot be returned for TimeSpan.MinValue because the absolute value of TimeSpan.MinValue exceeds the value of TimeSpan.MaxValue.");
		return new TimeSpan(Math.abs(ticks));
	}

	public static TimeSpan op_Addition(TimeSpan t1, TimeSpan t2)
	{
		return t1.add(t2);
	}

	public static TimeSpan op_Subtraction(TimeSpan t1, TimeSpan t2)
	{
		return t1.subtract(t2);
	}

	public static TimeSpan op_UnaryNegation(TimeSpan t)
	{
		return t.negate();
	}

	public static boolean op_Equality(TimeSpan t1, TimeSpan t2)
	{
		return t1.ticks == t2.ticks;
	}

	public static boolean op_Inequality(TimeSpan t1, TimeSpan t2)
	{
		return t1.ticks != t2.ticks;
	}

	public static boolean op_LessThan(TimeSpan t1, TimeSpan t2)
	{
		return t1.ticks < t2.ticks;
	}

	public static boolean op_LessThanOrEqual(TimeSpan t1, TimeSpan t2)
	{
		return t1.ticks <= t2.ticks;
	}

	public static boolean op_GreaterThan(TimeSpan t1, TimeSpan t2)
	{
		return t1.ticks > t2.ticks;
	}

	public static boolean op_GreaterThanOrEqual(TimeSpan t1, TimeSpan t2)
	{
		return t1.ticks >= t2.ticks;
	}

	public static int compare(TimeSpan t1, TimeSpan t2)
	{
		return Long.compare(t1.ticks, t2.ticks);
	}

	public int compareTo(TimeSpan value)
	{
		return Long.compare(ticks, value.ticks);
	}

	/**
	 * Parses "[ws][-]{ d | [d.]hh:mm[:ss[.ff]] }[ws]" as .NET's invariant TimeSpan.Parse does.
	 */
	public static TimeSpan parse(String s)
	{
		if (s == null)
			throw new ArgumentNullException("input");
		String t = s.trim();
		// The sign is stripped after trimming, so the patterns see only the unsigned body, and it
		// is applied to the finished total.
		boolean negative = t.startsWith("-");
		if (negative)
			t = t.substring(1);
		// Group 1 is a leading number ended by '.' or ':', groups 2 and 3 the next two numbers,
		// group 4 an optional third after ':', and group 5 up to seven fraction digits.
		java.util.regex.Matcher m = java.util.regex.Pattern
				.compile("(?:(\\d+)[.:])?(\\d+):(\\d+)(?::(\\d+)(?:\\.(\\d{1,7}))?)?").matcher(t);
		long result;
		// A lone number is a day count capped at 10,675,199, so "12" is 12 days.
		if (t.matches("\\d+"))
		{
			result = parsePart(t, 10675199) * TicksPerDay;
		}
		else if (m.matches())
		{
			String daysPart = m.group(1);
			// Only "a:b:c" gets here, with no fourth number and no '.', so "1:2:3" is 1 h 2 m 3 s,
			// while "1.02:03" takes the else branch as 1 day 2 h 3 m.
			if (daysPart != null && m.group(4) == null && t.indexOf('.') < 0)
			{
				// "h:m:s" (three parts, no seconds group matched): the first is hours
				result = parsePart(daysPart, 23) * TicksPerHour + parsePart(m.group(2), 59) * TicksPerMinute
						+ parsePart(m.group(3), 59) * TicksPerSecond;
			}
			else
			{
				// Each part is range-checked by parsePart, hours up to 23 and minutes and seconds
				// up to 59; "1:02:03:04" is 1 day 2 h 3 m 4 s.
				result = (daysPart == null ? 0 : parsePart(daysPart, 10675199) * TicksPerDay)
						+ parsePart(m.group(2), 23) * TicksPerHour + parsePart(m.group(3), 59) * TicksPerMinute
						+ (m.group(4) == null ? 0 : parsePart(m.group(4), 59) * TicksPerSecond);
				if (m.group(5) != null)
				{
					// Right-padding to seven digits makes the fraction a tick count: ".5" becomes
					// 5000000 ticks, half a second.
					String fraction = (m.group(5) + "000000").substring(0, 7);
					result += Long.parseLong(fraction);
				}
			}
		}
		else
			throw new FormatException("String '" + s + "' was not recognized as a valid TimeSpan.");
		return new TimeSpan(negative ? -result : result);
	}

	/**
	 * Text that Long.parseLong rejects, including digit runs too long for a long, and any value
	 * above max raise the same FormatException.
	 */
	private static long parsePart(String s, long max)
	{
		long v;
		try
		{
			v = Long.parseLong(s);
		}
		catch (NumberFormatException e)
		{
			throw new FormatException("The TimeSpan string '" + s + "' could not be parsed because at least one of the numeric components is out of range or contains too many digits.");
		}
		if (v > max)
			throw new FormatException("The TimeSpan string '" + s + "' could not be parsed because at least one of the numeric components is out of range or contains too many digits.");
		return v;
	}

	/** "[-][d.]hh:mm:ss[.fffffff]" */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		long t = ticks;
		if (t < 0)
		{
			sb.append('-');
		}
		// Both parts are taken from the signed count before Math.abs, which keeps MinValue from
		// wrapping. -90 minutes prints "-01:30:00", and 1.5 days plus 0.25 s prints
		// "1.12:00:00.2500000".
		long days = Math.abs(t / TicksPerDay);
		long time = Math.abs(t % TicksPerDay);
		if (days != 0)
			sb.append(days).append('.');
		sb.append(String.format("%02d:%02d:%02d", time / TicksPerHour, time / TicksPerMinute % 60, time / TicksPerSecond % 60));
		long fraction = time % TicksPerSecond;
		if (fraction != 0)
			sb.append('.').append(String.format("%07d", fraction));
		return sb.toString();
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof TimeSpan && ((TimeSpan) obj).ticks == ticks;
	}

	@Override
	public int hashCode()
	{
		// Folds the high 32 bits into the low 32 with XOR, which matches equals because both use
		// only ticks.
		return (int) ticks ^ (int) (ticks >> 32);
	}

	@Override
	public TimeSpan Clone()
	{
		return new TimeSpan(ticks);
	}

	/**
	 * Overwrites the ticks of an existing TimeSpan; a dest of any other type throws
	 * ClassCastException.
	 */
	@Override
	public void CloneTo(Object dest)
	{
		((TimeSpan) dest).ticks = ticks;
	}
}
