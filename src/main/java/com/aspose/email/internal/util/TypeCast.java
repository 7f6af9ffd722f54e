package com.aspose.email.internal.util;

/**
 * Casts; see IntegerFormatter.
 */
public class TypeCast extends IntegerFormatter {

    /**
     * Protected, so the class is only a base. Callers use the inherited static members.
     */
    protected TypeCast() {
    }
}
