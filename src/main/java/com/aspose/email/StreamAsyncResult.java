package com.aspose.email;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 * State of an asynchronous write that a writer passes on to an inner stream: who started it,
 * the caller's callback, and how it ended.
 */
class StreamAsyncResult
{
	private final Object owner;
	private final AsyncCallback callback;
	private final IAsyncResult caller;
	private boolean completed;
	private RuntimeException exception;

	StreamAsyncResult(Object owner, AsyncCallback callback, IAsyncResult caller)
	{
		this.owner = owner;
		this.callback = callback;
		this.caller = caller;
	}

	/**
	 * Gets the object that started the operation.
	 */
	final Object getOwner()
	{
		return owner;
	}

	/**
	 * Ends the operation with an error and tells the caller.
	 */
	final void setException(RuntimeException e)
	{
		synchronized (this)
		{
			// The error is recorded before complete runs, so it is in place when the callback is
			// invoked.
			exception = e;
		}
		complete();
	}

	/**
	 * Ends the operation and calls the caller's callback.
	 */
	final void complete()
	{
		synchronized (this)
		{
			// Only the first call completes the operation. Later complete or setException calls
			// never invoke the callback again, though setException still replaces the stored
			// error.
			if (completed)
			{
				return;
			}
			completed = true;
		}
		// The callback runs outside the lock, so it can call back into this object without
		// blocking on it.
		if (callback != null)
		{
			callback.invoke(caller);
		}
	}
}
