/*
 * Async task bound to the AsyncOperationContext passed to its constructor; all its behavior is
 * inherited.
 */
package com.aspose.email;

class ClientAppRunner extends AsyncTaskBase
{
	public ClientAppRunner(AsyncOperationContext context)
	{
		super(ResourceStringDecoder.decode(new byte[] {}), context);
	}
}
