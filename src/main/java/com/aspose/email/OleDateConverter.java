package com.aspose.email;

import com.aspose.email.internal.core.DoubleHelper;
import com.aspose.email.internal.utils.LongHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.DateTime;

/**
 * Converts between DateTime ticks and day-count doubles. Whole days come before the decimal point,
 * and before the fixed offset the fraction is stored flipped, so the time of day still reads
 * forward.
 */
class OleDateConverter
{

	/// <summary>
	/// Converts a date to an OLE automation date.
	/// </summary>
	static double toOleDate(DateTime time)
	{
		long ticks = time.getTicks();
		if (ticks == 0)
		{
			return 0;
		}
		// Ticks under one day are treated as a time of day alone, so the result falls between 0
		// and 1.
		if (ticks < 24 * 60 * 60 * 1000 * 10000L)
		{
			ticks += 599264352000000000L;
		}
		if (ticks < 31241376000000000L)
		{
			throw (new AsposeArgumentOutOfRangeException("Value is out of range: '{0}'", time.toString()));
		}
		long millis = (ticks - 599264352000000000L) / 10000;
		if (millis < 0)
		{
			long frac = millis % 86400000L;
			if (frac != 0)
			{
				// Example: -1.25 days gives millis -108000000 and frac -21600000, then millis -=
				// 129600000, giving -237600000 and a result of -2.75.
				millis -= (frac + 24 * 60 * 60 * 1000) * 2;
			}
		}
		return (double) millis / (24 * 60 * 60 * 1000);
	}

	/// <summary>
	/// Converts an OLE automation date to a date.
	/// </summary>
	static DateTime fromOleDate(double date)
	{
		return new DateTime(oleDateToTicks(date), 0L);
	}

	/// <summary>
	/// Converts an OLE automation date to ticks.
	/// </summary>
	static long oleDateToTicks(double date)
	{
		if ((date >= 2.958466E06) || (date <= -657435d))
		{
			throw (new AsposeArgumentException("The invalid value '{0}' was specified.", DoubleHelper.format(date)));
		}

		long millis = IntegerFormatter.toLong(date * (24 * 60 * 60 * 1000) + (date >= 0 ? 0.5 : -0.5), 14);
		if (millis < 0)
		{
			long frac = millis % 86400000L;
			// Undoes the flip above: for -2.75, millis -237600000 has frac -64800000, so millis
			// becomes -108000000.
			millis -= frac * 2;
		}
		// Adds the same offset as toOleDate, in milliseconds instead of ticks.
		millis += 59926435200000L;
		if ((millis < 0) || (millis >= 315537897600000L))
		{
			throw (new AsposeArgumentException("Value is out of range: '{0}'", LongHelper.format(millis)));
		}
		return millis * 10000L;
	}
}
