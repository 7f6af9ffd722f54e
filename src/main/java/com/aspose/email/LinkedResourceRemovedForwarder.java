/*
 * Fans one linked-resource-removed event out to each handler in the owner's invocation list, in
 * the list's iteration order; an exception from one handler stops delivery to the rest.
 */
package com.aspose.email;

import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;

import java.util.Iterator;

class LinkedResourceRemovedForwarder extends EventHandler {
    final LinkedResourceRemovedEvent owner;

    LinkedResourceRemovedForwarder(LinkedResourceRemovedEvent owner) {
        super();
        this.owner = owner;
    }

    public void invoke(Object sender, LinkedResourceRemovedEventArgs args) {
        Iterator iterator = owner.invocationList.iterator();

        while (iterator.hasNext()) {
            EventHandler handler = (EventHandler) iterator.next();
            handler.invoke(sender, args);
        }

    }

    @Override
    public void invoke(Object observer, EventArgs data) {
        // Bridges the generic event signature; data that is not LinkedResourceRemovedEventArgs
        // fails the cast.
        this.invoke(observer, (LinkedResourceRemovedEventArgs) data);
    }
}
