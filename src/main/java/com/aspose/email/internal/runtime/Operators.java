package com.aspose.email.internal.runtime;

/**
 * Casts, boxing and type tests; see IntegerFormatter.
 */
public class Operators extends com.aspose.email.internal.util.IntegerFormatter {

    /**
     * Protected: only subclasses or this package can create an instance.
     */
    protected Operators() {
    }
}
