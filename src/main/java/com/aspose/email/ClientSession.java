/*
 * Operation context built from a connection, a connection base or an email client; start()
 * launches it by running a new ClientAppRunner bound to this context.
 */
package com.aspose.email;

class ClientSession extends AsyncOperationContext
{
    public ClientSession(ConnectionBase connectionBase)
	{
		super(ResourceStringDecoder.decode(new byte[] {}), connectionBase.getSession().getConnection());
		attach(connectionBase);
	}

	public ClientSession(IConnection connection)
	{
		super(ResourceStringDecoder.decode(new byte[] {}), connection);
	}

	public ClientSession(com.aspose.email.EmailClient client)
	{
		super(ResourceStringDecoder.decode(new byte[] {}), client);
	}

	@Override
	void start()
	{
		new ClientAppRunner(this).execute();
	}
}
