/*
 * Defines month values as int constants and registers them with the shared Enum base so that each
 * value has a name. January through December take 1 to 12, matching ordinary month numbering, and
 * 0 is None.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 *  Represents calendar months.
 * 
 */
public final class CalendarMonth extends Enum
{
    /**
     * None
     * <p/>
     */
    public static final int None = 0;
	 /**
	  * Enumeration value: January
	  */
    public static final int January = 1;
	 /**
	  * Enumeration value: February
	  */
    public static final int February = 2;
	 /**
	  * Enumeration value: March
	  */
    public static final int March = 3;
	 /**
	  * Enumeration value: April
	  */
    public static final int April = 4;
	 /**
	  * Enumeration value: May
	  */
    public static final int May = 5;
	 /**
	  * Enumeration value: June
	  */
    public static final int June = 6;
	 /**
	  * Enumeration value: July
	  */
    public static final int July = 7;
	 /**
	  * Enumeration value: August
	  */
    public static final int August = 8;
	 /**
	  * Enumeration value: September
	  */
    public static final int September = 9;
	 /**
	  * Enumeration value: October
	  */
    public static final int October = 10;
	 /**
	  * Enumeration value: Novemeber
	  */
    public static final int Novemeber = 11;
	 /**
	  * Enumeration value: December
	  */
    public static final int December = 12;
        
    static
    {
        // Registers the type with Integer as its underlying type, adding one named constant per
        // value from 0 to 12.
        Enum.register(new Enum.SimpleEnum(CalendarMonth.class, Integer.class)
        {
            {
                // Each number must equal its field's value above, from 0 for None through 12 for
                // December. Changing a field without changing its matching line here leaves the
                // two out of step.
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
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 11L);
                // The last entry is 12, for December, so the registered range ends where the field
                // list ends.
                addConstant(ResourceStringDecoder.decode(new byte[] {}), 12L);
            }
        });
    }

    /**
     * Private so no instance is ever created; callers use only the static constants.
     */
    private CalendarMonth()
    {
    }
}
