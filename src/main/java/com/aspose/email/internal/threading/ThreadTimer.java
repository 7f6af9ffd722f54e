package com.aspose.email.internal.threading;

import com.aspose.email.system.IDisposable;

/**
 * Calls back on a background thread after a delay and then periodically (the .NET
 * System.Threading.Timer); -1 (Timeout.INFINITE) turns the due time or the period off.
 */
public class ThreadTimer implements IDisposable {

    private final WaitCallback callback;
    private final Object state;
    private java.util.Timer timer;

    public ThreadTimer(WaitCallback callback, Object state, int dueTime, int period) {
        this.callback = callback;
        this.state = state;
        change(dueTime, period);
    }

    /**
     * Cancels any running schedule first, so at most one timer thread exists per instance. A
     * negative dueTime leaves it stopped; a period of zero or less fires once.
     */
    public synchronized boolean change(int dueTime, int period) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (dueTime < 0) {
            return true;
        }
        // Daemon timer thread, so a pending callback never keeps the JVM alive.
        timer = new java.util.Timer(true);
        java.util.TimerTask task = new java.util.TimerTask() {
            public void run() {
                callback.invoke(state);
            }
        };
        if (period <= 0) {
            timer.schedule(task, dueTime);
        } else {
            timer.schedule(task, dueTime, period);
        }
        return true;
    }

    public void dispose() {
        change(-1, -1);
    }
}
