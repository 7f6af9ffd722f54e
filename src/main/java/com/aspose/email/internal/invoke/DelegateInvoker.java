package com.aspose.email.internal.invoke;

import com.aspose.email.internal.threading.ThreadPool;
import com.aspose.email.system.IAsyncResult;

/**
 * BeginInvoke and EndInvoke of delegates: the call runs on the thread pool.
 */
public class DelegateInvoker {

    protected DelegateInvoker() {
    }

    public static IAsyncResult beginInvoke(final AsyncWorkItem item) {
        // Returns at once; the call happens later on a pool thread.
        ThreadPool.execute(new Runnable() {
            public void run() {
                item.run(new Runnable() {
                    public void run() {
                        item.execute();
                    }
                });
            }
        });
        // The work item is itself the IAsyncResult to pass to endInvoke.
        return item;
    }

    /** Waits for the call to end; the delegate must be the one the call was begun on. */
    public static void endInvoke(Object asyncDelegate, IAsyncResult result) {
        // Only results from beginInvoke work here; any other IAsyncResult fails this cast.
        com.aspose.email.internal.messaging.AsyncResult r = (com.aspose.email.internal.messaging.AsyncResult) result;
        // A reference comparison: it must be the same delegate object, not merely an equal one.
        if (r.getAsyncDelegate() != asyncDelegate) {
            throw new com.aspose.email.system.exceptions.InvalidOperationException("The IAsyncResult object provided does not match this delegate.");
        }
        r.end();
    }
}
