package com.aspose.email.internal.globalization;

/**
 * Which cultures CultureHelper.getCultures lists (the .NET CultureTypes flags).
 */
public final class CultureTypes {

    /**
     * All flags together: 7 sets the three low bits, 1 | 2 | 4.
     */
    public static final int ALL = 7;

    /**
     * Constants only; the private constructor stops instances.
     */
    private CultureTypes() {
    }
}
