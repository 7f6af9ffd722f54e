package com.aspose.email.internal.core;

/**
 * Reference equality; see ObjectHelper.
 */
public class ReferenceEquality extends ObjectHelper {

    /**
     * Protected: the class exists only for the static members it inherits from ObjectHelper.
     */
    protected ReferenceEquality() {
    }
}
