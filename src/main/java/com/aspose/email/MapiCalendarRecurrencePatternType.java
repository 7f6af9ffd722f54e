package com.aspose.email;

/// <summary>
/// 
/// Representing the pattern type.
/// 
/// </summary>
public final class MapiCalendarRecurrencePatternType extends com.aspose.email.system.Enum
{
	private MapiCalendarRecurrencePatternType()
	{}

	/**
	 * Pattern type is Day.
	 */
	public static final int Day = 0;
	/**
	 * Pattern type is Week.
	 */
	public static final int Week = 1;
	/**
	 * Pattern type is Month.
	 */
	public static final int Month = 2;
	/**
	 * Pattern type is MonthEnd.
	 */
	public static final int MonthEnd = 4;
	/**
	 * Pattern type is MonthNth.
	 */
	public static final int MonthNth = 3;
	/**
	 * Pattern type is HjMonth.
	 */
	public static final int HjMonth = 10;
	/**
	 * Pattern type is HjMonthNth.
	 */
	public static final int HjMonthNth = 11;
	/**
	 * Pattern type is HjMonthEnd.
	 */
	public static final int HjMonthEnd = 12;

	static
	{
		register(new SimpleEnum(MapiCalendarRecurrencePatternType.class, Integer.class)
			{
				{
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 1);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 2);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 4);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 3);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 10);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 11);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 12);
				}
			});
	}
}
