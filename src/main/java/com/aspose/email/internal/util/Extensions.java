package com.aspose.email.internal.util;

/**
 * Casts and the factories of value types; see IntegerFormatter.
 */
public class Extensions extends com.aspose.email.internal.util.IntegerFormatter {

    /**
     * Protected, so the class is only a base. Callers use the inherited static members.
     */
    protected Extensions() {
    }
}
