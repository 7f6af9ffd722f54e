/*
 * Fetches the metadata of a single calendar. The constructor builds the path from the calendar id,
 * used without escaping, and sets the method. parseBody hands a one-element array to
 * CalendarReader3, and getCalendar returns whatever the reader stored, or null before any response
 * is parsed.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.io.StreamReader;

class GmailCalendarRequest extends GmailResponseParser {
    public GmailCalendarRequest(IBaseGmailClient client, String calendarId) {
        super(client);
        
        super.requestPath = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { calendarId });
        super.requestMethod = ResourceStringDecoder.decode(new byte[]{});
    }
    
    private ExtendedCalendar calendar;
    @Override
    protected void parseBody(StreamReader reader, StringAccumulator text) {
        ExtendedCalendar[] newCal = { calendar };
        new CalendarReader3().readExtendedCalendar(reader, newCal);
        calendar = newCal[0];
    }
    
    public final ExtendedCalendar getCalendar() {
        return calendar;
    }
}
