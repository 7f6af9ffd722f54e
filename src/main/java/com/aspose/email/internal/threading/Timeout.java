package com.aspose.email.internal.threading;

/**
 * Timeout.Infinite: wait without a time limit.
 */
public class Timeout {

    /**
     * Negative, so ThreadTimer.change treats it as off for the due time.
     */
    public static final int INFINITE = -1;

    protected Timeout() {
    }
}
