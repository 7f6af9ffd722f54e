package com.aspose.email.internal.core;

/**
 * Conversions of the .NET Convert class; see NumberUtil.
 */
public class NumberExtensions extends NumberUtil {

    /**
     * Protected because every member is static and inherited from NumberUtil.
     */
    protected NumberExtensions() {
    }
}
