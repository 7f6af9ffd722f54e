package com.aspose.email;

/**
 * Adds a mailbox to the server's list of subscribed mailboxes (IMAP SUBSCRIBE).
 */
class SubscribeFolderOperation extends AsyncOperationContext
{
	private final String folderName;

	public SubscribeFolderOperation(EmailClient client, String folderName)
	{
		super("SUBSCRIBE", client);
		this.folderName = folderName;
	}

	/**
	 * Sends the same command on the given connection instead of through the client.
	 */
	public SubscribeFolderOperation(IConnection connection, String folderName)
	{
		super("SUBSCRIBE", connection);
		this.folderName = folderName;
	}

	@Override
	void start()
	{
		// The folder name goes through the mailbox-name encoder before it is put in the command.
		new AsyncTaskBase("SUBSCRIBE", this, ValueEncoder.encodeMailboxName(folderName))
		{
		}.run();
	}
}
