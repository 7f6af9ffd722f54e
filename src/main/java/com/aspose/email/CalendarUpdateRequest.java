/*
 * Sends a calendar, formatted by CalendarWriter and encoded as UTF-8. It reads the response with
 * CalendarReader3 into loadedCalendar, which getLoadedCalendar returns.
 */
package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.io.StreamReader;

class CalendarUpdateRequest extends GmailResponseParser {

	CalendarUpdateRequest(IBaseGmailClient client) {
		super(client);
	}

	public CalendarUpdateRequest(IBaseGmailClient client,
			Calendar cal) {
		super(client);
		requestPath = ResourceStringDecoder.decode(new byte[] {});
		requestMethod = ResourceStringDecoder.decode(new byte[] {});
		calendar = cal;
	}

	protected Calendar calendar;

	@Override
	protected byte[] serializeBody() {
		// Formatted again from the current calendar field on every call.
		String serializedCalendar = new CalendarWriter().formatCalendar(calendar);
		return com.aspose.email.internal.text.TextEncoding.getUtf8()
				.getBytes(serializedCalendar);
	}

	protected Calendar loadedCalendar;

	@Override
	protected void parseBody(StreamReader reader,
			StringAccumulator message) {

		// The reader hands back its calendar through a one-element array seeded with the previous
		// loadedCalendar.
		Calendar[] temp = { loadedCalendar };
		new CalendarReader3().readCalendar(reader, temp);
		loadedCalendar = temp[0];

	}

	// <summary>
	// Gets the loaded calendar.
	// </summary>
	// <value>The loaded calendar.</value>
	public final Calendar getLoadedCalendar() {
		return loadedCalendar;
	}
}
