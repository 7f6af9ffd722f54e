package com.aspose.email.internal.threading;

/**
 * Work handed to the thread pool (the .NET WaitCallback).
 */
public abstract class WaitCallback {

    /**
     * Receives the state given when queued or when the timer was made, possibly null.
     */
    public abstract void invoke(Object state);
}
