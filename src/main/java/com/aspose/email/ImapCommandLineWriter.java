/*
 * Sends one command line over the connection: the command name, a space, the arguments and CRLF.
 * The finally block marks the command completed even when building or sending the line throws.
 */
package com.aspose.email;

class ImapCommandLineWriter extends Pop3Command
{
	public ImapCommandLineWriter(AsyncOperationContext context, String commandName)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), true, context, commandName);
	}

	@Override
	public void send()
	{
		try
		{
			BufferWriter buffer = new BufferWriter();
			buffer.write(getCommandName());
			buffer.write(' ');
			buffer.write(getArguments());
			buffer.write(CRLF);

			getConnection().send(buffer.toByteArray());
		}
		finally
		{
			setCompleted(true);
		}
	}
}
