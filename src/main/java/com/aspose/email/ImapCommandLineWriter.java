package com.aspose.email;

class ImapCommandLineWriter extends ImapCommandBase
{
	public ImapCommandLineWriter(AsyncOperationContext context, String commandName)
	{
		super(EncodedStrings.decode(new byte[]{}), context, commandName);
	}

	@Override
	public void execute()
	{
		try
		{
			BufferWriter buffer = new BufferWriter();
			buffer.write(getTag());
			buffer.write(' ');
			buffer.write(getCommandText());
			buffer.write(LINE_TERMINATOR);

			getConnection().send(buffer.toByteArray());
		}
		finally
		{
			setCompleted(true);
		}
	}
}
