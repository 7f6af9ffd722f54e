package com.aspose.email.internal.core;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class EnumFormatter extends com.aspose.email.internal.lang.IntegerHelper {

    /**
     * Protected because every member is static and inherited from IntegerHelper.
     */
    protected EnumFormatter() {
    }
}
