package com.aspose.email;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.SocketException;
import com.aspose.email.system.exceptions.ThreadAbortException;

/** 
 Represents an operation queue that runs operations one by one.
*/
class WorkQueue implements IDisposable
{
    private final Object lock;

    private final List<AsyncOperationContext> pending;

    private AsyncOperationContext current;

    private final Object currentLock;

    private AsyncOperationContext getCurrent()
    {
        synchronized (currentLock)
        {
            return current;
        }
    }

    private void setCurrent(AsyncOperationContext value)
    {
        synchronized (currentLock)
        {
            current = value;
        }
    }

    private final com.aspose.email.system.threading.ManualResetEvent signal;

    private final AsyncWorker worker;

    private volatile boolean disposed;

    private final Object disposedLock;

    public final boolean isDisposed()
    {
        synchronized (disposedLock)
        {
            return disposed;
        }
    }

    public final void setDisposed(boolean value)
    {
        synchronized (disposedLock)
        {
            disposed = value;
        }
    }

    private final ConnectionBase owner;

    public final ConnectionBase getOwner()
    {
        return owner;
    }

    /** 
     Initializes a new instance of the <see cref="WorkQueue"/> class.
     
     @param owner The connection base.*/
    public WorkQueue(ConnectionBase owner)
    {
        this.lock = new Object();

        pending = new List<AsyncOperationContext>();

        signal = new com.aspose.email.system.threading.ManualResetEvent(false);

        currentLock = new Object();

        disposedLock = new Object();

        worker = new AsyncWorker(
                new Operation()
                {
                    @Override
                    public void run()
                    {
                        processQueue();
                    }
                }
                );

        worker.start();
        this.owner = owner;
    }

    /** 
     Enqueues the operation to be executed asynchronously.
     
     @param asyncOperation The operation.
     @return The enqueued operation.*/
    public final AsyncOperationContext enqueue(AsyncOperationContext asyncOperation)
    {
        // If the object has been disposed
        if (isDisposed())
            throw new AsposeException("Object has been disposed.");

        // If the operation has a synchronization context, run it on the calling thread
        if (asyncOperation.getSyncContext() != null)
        {
            try
            {
                asyncOperation.checkState();
                asyncOperation.start();
                asyncOperation.checkState();
                return asyncOperation;
            }
            finally
            {
                asyncOperation.release();
            }
        }

        // Otherwise add it to the queue
        synchronized (lock)
        {
            if (pending.indexOf(asyncOperation) > -1)
                throw new AsposeException("An item is already exists in the collection.");

            pending.addItem(asyncOperation);
        }

        // Set the signal
        signal.set();
        return asyncOperation;
    }

    /** 
     Completes the asyncOperation.
     
     @param asyncOperation The asyncOperation.
     @param error The error.*/
    public final void complete(AsyncOperationContext asyncOperation, RuntimeException error)
    {
        if (asyncOperation == null)
            return;

        synchronized (lock)
        {
            // Remove this operation from the queue
            pending.removeItem(asyncOperation);

            // Reset the current operation
            if (asyncOperation == getCurrent())
                setCurrent(null);
        }

        // If the operation has no error and is neither completed nor canceled
        if (asyncOperation.getErrorInfo() == null && !asyncOperation.isCompleted()
                && !asyncOperation.isCanceled())
        {
            // If there is no error
            if (error == null)
            {
                // Mark as completed
                asyncOperation.setCompleted(true);
            }
            else
            {
                // Find the innermost cause
                Throwable ex;
                for (ex = error; ex.getCause() != null; ex = ex.getCause())
                {
                }

                if (com.aspose.email.internal.util.IntegerFormatter.isInstance(ex, SocketException.class))
                {
                    switch (((SocketException) ex).getErrorCode())
                    {
                        // Connection timed out
                        case 10060:
                            error = new TimeoutException("The operation terminated. Timeout '{0}' has been reached.", Integer.valueOf(asyncOperation.getTimeout()));
                            break;

                        default:
                            break;
                    }
                }

                // Store the error
                asyncOperation.setError(error);

                // Mark the operation as timed out
                if (com.aspose.email.internal.util.IntegerFormatter.isInstance(error, TimeoutException.class))
                    asyncOperation.setTimedOut(true);
                // Mark the operation as completed if canceled
                else if (com.aspose.email.internal.util.IntegerFormatter.isInstance(error, OperationCanceledException.class))
                    asyncOperation.setCompleted(true);
                // Mark the operation as completed if the thread was aborted
                else if (com.aspose.email.internal.util.IntegerFormatter.isInstance(error, ThreadAbortException.class))
                    asyncOperation.setCompleted(true);
                // Mark the operation as completed if the thread was interrupted
                else if (com.aspose.email.internal.util.IntegerFormatter.isInstance(error, InterruptedException.class))
                    asyncOperation.setCompleted(true);
            }
        }

        asyncOperation.release();
    }

    /** 
     Cancels all works.*/
    public final void cancelAll()
    {
        synchronized (lock)
        {
            for (AsyncOperationContext operation : pending)
            {
                operation.setCompleted(true);
                operation.release();
            }

            // Clear the queue
            pending.clear();
        }

        AsyncOperationContext asyncOperation = getCurrent();
        setCurrent(null);

        // If there is current asyncOperation
        if (asyncOperation != null)
        {
            // Cancel it
            asyncOperation.cancel();
        }
    }

    /** 
     Processes the queue in a loop manner until the queue is disposing.*/
    private void processQueue()
    {
        while (!isDisposed())
        {
            setCurrent(null);

            AsyncOperationContext[] asyncOperation = new AsyncOperationContext[]{ null };

            synchronized (lock)
            {
                if (pending.size() > 0)
                {
                    asyncOperation[0] = pending.get_Item(0);
                    setCurrent(asyncOperation[0]);
                    pending.removeAt(0);
                }
                else
                {
                    signal.reset();
                }
            }

            // If there is no more work
            if (asyncOperation[0] == null)
            {
                signal.waitOne();
                continue;
            }

            // If we have work to do
            if (isDisposed() == false && asyncOperation[0].isCanceled() == false
                    && asyncOperation[0].isCompleted() == false)
            {
                try
                {
                    // Start this work
                    asyncOperation[0].start();
                }
                catch (ThreadAbortException ex2)
                {
                    // Mark as completed
                    asyncOperation[0].setCompleted(true);
                    getOwner().dispose();
                }
                catch (TimeoutException ex3)
                {
                    // Mark as timed out
                    asyncOperation[0].setTimedOut(true);
                    getOwner().dispose();
                }
                catch (OperationCanceledException ex1)
                {
                    // Mark as completed
                    asyncOperation[0].setCompleted(true);
                }
                catch (RuntimeException ex)
                {
                    // Find the innermost cause
                    Throwable thrx;
                    for (thrx = ex; thrx.getCause() != null; thrx = thrx.getCause())
                    {
                    }

                    if (com.aspose.email.internal.util.IntegerFormatter.isInstance(thrx, SocketException.class))
                    {
                        switch (((SocketException) thrx).getErrorCode())
                        {
                            // Connection timed out
                            case 10060:
                                asyncOperation[0].setTimedOut(true);
                                getOwner().dispose();
                                return;

                            default:
                                break;
                        }
                    }

                    // Store the error
                    asyncOperation[0].setError(ex);
                }
                finally
                {
                    // If there is callback
                    if (asyncOperation[0].getCallback() != null)
                    {
                                                com.aspose.email.internal.threading.ThreadPool.queueUserWorkItem(
                                                new com.aspose.email.internal.threading.WaitCallback()
                                                {
                                                    @Override
                                                    public void invoke(Object param)
                                                    {
                                                        asyncOperation[0].getCallback().invoke(asyncOperation[0]);
                                                    }
                                                }
                                                );
                    }

                    asyncOperation[0].release();
                }
            }
        }
    }

    /** 
     Disposes the object.*/
    @Override
    public void dispose()
    {
        setDisposed(true);
        signal.set();
        signal.close();
        cancelAll();
    }
}
