package com.aspose.email.internal.b;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class ConvertUtil extends com.aspose.email.internal.lang.IntegerHelper {

    /**
     * No members of its own; everything comes from IntegerHelper.
     */
    protected ConvertUtil() {
    }
}
