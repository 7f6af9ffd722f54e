/*
 * Runs one of two IMAP steps on a client or connection context. The flag given at construction
 * decides which: start runs an ImapExamineCommand when it is true and an ImapFolderSelectOperation
 * when it is false, and either one is bound to this context.
 */
package com.aspose.email;

class ConditionalFolderCommand extends AsyncOperationContext
{
	private boolean useFolderCommand;

	public ConditionalFolderCommand(EmailClient client, boolean useFolderCommand)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), client);
		this.useFolderCommand = useFolderCommand;
	}

	public ConditionalFolderCommand(IConnection connection, boolean useFolderCommand)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);
		this.useFolderCommand = useFolderCommand;
	}

	@Override
	void start()
	{
		(useFolderCommand ? new ImapExamineCommand(this) : new ImapFolderSelectOperation(this)).run();
	}
}
