package com.aspose.email.system.threading;

import com.aspose.email.system.IDisposable;

/**
 * An object a thread waits on until another thread signals it.
 */
public abstract class WaitHandle implements IDisposable
{
	public boolean waitOne()
	{
		return waitOne(-1);
	}

	public boolean waitOne(int millisecondsTimeout, boolean exitContext)
	{
		// exitContext is ignored.
		return waitOne(millisecondsTimeout);
	}

	/** Waits until signalled, or the timeout (-1 = none) runs out; true when signalled. */
	public abstract boolean waitOne(int millisecondsTimeout);

	public void close()
	{
		dispose();
	}

	/**
	 * Nothing to release by default.
	 */
	public void dispose()
	{
	}
}
