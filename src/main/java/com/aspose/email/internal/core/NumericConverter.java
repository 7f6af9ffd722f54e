package com.aspose.email.internal.core;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class NumericConverter extends com.aspose.email.internal.lang.IntegerHelper {

    /**
     * Protected: the class exists only for the static members it inherits from IntegerHelper.
     */
    protected NumericConverter() {
    }
}
