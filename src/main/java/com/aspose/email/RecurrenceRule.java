package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.core.DayOfWeek;
import com.aspose.email.internal.globalization.Calendar;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.FormatException;

public class RecurrenceRule
{
	private ByNumberCollection srcBySecond;
	private ByNumberCollection srcByMinute;
	private ByNumberCollection srcByHour;
	private ByNumberCollection srcByMonth;
	private ByNumberCollection srcBySetPos;
	private ByDayCollection srcByDay;
	private ByNumberCollection srcByMonthDay;
	private ByNumberCollection srcByYearDay;
	private ByNumberCollection srcByWeekNo;
	private DateTime periodStart = new DateTime();
	private DateTime rangeStart = new DateTime();
	private DateTime rangeEnd = new DateTime();
	
	public final String getFriendlyText()
	{
		return buildFriendlyText();
	}
	
	private int srcWeekStart = 1;
	
	/** 
	 Gets or sets the day of the week that the calendar week starts. Valid values are (MO, TU, WE, TH, FR, SA, SU).
	*/
	public final int getWeekStart()
	{
		return srcWeekStart;
	}
	/** 
	 Gets or sets the day of the week that the calendar week starts. Valid values are (MO, TU, WE, TH, FR, SA, SU).
	*/
	public final void setWeekStart(int value)
	{
		srcWeekStart = value;
	}
	
	private int srcFrequency = 4;
	/** 
	 Gets or sets the frequency. Valid values are SECONDLY, MINUTELY, HOURLY, DAILY, WEEKLY, MONTHLY, YEARLY.
	*/
	public final int getFrequency()
	{
		return srcFrequency;
	}
	/** 
	 Gets or sets the frequency. Valid values are SECONDLY, MINUTELY, HOURLY, DAILY, WEEKLY, MONTHLY, YEARLY.
	*/
	public final void setFrequency(int value)
	{
		srcFrequency = value;
	}
	
	private DateTime srcUntil = DateTime.MaxValue.Clone();

	/** 
	 Gets end date.
	*/
	public final java.util.Date getUntil()
	{
		return DateTime.toJava(getUntilTime());
	}

	/** 
	 Gets end date.
	*/
	DateTime getUntilTime()
	{
		return srcUntil;
	}
	/** 
	 Sets end date.
	*/
	public final void setUntil(java.util.Date value)
	{
		setUntilTime(DateTime.fromJava(value));
	}
	
	/** 
	 Sets end date.
	*/
	void setUntilTime(DateTime value)
	{
		value.CloneTo(srcUntil);
		setEndType(1);
	}
	
	private int srcCount;
	/** 
	 Gets or sets the count. Valid values are 1-N.
	*/
	public final int getCount()
	{
		return srcCount;
	}
	/** 
	 Gets or sets the count. Valid values are 1-N.
	*/
	public final void setCount(int value)
	{
		if (value > 0)
		{
			srcCount = value;
			setEndType(2);
		}
		else
		{
			throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{}));
		}
	}
	
	private int srcInterval = 1;
	/** 
	 Gets or sets the interval. Valid values are 1-N.
	*/
	public final int getInterval()
	{
		return srcInterval;
	}
	/** 
	 Gets or sets the interval. Valid values are 1-N.
	*/
	public final void setInterval(int value)
	{
		if (value > 0)
		{
			srcInterval = value;
		}
		else
		{
			throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{}));
		}
	}
	
	private int srcEndType;
	/** 
	 Gets or sets the method by which the event recurrence completes. Valid values are REPEAT (x) times or UNTIL a specified date.
	*/
	public final int getEndType()
	{
		return srcEndType;
	}
	/** 
	 Gets or sets the method by which the event recurrence completes. Valid values are REPEAT (x) times or UNTIL a specified date.
	*/
	public final void setEndType(int value)
	{
		srcEndType = value;
	}
	
	
	/** 
	 The BYSECOND rule part specifies a list of seconds within a minute. Valid values are 0 to 59.
	*/
	public final ByNumberCollection getBySecond()
	{
		if (srcBySecond == null)
		{
			srcBySecond = new ByNumberCollection(0, 59, false);
		}
		return srcBySecond;
	}
	
	/** 
	 The BYMINUTE rule part specifies a list of minutes within an hour. Valid values are 0 to 59.
	*/
	public final ByNumberCollection getByMinute()
	{
		if (srcByMinute == null)
		{
			srcByMinute = new ByNumberCollection(0, 59, false);
		}
		return srcByMinute;
	}
	
	/** 
	 The BYHOUR rule part specifies a list of hours of the day. Valid values are 0 to 23.
	*/
	public final ByNumberCollection getByHour()
	{
		if (srcByHour == null)
		{
			srcByHour = new ByNumberCollection(0, 23, false);
		}
		return srcByHour;
	}
	
	/** 
	 The BYMONTH rule part specifies a list of months of the year. Valid values are 1 to 12.
	*/
	public final ByNumberCollection getByMonth()
	{
		if (srcByMonth == null)
		{
			srcByMonth = new ByNumberCollection(1, 12, false);
		}
		return srcByMonth;
	}
	
	/** 
	 The BYDAY rule part specifies a list of days of the week. Valid values are (MO, TU, WE, TH, FR, SA, SU).
	*/
	public final ByDayCollection getByDay()
	{
		if (srcByDay == null)
		{
			srcByDay = new ByDayCollection();
		}
		return srcByDay;
	}
	
	/** 
	 The BYSETPOS rule part specifies a list of positive or negative integers, where each integer refers to the nth occurrence within the set of recurrences of one interval. Valid values are 1 to 366 or -366 to -1.
	*/
	public final ByNumberCollection getBySetPos()
	{
		if (srcBySetPos == null)
		{
			srcBySetPos = new ByNumberCollection(1, 366, true);
		}
		return srcBySetPos;
	}
	
	/** 
	 The BYMONTHDAY rule part specifies a list of days of the month. Valid values are 1 to 31 or -31 to -1 for days counted from the end of the month.
	*/
	public final ByNumberCollection getByMonthDay()
	{
		if (srcByMonthDay == null)
		{
			srcByMonthDay = new ByNumberCollection(1, 31, true);
		}
		return srcByMonthDay;
	}
	
	/** 
	 The BYYEARDAY rule part specifies a list of days of the year. Valid values are 1 to 366 or -366 to -1 for days counted from the end of the year.
	*/
	public final ByNumberCollection getByYearDay()
	{
		if (srcByYearDay == null)
		{
			srcByYearDay = new ByNumberCollection(1, 366, true);
		}
		return srcByYearDay;
	}
	
	/** 
	 The BYWEEKNO rule part specifies a list of calendar weeks of the year. Valid values are 1 to 53 or -53 to -1 for weeks counted from the end of the year.
	*/
	public final ByNumberCollection getByWeekNo()
	{
		if (srcByWeekNo == null)
		{
			srcByWeekNo = new ByNumberCollection(1, 53, true);
		}
		return srcByWeekNo;
	}
	
	/** 
	 Returns the occurrence collection.
	 
	 @param start The period start.
	 @param minDate Lower boundary.
	 @param maxDate Upper boundary.
	 @param maxOccurrences Max occurrence count.
	 @return Collection of occurrences.
	*/
	final DateCollection collectOccurrences(DateTime start, DateTime minDate, DateTime maxDate, int maxOccurrences)
	{
		if (getByWeekNo().size() > 0 && getFrequency() != 7)
		{
			throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{}));
		}
		if (getBySetPos().size() > 0 && getByMinute().size() == 0 && getBySecond().size() == 0 && getByHour().size() == 0 && getByDay().size() == 0 && getByMonthDay().size() == 0 && getByWeekNo().size() == 0 && getByMonth().size() == 0 && getByYearDay().size() == 0)
		{
			throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{}));
		}
		// numbered BYDAY values are only allowed for YEARLY and MONTHLY
		if (getFrequency() != 7 && getFrequency() != 6)
		{
			for (ByDay bd : getByDay())
			{
				if (bd.getNthOccurrence() != 0)
				{
					throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{}));
				}
			}
		}
		start.CloneTo(periodStart);
		minDate.CloneTo(rangeStart);
		maxDate.CloneTo(rangeEnd);
		DateCollection occurrences = new DateCollection();
		
		if (!isLimitReached(periodStart.Clone(), occurrences.size()))
		{
			start.getDate().CloneTo(periodStart);
			DateCollection tmpOccurrences;
			try
			{
				DateTime firstMonthDay = ((DateTime.op_GreaterThan(minDate, start)) ? minDate : start).Clone();
				if ((getFrequency() == 5 || getFrequency() == 6) && getByDay().size() > 0)
				{
					tmpOccurrences = new DateCollection();
					if (getFrequency() == 5)
					{
						fillWeekly(tmpOccurrences, start.Clone(), 1);
					}
					else
					{
						fillMonthly(tmpOccurrences, start.Clone(), 1);
					}
					for (DateTime date : tmpOccurrences)
					{
						if (DateTime.op_LessThanOrEqual(firstMonthDay, date))
						{
							occurrences.addItem(date.Clone());
						}
					}
				}
				else if (getFrequency() == 7 && getByMonthDay().size() > 0)
				{
					tmpOccurrences = new DateCollection();
					fillYearly(tmpOccurrences, start.Clone(), 1);
					for (DateTime date : tmpOccurrences)
					{
						if (DateTime.op_LessThanOrEqual(firstMonthDay, date))
						{
							occurrences.addItem(date.Clone());
						}
					}
				}
				else
				{
					occurrences.addItem(start.Clone());
				}
			}
			finally
			{
				start.CloneTo(periodStart);
			}
		}
		
		DateTime s = ((DateTime.op_GreaterThan(periodStart, rangeStart)) ? periodStart : rangeStart).Clone();
		if (getInterval() > 1)
		{
			getPeriodStart(s.Clone()).CloneTo(s);
		}
		if (TimeSpan.op_Inequality(periodStart.getTimeOfDay(), s.getTimeOfDay()))
		{
			s.getDate().add(start.getTimeOfDay().Clone()).CloneTo(s);
		}
		
		if (getCount() != 0)
		{
			switch (getFrequency())
			{
				case 1 : //Frequency.Secondly :
					fillSecondly(occurrences, periodStart.Clone(), getCount());
					break;
				case 2 : //Frequency.Minutely :
					fillMinutely(occurrences, periodStart.Clone(), getCount());
					break;
				case 3 : // Frequency.Hourly :
					fillHourly(occurrences, periodStart.Clone(), getCount());
					break;
				case 4 : // Frequency.Daily :
					fillDaily(occurrences, periodStart.Clone(), getCount());
					break;
				case 5 : // Frequency.Weekly :
					fillWeekly(occurrences, periodStart.Clone(), getCount());
					break;
				case 6 : // Frequency.Monthly :
					fillMonthly(occurrences, periodStart.Clone(), getCount());
					break;
				case 7 : // Frequency.Yearly :
					fillYearly(occurrences, periodStart.Clone(), getCount());
					break;
			}
			
			if (occurrences.size() > 0 && DateTime.op_LessThan(occurrences.get_Item(occurrences.size() - 1), rangeStart))
			{
				return new DateCollection();
			}
		}
		switch (getFrequency())
		{
			case 1 : // Frequency.Secondly :
				fillSecondly(occurrences, s.Clone(), maxOccurrences);
				break;
			case 2 : // Frequency.Minutely :
				fillMinutely(occurrences, s.Clone(), maxOccurrences);
				break;
			case 3 : // Frequency.Hourly :
				fillHourly(occurrences, s.Clone(), maxOccurrences);
				break;
			case 4 : // Frequency.Daily :
				fillDaily(occurrences, s.Clone(), maxOccurrences);
				break;
			case 5 : // Frequency.Weekly :
				fillWeekly(occurrences, s.Clone(), maxOccurrences);
				break;
			case 6 : // Frequency.Monthly :
				fillMonthly(occurrences, s.Clone(), maxOccurrences);
				break;
			case 7 : // Frequency.Yearly :
				fillYearly(occurrences, s.Clone(), maxOccurrences);
				break;
		}
		
		DateCollection result = new DateCollection();
		for (DateTime date : occurrences)
		{
			if (isInRange(date.Clone()))
			{
				result.addItem(date.Clone());
			}
		}
		result.sort();
		return result;
	}
	
	final String buildRuleString()
	{
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{getFrequencyKeyword(), getWeekStartPart(), getCountPart(), getUntilPart(), getIntervalPart(), formatNumberList(getByMonth(), ResourceStringDecoder.decode(new byte[]{})), formatNumberList(getByWeekNo(), ResourceStringDecoder.decode(new byte[]{})), formatNumberList(getByYearDay(), ResourceStringDecoder.decode(new byte[]{})), formatNumberList(getByMonthDay(), ResourceStringDecoder.decode(new byte[]{})), getByDayPart(), formatNumberList(getByHour(), ResourceStringDecoder.decode(new byte[]{})), formatNumberList(getByMinute(), ResourceStringDecoder.decode(new byte[]{})), formatNumberList(getBySecond(), ResourceStringDecoder.decode(new byte[]{})), formatNumberList(getBySetPos(), ResourceStringDecoder.decode(new byte[]{})) });
	}
	
	static RecurrenceRule parse(String recurrence)
	{
		if (StringHelper.isNullOrEmpty(recurrence))
		{
			return null;
		}
		RecurrenceRule rule = new RecurrenceRule();
		rule.parseRule(recurrence);
		return rule;
	}
	
	private String getFrequencyKeyword()
	{
		switch (getFrequency())
		{
			case 1 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 2 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 3 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 4 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 5 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 6 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 7 :
				return ResourceStringDecoder.decode(new byte[]{});
			default :
				break;
		}
		throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
	}
	
	/**
	 Gets the week start part of the rule string.
	*/
	private String getWeekStartPart()
	{
		return (getWeekStart() == 1 ? "" : StringHelper.concat(new String[]{ResourceStringDecoder.decode(new byte[]{}), dayName(getWeekStart())}));
	}
	
	/**
	 * Gets the count part of the rule string.
	 */
	private String getCountPart()
	{
		return (getEndType() == 2 ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.internal.lang.IntegerHelper.toString(getCount())}) : "");
	}
	
	/**
	 * Gets the end date part of the rule string.
	 */
	private String getUntilPart()
	{
		return (getEndType() == 1 ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ResourceStringDecoder.decode(new byte[]{}), getUntilTime().Clone()}) : "");
	}
	
	/**
	 Gets the interval part of the rule string.
	*/
	private String getIntervalPart()
	{
		return (getInterval() != 1 ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.internal.lang.IntegerHelper.toString(getInterval())}) : "");
	}
	
	private String formatNumberList(ByNumberCollection list, String tag)
	{
		String output = "";
		if (list.size() > 0)
		{
			output = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{";", tag, "="});
			for (int i = 0; i < list.size(); i++)
			{
				output = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{output, com.aspose.email.internal.lang.IntegerHelper.toString(list.get_Item(i)), (i + 1 == list.size() ? "" : ",")});
			}
		}
		return output;
	}
	
	private String getByDayPart()
	{
		String output = "";
		if (getByDay().size() > 0)
		{
			com.aspose.email.internal.text.StringAccumulator outputBuilder = new com.aspose.email.internal.text.StringAccumulator(ResourceStringDecoder.decode(new byte[]{}));
			for (int i = 0; i < getByDay().size(); i++)
			{
				outputBuilder.append(StringHelper.concat(new String[]{(getByDay().get_Item(i).getNthOccurrence() == 0 ? "" : com.aspose.email.internal.lang.IntegerHelper.toString(getByDay().get_Item(i).getNthOccurrence())), dayName(getByDay().get_Item(i).getDayOfWeek()), (i + 1 == getByDay().size() ? "" : ",")}));
			}
			output = outputBuilder.toString();
		}
		return output;
	}
	
	static String dayName(int day)
	{
		switch (day)
		{
			case 0 : // DayOfWeek.Sunday :
				return "";
			case 1 : // DayOfWeek.Monday :
				return "";
			case 2 : // DayOfWeek.Tuesday :
				return "";
			case 3 : // DayOfWeek.Wednesday :
				return "";
			case 4 : // DayOfWeek.Thursday :
				return "";
			case 5 : // DayOfWeek.Friday :
				return "";
			case 6 : // DayOfWeek.Saturday :
				return "";
			default :
				break;
		}
		throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
	}
	
	private void parseEndRule(String[] parts)
	{
		String count = RecurrenceRuleHelper.getPartValue(parts, ResourceStringDecoder.decode(new byte[]{}));
		String until = RecurrenceRuleHelper.getPartValue(parts, ResourceStringDecoder.decode(new byte[]{}));
		if (until != null && count != null)
		{
			throw new AsposeException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (count != null)
		{
			setCount(com.aspose.email.internal.core.NumberUtil.parseInt(count));
			setEndType(2);
		}
		else if (until != null)
		{
			setUntilTime(RecurrenceRuleHelper.parseDateTime(StringHelper.replace(until, "", "")).Clone());
			setEndType(1);
		}
		else
		{
			setEndType(0);
		}
	}
	
	private int parseFrequency(String[] parts)
	{
		// A FREQ rule part is required.
		String freq = RecurrenceRuleHelper.getPartValue(parts, ResourceStringDecoder.decode(new byte[]{}));
		switch (keywordIndex.indexOf(freq))
		{
			case 0 :
				return 1;
			case 1 :
				return 2;
			case 2 :
				return 3;
			case 3 :
				return 4;
			case 4 :
				return 5;
			case 5 :
				return 6;
			case 6 :
				return 7;
		}
		throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ResourceStringDecoder.decode(new byte[]{}), freq, "\'"}));
	}
	
	private int parseWeekStartDay(String day)
	{
		if (StringHelper.isNullOrEmpty(day))
		{
			return 1;
		}
		switch (keywordIndex.indexOf(day))
		{
			case 7 :
				return 0;
			case 8 :
				return 1;
			case 9 :
				return 2;
			case 10 :
				return 3;
			case 11 :
				return 4;
			case 12 :
				return 5;
			case 13 : // DayOfWeek.Saturday :
				return 6;
		}
		throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ResourceStringDecoder.decode(new byte[]{}), day, "\'"}));
	}
	
	/**
	 Parses the rule string and sets the rule properties.
	 */
	private void parseRule(String recurrence)
	{
		String[] parts = splitRuleParts(recurrence);
		parseEndRule(parts);
		setFrequency(parseFrequency(parts));
		String setInterval = RecurrenceRuleHelper.getPartValue(parts, ResourceStringDecoder.decode(new byte[]{}));
		setInterval((setInterval == null) ? 1 : com.aspose.email.internal.core.NumberUtil.parseInt(setInterval));
		setWeekStart(parseWeekStartDay(RecurrenceRuleHelper.getPartValue(parts, ResourceStringDecoder.decode(new byte[]{}))));
		parseNumberList(parts, ResourceStringDecoder.decode(new byte[]{}));
		parseNumberList(parts, ResourceStringDecoder.decode(new byte[]{}));
		parseNumberList(parts, ResourceStringDecoder.decode(new byte[]{}));
		parseNumberList(parts, ResourceStringDecoder.decode(new byte[]{}));
		parseNumberList(parts, ResourceStringDecoder.decode(new byte[]{}));
		parseNumberList(parts, ResourceStringDecoder.decode(new byte[]{}));
		parseNumberList(parts, ResourceStringDecoder.decode(new byte[]{}));
		parseNumberList(parts, ResourceStringDecoder.decode(new byte[]{}));
		parseNumberList(parts, ResourceStringDecoder.decode(new byte[]{}));
	}
	
	private static final List<String> validPartNames = new List<String>(Array.toGenericList(new String[]{}));
	
	private String[] splitRuleParts(String recurrence)
	{
		if (StringHelper.indexOf(recurrence, ":") > -1)
		{
			String[] recSplit = StringHelper.split(recurrence, ':');
			if (recSplit.length == 2 && !"".equals(StringHelper.trim(recSplit[1])))
			{
				String[] parts = StringHelper.split(recSplit[1], ';');
				
				for (String p : parts)
				{
					validatePart(p);
				}
				
				return parts;
			}
			else
			{
				throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{}));
			}
		}
		throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{}));
	}
	
	private static void validatePart(String part)
	{
		String[] lookulator = StringHelper.split(part, '=');
		if (lookulator.length != 2)
		{
			throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{}));
		}
		if ("".equals(lookulator[1]))
		{
			throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{}));
		}
		if (!validPartNames.containsItem(lookulator[0]))
		{
			throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ResourceStringDecoder.decode(new byte[]{}), StringHelper.split(part, '=')[0], "\'"}));
		}
	}
	
	private void parseNumberList(String[] parts, String prefix)
	{
		String numberListString = RecurrenceRuleHelper.getPartValue(parts, prefix);
		if (numberListString == null)
		{
			return;
		}
		
		int number;
		
		for (String t : StringHelper.split(numberListString, ','))
		{
			try
			{
				if (!ResourceStringDecoder.decode(new byte[]{}).equals(prefix))
				{
					number = com.aspose.email.internal.core.NumberUtil.parseInt(t);
				}
				else
				{
					// The last two characters name the week day, the rest is the number of the occurrence.
					String num = ("".equals(StringHelper.remove(t, t.length() - 2, 2)) ? "0" : StringHelper.remove(t, t.length() - 2, 2));
					number = com.aspose.email.internal.core.NumberUtil.parseInt(num);
				}
			}
			catch (FormatException e)
			{
				// A format exception happened... Indicate what the last part that we handled was...
				throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ResourceStringDecoder.decode(new byte[]{}), prefix, "=", numberListString, "\'"}));
			}
			
			String error = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ResourceStringDecoder.decode(new byte[]{}), prefix, ResourceStringDecoder.decode(new byte[]{}), t, "\'"});
			
			try
			{
				switch (keywordIndex.indexOf(prefix))
				{
					case 14 :
						getBySecond().add(number);
						break;
					case 15 :
						getByMinute().add(number);
						break;
					case 16 :
						getByHour().add(number);
						break;
					case 17 :
						getByMonth().add(number);
						break;
					case 18 :
						getBySetPos().add(number);
						break;
					case 19 :
						getByMonthDay().add(number);
						break;
					case 20 :
						getByYearDay().add(number);
						break;
					case 21 :
						getByWeekNo().add(number);
						break;
					case 22 :
						getByDay().add(new ByDay(number, parseWeekStartDay(StringHelper.substring(t, t.length() - 2))));
						break;
				}
			}
			catch (RuntimeException e)
			{
				throw new AsposeException(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{e.getMessage(), error}));
			}
		}
	}
	
	private void addOccurrenceIfValid(DateCollection res, DateTime time)
	{
		// With BYSETPOS the start and limit checks are made when the set positions are applied.
		if (getBySetPos().size() > 0)
		{
			if (matchesAll(time.Clone()) && !res.containsItem(time.Clone()))
			{
				res.addItem(time.Clone());
			}
		}
		else if (DateTime.op_GreaterThanOrEqual(time, periodStart) && !isLimitReached(time.Clone(), res.size()) && matchesAll(time.Clone()) && !res.containsItem(time.Clone()))
		{
			res.addItem(time.Clone());
		}
	}
	
	private void addSecondlyCandidate(DateCollection res, DateTime time)
	{
		if ((!isLimitReached(time.Clone(), res.size()) || getBySetPos().size() > 0) && matchesFilters(time.Clone()) && !res.containsItem(time.Clone()))
		{
			res.addItem(time.Clone());
		}
	}
	
	private boolean matchesFilters(DateTime time)
	{
		switch (getFrequency())
		{
			case 1 : // FrequencyEnum.SECONDLY :
				return matchesAll(time.Clone());
			case 2 : // FrequencyEnum.MINUTELY :
				return matchesMonth(time.Clone()) && matchesWeekNo(time.Clone()) && matchesYearDay(time.Clone()) && matchesMonthDay(time.Clone()) && matchesDay(time.Clone()) && matchesHour(time.Clone()) && matchesMinute(time.Clone());
			case 3 : // FrequencyEnum.HOURLY :
				return matchesMonth(time.Clone()) && matchesWeekNo(time.Clone()) && matchesYearDay(time.Clone()) && matchesMonthDay(time.Clone()) && matchesDay(time.Clone()) && matchesHour(time.Clone());
			case 4 : // FrequencyEnum.DAILY :
				return matchesMonth(time.Clone()) && matchesWeekNo(time.Clone()) && matchesYearDay(time.Clone()) && matchesMonthDay(time.Clone()) && matchesDay(time.Clone());
			case 5 : // FrequencyEnum.WEEKLY :
				return (matchesMonth(time.Clone()) && matchesWeekNo(time.Clone()) && matchesYearDay(time.Clone()) && matchesMonthDay(time.Clone()));
			case 6 : // FrequencyEnum.MONTHLY :
				return matchesMonth(time.Clone()) && matchesWeekNo(time.Clone()) && matchesYearDay(time.Clone());
			case 7 : // FrequencyEnum.YEARLY :
				return matchesWeekNo(time.Clone());
		}
		return matchesAll(time.Clone());
	}
	
	private DateTime getPeriodStart(DateTime date)
	{
		switch (getFrequency())
		{
			case 1 : // FrequencyEnum.SECONDLY :
			{
				int seconds = (date.subtract(periodStart.Clone()).getSeconds() / getInterval()) * getInterval();
				return ((seconds == 0) ? periodStart : periodStart.addSeconds(seconds));
			}
			case 2 : // FrequencyEnum.MINUTELY :
			{
				int minutes = (date.subtract(periodStart.Clone()).getMinutes() / getInterval()) * getInterval();
				return minutes == 0 ? periodStart : periodStart.addMinutes(minutes);
			}
			case 3 : // FrequencyEnum.HOURLY :
			{
				int hours = (date.subtract(periodStart.Clone()).getHours() / getInterval()) * getInterval();
				return (hours == 0 ? periodStart : periodStart.addHours(hours));
			}
			case 4 : // FrequencyEnum.DAILY :
			{
				int days = (date.subtract(periodStart.Clone()).getDays() / getInterval()) * getInterval();
				return (days == 0 ? periodStart : periodStart.addDays(days));
			}
			case 5 : // FrequencyEnum.WEEKLY :
			{
				Calendar calendar = com.aspose.email.internal.globalization.CultureHelper.getCurrentCulture().getCalendar();
				int weeks = ((com.aspose.email.internal.util.IntegerFormatter.castToInt32(Double.valueOf(date.subtract(periodStart.Clone()).getTotalDays()), 14) / 7) / getInterval()) * getInterval();
				return (weeks == 0 ? periodStart : calendar.addWeeks(periodStart.Clone(), weeks));
			}
			case 6 : // FrequencyEnum.MONTHLY :
			{
				int months = (((date.getYear() - periodStart.getYear()) * 12) + date.getMonth() - periodStart.getMonth()) / getInterval() * getInterval();
				return (months == 0 ? periodStart : periodStart.addMonths(months));
			}
			case 7 : // FrequencyEnum.YEARLY :
			{
				int years = (((date.getYear() - periodStart.getYear()) / getInterval()) * getInterval());
				return (years == 0 ? periodStart : periodStart.addYears(years));
			}
		}
		return periodStart;
	}
	
	private void fillSecondly(DateCollection occurrences, DateTime tmpDate, int fillLimit)
	{
		while (!isLimitReached(tmpDate.Clone(), occurrences.size()) && occurrences.size() <= fillLimit)
		{
			addOccurrenceIfValid(occurrences, tmpDate.Clone());
			tmpDate = tmpDate.addSeconds(getInterval());
		}
	}
	
	private void fillMinutely(DateCollection occurrences, DateTime tmpDate, int fillLimit)
	{
		while (!isLimitReached(((DateTime.op_Inequality(periodStart, tmpDate) ? new DateTime(tmpDate.getYear(), tmpDate.getMonth(), tmpDate.getDay(), tmpDate.getHour(), tmpDate.getMinute(), 0) : tmpDate)).Clone(), occurrences.size()) && occurrences.size() <= fillLimit)
		{
			DateCollection seconds = new DateCollection();
			expandBySecond(seconds, tmpDate.Clone());
			filterBySetPos(occurrences, seconds);
			tmpDate = tmpDate.addMinutes(getInterval());
		}
	}
	
	private void fillHourly(DateCollection occurrences, DateTime tmpDate, int fillLimit)
	{
		while (!isLimitReached(((DateTime.op_Inequality(periodStart, tmpDate) ? new DateTime(tmpDate.getYear(), tmpDate.getMonth(), tmpDate.getDay(), tmpDate.getHour(), 0, 0) : tmpDate)).Clone(), occurrences.size()) && occurrences.size() <= fillLimit)
		{
			DateCollection minutes = new DateCollection();
			expandByMinute(minutes, tmpDate.Clone());
			filterBySetPos(occurrences, minutes);
			tmpDate = tmpDate.addHours(getInterval());
		}
	}
	
	private void fillDaily(DateCollection occurrences, DateTime tmpDate, int fillLimit)
	{
		while (!isLimitReached(((DateTime.op_Inequality(periodStart, tmpDate) ? new DateTime(tmpDate.getYear(), tmpDate.getMonth(), tmpDate.getDay(), 0, 0, 0) : tmpDate)).Clone(), occurrences.size()) && occurrences.size() <= fillLimit)
		{
			DateCollection hours = new DateCollection();
			expandByHour(hours, tmpDate.Clone());
			filterBySetPos(occurrences, hours);
			tmpDate = tmpDate.addDays(getInterval());
		}
	}
	
	private void fillWeekly(DateCollection occurrences, DateTime tmpDate, int fillLimit)
	{
		Calendar calendar = com.aspose.email.internal.globalization.CultureHelper.getCurrentCulture().getCalendar();
		while (!isLimitReached(((DateTime.op_Inequality(periodStart, tmpDate) ? WeekCalculator.getStartOfWeek(tmpDate.Clone(), getWeekStart()) : tmpDate)).Clone(), occurrences.size()) && occurrences.size() <= fillLimit)
		{
			DateCollection days = new DateCollection();
			expandByDay(days, tmpDate.Clone());
			filterBySetPos(occurrences, days);
			tmpDate = calendar.addWeeks(tmpDate.Clone(), getInterval());
		}
	}
	
	private void fillMonthly(DateCollection occurrences, DateTime tmpDate, int fillLimit)
	{
		while (!isLimitReached((DateTime.op_Inequality(periodStart, tmpDate) ? new DateTime(tmpDate.getYear(), tmpDate.getMonth(), 1, 0, 0, 0) : tmpDate).Clone(), occurrences.size()) && occurrences.size() <= fillLimit)
		{
			DateCollection days = new DateCollection();
			expandMonthDays(days, tmpDate.Clone());
			filterBySetPos(occurrences, days);
			// Without day and time rule parts, skip months that do not contain the start day.
			int extra = 0;
			while (tmpDate.addMonths(getInterval() + extra).getDay() != periodStart.getDay() && getByMonthDay().size() == 0 && getByDay().size() == 0 && getByHour().size() == 0 && getByMinute().size() == 0 && getBySecond().size() == 0)
			{
				extra++;
			}
			tmpDate = tmpDate.addMonths(getInterval() + extra);
		}
	}
	
	private void fillYearly(DateCollection occurrences, DateTime tmpDate, int fillLimit)
	{
		while (!isLimitReached(((DateTime.op_Inequality(periodStart, tmpDate) ? new DateTime(tmpDate.getYear(), 1, 1, 0, 0, 0) : tmpDate)).Clone(), occurrences.size()) && occurrences.size() <= fillLimit)
		{
			DateCollection days = new DateCollection();
			expandYearlyRules(days, tmpDate.Clone());
			filterBySetPos(occurrences, days);
			tmpDate = tmpDate.addYears(getInterval());
		}
	}
	
	private boolean isLimitReached(DateTime date, int cnt)
	{
		return
		// Count end type
		 (getEndType() != 2 || cnt >= getCount())
		// End date end type
		 && (getEndType() != 1 || !DateTime.op_LessThanOrEqual(date, getUntilTime()))
		// Forever...
		 && getEndType() != 0 || DateTime.op_GreaterThan(date, rangeEnd);
	}
	
	private boolean isInRange(DateTime date)
	{
		return DateTime.op_GreaterThanOrEqual(date, rangeStart) && DateTime.op_LessThanOrEqual(date, rangeEnd);
	}
	
	private boolean matchesMonth(DateTime date)
	{
		return (getByMonth().size() <= 0 || (getByMonth().containsItem(date.getMonth())));
	}
	
	private boolean matchesWeekNo(DateTime date)
	{
		// Get the week number since the year start in the real year
		int weekNo = WeekCalculator.countWeekdayUntilYearEnd(date.Clone(), getWeekStart());
		// If "this" week number or the corresponding first week number (-52 or -53) exists in list then return true
		return (getByWeekNo().size() <= 0 || (getByWeekNo().containsItem(weekNo)) || getByWeekNo().containsItem(weekNo - WeekCalculator.getWeeksInYear(date.getYear(), getWeekStart()) - 1));
	}
	
	private boolean matchesYearDay(DateTime date)
	{
		Calendar calendar = com.aspose.email.internal.globalization.CultureHelper.getCurrentCulture().getCalendar();
		// Get the number of days since the year start
		// If this day number or the corresponding first day number (-365 or -366) exists in list then return true
		return (getByYearDay().size() <= 0 || (getByYearDay().containsItem(calendar.getDayOfYear(date.Clone())) || getByYearDay().containsItem(calendar.getDayOfYear(date.Clone()) - calendar.getDaysInYear(date.getYear()) - 1)));
	}
	
	private boolean matchesMonthDay(DateTime date)
	{
		Calendar calendar = com.aspose.email.internal.globalization.CultureHelper.getCurrentCulture().getCalendar();
		// If this day number or the corresponding first day number (-28,-29,-30 or -31) exists in list then return true
		return (getByMonthDay().size() <= 0 || (getByMonthDay().containsItem(date.getDay()) || (getByMonthDay().containsItem(date.getDay() - calendar.getDaysInMonth(date.getYear(), date.getMonth()) - 1))));
	}
	
	private boolean matchesDay(DateTime date)
	{
		// If this day (including day number, if frequency is yearly or monthly) exists in the list then return true
		int totalNumberOfDays = 0;
		int dayOfTotal = 0;
		if (getFrequency() == 6) //MONTHLY
		{
			totalNumberOfDays = WeekCalculator.countWeeksInMonth(date.Clone());
			dayOfTotal = WeekCalculator.countWeekdayInMonth(date.Clone(), date.getDayOfWeek());
		}
		if (getFrequency() == 7) // YEARLY
		{
			totalNumberOfDays = WeekCalculator.countWeeksInYear(date.Clone());
			dayOfTotal = WeekCalculator.countWeekdayInYear(date.Clone(), date.getDayOfWeek());
		}
		return (getByDay().size() <= 0 || getByDay().containsOccurrence(new ByDay(totalNumberOfDays, date.getDayOfWeek()), dayOfTotal));
	}
	
	private boolean matchesHour(DateTime date)
	{
		// If a matching hour is found then return true
		return (getByHour().size() <= 0 || (getByHour().containsItem(date.getHour())));
	}
	
	private boolean matchesMinute(DateTime date)
	{
		// If a matching minute is found then return true
		return (getByMinute().size() <= 0 || (getByMinute().containsItem(date.getMinute())));
	}
	
	private boolean matchesSecond(DateTime date)
	{
		// If a matching second is found then return true
		return (getBySecond().size() <= 0 || (getBySecond().containsItem(date.getSecond())));
	}
	
	private boolean matchesAll(DateTime date)
	{
		return // BYMONTH
		 matchesMonth(date.Clone()) // BYWEEKNO
		 && matchesWeekNo(date.Clone()) // BYYEARDAY
		 && matchesYearDay(date.Clone()) // BYMONTHDAY
		 && matchesMonthDay(date.Clone()) // BYDAY
		 && matchesDay(date.Clone()) // BYHOUR
		 && matchesHour(date.Clone()) // BYMINUTE
		 && matchesMinute(date.Clone()) // BYSECOND
		 && matchesSecond(date.Clone());
	}
	
	private void expandBySecond(DateCollection res, DateTime tmpDate)
	{
		if (getBySecond().size() > 0)
		{
			// Add matching seconds
			for (int s : getBySecond())
			{
				// Try to add it with the seconds replaced with the
				// specified second
				addOccurrenceIfValid(res, new DateTime(tmpDate.getYear(), tmpDate.getMonth(), tmpDate.getDay(), tmpDate.getHour(), tmpDate.getMinute(), s));
			}
		}
		else
		{
			addSecondlyCandidate(res, tmpDate.Clone());
		}
	}
	
	private void expandByMinute(DateCollection res, DateTime tmpDate)
	{
		if (getByMinute().size() > 0)
		{
			// Add matching minutes
			for (int m : getByMinute())
			{
				// Handle second expansion
				expandBySecond(res, new DateTime(tmpDate.getYear(), tmpDate.getMonth(), tmpDate.getDay(), tmpDate.getHour(), m, tmpDate.getSecond()));
			}
		}
		else
		{
			expandBySecond(res, tmpDate.Clone());
		}
	}
	
	private void expandByHour(DateCollection res, DateTime tmpDate)
	{
		if (getByHour().size() > 0)
		{
			// Add matching hours
			for (int h : getByHour())
			{
				// Handle minute expansion
				expandByMinute(res, new DateTime(tmpDate.getYear(), tmpDate.getMonth(), tmpDate.getDay(), h, tmpDate.getMinute(), tmpDate.getSecond()));
			}
		}
		else
		{
			expandByMinute(res, tmpDate.Clone());
		}
	}
	
	private void expandByDay(DateCollection res, DateTime tmpDate)
	{
		if (getByDay().size() > 0)
		{
			// Add matching days
			for (ByDay day : getByDay())
			{
				// Move to the according week day within the week and handle hour expansion
				expandByHour(res, tmpDate.addDays(WeekCalculator.daysSinceWeekday(day.getDayOfWeek(), getWeekStart()) - WeekCalculator.daysSinceWeekday(tmpDate.getDayOfWeek(), getWeekStart())).Clone());
			}
		}
		else
		{
			expandByHour(res, tmpDate.Clone());
		}
	}
	
	private void expandMonthDays(DateCollection res, DateTime date)
	{
		DateCollection days = new DateCollection();
		expandDayOccurrences(days, date.Clone());
		if (getFrequency() != 7) // YEARLY
		{
			expandByMonthDayAndDay(days, date.Clone());
		}
		if (days.size() > 0)
		{
			// Add matching days
			for (DateTime d : days)
			{
				expandByHour(res, d.Clone());
			}
		}
		else
		{
			expandByHour(res, date.Clone());
		}
	}
	
	/// <summary>
	/// Expands the BYMONTHDAY values within the month of the given date.
	/// Negative values are counted from the end of the month; days the month does not have are skipped.
	/// </summary>
	private void expandDayOccurrences(DateCollection days, DateTime date)
	{
		Calendar calendar = com.aspose.email.internal.globalization.CultureHelper.getCurrentCulture().getCalendar();
		for (int d : getByMonthDay())
		{
			int day = WeekCalculator.normalizeNthOccurrence(d, calendar.getDaysInMonth(date.getYear(), date.getMonth()));
			// Make sure that the month has that day, like if 31st day is set but month has 30 days
			if (day <= calendar.getDaysInMonth(date.getYear(), date.getMonth()))
			{
				date = new DateTime(date.getYear(), date.getMonth(), day, date.getHour(), date.getMinute(), date.getSecond());
				expandByHour(days, date.Clone());
			}
		}
	}
	
	private void expandByMonthDayAndDay(DateCollection days, DateTime date)
	{
		// Handle BYDAY expansion within the month
		for (ByDay x : getByDay())
		{
			if (x.getNthOccurrence() == 0)
			{
				int count = WeekCalculator.countWeekdayInMonth(date.Clone(), x.getDayOfWeek());
				// Loop between 1 and count and calculate the day of the month for
				// the given index and day of week
				for (int s = 1; s <= count; s++)
				{
					DateTime inner = WeekCalculator.getNthWeekdayOfMonth(date.Clone(), new ByDay(s, x.getDayOfWeek()));
					inner.CloneTo(date);
					expandByHour(days, date.Clone());
				}
			}
			else
			{
				DateTime inner = WeekCalculator.getNthWeekdayOfMonth(date.Clone(), x);
				inner.CloneTo(date);
				expandByHour(days, date.Clone());
			}
		}
	}
	
	private void expandYearlyRules(DateCollection res, DateTime date)
	{
		DateCollection days = new DateCollection();
		expandByMonth(days, date.Clone());
		expandByWeekNo(days, date.Clone());
		expandByYearDay(days, date.Clone());
		expandByDayInYear(days, date.Clone());
		if (days.size() > 0)
		{
			for (DateTime d : days)
			{
				expandMonthDays(res, d.Clone());
			}
		}
		else
		{
			expandMonthDays(res, date.Clone());
		}
	}
	
	private void expandByMonth(DateCollection days, DateTime date)
	{
		Calendar calendar = com.aspose.email.internal.globalization.CultureHelper.getCurrentCulture().getCalendar();
		
		// Add matching months
		for (int m : getByMonth())
		{
			// Get the month
			int month = WeekCalculator.normalizeNthOccurrence(m, calendar.getMonthsInYear(date.getYear()));
			// Make sure that the month has a day like the starting day, move to a lower day on bigger numbers
			int maxDays = calendar.getDaysInMonth(date.getYear(), month);
			int day = (date.getDay() > maxDays) ? maxDays : date.getDay();
			date = new DateTime(date.getYear(), month, day, date.getHour(), date.getMinute(), date.getSecond());
			// Get month day occurrences
			if (getByMonthDay().size() > 0)
			{
				expandDayOccurrences(days, date.Clone());
			}
			else
			{
				addSecondlyCandidate(days, date.Clone());
			}
		}
	}
	
	private void expandByWeekNo(DateCollection days, DateTime date)
	{
		// Add matching weeks
		for (int i = 0; i < getByWeekNo().size(); i++)
		{
			// Get new day cursor via a calculation of week day and week number
			DateTime normalizedDate = WeekCalculator.getNthWeekdayOfYear(date.getYear(), new ByDay(getByWeekNo().get_Item(i), periodStart.getDayOfWeek()), getWeekStart()).Clone();
			addSecondlyCandidate(days, new DateTime(normalizedDate.getYear(), normalizedDate.getMonth(), normalizedDate.getDay(), date.getHour(), date.getMinute(), date.getSecond()).Clone());
		}
	}
	
	private void expandByYearDay(DateCollection days, DateTime date)
	{
		Calendar calendar = com.aspose.email.internal.globalization.CultureHelper.getCurrentCulture().getCalendar();
		// Add matching year days
		for (int y : getByYearDay())
		{
			// Year day 1 means January the first, 2 January the second and so forth,
			// negative values are counted back from the end of the year (where -1 is the last day of the year).
			int normalizedDayYear = WeekCalculator.normalizeNthOccurrence(y, calendar.getDaysInYear(date.getYear()));
			DateTime resultDate = new DateTime(date.getYear(), 1, 1, date.getHour(), date.getMinute(), date.getSecond());
			resultDate = resultDate.addDays(normalizedDayYear - 1);
			resultDate.CloneTo(date);
			addSecondlyCandidate(days, date.Clone());
		}
	}
	
	private void expandByDayInYear(DateCollection days, DateTime date)
	{
		// Handle BYDAY expansion within the year
		for (ByDay x : getByDay())
		{
			if (x.getNthOccurrence() == 0)
			{
				int count = WeekCalculator.countWeekdayInYear(date.Clone(), x.getDayOfWeek());
				// Loop between 1 and count and calculate the day of the year for
				// the given index and day of week
				for (int s = 1; s <= count; s++)
				{
					DateTime inner = WeekCalculator.getNthWeekdayOfYearFrom(date.Clone(), new ByDay(s, x.getDayOfWeek()));
					inner.CloneTo(date);
					addSecondlyCandidate(days, date.Clone());
				}
			}
			else
			{
				DateTime inner = WeekCalculator.getNthWeekdayOfYearFrom(date.Clone(), x);
				inner.CloneTo(date);
				addSecondlyCandidate(days, date.Clone());
			}
		}
	}
	
	/// <summary>
	/// Gets the recurrence expressed in natural language.
	/// </summary>
	/// <returns> The recurrence expressed in natural language.</returns>
	private String buildFriendlyText()
	{
	
		com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator();
		sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{(srcInterval > 1 ? com.aspose.email.internal.lang.IntegerHelper.toString(srcInterval) : StringHelper.Empty), (srcInterval > 1 ? StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{getFrequencyWord(), ResourceStringDecoder.decode(new byte[]{})}) : getFrequencyWord())}));
		sb.append(buildByPartsText());
		if (getEndType() == 1)
		{
			sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{srcUntil.toString()}));
		}
		else if (getEndType() == 2)
		{
			sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{com.aspose.email.internal.lang.IntegerHelper.toString(srcCount)}));
		}
		
		return StringHelper.concat(new String[]{sb.toString(), "."});
	}
	
	/// <summary>
	/// Get a word representing the current frequency.
	/// </summary>
	/// <returns> word representing the current frequency.</returns>
	private String getFrequencyWord()
	{
		switch (srcFrequency)
		{
			case 7 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 6 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 5 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 4 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 3 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 2 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 1 :
				return ResourceStringDecoder.decode(new byte[]{});
		}
		return StringHelper.Empty;
	}
	
	/// <summary>
	/// Builds the string describing the month, week, year day, month day, day, hour, second and set position parts.
	/// </summary>
	/// <returns> string describing when the pattern is triggered.</returns>
	private String buildByPartsText()
	{
		com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator();
		
		if (getByMonth().size() > 0)
		{
			sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{formatByNumbers(getByMonth(), true)}));
		}
		
		if (getByWeekNo().size() > 0)
		{
			sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.trimEnd(formatByNumbers(getByWeekNo(), false), new char[]{','})}));
		}
		
		if (getByYearDay().size() > 0)
		{
			sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.trimEnd(formatByNumbers(getByYearDay(), false), new char[]{','})}));
		}
		
		if (getByMonthDay().size() > 0)
		{
			sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.trimEnd(formatByNumbers(getByMonthDay(), false), new char[]{','})}));
		}
		
		if (getByDay().size() > 0)
		{
			sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.trimEnd(formatByDay(getByDay()), new char[]{','})}));
		}
		
		if (getByHour().size() > 0)
		{
			sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.trimEnd(formatByNumbers(getByHour(), false), new char[]{','})}));
		}
		
		if (getBySecond().size() > 0)
		{
			sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.trimEnd(formatByNumbers(getBySecond(), false), new char[]{','})}));
		}
		
		if (getBySetPos().size() > 0)
		{
			sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{StringHelper.trimEnd(formatByNumbers(getBySetPos(), false), new char[]{','})}));
		}
		
		return StringHelper.trimEnd(sb.toString(), new char[]{','});
	}
	
	private String formatByDay(ByDayCollection collection)
	{
		com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator();
		String delimiter;
		for (int i = 0; i < collection.size(); i++)
		{
			String postfix = "";
			delimiter = ",";
			if (i == collection.size() - 2)
			{
				delimiter = ResourceStringDecoder.decode(new byte[]{});
			}
			
			if (!collection.get_Item(i).isAllOccurrences())
			{
				sb.append(StringHelper.trimStart(com.aspose.email.internal.lang.IntegerHelper.toString(collection.get_Item(i).getNthOccurrence()), new char[]{}));
				if (StringHelper.endsWith(StringHelper.trimStart(com.aspose.email.internal.lang.IntegerHelper.toString(collection.get_Item(i).getNthOccurrence()), new char[]{}), "1"))
				{
					postfix = "";
				}
				else if (StringHelper.endsWith(StringHelper.trimStart(com.aspose.email.internal.lang.IntegerHelper.toString(collection.get_Item(i).getNthOccurrence()), new char[]{}), "2"))
				{
					postfix = "";
				}
				else if (StringHelper.endsWith(StringHelper.trimStart(com.aspose.email.internal.lang.IntegerHelper.toString(collection.get_Item(i).getNthOccurrence()), new char[]{}), "3"))
				{
					postfix = "";
				}
				
				if (collection.get_Item(i).getNthOccurrence() > 0)
				{
					sb.append(postfix);
				}
				else
				{
					sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{postfix}));
				}
			}
			sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{EnumExtensions.toString(DayOfWeek.class, collection.get_Item(i).getDayOfWeek()), delimiter}));
		}
		return sb.toString();
	}
	
	/**
	 Provides a standard representation for a numbered collection.
	 @param collection The collection.
	 @param isMonth a number represents a month (1 is January).
	 @return The standard representation for a numbered collection.
	*/
	private String formatByNumbers(ByNumberCollection collection, boolean isMonth)
	{
		com.aspose.email.internal.text.StringAccumulator sb = new com.aspose.email.internal.text.StringAccumulator();
		String delimiter;
		for (int i = 0; i < collection.size(); i++)
		{
			delimiter = ",";
			if (i == collection.size() - 2)
			{
				delimiter = ResourceStringDecoder.decode(new byte[]{});
			}
			
			if (isMonth)
			{
				sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{getMonthName(collection.get_Item(i)), delimiter}));
			}
			else
			{
				String postfix = "";
				sb.append(StringHelper.trimStart(com.aspose.email.internal.lang.IntegerHelper.toString(collection.get_Item(i)), new char[]{}));
				if (StringHelper.endsWith(StringHelper.trimStart(com.aspose.email.internal.lang.IntegerHelper.toString(collection.get_Item(i)), new char[]{}), "1"))
				{
					postfix = "";
				}
				else if (StringHelper.endsWith(StringHelper.trimStart(com.aspose.email.internal.lang.IntegerHelper.toString(collection.get_Item(i)), new char[]{}), "2"))
				{
					postfix = "";
				}
				else if (StringHelper.endsWith(StringHelper.trimStart(com.aspose.email.internal.lang.IntegerHelper.toString(collection.get_Item(i)), new char[]{}), "3"))
				{
					postfix = "";
				}
				
				if (collection.get_Item(i) > 0)
				{
					sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{postfix, delimiter}));
				}
				else
				{
					sb.append(StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{postfix, delimiter}));
				}
			}
		}
		return sb.toString();
	}
	
	private String getMonthName(int month)
	{
		switch (month)
		{
			case 1 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 2 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 3 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 4 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 5 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 6 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 7 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 8 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 9 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 10 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 11 :
				return ResourceStringDecoder.decode(new byte[]{});
			case 12 :
				return ResourceStringDecoder.decode(new byte[]{});
		}
		throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
	}
	
	/**
	 Adds the candidates selected by BYSETPOS to the occurrences, or every valid candidate
	 when no set positions are given.
	 
	 @param occurrences The collected occurrences.
	 @param candidates The candidates of one interval.
	*/
	private void filterBySetPos(DateCollection occurrences, DateCollection candidates)
	{
		candidates.sort();
		
		ArrayList normalizedIndizes = new ArrayList();
		
		if (candidates.size() <= 0)
		{
			return;
		}
		
		// get all valid setpos values as zero based indexes
		for (int v : getBySetPos())
		{
			normalizedIndizes.addItem(WeekCalculator.normalizeNthOccurrence(v, candidates.size()) - 1);
		}
		
		if (normalizedIndizes.size() > 0)
		{
			normalizedIndizes.sort();
			
			for (Integer integer : (Iterable<Integer>) normalizedIndizes)
			{
				int v = integer;
				if (v < candidates.size() && v >= 0
						&& !isLimitReached(candidates.getDateTimeAt(v).Clone(), occurrences.size())
						&& !occurrences.containsItem(candidates.getDateTimeAt(v).Clone())
						&& DateTime.op_GreaterThanOrEqual(candidates.getDateTimeAt(v), periodStart)
						&& isInRange(candidates.getDateTimeAt(v).Clone()))
				{
					occurrences.addItem(candidates.getDateTimeAt(v).Clone());
				}
			}
		}
		else
		{
			for (DateTime date : candidates)
			{
				addOccurrenceIfValid(occurrences, date.Clone());
			}
		}
	}
	
	/**
	 check if all corresponding properties equal
	 
	 @param other the rule to compare with
	 @return true if all properties are equal
	*/
	public boolean equals(RecurrenceRule other)
	{
		if (null == other)
		{
			return false;
		}
		if (this == other)
		{
			return true;
		}
		return com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getWeekStart(), getWeekStart()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getFrequency(), getFrequency()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getUntilTime().Clone(), getUntilTime().Clone()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getCount(), getCount()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getInterval(), getInterval()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getEndType(), getEndType()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getBySecond(), getBySecond()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getByMinute(), getByMinute()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getByHour(), getByHour()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getByMonth(), getByMonth()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getBySetPos(), getBySetPos()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getByDay(), getByDay()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getByMonthDay(), getByMonthDay()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getByYearDay(), getByYearDay()) && com.aspose.email.internal.core.ObjectHelper.objectEquals(other.getByWeekNo(), getByWeekNo());
	}
	
	/**
	 check if all corresponding properties equal
	 
	 @param other the object to compare with
	 @return true if the object is a rule with equal properties
	*/
	@Override
	public boolean equals(Object other)
	{
		if (null == other)
		{
			return false;
		}
		if (this == other)
		{
			return true;
		}
		if (com.aspose.email.internal.core.ObjectHelper.getType(other) != com.aspose.email.internal.util.IntegerFormatter.typeOf(RecurrenceRule.class))
		{
			return false;
		}
		return equals((RecurrenceRule)other);
	}
	
	/**
	 get hash code for this object
	 
	 @return the hash code combined from all properties
	*/
	@Override
	public int hashCode()
	{
		return (((((((((((((getByDay().hashCode() * 397 ^ getByHour().hashCode()) * 397 ^ getByMinute().hashCode())
				* 397 ^ getByMonth().hashCode()) * 397 ^ getByMonthDay().hashCode()) * 397 ^ getBySecond().hashCode())
				* 397 ^ getBySetPos().hashCode()) * 397 ^ getByWeekNo().hashCode()) * 397 ^ getByYearDay().hashCode())
				* 397 ^ getCount()) * 397 ^ getEndType()) * 397 ^ getFrequency()) * 397 ^ getInterval()) * 397
				^ getUntilTime().hashCode()) * 397 ^ getWeekStart();
	}
	
	private static final com.aspose.email.internal.util.CharsetMap keywordIndex = new com.aspose.email.internal.util.CharsetMap(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}), "", "", "", "", "", "", "",
			ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}),
			ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
}
