/*
 * Fetches one appointment of a calendar. The constructor builds the request path from the calendar
 * id and the part of emlId before the first '@', so "abc@host" gives "abc" and an id without '@'
 * is used whole. parseBody lets CalendarReader2 fill a one-element array and keeps the result for
 * getAppointment.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.io.StreamReader;

class GmailAppointmentRequest extends GmailResponseParser
{
    public GmailAppointmentRequest(IBaseGmailClient client, String calendarId, String emlId)
    {
        super(client);
        
        super.requestPath = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
            new Object[] { calendarId, (StringHelper.split(emlId, '@'))[0] });
        
        super.requestMethod = ResourceStringDecoder.decode(new byte[]{});
    }
    
    private Appointment appointment;
    
    @Override
    protected void parseBody(StreamReader reader, StringAccumulator text)
    {
        Appointment[] apt = { appointment };
        new CalendarReader2().readAppointment(reader, apt);
        appointment = apt[0];
    }
    
    public final Appointment getAppointment()
    {
        return appointment;
    }
}
