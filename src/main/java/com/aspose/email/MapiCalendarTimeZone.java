package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.LittleEndianWriter;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotImplementedException;
import com.aspose.email.system.io.MemoryStream;

/// 
/// Represents the MAPI OLE TimeZone property of an appointment item or 
/// meeting item, the OLE time zone of this time zone structure.
/// 
public final class MapiCalendarTimeZone
{
	private String keyName;
	
	private MapiCalendarTimeZoneInfoCollection timeZoneRules
        = new MapiCalendarTimeZoneInfoCollection();

	public MapiCalendarTimeZone()
	{
	}

	public MapiCalendarTimeZone(TimeZoneResolver timeZone)
	{
		throw new NotImplementedException();
	}

	public MapiCalendarTimeZone(String keyName)
	{
		this.keyName = keyName;
	}

	/// <summary>
	/// Time zone key name.
	/// </summary>
	public final String getKeyName()
	{
		return keyName;
	}

	public final void setKeyName(String value)
	{
		keyName = value;
	}

	/// <summary>
	/// A collection of time zone information including beginning and end dates of daylight saving time, 
	/// and the base UTC offset of the time zone;
	/// </summary>
	public final MapiCalendarTimeZoneInfoCollection getTimeZoneRules()
	{
		return timeZoneRules;
	}

	public final void setTimeZoneRules(MapiCalendarTimeZoneInfoCollection value)
	{
		timeZoneRules = value;
	}

	/// <summary>
	/// Creates a time zone with a single rule read from the given time zone info bytes.
	/// </summary>
	static MapiCalendarTimeZone fromTimeZoneInfoBytes(byte[] array)
	{
		MapiCalendarTimeZone timeZoneDefinition = new MapiCalendarTimeZone();
		timeZoneDefinition.timeZoneRules.addItem(MapiCalendarTimeZoneInfo.fromBytes(array));
		return timeZoneDefinition;
	}

	/// <summary>
	/// Creates a time zone from its serialized definition: the key name followed by the time zone rules.
	/// </summary>
	static MapiCalendarTimeZone fromBytes(byte[] bytes)
	{
		if (bytes == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		MapiCalendarTimeZone timeZoneDefinition = new MapiCalendarTimeZone();
		DataReader reader = new DataReader(new MemoryStream(bytes));
		try
		{
			reader.readBytes(2); //Major & minor version of a timezone
			int _cb = reader.readInt16() & 0xFFFF; //Size of the time zone structure
			int endPosition = _cb + 4;
			reader.readBytes(2);
			int len = reader.readInt16() & 0xFFFF;
			timeZoneDefinition.keyName = CodePage.getUnicode().getString(reader.readBytes(2 * len));
			timeZoneDefinition.keyName = !StringHelper.isNullOrEmpty(timeZoneDefinition.keyName) ? timeZoneDefinition.keyName
				: ResourceStringDecoder.decode(new byte[]{});
			reader.getBaseStream().setPosition(endPosition - 2);
			int _countRules = reader.readInt16() & 0xFFFF;
			while (_countRules > 0)
			{
				timeZoneDefinition.timeZoneRules.addItem(MapiCalendarTimeZoneInfo.read(reader));
				_countRules--;
			}
		}
		finally
		{
			if (reader != null)
				reader.dispose();
		}

		return timeZoneDefinition;
	}

	/// <summary>
	/// Adds a time zone component built from the first rule to the message, unless the message
	/// already has a time zone component with the same key name.
	/// </summary>
	final void applyTo(MessageItem message)
	{
		if (timeZoneRules != null && timeZoneRules.size() >= 1)
		{
			ItemCollection collection = message.getComponentsNamed(JsonNode.TIME_ZONE);
			if (collection != null && collection.size() > 0)
			{
				for (JsonNode item : collection)
				{
					ItemEntry itemEntry = Operators.asType(item, ItemEntry.class);
					if (itemEntry != null && StringHelper.equals(itemEntry.getTimeZoneId().getValue(), keyName, (short) 5))
						return;
				}
			}

			ItemEntry timezone = timeZoneRules.get_Item(0).toRule();
			String keyName = (StringHelper.isNullOrEmpty(this.keyName) ? ResourceStringDecoder.decode(new byte[]{}) : this.keyName);
			timezone.getProperties().add(new TimeZoneIdProperty(keyName));
			message.getComponents().add(timezone);
		}
	}

	/// <summary>
	/// Serializes the object of MapiCalendarTimeZone class to byte array.
	/// </summary>
	final byte[] toBytes()
	{
		MemoryStream stream = new MemoryStream();
		try
		{
			LittleEndianWriter writer = new LittleEndianWriter(stream);
			writer.writeByte((byte)2); //major version
			writer.writeByte((byte)1); //minor version
			byte[] timeZoneName = CodePage.getUnicode().getBytes(getKeyName());
			writer.writeInt16(6 + timeZoneName.length);
			writer.writeInt16(2);
			writer.writeInt16(getKeyName().length());
			writer.writeBytes(timeZoneName);
			writer.writeInt16(getTimeZoneRules().size());
			for (MapiCalendarTimeZoneInfo timeZoneInfo : getTimeZoneRules())
			{
				writer.writeBytes(timeZoneInfo.toBytes());
			}

			writer.flush();
			return stream.toArray();
		}
		finally
		{
			if (stream != null)
				stream.dispose();
		}
	}

	/// <summary>
	/// Calculate localized daylight savings (if any) by converting the input time from universal to local.
	/// </summary>
	final DateTime convertFromUtc(DateTime dateTime)
	{
		MapiCalendarTimeZoneInfo tzInfo;
		if (timeZoneRules != null && timeZoneRules.size() >= 1)
			tzInfo = timeZoneRules.get_Item(0);
		else
		{
			return dateTime;
		}

		DateTime universalTime = dateTime.toUniversalTime().Clone();
		DateTime localTime = new DateTime(universalTime.getTicks(), 2);
		if (tzInfo.isDaylightTime(localTime.Clone())) //Adjust for daylight time
			dateTime = localTime.addMinutes(-tzInfo.getBias() - tzInfo.getDaylightBias());
		else if (DateTime.op_Inequality(dateTime, DateTime.MinValue)) //Adjust for standard time
			dateTime = localTime.addMinutes(-tzInfo.getBias() - tzInfo.getStandardBias());
		return dateTime;
	}

	/// <summary>
	/// Converts the input time from local to universal time
	/// </summary>
	final DateTime convertToUtc(DateTime dateTime)
	{
		if (dateTime.getKind() == 1)
			return dateTime;
		MapiCalendarTimeZoneInfo tzInfo;
		if (timeZoneRules != null && timeZoneRules.size() >= 1)
			tzInfo = timeZoneRules.get_Item(0);
		else
		{
			return dateTime;
		}

		if (tzInfo.isDaylightTime(dateTime.Clone())) //Adjust for daylight time
			dateTime.addMinutes(tzInfo.getBias() + tzInfo.getDaylightBias()).CloneTo(dateTime);
		else if (DateTime.op_Inequality(dateTime, DateTime.MinValue)) //Adjust for standard time
			dateTime.addMinutes(tzInfo.getBias() + tzInfo.getStandardBias()).CloneTo(dateTime);
		DateTime.specifyKind(dateTime.Clone(), 1).CloneTo(dateTime);
		return dateTime;
	}
}
