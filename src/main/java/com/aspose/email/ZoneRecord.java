package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/// <summary>
/// A zone of the time zone database: its name and its lines, oldest first.
/// </summary>
class ZoneRecord
{
	private String name;
	/**
	 * Created once and never replaced; lines are added through getLines.
	 */
	private final List<ZoneLine> lines = new List<ZoneLine>();

	final String getName()
	{
		return name;
	}

	final void setName(String value)
	{
		name = value;
	}

	final List<ZoneLine> getLines()
	{
		return lines;
	}
}
