/*
 * Operation context, built from either an EmailClient or an IConnection, whose start runs a single
 * FlushingTask bound to itself.
 */
package com.aspose.email;

class DefaultSessionCommand extends AsyncOperationContext
{
	public DefaultSessionCommand(EmailClient client)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), client);
	}

	public DefaultSessionCommand(IConnection connection)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
	}

	@Override
	void start()
	{
		new FlushingTask(this).run();
	}
}
