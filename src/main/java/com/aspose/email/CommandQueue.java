/*
 * Keeps a connection's commands in two lists: pending commands waiting to be written and active
 * ones. Each list has its own lock. submitCommand appends to the pending list and starts a writer
 * worker, and addActiveCommand appends to the active list and starts a reader worker. Subclasses
 * supply processWrite and processRead, and drain the lists with takePendingCommand and
 * takeActiveCommand. completeCommand removes a command from both lists, turns any error into
 * timeout or completion flags, and then calls the command's complete method. abort fails every
 * queued command. dispose does the same, then stops both workers on a thread-pool thread.
 */
package com.aspose.email;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.SocketException;
import com.aspose.email.system.exceptions.ThreadAbortException;

/// Queue for pending and active command.
abstract class CommandQueue implements IDisposable
{
    /**
     * Guards only the disposed flag, through isDisposed and setDisposed.
     */
    private final Object stateLock = new Object();
    
    protected volatile boolean disposed = false;
    
    /**
     * Guards every read and change of pendingCommands, so the writer and submitting threads see a
     * consistent list.
     */
    protected final Object pendingLock = new Object();
    
    /**
     * First-in, first-out: commands are appended at the end and taken from index 0.
     */
    protected volatile List<ProtocolCommand> pendingCommands = new List<ProtocolCommand>();
    
    protected volatile List<ProtocolCommand> activeCommands = new List<ProtocolCommand>();
    
    /**
     * Guards activeCommands in the same way pendingLock guards the pending list.
     */
    protected final Object activeLock = new Object();
    
    /**
     * Null when no writer runs. startWriter reuses it only while its state is 3.
     */
    private volatile AsyncWorker writerWorker;

    /**
     * Supplies the cancellation token given to the writer worker. abort resets it, and stopWriter
     * cancels it once.
     */
    protected volatile NotificationState writerState;
    
    private final Object writerLock = new Object();
    
    private volatile AsyncWorker readerWorker;
    
    protected volatile NotificationState readerState;
    
    private final Object readerLock = new Object();
    
    private final ConnectionBase connection;
    
    /**
     * Manual-reset events. dispose, stopWriter and stopReader set them so that code waiting on
     * them wakes up.
     */
    protected final com.aspose.email.system.threading.ManualResetEvent writeEvent = new com.aspose.email.system.threading.ManualResetEvent(false);
    
    protected final com.aspose.email.system.threading.ManualResetEvent readEvent = new com.aspose.email.system.threading.ManualResetEvent(false);
    
    /// Initializes new instance of the CommandQueue class.
    /// The connection to application protocol.
    protected CommandQueue(ConnectionBase connection)
    {
        this.connection = connection;
    }
    
    /// The connection to application protocol.
    protected final ConnectionBase getConnection()
    {
        return this.connection;
    }
    
    /// Adds command to the active queue.
    /// The active command.
    protected void addActiveCommand(ProtocolCommand command)
    {
        // Rejects use after dispose. A null command is ignored instead of raising an error.
        if (isDisposed())
        {
            throw new AsposeException("Object has been disposed.");
        }
        
        if (command == null)
        {
            return;
        }
        
        synchronized (this.activeLock)
        {
            this.activeCommands.addItem(command);
        }
        
        // The reader is started after the lock is released, so a reader exists once a command is
        // on the active list.
        startReader();
    }
    
    /// Removes active command from the queue and returns it.
    /// Active command object.
    protected final ProtocolCommand takeActiveCommand()
    {
        synchronized (this.activeLock)
        {
            // Returns the oldest active command, or null when the list is empty. The check and the
            // removal share one lock, so two takers never get the same command.
            if (this.activeCommands.size() > 0)
            {
                ProtocolCommand command = this.activeCommands.get_Item(0);
                this.activeCommands.removeAt(0);
                return command;
            }
            
            return null;
        }
    }
    
    /// Removes command from the queue and returns it.
    /// Pending command object.
    protected final ProtocolCommand takePendingCommand()
    {
        synchronized (this.pendingLock)
        {
            if (this.pendingCommands.size() > 0)
            {
                ProtocolCommand command = this.pendingCommands.get_Item(0);
                this.pendingCommands.removeAt(0);
                
                return command;
            }
            
            return null;
        }
    }
    
    /// Adds command to the queue and start writer.
    /// The command to submit.
    public final void submitCommand(ProtocolCommand command)
    {
        // The checks run in order: disposed queue, null command, closed connection. The command is
        // queued only when all three pass.
        if (isDisposed())
        {
            throw new AsposeException("Object has been disposed.");
        }
        else if (command == null)
        {
            throw new AsposeException("Parameter can not be null");
        }
        else if (this.connection.isDisposed())
        {
            throw new AsposeException("The connection was closed.");
        }
        
        synchronized (this.pendingLock)
        {
            this.pendingCommands.addItem(command);
        }
        
        // Called outside pendingLock. It either starts a new writer or signals the one already
        // running.
        startWriter();
    }
    
    /// Completes command.
    /// The command to complete.
    /// The error.
    public final void completeCommand(ProtocolCommand command, RuntimeException error)
    {
        // A null command is ignored.
        if (command == null)
        {
            return;
        }
        
        // The command is removed from whichever list holds it. A command found in neither list
        // still reaches the state update and complete() below.
        synchronized (this.pendingLock)
        {
            int id = this.pendingCommands.indexOf(command);
            if (id != -1)
            {
                this.pendingCommands.removeAt(id);
            }
        }
        
        synchronized (this.activeLock)
        {
            int id = this.activeCommands.indexOf(command);
            if (id != -1)
            {
                this.activeCommands.removeAt(id);
            }
        }
        
        // Only a command with no error info that is neither completed nor canceled gets a new
        // state. Otherwise the flags are left alone, but complete() still runs.
        if (command.getErrorInfo() == null && !command.isCompleted() && !command.isCanceled())
        {
            if (error != null)
            {
                // Walks to the deepest cause. For example, a wrapper around an I/O error caused by
                // a SocketException ends at the SocketException.
                Throwable innerError = error;
                while (innerError.getCause() != null)
                {
                    innerError = innerError.getCause();
                }
                
                if (com.aspose.email.internal.util.IntegerFormatter.isInstance(innerError, SocketException.class))
                {
                    int socketErrorCode = ((SocketException)innerError).getErrorCode();
                    switch (socketErrorCode)
                    {
                        // Socket error code 10060 is replaced by a TimeoutException that carries
                        // the command's timeout. Other codes keep the original error.
                        case 10060:
                            error = new TimeoutException("The operation terminated. Timeout '{0}' has been reached.", command.getTimeout());
                            break;
                    }
                }
                
                // The error is always recorded. A timeout also sets the timed-out flag.
                // Cancellation, thread-abort and interrupt errors also mark the command completed.
                // Any other error only carries the error.
                command.setError(error);
                if (com.aspose.email.internal.util.IntegerFormatter.isInstance(error, TimeoutException.class))
                {
                    command.setTimedOut(true);
                }
                else if (com.aspose.email.internal.util.IntegerFormatter.isInstance(error, OperationCanceledException.class))
                {
                    command.setCompleted(true);
                }
                else if (com.aspose.email.internal.util.IntegerFormatter.isInstance(error, ThreadAbortException.class))
                {
                    command.setCompleted(true);
                }
                else if (com.aspose.email.internal.util.IntegerFormatter.isInstance(error, InterruptedException.class))
                {
                    command.setCompleted(true);
                }
            }
            else
            {
                // No error means the command finished successfully.
                command.setCompleted(true);
            }
        }
        
        // Runs for every non-null command, including one that was already completed or canceled
        // before this call.
        command.complete();
    }
    
    /// Abort all pending and active commands.
    protected final void abortAll()
    {
        abort((RuntimeException)null);
    }
    
    /// Abort all pending and active commands.
    /// The error which occurs in queue.
    protected final void abort(RuntimeException error)
    {
        // Both notification states are reset first. Then pending commands are failed before active
        // ones. With a null error, as from abortAll, commands are marked completed instead of
        // failed.
        if (this.writerState != null)
        {
            this.writerState.reset();
        }
        
        if (this.readerState != null)
        {
            this.readerState.reset();
        }
        
        failPending(error);
        failActive(error);
    }
    
    /// Complete all pending commands with error.
    /// The error to complete pending commands.
    protected final void failPending(RuntimeException error)
    {
        ProtocolCommand[] penCms;
        synchronized (this.pendingLock)
        {
            // The list is copied and cleared under the lock, and each complete() then runs without
            // the lock held. A command submitted from inside complete() lands in the emptied list
            // and is not failed by this pass.
            penCms = this.pendingCommands.toArray(new ProtocolCommand[0]);
            this.pendingCommands.clear();
        }
        
        if (penCms != null)
        {
            for (ProtocolCommand command : penCms)
            {
                if (error != null)
                {
                    command.setError(error);
                }
                else
                {
                    command.setCompleted(true);
                }
                
                command.complete();
            }
        }
    }
    
    /// Complete all active commands with error.
    /// The error to complete active commands.
    protected final void failActive(RuntimeException error)
    {
        ProtocolCommand[] actCms;
        synchronized (this.activeLock)
        {
            // Same copy-and-clear as failPending, so complete() callbacks run outside activeLock.
            actCms = this.activeCommands.toArray(new ProtocolCommand[0]);
            this.activeCommands.clear();
        }
        
        if (actCms != null)
        {
            for (ProtocolCommand command : actCms)
            {
                if (error != null)
                {
                    command.setError(error);
                }
                else
                {
                    command.setCompleted(true);
                }
                
                command.complete();
            }
        }
    }
    
    /// Gets a value indicating whether object has been disposed.
    /// value indicating whether object has been disposed.
    public final boolean isDisposed()
    {
        synchronized (stateLock)
        {
            return this.disposed;
        }
    }
    
    /// Sets value indicating whether object has been disposed.
    /// Value indicating whether object has been disposed.
    public final void setDisposed(boolean value)
    {
        synchronized (stateLock)
        {
            this.disposed = value;
        }
    }
    
    @Override
    public void dispose()
    {
        // A second dispose returns at once, so the events are closed only once and the abort runs
        // only once.
        if (isDisposed())
        {
            return;
        }
        
        setDisposed(true);
        // The events are set before they are closed, so any thread waiting on them is released.
        this.readEvent.set();
        this.writeEvent.set();
        
        this.writeEvent.close();
        this.readEvent.close();
        
        // complete in background
        com.aspose.email.internal.threading.ThreadPool.queueUserWorkItem(new com.aspose.email.internal.threading.WaitCallback()
        {
            @Override
            public void invoke(Object state)
            {
                // Runs on a pool thread so dispose does not wait for the workers to stop. Commands
                // are aborted first. Because the disposed flag is already true, stopWriter does
                // not set the closed events again.
                abortAll();
                stopWriter();
                stopReader();
            }
        }
        );
    }
    
    /// Starts the writer thread if it is not active.
    protected final void startWriter()
    {
        synchronized (this.writerLock)
        {
            // A worker in state 3 is kept, and only readEvent is signalled. Otherwise a fresh
            // state and worker replace any previous ones.
            if (this.writerWorker != null && this.writerWorker.getState() == 3)
            {
                this.readEvent.set();
                return;
            }
            
            this.writerState = new NotificationState();
            // The worker gets the new state's token, the connection timeout and the value 2. Its
            // callback is the subclass's processWrite.
            this.writerWorker = new AsyncWorker(new Callback<Object>()
            {
                @Override
                public void call(Object state)
                {
                    processWrite(state);
                }
            }, this.writerState.getToken(), getConnection().getTimeout(), 2);
            
            this.writerWorker.start();
        }
    }
    
    /// Stops writer thread if it is active.
    protected final void stopWriter()
    {
        AsyncWorker worker;
        NotificationState workerState;
        
        // The fields are cleared under the lock, so a later startWriter builds a new worker. The
        // cancel and stop run outside the lock.
        synchronized (this.writerLock)
        {
            worker = this.writerWorker;
            workerState = this.writerState;
            this.writerWorker = null;
            this.writerState = null;
        }
        
        if (worker != null)
        {
            // stop all waiting completions in protocol
            if (!isDisposed())
            {
                this.readEvent.set();
                this.writeEvent.set();
            }
            
            try
            {
                // The state is cancelled and the worker stopped only if not already cancelled. Any
                // exception from stopping is caught and dropped.
                if (!workerState.isCancelled())
                {
                    workerState.cancel();
                    worker.stop();
                }
            }
            catch (Throwable ex)
            { 
            }
        }
    }
    
    /// Initializes writer worker as null. 
    protected final void resetWriter()
    {
        synchronized (this.writerLock)
        {
            // Only the worker reference is cleared, without cancelling anything, so the next
            // startWriter creates a new worker and state.
            this.writerWorker = null;
        }
    }
    
    /// The writer thread.
    /// The thread state.
    protected abstract void processWrite(Object state);
    
    /// Starts the reader thread if it is not active.
    protected final void startReader()
    {
        synchronized (this.readerLock)
        {
            // Mirrors startWriter: a worker in state 3 is kept, and only writeEvent is signalled.
            if (this.readerWorker != null && this.readerWorker.getState() == 3)
            {
                this.writeEvent.set();
                return;
            }
            
            this.readerState = new NotificationState();
            this.readerWorker = new AsyncWorker(new Callback<Object>()
            {
                @Override
                public void call(Object state)
                {
                    processRead(state);
                }
            }, this.readerState.getToken(), getConnection().getTimeout(), 2);
            
            // The reader worker runs the subclass's processRead with the reader state's token and
            // the connection timeout.
            this.readerWorker.start();
        }
    }
    
    /// Stops reader thread if it is active.
    protected final void stopReader()
    {
        AsyncWorker worker;
        NotificationState workerState;
        
        synchronized (this.readerLock)
        {
            // Same swap-to-null pattern as stopWriter. Unlike stopWriter, it sets both events
            // whether or not the queue is disposed.
            worker = this.readerWorker;
            workerState = this.readerState;
            this.readerWorker = null;
            this.readerState = null;
        }
        
        if (worker != null)
        {
            // stop all waiting completions in protocol
            this.writeEvent.set();
            this.readEvent.set();
            
            try
            {
                if (!workerState.isCancelled())
                {
                    workerState.cancel();
                    worker.stop();
                }
            }
            catch (Throwable ex)
            { 
            }
        }
    }
    
    /// Initializes reader worker as null. 
    protected final void resetReader()
    {
        synchronized (this.readerLock)
        {
            // Clears the reader reference without cancelling, so the next startReader creates a
            // new reader.
            this.readerWorker = null;
        }
    }
    
    /// The reader thread.
    /// The thread state.
    protected abstract void processRead(Object state);
}
