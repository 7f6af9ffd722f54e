/*
 * An AsyncTaskBase with a fixed decoded name, bound to the given operation context.
 */
package com.aspose.email;

class ImapDefaultOperation extends AsyncTaskBase
{
	public ImapDefaultOperation(AsyncOperationContext aeroOperation)
	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			aeroOperation);
	}
	
}
