/*
 * Operation context, built from a client or a connection, that keeps one argument. On start it
 * runs an ImapNamedCommand with that argument as the mailbox name.
 */
package com.aspose.email;

class NamedCommandRunner extends AsyncOperationContext
{
	private final String argument;

	public NamedCommandRunner(EmailClient client, String argument)
	{
			super(ResourceStringDecoder.decode(new byte[]{}), client);

			this.argument = argument;
	}

	public NamedCommandRunner(IConnection connection, String argument)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
		this.argument = argument;
	}

	@Override
	void start()
	{
		(new ImapNamedCommand(this, argument)).run();
	}
}
