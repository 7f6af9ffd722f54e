package com.aspose.email;

import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.LittleEndianWriter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

/// 
/// Represents the time zone data for daylight saving time beginning and end periods.
/// 
public final class MapiCalendarTimeZoneInfo
{
	private int bias;
	
	private int standardBias;
	
	private int daylightBias;
	
	private int year;
	
	private MapiCalendarTimeZoneRule standardDate;
	
	private MapiCalendarTimeZoneRule daylightDate;
	
	private int timeZoneFlags;

	/// 
	/// Certain flags of a time zone definition.
	/// 
	public final int getTimeZoneFlags()
	{
		return timeZoneFlags;
	}

	public final void setTimeZoneFlags(int value)
	{
		timeZoneFlags = value;
	}

	/// 
	/// The year of these time zone rules.
	/// 
	public final int getYear()
	{
		return year;
	}

	public final void setYear(int value)
	{
		year = value;
	}

	/// <summary>
	/// Gets the Time Zone Bias in minutes
	/// </summary>
	public final int getBias()
	{
		return bias;
	}

	public final void setBias(int value)
	{
		bias = value;
	}

	/// <summary>
	/// Gets Standard Time Bias in minutes
	/// </summary>
	public final int getStandardBias()
	{
		return standardBias;
	}

	public final void setStandardBias(int value)
	{
		standardBias = value;
	}

	/// <summary>
	/// Gets Daylight Saving Time Bias in minutes
	/// </summary>
	public final int getDaylightBias()
	{
		return daylightBias;
	}

	public final void setDaylightBias(int value)
	{
		daylightBias = value;
	}

	/// <summary>
	/// Gets standard time cut-over date
	/// </summary>
	public final MapiCalendarTimeZoneRule getStandardDate()
	{
		return standardDate;
	}

	public final void setStandardDate(MapiCalendarTimeZoneRule value)
	{
		standardDate = value;
	}

	/// <summary>
	/// Gets Daylight Saving Time cut-over date
	/// </summary>
	public final MapiCalendarTimeZoneRule getDaylightDate()
	{
		return daylightDate;
	}

	public final void setDaylightDate(MapiCalendarTimeZoneRule value)
	{
		daylightDate = value;
	}

	/// <summary>
	/// Creates a new instance of the MapiCalendarTimeZoneInfo class from a byte array.
	/// </summary>
	static MapiCalendarTimeZoneInfo fromBytes(byte[] bytes)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (bytes.length < 48)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),
					ResourceStringDecoder.decode(new byte[]{}));
		}

		MapiCalendarTimeZoneInfo structure = new MapiCalendarTimeZoneInfo();
		DataReader reader = new DataReader(new MemoryStream(bytes));
		try
		{
			structure.setBias( reader.readInt32());
			structure.setStandardBias( reader.readInt32());
			structure.setDaylightBias( reader.readInt32());
			/*padding*/reader.readInt16();
			structure.setStandardDate( MapiCalendarTimeZoneRule.read(reader));
			/*padding*/reader.readInt16();
			structure.setDaylightDate( MapiCalendarTimeZoneRule.read(reader));
		}
		finally
		{
			if (reader != null)
				reader.dispose();
		}

		return structure;
	}

	/// 
	/// Reads a new instance of the MapiCalendarTimeZoneInfo class from a time zone rule record
	/// of the data reader.
	/// 
	static MapiCalendarTimeZoneInfo read(DataReader reader)
	{
		if (reader == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (reader.getBaseStream().getLength() - reader.getBaseStream().getPosition() < 66L)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}),
					ResourceStringDecoder.decode(new byte[]{}));
		}

		MapiCalendarTimeZoneInfo structure = new MapiCalendarTimeZoneInfo();
		reader.readBytes(4); //Size of the time zone structure
		structure.setTimeZoneFlags( (reader.readInt16() & 0xFFFF));
		structure.setYear( reader.readInt16());
		reader.readBytes(14); //reserved
		structure.setBias( reader.readInt32());
		structure.setStandardBias( reader.readInt32());
		structure.setDaylightBias( reader.readInt32());
		structure.setStandardDate( MapiCalendarTimeZoneRule.read(reader));
		structure.setDaylightDate(MapiCalendarTimeZoneRule.read(reader));
		return structure;
	}

	/// <summary>
	/// Converts timezone information to an item entry to be added to a component collection
	/// </summary>
	final ItemEntry toRule()
	{
		ConfigSection tzs = new ConfigSection();
		String s = standardDate.toDateTime().toString(ResourceStringDecoder.decode(new byte[]{}));
		tzs.add(new TextProperty6(s));
		tzs.add(new StringOption(ResourceStringDecoder.decode(new byte[]{})));
		tzs.add(new LocatorOption(new ZoneIdentifier(-60000 * (bias + daylightBias))));
		tzs.add(new LocatorListOption(new ZoneIdentifier(-60000 * (bias + standardBias))));
		tzs.add(standardDate.toRecurrenceString());
		SimpleCommand ss = new SimpleCommand(tzs);
		ConfigSection tzd = new ConfigSection();
		s = daylightDate.toDateTime().toString(ResourceStringDecoder.decode(new byte[]{}));
		tzd.add(new TextProperty6(s));
		tzd.add(new StringOption(ResourceStringDecoder.decode(new byte[]{})));
		tzd.add(new LocatorOption(new ZoneIdentifier(-60000 * (bias + standardBias))));
		tzd.add(new LocatorListOption(new ZoneIdentifier(-60000 * (bias + daylightBias))));
		tzd.add(daylightDate.toRecurrenceString());
		NullLiteralNode ds = new NullLiteralNode(tzd);
		ItemCollection collection = new ItemCollection();
		collection.add(ds);
		collection.add(ss);
		return new ItemEntry(collection);
	}

	/// <summary>
	/// Checks whether the specified time is in daylight savings time.
	/// </summary>
	final boolean isDaylightTime(DateTime time)
	{
		boolean isDaylightTime = false;
		DateTime standardDate = getStandardDate().toDateForYear(time.getYear()).Clone();
		DateTime daylightDate = getDaylightDate().toDateForYear(time.getYear()).Clone();
		//If the standard period begins after the daylight saving period in a particular year, the northern hemisphere applies
		boolean northernHemisphere = DateTime.op_GreaterThanOrEqual(standardDate, daylightDate);

		boolean isAfterDaylightDateForYear = DateTime.op_GreaterThan(time, daylightDate);
		boolean isAfterStandardDateForYear = DateTime.op_GreaterThan(time, standardDate);

		if (isAfterDaylightDateForYear && isAfterStandardDateForYear ||
			!isAfterDaylightDateForYear && !isAfterStandardDateForYear)
			isDaylightTime = !northernHemisphere;
		else
			isDaylightTime = northernHemisphere;

		return isDaylightTime;
	}

	final byte[] toBytes()
	{
		MemoryStream reader = new MemoryStream();
		try
		{
			LittleEndianWriter dataWriter = new LittleEndianWriter(reader);
			dataWriter.writeByte((byte)2); //wMajorVersion
			dataWriter.writeByte((byte)1); //wMinorVersion
			dataWriter.writeInt16(62); //TimeZone structure size
			dataWriter.writeInt16(getTimeZoneFlags());
			dataWriter.writeInt16(getYear());
			dataWriter.writeBytes(new byte[14]); //reserved
			dataWriter.writeInt32(getBias());
			dataWriter.writeInt32(getStandardBias());
			dataWriter.writeInt32(getDaylightBias());
			dataWriter.writeBytes(getStandardDate().toBytes());
			dataWriter.writeBytes(getDaylightDate().toBytes());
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
	/// Serializes the object of MapiCalendarTimezoneInfo class to byte array.
	/// </summary>
	final byte[] toFixedBytes()
	{
		byte[] array = new byte[48];
		MemoryStream reader = new MemoryStream(array);
		try
		{
			LittleEndianWriter dataWriter = new LittleEndianWriter(reader);
			try
			{
				dataWriter.writeInt32(getBias());
				dataWriter.writeInt32(getStandardBias());
				dataWriter.writeInt32(getDaylightBias());
				dataWriter.writeInt16(getStandardDate().getYear()); //year
				dataWriter.writeBytes(getStandardDate().toBytes()); //standard
				dataWriter.writeInt16(getDaylightDate().getYear()); //year
				dataWriter.writeBytes(getDaylightDate().toBytes()); //daylight
			}
			finally
			{
				if (dataWriter != null)
					dataWriter.dispose();
			}
		}
		finally
		{
			if (reader != null)
				reader.dispose();
		}
		return array;
	}
}
