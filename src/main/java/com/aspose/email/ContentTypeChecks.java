package com.aspose.email;

/**
 * Checks on the time zone of a calendar date-time value.
 */
final class ContentTypeChecks
{
	private ContentTypeChecks()
	{
	}

	/**
	 * Tells whether the zone is UTC itself, so that a time in it is written in the UTC form (with the Z suffix)
	 * rather than with a TZID parameter. A missing zone (floating time) is not.
	 */
	static boolean isKnownType(MimeHeader2 zone)
	{
		if (zone == null || zone.getName() == null)
		{
			return false;
		}
		String name = zone.getName().trim();
		return name.equalsIgnoreCase("UTC") || name.equalsIgnoreCase("GMT") || name.equalsIgnoreCase("Etc/UTC")
				|| name.equalsIgnoreCase("Etc/GMT") || name.equalsIgnoreCase("Z");
	}
}
