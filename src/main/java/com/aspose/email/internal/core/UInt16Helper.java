package com.aspose.email.internal.core;

/**
 * Text forms of 16-bit integers; see ShortHelper.
 */
public class UInt16Helper extends com.aspose.email.internal.core.ShortHelper {

    /**
     * Protected: the class exists only for the static members it inherits from ShortHelper.
     */
    protected UInt16Helper() {
    }
}
