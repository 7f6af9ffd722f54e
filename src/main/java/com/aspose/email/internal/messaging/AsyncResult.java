package com.aspose.email.internal.messaging;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.threading.ManualResetEvent;
import com.aspose.email.system.threading.WaitHandle;

/**
 * The state of a delegate call begun asynchronously (BeginInvoke): the delegate, the callback, the
 * completion signal and the error the call ended with.
 */
public class AsyncResult implements IAsyncResult {

    private final Object asyncDelegate;
    private final AsyncCallback callback;
    private final Object state;
    private final ManualResetEvent done = new ManualResetEvent(false);
    private volatile boolean completed;
    private volatile RuntimeException error;
    private boolean ended;

    public AsyncResult(Object asyncDelegate, AsyncCallback callback, Object state) {
        this.asyncDelegate = asyncDelegate;
        this.callback = callback;
        this.state = state;
    }

    public Object getAsyncDelegate() {
        return asyncDelegate;
    }

    public Object getAsyncState() {
        return state;
    }

    public WaitHandle getAsyncWaitHandle() {
        return done;
    }

    public boolean getCompletedSynchronously() {
        return false;
    }

    public boolean isCompleted() {
        return completed;
    }

    /** Runs the work, records how it ended and calls the callback. */
    public void run(Runnable work) {
        // Runnable cannot throw checked exceptions, so only RuntimeException and Error can come
        // out of work.run().
        try {
            work.run();
        } catch (RuntimeException e) {
            error = e;
        } catch (Error e) {
            // An Error is wrapped so that end() can rethrow it as an unchecked exception.
            error = new RuntimeException(e);
        } finally {
            // The flag and the signal are set before the callback runs, so a callback that calls
            // end() does not block.
            completed = true;
            done.set();
        }
        // The callback runs on the thread that ran the work, and an exception it throws comes out
        // of run().
        if (callback != null) {
            callback.invoke(this);
        }
    }

    /** Waits for the call to end (EndInvoke) and rethrows the error it ended with. */
    public void end() {
        // Only the first end() goes on. A second call throws, even while the first is still
        // waiting.
        synchronized (this) {
            if (ended) {
                throw new com.aspose.email.system.exceptions.InvalidOperationException("EndInvoke can only be called once for each asynchronous operation.");
            }
            ended = true;
        }
        done.waitOne();
        // error is written before done.set(), so it is visible here once waitOne returns.
        if (error != null) {
            throw error;
        }
    }
}
