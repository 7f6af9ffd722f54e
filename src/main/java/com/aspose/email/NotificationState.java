package com.aspose.email;

import com.aspose.email.system.threading.ManualResetEvent;
import com.aspose.email.system.threading.WaitHandle;

import java.util.ArrayList;

/// Signals to the operations that hold its tokens that they should be canceled (a cancellation source).
class NotificationState
{
	private final Object lock = new Object();
	private final ArrayList<Operation> callbacks = new ArrayList<Operation>();
	private final ArrayList<WaitHandle> waitHandles = new ArrayList<WaitHandle>();
	private volatile boolean cancellationRequested;
	private volatile boolean cancelable = true;
	private volatile boolean disposed;

	/// Gets a token that tells its holder whether cancellation was requested.
	final CancellationToken getToken()
	{
		return new CancellationToken(this);
	}

	/// Requests cancellation: runs the registered callbacks and sets the registered events.
	final void cancel()
	{
		ArrayList<Operation> toRun;
		ArrayList<WaitHandle> toSet;
		synchronized (this.lock)
		{
			if (this.cancellationRequested || !this.cancelable)
				return;
			this.cancellationRequested = true;
			toRun = new ArrayList<Operation>(this.callbacks);
			toSet = new ArrayList<WaitHandle>(this.waitHandles);
			this.callbacks.clear();
		}
		for (WaitHandle wh : toSet)
		{
			if (wh instanceof ManualResetEvent)
				((ManualResetEvent) wh).set();
		}
		for (Operation action : toRun)
		{
			action.run();
		}
	}

	/// Gets whether cancellation was requested.
	final boolean isCancellationRequested()
	{
		return this.cancellationRequested;
	}

	/// Gets whether cancellation was requested.
	final boolean isCancelled()
	{
		return this.cancellationRequested;
	}

	/// Withdraws a cancellation request so that the source can be used again.
	final void reset()
	{
		synchronized (this.lock)
		{
			this.cancellationRequested = false;
		}
	}

	/// Gets whether the tokens can be canceled.
	final boolean canBeCanceled()
	{
		return this.cancelable;
	}

	/// Sets whether the tokens can be canceled.
	final void setCancelable(boolean value)
	{
		this.cancelable = value;
	}

	/// Registers an event that is set on cancellation.
	final void registerWaitHandle(WaitHandle waitHandle)
	{
		boolean setNow;
		synchronized (this.lock)
		{
			setNow = this.cancellationRequested;
			if (!setNow)
				this.waitHandles.add(waitHandle);
		}
		if (setNow && waitHandle instanceof ManualResetEvent)
			((ManualResetEvent) waitHandle).set();
	}

	/// Registers an action that runs on cancellation (at once if cancellation was already requested).
	final void registerCallback(Operation action)
	{
		boolean runNow;
		synchronized (this.lock)
		{
			runNow = this.cancellationRequested;
			if (!runNow)
				this.callbacks.add(action);
		}
		if (runNow)
			action.run();
	}

	/// Gets whether the source was disposed.
	final boolean isDisposed()
	{
		return this.disposed;
	}

	/// Releases the registered callbacks and events.
	final void dispose()
	{
		synchronized (this.lock)
		{
			this.disposed = true;
			this.callbacks.clear();
			this.waitHandles.clear();
		}
	}
}
