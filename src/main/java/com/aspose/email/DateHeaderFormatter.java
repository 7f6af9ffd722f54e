package com.aspose.email;

import com.aspose.email.system.DateTime;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats dates for header fields as RFC 5322 section 3.3 date-time values,
 * for instance "Tue, 1 Jul 2003 10:52:37 +0200".
 */
class DateHeaderFormatter
{
	/**
	 * Locale.US keeps day and month names in English as RFC 5322 needs; Z prints the offset as
	 * +0200.
	 */
	private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm:ss Z", Locale.US);

	/**
	 * Formats a date.
	 *
	 * @param value The date.
	 * @param zone The zone the date is shown in; the local zone when null.
	 * @return The date-time text.
	 */
	static String format(DateTime value, TimeZone zone)
	{
		ZoneId zoneId = zone == null ? ZoneId.systemDefault() : zone.toZoneId();
		// The instant stays the same; only the wall time and offset shown follow the zone.
		ZonedDateTime time = ZonedDateTime.ofInstant(DateConverter.toJavaDate(value).toInstant(), zoneId);
		return FORMAT.format(time);
	}
}
