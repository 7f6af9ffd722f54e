package com.aspose.email.internal.text;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class NumberConverter extends com.aspose.email.internal.lang.IntegerHelper {

    /**
     * Protected: only subclasses and this package can create one.
     */
    protected NumberConverter() {
    }
}
