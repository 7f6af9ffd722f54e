package com.aspose.email;

import com.aspose.email.system.IAsyncResult;

class DelayedAsyncTask extends AsyncTaskBase
{
	private final int delay;

	public DelayedAsyncTask(AsyncOperationContext activity, int delay)
	{
		super(ResourceStringDecoder.decode(new byte[] {}), activity);
		this.delay = delay;
	}

	@Override
	public void initialize()
	{
		super.initialize();
		this.getContext().setCancelled(false);
	}

	@Override
	public boolean canProceed()
	{
		return !this.getContext().isCancelled();
	}

	@Override
	public Object endExecute(IAsyncResult result)
	{
		super.endExecute(result);

		// wait before handing back the result
		if (this.delay > 0)
		{
			ThreadSleeper.sleep(this.delay);
		}
		return this.getResult();
	}
}
