package com.aspose.email.internal.runtime;

/**
 * Casts and types; see IntegerFormatter.
 */
public class TypeHelper extends com.aspose.email.internal.util.IntegerFormatter {

    protected TypeHelper() {
    }

    /**
     * Returns the object's runtime class; a null value makes getClass throw NullPointerException.
     */
    public static Class<?> getType(Object value) {
        return value.getClass();
    }
}
