package com.aspose.email;

import com.aspose.email.internal.core.IntHelper;

/**
 * Async task that runs the base execution step and then flushes its connection's stream; the
 * mailbox id reaches the base class as a formatted string.
 */
class FlushingOperation extends AsyncTaskBase
{
	public FlushingOperation(AsyncOperationContext ctx, int mailboxId)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), ctx, IntHelper.format(mailboxId));
	}

	/// <summary>
	/// Logic of the operation happens here
	/// </summary>
	@Override
	public void execute()
	{
		super.execute();
		this.getConnection().flushStream();
	}

}
