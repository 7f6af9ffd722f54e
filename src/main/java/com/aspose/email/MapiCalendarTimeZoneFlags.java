package com.aspose.email;

/// 
/// Represents flags available for the time zone data for daylight saving time beginning and end periods.
/// 
public final class MapiCalendarTimeZoneFlags extends com.aspose.email.system.Enum
{
	private MapiCalendarTimeZoneFlags()
	{}

	/**
	 * The time zone rule is used for recurrence data.
	 */
	public static final int TZRULE_FLAG_RECUR_CURRENT_TZREG = 1; //0x0001
	/**
	 * The time zone rule is the one in effect.
	 */
	public static final int TZRULE_FLAG_EFFECTIVE_TZREG = 2; //0x0002

	static
	{
		register(new FlaggedEnum(MapiCalendarTimeZoneFlags.class, Integer.class)
			{
				{
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x0001);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x0002);
				}
			});
	}
}
