package com.aspose.email.internal.reflection;

import com.aspose.email.internal.lang.TypeInfo;

/**
 * The reflection type of an object, for the template evaluator's member lookups.
 */
public final class ObjectHelper {

    private ObjectHelper() {
    }

    public static TypeInfo getType(Object value) {
        // This is the runtime class, not the declared type; a null value throws
        // NullPointerException.
        return new TypeInfo(value.getClass());
    }
}
