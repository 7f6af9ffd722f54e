package com.aspose.email.internal.lang;

/**
 * Text forms of long and unsigned integers; see NumberFormatter.
 */
public class UInt32Parser extends com.aspose.email.internal.lang.NumberFormatter {

    /**
     * Protected, so outside this package only subclasses can create instances.
     */
    protected UInt32Parser() {
    }
}
