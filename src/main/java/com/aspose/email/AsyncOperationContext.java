package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

/// Base class for asynchronous operation.
abstract class AsyncOperationContext extends ClientCommand
{
    private final Object completionLock = new Object();
    
    /// Initializes new instance of AsyncOperationContext class.
    /// Command name.
    /// Parent connection.
    protected AsyncOperationContext(String name, IConnection owner)
    {
        super(name, owner);
    }
    
    /// Initializes new instance of AsyncOperationContext class.
    /// Command name.
    /// Parent client.
    protected AsyncOperationContext(String name, EmailClient owner)
    {
        super(name, owner);
    }
    
    /// Initializes new instance of AsyncOperationContext class.
    /// Command name.
    /// Parent command.
    protected AsyncOperationContext(String name, AsyncOperationContext owner)
    {
        super(name, owner);
    }
    
    /// Starts asynchronous operation.
    abstract void start();

    /// Gets the client the operation runs for.
    EmailClient getClient()
    {
        return resolveClient();
    }
    
    /// Synchronizes with command complete.
    EventHandler completedHandler;
    
    /// Synchronizes with command complete.
    private final Event<EventHandler> completedEvent = new Event<EventHandler>()
    {
        {
            completedHandler = new CompletionHandler(this);
        }
    };
    
    /// "Completed" event for asynchronous operation.
    /// The delegate that will handle the event.
    public void addCompletedHandler(EventHandler handler)
    {
        synchronized (this.completionLock)
        {
            this.completedEvent.add(handler);
        }
    }
    
    /// Complete the command.
    @Override
    public void complete()
    {
        if (isCanceled())
        {
            return;
        }
        
        setCompleted(true);
        
        synchronized (this.completionLock)
        {
            this.completedHandler.invoke(this, new EventArgs());
        }
        
        getConnection().sendSafely(this);
    }
}
