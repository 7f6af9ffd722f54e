package com.aspose.email.internal.lang;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class Int32Converter extends com.aspose.email.internal.lang.IntegerHelper {

    protected Int32Converter() {
    }
}
