/*
 * Gives GC's suppressFinalize the short name suppress, passing the object unchanged.
 */
package com.aspose.email.internal.runtime;

/**
 * GC.SuppressFinalize; see GC.
 */
public class Finalization extends com.aspose.email.internal.core.GC {

    protected Finalization() {
    }

    public static void suppress(Object value) {
        suppressFinalize(value);
    }
}
