package com.aspose.email.internal.sockets;

import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.threading.ManualResetEvent;
import com.aspose.email.system.threading.WaitHandle;

/**
 * The pending result of an operation that runs on a worker thread (Socket.beginConnect, HttpWebRequest.beginGetResponse).
 */
public class SocketAsyncResult implements IAsyncResult
{
	private final AsyncCallback callback;
	private final Object state;
	private final ManualResetEvent done = new ManualResetEvent(false);
	/**
	 * volatile so isCompleted, polled from another thread, sees the flag without a lock.
	 */
	private volatile boolean completed;
	private Object result;
	private RuntimeException error;

	public SocketAsyncResult(AsyncCallback callback, Object state)
	{
		this.callback = callback;
		this.state = state;
	}

	/** Records the outcome (a result, or the failure), then calls the callback. */
	public void complete(Object result, RuntimeException error)
	{
		// Written before the event is set, so end() waking on it finds them.
		this.result = result;
		this.error = error;
		completed = true;
		done.set();
		// The callback runs on the completing thread after the event is set, so calling end() from
		// it does not block.
		if (callback != null)
			callback.invoke(this);
	}

	/** Waits for the operation; returns its result or rethrows its failure. */
	public Object end()
	{
		// The event stays set, so repeated calls return or throw the same outcome.
		done.waitOne();
		if (error != null)
			throw error;
		return result;
	}

	@Override
	public Object getAsyncState()
	{
		return state;
	}

	@Override
	public WaitHandle getAsyncWaitHandle()
	{
		return done;
	}

	@Override
	public boolean getCompletedSynchronously()
	{
		// Always false: the work runs on its own thread.
		return false;
	}

	@Override
	public boolean isCompleted()
	{
		return completed;
	}
}
