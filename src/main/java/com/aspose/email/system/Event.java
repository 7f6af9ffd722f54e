package com.aspose.email.system;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An event: the handlers added to it, called in the order they were added.
 */
public class Event<T>
{
	/**
	 * Copy-on-write, so a walk over the handlers sees a fixed snapshot even when handlers are
	 * added or removed during it.
	 */
	public final java.util.List<T> invocationList = new CopyOnWriteArrayList<T>();

	public Event()
	{
	}

	public void add(T handler)
	{
		// Null handlers are ignored, so the list never holds null.
		if (handler != null)
			invocationList.add(handler);
	}

	public void remove(T handler)
	{
		// Removes only the last occurrence, so a handler added twice needs two removals. A handler
		// that is absent is ignored.
		int index = invocationList.lastIndexOf(handler);
		if (index >= 0)
			invocationList.remove(index);
	}
}
