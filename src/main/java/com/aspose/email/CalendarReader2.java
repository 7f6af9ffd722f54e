/*
 * Reads calendar event data from a StreamReader into Appointment objects, using nested readers for
 * date/time blocks, mail addresses, gadgets, reminders, string pairs and dictionaries. Each object
 * reader passes a callback to the inherited readObjectFields; the callback looks up the field
 * name's position in the shared tokenMap and switches on that position. Array readers do the same
 * through readArrayItems. Values collect in one-element final arrays, because anonymous callbacks
 * can only capture final locals, and are copied to the caller's one-element output arrays once the
 * whole object has been read. readAppointments calls readAppointment for each array item, which in
 * turn calls the smaller readers.
 */
package com.aspose.email;

import com.aspose.email.internal.text.NumberConverter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.ArrayHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.Action;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.StreamReader;

/**
 * Declares no instance fields, so all per-call state lives in locals captured by the callbacks.
 * The only shared state is the static tokenMap, and every case number below is a position in it,
 * so reordering its entries changes what each case matches. A position can mean different things
 * in different methods: 3 is the second string of a pair but a gadget title, and 17 is a boolean
 * inside a mail address but an organizer object inside an appointment.
 */
class CalendarReader2 extends JsonReader
{
	/**
	 * Reads Reminders object
	 *
	 * @param reminders Receives read reminders
	 */
	public final void readReminders(final StreamReader reader, Reminders[] reminders)
	{
		// Stays null until the first field callback runs, so a read whose callback never runs
		// leaves reminders[0] null.
		final Reminders[] result = { null };

		readObjectFields(reader, new Predicate()
		{
			public boolean readField(String tokenValue)
			{
				boolean[] useDefault = { false };

				if (result[0] == null)
				{
					result[0] = new Reminders();
				}

				// Only position 0 is stored; any other field name falls to default and nothing is
				// read for it here.
				switch (tokenMap.indexOf(tokenValue))
				{
					case 0:
						readBool(reader, useDefault);
						result[0].setUseDefault(useDefault[0]);
						break;
					default:
						break;
				}

				return true;
			}

			// Predicate entry point: casts the argument to the field name and delegates to
			// readField, the same pattern every callback in this class uses.
			@Override
			public boolean invoke(Object arg)
			{
				return readField((String) arg);
			}
		});

		// The result is published only after readObjectFields returns, so the caller never sees a
		// half-filled holder.
		reminders[0] = result[0];
	}

	/**
	 * Reads a pair of string values
	 *
	 * @param firstItem Receives the first value
	 * @param secondItem Receives the second value
	 */
	public final void readStringPair(final StreamReader reader, String[] firstItem, String[] secondItem)
	{
		final String[] first = { null };
		final String[] second = { null };

		readObjectFields(reader, new Predicate()
		{
			public boolean readField(String tokenValue)
			{
				String[] value = { null };

				// The value is read as a string before the switch, so every field of this object,
				// known or not, is consumed as a string and only positions 3 and 4 are kept.
				readString(reader, value);

				switch (tokenMap.indexOf(tokenValue))
				{
					// Position 3 fills the second output and 4 the first, the reverse of their
					// order in tokenMap.
					case 3:
						second[0] = value[0];
						break;
					case 4:
						first[0] = value[0];
						break;
					default:
						break;
				}

				return true;
			}

			@Override
			public boolean invoke(Object arg)
			{
				return readField((String) arg);
			}
		});

		// Either output stays null when its field is absent; a repeated field keeps its last
		// value.
		firstItem[0] = first[0];
		secondItem[0] = second[0];
	}

	/**
	 * Reads gadget object
	 *
	 * @param gadget Receives read gadget
	 */
	public final void readGadget(final StreamReader reader, Gadget[] gadget)
	{
		// Created lazily on the first field, so a read whose callback never runs returns a null
		// gadget.
		final Gadget[] result = { null };

		readObjectFields(reader, new Predicate()
		{
			public boolean readField(String tokenValue)
			{
				// Fresh holders for each field, so a value from one field never carries over into
				// the next.
				int[] intValue = { 0 };
				String[] stringValue = { null };

				if (result[0] == null)
				{
					result[0] = new Gadget();
				}

				switch (tokenMap.indexOf(tokenValue))
				{
					case 3:
						readString(reader, stringValue);
						result[0].setTitle(stringValue[0]);
						break;
					case 5:
						readString(reader, stringValue);
						result[0].setType(stringValue[0]);
						break;
					case 6:
						readString(reader, stringValue);
						result[0].setLink(stringValue[0]);
						break;
					case 7:
						readString(reader, stringValue);
						result[0].setIconLink(stringValue[0]);
						break;
					case 8:
						// Width and height go through readInt into a primitive holder that starts
						// at 0.
						readInt(reader, intValue);
						result[0].setWidth(intValue[0]);
						break;
					case 9:
						readInt(reader, intValue);
						result[0].setHeight(intValue[0]);
						break;
					case 10:
						readString(reader, stringValue);
						result[0].setDisplay(stringValue[0]);
						break;
					case 11:
						// Writes into the collection returned by getPreferences instead of
						// assigning a new one.
						readObject(reader, result[0].getPreferences());
						break;
					default:
						break;
				}

				return true;
			}

			@Override
			public boolean invoke(Object arg)
			{
				return readField((String) arg);
			}
		});

		gadget[0] = result[0];
	}

	/**
	 * Reads two dictionaries
	 *
	 */
	public final void readDictionaries(final StreamReader reader, final Dictionary<String, String> preferences, final Dictionary<String, String> icalProperties)
	{
		// Fills the two caller-owned dictionaries in place and returns nothing, so both must
		// already exist; readAppointment creates them just before calling.
		readObjectFields(reader, new Predicate()
		{
			public boolean readField(String tokenValue)
			{
				// Position 12 feeds preferences and 13 feeds icalProperties; other names are left
				// alone.
				switch (tokenMap.indexOf(tokenValue))
				{
					case 12:
						readObject(reader, preferences);
						break;
					case 13:
						readObject(reader, icalProperties);
						break;
					default:
						break;
				}

				return true;
			}

			@Override
			public boolean invoke(Object arg)
			{
				return readField((String) arg);
			}
		});
	}

	/**
	 * Reads MailAddress object
	 *
	 * @param address Receives read MailAddress
	 */
	public final void readMailAddress(final StreamReader reader, MailAddress[] address)
	{
		// Only the email address and display name reach the result; every other value read below
		// goes into per-field locals and is dropped.
		final String[] emailAddress = { null };
		final String[] displayName = { null };

		readObjectFields(reader, new Predicate()
		{
			public boolean readField(String tokenValue)
			{
				// These holders only give the reads a target; they are discarded when the callback
				// returns.
				String[] value = { null };
				int[] responseStatus = { 0 };
				boolean[] isOrganizer = { false };

				switch (tokenMap.indexOf(tokenValue))
				{
					case 14:
						readString(reader, value);
						break;
					case 15:
						readString(reader, emailAddress);
						break;
					case 16:
						readString(reader, displayName);
						break;
					// Positions 17 to 20 all read a boolean into the same discarded holder.
					case 17:
						readBool(reader, isOrganizer);
						break;
					case 18:
						readBool(reader, isOrganizer);
						break;
					case 19:
						readBool(reader, isOrganizer);
						break;
					case 20:
						readBool(reader, isOrganizer);
						break;
					case 21:
						readString(reader, value);
						break;
					case 22:
						readString(reader, value);
						break;
					case 23:
						readInt(reader, responseStatus);
						break;
					default:
						break;
				}

				return true;
			}

			@Override
			public boolean invoke(Object arg)
			{
				return readField((String) arg);
			}
		});

		// A MailAddress is built unconditionally, even when neither field appeared, with null for
		// any part that was missing.
		address[0] = new MailAddress(emailAddress[0], displayName[0]);
	}

	/**
	 * Reads MailAddresses arrays
	 *
	 * @param addresses Receives read MailAddresses
	 */
	public final void readMailAddresses(final StreamReader reader, MailAddress[][] addresses)
	{
		// Collects addresses in the order the array items arrive.
		final ArrayList[] items = { new ArrayList() };

		readArrayItems(reader, new Action()
		{
			// The item index is not used; each address is appended after the previous one.
			public void readItem(Integer index)
			{
				MailAddress address[] =  { null };

				readMailAddress(reader, address);

				if (address[0] != null)
				{
					items[0].addItem(address[0]);
				}
			}

			@Override
			public void invoke(Object arg)
			{
				readItem((Integer) arg);
			}
		});

		// Converts the collected list into a typed MailAddress[] in the same order.
		addresses[0] = ArrayHelper.cast(items[0].toArray(ArrayHelper.createArray(MailAddress.class)), MailAddress[].class);
	}

	/**
	 * Reads appointment's start/end dateTime values
	 * 
	 * @param dateTime	start or end dateTime value
	 * @param timeZone	start or end time zone value
	 * @param datePresent	receives whether the value was read from the field that sets the flag
	 */
	public final void readDateTime(final StreamReader reader, DateTime[] dateTime, String[] timeZone, boolean[] datePresent)
	{
		// Starts at DateTime.MinValue, which is what the caller receives if neither date field
		// appears.
		final DateTime[] dateTimeValue = { DateTime.MinValue.Clone() };
		final String[] timeZoneValue = { null };
		final boolean[] datePresentValue = { false };

		readObjectFields(reader, new Predicate()
		{
			public boolean readField(String tokenValue)
			{
				String[] value = { null };

				// Read as a string before dispatch, so every field in the block is consumed as a
				// string, including the date fields, which are parsed afterwards.
				readString(reader, value);

				switch (tokenMap.indexOf(tokenValue))
				{
					// Position 24 sets the flag true and 25 sets it false, so whichever of the two
					// comes last decides both the value and the flag: 24 followed by 25 leaves
					// datePresent false with the value from 25.
					case 24:
						datePresentValue[0] = true;
						// CloneTo copies the parsed value into the existing holder object rather
						// than replacing the reference.
						DateTime.parse(value[0]).CloneTo(dateTimeValue[0]);
						break;
					case 25:
						datePresentValue[0] = false;
						DateTime.parse(value[0]).CloneTo(dateTimeValue[0]);
						break;
					case 26:
						timeZoneValue[0] = value[0];
						break;
					default:
						break;
				}

				return true;
			}

			@Override
			public boolean invoke(Object arg)
			{
				return readField((String) arg);
			}
		});

		// Writes into the DateTime object already held in dateTime[0] instead of storing a new
		// reference; readAppointment seeds that slot with a MinValue clone.
		dateTimeValue[0].CloneTo(dateTime[0]);
		// The time zone is null when the block had no position-26 field.
		timeZone[0] = timeZoneValue[0];
		datePresent[0] = datePresentValue[0];
	}

	/**
	 * Reads appointment
	 * 
	 * @param appointment Read appointment
	 *
	 */
	public final void readAppointment(final StreamReader reader, Appointment[] appointment)
	{
		// Created lazily on the first field, so an item whose callback never runs comes back as
		// null and readAppointments skips it.
		final Appointment[] result = { null };

		readObjectFields(reader, new Predicate()
		{
			public boolean readField(String tokenValue)
			{
				// All holders are recreated for each field, so the dateTime and stringValue that
				// readDateTime fills below never carry a value from an earlier field.
				String[] stringValue = { null };
				Integer[] intValue = { null };
				Boolean[] boolValue = { null };
				boolean[] datePresent = { false };
				DateTime[] dateTime = { DateTime.MinValue.Clone() };

				if (result[0] == null)
				{
					result[0] = new Appointment();
				}

				// Decoded again on every field callback, although only position 27 uses it.
				String expectedObjectType = ResourceStringDecoder.decode(new byte[] {});

				switch (tokenMap.indexOf(tokenValue))
				{
					case 14:
						readString(reader, stringValue);
						break;
					// The organizer is parsed as a full mail-address object and stored on the
					// appointment.
					case 17:
					{
						MailAddress[] organizer = { null };
						readMailAddress(reader, organizer);
						result[0].setOrganizer(organizer[0]);
						break;
					}
					case 27:
						readString(reader, stringValue);
						// A mismatched object type throws GoogleClientException naming both the
						// read and the expected type, which ends the appointment read.
						if (!StringHelper.areEqual(stringValue[0], expectedObjectType)) 
						{
							throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[] { stringValue[0], expectedObjectType }));
						}
						break;
					// Positions 28 to 32 are read as strings and dropped.
					case 28:
						readString(reader, stringValue);
						break;
					case 29:
						readString(reader, stringValue);
						break;
					case 30:
						readString(reader, stringValue);
						break;
					case 31:
						readString(reader, stringValue);
						break;
					case 32:
						readString(reader, stringValue);
						break;
					case 33:
						readString(reader, stringValue);
						result[0].setSummary(stringValue[0]);
						break;
					case 34:
						readString(reader, stringValue);
						result[0].setDescription(stringValue[0]);
						break;
					case 35:
						readString(reader, stringValue);
						result[0].setLocation(stringValue[0]);
						break;
					case 36:
						readString(reader, stringValue);
						break;
					// The creator is parsed with readMailAddress like the organizer, but the
					// result is dropped.
					case 37:
					{
						MailAddress[] creator = { null };
						readMailAddress(reader, creator);
						break;
					}
					// The time zone is applied only when non-empty, so a zone already set on the
					// appointment survives a block without one. When datePresent is true, bit 1 is
					// ORed into the flags: flags of 4 become 5, and flags that already have bit 1
					// stay the same.
					case 38:
						readDateTime(reader, dateTime, stringValue, datePresent);
						// Clone gives the appointment its own copy, because dateTime[0] is the
						// object that readDateTime writes into.
						result[0].setStartDateValue(dateTime[0].Clone());

						if (!StringHelper.isNullOrEmpty(stringValue[0]))
						{
							result[0].setStartTimeZone(stringValue[0]);
						}

						if (datePresent[0])
						{
							result[0].setFlags(result[0].getFlags() | 1);
						}
						break;
					// The end block follows the same time-zone rule but never touches the flags,
					// so its datePresent result is ignored.
					case 39:
						readDateTime(reader, dateTime, stringValue, datePresent);
						result[0].setEndDateValue(dateTime[0].Clone());

						if (!StringHelper.isNullOrEmpty(stringValue[0]))
						{
							result[0].setEndTimeZone(stringValue[0]);
						}
						break;
					// Positions 40 to 45 are parsed with the reader matching their shape and then
					// dropped; 43 is a full date block read this way.
					case 40:
					{
						Boolean[] booleanValue = { null };
						readBoolean(reader, booleanValue);
						break;
					}
					case 41:
					{
						String[][] values = { null };
						readStringArray(reader, values);
						break;
					}
					case 42:
						readString(reader, stringValue);
						break;
					case 43:
						readDateTime(reader, dateTime, stringValue, datePresent);
						break;
					case 44:
						readString(reader, stringValue);
						break;
					case 45:
						readString(reader, stringValue);
						break;
					case 46:
						readString(reader, stringValue);
						result[0].setUniqueId(stringValue[0]);
						break;
					case 47:
						// Read as a nullable Integer; a null result leaves the sequence id unset,
						// and any other value is stored after NumberConverter.intToString turns it
						// into a string.
						readInteger(reader, intValue);

						if (intValue[0] != null)
						{
							result[0].setSequenceIdInternal(NumberConverter.intToString(intValue[0].intValue()));
						}
						break;
					// A new MailAddressCollection replaces any earlier one, so if the field
					// repeats, only the last list is kept.
					case 48:
					{
						MailAddress[][] attendees = { null };
						readMailAddresses(reader, attendees);
						result[0].setAttendees(new MailAddressCollection());
						result[0].getAttendees().addRange(Array.toGenericList(attendees[0]));
						break;
					}
					case 49:
						readBoolean(reader, boolValue);
						break;
					// The two dictionaries are filled and then discarded with the callback's
					// scope.
					case 50:
					{
						Dictionary preferences = new Dictionary<>();
						Dictionary icalProperties = new Dictionary<>();
						readDictionaries(reader, preferences, icalProperties);
						break;
					}
					case 51:
						readString(reader, stringValue);
						break;
					// The gadget is fully parsed, but the result is not attached to the
					// appointment.
					case 52:
					{
						Gadget[] gadget = { null };
						readGadget(reader, gadget);
						break;
					}
					// Positions 53 to 58 are booleans read into a shared holder and dropped.
					case 53:
						readBoolean(reader, boolValue);
						break;
					case 54:
						readBoolean(reader, boolValue);
						break;
					case 55:
						readBoolean(reader, boolValue);
						break;
					case 56:
						readBoolean(reader, boolValue);
						break;
					case 57:
						readBoolean(reader, boolValue);
						break;
					case 58:
						readBoolean(reader, boolValue);
						break;
					// Reminders and the string pair are parsed and dropped, like the gadget.
					case 59:
					{
						Reminders[] reminders = { null };
						readReminders(reader, reminders);
						break;
					}
					case 60:
					{
						String[] title = { null };
						String[] url = { null };
						readStringPair(reader, title, url);
						break;
					}
					default:
						break;
				}

				return true;
			}

			@Override
			public boolean invoke(Object arg)
			{
				return readField((String) arg);
			}
		});

		// Null when the callback never ran, which readAppointments relies on to skip empty items.
		appointment[0] = result[0];
	}

	/**
	 * Reads array of appointments
	 *
	 */
	public final void readAppointments(final StreamReader reader, Appointment[][] appointments, String[] nextPageToken, String[] syncToken)
	{
		// Accumulates appointments across the item array in arrival order.
		final ArrayList[] items = { new ArrayList() };
		final String[] nextPageTokenValue = { null };
		final String[] syncTokenValue = { null };

		final String[] expectedObjectType = {};

		readObjectFields(reader, new Predicate()
		{
			public boolean readField(String tokenValue)
			{
				String[] stringValue = { null };

				switch (tokenMap.indexOf(tokenValue))
				{
					case 26:
						readString(reader, stringValue);
						break;
					case 27:
						readString(reader, stringValue);

						if (!StringHelper.areEqual(stringValue[0], expectedObjectType[0]))
						{
							throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[] { stringValue[0], expectedObjectType[0] }));
						}
						break;
					case 28:
						readString(reader, stringValue);
						break;
					case 32:
						readString(reader, stringValue);
						break;
					case 33:
						readString(reader, stringValue);
						break;
					case 34:
						readString(reader, stringValue);
						break;
					case 61:
						readString(reader, stringValue);
						break;
					// Parsed by a separate CalendarReader3 instance into a pairs array that is
					// then dropped.
					case 62:
					{
						KeyValuePair[][] pairs = new KeyValuePair[1][];
						new CalendarReader3().readReminders(reader, pairs);
						break;
					}
					// The page and sync tokens are read straight into the captured holders, so a
					// repeated field keeps its last value.
					case 63:
						readString(reader, nextPageTokenValue);
						break;
					case 64:
						readString(reader, syncTokenValue);
						break;
					// Each item goes through readAppointment, and null results are skipped, so an
					// item whose callback never ran adds nothing to the list.
					case 65:
						readArrayItems(reader, new Action()
						{
							public void readItem(Integer index)
							{
								Appointment[] appointment = { null };

								readAppointment(reader, appointment);
								if (appointment[0] != null)
								{
									items[0].addItem(appointment[0]);
								}
							}

							@Override
							public void invoke(Object arg)
							{
								readItem((Integer) arg);
							}
						});
						break;
					default:
						break;
				}

				return true;
			}

			@Override
			public boolean invoke(Object arg)
			{
				return readField((String) arg);
			}
		});

		// Both tokens stay null when their fields are absent.
		nextPageToken[0] = nextPageTokenValue[0];
		syncToken[0] = syncTokenValue[0];

		// Converts the collected list into a typed Appointment[] in item order.
		appointments[0] = ArrayHelper.cast(items[0].toArray(ArrayHelper.createArray(Appointment.class)), Appointment[].class);
	}

	/**
	 * Field names, looked up by their index in the switches above.
	 */
	static final CharsetMap tokenMap = new CharsetMap(
		ResourceStringDecoder.decode(new byte[] {}), //0
		ResourceStringDecoder.decode(new byte[] {}), //1
		ResourceStringDecoder.decode(new byte[] {}), //2
		ResourceStringDecoder.decode(new byte[] {}), //3
		ResourceStringDecoder.decode(new byte[] {}), //4
		ResourceStringDecoder.decode(new byte[] {}), //5
		ResourceStringDecoder.decode(new byte[] {}), //6
		ResourceStringDecoder.decode(new byte[] {}), //7
		ResourceStringDecoder.decode(new byte[] {}), //8
		ResourceStringDecoder.decode(new byte[] {}), //9
		ResourceStringDecoder.decode(new byte[] {}), //10
		ResourceStringDecoder.decode(new byte[] {}), //11
		ResourceStringDecoder.decode(new byte[] {}), //12
		ResourceStringDecoder.decode(new byte[] {}), //13
		"", //14
		ResourceStringDecoder.decode(new byte[] {}), //15
		ResourceStringDecoder.decode(new byte[] {}), //16
		ResourceStringDecoder.decode(new byte[] {}), //17
		ResourceStringDecoder.decode(new byte[] {}), //18
		ResourceStringDecoder.decode(new byte[] {}), //19
		ResourceStringDecoder.decode(new byte[] {}), //20
		ResourceStringDecoder.decode(new byte[] {}), //21
		ResourceStringDecoder.decode(new byte[] {}), //22
		ResourceStringDecoder.decode(new byte[] {}), //23
		ResourceStringDecoder.decode(new byte[] {}), //24
		ResourceStringDecoder.decode(new byte[] {}), //25
		ResourceStringDecoder.decode(new byte[] {}), //26
		ResourceStringDecoder.decode(new byte[] {}), //27
		ResourceStringDecoder.decode(new byte[] {}), //28
		ResourceStringDecoder.decode(new byte[] {}), //29
		ResourceStringDecoder.decode(new byte[] {}), //30
		ResourceStringDecoder.decode(new byte[] {}), //31
		ResourceStringDecoder.decode(new byte[] {}), //32
		ResourceStringDecoder.decode(new byte[] {}), //33
		ResourceStringDecoder.decode(new byte[] {}), //34
		ResourceStringDecoder.decode(new byte[] {}), //35
		ResourceStringDecoder.decode(new byte[] {}), //36
		ResourceStringDecoder.decode(new byte[] {}), //37
		ResourceStringDecoder.decode(new byte[] {}), //38
		ResourceStringDecoder.decode(new byte[] {}), //39
		ResourceStringDecoder.decode(new byte[] {}), //40
		ResourceStringDecoder.decode(new byte[] {}), //41
		ResourceStringDecoder.decode(new byte[] {}), //42
		ResourceStringDecoder.decode(new byte[] {}), //43
		ResourceStringDecoder.decode(new byte[] {}), //44
		ResourceStringDecoder.decode(new byte[] {}), //45
		ResourceStringDecoder.decode(new byte[] {}), //46
		ResourceStringDecoder.decode(new byte[] {}), //47
		ResourceStringDecoder.decode(new byte[] {}), //48
		ResourceStringDecoder.decode(new byte[] {}), //49
		ResourceStringDecoder.decode(new byte[] {}), //50
		ResourceStringDecoder.decode(new byte[] {}), //51
		ResourceStringDecoder.decode(new byte[] {}), //52
		ResourceStringDecoder.decode(new byte[] {}), //53
		ResourceStringDecoder.decode(new byte[] {}), //54
		ResourceStringDecoder.decode(new byte[] {}), //55
		ResourceStringDecoder.decode(new byte[] {}), //56
		ResourceStringDecoder.decode(new byte[] {}), //57
		ResourceStringDecoder.decode(new byte[] {}), //58
		ResourceStringDecoder.decode(new byte[] {}), //59
		ResourceStringDecoder.decode(new byte[] {}), //60
		ResourceStringDecoder.decode(new byte[] {}), //61
		ResourceStringDecoder.decode(new byte[] {}), //62
		ResourceStringDecoder.decode(new byte[] {}), //63
		ResourceStringDecoder.decode(new byte[] {}), //64
		ResourceStringDecoder.decode(new byte[] {}) //65
		);
}
