/*
 * Requests the appointments tied to one message id. It reuses the list request's parsing and
 * replaces only its method and its path, which is built from the calendar id and the part of emlId
 * before '@'.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class GmailAppointmentsByEmailRequest extends GmailAppointmentListRequest
{
    public GmailAppointmentsByEmailRequest(IBaseGmailClient client, String calendarId, String emlId)
    {
        super(client);
        
        super.requestPath = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}),
            new Object[] { calendarId, (StringHelper.split(emlId, '@'))[0] });
        
        super.requestMethod = ResourceStringDecoder.decode(new byte[]{});
    }
}
