/*
 * Each value is a tick count, checked to lie between MinValue and MaxValue, plus a kind.
 * Arithmetic and comparison use the ticks alone; the kind matters only when converting to or from
 * UTC, local time, java.util.Date, file times and OLE dates. Calendar fields come from reading the
 * ticks as a plain UTC LocalDateTime, and local conversions ask the JVM default zone at call time.
 * format renders .NET-style patterns, while parseLoose and parseExactCore read text into fields
 * that build validates and turns into a value of the right kind.
 */
package com.aspose.email.system;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.Locale;

/**
 * A date and time as 100-nanosecond ticks since 0001-01-01 00:00 (proleptic Gregorian), with a kind:
 * 0 Unspecified, 1 Utc, 2 Local (a .NET value type). Formatting and parsing follow the invariant culture.
 */
public class DateTime extends Struct implements Comparable<DateTime>
{
	private static final long TicksPerMillisecond = 10000L;
	private static final long TicksPerSecond = 10000000L;
	private static final long TicksPerMinute = TicksPerSecond * 60;
	private static final long TicksPerHour = TicksPerMinute * 60;
	private static final long TicksPerDay = TicksPerHour * 24;
	/**
	 * Equals 3652059 days times TicksPerDay, less one: the last tick of year 9999.
	 */
	private static final long MaxTicks = 3155378975999999999L;
	/** Ticks of 1970-01-01. */
	private static final long UnixEpochTicks = 621355968000000000L;
	/** Ticks of 1601-01-01 (file times). */
	private static final long FileTimeOffset = 504911232000000000L;
	/** Ticks of 1899-12-30 (OLE automation dates). */
	private static final long OADateOffset = 599264352000000000L;

	private static final String[] DAY_NAMES = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
	private static final String[] MONTH_NAMES = { "January", "February", "March", "April", "May", "June", "July",
			"August", "September", "October", "November", "December" };

	/**
	 * Shared instances. fromJava, tryParse and tryParseExact hand out MinValue.Clone(), so a later
	 * CloneTo into the result cannot change the constant.
	 */
	public static final DateTime MinValue = new DateTime(0L, 0L);
	public static final DateTime MaxValue = new DateTime(MaxTicks, 0L);

	/**
	 * Kept between 0 and MaxTicks by the checking constructor; apart from it, only CloneTo writes
	 * this field, and it copies a value that has already passed that check.
	 */
	private long ticks;
	private int kind;

	/**
	 * Leaves tick 0 and kind 0, equal to MinValue. Clone and Array's filling of Struct slots both
	 * use this constructor.
	 */
	public DateTime()
	{
	}

	public DateTime(long ticks)
	{
		this(ticks, 0L);
	}

	/**
	 * The kind is taken as a long and stored as an int after the check. A kind outside 0 to 2
	 * throws ArgumentException; ticks outside the range throw ArgumentOutOfRangeException.
	 */
	public DateTime(long ticks, long kind)
	{
		if (ticks < 0 || ticks > MaxTicks)
			throw new ArgumentOutOfRangeException("ticks", "Ticks must be between DateTime.MinValue.Ticks and DateTime.MaxValue.Ticks.");
		if (kind < 0 || kind > 2)
			throw new ArgumentException("Invalid DateTimeKind value.", "kind");
		this.ticks = ticks;
		this.kind = (int) kind;
	}

	public DateTime(int year, int month, int day)
	{
		this(dateToTicks(year, month, day), 0L);
	}

	public DateTime(int year, int month, int day, int hour, int minute, int second)
	{
		this(year, month, day, hour, minute, second, 0, 0L);
	}

	public DateTime(int year, int month, int day, int hour, int minute, int second, long kind)
	{
		this(year, month, day, hour, minute, second, 0, kind);
	}

	public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond)
	{
		this(year, month, day, hour, minute, second, millisecond, 0L);
	}

	public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, long kind)
	{
		// Each part is checked before summing, so 12:00:00.500 adds 432000000000 and 5000000 ticks
		// to the ticks of the date's midnight.
		this(dateToTicks(year, month, day) + timeToTicks(hour, minute, second) + checkMillisecond(millisecond) * TicksPerMillisecond, kind);
	}

	private static long checkMillisecond(int millisecond)
	{
		if (millisecond < 0 || millisecond >= 1000)
			throw new ArgumentOutOfRangeException("millisecond", "Valid values are between 0 and 999, inclusive.");
		return millisecond;
	}

	/**
	 * The range check comes first because daysInMonth and LocalDate accept far wider years.
	 * toEpochDay counts days from the Unix epoch, negative before it, and adding the result to
	 * UnixEpochTicks gives ticks from year 1. Day 10957, for example, gives 630822816000000000.
	 */
	private static long dateToTicks(int year, int month, int day)
	{
		if (year < 1 || year > 9999 || month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month))
			throw new ArgumentOutOfRangeException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
		long days = java.time.LocalDate.of(year, month, day).toEpochDay();
		return UnixEpochTicks + days * TicksPerDay;
	}

	private static long timeToTicks(int hour, int minute, int second)
	{
		// Second 60 is rejected, so 23:59:59 is the largest time and no leap second can be
		// expressed.
		if (hour < 0 || hour >= 24 || minute < 0 || minute >= 60 || second < 0 || second >= 60)
			throw new ArgumentOutOfRangeException(null, "Hour, Minute, and Second parameters describe an un-representable DateTime.");
		return hour * TicksPerHour + minute * TicksPerMinute + second * TicksPerSecond;
	}

	public static boolean isLeapYear(int year)
	{
		if (year < 1 || year > 9999)
			throw new ArgumentOutOfRangeException("year", "Year must be between 1 and 9999.");
		// A year divisible by 100 is a leap year only if it is also divisible by 400: 1900 is not,
		// 2000 is.
		return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
	}

	public static int daysInMonth(int year, int month)
	{
		if (month < 1 || month > 12)
			throw new ArgumentOutOfRangeException("month", "Month must be between one and twelve.");
		// The year is not range-checked here; YearMonth accepts far wider years.
		return java.time.YearMonth.of(year, month).lengthOfMonth();
	}

	// ---- now, conversions ----

	public static DateTime getUtcNow()
	{
		Instant now = Instant.now();
		// Nanoseconds are cut to whole ticks by integer division, dropping the last two digits.
		return new DateTime(UnixEpochTicks + now.getEpochSecond() * TicksPerSecond + now.getNano() / 100, 1L);
	}

	public static DateTime getNow()
	{
		return getUtcNow().toLocalTime();
	}

	public static DateTime specifyKind(DateTime value, long kind)
	{
		// Only the kind changes; the ticks are not shifted, so the same wall-clock reading is
		// relabelled.
		return new DateTime(value.ticks, kind);
	}

	/** The local date and time of a java.util.Date (Kind Local); MinValue for null. */
	public static DateTime fromJava(Date date)
	{
		if (date == null)
			return MinValue.Clone();
		// The millisecond count becomes UTC ticks and is then shifted into the default zone. A
		// Date outside years 1 to 9999 gives ticks out of range, and the constructor throws.
		return fromUtcTicks(UnixEpochTicks + date.getTime() * TicksPerMillisecond).toLocalTime();
	}

	/** The instant as a java.util.Date: Utc values as UTC, the others as local time. */
	public static Date toJava(DateTime value)
	{
		if (value == null)
			return null;
		// Unspecified is treated like Local here. floorDiv rounds times before the epoch down to
		// the earlier millisecond.
		long utc = value.kind == 1 ? value.ticks : value.toUniversalTicks();
		return new Date(Math.floorDiv(utc - UnixEpochTicks, TicksPerMillisecond));
	}

	private static DateTime fromUtcTicks(long utcTicks)
	{
		return new DateTime(utcTicks, 1L);
	}

	private LocalDateTime toLocalDateTime()
	{
		// Reads the ticks as a UTC LocalDateTime only to split them into calendar fields, whatever
		// the kind. floorDiv and floorMod keep values before the epoch correct, and the tick
		// remainder times 100 gives the nanoseconds.
		long t = ticks - UnixEpochTicks;
		return LocalDateTime.ofEpochSecond(Math.floorDiv(t, TicksPerSecond), (int) Math.floorMod(t, TicksPerSecond) * 100, ZoneOffset.UTC);
	}

	private static long ticksOf(LocalDateTime ldt)
	{
		return UnixEpochTicks + ldt.toEpochSecond(ZoneOffset.UTC) * TicksPerSecond + ldt.getNano() / 100;
	}

	/** The offset of the local time zone, in ticks, at this value read as local wall time. */
	private long localOffsetTicks()
	{
		// Resolves the wall time in the default zone as ZonedDateTime.ofLocal does with no
		// preferred offset: in an overlap the earlier offset is used, and in a gap the offset
		// after the transition.
		ZonedDateTime z = ZonedDateTime.ofLocal(toLocalDateTime(), ZoneId.systemDefault(), null);
		return z.getOffset().getTotalSeconds() * TicksPerSecond;
	}

	private long toUniversalTicks()
	{
		long utc = ticks - localOffsetTicks();
		// Results out of range are clamped instead of thrown: tick 0 read as local time in a zone
		// ahead of UTC would go negative, and becomes 0.
		return Math.max(0, Math.min(MaxTicks, utc));
	}

	public DateTime toUniversalTime()
	{
		// Utc values are copied; Unspecified values are taken as local wall time, like Local ones.
		if (kind == 1)
			return new DateTime(ticks, 1L);
		return new DateTime(toUniversalTicks(), 1L);
	}

	public DateTime toLocalTime()
	{
		if (kind == 2)
			return new DateTime(ticks, 2L);
		// Here Unspecified is taken as UTC, the opposite of toUniversalTime. The offset is looked
		// up at the instant, so no gap or overlap arises, and the sum is clamped to the range.
		long t = ticks - UnixEpochTicks;
		Instant instant = Instant.ofEpochSecond(Math.floorDiv(t, TicksPerSecond), Math.floorMod(t, TicksPerSecond) * 100);
		long offset = ZoneId.systemDefault().getRules().getOffset(instant).getTotalSeconds() * TicksPerSecond;
		return new DateTime(Math.max(0, Math.min(MaxTicks, ticks + offset)), 2L);
	}

	public static DateTime fromFileTimeUtc(long fileTime)
	{
		// The upper limit keeps fileTime plus FileTimeOffset within MaxTicks.
		if (fileTime < 0 || fileTime > MaxTicks - FileTimeOffset)
			throw new ArgumentOutOfRangeException("fileTime", "Not a valid Win32 FileTime.");
		return new DateTime(fileTime + FileTimeOffset, 1L);
	}

	public static DateTime fromFileTime(long fileTime)
	{
		return fromFileTimeUtc(fileTime).toLocalTime();
	}

	public long toFileTimeUtc()
	{
		// Only Local values are converted; Unspecified and Utc ticks are used as they are.
		// Anything before the file-time base throws.
		long t = (kind == 2 ? toUniversalTicks() : ticks) - FileTimeOffset;
		if (t < 0)
			throw new ArgumentOutOfRangeException(null, "Not a valid Win32 FileTime.");
		return t;
	}

	public long toFileTime()
	{
		// Goes through toUniversalTime first, so, unlike toFileTimeUtc, an Unspecified value is
		// taken as local time.
		return toUniversalTime().toFileTimeUtc();
	}

	public static DateTime fromOADate(double d)
	{
		// The upper bound is exactly the end of the tick range: the OLE base lies 693593 days
		// after tick 0, and 2958466 more days reach day 3652059, just past MaxTicks.
		if (d >= 2958466.0 || d <= -657435.0)
			throw new ArgumentException("Not a legal OleAut date.");
		// Days are converted to whole milliseconds, rounded half away from zero.
		long millis = (long) (d * 86400000 + (d >= 0 ? 0.5 : -0.5));
		// In OLE dates below zero, a negative day count is followed by a positive time of day, so
		// the fraction is mirrored. -1.25 gives -108000000 ms; the remainder -21600000 is
		// subtracted twice, giving -64800000, which is 06:00 on the day before the base.
		if (millis < 0)
			millis -= (millis % 86400000) * 2;
		return new DateTime(OADateOffset + millis * TicksPerMillisecond, 0L);
	}

	public double toOADate()
	{
		// MinValue is reported as 0.0, the same as the OLE base.
		if (ticks == 0)
			return 0.0;
		long millis = (ticks - OADateOffset) / TicksPerMillisecond;
		// Mirrors fromOADate. 06:00 on the day before the base is -64800000 ms, and the remainder
		// equals it; 2 × (86400000 − 64800000) is taken off, giving -108000000 ms, that is -1.25.
		if (millis < 0)
		{
			long frac = millis % 86400000;
			if (frac != 0)
				millis -= (86400000 + frac) * 2;
		}
		return (double) millis / 86400000;
	}

	// ---- parts ----

	public long getTicks()
	{
		return ticks;
	}

	public int getKind()
	{
		return kind;
	}

	public int getYear()
	{
		// The year, month, day and day-of-year getters split through LocalDateTime. The time
		// getters below divide the ticks directly, which works because tick 0 is a midnight and
		// ticks are never negative.
		return toLocalDateTime().getYear();
	}

	public int getMonth()
	{
		return toLocalDateTime().getMonthValue();
	}

	public int getDay()
	{
		return toLocalDateTime().getDayOfMonth();
	}

	public int getHour()
	{
		return (int) (ticks / TicksPerHour % 24);
	}

	public int getMinute()
	{
		return (int) (ticks / TicksPerMinute % 60);
	}

	public int getSecond()
	{
		return (int) (ticks / TicksPerSecond % 60);
	}

	public int getMillisecond()
	{
		return (int) (ticks / TicksPerMillisecond % 1000);
	}

	/** 0 Sunday .. 6 Saturday. */
	public int getDayOfWeek()
	{
		// Tick 0 is day 0 and gives 1, Monday. The 0 to 6 result indexes DAY_NAMES in format.
		return (int) ((ticks / TicksPerDay + 1) % 7);
	}

	public int getDayOfYear()
	{
		return toLocalDateTime().getDayOfYear();
	}

	public DateTime getDate()
	{
		// Drops the time of day and keeps the kind.
		return new DateTime(ticks - ticks % TicksPerDay, kind);
	}

	public TimeSpan getTimeOfDay()
	{
		return new TimeSpan(ticks % TicksPerDay);
	}

	// ---- arithmetic ----

	public DateTime addTicks(long value)
	{
		// The sum is range-checked here, so the error names the added value rather than the
		// constructor's ticks.
		long t = ticks + value;
		if (t < 0 || t > MaxTicks)
			throw new ArgumentOutOfRangeException("value", "The added or subtracted value results in an un-representable DateTime.");
		return new DateTime(t, kind);
	}

	private DateTime add(double value, long scale)
	{
		// scale / TicksPerMillisecond is the number of milliseconds in one unit, so every add
		// method works in whole milliseconds. addSeconds(1.0004) rounds 1000.9 down to 1000 ms,
		// and addSeconds(0.0005) gives 1 ms. The bound is the whole tick range in milliseconds,
		// which also keeps the tick product inside a long.
		double millis = value * (scale / TicksPerMillisecond) + (value >= 0 ? 0.5 : -0.5);
		if (millis <= -315537897600000.0 || millis >= 315537897600000.0)
			throw new ArgumentOutOfRangeException("value", "Value to add was out of range.");
		return addTicks((long) millis * TicksPerMillisecond);
	}

	public DateTime add(TimeSpan value)
	{
		return addTicks(value.getTicks());
	}

	public DateTime addSeconds(double value)
	{
		return add(value, TicksPerSecond);
	}

	public DateTime addMinutes(double value)
	{
		return add(value, TicksPerMinute);
	}

	public DateTime addHours(double value)
	{
		return add(value, TicksPerHour);
	}

	public DateTime addDays(double value)
	{
		return add(value, TicksPerDay);
	}

	public DateTime addMonths(int months)
	{
		if (months < -120000 || months > 120000)
			throw new ArgumentOutOfRangeException("months", "Months value must be between +/-120000.");
		LocalDateTime d = toLocalDateTime();
		// Months are counted from zero so that floorDiv and floorMod carry into the year for
		// negative sums too. The day is then clamped to the new month: day 31 plus one month in a
		// 30-day month gives day 30. The time of day and the kind carry over.
		int y = d.getYear(), m = d.getMonthValue() - 1 + months;
		y += Math.floorDiv(m, 12);
		m = Math.floorMod(m, 12) + 1;
		if (y < 1 || y > 9999)
			throw new ArgumentOutOfRangeException("months", "The added or subtracted value results in an un-representable DateTime.");
		int day = Math.min(d.getDayOfMonth(), daysInMonth(y, m));
		return new DateTime(dateToTicks(y, m, day) + ticks % TicksPerDay, kind);
	}

	public DateTime addYears(int value)
	{
		// The ±10000 bound keeps value * 12 inside the ±120000 that addMonths accepts. February 29
		// plus one year gives February 28.
		if (value < -10000 || value > 10000)
			throw new ArgumentOutOfRangeException("years", "Years value must be between +/-10000.");
		return addMonths(value * 12);
	}

	public TimeSpan subtract(DateTime value)
	{
		// Subtracts raw ticks whatever the kinds, so a Utc and a Local value are compared as if in
		// one zone.
		return new TimeSpan(ticks - value.ticks);
	}

	public DateTime subtract(TimeSpan value)
	{
		return addTicks(-value.getTicks());
	}

	public static DateTime op_Addition(DateTime d, TimeSpan t)
	{
		return d.add(t);
	}

	public static DateTime op_Subtraction(DateTime d, TimeSpan t)
	{
		return d.subtract(t);
	}

	public static TimeSpan op_Subtraction(DateTime d1, DateTime d2)
	{
		return d1.subtract(d2);
	}

	public static boolean op_Equality(DateTime d1, DateTime d2)
	{
		// Like equals, compareTo and the other operators, compares ticks only, so values of
		// different kinds with equal ticks are equal. A null argument throws NullPointerException.
		return d1.ticks == d2.ticks;
	}

	public static boolean op_Inequality(DateTime d1, DateTime d2)
	{
		return d1.ticks != d2.ticks;
	}

	public static boolean op_LessThan(DateTime t1, DateTime t2)
	{
		return t1.ticks < t2.ticks;
	}

	public static boolean op_LessThanOrEqual(DateTime t1, DateTime t2)
	{
		return t1.ticks <= t2.ticks;
	}

	public static boolean op_GreaterThan(DateTime t1, DateTime t2)
	{
		return t1.ticks > t2.ticks;
	}

	public static boolean op_GreaterThanOrEqual(DateTime t1, DateTime t2)
	{
		return t1.ticks >= t2.ticks;
	}

	public static int compare(DateTime t1, DateTime t2)
	{
		return Long.compare(t1.ticks, t2.ticks);
	}

	public int compareTo(DateTime value)
	{
		return Long.compare(ticks, value.ticks);
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof DateTime && ((DateTime) obj).ticks == ticks;
	}

	@Override
	public int hashCode()
	{
		// Folds the high and low halves of the ticks, which is consistent with equals ignoring the
		// kind.
		return (int) ticks ^ (int) (ticks >> 32);
	}

	@Override
	public DateTime Clone()
	{
		DateTime d = new DateTime();
		// CloneTo overwrites ticks and kind of an existing object; Clone applies it to a fresh
		// tick-0 instance.
		CloneTo(d);
		return d;
	}

	@Override
	public void CloneTo(Object dest)
	{
		DateTime d = (DateTime) dest;
		d.ticks = ticks;
		d.kind = kind;
	}

	// ---- formatting ----

	@Override
	public String toString()
	{
		return toString("G");
	}

	public String toString(String format)
	{
		// Long.MIN_VALUE tells format that there is no DateTimeOffset offset.
		return format(this, format, Long.MIN_VALUE);
	}

	/** The general ("G") form, in the invariant culture (the provider is not consulted). */
	public String toString(Object provider)
	{
		return toString("G");
	}

	/** Formats with the invariant culture (the provider is not consulted). */
	public String toString(String format, Object provider)
	{
		return format(this, format, Long.MIN_VALUE);
	}

	public String toLongDateString()
	{
		return toString("D");
	}

	public String toLongTimeString()
	{
		return toString("T");
	}

	public String toShortTimeString()
	{
		return toString("t");
	}

	private static String expandStandard(String format, boolean offsetGiven)
	{
		// Called only with one-character formats, so only the first character is read. 'o' ends in
		// zzz when an offset is known and in K otherwise. 'u' appends a literal Z without
		// converting; format handles that conversion.
		switch (format.charAt(0))
		{
			case 'd': return "MM/dd/yyyy";
			case 'D': return "dddd, dd MMMM yyyy";
			case 'f': return "dddd, dd MMMM yyyy HH:mm";
			case 'F': case 'U': return "dddd, dd MMMM yyyy HH:mm:ss";
			case 'g': return "MM/dd/yyyy HH:mm";
			case 'G': return "MM/dd/yyyy HH:mm:ss";
			case 'm': case 'M': return "MMMM dd";
			case 'o': case 'O': return offsetGiven ? "yyyy'-'MM'-'dd'T'HH':'mm':'ss.fffffffzzz" : "yyyy'-'MM'-'dd'T'HH':'mm':'ss.fffffffK";
			case 'r': case 'R': return "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
			case 's': return "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
			case 't': return "HH:mm";
			case 'T': return "HH:mm:ss";
			case 'u': return "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
			case 'y': case 'Y': return "yyyy MMMM";
			default:
				throw new FormatException("Input string was not in a correct format.");
		}
	}

	/**
	 * .NET custom and standard format strings; offsetTicks is the DateTimeOffset's offset,
	 * or Long.MIN_VALUE for a DateTime (then zzz is the local offset, or zero for Utc).
	 */
	static String format(DateTime value, String format, long offsetTicks)
	{
		boolean offsetGiven = offsetTicks != Long.MIN_VALUE;
		// A null or empty format falls back to "G", or, for a value with an offset, to a pattern
		// ending in zzz.
		if (format == null || format.length() == 0)
			format = offsetGiven ? "MM/dd/yyyy HH:mm:ss zzz" : "G";
		if (format.length() == 1)
		{
			char c = format.charAt(0);
			// For r, R and u with an offset, the value is shifted to UTC and the offset is
			// dropped, so the pattern's fixed GMT or Z holds. Without an offset, these forms print
			// the stored fields unchanged.
			if (offsetGiven && (c == 'r' || c == 'R' || c == 'u'))
			{
				value = new DateTime(value.ticks - offsetTicks, 1L);
				offsetGiven = false;
				offsetTicks = Long.MIN_VALUE;
			}
			else if (c == 'U')
				value = value.toUniversalTime();
			format = expandStandard(format, offsetGiven);
		}
		LocalDateTime d = value.toLocalDateTime();
		StringBuilder sb = new StringBuilder();
		int i = 0;
		// Each pass counts the run of one letter into n and consumes n characters. Cases that
		// reset n consume only one, so "KK" or "--" are handled one character at a time.
		while (i < format.length())
		{
			char ch = format.charAt(i);
			int n = 1;
			while (i + n < format.length() && format.charAt(i + n) == ch)
				n++;
			switch (ch)
			{
				case 'y':
				{
					int y = d.getYear();
					// One or two y print the last two digits; more print the whole year, padded.
					// Year 5 gives "05" for yy and "0005" for yyyy.
					sb.append(n <= 2 ? pad(y % 100, n) : pad(y, n));
					break;
				}
				case 'M':
					// Four or more M give the full month name, three give its first three letters,
					// and one or two give the padded number.
					if (n >= 4)
						sb.append(MONTH_NAMES[d.getMonthValue() - 1]);
					else if (n == 3)
						sb.append(MONTH_NAMES[d.getMonthValue() - 1], 0, 3);
					else
						sb.append(pad(d.getMonthValue(), n));
					break;
				case 'd':
					// Three or more d give a day name from getDayOfWeek; fewer give the day of the
					// month.
					if (n >= 4)
						sb.append(DAY_NAMES[value.getDayOfWeek()]);
					else if (n == 3)
						sb.append(DAY_NAMES[value.getDayOfWeek()], 0, 3);
					else
						sb.append(pad(d.getDayOfMonth(), n));
					break;
				case 'h':
				{
					// Hours 0 and 12 both show as 12. The width is capped at 2, so hhh prints two
					// digits and consumes all three letters.
					int h = d.getHour() % 12;
					sb.append(pad(h == 0 ? 12 : h, Math.min(n, 2)));
					break;
				}
				case 'H':
					sb.append(pad(d.getHour(), Math.min(n, 2)));
					break;
				case 'm':
					sb.append(pad(d.getMinute(), Math.min(n, 2)));
					break;
				case 's':
					sb.append(pad(d.getSecond(), Math.min(n, 2)));
					break;
				case 'f':
				case 'F':
				{
					// The sub-second ticks are padded to seven digits and cut to n: a remainder of
					// 1200000 gives "120" for fff and "12" for FFF. FFF with remainder 0 prints
					// nothing and also removes a '.' written just before it, so "ss.FFF" gives
					// "05" rather than "05.".
					if (n > 7)
						throw new FormatException("Input string was not in a correct format.");
					String digits = pad((int) (value.ticks % TicksPerSecond), 7).substring(0, n);
					if (ch == 'F')
					{
						int end = digits.length();
						while (end > 0 && digits.charAt(end - 1) == '0')
							end--;
						digits = digits.substring(0, end);
						if (digits.length() == 0 && sb.length() > 0 && sb.charAt(sb.length() - 1) == '.')
							sb.setLength(sb.length() - 1);
					}
					sb.append(digits);
					break;
				}
				case 't':
				{
					String ampm = d.getHour() < 12 ? "AM" : "PM";
					// A single t prints only A or P.
					sb.append(n == 1 ? ampm.substring(0, 1) : ampm);
					break;
				}
				case 'g':
					// Always "A.D.", since no tick lies before year 1.
					sb.append("A.D.");
					break;
				case 'z':
				{
					// The offset comes from the DateTimeOffset if there is one, is 0 for Utc, and
					// is otherwise the local offset at this wall time. For +05:30, z prints "+5",
					// zz "+05" and zzz "+05:30".
					long off = offsetGiven ? offsetTicks : value.kind == 1 ? 0 : value.localOffsetTicks();
					long minutes = Math.abs(off) / TicksPerMinute;
					sb.append(off < 0 ? '-' : '+');
					if (n == 1)
						sb.append(minutes / 60);
					else
					{
						sb.append(pad((int) (minutes / 60), 2));
						if (n >= 3)
							sb.append(':').append(pad((int) (minutes % 60), 2));
					}
					break;
				}
				case 'K':
				{
					// n is forced to 1, so each K is handled alone. An offset or a Local value
					// prints ±hh:mm, Utc prints Z, and Unspecified prints nothing.
					n = 1;
					if (offsetGiven || value.kind == 2)
					{
						long off = offsetGiven ? offsetTicks : value.localOffsetTicks();
						long minutes = Math.abs(off) / TicksPerMinute;
						sb.append(off < 0 ? '-' : '+').append(pad((int) (minutes / 60), 2)).append(':').append(pad((int) (minutes % 60), 2));
					}
					else if (value.kind == 1)
						sb.append('Z');
					break;
				}
				case '\'':
				case '"':
				{
					// The literal runs to the matching quote, with a backslash inside escaping the
					// next character. The whole quoted span is consumed, and an unclosed quote
					// throws FormatException.
					int end = i + 1;
					StringBuilder lit = new StringBuilder();
					while (end < format.length() && format.charAt(end) != ch)
					{
						if (format.charAt(end) == '\\' && end + 1 < format.length())
							end++;
						lit.append(format.charAt(end));
						end++;
					}
					if (end >= format.length())
						throw new FormatException("Cannot find a matching quote character for the character '" + ch + "'.");
					sb.append(lit);
					n = end - i + 1;
					break;
				}
				case '%':
					// Lets a single custom specifier be written as "%d": the format is then two
					// characters long, so it is not read as the standard 'd', and the '%' itself
					// prints nothing.
					n = 1;
					break;
				case '\\':
					// The next character is printed as it is; a trailing backslash throws.
					if (i + 1 >= format.length())
						throw new FormatException("Input string was not in a correct format.");
					sb.append(format.charAt(i + 1));
					n = 2;
					break;
				default:
					// Any other character is copied one at a time.
					sb.append(ch);
					n = 1;
					break;
			}
			i += n;
		}
		return sb.toString();
	}

	private static String pad(int value, int width)
	{
		// Pads with leading zeros but never truncates: pad(12345, 2) is "12345".
		String s = Integer.toString(value);
		StringBuilder sb = new StringBuilder();
		for (int k = s.length(); k < width; k++)
			sb.append('0');
		return sb.append(s).toString();
	}

	// ---- parsing ----

	public static DateTime parse(String s)
	{
		return parse(s, null);
	}

	/** Parses with the invariant culture (the provider is not consulted). */
	public static DateTime parse(String s, Object provider)
	{
		if (s == null)
			throw new ArgumentNullException("s");
		// The provider is ignored. With no style flags, text without a zone gives an Unspecified
		// value, and text with one gives a Local value.
		return parse(s, provider, 0);
	}

	/** styles: .NET DateTimeStyles flags (16 AdjustToUniversal, 32 AssumeLocal, 64 AssumeUniversal, 128 RoundtripKind). */
	public static DateTime parse(String s, Object provider, int styles)
	{
		if (s == null)
			throw new ArgumentNullException("s");
		DateTime result = parseLoose(s, styles);
		if (result == null)
			throw new FormatException("String '" + s + "' was not recognized as a valid DateTime.");
		return result;
	}

	public static boolean tryParse(String s, DateTime[] result)
	{
		DateTime d = s == null ? null : parseLoose(s, 0);
		// result needs at least one slot. On failure it receives a copy of MinValue and false is
		// returned.
		result[0] = d == null ? MinValue.Clone() : d;
		return d != null;
	}

	public static DateTime parseExact(String s, String format, Object provider)
	{
		return parseExact(s, format, provider, 0);
	}

	/** styles: .NET DateTimeStyles flags (1/2/4 white space, 16 AdjustToUniversal, 32 AssumeLocal, 64 AssumeUniversal, 128 RoundtripKind). */
	public static DateTime parseExact(String s, String format, Object provider, int styles)
	{
		if (s == null)
			throw new ArgumentNullException("s");
		if (format == null)
			throw new ArgumentNullException("format");
		DateTime result = parseExactCore(s, format, styles);
		if (result == null)
			throw new FormatException("String '" + s + "' was not recognized as a valid DateTime.");
		return result;
	}

	public static boolean tryParseExact(String s, String format, Object provider, int styles, DateTime[] result)
	{
		DateTime d = s == null || format == null ? null : parseExactCore(s, format, styles);
		result[0] = d == null ? MinValue.Clone() : d;
		return d != null;
	}

	public static boolean tryParseExact(String s, String[] formats, Object provider, int styles, DateTime[] result)
	{
		// The first format that parses wins, and null formats are skipped; if none fits, result
		// holds MinValue.
		if (s != null && formats != null)
			for (String format : formats)
				if (format != null && tryParseExact(s, format, provider, styles, result))
					return true;
		result[0] = MinValue.Clone();
		return false;
	}

	/** Builds the value from parsed fields: zone when an offset (offsetTicks) was read, utcMark when it was 'Z' or GMT. */
	private static DateTime build(int year, int month, int day, int hour, int minute, int second, long fraction,
			boolean zone, long offsetTicks, boolean utcMark, int styles)
	{
		// Fields are checked here so that bad input gives null rather than an exception. Year and
		// month are tested before daysInMonth is called, since it throws for a month outside 1 to
		// 12.
		if (year < 1 || year > 9999 || month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)
				|| hour < 0 || hour > 23 || minute < 0 || minute > 59 || second < 0 || second > 59)
			return null;
		long t = dateToTicks(year, month, day) + timeToTicks(hour, minute, second) + fraction;
		DateTime result;
		if (zone)
		{
			// An offset read from the text fixes the instant: "10:00+02:00" becomes 08:00 UTC. It
			// stays Utc with flag 16, or with flag 128 when the text said Z or GMT; otherwise it
			// is turned into local time.
			long utc = t - offsetTicks;
			if (utc < 0 || utc > MaxTicks)
				return null;
			DateTime u = new DateTime(utc, 1L);
			if ((styles & 16) != 0 || ((styles & 128) != 0 && utcMark))
				result = u;
			else
				result = u.toLocalTime();
		}
		else if ((styles & 64) != 0)
		{
			// With no zone read, flag 64 takes the fields as UTC. The result is Utc when flag 16
			// is also set, and local time otherwise.
			DateTime u = new DateTime(t, 1L);
			result = (styles & 16) != 0 ? u : u.toLocalTime();
		}
		else if ((styles & 32) != 0)
		{
			// Flag 32 takes the fields as local time, converted to Utc when flag 16 is also set.
			DateTime l = new DateTime(t, 2L);
			result = (styles & 16) != 0 ? l.toUniversalTime() : l;
		}
		else
			result = new DateTime(t, 0L);
		return result;
	}

	private static int monthIndex(String name)
	{
		// Matching ignores case and needs either the three-letter form or the full name. "jan"
		// gives 1 and "Janu" gives -1, while "Sept" is accepted as a special case for 9.
		if (name.length() < 3)
			return -1;
		for (int k = 0; k < 12; k++)
			if (MONTH_NAMES[k].regionMatches(true, 0, name, 0, name.length()) && (name.length() == 3 || name.length() == MONTH_NAMES[k].length()))
				return k + 1;
		if (name.equalsIgnoreCase("Sept"))
			return 9;
		return -1;
	}

	private static boolean isDayName(String name)
	{
		// Follows the same rule as monthIndex, without the four-letter exception.
		if (name.length() < 3)
			return false;
		for (String d : DAY_NAMES)
			if (d.regionMatches(true, 0, name, 0, name.length()) && (name.length() == 3 || name.length() == d.length()))
				return true;
		return false;
	}

	/**
	 * A lenient parse of the usual shapes: ISO 8601 (yyyy-MM-ddTHH:mm:ss.fffK), RFC 1123/822 ("ddd, dd MMM yyyy HH:mm:ss GMT"),
	 * invariant "MM/dd/yyyy HH:mm:ss", names of months and days, AM/PM and zone offsets. Null when not a date.
	 */
	private static DateTime parseLoose(String s, int styles)
	{
		// Splits the trimmed text into runs of digits, runs of letters and single other
		// characters, dropping white space and commas. "10:30:15.25 PM" becomes 10, :, 30, :, 15,
		// ., 25, PM.
		java.util.List<String> tokens = new java.util.ArrayList<String>();
		String str = s.trim();
		int i = 0;
		while (i < str.length())
		{
			char c = str.charAt(i);
			int j = i + 1;
			if (Character.isDigit(c))
				while (j < str.length() && Character.isDigit(str.charAt(j)))
					j++;
			else if (Character.isLetter(c))
				while (j < str.length() && Character.isLetter(str.charAt(j)))
					j++;
			else if (Character.isWhitespace(c) || c == ',')
			{
				i = j;
				continue;
			}
			tokens.add(str.substring(i, j));
			i = j;
		}
		int year = -1, month = -1, day = -1, hour = 0, minute = 0, second = 0;
		long fraction = 0;
		boolean timeSeen = false, zone = false, utcMark = false, pm = false, am = false;
		long offset = 0;
		java.util.List<Integer> dateNumbers = new java.util.ArrayList<Integer>();
		java.util.List<Integer> dateWidths = new java.util.ArrayList<Integer>();
		for (int k = 0; k < tokens.size(); k++)
		{
			String t = tokens.get(k);
			char c = t.charAt(0);
			if (Character.isDigit(c))
			{
				String next = k + 1 < tokens.size() ? tokens.get(k + 1) : "";
				// A number followed by ':' before any time has been read starts the time. The hour
				// may have at most two digits; seconds, and a fraction after '.' or ',', are
				// optional.
				if (next.equals(":") && !timeSeen)
				{
					// h:mm[:ss[.fffffff]]
					if (t.length() > 2 || k + 2 >= tokens.size() || !Character.isDigit(tokens.get(k + 2).charAt(0)))
						return null;
					hour = Integer.parseInt(t);
					minute = Integer.parseInt(tokens.get(k + 2));
					k += 2;
					if (k + 2 < tokens.size() && tokens.get(k + 1).equals(":") && Character.isDigit(tokens.get(k + 2).charAt(0)))
					{
						second = Integer.parseInt(tokens.get(k + 2));
						k += 2;
						if (k + 2 < tokens.size() && (tokens.get(k + 1).equals(".") || tokens.get(k + 1).equals(",")) && Character.isDigit(tokens.get(k + 2).charAt(0)))
						{
							String f = tokens.get(k + 2);
							// The fraction is right-padded or cut to seven digits, so ".25"
							// becomes 2500000 ticks, a quarter second.
							fraction = Long.parseLong((f + "0000000").substring(0, 7));
							k += 2;
						}
					}
					timeSeen = true;
				}
				else if (t.length() > 9)
					return null;
				else
				{
					// The remaining numbers are kept with their digit counts, which later decide
					// which one is the year.
					dateNumbers.add(Integer.parseInt(t));
					dateWidths.add(t.length());
				}
			}
			else if (Character.isLetter(c))
			{
				String u = t.toUpperCase(Locale.ROOT);
				int m;
				// A T after the first token is the ISO date/time separator and is skipped.
				if (u.equals("T") && k > 0)
					continue;
				else if (u.equals("AM") || u.equals("A"))
					am = true;
				else if (u.equals("PM") || u.equals("P"))
					pm = true;
				else if (u.equals("Z") || u.equals("GMT") || u.equals("UT") || u.equals("UTC"))
				{
					// Z, GMT, UT and UTC mark UTC with a zero offset.
					zone = true;
					utcMark = true;
				}
				else if ((m = monthIndex(t)) > 0)
				{
					// A month name may appear only once; a second one rejects the text.
					if (month > 0)
						return null;
					month = m;
				}
				else if (!isDayName(t))
					return null;
			}
			else if ((c == '+' || c == '-') && timeSeen && k + 1 < tokens.size() && Character.isDigit(tokens.get(k + 1).charAt(0)))
			{
				// A sign counts as an offset only once the time has been read, so '-' between date
				// parts stays a separator. Four digits read as hhmm, and one or two as hours with
				// an optional :mm, so +0530 and +05:30 both give 330 minutes. Hours above 14 or
				// minutes above 59 reject the text.
				String h = tokens.get(k + 1);
				int oh, om = 0;
				if (h.length() == 4)
				{
					oh = Integer.parseInt(h.substring(0, 2));
					om = Integer.parseInt(h.substring(2));
					k += 1;
				}
				else if (h.length() <= 2)
				{
					oh = Integer.parseInt(h);
					k += 1;
					if (k + 2 < tokens.size() && tokens.get(k + 1).equals(":") && Character.isDigit(tokens.get(k + 2).charAt(0)))
					{
						om = Integer.parseInt(tokens.get(k + 2));
						k += 2;
					}
				}
				else
					return null;
				if (oh > 14 || om > 59)
					return null;
				offset = (oh * 60L + om) * TicksPerMinute * (c == '-' ? -1 : 1);
				zone = true;
			}
			else if (c == '-' || c == '/' || c == '.' || c == ':')
				continue;
			else
				return null;
		}
		// With a month name, two numbers are year and day if the first has three or more digits,
		// and day and year otherwise; one number is a day in the current local year. Two-digit
		// years are windowed: below 50 goes into the 2000s, the rest into the 1900s.
		int count = dateNumbers.size();
		if (month > 0)
		{
			// day and year around a month name
			if (count == 2)
			{
				if (dateWidths.get(0) >= 3)
				{
					year = dateNumbers.get(0);
					day = dateNumbers.get(1);
				}
				else
				{
					day = dateNumbers.get(0);
					year = dateNumbers.get(1);
					if (dateWidths.get(1) <= 2)
						year += year < 50 ? 2000 : 1900;
				}
			}
			else if (count == 1)
			{
				day = dateNumbers.get(0);
				year = getNow().getYear();
			}
			else
				return null;
		}
		else if (count == 3)
		{
			// Without a month name, three numbers read as year-month-day when the first has three
			// or more digits, and as month/day/year otherwise, the invariant "d" order.
			if (dateWidths.get(0) >= 3)
			{
				year = dateNumbers.get(0);
				month = dateNumbers.get(1);
				day = dateNumbers.get(2);
			}
			else
			{
				month = dateNumbers.get(0);
				day = dateNumbers.get(1);
				year = dateNumbers.get(2);
				if (dateWidths.get(2) <= 2)
					year += year < 50 ? 2000 : 1900;
			}
		}
		else if (count == 1 && dateWidths.get(0) == 8)
		{
			// A single eight-digit run is split as yyyyMMdd by division.
			int v = dateNumbers.get(0);
			year = v / 10000;
			month = v / 100 % 100;
			day = v % 100;
		}
		else if (count == 0 && timeSeen)
		{
			// A bare time is placed on today's local date.
			DateTime today = getNow();
			year = today.getYear();
			month = today.getMonth();
			day = today.getDay();
		}
		else
			return null;
		if (am || pm)
		{
			// With AM or PM the hour must be 1 to 12: 12 AM becomes 0, 12 PM stays 12, and 3 PM
			// becomes 15.
			if (hour < 1 || hour > 12)
				return null;
			hour = hour % 12 + (pm ? 12 : 0);
		}
		return build(year, month, day, hour, minute, second, fraction, zone, offset, utcMark, styles);
	}

	private static DateTime parseExactCore(String s, String format, int styles)
	{
		// Walks the format and the text in step, i in the format and pos in the text, and returns
		// null at the first mismatch. Unlike parseLoose, every character of the text must be used.
		if (format.length() == 0)
			return null;
		if (format.length() == 1)
		{
			try
			{
				// A single-character format becomes its standard pattern; an unknown one yields
				// null rather than an exception.
				format = expandStandard(format, false);
			}
			catch (FormatException e)
			{
				return null;
			}
		}
		String str = s;
		// Flag 1 strips leading and flag 2 trailing white space before matching.
		if ((styles & 1) != 0)
			str = str.replaceAll("^\\s+", "");
		if ((styles & 2) != 0)
			str = str.replaceAll("\\s+$", "");
		// Month and day default to 1. Year, hour12 and ampm start at -1, meaning not read.
		int year = -1, month = 1, day = 1, hour = 0, minute = 0, second = 0, hour12 = -1;
		long fraction = 0, offset = 0;
		boolean zone = false, utcMark = false, dateGiven = false;
		int ampm = -1;
		int pos = 0;
		int i = 0;
		while (i < format.length())
		{
			char ch = format.charAt(i);
			int n = 1;
			while (i + n < format.length() && format.charAt(i + n) == ch)
				n++;
			switch (ch)
			{
				case 'y':
				case 'M':
				case 'd':
				case 'h':
				case 'H':
				case 'm':
				case 's':
				{
					if ((ch == 'M' || ch == 'd') && n >= 3)
					{
						int end = pos;
						while (end < str.length() && Character.isLetter(str.charAt(end)))
							end++;
						String name = str.substring(pos, end);
						if (ch == 'M')
						{
							int m = monthIndex(name);
							// MMM needs the three-letter form, and MMMM the full name or the
							// four-letter "Sept". Any other length, or an unknown name, fails. Day
							// names are checked but not stored.
							if (m < 0 || (n == 3) != (name.length() == 3) && (n == 3 || MONTH_NAMES[m - 1].length() != name.length()))
								return null;
							month = m;
							dateGiven = true;
						}
						else if (!isDayName(name))
							return null;
						pos = end;
						break;
					}
					// Numbers are read greedily, up to two digits, or up to max(n, 4) for three or
					// more y. At least min(n, 2) digits must be found, and yyy or longer needs n,
					// so M takes 1 or 2 digits, MM exactly 2 and yyyy exactly 4. Because reading
					// is greedy, "Hmm" against "930" takes 93 for H and then fails on the single
					// 0.
					int max = ch == 'y' && n > 2 ? Math.max(n, 4) : 2;
					int end = pos;
					while (end < str.length() && end - pos < max && Character.isDigit(str.charAt(end)))
						end++;
					if (end - pos < Math.min(n, 2) || (ch == 'y' && n > 2 && end - pos < n))
						return null;
					int v = Integer.parseInt(str.substring(pos, end));
					pos = end;
					switch (ch)
					{
						case 'y':
							// One or two y are windowed as in parseLoose: 7 becomes 2007 and 72
							// becomes 1972.
							year = n <= 2 ? (v < 50 ? 2000 + v : 1900 + v) : v;
							dateGiven = true;
							break;
						case 'M':
							month = v;
							dateGiven = true;
							break;
						case 'd':
							day = v;
							dateGiven = true;
							break;
						case 'h':
							hour12 = v;
							break;
						case 'H':
							hour = v;
							break;
						case 'm':
							minute = v;
							break;
						default:
							second = v;
							break;
					}
					break;
				}
				case 'f':
				case 'F':
				{
					// f needs exactly n digits, and F takes up to n. The digits are scaled to
					// ticks, so fff on "250" gives 2500000.
					int end = pos;
					while (end < str.length() && end - pos < n && Character.isDigit(str.charAt(end)))
						end++;
					if (ch == 'f' && end - pos != n)
						return null;
					if (end > pos)
						fraction = Long.parseLong((str.substring(pos, end) + "0000000").substring(0, 7));
					else if (ch == 'F' && pos > 0 && str.charAt(pos - 1) == '.')
					{
						// nothing after the point
					}
					pos = end;
					break;
				}
				case 't':
				{
					// Reads A or P in either case, then an M for tt.
					if (pos >= str.length())
						return null;
					char a = Character.toUpperCase(str.charAt(pos));
					if (a != 'A' && a != 'P')
						return null;
					ampm = a == 'P' ? 1 : 0;
					pos++;
					if (n >= 2)
					{
						if (pos >= str.length() || Character.toUpperCase(str.charAt(pos)) != 'M')
							return null;
						pos++;
					}
					break;
				}
				case 'z':
				case 'K':
				{
					// A Z marks UTC but is accepted only for K; z rejects it. A K with no sign at
					// all is optional and reads nothing.
					if (pos < str.length() && (str.charAt(pos) == 'Z' || str.charAt(pos) == 'z'))
					{
						if (ch == 'z')
							return null;
						zone = true;
						utcMark = true;
						pos++;
						break;
					}
					if (pos >= str.length() || (str.charAt(pos) != '+' && str.charAt(pos) != '-'))
					{
						if (ch == 'K')
							break;
						return null;
					}
					int sign = str.charAt(pos) == '-' ? -1 : 1;
					pos++;
					int end = pos;
					while (end < str.length() && end - pos < 2 && Character.isDigit(str.charAt(end)))
						end++;
					if (end == pos)
						return null;
					int oh = Integer.parseInt(str.substring(pos, end));
					int om = 0;
					pos = end;
					// zzz and K need two minute digits; K allows the colon to be missing, zzz does
					// not. z and zz read hours only, so "+05" gives 300 minutes.
					if (ch == 'K' || n >= 3)
					{
						if (pos < str.length() && str.charAt(pos) == ':')
							pos++;
						else if (ch == 'z')
							return null;
						end = pos;
						while (end < str.length() && end - pos < 2 && Character.isDigit(str.charAt(end)))
							end++;
						if (end - pos != 2)
							return null;
						om = Integer.parseInt(str.substring(pos, end));
						pos = end;
					}
					offset = sign * (oh * 60L + om) * TicksPerMinute;
					zone = true;
					break;
				}
				case '\'':
				case '"':
				{
					// The quoted literal must appear at pos exactly, case included.
					int end = i + 1;
					StringBuilder lit = new StringBuilder();
					while (end < format.length() && format.charAt(end) != ch)
					{
						if (format.charAt(end) == '\\' && end + 1 < format.length())
							end++;
						lit.append(format.charAt(end));
						end++;
					}
					if (end >= format.length() || !str.startsWith(lit.toString(), pos))
						return null;
					pos += lit.length();
					n = end - i + 1;
					break;
				}
				case '%':
					n = 1;
					break;
				case '\\':
					// A backslash requires the next format character to appear verbatim in the
					// text.
					if (i + 1 >= format.length() || pos >= str.length() || str.charAt(pos) != format.charAt(i + 1))
						return null;
					pos++;
					n = 2;
					break;
				default:
					n = 1;
					// White space in the format matches one white-space character; with flag 4 it
					// matches any run, including none. Any other character must match exactly.
					if (Character.isWhitespace(ch))
					{
						if (pos < str.length() && Character.isWhitespace(str.charAt(pos)))
						{
							pos++;
							if ((styles & 4) != 0)
								while (pos < str.length() && Character.isWhitespace(str.charAt(pos)))
									pos++;
						}
						else if ((styles & 4) == 0)
							return null;
					}
					else
					{
						if (pos >= str.length() || str.charAt(pos) != ch)
							return null;
						pos++;
					}
					break;
			}
			i += n;
		}
		// Leftover text rejects the parse.
		if (pos != str.length())
			return null;
		if (hour12 >= 0)
		{
			// h accepts 1 to 12, and 12 becomes 0 before PM adds 12, so "12 PM" with h gives 12
			// and "12 AM" gives 0.
			if (hour12 < 1 || hour12 > 12)
				return null;
			hour = hour12 % 12;
		}
		if (ampm == 1)
		{
			// With PM and H, an hour of 12 or more is refused rather than adjusted.
			if (hour >= 12 && hour12 < 0)
				return null;
			if (hour < 12)
				hour += 12;
		}
		// With no year read, the current local year is used. If no date field was read either,
		// today's month and day fill in, unless flag 8 is set, in which case year 1 with month and
		// day 1 is used.
		if (year < 0)
		{
			DateTime today = getNow();
			year = today.getYear();
			if (!dateGiven && (styles & 8) == 0)
			{
				month = today.getMonth();
				day = today.getDay();
			}
			else if (!dateGiven)
				year = 1;
		}
		return build(year, month, day, hour, minute, second, fraction, zone, offset, utcMark, styles);
	}
}
