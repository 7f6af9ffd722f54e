/*
 * Forwards one server notification to each handler registered on the source event, passing the
 * sender and arguments unchanged and calling the handlers in the invocation list's order.
 */
package com.aspose.email;

import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

import java.util.Iterator;

class NotificationRelay2 extends EventHandler{
NotificationRelay2(final Event<EventHandler<ServerNotificationEventArgs>> source)
{           
	 super();
    this.source = source;
}

public void raise (final Object sender, final ServerNotificationEventArgs e)
{
     
	  for (Iterator iterator = source.invocationList.iterator(); iterator.hasNext();) {
        final EventHandler m_this = (EventHandler) iterator.next();
        m_this.invoke(sender, e);
    }
     

     
 }

 

@Override
public void invoke(final Object sender, final EventArgs e)
{
     // Casts before raising, so any other argument type throws ClassCastException.
     this.raise(sender, (ServerNotificationEventArgs)e);
}

final Event<EventHandler<ServerNotificationEventArgs>> source;
}
