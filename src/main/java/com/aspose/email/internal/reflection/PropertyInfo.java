package com.aspose.email.internal.reflection;

import java.lang.reflect.Method;

/**
 * A readable property: its getter method (the .NET PropertyInfo).
 */
public class PropertyInfo {

    private final Method getter;

    public PropertyInfo(Method getter) {
        this.getter = getter;
    }

    /** The value of the property of the target (null for a static property). */
    public Object getValue(Object target, Object[] index) {
        // The index is not used; the getter is always called with no arguments.
        return MethodInfo.call(getter, target, new Object[0]);
    }
}
