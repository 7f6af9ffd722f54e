package com.aspose.email.internal.runtime;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class IntFormatter extends com.aspose.email.internal.lang.IntegerHelper {

    /**
     * Protected: only subclasses or this package can create an instance.
     */
    protected IntFormatter() {
    }
}
