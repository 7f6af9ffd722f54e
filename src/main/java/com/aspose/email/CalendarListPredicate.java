/*
 * Handles each property key of a calendar list object for CalendarReader3.readCalendarList. It
 * checks the object kind, stores two string values into caller-owned one-element arrays, and
 * passes each element of the items array to CalendarListItemAction. The reader, the two output
 * arrays and the list are all owned by the calling readCalendarList and shared by reference.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.collections.ArrayList;
import com.aspose.email.system.io.StreamReader;

class CalendarListPredicate extends Predicate {
	final StreamReader reader;
	final String[] firstValue, secondValue;
	final ArrayList list;
	final CalendarReader3 outer;

	CalendarListPredicate(CalendarReader3 outer, StreamReader reader, String [] firstValue, String []secondValue, ArrayList list) {
			this.outer = outer;
			this.reader = reader;
			this.firstValue = firstValue;
			this.secondValue = secondValue;
			this.list = list;
	}
	public boolean handleToken(String tokenType) {
        String[] strValue = { null };
        // Keys resolve to positions in tokenTable; positions without a case fall to default and do
        // nothing here.
        switch (CalendarReader3.tokenTable.lookup(tokenType))
		{
            default:
                break;
            // A kind value other than ExtendedCalendar.LIST_KIND aborts parsing with
            // GoogleClientException naming both the read and the expected value.
            case 3:
                outer.readString(reader, strValue);
                if (!ExtendedCalendar.LIST_KIND.equals(strValue[0]))
                    throw new GoogleClientException(StringHelper.format("'{0}' object type has been read, but '{1}' is expected", new Object[] {strValue[0], ExtendedCalendar.LIST_KIND}));
                break;
            // The value is read into a local and discarded.
            case 4:
                outer.readString(reader, strValue);
                break;
            // Cases 23 and 24 fill the arrays that readCalendarList returns as the next page token
            // and the sync token.
            case 23:
                outer.readString(reader, firstValue);
                break;
            case 24:
                outer.readString(reader, secondValue);
                break;
            case 25: {
                    outer.readArrayItems(reader, new CalendarListItemAction(this));
                }
                break;
                            }
        return true;
	}
	@Override public boolean invoke(Object value) { return handleToken((String)value);}
};
