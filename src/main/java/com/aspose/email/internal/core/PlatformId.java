/*
 * Integer constants for operating-system platforms. The static block registers each one with the
 * shared Enum registry under its name and the same value.
 */
package com.aspose.email.internal.core;

/**
 * The platform an operating system belongs to (the .NET PlatformID).
 */
public final class PlatformId extends com.aspose.email.system.Enum {

    public static final int Win32S = 0;
    public static final int Win32Windows = 1;
    public static final int Win32NT = 2;
    public static final int WinCE = 3;
    public static final int Unix = 4;
    public static final int Xbox = 5;
    public static final int MacOSX = 6;

    static {
        // Each name and long value here must match its int field above, constant for constant, so
        // lookups through the registry agree with the fields.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(PlatformId.class, Integer.class) {
            {
                addConstant("Win32S", 0L);
                addConstant("Win32Windows", 1L);
                addConstant("Win32NT", 2L);
                addConstant("WinCE", 3L);
                addConstant("Unix", 4L);
                addConstant("Xbox", 5L);
                addConstant("MacOSX", 6L);
            }
        });
    }

    /**
     * Private, so only the static constants are used and no instances are made.
     */
    private PlatformId() {
    }
}
