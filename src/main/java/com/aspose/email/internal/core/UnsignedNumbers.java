package com.aspose.email.internal.core;

/**
 * Text forms of long and unsigned integers; see NumberFormatter.
 */
public class UnsignedNumbers extends com.aspose.email.internal.lang.NumberFormatter {

    /**
     * Protected: the class exists only for the static members it inherits from NumberFormatter.
     */
    protected UnsignedNumbers() {
    }
}
