package com.aspose.email.internal.lang;

/**
 * Boxing and type tests; see IntegerFormatter.
 */
public class ObjectExt extends com.aspose.email.internal.util.IntegerFormatter {

    protected ObjectExt() {
    }
}
