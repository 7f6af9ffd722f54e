package com.aspose.email.internal.runtime;

/**
 * Text forms of floating point numbers; see DoubleHelper.
 */
public class DoubleFormatter extends com.aspose.email.internal.core.DoubleHelper {

    /**
     * Protected, so only subclasses make instances; the members are inherited.
     */
    protected DoubleFormatter() {
    }
}
