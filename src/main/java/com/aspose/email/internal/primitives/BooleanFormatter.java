package com.aspose.email.internal.primitives;

/**
 * Text forms of booleans; see BooleanHelper.
 */
public class BooleanFormatter extends com.aspose.email.internal.core.BooleanHelper {

    /**
     * Protected, so only subclasses make instances; the members are inherited.
     */
    protected BooleanFormatter() {
    }
}
