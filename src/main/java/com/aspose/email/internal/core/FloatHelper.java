package com.aspose.email.internal.core;

/**
 * Reads single-precision numbers in the invariant culture.
 */
public class FloatHelper {

    protected FloatHelper() {
    }

    public static float parse(String s) {
        // Parsed as a double, then narrowed to the nearest float.
        return (float) NumberUtil.parseDouble(s);
    }

    public static float parse(String s, Object culture) {
        return parse(s);
    }
}
