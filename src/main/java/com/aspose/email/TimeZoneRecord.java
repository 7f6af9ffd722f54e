package com.aspose.email;

import com.aspose.email.system.TimeSpan;

/// <summary>
/// A rule line of the time zone database: the named rule, the years it applies to (and which of them),
/// the daylight saving it adds and the letters that stand for it in zone abbreviations; the month, day
/// and time of the change are those of the base rule.
/// </summary>
class TimeZoneRecord extends ZoneRule2
{
	private String name;
	private int fromYear;
	private int toYear;
	private int yearType;
	/**
	 * Only this initializer assigns save, so it is never null; setSave writes into this instance
	 * through CloneTo and does not replace the reference.
	 */
	private TimeSpan save = new TimeSpan();
	private String letters;

	/**
	 * Until set, the names and letters are null and the years and year type are 0.
	 */
	TimeZoneRecord()
	{
	}

	final String getName()
	{
		return name;
	}

	final void setName(String value)
	{
		name = value;
	}

	final int getFromYear()
	{
		return fromYear;
	}

	final void setFromYear(int value)
	{
		fromYear = value;
	}

	final int getToYear()
	{
		return toYear;
	}

	final void setToYear(int value)
	{
		toYear = value;
	}

	/// <summary>
	/// Which years of the range the rule applies to (all, even, odd and so on).
	/// </summary>
	final int getYearType()
	{
		return yearType;
	}

	final void setYearType(int value)
	{
		yearType = value;
	}

	final TimeSpan getSave()
	{
		return save;
	}

	final void setSave(TimeSpan value)
	{
		value.CloneTo(save);
	}

	final String getLetters()
	{
		return letters;
	}

	final void setLetters(String value)
	{
		letters = value;
	}
}
