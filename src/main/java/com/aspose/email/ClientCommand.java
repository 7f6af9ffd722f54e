package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.threading.ManualResetEvent;
import com.aspose.email.system.threading.WaitHandle;

/// Base of the operations a mail client runs on a connection: protocol commands and asynchronous operations.
/// An operation belongs to a connection, to a client (its default connection) or to a parent operation
/// (the connection of the parent); it is handed to that connection (beginExecute) and its caller waits for it
/// (endExecute) or is called back.
abstract class ClientCommand implements ClientOperation, IAsyncResult
{
    private final String commandName;
    private final IConnection connection;
    private final EmailClient client;
    private final AsyncOperationContext context;
    private volatile ConnectionBase attachedConnection;

    private final ManualResetEvent waitHandle = new ManualResetEvent(false);
    private volatile Object result;
    private volatile boolean completed;
    private volatile boolean canceled;
    private volatile boolean timedOut;
    private volatile RuntimeException error;
    private volatile AsyncCallback callback;
    private volatile Object asyncState;
    private volatile Thread syncContext;
    private volatile boolean callbackInvoked;
    private int timeout = -1;
    private int mode;

    /// Initializes new instance of ClientCommand class that runs on a given connection.
    protected ClientCommand(String commandName, IConnection connection)
    {
        this.commandName = commandName;
        this.connection = connection;
        this.client = null;
        this.context = null;
    }

    /// Initializes new instance of ClientCommand class that runs on the default connection of a client.
    protected ClientCommand(String commandName, EmailClient client)
    {
        this.commandName = commandName;
        this.connection = null;
        this.client = client;
        this.context = null;
    }

    /// Initializes new instance of ClientCommand class that runs on the connection of a parent operation.
    protected ClientCommand(String commandName, AsyncOperationContext context)
    {
        this.commandName = commandName;
        this.connection = null;
        this.client = null;
        this.context = context;
    }

    /// Gets the name of the operation.
    public String getCommandName()
    {
        return this.commandName;
    }

    /// Makes the operation run on the given connection.
    final void attach(ConnectionBase connectionBase)
    {
        this.attachedConnection = connectionBase;
    }

    /// Gets the connection the operation runs on.
    ConnectionBase getConnection()
    {
        if (this.attachedConnection != null)
            return this.attachedConnection;
        if (this.context != null)
            return this.context.getConnection();
        if (this.connection instanceof SubConnection)
        {
            SubConnection sub = (SubConnection) this.connection;
            ConnectionBase found = sub.getSession().getConnection(sub.getConnectionId());
            if (found == null)
                throw new AsposeInvalidOperationException("The connection is closed.");
            return found;
        }
        if (this.client != null)
            return this.client.getConnectionManager().getClientContext();
        throw new AsposeInvalidOperationException("The operation has no connection.");
    }

    /// Gets the connection the operation runs on.
    ConnectionBase getSession()
    {
        return getConnection();
    }

    /// Gets the connection the operation runs on.
    ConnectionBase getClientContext()
    {
        return getConnection();
    }

    /// Gets the operation this one is part of, or null.
    final AsyncOperationContext getContext()
    {
        return this.context;
    }

    /// Gets the client the operation runs for.
    final EmailClient resolveClient()
    {
        if (this.client != null)
            return this.client;
        if (this.context != null)
            return this.context.resolveClient();
        return getConnection().getSession().getClient();
    }

    /// Gets the connection the operation runs on.
    ConnectionBase getOwner()
    {
        return getConnection();
    }

    /// Gets the timeout of the operation in milliseconds: its own, else the one of its connection.
    public int getTimeout()
    {
        return this.timeout >= 0 ? this.timeout : getConnection().getTimeout();
    }

    /// Sets the timeout of the operation in milliseconds.
    public void setTimeout(int value)
    {
        this.timeout = value;
    }

    /// Gets the execution mode: 0 runs the parts of the operation in parallel over several connections, 1 one after another.
    public int getMode()
    {
        return this.mode;
    }

    /// Sets the execution mode.
    public void setMode(int value)
    {
        this.mode = value;
    }

    /// Releases the resources of the operation: its wait handle.
    public void dispose()
    {
        this.waitHandle.close();
    }

    /// Gets the result of the operation.
    Object getResult()
    {
        return this.result;
    }

    /// Sets the result of the operation.
    void setResult(Object value)
    {
        this.result = value;
    }

    public boolean isCompleted()
    {
        return this.completed;
    }

    public void setCompleted(boolean value)
    {
        this.completed = value;
    }

    public final boolean isCanceled()
    {
        return this.canceled;
    }

    /// Cancels the operation: whoever waits for it is released.
    public void cancel()
    {
        this.canceled = true;
        release();
    }

    /// Gets the error the operation ended with, or null.
    public final RuntimeException getErrorInfo()
    {
        return this.error;
    }

    /// Stores the error the operation ended with.
    public void setError(RuntimeException value)
    {
        this.error = value;
    }

    /// Marks the operation as ended by its timeout.
    public final void setTimedOut(boolean value)
    {
        this.timedOut = value;
        if (value && this.error == null)
            this.error = new TimeoutException("The operation '{0}' terminated. Timeout '{1}' has been reached.",
                    this.commandName, Integer.valueOf(getTimeout()));
    }

    /// Throws the error the operation ended with, if any.
    public final void checkState()
    {
        RuntimeException e = this.error;
        if (e != null)
            throw e;
    }

    /// Releases whoever waits for the operation.
    public final void release()
    {
        this.waitHandle.set();
    }

    /// Gets the thread the operation must run on (the caller of a synchronous execution), or null.
    final Thread getSyncContext()
    {
        return this.syncContext;
    }

    /// Gets the callback called when the operation ends.
    final AsyncCallback getCallback()
    {
        return this.callback;
    }

    /// Completes the operation: releases whoever waits for it and calls the callback.
    public void complete()
    {
        this.completed = true;
        release();
        AsyncCallback cb = this.callback;
        if (cb != null && !this.callbackInvoked)
        {
            this.callbackInvoked = true;
            cb.invoke(this);
        }
    }

    /// Hands the operation to its connection.
    public IAsyncResult beginExecute(AsyncCallback callback, Object state)
    {
        this.callback = callback;
        this.asyncState = state;
        this.waitHandle.reset();
        getConnection().send(this);
        return this;
    }

    /// Hands the operation to its connection.
    public IAsyncResult beginExecute()
    {
        return beginExecute(null, null);
    }

    /// Hands the operation to its connection.
    public final IAsyncResult begin(AsyncCallback callback, Object state)
    {
        return beginExecute(callback, state);
    }

    /// Hands the operation to its connection.
    public final IAsyncResult startAsync(AsyncCallback callback, Object state)
    {
        return beginExecute(callback, state);
    }

    /// Waits for the operation to end and throws the error it ended with.
    public void endExecute()
    {
        this.waitHandle.waitOne();
        checkState();
    }

    /// Runs the operation on the calling thread's turn and waits for it.
    public void execute()
    {
        this.syncContext = Thread.currentThread();
        try
        {
            beginExecute(null, null);
            endExecute();
        }
        finally
        {
            this.syncContext = null;
        }
    }

    /// Runs the operation and waits for it.
    public final void run()
    {
        execute();
    }

    public Object getAsyncState()
    {
        return this.asyncState;
    }

    public WaitHandle getAsyncWaitHandle()
    {
        return this.waitHandle;
    }

    public boolean getCompletedSynchronously()
    {
        return this.syncContext != null;
    }
}
