package com.aspose.email.internal.invoke;

import com.aspose.email.system.AsyncCallback;

/**
 * A delegate call to run asynchronously: execute does the call.
 */
public abstract class AsyncWorkItem extends com.aspose.email.internal.messaging.AsyncResult {

    protected AsyncWorkItem(Object asyncDelegate, AsyncCallback callback, Object state) {
        super(asyncDelegate, callback, state);
    }

    /**
     * Makes the delegate call; beginInvoke runs it on a pool thread.
     */
    public abstract void execute();
}
