/*
 * Requests the appointments of one calendar and keeps the ones read from the response. The public
 * constructor builds the request path from the escaped calendar id and sets the method. The
 * package constructor leaves both for a subclass to set. parseBody passes the current appointments
 * and tokens to CalendarReader2 in one-element arrays, then copies back whatever the reader wrote
 * into slot 0.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.io.StreamReader;

/**
 * This class is internal and you should not use it in your code.
 * 
 * Requests a list of appointments of a calendar.
 */
class GmailAppointmentListRequest extends GmailResponseParser {
    GmailAppointmentListRequest(IBaseGmailClient form) {
        super(form);
    }
    
    public GmailAppointmentListRequest(IBaseGmailClient client, String calendarId)
    {
        super(client);
        super.requestPath = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] { FieldNameHelper.escape(calendarId) });
        super.requestMethod = ResourceStringDecoder.decode(new byte[]{});
    }
    
    protected String pageToken;
    private String syncToken;
    protected Appointment[] appointments;
    
    @Override
    protected void parseBody(StreamReader reader, StringAccumulator text) {
        Appointment[][] fetch = { appointments };
        String[] pageToken = { this.pageToken };
        String[] syncToken = { this.syncToken };
        new CalendarReader2().readAppointments(reader, fetch, pageToken, syncToken);
        appointments = fetch[0];
        this.pageToken = pageToken[0];
        this.syncToken = syncToken[0];
    }
    
    public final Appointment[] getAppointments() {
        return appointments;
    }
}
