package com.aspose.email;

import com.aspose.email.system.TimeSpan;

/// <summary>
/// A line of a zone of the time zone database: the standard offset from UTC, the rules that add
/// daylight saving, the abbreviation format and, unless it is the last line, the time it holds until.
/// </summary>
class ZoneLine
{
	/**
	 * Never null. It starts as a zero span, and setOffset copies into it, so a TimeSpan got
	 * earlier from getOffset sees later changes.
	 */
	private TimeSpan offset = new TimeSpan();
	private String rules;
	private String format;
	private IndexedEntry indexedEntry;

	final TimeSpan getOffset()
	{
		return offset;
	}

	final void setOffset(TimeSpan value)
	{
		// Copies into the existing object instead of keeping value, so the caller's TimeSpan stays
		// separate.
		value.CloneTo(offset);
	}

	final String getRules()
	{
		return rules;
	}

	final void setRules(String value)
	{
		rules = value;
	}

	final String getFormat()
	{
		return format;
	}

	final void setFormat(String value)
	{
		format = value;
	}

	/// <summary>
	/// The time the line holds until (year and the rule of the day and time in it), or null for the last line.
	/// </summary>
	final IndexedEntry getIndexedEntry()
	{
		return indexedEntry;
	}

	final void setIndexedEntry(IndexedEntry value)
	{
		indexedEntry = value;
	}
}
