package com.aspose.email;

/**
 * An IMAP command that takes one argument, already encoded, after its name.
 */
class ImapDeleteFolderCommand extends AsyncTaskBase
{
	protected ImapDeleteFolderCommand(String commandName, AsyncOperationContext context, String arguments)
	{
		// Arguments go to the base task as they are given, so the caller must encode or quote them
		// first.
		super(commandName, context, arguments);
	}
}
