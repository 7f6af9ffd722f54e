package com.aspose.email;

import com.aspose.email.internal.core.MathUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.LittleEndianWriter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

import java.util.Date;

/// 
/// Represents a time zone transition rule: the year, month, day of week, position of that day
/// in the month and the time of day at which the transition occurs.
/// 
public final class MapiCalendarTimeZoneRule
{
	private int year;

	private int month = 0;
	
	private int dayOfWeek;
	
	private int position;
	
	private int hour = 0;
	
	private int minute = 0;
	
	private int seconds = 0;
	
	private int milliseconds = 0;

    public MapiCalendarTimeZoneRule()
	{
		this.position = 0;
        this.dayOfWeek = 0;
	}

	/// <summary>
    /// Representation of Year
	/// </summary>
	public final int getYear()
	{
		return year;
	}

	public final void setYear(int value)
	{
		year = value;
	}

	/// <summary>
    /// Representation of Month
	/// </summary>
	public final int getMonth()
	{
		return month;
	}

	public final void setMonth(int value)
	{
		month = value;
	}

	/// <summary>
	/// The day of the week on which the transition occurs.
	/// </summary>
	public final int getDayOfWeek()
	{
		return dayOfWeek;
	}

	public final void setDayOfWeek(int value)
	{
		dayOfWeek = value;
	}

	/// <summary>
	/// Indicates which occurrence of the day of week in the month is used, 
    /// for example the 1st through 5th Wednesday of a month.
	/// </summary>
	public final int getPosition()
	{
		return position;
	}

	public final void setPosition(int value)
	{
		position = value;
	}

	/// <summary>
	/// Represents hours.
	/// </summary>
	public final int getHour()
	{
		return hour;
	}

	public final void setHour(int value)
	{
		hour = value;
	}

	/// <summary>
	/// Represents Minutes.
	/// </summary>
	public final int getMinute()
	{
		return minute;
	}

	public final void setMinute(int value)
	{
		minute = value;
	}

	/// <summary>
	/// Represents Seconds.
	/// </summary>
	public final int getSeconds()
	{
		return seconds;
	}

	public final void setSeconds(int value)
	{
		seconds = value;
	}

	/// <summary>
	/// Represents Milliseconds.
	/// </summary>
	public final int getMilliseconds()
	{
		return milliseconds;
	}

	public final void setMilliseconds(int value)
	{
		milliseconds = value;
	}

	/// <summary>
	/// Gets Date.
	/// </summary>
	public final Date getDate()
	{
		return DateTime.toJava(toDateTime());
	}

	/// <summary>
	/// Converts the year component to a DateTime struct.
    /// The day of month is simulated on the defined weekday.
	/// </summary>
	DateTime toDateTime()
	{
		return toDateForYear(year & 0xFFFF);
	}

	/// <summary>
    /// Creates a new instance of the MapiCalendarTimeZoneRule class from a binary stream.
	/// </summary>
	static MapiCalendarTimeZoneRule read(DataReader dataReader)
	{
		if (dataReader == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

        if (dataReader.getBaseStream().getLength() - dataReader.getBaseStream().getPosition() < 16L)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),
					ResourceStringDecoder.decode(new byte[]{}));
		}

		MapiCalendarTimeZoneRule rule = new MapiCalendarTimeZoneRule();
		rule.year = dataReader.readInt16();
		rule.month = dataReader.readInt16();
		rule.dayOfWeek = (dataReader.readInt16() & 0xFFFF);
		rule.position = (dataReader.readInt16() & 0xFFFF);
		rule.hour = dataReader.readInt16();
		rule.minute = dataReader.readInt16();
		rule.seconds = dataReader.readInt16();
		rule.milliseconds = dataReader.readInt16();
		return rule;
	}

	/// <summary>
	/// Serializes the MapiCalendarTimeZoneRule data to byte array.
	/// </summary>
	final byte[] toBytes()
	{
		MemoryStream reader = new MemoryStream();
		try
		{
			LittleEndianWriter dataWriter = new LittleEndianWriter(reader);
			dataWriter.writeInt16(getYear());
			dataWriter.writeInt16(getMonth());
			dataWriter.writeInt16(getDayOfWeek());
			dataWriter.writeInt16(getPosition());
			dataWriter.writeInt16(getHour());
			dataWriter.writeInt16(getMinute());
			dataWriter.writeInt16(getSeconds());
			dataWriter.writeInt16(getMilliseconds());
			dataWriter.flush();
			return reader.toArray();
		}
		finally
		{
			if (reader != null)
				reader.dispose();
		}
	}

	/// <summary>
    /// Converts the rule to a recurrence rule property.
	/// </summary>
	final RecurrenceRuleProperty toRecurrenceString()
	{
		String dayOfWeekString;
		switch (dayOfWeek)
		{
			case 1:
				dayOfWeekString = "";
				break;
			case 2:
				dayOfWeekString = "";
				break;
			case 3:
				dayOfWeekString = "";
				break;
			case 4:
				dayOfWeekString = "";
				break;
			case 5:
				dayOfWeekString = "";
				break;
			case 6:
				dayOfWeekString = "";
				break;
			default:
				dayOfWeekString = "";
				break;
		}

		String rule = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
				new Object[]{position, dayOfWeekString, month});
		return new RecurrenceRuleProperty(new ParameterHeader(rule));
	}

	/// <summary>
	/// Converts the year component to a DateTime struct.
    /// The day of month is simulated on the defined weekday.
	/// </summary>
	final DateTime toDateForYear(int year)
	{
		DateTime dt = new DateTime((year < 1601 ? 1601 : year), (month & 0xFFFF) == 0 ? 01 : (this.month & 0xFFFF), 1, hour, minute, seconds, milliseconds);
		int daysToAdd = 7 + (dayOfWeek - (int) dt.getDayOfWeek());
		daysToAdd = daysToAdd >= 7 ? daysToAdd - 7 : daysToAdd;
		daysToAdd += 7 * (position - 1);
		int daysOfMonth = DateTime.daysInMonth(dt.getYear(), dt.getMonth());
		// step back a week when the computed day falls past the end of the month
		daysToAdd -= (int) MathUtil.ceiling((1.0F + daysToAdd - daysOfMonth) / daysOfMonth) * 7;
		dt = dt.addDays(daysToAdd);
		return dt;
	}
}
