package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.EnumExtensions;

/** 
 Base class for IMAP commands that are sent with a command kind.
*/
abstract class ImapCommandBase extends AsyncTaskBase
{
	/** 
	 The command type.
	*/
	private final int commandType;

	/** 
	 Creates the command with the given command type.
	 
	*/
	protected ImapCommandBase(AsyncOperationContext context, int commandType)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context);
		this.commandType = commandType;
	}

	/** 
	 Represents the command type.
	 
	 @return The command type.
	*/
	public int getCommandType()
	{
		return this.commandType;
	}

	/** 
	 Sends command.
	*/
	@Override
	public void send()
	{
		BufferWriter bw = new BufferWriter();
		bw.write(getMailboxName());
		bw.write(' ');
		bw.write(getCommandName());
		bw.write(' ');
		bw.write(StringHelper.toUpper(EnumExtensions.toString(ImapSearchKind.class, this.getCommandType())));
		bw.write(' ');
		bw.write(this.getArguments());
		bw.write(CRLF);
		getConnection().send(bw.toByteArray());
		setSent(true);
	}
}
