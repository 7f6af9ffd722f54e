package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * A time zone as an iCalendar VTIMEZONE component describes it: a standard UTC offset and, for zones
 * that keep daylight saving time, the yearly change to and from daylight time. The zones of the system
 * (TimeZoneResolver) are definitions too; a definition read from a calendar is built by fromComponent.
 */
class TimeZoneDefinition
{
	/// Ticks (100 ns) from 0001-01-01 to 1970-01-01.
	private static final long EPOCH_TICKS = 621355968000000000L;
	/**
	 * A tick is 100 ns, so 10,000 ticks make a millisecond.
	 */
	private static final long TICKS_PER_MILLISECOND = 10000L;

	private final TimeZone javaZone;

	TimeZoneDefinition(TimeZone javaZone)
	{
		this.javaZone = javaZone;
	}

	/**
	 * Gets the identifier of the time zone (the TZID).
	 */
	String getId()
	{
		return javaZone.getID();
	}

	/**
	 * Gets the name of the time zone; a zone read from a calendar is named by its TZID.
	 */
	String getName()
	{
		return javaZone.getID();
	}

	/**
	 * Gets the name of the time zone to show to people.
	 */
	String getDisplayName()
	{
		return javaZone.getDisplayName();
	}

	/**
	 * Converts a wall-clock time of this zone to UTC; a UTC time is returned as is.
	 */
	DateTime toUniversalTime(DateTime time)
	{
		if (time.getKind() == 1)
		{
			return time;
		}
		long local = toMillis(time);
		// getOffset needs a UTC instant, so the raw offset gives a first guess and the offset
		// there is applied to the local time: local 02:30 in a +1 zone with an hour of summer time
		// guesses 01:30 UTC, finds +2, gives 00:30 UTC.
		long utc = local - javaZone.getRawOffset();
		utc = local - javaZone.getOffset(utc);
		return new DateTime(utc * TICKS_PER_MILLISECOND + EPOCH_TICKS, 1L);
	}

	/**
	 * Converts a UTC time to the wall-clock time of this zone.
	 */
	DateTime fromUniversalTime(DateTime time)
	{
		long utc = toMillis(time);
		return new DateTime((utc + javaZone.getOffset(utc)) * TICKS_PER_MILLISECOND + EPOCH_TICKS, 0L);
	}

	/**
	 * Gets the offset rule in force at the given UTC time: the standard offset and the daylight saving delta.
	 */
	OffsetRule getOffsetRule(DateTime utcTime)
	{
		long millis = toMillis(utcTime);
		// The year is that of the UTC instant, not of the zone's wall clock.
		int year = new DateTime(millis * TICKS_PER_MILLISECOND + EPOCH_TICKS).getYear();
		int savings = javaZone.useDaylightTime() ? javaZone.getDSTSavings() : 0;
		// A zone with no daylight rule whose offset still differs from the raw one at that instant
		// gets the difference: +3 h against raw +2 h gives one hour.
		if (savings == 0 && javaZone.getOffset(millis) != javaZone.getRawOffset())
		{
			savings = javaZone.getOffset(millis) - javaZone.getRawOffset();
		}
		return new OffsetRule(new OffsetInfo(TimeSpan.fromMilliseconds(javaZone.getRawOffset())),
				TimeSpan.fromMilliseconds(savings), year);
	}

	/**
	 * Gets the daylight saving period of the year that the rule key names, in the zone's standard wall-clock
	 * time; start and end are DateTime.MinValue for a zone that keeps no daylight time that year.
	 */
	TransitionPeriod getTransitionPeriod(int ruleKey, DateTime date)
	{
		TransitionPeriod period = new TransitionPeriod();
		// The year's bounds shifted by the raw offset, so the scan covers the year in standard
		// wall-clock time.
		long from = toMillis(new DateTime(ruleKey, 1, 1)) - javaZone.getRawOffset();
		long to = toMillis(new DateTime(ruleKey + 1, 1, 1)) - javaZone.getRawOffset();
		final long day = 86400000L;
		// Daily steps see at most one change a day; a zone that changes and changes back within
		// one day looks unchanged.
		for (long t = from; t < to; t += day)
		{
			boolean before = javaZone.getOffset(t) != javaZone.getRawOffset();
			boolean after = javaZone.getOffset(Math.min(t + day, to)) != javaZone.getRawOffset();
			if (before == after)
			{
				continue;
			}
			// The offsets at the two ends differ here, which findChange needs.
			long change = findChange(t, Math.min(t + day, to));
			// Both changes are given in standard wall-clock time: a change back at 03:00 daylight
			// time in a one-hour zone reads 02:00.
			DateTime local = new DateTime((change + javaZone.getRawOffset()) * TICKS_PER_MILLISECOND + EPOCH_TICKS);
			// With several changes in a year, the last of each kind wins.
			if (after)
			{
				period.start = local;
			}
			else
			{
				period.end = local;
			}
		}
		return period;
	}

	// the first UTC millisecond (to the minute) in (low, high] whose offset differs from that at low
	private long findChange(long low, long high)
	{
		int offset = javaZone.getOffset(low);
		// The offset at low stays the starting one and at high a different one, so high ends at
		// most a minute after the change.
		while (high - low > 60000L)
		{
			long mid = low + (high - low) / 2;
			if (javaZone.getOffset(mid) == offset)
			{
				low = mid;
			}
			else
			{
				high = mid;
			}
		}
		return high;
	}

	private static long toMillis(DateTime time)
	{
		// Integer division truncates toward zero, so times before 1970 round up to the
		// millisecond.
		return (time.getTicks() - EPOCH_TICKS) / TICKS_PER_MILLISECOND;
	}

	/**
	 * Builds the definition of a VTIMEZONE component: its TZID, the offset its STANDARD part changes to, and
	 * the yearly rule (RRULE BYMONTH and BYDAY, time of DTSTART) of its STANDARD and DAYLIGHT parts.
	 * Returns null when the component has no identifier or no offsets.
	 */
	static TimeZoneDefinition fromComponent(ItemEntry component)
	{
		BaseOption idOption = component.getProperty(BaseOption.TIME_ZONE_ID);
		String id = idOption != null ? idOption.getValue() : null;
		if (id == null || id.length() == 0 || component.getChildren() == null)
		{
			return null;
		}
		Integer standardOffset = null;
		Integer daylightOffset = null;
		int[] standardRule = null;
		int[] daylightRule = null;
		for (Object child : component.getChildren())
		{
			if (!(child instanceof JsonNode))
			{
				continue;
			}
			JsonNode part = (JsonNode) child;
			BaseOption offsetTo = part.getValue(BaseOption.LOCATOR_LIST_OPTION_NAME);
			if (offsetTo == null || offsetTo.getValue() == null)
			{
				continue;
			}
			int offset = (int) new ZoneIdentifier(offsetTo.getValue().trim()).getMillis();
			BaseOption start = part.getValue(BaseOption.START_DATE);
			BaseOption rule = part.getValue(BaseOption.RECURRENCE_RULE_NAME);
			int[] yearly = parseYearlyRule(rule != null ? rule.getValue() : null, start != null ? start.getValue() : null);
			// NullLiteralNode parts are taken as daylight, all others as standard; only the first
			// of each kind counts.
			if (part instanceof NullLiteralNode && daylightOffset == null)
			{
				daylightOffset = offset;
				daylightRule = yearly;
			}
			else if (!(part instanceof NullLiteralNode) && standardOffset == null)
			{
				standardOffset = offset;
				standardRule = yearly;
			}
		}
		if (standardOffset == null)
		{
			if (daylightOffset == null)
			{
				return null;
			}
			// With only a daylight part, the zone keeps its offset all year.
			return new TimeZoneDefinition(new SimpleTimeZone(daylightOffset, id));
		}
		// A zone without a usable rule on both sides keeps the standard offset all year; equal
		// offsets would give SimpleTimeZone a zero saving, which it rejects with
		// IllegalArgumentException, as it does a negative one.
		if (daylightOffset == null || daylightRule == null || standardRule == null || daylightOffset.intValue() == standardOffset.intValue())
		{
			return new TimeZoneDefinition(new SimpleTimeZone(standardOffset, id));
		}
		// the change to daylight time happens at a standard wall-clock time, the change back at a daylight one
		return new TimeZoneDefinition(new SimpleTimeZone(standardOffset, id,
				daylightRule[0], daylightRule[1], daylightRule[2], daylightRule[3], SimpleTimeZone.WALL_TIME,
				standardRule[0], standardRule[1], standardRule[2], standardRule[3], SimpleTimeZone.WALL_TIME,
				daylightOffset - standardOffset));
	}

	// month (0-based), week of month (-1 = last), day of week (Calendar.SUNDAY..), milliseconds of the day
	private static int[] parseYearlyRule(String rule, String start)
	{
		if (rule == null)
		{
			return null;
		}
		int month = -1;
		int week = 0;
		int dayOfWeek = 0;
		for (String part : rule.split(";"))
		{
			int eq = part.indexOf('=');
			if (eq < 0)
			{
				continue;
			}
			String key = part.substring(0, eq).trim().toUpperCase();
			String value = part.substring(eq + 1).trim().toUpperCase();
			if (key.equals("BYMONTH"))
			{
				// Only the first month of a list counts: BYMONTH=3,10 gives 2, March 0-based.
				month = Integer.parseInt(value.split(",")[0]) - 1;
			}
			else if (key.equals("BYDAY") && value.length() >= 2)
			{
				String day = value.split(",")[0];
				String number = day.substring(0, day.length() - 2);
				// The last two letters are the day and what precedes them the week: 2SU gives 2,
				// -1SU the last, SU or +SU gives 1.
				week = number.length() == 0 || number.equals("+") ? 1 : Integer.parseInt(number.startsWith("+") ? number.substring(1) : number);
				// Halving the index and adding one gives Calendar.SUNDAY 1 to SATURDAY 7, e.g. TH
				// at index 8 gives 5; a day not found gives -1/2+1, so 1.
				dayOfWeek = "SUMOTUWETHFRSA".indexOf(day.substring(day.length() - 2)) / 2 + 1;
			}
		}
		// Without a month or a day the rule is unusable and the zone gets no daylight rule.
		if (month < 0 || dayOfWeek <= 0)
		{
			return null;
		}
		int time = 0;
		int t = start != null ? start.indexOf('T') : -1;
		// Hours and minutes after the 'T' of DTSTART, seconds ignored: ...T020000 gives 7,200,000
		// ms.
		if (t >= 0 && start.length() >= t + 5)
		{
			time = Integer.parseInt(start.substring(t + 1, t + 3)) * 3600000 + Integer.parseInt(start.substring(t + 3, t + 5)) * 60000;
		}
		return new int[] { month, week, dayOfWeek, time };
	}

	/**
	 * The UTC offset of the standard time of a zone.
	 */
	static final class OffsetInfo
	{
		private final TimeSpan utcOffset;

		OffsetInfo(TimeSpan utcOffset)
		{
			this.utcOffset = utcOffset;
		}

		TimeSpan getUtcOffset()
		{
			return utcOffset;
		}
	}

	/**
	 * The offsets of a zone in a year: the standard offset (offsetInfo) and the daylight saving delta;
	 * the rule key is the year, for getTransitionPeriod.
	 */
	static final class OffsetRule
	{
		final OffsetInfo offsetInfo;
		final TimeSpan daylightDelta;
		private final int ruleKey;

		OffsetRule(OffsetInfo offsetInfo, TimeSpan daylightDelta, int ruleKey)
		{
			this.offsetInfo = offsetInfo;
			this.daylightDelta = daylightDelta;
			this.ruleKey = ruleKey;
		}

		int getRuleKey()
		{
			return ruleKey;
		}
	}

	/**
	 * The daylight saving period of a year: start is the change to daylight time, end the change back.
	 */
	static final class TransitionPeriod
	{
		/**
		 * MinValue stays when no change to or from daylight time is found that year.
		 */
		DateTime start = DateTime.MinValue;
		DateTime end = DateTime.MinValue;
	}
}
