package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class ZoneRule2
{
	/// <summary>
	/// Transition dates already computed, by year
	/// </summary>
	private final Dictionary<Integer, DateTime> cache;
	
	/// <summary>
	/// The class contains the full month time change rule
	/// </summary>
	private RuleDay rule = new RuleDay();

	/// <summary>
	/// 1 for January, 2 for February, and so on.
	/// </summary>
	private int month = 1;

	/// <summary>
	/// Offset added to the transition date
	/// </summary>
	private TimeSpan offset = new TimeSpan();

	/// <summary>
	/// Kind code rendered by formatSign
	/// </summary>
	private int hour;

	/// <summary>
	/// Constructor
	/// </summary>
	ZoneRule2()
	{
		this.cache = new Dictionary<Integer, DateTime>();
	}

	/// <summary>
	/// The class contains the full month time change rule
	/// </summary>
	public final RuleDay getRule()
	{
		return rule;
	}

	/// <summary>
	/// Copies the values of the given rule into the rule of this instance
	/// </summary>
	/// <param name="value">The rule to copy from</param>
	final void setRule(RuleDay value)
	{
		value.copyTo(rule);
	}

	/// <summary>
	/// 1 for January, 2 for February, and so on.
	/// </summary>
	public final int getMonth()
	{
		return month;
	}

	/// <summary>
	/// 1 for January, 2 for February, and so on.
	/// </summary>
	final void setMonth(int value)
	{
		month = value;
	}

	/// <summary>
	/// Offset added to the transition date
	/// </summary>
	public final TimeSpan getOffset()
	{
		return offset;
	}

	final void setOffset(TimeSpan value)
	{
		value.CloneTo(offset);
	}

	/// <summary>
	/// Kind code rendered by formatSign
	/// </summary>
	public final int getHour()
	{
		return hour;
	}

	final void setHour(int value)
	{
		hour = value;
	}

	/// <summary>
	/// Устанавливает время перехода по текущему правилу на любую запрошенную дату
	/// </summary>
	/// <param name="year">Год, для которого нужно получить записи</param>
	/// <returns>Дата и время перехода (со смещением)</returns>
	public final DateTime getTransitionDate(int year)
	{
		if (cache.containsKey(year))
		{
			return cache.get_Item(year);
		}
		DateTime transition = new DateTime();
		if (getRule().getOperator() == 0)
		{
			transition = new DateTime(year, getMonth(), getRule().getSecondary() == 0 ? 1 : getRule().getSecondary(), 0, 0, 0, 0L);
		}
		else if (getRule().getOperator() == 3)
		{
			if (getRule().getSecondary() != -1)
			{
				DateTime tmpTransition = new DateTime(year, getMonth(), 1, 0, 0, 0, 0L).addMonths(1).addDays(-1.0).Clone();
				while (tmpTransition.getDay() > getRule().getSecondary() || tmpTransition.getDayOfWeek() != getRule().getPrimary())
				{
					tmpTransition.addDays(-1.0).CloneTo(tmpTransition);
				}
				tmpTransition.CloneTo(transition);
			}
			else
			{
				DateTime tmpTransition = new DateTime(year, getMonth(), 1, 0, 0, 0, 0L).addMonths(1).addDays(-1.0).Clone();
				while (tmpTransition.getDayOfWeek() != getRule().getPrimary())
				{
					tmpTransition.addDays(-1.0).CloneTo(tmpTransition);
				}
				tmpTransition.CloneTo(transition);
			}
		}
		else
		{
			DateTime tmpTransition = getRule().getSecondary() > 0 ? new DateTime(year, getMonth(), getRule().getSecondary(), 0, 0, 0, 0L) : new DateTime(year, getMonth(), 1, 0, 0, 0, 0L).addMonths(1).addDays(getRule().getSecondary());
			while (tmpTransition.getDayOfWeek() != getRule().getPrimary())
			{
				tmpTransition.addDays(1.0).CloneTo(tmpTransition);
			}
			tmpTransition.CloneTo(transition);
		}
		if (DateTime.op_Inequality(transition, DateTime.MinValue))
		{
			transition.add(getOffset().Clone()).CloneTo(transition);
		}
		cache.set_Item(year, transition.Clone());
		return transition;
	}

	@Override
	public String toString()
	{
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {ZoneRuleParser.monthNames[getMonth() - 1], getRule().toString(), getOffset().toString(), formatSign(getHour())});
	}

	public final String formatSign(int sign)
	{
		switch (sign)
		{
			case 0:
				return "";
			case 1:
				return "";
			case 2:
				return "";
			default:
				throw (new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{})));
		}
	}
}
