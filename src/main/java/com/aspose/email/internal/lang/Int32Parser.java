package com.aspose.email.internal.lang;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class Int32Parser extends com.aspose.email.internal.lang.IntegerHelper {

    protected Int32Parser() {
    }
}
