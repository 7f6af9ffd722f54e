package com.aspose.email.internal.threading;

/**
 * A signal threads wait on (a ManualResetEvent).
 */
public class WaitEvent extends com.aspose.email.system.threading.ManualResetEvent {

    /**
     * initialState is passed on unchanged; this class adds no behaviour.
     */
    public WaitEvent(boolean initialState) {
        super(initialState);
    }
}
