package com.aspose.email.internal.primitives;

/**
 * Text forms of 16-bit integers; see ShortHelper.
 */
public class ShortFormatter extends com.aspose.email.internal.core.ShortHelper {

    /**
     * Protected, so only subclasses make instances; the members are inherited.
     */
    protected ShortFormatter() {
    }
}
