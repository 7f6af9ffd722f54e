package com.aspose.email.internal.b;

/**
 * Text forms of booleans; see BooleanHelper.
 */
public class BooleanUtil extends com.aspose.email.internal.core.BooleanHelper {

    /**
     * No members of its own; everything comes from BooleanHelper.
     */
    protected BooleanUtil() {
    }
}
