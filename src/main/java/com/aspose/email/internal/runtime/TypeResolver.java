package com.aspose.email.internal.runtime;

/**
 * typeof; see IntegerFormatter.
 */
public class TypeResolver extends com.aspose.email.internal.util.IntegerFormatter {

    protected TypeResolver() {
    }

    /**
     * Hands back the very Class it receives, typed by its type parameter.
     */
    public static <T> Class<T> resolve(Class<T> type) {
        return type;
    }
}
