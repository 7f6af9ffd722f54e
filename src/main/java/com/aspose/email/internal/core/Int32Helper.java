package com.aspose.email.internal.core;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class Int32Helper extends com.aspose.email.internal.lang.IntegerHelper {

    /**
     * Protected because every member is static and inherited from IntegerHelper.
     */
    protected Int32Helper() {
    }
}
