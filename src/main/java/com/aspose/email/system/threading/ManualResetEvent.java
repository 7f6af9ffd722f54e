/*
 * Keeps a signalled flag under the object's monitor: set raises it and wakes all waiters, reset
 * lowers it without waking anyone, and waitOne blocks until the flag is raised or the timeout
 * passes.
 */
package com.aspose.email.system.threading;

import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * A wait handle that stays signalled once set, until reset.
 */
public class ManualResetEvent extends WaitHandle
{
	private boolean signalled;

	public ManualResetEvent(boolean initialState)
	{
		signalled = initialState;
	}

	public synchronized boolean set()
	{
		signalled = true;
		notifyAll();
		return true;
	}

	public synchronized boolean reset()
	{
		signalled = false;
		return true;
	}

	@Override
	public synchronized boolean waitOne(int millisecondsTimeout)
	{
		if (millisecondsTimeout < -1)
			throw new ArgumentOutOfRangeException("millisecondsTimeout");
		long deadline = System.currentTimeMillis() + millisecondsTimeout;
		try
		{
			// Checks the flag again after each wake, and recomputes the time left.
			while (!signalled)
			{
				if (millisecondsTimeout == -1)
					wait();
				else
				{
					long left = deadline - System.currentTimeMillis();
					if (left <= 0)
						return false;
					wait(left);
				}
			}
		}
		catch (InterruptedException e)
		{
			// Restores the interrupt flag and returns the flag's state at that moment.
			Thread.currentThread().interrupt();
			return signalled;
		}
		return true;
	}
}
