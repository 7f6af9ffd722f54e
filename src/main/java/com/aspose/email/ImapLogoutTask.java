/*
 * An operation context that, when started, runs a default operation with itself as the context. It
 * can be built from a connection or a client.
 */
package com.aspose.email;

class ImapLogoutTask extends AsyncOperationContext
{
	public ImapLogoutTask(IConnection connection)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
	}

	public ImapLogoutTask(EmailClient imapClient)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), imapClient);
	}

	@Override
	void start()
	{
		new ImapDefaultOperation(this).execute();
	}
}
