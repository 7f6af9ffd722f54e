package com.aspose.email;

class ImapLogoutTask extends AsyncOperationContext
{
	public ImapLogoutTask(IConnection connection)
	{
		super(bek.a(new byte[]{}), connection);
	}

	public ImapLogoutTask(EmailClient imapClient)
	{
		super(bek.a(new byte[]{}), imapClient);
	}

	@Override
	void start()
	{
		new ImapDefaultOperation(this).execute();
	}
}
