/*
 * Async task whose end step first runs the base endExecute and then calls ThreadSleeper.sleep with
 * the configured delay.
 */
package com.aspose.email;

class DelayedAsyncTask extends AsyncTaskBase
{
	private final int delay;

	public DelayedAsyncTask(AsyncOperationContext activity, int delay)
	{
		super(ResourceStringDecoder.decode(new byte[] {}), activity);
		this.delay = delay;
	}

	@Override
	public void endExecute()
	{
		super.endExecute();

		// wait before handing back the result
		if (this.delay > 0)
		{
			// A zero or negative delay skips the sleep entirely.
			ThreadSleeper.sleep(this.delay);
		}
	}
}
