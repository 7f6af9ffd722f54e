package com.aspose.email.internal.threading;

/**
 * Timeout values; see Timeout.
 */
public class Timeouts extends Timeout {

    /**
     * Protected so only subclasses construct it; the constants are static.
     */
    protected Timeouts() {
    }
}
