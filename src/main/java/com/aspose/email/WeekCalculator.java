package com.aspose.email;

import com.aspose.email.internal.core.ConvertHelper;
import com.aspose.email.internal.globalization.Calendar;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;

class WeekCalculator
{
	/**
	 * Counts the weeks.
	 * 
	 * @param date
	 *            the date.
	 * @return the weeks count.
	 */
	static int countWeeksInMonth(DateTime date)
	{
		DateTime tmp = date.Clone();
		int weeksCount = 0;
		while (tmp.getMonth() == date.getMonth())
		{
			++weeksCount;
			tmp.addDays(-7.0).CloneTo(tmp);
		}
		return weeksCount;
	}

	/**
	 * Count occurrences of some DayOfWeek in a Month
	 * 
	 * @param date
	 *            the date that defines month.
	 * @param dayOfWeek
	 *            the weekday.
	 * @return the rule argument count.
	 */
	static int countWeekdayInMonth(DateTime date, int dayOfWeek)
	{
		DateTime tmpDate = new DateTime(date.getYear(), date.getMonth(), 1, 0, 0, 0);
		int result = 0;
		int daysDelta = 1;
		while (tmpDate.getMonth() == date.getMonth())
		{
			if (tmpDate.getDayOfWeek() == dayOfWeek)
			{
				result += 1;
				daysDelta = 7;
			}
			tmpDate.addDays(daysDelta).CloneTo(tmpDate);
		}
		return result;
	}

	/**
	 * Gets the Nth weekday of a month.
	 * 
	 * @param date
	 *            the date that defines month.
	 * @param nth
	 *            the ByDay nth parameter.
	 * @return the date represendet by nth weekday in given month.
	 */
	static DateTime getNthWeekdayOfMonth(DateTime date, ByDay nth)
	{
		ArgumentChecks.checkNotNull(nth, ResourceStringDecoder.decode(new byte[]{}));
		Logger2.assertTrue(nth.isAllOccurrences() == false);
		DateTime monthStart = new DateTime(date.getYear(), date.getMonth(), 1, date.getHour(), date.getMinute(), date.getSecond());

		int normalizedNthRule = normalizeNthOccurrence(nth.getNthOccurrence(), countWeekdayInMonth(date.Clone(), nth.getDayOfWeek()));

		return advanceToNthWeekday(monthStart.Clone(), new ByDay(normalizedNthRule, nth.getDayOfWeek()));
	}

	/**
	 * Counts the weeks in year.
	 * 
	 * @param date
	 *            the date.
	 * @return the weeks count.
	 */
	static int countWeeksInYear(DateTime date)
	{
		int result = 0;
		DateTime tmp = date.Clone();
		while (tmp.getYear() == date.getYear())
		{
			++result;
			tmp.addDays(-7.0).CloneTo(tmp);
		}
		return result;
	}

	/**
	 * Count occurences of some DayOfWeek in a Year
	 * 
	 * @param date
	 *            the date.
	 * @param dayOfWeek
	 *            the weekday.
	 * @return the rule argument count.
	 */
	static int countWeekdayInYear(DateTime date, int dayOfWeek)
	{
		DateTime tmpDate = new DateTime(date.getYear(), 1, 1, 0, 0, 0);
		int result = 0;
		int daysDelta = 1;

		while (tmpDate.getYear() == date.getYear())
		{
			if (tmpDate.getDayOfWeek() == dayOfWeek)
			{
				result += 1;
				daysDelta = 7;
			}
			tmpDate.addDays(daysDelta).CloneTo(tmpDate);
		}
		return result;
	}

	/**
	 * Gets the Nth weekday of a year.
	 * 
	 * @param date
	 *            the date that defines a year.
	 * @param nth
	 *            the ByDay nth parameter.
	 * @return the date represendet by nth weekday in given year.
	 */
	static DateTime getNthWeekdayOfYearFrom(DateTime date, ByDay nth)
	{
		Logger2.assertTrue(nth.isAllOccurrences() == false);
		DateTime yearStart = new DateTime(date.getYear(), 1, 1, date.getHour(), date.getMinute(), date.getSecond());

		int normalizedNth = normalizeNthOccurrence(nth.getNthOccurrence(), countWeekdayInYear(date.Clone(), nth.getDayOfWeek()));
		return advanceToNthWeekday(yearStart.Clone(), new ByDay(normalizedNth, nth.getDayOfWeek()));
	}

	/**
	 * Count occurrences of a specifed DayOfWeek from a day to a year end.
	 * 
	 * @param date
	 *            the date.
	 * @param dayOfWeek
	 *            the DayOfWeek.
	 * @return the rule argument count.
	 */
	static int countWeekdayUntilYearEnd(DateTime date, int dayOfWeek)
	{
		int result = 0;
		DateTime tmp = date.Clone();

		DateTime yearEnd = getFirstWeekStart(date.getYear() + 1, dayOfWeek).Clone();
		if (DateTime.op_GreaterThan(yearEnd, date))
		{
			getFirstWeekStart(date.getYear(), dayOfWeek).CloneTo(yearEnd);

		}

		while (DateTime.op_GreaterThanOrEqual(tmp, yearEnd))
		{
			++result;
			tmp.addDays(-7.0).CloneTo(tmp);
		}
		return result;
	}

	/**
	 * Gets the weeks count in a year using week start rule
	 * 
	 * @param year
	 *            the yearNumber.
	 * @param weekStart
	 *            the weekStart DayOfWeek.
	 * @return the weeks count.
	 */
	static int getWeeksInYear(int year, int weekStart)
	{
		Calendar calendar = CultureHelper.getCurrentCulture().getCalendar();

		if (daysSinceWeekday(new DateTime(year, 1, 1, 1, 1, 1).getDayOfWeek(), weekStart) == 3)
		{
			return 53;
		}
		else if (calendar.isLeapYear(year) && daysSinceWeekday(new DateTime(year, 1, 1, 1, 1, 1).getDayOfWeek(), weekStart) == 2)
		{
			return 53; // leap year
		}
		else
		{
			return 52;
		}
	}

	/**
	 * Gets the Nth weekday occurrence of specified year.
	 * 
	 * @param year
	 *            the year.
	 * @param rule
	 *            the nth ByDay parameter.
	 * @param weekStart
	 *            the weekStart DayOfWeek.
	 * @return the date represented by rule in given year.
	 */
	static DateTime getNthWeekdayOfYear(int year, ByDay rule, int weekStart)
	{
		if (rule.getNthOccurrence() == 0)
		{
			throw (new ArgumentException(ResourceStringDecoder.decode(new byte[]{})));
		}
		DateTime startDate = getFirstWeekStart(year, weekStart).Clone();
		int daysSinceWeekStart = daysSinceWeekday(rule.getDayOfWeek(), weekStart);
		int normalizedRuleOccurrence = normalizeNthOccurrence(rule.getNthOccurrence(), getWeeksInYear(year, weekStart));
		startDate.addDays(daysSinceWeekStart).CloneTo(startDate);
		return startDate.addDays(7 * (normalizedRuleOccurrence - 1));
	}

	/**
	 * Gets the Nth weekday occurrence of specified year.
	 * 
	 * @param year
	 *            the year.
	 * @param weekStart
	 *            the weekStart DayOfWeek.
	 * @return the date represented by first calendar week start date in
	 *         specified year.
	 */
	static DateTime getFirstWeekStart(int year, int weekStart)
	{
		DateTime firstDayOfYear = new DateTime(year, 1, 1, 0, 0, 0);
		int daysSinceStartOfWeek = daysSinceWeekday(firstDayOfYear.getDayOfWeek(), weekStart);
		if (daysSinceStartOfWeek > 3)
		{
			return firstDayOfYear.addDays(7 - daysSinceStartOfWeek);
		}
		else
		{
			return firstDayOfYear.addDays(-daysSinceStartOfWeek);
		}
	}

	/**
	 * Normalize the nth weekday occurrence
	 * 
	 * @param nth
	 *            the nth.
	 * @param max
	 *            the max value.
	 * @return the normalized nth value.
	 */
	static int normalizeNthOccurrence(int nth, int max)
	{
		return nth < 0 ? max + nth + 1 : nth;
	}

	/**
	 * Advance the date to a time when nth weekday occurence comes.
	 * 
	 * @param date
	 *            the date.
	 * @param nth
	 *            the nth.
	 * @return the DateTime.
	 */
	private static DateTime advanceToNthWeekday(DateTime date, ByDay nth)
	{
		DateTime tmp = alignToWeekday(date.Clone(), nth.getDayOfWeek());
		return tmp.addDays(7 * (nth.getNthOccurrence() - 1));
	}

	/**
	 * Advances a date to some weekday date.
	 * 
	 * @param date
	 *            the date.
	 * @param weekday
	 *            the DayOfWeek.
	 * @return the DateTime.
	 */
	private static DateTime alignToWeekday(DateTime date, int weekday)
	{
		int currentDayNum = ConvertHelper.toInt(Integer.valueOf(date.getDayOfWeek()));
		int weekdayNum = ConvertHelper.toInt(Integer.valueOf(weekday));
		int offset = currentDayNum <= weekdayNum ? 0 : 7;
		return date.addDays(weekdayNum + offset - currentDayNum);
	}

	/**
	 * Gets the start of week.
	 * 
	 * @param date
	 *            the date.
	 * @param weekStart
	 *            the weekStart DayOfWeek.
	 * @return the DateTime.
	 */
	static DateTime getStartOfWeek(DateTime date, int weekStart)
	{
		DateTime result = new DateTime();
		date.addDays(-daysSinceWeekday(date.getDayOfWeek(), weekStart)).CloneTo(result);
		return new DateTime(result.getYear(), result.getMonth(), result.getDay(), 0, 0, 0);
	}

	/**
	 * Gets the days of week.
	 * 
	 * @param weekday
	 *            the weekday.
	 * @param weekStart
	 *            the weekStart DayOfWeek.
	 * @return the days since specified weekday from weekStart.
	 */
	static int daysSinceWeekday(int weekday, int weekStart)
	{
		int result = weekday - weekStart;
		return result < 0 ? 7 + result : result;
	}
}
