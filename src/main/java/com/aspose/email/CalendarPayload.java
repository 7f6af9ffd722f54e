/*
 * Builds a client request around a calendar. The public constructor sets the request path, the
 * content type, the calendar to send and the emitAll flag. serializeBody formats sourceCalendar as
 * text and encodes it as UTF-8 bytes, and writeParameters adds its single parameter only when
 * emitAll is true. parseBody reads the reply into the calendar field, which getCalendar returns.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.text.TextEncoding;
import com.aspose.email.system.io.StreamReader;

class CalendarPayload extends GmailResponseParser {

    public CalendarPayload(IBaseGmailClient client, ExtendedCalendar sourceCalendar, boolean emitAll) {
        super(client);
        requestPath = ResourceStringDecoder.decode(new byte[]{});
        contentType = ResourceStringDecoder.decode(new byte[]{});
        this.sourceCalendar = sourceCalendar;
        this.emitAll = emitAll;
    }

    CalendarPayload(IBaseGmailClient client) {
        super(client);
    }

    protected ExtendedCalendar calendar;
    protected ExtendedCalendar sourceCalendar;
    protected boolean emitAll;

    @Override
    protected void writeParameters(com.aspose.email.internal.collections.ParameterMap writer) {
        if (emitAll) {
            writer.add(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.internal.core.ConvertHelper.fromBoolean(emitAll));
        }
    }

    @Override
    protected byte[] serializeBody() {
        CalendarWriter calWriter = new CalendarWriter();
        String data = calWriter.formatExtendedCalendar(sourceCalendar);
        return TextEncoding.getUtf8().getBytes(data);
    }

    @Override
    protected void parseBody(StreamReader reader, StringAccumulator accumulator) {

        // The reader hands back its calendar through this one-element array; the current calendar
        // field is passed in as the starting element and whatever the reader leaves there replaces
        // it.
        ExtendedCalendar[] outCalendar = new ExtendedCalendar[]{calendar};

        CalendarReader3 calReader3 = new CalendarReader3();
        calReader3.readExtendedCalendar(reader, outCalendar);

        calendar = outCalendar[0];
    }

    public final ExtendedCalendar getCalendar() {
        return calendar;
    }
}
