package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * Predefined time zone definitions (VTIMEZONE components) grouped by UTC offset.
 */
final class ItemFactory
{
	private ItemFactory()
	{
	}

	/**
	 * Builds the definitions of the zones without daylight saving time whose offset is the
	 * whole hours the name ends with ("+HH" or "-HH"): a TZID and one STANDARD observance each.
	 * Zones with daylight saving time are left to the caller, which builds them from their rules.
	 */
	static ItemCollection buildCase(String name)
	{
		ItemCollection result = new ItemCollection();
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("([+-])(\\d\\d)").matcher(name);
		String sign = null;
		String hours = null;
		// The last sign-and-two-digits match wins: "X+01-05" gives "-05".
		while (m.find())
		{
			sign = m.group(1);
			hours = m.group(2);
		}
		// A name with no "+HH" or "-HH" gives an empty collection.
		if (sign == null)
		{
			return result;
		}
		// The offset is in milliseconds: "-05" gives -5 × 3600000 = -18000000.
		int offset = Integer.parseInt(hours) * 3600000 * ("-".equals(sign) ? -1 : 1);
		for (String id : java.util.TimeZone.getAvailableIDs(offset))
		{
			// Zones with daylight saving time are skipped here.
			if (java.util.TimeZone.getTimeZone(id).useDaylightTime())
			{
				continue;
			}
			ConfigSection standard = new ConfigSection();
			// The single STANDARD observance starts on 1601-01-01 with the fixed offset.
			standard.add(new StartDateProperty(new DefaultDateTime(new DateTime(1601, 1, 1, 0, 0, 0))));
			standard.add(new LocatorOption(new ZoneIdentifier(offset)));
			standard.add(new LocatorListOption(new ZoneIdentifier(offset)));
			ItemCollection observances = new ItemCollection();
			observances.addItem(new SimpleCommand(standard));
			ConfigSection data = new ConfigSection();
			data.add(new TimeZoneIdProperty(id));
			result.addItem(new ItemEntry(data, observances));
		}
		return result;
	}
}
