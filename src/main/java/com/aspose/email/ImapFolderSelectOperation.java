/*
 * A task whose verify step, after the base verification, resets the IMAP client context: state 1,
 * no selected folder, authenticated flag cleared.
 */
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
		((ImapClientContext) getConnection()).setState(1);
		((ImapClientContext) getConnection()).setSelectedFolder((ImapFolderInfo)null);
		((ImapClientContext) getConnection()).setAuthenticated(false);
	}

}
