/*
 * Base for recurrence patterns, holding the end date, the occurrence count, the interval and the
 * week start, with static converters between patterns and RecurrenceRuleProperty. toYearlyRule,
 * toMonthlyRule, toWeeklyRule and toDailyRule each build a ParameterHeader keyed by a frequency,
 * and fill it only with the parts the pattern has set. fromRule reads a header back and chooses
 * the subclass by the header's value. toString goes through AppointmentConverter, and
 * to_RecurrencePattern goes through fromRule.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

public abstract class RecurrencePattern
{

	/**
	 * A day code read by toWeekDaySpec, where 1 gives SECOND and 7 gives FIRST. It defaults to 1.
	 */
	int weekStart;
	/**
	 * A value of -1 means unset, and the converters then skip setMinAge.
	 */
	int interval;
	int occurs;
	/**
	 * DateTime.MinValue means no end date, and the converters then leave the header source unset.
	 */
	DateTime endDate = new DateTime();

	protected RecurrencePattern()
	{
		this.occurs = 0;
		DateTime.MinValue.CloneTo(this.endDate);
		this.interval = -1;
		this.weekStart = 1;
	}
	
	protected RecurrencePattern(java.util.Date endDate)
	{
		this(DateTime.fromJava(endDate));
	}

	RecurrencePattern(DateTime endDate)
	{
		// The default constructor runs first so that the other fields get their defaults, and then
		// the given date overwrites MinValue.
		this();
		endDate.CloneTo(this.endDate);
	}

	protected RecurrencePattern(int occurs)
	{
		this();
		this.occurs = occurs;
	}

	protected RecurrencePattern(java.util.Date endDate, int interval)
	{
		this(DateTime.fromJava(endDate), interval);

	}
	
	RecurrencePattern(DateTime endDate, int interval)
	{
		// This chains through the date constructor, so interval is set after the defaults and is
		// not overwritten by them.
		this(endDate.Clone());
		this.interval = interval;
	}

	protected RecurrencePattern(int occurs, int interval)
	{
		// This chains down to the default constructor, so weekStart is 1 and endDate is MinValue.
		this(occurs);
		this.interval = interval;
	}

	public final int getInterval()
	{
		return interval;
	}

	public final void setInterval(int value)
	{
		interval = value;
	}

	public final int getOccurs()
	{
		return occurs;
	}

	public final void setOccurs(int value)
	{
		occurs = value;
	}

	public final java.util.Date getEndDate()
	{
		return DateTime.toJava(getEndDateTime());
	}

	DateTime getEndDateTime()
	{
		return endDate;
	}

	public final void setEndDate(Date value)
	{
		setEndDateTime(DateTime.fromJava(value));
	}

	void setEndDateTime(DateTime value)
	{
		value.CloneTo(this.endDate);
	}

	public final int getWeekStart()
	{
		return weekStart;
	}

	public final void setWeekStart(int value)
	{
		weekStart = value;
	}

	/**
	 * The count goes to the header constructor. The end date is added only when it is after
	 * MinValue, and the interval only when it is at least 0. The start month goes into ListG, a
	 * weekday with its position goes into the charset, a day of the month from 1 to 31 goes into
	 * ListD, and the week-start suffix becomes the header comment.
	 */
	static RecurrenceRuleProperty toYearlyRule(YearlyRecurrencePattern pattern)
	{
		ParameterHeader header = new ParameterHeader(ParameterHeader.KEY_G, pattern.getOccurs());

		if (DateTime.op_GreaterThan(pattern.getEndDateTime(), DateTime.MinValue))
		{
			header.setSource(new JsonDateTime(pattern.getEndDateTime().Clone(), true));
		}

		if (pattern.getInterval() > -1)
		{
			header.setMinAge(pattern.getInterval());
		}

		if (pattern.getStartMonth() > -1)
		{
			header.getListG().addItem(pattern.getStartMonth());
		}

		if (pattern.readStartDay() > -1)
		{
			int weekDayPosition = 0;
			if (pattern.getStartPosition() > -1)
			{
				// Position 5 is written as 0xFFFFFFFF, which is the int -1; toStartPosition reads
				// that back as 5. Other positions are written unchanged, and 0 is used when no
				// position is set. For example, day 3 with position 2 adds FOURTH numbered 2.
				weekDayPosition = (pattern.getStartPosition() == 5) ? 0xFFFFFFFF : pattern.getStartPosition();
			}

			switch (pattern.getStartDay())
			{
				case 1:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.SECOND, weekDayPosition));
					break;
				}
				case 2:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.THIRD, weekDayPosition));
					break;
				}
				case 3:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.FOURTH, weekDayPosition));
					break;
				}
				case 4:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.FIFTH, weekDayPosition));
					break;
				}
				case 5:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.SIXTH, weekDayPosition));
					break;
				}
				case 6:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.SEVENTH, weekDayPosition));
					break;
				}
				case 7:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.FIRST, weekDayPosition));
					break;
				}
				case 8:
				{
					// Codes 8 to 10 leave a single entry numbered 0, so the position cannot ride
					// on that entry and goes into ListH instead.
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getListH().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
				case 9:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getListH().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
				case 10:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getListH().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
			}
		}

		// Offsets outside 1 to 31 are skipped, including 0 and negative values.
		if (pattern.getStartOffset() > 0 && pattern.getStartOffset() <= 31)
		{
			header.getListD().addItem(pattern.getStartOffset());
		}

		header.setComment(toWeekDaySpec(pattern.getWeekStart()).getSuffix());

		return new RecurrenceRuleProperty(header);
	}

	static RecurrenceRuleProperty toMonthlyRule(MonthlyRecurrencePattern pattern)
	{
		ParameterHeader header = new ParameterHeader(ParameterHeader.KEY_F, pattern.getOccurs());

		if (DateTime.op_GreaterThan(pattern.getEndDateTime(), DateTime.MinValue))
		{
			header.setSource(new JsonDateTime(pattern.getEndDateTime().Clone(), true));
		}

		if (pattern.getInterval() > -1)
		{
			header.setMinAge(pattern.getInterval());
		}

		// Monthly rules always use the default week start
		pattern.setWeekStart(1);

		if (pattern.getStartOffset() > 0 && pattern.getStartOffset() <= 31)
		{
			header.getListD().addItem(pattern.getStartOffset());
		}

		header.setComment(toWeekDaySpec(pattern.getWeekStart()).getSuffix());


		// The weekday entries below are added to header after the rule is built from it. The
		// returned rule holds them only as far as it keeps this same header object.
		RecurrenceRuleProperty rule = new RecurrenceRuleProperty(header);

		if (pattern.getStartDayRaw() > -1)
		{
			int weekDayPosition = 0;
			if (pattern.getStartPosition() > -1)
			{
				weekDayPosition = (pattern.getStartPosition() == 5) ? 0xFFFFFFFF : pattern.getStartPosition();
			}
			switch (pattern.getStartDay())
			{
				case 1:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.SECOND, weekDayPosition));
					break;
				}
				case 2:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.THIRD, weekDayPosition));
					break;
				}
				case 3:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.FOURTH, weekDayPosition));
					break;
				}
				case 4:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.FIFTH, weekDayPosition));
					break;
				}
				case 5:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.SIXTH, weekDayPosition));
					break;
				}
				case 6:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.SEVENTH, weekDayPosition));
					break;
				}
				case 7:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.FIRST, weekDayPosition));
					break;
				}
				case 8:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getListH().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
				case 9:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getListH().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
				case 10:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getListH().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
			}
		}

		return rule;
	}

	static RecurrenceRuleProperty toWeeklyRule(WeeklyRecurrencePattern pattern)
	{
		ParameterHeader header = new ParameterHeader(ParameterHeader.KEY_E, pattern.getOccurs());

		if (DateTime.op_GreaterThan(pattern.getEndDateTime(), DateTime.MinValue))
		{
			header.setSource(new JsonDateTime(pattern.getEndDateTime().Clone(), true));
		}
		if (pattern.getInterval() > -1)
		{
			header.setMinAge(pattern.getInterval());
		}
		// Each day is appended in order, without a position. Codes outside 1 to 10 are ignored,
		// and a null or empty array adds nothing.
		if ((pattern.getStartDays() != null) && (pattern.getStartDays().length > 0))
		{
			for (int i = 0; i < pattern.getStartDays().length; i++)
			switch (pattern.getStartDays()[i])
			{
				case 1:
				{
					header.getCharset().addItem(TaggedNumber.SECOND);
					break;
				}
				case 2:
				{
					header.getCharset().addItem(TaggedNumber.THIRD);
					break;
				}
				case 3:
				{
					header.getCharset().addItem(TaggedNumber.FOURTH);
					break;
				}
				case 4:
				{
					header.getCharset().addItem(TaggedNumber.FIFTH);
					break;
				}
				case 5:
				{
					header.getCharset().addItem(TaggedNumber.SIXTH);
					break;
				}
				case 6:
				{
					header.getCharset().addItem(TaggedNumber.SEVENTH);
					break;
				}
				case 7:
				{
					header.getCharset().addItem(TaggedNumber.FIRST);
					break;
				}
				case 8:
				{
					// Clearing drops any days added earlier in the loop. For example, {1, 8}
					// leaves only the entry numbered 0, while {8, 1} leaves that entry followed by
					// SECOND.
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					break;
				}
				case 9:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					break;
				}
				case 10:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					break;
				}
			}
		}

		header.setComment(toWeekDaySpec(pattern.getWeekStart()).getSuffix());

		return new RecurrenceRuleProperty(header);
	}

	static RecurrenceRuleProperty toDailyRule(DailyRecurrencePattern pattern)
	{
		ParameterHeader header = new ParameterHeader(ParameterHeader.KEY_D, pattern.getOccurs());

		// This default of 1 stands unless the interval is at least 0, in which case the interval
		// replaces it.
		header.setMinAge(1);

		// Unlike the other converters, this emits the end date whenever it differs from MinValue,
		// not only when it is after MinValue.
		if (DateTime.op_Inequality(pattern.getEndDateTime(), DateTime.MinValue))
		{
			header.setSource(new JsonDateTime(pattern.getEndDateTime().Clone(), true));
		}
		if (pattern.getInterval() > -1)
		{
			header.setMinAge(pattern.getInterval());
		}

		// A weekStart outside 1 to 10 makes toWeekDaySpec return null, and getSuffix then throws
		// NullPointerException. The other converters share this behavior.
		header.setComment(toWeekDaySpec(pattern.getWeekStart()).getSuffix());

		return new RecurrenceRuleProperty(header);
	}

	/**
	 * Builds the recurrence pattern of a recurrence rule: FREQ gives the pattern kind, COUNT, UNTIL and
	 * INTERVAL its end and step, BYDAY, BYMONTHDAY, BYMONTH and BYSETPOS its days. Returns null for a
	 * frequency that no pattern expresses (secondly, minutely, hourly).
	 */
	static RecurrencePattern fromRule(RecurrenceRuleProperty property)
	{
		ParameterHeader rule = property == null ? null : property.getRule();
		if (rule == null)
		{
			return null;
		}
		String frequency = rule.getValue();
		RecurrencePattern pattern;
		if (StringHelper.areEqual(frequency, ParameterHeader.KEY_D))
		{
			pattern = new DailyRecurrencePattern();
		}
		else if (StringHelper.areEqual(frequency, ParameterHeader.KEY_E))
		{
			WeeklyRecurrencePattern weekly = new WeeklyRecurrencePattern();
			// Each charset entry becomes a day code. An entry whose suffix matches no weekday
			// becomes 8.
			int[] days = new int[rule.getCharset().size()];
			for (int i = 0; i < days.length; i++)
			{
				days[i] = toCalendarDay(rule.getCharset().get_Item(i));
			}
			weekly.setStartDays(days);
			pattern = weekly;
		}
		else if (StringHelper.areEqual(frequency, ParameterHeader.KEY_F))
		{
			MonthlyRecurrencePattern monthly = new MonthlyRecurrencePattern();
			// A day of the month in ListD takes precedence, and a weekday with its position is
			// read only when ListD is empty.
			if (rule.getListD().size() > 0)
			{
				monthly.setStartOffset(rule.getListD().get_Item(0));
			}
			else if (rule.getCharset().size() > 0)
			{
				monthly.setStartDay(toCalendarDay(rule.getCharset().get_Item(0)));
				monthly.setStartPosition(toStartPosition(rule));
			}
			pattern = monthly;
		}
		else if (StringHelper.areEqual(frequency, ParameterHeader.KEY_G))
		{
			YearlyRecurrencePattern yearly = new YearlyRecurrencePattern();
			if (rule.getListG().size() > 0)
			{
				yearly.setStartMonth(rule.getListG().get_Item(0));
			}
			if (rule.getListD().size() > 0)
			{
				yearly.setStartOffset(rule.getListD().get_Item(0));
			}
			else if (rule.getCharset().size() > 0)
			{
				yearly.setStartDay(toCalendarDay(rule.getCharset().get_Item(0)));
				yearly.setStartPosition(toStartPosition(rule));
			}
			pattern = yearly;
		}
		else
		{
			return null;
		}
		// Only positive values are copied. Zero or negative values leave the defaults, so the
		// interval stays -1 and occurs stays 0.
		if (rule.getMaxAge() > 0)
		{
			pattern.setOccurs(rule.getMaxAge());
		}
		if (rule.getSource() != null)
		{
			pattern.setEndDateTime(rule.getSource().getDate());
		}
		if (rule.getMinAge() > 0)
		{
			pattern.setInterval(rule.getMinAge());
		}
		return pattern;
	}

	// the position of the weekday in the month (5 = last), from its BYDAY number or from BYSETPOS
	private static int toStartPosition(ParameterHeader rule)
	{
		int position = rule.getCharset().get_Item(0).getNumber();
		if (position == 0 && rule.getListH().size() > 0)
		{
			position = rule.getListH().get_Item(0);
		}
		// For example, number -1 gives 5, and 2 gives 2. A number of 0 takes the first ListH
		// value, so ListH [3] gives 3; with an empty ListH it gives -1, meaning no position.
		return position < 0 ? 5 : (position == 0 ? -1 : position);
	}

	// the day code (1 = Monday to 7 = Sunday, the codes toWeekDaySpec reads) of a weekday of a rule
	private static int toCalendarDay(TaggedNumber day)
	{
		for (int code = 1; code <= 7; code++)
		{
			// The first suffix that matches wins. Codes 9 and 10 are never returned; any suffix
			// that does not match comes back as 8.
			if (StringHelper.areEqual(toWeekDaySpec(code).getSuffix(), day.getSuffix()))
			{
				return code;
			}
		}
		return 8;
	}

	private static TaggedNumber toWeekDaySpec(int day)
	{
		switch (day)
		{
			case 1:
				return TaggedNumber.SECOND;
			case 2:
				return TaggedNumber.THIRD;
			case 3:
				return TaggedNumber.FOURTH;
			case 4:
				return TaggedNumber.FIFTH;
			case 5:
				return TaggedNumber.SIXTH;
			case 6:
				return TaggedNumber.SEVENTH;
			case 7:
				return TaggedNumber.FIRST;
			case 8:
				return new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0);
			case 9:
				return new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0);
			case 10:
				return new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0);
			// The null return reaches callers that call getSuffix on the result.
			default:
				return null;
		}
	}

	/**
	 * Returns a <see cref="T:System.String"/> that represents this instance.
	 *
	 * @return A <see cref="T:System.String"/> that represents this instance.
	 */
	@Override
	public String toString()
	{
		// The pattern is turned into a rule property, and the text of its rule is returned.
		return AppointmentConverter.toRecurrence(this).getRule().toString();
	}

	public static RecurrencePattern to_RecurrencePattern(String value)
	{
		// Null, empty and whitespace-only text give null without parsing.
		if (value == null || (StringHelper.areEqual(StringHelper.trim(value), StringHelper.EMPTY)))
		{
			return null;
		}
		RecurrenceRuleProperty rule = new RecurrenceRuleProperty();
		rule.setValue(value);
		// A frequency with no pattern kind, or a rule that does not parse, gives null through
		// fromRule.
		return fromRule(rule);
	}
}
