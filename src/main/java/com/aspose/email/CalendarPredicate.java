/*
 * Builds a Calendar from the properties of one JSON object for CalendarReader3.readCalendar. Each
 * key is mapped through tokenTable: string fields are read and passed to the matching setter, and
 * the kind field is checked. The nested conference object is handed to ConferencePredicate, which
 * writes into the same Calendar through this predicate's calendars array.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.io.StreamReader;

class CalendarPredicate extends Predicate {
	final Calendar[] calendars;
	final StreamReader reader;
	final CalendarReader3 outer;
	CalendarPredicate(CalendarReader3 outer, Calendar[] calendars, StreamReader reader) {
		this.outer = outer;
		this.calendars = calendars;
		this.reader = reader;
	}

	public boolean handleToken(String tokenType) {
        String[] strValue = { null };
		// The Calendar is created on the first key, so it exists before any setter or
		// ConferencePredicate touches it; if no key is ever handled, readCalendar returns null.
		if (calendars[0] == null)
        {
			calendars[0] = new Calendar();
		}

        switch (CalendarReader3.tokenTable.lookup(tokenType))
		{
            default:
                break;
            // A kind other than Calendar.CALENDAR_KIND throws GoogleClientException carrying the
            // read and the expected value.
            case 3:
                outer.readString(reader, strValue);
                if (!Calendar.CALENDAR_KIND.equals(strValue[0]))
                    throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[] {strValue[0], Calendar.CALENDAR_KIND}));
                break;
            case 4:
                outer.readString(reader, strValue);
                calendars[0].setETag(strValue[0]);
                break;
            case 5:
                outer.readString(reader, strValue);
                calendars[0].setId(strValue[0]);
                break;
            case 6:
                outer.readString(reader, strValue);
                calendars[0].setSummary(strValue[0]);
                break;
            case 7:
                outer.readString(reader, strValue);
                calendars[0].setDescription(strValue[0]);
                break;
            case 8:
                outer.readString(reader, strValue);
                calendars[0].setLocation(strValue[0]);
                break;
            case 9:
                outer.readString(reader, strValue);
                calendars[0].setTimeZone(strValue[0]);
                break;
            // ConferencePredicate reaches the shared reader and calendars array through this
            // instance.
            case 20:
                outer.readObjectFields(reader, new ConferencePredicate(this));
                break;
		}
		return true;
	}
	@Override public boolean invoke(Object value) { return handleToken((String)value);}
};
