/*
 * Reads the conference-properties object of a plain Calendar. For key position 22 it parses a
 * string array of AllowedConferenceSolutionTypes names and ORs their values into one flag set,
 * stored on the parent's Calendar.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Enum;
import com.aspose.email.system.Predicate;

class ConferencePredicate extends Predicate {
	final CalendarPredicate parent;
	ConferencePredicate(CalendarPredicate parent) {
		this.parent = parent;
	}
	public boolean handleConferenceToken(String tokenType) {
        switch (CalendarReader3.tokenTable.lookup(tokenType))
		{
            default:
                break;
            case 22: {
                        String[][] strArray2 = { null };
                        parent.outer.readStringArray(parent.reader, strArray2);
						String[] strArray = strArray2[0];
                        int conferenceSolutions = 0;
                        // A null array stores 0; each name's value is OR-ed in, so values 1 and 2
                        // combine to 3, and duplicates change nothing.
                        if (strArray != null) {
							for (String s : strArray) {
								conferenceSolutions |= (int) Enum.parse(IntegerFormatter.typeOf(AllowedConferenceSolutionTypes.class), s);
							}
						}
                        // calendars[0] is non-null here because the parent created it before
                        // dispatching to this predicate.
                        parent.calendars[0].getConferenceProperties().setAllowedConferenceSolutions(conferenceSolutions);
					}
                break;
		}
		return true;
	}
	@Override public boolean invoke(Object value) { return handleConferenceToken((String)value);}
};
