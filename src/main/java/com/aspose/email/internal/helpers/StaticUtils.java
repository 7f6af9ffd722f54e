package com.aspose.email.internal.helpers;

/**
 * Casts and the text of values; see IntegerFormatter.
 */
public class StaticUtils extends com.aspose.email.internal.util.IntegerFormatter {

    protected StaticUtils() {
    }

    /** The value cast to the type, or null when it has another type. */
    public static <T> T safe_cast(Object value, Class<T> type) {
        return tryCast(value, type);
    }

    /**
     * Null gives the empty string, never null, so the result can be appended or measured directly.
     */
    public static String asString(Object value) {
        return value == null ? "" : value.toString();
    }
}
