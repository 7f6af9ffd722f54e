/*
 * Holds the weekday numbers 0 to 6, Sunday first, as int constants. It registers the same names
 * and values with Enum so they can be looked up by name.
 */
package com.aspose.email.internal.core;

/**
 * The days of the week (the .NET DayOfWeek), Sunday = 0.
 */
public final class DayOfWeek extends com.aspose.email.system.Enum {

    public static final int Sunday = 0;
    public static final int Monday = 1;
    public static final int Tuesday = 2;
    public static final int Wednesday = 3;
    public static final int Thursday = 4;
    public static final int Friday = 5;
    public static final int Saturday = 6;

    static {
        // The registered values must match the constants above; the private constructor leaves the
        // class with no instances.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(DayOfWeek.class, Integer.class) {
            {
                addConstant("Sunday", 0L);
                addConstant("Monday", 1L);
                addConstant("Tuesday", 2L);
                addConstant("Wednesday", 3L);
                addConstant("Thursday", 4L);
                addConstant("Friday", 5L);
                addConstant("Saturday", 6L);
            }
        });
    }

    private DayOfWeek() {
    }
}
