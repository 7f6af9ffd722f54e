/*
 * Tracks one asynchronous operation. A completion counter decides which caller of complete wins;
 * that caller stores the result, signals a lazily created wait event and runs the callback.
 * Waiters block on the event and then poll until the result is stored. The low 31 bits of
 * completionFlags count completions and the top bit is set from the start, so the operation is
 * done once the low bits are nonzero. Callbacks nested too deeply on one thread are moved to the
 * thread pool so chains of synchronous completions stop growing the stack.
 */
package com.aspose.email;

import com.aspose.email.internal.common.CompletionMode;
import com.aspose.email.internal.common.ResultMarker;
import com.aspose.email.system.threading.ManualResetEvent;
import com.aspose.email.internal.threading.ThreadPool;
import com.aspose.email.internal.threading.Timeouts;
import com.aspose.email.internal.threading.WorkItemCallback;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.threading.WaitHandle;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

class AsyncResult implements IAsyncResult {

    /**
     * Mutable per-thread counter, kept in a holder so the depth can be changed in place without
     * storing a new ThreadLocal value.
     */
    private static class CallDepthHolder {
        int depth;
    }

    private static final int MaxCallbackDepth = 50;
    private static volatile ThreadLocal<CallDepthHolder> depthLocal = new ThreadLocal<>();

    /**
     * Returns this thread's holder, creating and storing one on first use so later calls on the
     * same thread see the same depth.
     */
    private static CallDepthHolder getCallDepth() {
        CallDepthHolder cached = depthLocal.get();
        if (cached == null) {
            cached = new CallDepthHolder();
            depthLocal.set(cached);
        }
        return cached;
    }

    private final Object state;
    private final Object asyncState;
    private AsyncCallback callback;
    private volatile Object result;
    /**
     * Starts at Integer.MIN_VALUE, whose low 31 bits are zero, so the operation begins not done;
     * the first increment makes the low bits 1.
     */
    private AtomicInteger completionFlags = new AtomicInteger(Integer.MIN_VALUE);
    /**
     * Set once a caller has asked for the wait handle; awaitResult then leaves the handle open
     * because that caller may still use it.
     */
    private boolean waitCalled;
    private AtomicReference<ManualResetEvent> waitHandleRef = new AtomicReference<>();

    AsyncResult(Object state, Object asyncState, AsyncCallback callback) {
        this.state = state;
        this.asyncState = asyncState;
        this.callback = callback;
        this.result = ResultMarker.PENDING;
    }

    @Override
    public final Object getAsyncState() {
        return asyncState;
    }

    @Override
    public final WaitHandle getAsyncWaitHandle() {
        waitCalled = true;
        if (completionFlags.get() == 0) {
            completionFlags.compareAndSet(0, Integer.MIN_VALUE);
        }
        ManualResetEvent handle = waitHandleRef.get();
        // Loops because a lost install race hands back whatever is in waitHandleRef, which can be
        // null again if the winning install failed and cleared it.
        while (handle == null) {
            ManualResetEvent[] ref = new ManualResetEvent[]{handle};
            installWaitHandle(ref);
            handle = ref[0];
        }
        return handle;
    }

    /**
     * Publishes a new event with compare-and-set and returns true only when this call's event was
     * published; otherwise it closes its own event and hands back the one already there. Checking
     * isDone after publishing covers a completion that read waitHandleRef before it was set, so
     * the event cannot stay unsignalled.
     */
    private boolean installWaitHandle(ManualResetEvent[] out) {
        out[0] = new ManualResetEvent(false);
        try {
            if (waitHandleRef.compareAndSet(null, out[0])) {
                if (isDone()) {
                    out[0].set();
                }
                return true;
            }
            out[0].close();
            out[0] = waitHandleRef.get();
            return false;
        } catch (RuntimeException ex) {
            // Clears the reference on failure so a later call can install a fresh event.
            waitHandleRef.set(null);
            if (out[0] != null) {
                out[0].close();
            }
            throw ex;
        }
    }

    @Override
    public final boolean getCompletedSynchronously() {
        // True only while the counter holds exactly 0, which this same step replaces with
        // Integer.MIN_VALUE.
        return completionFlags.compareAndSet(0, Integer.MIN_VALUE);
    }

    @Override
    public final boolean isCompleted() {
        if (completionFlags.get() == 0) {
            completionFlags.compareAndSet(0, Integer.MIN_VALUE);
        }
        return (completionFlags.get() & 2147483647) != 0;
    }

    final boolean isDone() {
        return (completionFlags.get() & 2147483647) != 0;
    }

    /**
     * Reports the pending marker as null so callers never see it.
     */
    final Object getResult() {
        return result == ResultMarker.PENDING ? null : result;
    }
    final void setResult(Object value) {
        result = value;
    }

    /**
     * Only the caller whose increment takes the low bits from 0 to 1 goes on; later or concurrent
     * callers return at once, so result, signal and callback happen once. A value already stored
     * through setResult is kept in preference to the one passed here.
     */
    protected final void complete(Object result, CompletionMode completionSync) {
        if (result == ResultMarker.PENDING) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        boolean doCallback = ((completionFlags.get() & 2147483647) == 0) && ((completionFlags.incrementAndGet() & 2147483647) == 1);
        if (!doCallback) {
            return;
        }

        if (this.result == ResultMarker.PENDING) {
            this.result = result;
        }

        // The event is signalled after the result is stored; ObjectDisposedException from an
        // already closed event is ignored because nobody can wait on it any more.
        ManualResetEvent handle = waitHandleRef.get();
        if (handle != null) {
            try {
                handle.set();
            } catch (ObjectDisposedException ignored) {
            }
        }

        invokeCallback(completionSync);
    }

    final void completeSynchronously(Object result) {
        complete(result, CompletionMode.SYNCHRONOUS);
    }

    final void completeEmpty() {
        complete(null, CompletionMode.SYNCHRONOUS);
    }

    /**
     * Counts nesting on this thread. At MaxCallbackDepth, for example the 50th nested completion,
     * the callback is queued rather than run inline, and onCallbackFinished then runs on the pool
     * thread after it instead of here.
     */
    protected void invokeCallback(CompletionMode completionSync) {
        boolean offloaded = false;
        CallDepthHolder depthHolder = getCallDepth();
        try {
            depthHolder.depth++;
            if (callback != null) {
                // Nested callbacks past the depth limit run on the thread pool instead
                if (depthHolder.depth >= MaxCallbackDepth) {
                    ThreadPool.queueUserWorkItem(new WorkItemCallback() {
                        @Override
                        public void invoke(Object state) {
                            AsyncResult.this.invokeCallbackAndFinish(state);
                        }
                    });
                    offloaded = true;
                } else {
                    callback.invoke(this);
                }
            }
        } finally {
            depthHolder.depth--;
            if (!offloaded) {
                onCallbackFinished();
            }
        }
    }

    private void invokeCallbackAndFinish(Object context) {
        try {
            callback.invoke(this);
        } finally {
            onCallbackFinished();
        }
    }

    protected void onCallbackFinished() {
    }

    final Object waitForResult() {
        return awaitResult(true);
    }

    /**
     * Waits on the event only when the operation is not yet finished. An event created just for
     * this wait is removed and closed afterwards unless getAsyncWaitHandle was called, since that
     * caller keeps using it.
     */
    private Object awaitResult(boolean waitForCompletion) {
        ManualResetEvent handle = null;
        boolean haveHandle = false;
        if (waitForCompletion ? !isCompleted() : !isDone()) {
            handle = waitHandleRef.get();
            if (handle == null) {
                ManualResetEvent[] ref = new ManualResetEvent[]{handle};
                haveHandle = installWaitHandle(ref);
                handle = ref[0];
            }
        }
        if (handle != null) {
            try {
                handle.waitOne(Timeouts.INFINITE, false);
            } catch (ObjectDisposedException ignored) {
            } finally {
                if (haveHandle && !waitCalled) {
                    ManualResetEvent tempHandle = waitHandleRef.get();
                    waitHandleRef.set(null);
                    if (!waitCalled) {
                        tempHandle.close();
                    }
                }
            }
        }
        // complete raises the counter before it stores the result, so a waiter can see the
        // operation done while the result is still the pending marker; this loop polls every 10 ms
        // until the result is stored.
        while (result == ResultMarker.PENDING) {
            ThreadSleeper.sleep(10);
        }
        return result;
    }
}
