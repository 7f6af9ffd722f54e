package com.aspose.email.internal.util;

/**
 * A signal that is set once an object is closed (a ManualResetEvent).
 */
public class CloseableFlag extends com.aspose.email.system.threading.ManualResetEvent {

    /**
     * initialState true creates the flag already set, as for an object already closed.
     */
    public CloseableFlag(boolean initialState) {
        super(initialState);
    }
}
