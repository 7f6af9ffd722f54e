package com.aspose.email.internal.hu;

/**
 * Casts and typeof; see IntegerFormatter.
 */
public class IntegerExtensions extends com.aspose.email.internal.util.IntegerFormatter {

    /**
     * Only subclasses and classes in this package can create one.
     */
    protected IntegerExtensions() {
    }
}
