package com.aspose.email;

import com.aspose.email.system.IDisposable;

/**
 * Runs an operation on its own background thread.
 */
class AsyncWorker implements IDisposable
{
    /** The worker was created and not started yet. */
    static final int UNSTARTED = 0;
    /** The operation has returned or the worker was stopped. */
    static final int STOPPED = 1;
    /** A stop was asked for and the thread has not ended yet. */
    static final int STOP_REQUESTED = 2;
    /** The operation is running. */
    static final int RUNNING = 3;

    /**
     * Guards state and thread, which both the caller's thread and the worker thread change.
     */
    private final Object stateLock = new Object();
    private final Runnable body;
    private final int joinTimeout;
    private final int priority;
    private Thread thread;
    private int state = UNSTARTED;

    /**
     * @param operation The operation to run.
     */
    public AsyncWorker(final Operation operation)
    {
        // The Operation overload never waits in stop() and runs at normal priority.
        this.body = new Runnable()
        {
            public void run()
            {
                operation.run();
            }
        };
        this.joinTimeout = 0;
        this.priority = 2;
    }

    /**
     * @param callback The method to run.
     * @param state    The object handed to the method.
     * @param timeout  How long, in milliseconds, stop() waits for the thread to end (0 or less: does not wait).
     * @param priority The thread priority, from 0 (lowest) to 4 (highest); 2 is normal.
     */
    public AsyncWorker(final Callback<Object> callback, final Object state, int timeout, int priority)
    {
        this.body = new Runnable()
        {
            public void run()
            {
                // Here state is the constructor parameter, which shadows the int field, so the
                // callback gets the object.
                callback.call(state);
            }
        };
        this.joinTimeout = timeout;
        this.priority = priority;
    }

    /**
     * Gets the state of the worker: UNSTARTED, RUNNING, STOP_REQUESTED or STOPPED.
     */
    public final int getState()
    {
        synchronized (stateLock)
        {
            return state;
        }
    }

    /**
     * Starts the operation on a new background thread.
     */
    public final void start()
    {
        synchronized (stateLock)
        {
            // A worker in STOP_REQUESTED or STOPPED state may be started again, on a fresh thread.
            if (state == RUNNING)
            {
                return;
            }
            thread = new Thread(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        body.run();
                    }
                    finally
                    {
                        synchronized (stateLock)
                        {
                            // A thread replaced by a later start() must not mark the newer run as
                            // stopped.
                            if (thread == Thread.currentThread())
                            {
                                state = STOPPED;
                            }
                        }
                    }
                }
            });
            // A daemon thread does not keep the JVM alive.
            thread.setDaemon(true);
            // Maps priority 0..4 onto Java priorities 1, 3, 5, 7, 9; out-of-range values are
            // clamped to 1..10.
            int p = Thread.NORM_PRIORITY + (priority - 2) * 2;
            thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, p)));
            state = RUNNING;
            thread.start();
        }
    }

    /**
     * Interrupts the thread and waits for it to end, at most the timeout given on creation.
     */
    public final void stop()
    {
        Thread t;
        synchronized (stateLock)
        {
            t = thread;
            if (t == null || state != RUNNING)
            {
                return;
            }
            state = STOP_REQUESTED;
        }
        // A worker stopping itself skips interrupt and join, since it would wait on its own end.
        if (t != Thread.currentThread())
        {
            t.interrupt();
            if (joinTimeout > 0)
            {
                try
                {
                    t.join(joinTimeout);
                }
                catch (InterruptedException e)
                {
                    // Keeps the caller's interrupt flag set.
                    Thread.currentThread().interrupt();
                }
            }
        }
        synchronized (stateLock)
        {
            // If the thread is still alive after the wait, the state stays STOP_REQUESTED until
            // the thread's own finally sets STOPPED.
            if (thread == t && !t.isAlive())
            {
                state = STOPPED;
            }
        }
    }

    @Override
    public void dispose()
    {
        stop();
    }
}
