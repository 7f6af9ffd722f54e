/*
 * Sends one appointment as the request body and reads back the appointment in the response. The
 * public constructor fixes the request path and method, serializeBody formats the stored
 * appointment with ItemFormatter into default code page bytes, and parseBody lets CalendarReader2
 * fill result for getResult.
 */
package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.io.StreamReader;

/**
 * Sends an appointment and reads the appointment returned in the response.
 */
class AppointmentRequestBase extends GmailResponseParser {
    protected Appointment result;
    protected Appointment appointment;

    protected AppointmentRequestBase(IBaseGmailClient client) {
        super(client);
    }

    public AppointmentRequestBase(IBaseGmailClient client, String method, Appointment appointment) {
        super(client);

        // The method argument is formatted into a decoded path template, so each caller's method
        // yields its own request path.
        super.requestPath = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{method});
        super.requestMethod = ResourceStringDecoder.decode(new byte[]{});

        this.appointment = appointment;
    }

    @Override
    protected byte[] serializeBody() {
        String mailMessage = new ItemFormatter().formatAppointment(appointment);
        return CodePage.getDefault().getBytes(mailMessage);
    }

    @Override
    protected void parseBody(StreamReader reader, StringAccumulator headerBuilder) {
        // readAppointment receives a one-slot array so it can replace the element, acting as an
        // out parameter; the slot is then copied back into result.
        Appointment[] appointments = new Appointment[] { this.result };
        new CalendarReader2().readAppointment(reader, appointments);
        this.result = appointments[0];
    }

    public final Appointment getResult() {
        return result;
    }
}
