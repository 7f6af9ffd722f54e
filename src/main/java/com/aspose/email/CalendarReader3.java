/*
 * Parses JSON calendar resources from a StreamReader into Calendar and ExtendedCalendar objects
 * and lists of them, building on JsonReader's readObjectFields, readArrayItems and scalar readers.
 * Each read method returns its result through a one-element array, and the same pattern carries
 * values out of the anonymous and separate Predicate and Action callbacks. Property keys are
 * resolved through the shared tokenTable, whose positions are the switch labels in every
 * predicate. Reminders and notifications come back as arrays of integer pairs holding parsed enum
 * values.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Action;
import com.aspose.email.system.Enum;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.StreamReader;

class CalendarReader3 extends JsonReader
{
	/**
	 * Copies the list items into a new array of the same length, casting each one; an empty list
	 * gives a zero-length array.
	 */
	private KeyValuePair<Integer, Integer>[] toPairArray(ArrayList list) {
		KeyValuePair<Integer, Integer>[] pairs = new KeyValuePair[list.size()];
		for (int i = 0; i < list.size(); i++) pairs[i] = (KeyValuePair<Integer, Integer>)list.get(i);
		return pairs;
	}

	/**
	 * Reads a JSON array of reminder objects; readReminder parses each element into a (method,
	 * minutes) pair, and the collected pairs end up in pPairs[0], an empty array when the JSON
	 * array has no elements.
	 */
	public final void readReminders(StreamReader reader, KeyValuePair<Integer, Integer>[][] pPairs)
	{
		ArrayList list = new ArrayList();
        readArrayItems(reader, new Action() {
			// The Integer passed in is not used; k and m are copied into one-element arrays
			// because readReminder returns both values through them.
			public void addReminder(Integer value) {
				int k = 0;
				int m = 0;
				int[] nk = { k };
				int[] nm = { m };
		        readReminder(reader, nk, nm);
				k = nk[0];
				m = nm[0];
				list.addItem(IntegerFormatter.box(new KeyValuePair<Integer, Integer>(k, m)));
			}
			@Override public void invoke(Object value) { addReminder((Integer)value);}
        });
		pPairs[0]  = toPairArray(list); 
	}


	/**
	 * Same shape as readReminders, but each pair is (type, method) as returned by
	 * readNotification.
	 */
	public final void readNotifications(StreamReader reader, KeyValuePair<Integer, Integer>[][] pPairs)
	{
		ArrayList list = new ArrayList();
        readArrayItems(reader, new Action() {
			public void addNotification(Integer value) {
				int k = 0;
				int m = 0;
				int[] nk = { k };
				int[] nm = { m };
				readNotification(reader, nk, nm);
				k = nk[0];
				m = nm[0];
				list.addItem(IntegerFormatter.box(new KeyValuePair<Integer, Integer>(k, m)));
			}
			@Override public void invoke(Object value) { addNotification((Integer) value);};
        });
		pPairs[0]  = toPairArray(list); 
	}


	/**
	 * Defaults are method 2 and minutes 0, kept for any field the object lacks; for example, an
	 * object with only minutes 30 yields method 2 and minutes 30.
	 */
	public final void readReminder(StreamReader reader, int[] methodValue, int[] minutesValue)
	{
		int[] method = { 2 };
		int[] minutes = { 0 };
        readObjectFields(reader, new Predicate() {
			public boolean handleToken(String tokenType) {
				String[] value = { null };
				Integer[] intValue = { 0 };
				switch (tokenTable.lookup(tokenType))
				{
					default:
						break;
					case 0:
						readString(reader, value);
						// An empty or null method name is rejected; otherwise the name is parsed
						// into ReminderMethods, ignoring case.
						if (!StringHelper.isNullOrEmpty(value[0]))
						{
							method[0] = (int) Enum.parse(ReminderMethods.class, value[0], true);
						}
						else
						{
							throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{value[0]}));
						}
						break;
					case 1:
						readInteger(reader, intValue);
						// A null integer is rejected with the same message format.
						if (intValue[0] != null)
						{
							minutes[0] = intValue[0];
						}
						else
						{
							throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{IntegerFormatter.format(intValue[0])}));
						}
						break;
				}
				return true;
			}
			@Override public boolean invoke(Object value) { return handleToken((String)value);}
        });
		methodValue[0] = method[0];
		minutesValue[0] = minutes[0];
	}


	/**
	 * Both outputs default to 0 when their field is absent.
	 */
	public final void readNotification(StreamReader reader, int[] typeValue, int[] methodValue)
	{
		int[] type = { 0 };
		int[] method = { 0 };
		readObjectFields(reader, new Predicate() {
			public boolean handleToken(String tokenType) {
				String[] value =  { null };
				// The string value is read before the key is looked up, so every key of a
				// notification object must carry a non-empty string or parsing throws; keys other
				// than positions 2 and 0 are read and dropped.
				readString(reader, value);
				if (!StringHelper.isNullOrEmpty(value[0]))
				{
					switch (tokenTable.lookup(tokenType))
					{
						case 2:
							type[0] = (int) Enum.parse(NotificationType.class, value[0], true);
							break;
						case 0:
							method[0] = (int) Enum.parse(NotificationMethod.class, value[0], true);
							break;
					}
					return true;
				}
				throw new GoogleClientException(StringHelper.format("Unexpected data has been read: '{0}'", new Object[]{value[0]}));
			}
			@Override public boolean invoke(Object value) { return handleToken((String)value);}
        });
		methodValue[0] = method[0];
		typeValue[0] = type[0];
	}



	/**
	 * The predicate fills a local array, so pCalendar[0] is written only after readObjectFields
	 * returns; it stays null if no key was handled.
	 */
	public final void readExtendedCalendar(final StreamReader reader, final ExtendedCalendar[] pCalendar)
	{
		ExtendedCalendar[] calendar = { null };

        readObjectFields(reader, new ExtendedCalendarPredicate(this, calendar, reader));
		pCalendar[0] = calendar[0];
	}


	public final void readCalendar(final StreamReader reader, final Calendar[] pCalendar)
	{
		Calendar[] calendar = { null };

        readObjectFields(reader, new CalendarPredicate(this, calendar, reader));
		pCalendar[0] = calendar[0];
	}


	/**
	 * Items collect in an ArrayList and are converted to an ExtendedCalendar array afterwards; if
	 * the token keys are absent, the two token outputs are left null.
	 */
	public final void readCalendarList(final StreamReader reader, final ExtendedCalendar[][] pList, String[] pNextPageToken, String[] pSyncToken)
	{
		ArrayList list = new ArrayList();
		String[] nextPageToken = { null };
		String[] syncToken = { null };

		readObjectFields(reader, new CalendarListPredicate(this, reader, nextPageToken, syncToken, list));
		pList[0] = IntegerFormatter.toArray(list.toArray(IntegerFormatter.typeOf(ExtendedCalendar.class)), ExtendedCalendar[].class);
		pNextPageToken[0] = nextPageToken[0];
		pSyncToken[0] = syncToken[0];
	}

	// Property names; their positions are the case labels used by the readers.
	static final CharsetMap tokenTable = new CharsetMap(
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        "",
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}),
        ResourceStringDecoder.decode(new byte[]{}));

}
