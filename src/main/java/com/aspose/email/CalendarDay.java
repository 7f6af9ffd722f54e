/*
 * Defines the day values as int constants and registers them with the shared Enum base so that
 * each value has a name. Values 1 to 7 are the days of the week starting with Monday, 0 is None,
 * and 8 to 10 stand for the broader Day, WeekDay and WeekendDay choices.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 *  Represents days of the Week.
 * 
 */
public final class CalendarDay extends Enum
{
    /**
     * None
     * <p/>
     */
    public static final int None = 0;
    /**
     * Monday
     * <p/>
     */
    public static final int Monday = 1;
    /**
     * Tuesday
     * <p/>
     */
    public static final int Tuesday = 2;
    /**
     * Wednesday
     * <p/>
     */
    public static final int Wednesday = 3;
    /**
     * Thursday
     * <p/>
     */
    public static final int Thursday = 4;
    /**
     * Friday
     * <p/>
     */
    public static final int Friday = 5;
    /**
     * Saturday
     * <p/>
     */
    public static final int Saturday = 6;
    /**
     * Sunday
     * <p/>
     */
    public static final int Sunday = 7;
    /**
     * Day
     * <p/>
     */
    public static final int Day = 8;
    /**
     * WeekDay
     * <p/>
     */
    public static final int WeekDay = 9;
    /**
     * WeekEndDay
     * <p/>
     */
    public static final int WeekendDay = 10;     static
    {
        // Registers the type with Integer as its underlying type. The constants below are added
        // for 0 through 10 in the same order as the fields, so each number here must match its
        // field.
        Enum.register(new Enum.SimpleEnum(CalendarDay.class, Integer.class)
        {
            {
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 0L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 3L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 4L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 5L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 6L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 7L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 8L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 9L);
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 10L);
            }
        });
    }

    /**
     * Private so no instance is ever created; the type is used only through its static constants.
     */
    private CalendarDay()
    {}
}
