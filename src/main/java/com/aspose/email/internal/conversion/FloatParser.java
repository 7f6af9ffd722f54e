package com.aspose.email.internal.conversion;

/**
 * Reads single-precision numbers; see FloatHelper.
 */
public class FloatParser extends com.aspose.email.internal.core.FloatHelper {

    /**
     * No members of its own; everything comes from FloatHelper.
     */
    protected FloatParser() {
    }
}
