package com.aspose.email.internal.utils;

/**
 * Text forms of long and unsigned integers; see NumberFormatter.
 */
public class LongHelper extends com.aspose.email.internal.lang.NumberFormatter {

    /**
     * Protected, so only subclasses create instances. Callers use the inherited members.
     */
    protected LongHelper() {
    }
}
