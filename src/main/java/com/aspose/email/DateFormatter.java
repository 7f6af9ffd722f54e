package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.TimeSpan;

/**
 * Formats a date of a message header (RFC 5322 date-time): "Mon, 2 Jan 2006 15:04:05 +0100".
 */
final class DateFormatter
{
	private static final String[] DAYS = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
	private static final String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

	private DateFormatter()
	{
	}

	/**
	 * Formats a local date and time with its offset from UTC.
	 *
	 * @param dateTime The local date and time.
	 * @param offset The offset of the local time from UTC.
	 * @param provider Not used: the format of the header is culture invariant.
	 */
	static String format(DateTime dateTime, TimeSpan offset, Object provider)
	{
		// A tick is 100 ns, so 600000000 ticks are a minute; +1:30 gives 90, and seconds of the
		// offset are dropped.
		long minutes = offset.getTicks() / 600000000L;
		char sign = minutes < 0 ? '-' : '+';
		// The sign is taken before abs: 90 prints +0130, -30 prints -0030.
		minutes = Math.abs(minutes);
		// Locale.ROOT keeps the digits ASCII whatever the default locale.
		return String.format(java.util.Locale.ROOT, "%s, %d %s %04d %02d:%02d:%02d %c%02d%02d",
				DAYS[dateTime.getDayOfWeek()], dateTime.getDay(), MONTHS[dateTime.getMonth() - 1], dateTime.getYear(),
				dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond(), sign, minutes / 60, minutes % 60);
	}
}
