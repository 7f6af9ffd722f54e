package com.aspose.email.internal.lang;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class IntConverter extends com.aspose.email.internal.lang.IntegerHelper {

    protected IntConverter() {
    }
}
