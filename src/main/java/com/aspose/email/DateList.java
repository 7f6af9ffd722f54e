package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The comma separated date or date-time values of an RDATE or EXDATE property (RFC 5545 3.8.5).
 */
class DateList
{
	private final List<DefaultDateTime> dates = new List<DefaultDateTime>();

	public DateList()
	{
	}

	/**
	 * Parses the comma separated values; date-only values (8 characters) stay date-only.
	 */
	public DateList(String value, MimeHeader2 zone)
	{
		// Null gives an empty list; empty parts between commas are skipped.
		if (value == null)
		{
			return;
		}
		for (String part : value.split(","))
		{
			String text = part.trim();
			if (text.length() == 0)
			{
				continue;
			}
			// Eight characters means a date-only YYYYMMDD value; longer text is parsed as a
			// date-time with the zone.
			if (text.length() == 8)
			{
				add(new DefaultDateTime(JsonDateTime.parse(text).Clone()));
			}
			else
			{
				add(new JsonDateTime(text, zone));
			}
		}
	}

	public final void add(DefaultDateTime date)
	{
		dates.addItem(date);
	}

	public final List<DefaultDateTime> getDates()
	{
		return dates;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (DefaultDateTime date : dates)
		{
			// Commas go only between values, never leading or trailing.
			if (sb.length() > 0)
			{
				sb.append(',');
			}
			sb.append(HeaderFormatter.toSafeString(date));
		}
		return sb.toString();
	}
}
