package com.aspose.email;

/**
 * <p>Holds the item (a folder or a message) a restore operation is about to process.</p>
 */
public class ItemCallbackArgs
{
    private final Object item;

    /**
     * Initializes a new instance of the ItemCallbackArgs class.
     *
     * @param item The folder or message about to be processed.
     */
    public ItemCallbackArgs(Object item)
    {
        // Any object, null included, is accepted; callers use instanceof to tell a folder from a
        // message.
        this.item = item;
    }

    /**
     * Gets the folder or message about to be processed.
     */
    public final Object getItem()
    {
        return this.item;
    }
}
