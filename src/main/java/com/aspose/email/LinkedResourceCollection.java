package com.aspose.email;

import com.aspose.email.internal.runtime.ObjectTypes;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.collections.objectmodel.Collection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ObjectDisposedException;

/**
*
* Represents a collection of linked resources.
*/
public final class LinkedResourceCollection extends Collection<LinkedResource> implements IDisposable
{
	EventHandler<LinkedResourceRemovedEventArgs> removedHandler;
	final Event<EventHandler<LinkedResourceRemovedEventArgs>> removedEvent = new LinkedResourceRemovedEvent(this);

	
	private boolean disposed;


	LinkedResourceCollection()
	{
	}


	@Override
	public final void dispose()
	{
		if (disposed)
		{
			return;
		}
		
		for (LinkedResource lr : this)
		{
			lr.dispose();
		}
		super.clear();
		disposed = true;
	}


	/**
	 * Removes linked resource from collection at specified position.
	 
	 * @param index Position of the linked resource to remove.
	 */
	public final void removeAt(int index, boolean removeHtmlLink)
	{
		LinkedResource res = get_Item(index);
		super.removeAt(index);
		if (removeHtmlLink)
		{
			List<String> ids = new List<String>();
			ids.add(res.getContentId());
			raiseRemovedEvent(ids);
		}
	}

	/**
	 * Clears collection of linked resources.
	 * @param removeHtmlLinks Defines whether HTML links to resources should be removed 
	 *  from HTML body of the message.
	 */
	public final void clear(boolean removeHtmlLinks)
	{
		List<String> ids = new List<String>();
		for (LinkedResource r : this)
		{
			ids.addItem(r.getContentId());
		}
		super.clear();
		if (removeHtmlLinks)
		{
			raiseRemovedEvent(ids);
		}
	}


	/**
	 * Removes linked resource from collection at specified position.
	 * <p>Note: it is recommended method {@link com.aspose.email.LinkedResourceCollection#removeAt(int, boolean)}
	 * that allows manages of corresponding HTML links in HTML body of the message.</p> 
	 
	 * @param index Position of the linked resource to remove.
	 */
	protected void removeItem(int index)
	{
		if (disposed)
		{
			throw new ObjectDisposedException(ObjectTypes.getType(this).getName());
		}
		super.removeAt(index);
	}

	/**
	 * Removes all elements from collection.
	 * <br />Note: this method does not remove corresponding HTML elements 
	 * in HTML body of the message.
	 
	 * @see com.aspose.email.LinkedResourceCollection#clear(boolean).
	 */
	protected void clearItems()
	{
		if (disposed)
		{
			throw new ObjectDisposedException(ObjectTypes.getType(this).getName());
		}
		super.clear();
	}

	/**
	 * Sets item at specified position
	 
	 * @param index Item index.
	 * @param item Value to set.
	*/
	@Override
	protected void setItem(int index, LinkedResource item)
	{
		if (disposed)
		{
			throw new ObjectDisposedException(ObjectTypes.getType(this).getName());
		}
		if (item == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		super.setItem(index, item);
	}

	/**
	 * Inserts item at position specified.
	 * @param item Item to insert.
	 * @param index Position to insert.
	 */
	@Override
	public void insertItem(int index, LinkedResource item)
	{
		if (disposed)
		{
			throw new ObjectDisposedException(ObjectTypes.getType(this).getName());
		}
		if (item == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		super.insertItem(index, item);
	}

	private void raiseRemovedEvent(List<String> refIds)
	{
		LinkedResourceRemovedEventArgs args = new LinkedResourceRemovedEventArgs(refIds);
		EventHandler<LinkedResourceRemovedEventArgs> handler = removedHandler;
		if (handler != null)
		{
			handler.invoke(this, args);
		}
	}
}
