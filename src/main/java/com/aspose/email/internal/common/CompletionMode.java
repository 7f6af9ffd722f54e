package com.aspose.email.internal.common;

/**
 * Whether an asynchronous operation completed on the calling thread or later.
 */
public enum CompletionMode {
    /**
     * Finished on the calling thread, before the call returned.
     */
    SYNCHRONOUS,
    ASYNCHRONOUS
}
