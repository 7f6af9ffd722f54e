package com.aspose.email.internal.helpers;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class NumberHelper extends com.aspose.email.internal.lang.IntegerHelper {

    protected NumberHelper() {
    }
}
