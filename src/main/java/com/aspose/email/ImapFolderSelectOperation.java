package com.aspose.email;

class ImapFolderSelectOperation extends AsyncTaskBase
{
	public ImapFolderSelectOperation(AsyncOperationContext aeroOperation)

	{
		super(ResourceStringDecoder.decode(new byte[] {}),
			aeroOperation);
	}

	@Override
	public void verify()
	{
		super.verify();
		getClient().setState(1);
		getClient().setSelectedFolder((ImapFolderInfo)null);
		getClient().setAuthenticated(false);
	}

}
