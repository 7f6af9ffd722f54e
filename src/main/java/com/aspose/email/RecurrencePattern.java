package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

public abstract class RecurrencePattern
{

	int weekStart;
	int interval;
	int occurs;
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
		this(endDate.Clone());
		this.interval = interval;
	}

	protected RecurrencePattern(int occurs, int interval)
	{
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

	static RecurrenceRuleProperty toYearlyRule(YearlyRecurrencePattern pattern)
	{
		ParameterHeader header = new ParameterHeader(ParameterHeader.YEARLY, pattern.getOccurs());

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
			header.getByMonth().addItem(pattern.getStartMonth());
		}

		if (pattern.readStartDay() > -1)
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
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.MONDAY, weekDayPosition));
					break;
				}
				case 2:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.TUESDAY, weekDayPosition));
					break;
				}
				case 3:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.WEDNESDAY, weekDayPosition));
					break;
				}
				case 4:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.THURSDAY, weekDayPosition));
					break;
				}
				case 5:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.FRIDAY, weekDayPosition));
					break;
				}
				case 6:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.SATURDAY, weekDayPosition));
					break;
				}
				case 7:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.SUNDAY, weekDayPosition));
					break;
				}
				case 8:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getBySetPosition().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
				case 9:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getBySetPosition().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
				case 10:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getBySetPosition().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
			}
		}

		if (pattern.getStartOffset() > 0 && pattern.getStartOffset() <= 31)
		{
			header.getByMonthDay().addItem(pattern.getStartOffset());
		}

		header.setComment(toWeekDaySpec(pattern.getWeekStart()).getSuffix());

		return new RecurrenceRuleProperty(header);
	}

	static RecurrenceRuleProperty toMonthlyRule(MonthlyRecurrencePattern pattern)
	{
		ParameterHeader header = new ParameterHeader(ParameterHeader.MONTHLY, pattern.getOccurs());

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
			header.getByMonthDay().addItem(pattern.getStartOffset());
		}

		header.setComment(toWeekDaySpec(pattern.getWeekStart()).getSuffix());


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
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.MONDAY, weekDayPosition));
					break;
				}
				case 2:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.TUESDAY, weekDayPosition));
					break;
				}
				case 3:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.WEDNESDAY, weekDayPosition));
					break;
				}
				case 4:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.THURSDAY, weekDayPosition));
					break;
				}
				case 5:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.FRIDAY, weekDayPosition));
					break;
				}
				case 6:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.SATURDAY, weekDayPosition));
					break;
				}
				case 7:
				{
					header.getCharset().addItem(new TaggedNumber(TaggedNumber.SUNDAY, weekDayPosition));
					break;
				}
				case 8:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getBySetPosition().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
				case 9:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getBySetPosition().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
				case 10:
				{
					header.getCharset().clear();
					header.getCharset().addItem(new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0));
					if (pattern.getStartPosition() > -1)
					{
						header.getBySetPosition().addItem(pattern.getStartPosition() == 5 ? 0xFFFFFFFF : pattern.getStartPosition());
					}
					break;
				}
			}
		}

		return rule;
	}

	static RecurrenceRuleProperty toWeeklyRule(WeeklyRecurrencePattern pattern)
	{
		ParameterHeader header = new ParameterHeader(ParameterHeader.WEEKLY, pattern.getOccurs());

		if (DateTime.op_GreaterThan(pattern.getEndDateTime(), DateTime.MinValue))
		{
			header.setSource(new JsonDateTime(pattern.getEndDateTime().Clone(), true));
		}
		if (pattern.getInterval() > -1)
		{
			header.setMinAge(pattern.getInterval());
		}
		if ((pattern.getStartDays() != null) && (pattern.getStartDays().length > 0))
		{
			for (int i = 0; i < pattern.getStartDays().length; i++)
			switch (pattern.getStartDays()[i])
			{
				case 1:
				{
					header.getCharset().addItem(TaggedNumber.MONDAY);
					break;
				}
				case 2:
				{
					header.getCharset().addItem(TaggedNumber.TUESDAY);
					break;
				}
				case 3:
				{
					header.getCharset().addItem(TaggedNumber.WEDNESDAY);
					break;
				}
				case 4:
				{
					header.getCharset().addItem(TaggedNumber.THURSDAY);
					break;
				}
				case 5:
				{
					header.getCharset().addItem(TaggedNumber.FRIDAY);
					break;
				}
				case 6:
				{
					header.getCharset().addItem(TaggedNumber.SATURDAY);
					break;
				}
				case 7:
				{
					header.getCharset().addItem(TaggedNumber.SUNDAY);
					break;
				}
				case 8:
				{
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
		ParameterHeader header = new ParameterHeader(ParameterHeader.DAILY, pattern.getOccurs());

		header.setMinAge(ParameterHeader.DAILY);

		if (DateTime.op_Inequality(pattern.getEndDateTime(), DateTime.MinValue))
		{
			header.setSource(new JsonDateTime(pattern.getEndDateTime().Clone(), true));
		}
		if (pattern.getInterval() > -1)
		{
			header.setMinAge(pattern.getInterval());
		}

		header.setComment(toWeekDaySpec(pattern.getWeekStart()).getSuffix());

		return new RecurrenceRuleProperty(header);
	}

	private static TaggedNumber toWeekDaySpec(int day)
	{
		switch (day)
		{
			case 1:
				return TaggedNumber.MONDAY;
			case 2:
				return TaggedNumber.TUESDAY;
			case 3:
				return TaggedNumber.WEDNESDAY;
			case 4:
				return TaggedNumber.THURSDAY;
			case 5:
				return TaggedNumber.FRIDAY;
			case 6:
				return TaggedNumber.SATURDAY;
			case 7:
				return TaggedNumber.SUNDAY;
			case 8:
				return new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0);
			case 9:
				return new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0);
			case 10:
				return new TaggedNumber(ResourceStringDecoder.decode(new byte[]{}), 0);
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
		return AppointmentConverter.toRecurrence(this).getRule().toString();
	}

	public static RecurrencePattern to_RecurrencePattern(String value)
	{
		if (value == null || (StringHelper.areEqual(StringHelper.trim(value), StringHelper.EMPTY)))
		{
			return null;
		}
		RecurrenceRuleProperty rule = new RecurrenceRuleProperty();
		rule.setValue(value);
		return RecurrenceRuleProperty.toRecurrencePattern(rule);
	}
}
