/*
 * Keeps the alternate views of a mail message and reports removals to one listener per event kind:
 * clearing, removing a view, and removing a linked resource from any view held here. Every
 * mutating path first checks the disposed flag and throws ObjectDisposedException once it is set.
 * Inserting or replacing a view subscribes the collection to that view's linked-resource removed
 * event, so a removal deep inside a view reaches linkedResourceRemovedHandler with this collection
 * as sender. Disposing visits each view, disposes it, clears the list and only then sets the flag.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

/**
 * Stores {@link AlternateView}s for this mail message. This class cannot be inherited.
 */
public final class AlternateViewCollection extends Collection<AlternateView> implements IDisposable {
    /**
     * Single listener for clearing; it is invoked with null event arguments.
     */
    EventHandler clearedHandler;

    /**
     * Removes all items from the collection.
     */
    @Override
    public void clear() {
        if (isDisposed) {
            throw new ObjectDisposedException(ObjectHelper.getType(this).getName());
        }

        // Items are cleared before the listener runs, so a handler sees an empty collection.
        super.clear();
        raiseCleared();
    }

    /**
     * Remove item at the specified index.
     * 
     * @param index
     */
    @Override
    public void removeAt(int index) {
        if (isDisposed) {
            throw new ObjectDisposedException(ObjectHelper.getType(this).getName());
        }

        // The view is fetched before removal so it can still be passed in the removal event
        // arguments; an out-of-range index fails here, before anything changes.
        AlternateView item = get_Item(index);
        super.removeAt(index);
        raiseItemRemoved(item);
    }

    final Event<EventHandler> clearedEvent = new Event<EventHandler>() {
        @Override
        public void add(EventHandler handler) {
            // Assignment, not accumulation: adding a second handler replaces the first, so only
            // the latest one is called.
            clearedHandler = handler;
        }

        @Override
        public void remove(EventHandler handler) {
            // Compares by reference, so only the exact handler object that was added is detached;
            // any other object leaves the current one in place.
            if (clearedHandler == handler) {
                clearedHandler = null;
            }
        }
    };
    /**
     * Listener for single-view removal, set and cleared through itemRemovedEvent with the same
     * replace-on-add rule.
     */
    EventHandler<AlternateViewRemovedEventArgs> itemRemovedHandler;
    final Event<EventHandler<AlternateViewRemovedEventArgs>> itemRemovedEvent =
            new Event<EventHandler<AlternateViewRemovedEventArgs>>() {
        @Override
        public void add(EventHandler<AlternateViewRemovedEventArgs> handler) {
            itemRemovedHandler = handler;
        }

        @Override
        public void remove(EventHandler<AlternateViewRemovedEventArgs> handler) {
            if (itemRemovedHandler == handler) {
                itemRemovedHandler = null;
            }
        }
    };
    /**
     * Listener that receives linked-resource removals forwarded from the views in this collection.
     */
    EventHandler<LinkedResourceRemovedEventArgs> linkedResourceRemovedHandler;
    final Event<EventHandler<LinkedResourceRemovedEventArgs>> linkedResourceRemovedEvent
                = new Event<EventHandler<LinkedResourceRemovedEventArgs>>() {
        @Override
        public void add(EventHandler<LinkedResourceRemovedEventArgs> handler) {
            linkedResourceRemovedHandler = handler;
        }

        @Override
        public void remove(EventHandler<LinkedResourceRemovedEventArgs> handler) {
            if (linkedResourceRemovedHandler == handler) {
                linkedResourceRemovedHandler = null;
            }
        }
    };
    /**
     * Set only at the end of dispose; from then on clear, removeAt, removeItem, clearItems,
     * setItem and insertItem all throw.
     */
    private boolean isDisposed;

    AlternateViewCollection() {
    }

    /**
     * Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
     */
    @Override
    public final void dispose() {
        // A second dispose call returns at once, so views are not disposed twice.
        if (isDisposed) {
            return;
        }
        // getLinkedResources is called while each view is still live, because it throws on an
        // already disposed view.
        for (AlternateView av : this) {
            av.getLinkedResources().removedEvent.remove(new EventHandler() {
                public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
                    onLinkedResourceRemoved(sender, e);
                }

                @Override
                public void invoke(Object sender, EventArgs e) {
                    handle(sender, (LinkedResourceRemovedEventArgs) e);
                }
            });
            av.dispose();
        }
        // Runs before the flag is set; otherwise clear would throw ObjectDisposedException. It
        // also raises the cleared event.
        clear();
        isDisposed = true;
    }

    /**
     * Removes the element at the specified index.
     * 
     * @param index
     */
    protected void removeItem(int index) {
        if (isDisposed) {
            throw new ObjectDisposedException(ObjectHelper.getType(this).getName());
        }

        AlternateView item = get_Item(index);
        super.removeAt(index);
        raiseItemRemoved(item);
    }

    /**
     * Removes all elements from the collection.
     */
    protected void clearItems() {
        if (isDisposed) {
            throw new ObjectDisposedException(ObjectHelper.getType(this).getName());
        }

        super.clear();
        raiseCleared();
    }

    /**
     * Replaces the element at the specified index.
     * 
     * @param index
     * @param item
     */
    @Override
    protected void setItem(int index, AlternateView item) {
        if (isDisposed) {
            throw new ObjectDisposedException(ObjectHelper.getType(this).getName());
        }

        // The null check runs before super.setItem, so a rejected call leaves the slot unchanged.
        if (item == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        super.setItem(index, item);
        // Subscribes after the view is stored; getLinkedResources creates the view's resource
        // collection if it has none yet.
        item.getLinkedResources().removedEvent.add(new EventHandler() {
            public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
                onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                handle(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
    }

    /**
     * Inserts an element into the collection at the specified index.
     * 
     * @param index
     * @param item
     */
    @Override
    public void insertItem(int index, AlternateView item) {
        if (isDisposed) {
            throw new ObjectDisposedException(ObjectHelper.getType(this).getName());
        }

        if (item == null) {
            throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }
        super.insertItem(index, item);
        // Same subscription as in setItem, made only after the base insert succeeds, so a failed
        // insert leaves no handler attached.
        item.getLinkedResources().removedEvent.add(new EventHandler() {
            public void handle(Object sender, LinkedResourceRemovedEventArgs e) {
                onLinkedResourceRemoved(sender, e);
            }

            @Override
            public void invoke(Object sender, EventArgs e) {
                handle(sender, (LinkedResourceRemovedEventArgs) e);
            }
        });
    }

    /**
     * Bridges the per-view event to the collection-level one; the original sender is dropped and
     * this collection becomes the sender.
     */
    private void onLinkedResourceRemoved(Object sender, LinkedResourceRemovedEventArgs e) {
        raiseLinkedResourceRemoved(e);
    }

    private void raiseLinkedResourceRemoved(LinkedResourceRemovedEventArgs e) {
        if (linkedResourceRemovedHandler != null) {
            linkedResourceRemovedHandler.invoke(this, e);
        }
    }

    private void raiseCleared() {
        if (clearedHandler != null) {
            clearedHandler.invoke(this, null);
        }
    }

    private void raiseItemRemoved(AlternateView item) {
        // The arguments object is built even when no listener is attached.
        AlternateViewRemovedEventArgs e = new AlternateViewRemovedEventArgs(item);
        if (itemRemovedHandler != null) {
            itemRemovedHandler.invoke(this, e);
        }
    }
}
