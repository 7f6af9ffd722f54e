package com.aspose.email.internal.runtime;

/**
 * Text forms of long and unsigned integers; see NumberFormatter.
 */
public class LongParser extends com.aspose.email.internal.lang.NumberFormatter {

    /**
     * Protected: only subclasses or this package can create an instance.
     */
    protected LongParser() {
    }
}
