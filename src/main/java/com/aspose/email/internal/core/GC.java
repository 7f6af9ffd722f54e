package com.aspose.email.internal.core;

/**
 * GC.SuppressFinalize. The JVM keeps no finalization queue that an object could be taken off (the
 * library's classes have no finalizers), so there is nothing left to do once the object is disposed.
 */
public class GC {

    protected GC() {
    }

    public static void suppressFinalize(Object value) {
        // Only the null check is left, matching the ArgumentNullException that .NET throws.
        if (value == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("obj");
        }
    }
}
