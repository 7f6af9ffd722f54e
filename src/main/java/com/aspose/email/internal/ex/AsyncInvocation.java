package com.aspose.email.internal.ex;

import com.aspose.email.system.AsyncCallback;

/**
 * A delegate call to run asynchronously: run does the call.
 */
public abstract class AsyncInvocation extends com.aspose.email.internal.invoke.AsyncWorkItem {

    protected AsyncInvocation(Object asyncDelegate, AsyncCallback callback, Object state) {
        super(asyncDelegate, callback, state);
    }

    public abstract void run();

    /**
     * Runs the call on the current thread; subclasses put the work in run.
     */
    public void execute() {
        run();
    }
}
