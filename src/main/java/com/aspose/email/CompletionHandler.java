package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

/// Raises the "Completed" event of an asynchronous operation: calls each handler added to the event.
class CompletionHandler extends EventHandler
{
    private final Event<EventHandler> owner;

    CompletionHandler(Event<EventHandler> owner)
    {
        this.owner = owner;
    }

    @Override
    public void invoke(Object sender, EventArgs e)
    {
        for (EventHandler handler : this.owner.invocationList)
        {
            handler.invoke(sender, e);
        }
    }
}
