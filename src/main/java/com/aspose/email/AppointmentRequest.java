/*
 * Models one appointment request. The constructor fixes the request path and method.
 * writeParameters sends the unique id and an optional publish flag. parseBody reads the response
 * into the appointment that getAppointment returns, which is null until parseBody has run.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.internal.primitives.BooleanFormatter;
import com.aspose.email.system.io.StreamReader;

class AppointmentRequest extends GmailResponseParser {
	protected Appointment appointment;
	protected String uniqueId;
	private final Boolean publishDetails;

	public AppointmentRequest(IBaseGmailClient baseGmailClient,
			String loginPrefix, String uniqueId, String owner,
			Boolean publishDetails) {
		super(baseGmailClient);
		// The path fills a decoded template with the login prefix and the part of the owner before
		// the first '@'.
		requestPath = StringHelper
				.format(
						ResourceStringDecoder
								.decode(new byte[] {}), new Object[] { loginPrefix,
						StringHelper.split(owner, '@')[0] });
		requestMethod = ResourceStringDecoder.decode(new byte[] {});
		this.uniqueId = uniqueId;
		this.publishDetails = publishDetails;
	}

	@Override
	protected void writeParameters(com.aspose.email.internal.collections.ParameterMap writer) {
		writer.add(
				ResourceStringDecoder.decode(new byte[] {}),
				uniqueId);

		// The second parameter is sent only when publishDetails was given; null leaves it out
		// entirely.
		if (publishDetails != null)
			writer.add(ResourceStringDecoder.decode(new byte[] {}),
					BooleanFormatter.format(publishDetails.booleanValue()));
	}

	@Override
	protected void parseBody(StreamReader reader, StringAccumulator accumulator) {
		// readAppointment gets a one-element array so it can replace the appointment; the element
		// is copied back afterwards.
		Appointment[] appointments = { appointment };
		new CalendarReader2().readAppointment(reader, appointments);
		appointment = appointments[0];
	}

	public final Appointment getAppointment() {
		return appointment;
	}
}
