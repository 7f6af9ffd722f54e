/*
 * Parses a free/busy JSON response into FreebusyResponse objects. It uses callbacks:
 * readObjectFields calls a key handler once per key, and each handler reads that key's value from
 * the same reader. readResponse fills calendars and groups through readCalendarInfos and
 * readGroupInfos, which in turn use the CalendarInfoKeyHandler and GroupInfoKeyHandler classes for
 * nested objects and arrays. Each read method returns its result through a one-element array. That
 * slot stays null when the object has no keys.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.StreamReader;

class FreebusyParser extends JsonReader
{
	/**
	 * Reads an object whose index 0 and 1 keys hold the start and end date-time strings.
	 */
	public final void readRange(final StreamReader reader, Range[] result)
	{
		final Range[] parsed = { null };
		this.readObjectFields(reader, new Predicate()
		{
			public boolean handleKey(String key)
			{
				final String[] value = { null };
				if (parsed[0] == null)
				{
					parsed[0] = new Range();
				}
				// The value is read as a string before the key is matched, so every key of a range
				// object is consumed as a string.
				FreebusyParser.this.readString(reader, value);
				switch (FreebusyParser.keys.getIndex(key))
				{
					case 0:
						{
							parsed[0].setStartDateTime(DateTime.parse(value[0]).Clone());
							break;
						}
					case 1:
						{
							parsed[0].setEndDateTime(DateTime.parse(value[0]).Clone());
							break;
						}
				}
				return true;
			}

			public boolean invoke(Object key)
			{
				return handleKey((String)key);
			}
		});
		// Stays null when the object had no keys, because the Range is only created inside the key
		// handler.
		result[0] = parsed[0];
	}

	public final void readGroupInfo(final StreamReader reader, FreebusyGroupInfo[] result)
	{
		final FreebusyGroupInfo[] parsed = { null };
		this.readObjectFields(reader, new GroupInfoKeyHandler(this, parsed, reader));
		result[0] = parsed[0];
	}

	/**
	 * Each key of the object is a group id, and its value is a group object. Groups that parse to
	 * null are left out of the dictionary.
	 */
	public final void readGroupInfos(final StreamReader reader, final Dictionary<String, FreebusyGroupInfo>
		groups)
	{
		this.readObjectFields(reader, new Predicate()
		{
			public boolean handleKey(String key)
			{
				final FreebusyGroupInfo[] result = { null };
				FreebusyParser.this.readGroupInfo(reader, result);
				if (result[0] != null)
				{
					result[0].setGroupId(key);
					groups.addItem(key, result[0]);
				}
				return true;
			}

			public boolean invoke(Object key)
			{
				return handleKey((String)key);
			}
		});
	}

	public final void readCalendarInfo(final StreamReader reader, FreebusyCalendarInfo[] result)
	{
		final FreebusyCalendarInfo[] parsed = { null };
		this.readObjectFields(reader, new CalendarInfoKeyHandler(this, parsed, reader));
		result[0] = parsed[0];
	}

	/**
	 * Each key is a calendar id, and its value is a calendar object. The id is copied onto the
	 * parsed info before it is stored under the same key.
	 */
	public final void readCalendarInfos(final StreamReader reader, final Dictionary<String, FreebusyCalendarInfo
		> calendars)
	{
		this.readObjectFields(reader, new Predicate()
		{
			public boolean handleKey(String key)
			{
				final FreebusyCalendarInfo[] result = { null };
				FreebusyParser.this.readCalendarInfo(reader, result);
				if (result[0] != null)
				{
					result[0].setCalendarId(key);
					calendars.addItem(key, result[0]);
				}
				return true;
			}

			public boolean invoke(Object key)
			{
				return handleKey((String)key);
			}
		});
	}

	public final void readResponse(final StreamReader reader, FreebusyResponse[] result)
	{
		final FreebusyResponse[] parsed = { null };
		this.readObjectFields(reader, new Predicate()
		{
			public boolean handleKey(String key)
			{
				final String[] value = { null };
				if (parsed[0] == null)
				{
					parsed[0] = new FreebusyResponse();
				}
				// Index 3 is the calendars map, 6 and 7 are the minimum and maximum time bounds, 8
				// is the groups map, and 5 is the object kind. Here the key is matched without
				// lowercasing.
				switch (FreebusyParser.keys.getIndex(key))
				{
					case 3:
						{
							FreebusyParser.this.readCalendarInfos(reader, parsed[0].getCalendars());
							break;
						}
					case 6:
						{
							FreebusyParser.this.readString(reader, value);
							parsed[0].setTimeMinValue(DateTime.parse(value[0]).Clone());
							break;
						}
					case 7:
						{
							FreebusyParser.this.readString(reader, value);
							parsed[0].setTimeMaxValue(DateTime.parse(value[0]).Clone());
							break;
						}
					case 8:
						{
							FreebusyParser.this.readGroupInfos(reader, parsed[0].getGroups());
							break;
						}
					case 5:
						{
							FreebusyParser.this.readString(reader, value);
							// A kind value that differs from FreebusyResponse.KIND stops parsing
							// with a GoogleClientException naming both values.
							if (!FreebusyResponse.KIND.equals(value[0]))
							{
								throw new GoogleClientException(StringHelper.format(
									"'{0}' object type has been read, but '{1}' is expected",
									new Object[] { value[0], FreebusyResponse.KIND }));
							}
							break;
						}
				}
				return true;
			}

			public boolean invoke(Object key)
			{
				return handleKey((String)key);
			}
		});
		result[0] = parsed[0];
	}

	/**
	 * Shared key table. Positions 0 to 8 give the indexes that the switch statements in this class
	 * and in the key handlers match against, so the order of these entries must not change.
	 */
	static final CharsetMap keys = new CharsetMap(ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}),
		ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
}
