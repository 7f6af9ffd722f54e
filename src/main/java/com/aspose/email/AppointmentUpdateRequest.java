/*
 * Carries an appointment to a path formed from the calendar id, with the request method set here
 * and the rest of its behaviour taken from AppointmentRequestBase.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class AppointmentUpdateRequest extends AppointmentRequestBase {

	protected AppointmentUpdateRequest(IBaseGmailClient client) {
		super(client);
	}

	public AppointmentUpdateRequest(IBaseGmailClient client,
			String calendarId, Appointment recipientToBlock) {
		super(client);
		requestPath = StringHelper.format(ResourceStringDecoder
				.decode(new byte[] {}), new Object[] { calendarId });
		requestMethod = ResourceStringDecoder.decode(new byte[] {});
		// The parameter named recipientToBlock is what gets stored as the appointment to send.
		appointment = recipientToBlock;
	}
}
