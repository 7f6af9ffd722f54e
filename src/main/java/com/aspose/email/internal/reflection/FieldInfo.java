package com.aspose.email.internal.reflection;

import java.lang.reflect.Field;

/**
 * A public field (the .NET FieldInfo).
 */
public class FieldInfo {

    private final Field field;

    public FieldInfo(Field field) {
        this.field = field;
    }

    /** The value of the field of the target (null for a static field). */
    public Object getValue(Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            // An access failure becomes InvalidOperationException, and the original exception is
            // kept as its cause.
            throw new com.aspose.email.system.exceptions.InvalidOperationException(e.getMessage(), e);
        }
    }
}
