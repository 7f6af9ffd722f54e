package com.aspose.email;

class ImapExamineCommand extends AsyncTaskBase
{
	public ImapExamineCommand(AsyncOperationContext executionContext)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), executionContext);
	}

	@Override
	public void verify()
	{
		super.verify();
		// Reset the client's folder selection once the command has completed.
		((ImapClientContext) getConnection()).setState(1);
		((ImapClientContext) getConnection()).setSelectedFolder((ImapFolderInfo)null);
	}
}
