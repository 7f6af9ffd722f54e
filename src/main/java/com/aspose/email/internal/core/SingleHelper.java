package com.aspose.email.internal.core;

/**
 * Text forms of floating point numbers; see DoubleHelper.
 */
public class SingleHelper extends com.aspose.email.internal.core.DoubleHelper {

    /**
     * Protected: the class exists only for the static members it inherits from DoubleHelper.
     */
    protected SingleHelper() {
    }
}
