package com.aspose.email;

class ClientAppRunner extends AsyncOperationBase
{
	public ClientAppRunner(AsyncOperationContext context)
	{
		super(ResourceStringDecoder.decode(new byte[] {}), context);
	}
}
