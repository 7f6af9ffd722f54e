/*
 * Fills an ExtendedCalendar from one JSON object for readExtendedCalendar, which
 * CalendarListItemAction calls for each list item. Keys are resolved through tokenTable: strings
 * go straight to setters, while the access role and the flags are converted first. Three nested
 * values are delegated: reminders to readReminders, notification settings to
 * NotificationSettingsPredicate and conference properties to ExtendedConferencePredicate. The
 * nested handlers reach the reader and the calendar through this instance's fields.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Enum;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.StreamReader;

class ExtendedCalendarPredicate extends Predicate {
	final ExtendedCalendar[] calendars;
	final StreamReader reader;
	final CalendarReader3 outer;
	ExtendedCalendarPredicate(CalendarReader3 outer, ExtendedCalendar[] calendars, StreamReader reader) {
		this.outer = outer;
		this.calendars = calendars;
		this.reader = reader;
	}
	public boolean handleToken(String tokenType) {
        // boolValue and strValue are fresh for each key, so a value read for one key never carries
        // into the next.
        Boolean[] boolValue = { Boolean.FALSE };
        String[] strValue = { null };
		// The calendar is created lazily on the first key, so delegates always find one; an object
		// whose keys never reach here leaves calendars[0] null.
		if (calendars[0] == null)
        {
			calendars[0] = new ExtendedCalendar();
		}

        switch (CalendarReader3.tokenTable.lookup(tokenType))
		{
            default:
                break;
            // The kind must equal ExtendedCalendar.EXTENDED_CALENDAR_KIND; any other value throws
            // GoogleClientException naming both.
            case 3:
                outer.readString(reader, strValue);
                if (!ExtendedCalendar.EXTENDED_CALENDAR_KIND.equals(strValue[0]))
                    throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[] {strValue[0], ExtendedCalendar.EXTENDED_CALENDAR_KIND}));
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
            case 10:
                outer.readString(reader, strValue);
                calendars[0].setSummaryOverride(strValue[0]);
                break;
            case 11:
                outer.readString(reader, strValue);
                calendars[0].setColorId(strValue[0]);
                break;
            case 12:
                outer.readString(reader, strValue);
                calendars[0].setBackgroundColor(strValue[0]);
                break;
            case 13:
                outer.readString(reader, strValue);
                calendars[0].setForegroundColor(strValue[0]);
                break;
            // A null or empty role maps to 0; otherwise the name is parsed into AccessRole,
            // ignoring case.
            case 14:
                outer.readString(reader, strValue);
                calendars[0].setAccessRole(StringHelper.isNullOrEmpty(strValue[0])
                    ? 0
                    : (int) Enum.parse(AccessRole.class, strValue[0], true));
                break;
            // A null boolean is stored as false; the same holds for the selected and primary flags
            // below.
            case 15:
                outer.readBoolean(reader, boolValue);
                calendars[0].setHidden(boolValue[0] == null ? false : (boolean)boolValue[0]);
                break;
            case 16:
                outer.readBoolean(reader, boolValue);
                calendars[0].setSelected(boolValue[0] == null ? false : (boolean)boolValue[0]);
                break;
            case 17:
                outer.readBoolean(reader, boolValue);
                calendars[0].setPrimary(boolValue[0] == null ? false : (boolean)boolValue[0]);
                break;
            // pairList is a one-slot holder: readReminders replaces its only slot with the parsed
            // pairs.
            case 18: {
                    @SuppressWarnings("unchecked") KeyValuePair<Integer, Integer>[][] pairList = new KeyValuePair[1][];
                    outer.readReminders(reader, pairList);
                    calendars[0].setDefaultReminders(pairList[0]);
                }
                break;
            // The nested object fills pairList only when it contains key position 21; otherwise
            // null is passed to setNotificationSettings.
            case 19: {
                    @SuppressWarnings("unchecked") KeyValuePair<Integer, Integer>[][] pairList = new KeyValuePair[1][];
                    outer.readObjectFields(reader, new NotificationSettingsPredicate(this, pairList));
                    calendars[0].setNotificationSettings(pairList[0]);
                }
                break;
            case 20:
                outer.readObjectFields(reader, new ExtendedConferencePredicate(this));
                break;
		}
		return true;
	}
	@Override public boolean invoke(Object value) { return handleToken((String)value);}
};
