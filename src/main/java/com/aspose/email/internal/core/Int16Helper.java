package com.aspose.email.internal.core;

/**
 * Text forms of 16-bit integers; see ShortHelper.
 */
public class Int16Helper extends com.aspose.email.internal.core.ShortHelper {

    /**
     * Protected because every member is static and inherited from ShortHelper.
     */
    protected Int16Helper() {
    }
}
