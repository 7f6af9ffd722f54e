package com.aspose.email.internal.lang;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class ValueConverter extends com.aspose.email.internal.lang.IntegerHelper {

    /**
     * Protected, so outside this package only subclasses can create instances.
     */
    protected ValueConverter() {
    }
}
