package com.aspose.email.internal.core;

/**
 * Text forms of booleans; see BooleanHelper.
 */
public class BooleanParser extends com.aspose.email.internal.core.BooleanHelper {

    /**
     * Protected because every member is static and inherited from BooleanHelper.
     */
    protected BooleanParser() {
    }
}
