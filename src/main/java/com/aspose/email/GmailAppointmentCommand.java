/*
 * Builds an appointment update request for a user. The path takes the username and the part of the
 * appointment's unique id before the first '@', so "abc@host" gives "abc", and an id with no '@'
 * is used whole.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class GmailAppointmentCommand extends AppointmentUpdateRequest
{
	public GmailAppointmentCommand(IBaseGmailClient client, String username, Appointment appointment)
	{
		super(client);
        requestPath = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{username,
                StringHelper.split(appointment.getUniqueId(), '@')[0]});
        requestMethod = ResourceStringDecoder.decode(new byte[]{});
		
        this.appointment = appointment;
	}
	
}
