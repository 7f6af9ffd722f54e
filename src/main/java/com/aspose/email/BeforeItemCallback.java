package com.aspose.email;

import com.aspose.email.system.MulticastDelegate;

/**
 * <p>Called before a restore operation processes an item (a folder or a message).</p>
 */
public abstract class BeforeItemCallback extends MulticastDelegate
{
    /**
     * Called before the item is processed.
     *
     * @param item The item about to be processed.
     */
    public abstract void invoke(ItemCallbackArgs item);
}
