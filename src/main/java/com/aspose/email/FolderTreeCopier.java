package com.aspose.email;

/**
 * Copies IMAP folders and their messages into a personal storage (PST): the backup operation of
 * ImapClient.
 */
class FolderTreeCopier extends AsyncOperationContext
{
	private final ImapFolderInfoCollection folders;
	private final PersonalStorage storage;
	private final boolean disposeStorage;
	private final BackupSettings settings;

	/**
	 * @param client         The client whose default connection is used.
	 * @param folders        The folders to copy; null copies the top-level folders of the mailbox.
	 * @param storage        The storage the folders are copied into.
	 * @param disposeStorage Whether the storage is closed when the operation ends.
	 * @param settings       The backup settings (BackupOptions.Recursive copies the subfolders too).
	 */
	public FolderTreeCopier(EmailClient client, ImapFolderInfoCollection folders, PersonalStorage storage,
			boolean disposeStorage, BackupSettings settings)
	{
		super("BACKUP", client);
		this.folders = folders;
		this.storage = storage;
		this.disposeStorage = disposeStorage;
		this.settings = settings;
	}

	public FolderTreeCopier(IConnection connection, ImapFolderInfoCollection folders, PersonalStorage storage,
			boolean disposeStorage, BackupSettings settings)
	{
		super("BACKUP", connection);
		this.folders = folders;
		this.storage = storage;
		this.disposeStorage = disposeStorage;
		this.settings = settings;
	}

	@Override
	void start()
	{
		try
		{
			// Null settings, or settings without the Recursive bit, copy only the listed folders
			// themselves.
			boolean recursive = settings != null && (settings.getOptions() & BackupOptions.Recursive) != 0;
			ImapFolderInfoCollection list = folders != null ? folders : listFolders(null);
			for (ImapFolderInfo folder : list)
			{
				copyFolder(folder, storage.getRootFolder(), recursive);
			}
			// The finally block disposes the storage even when a copy throws, if disposeStorage is
			// true.
			setResult(storage);
		}
		finally
		{
			if (disposeStorage)
			{
				storage.dispose();
			}
		}
	}

	private String getDelimiter()
	{
		String delimiter = ((ImapClientContext) getClientContext()).getConfig().getHierarchyDelimiter();
		// An empty or unreported delimiter falls back to "/".
		return delimiter == null || delimiter.length() == 0 ? "/" : delimiter;
	}

	/** Lists the children of the given folder (null: the top-level folders). */
	private ImapFolderInfoCollection listFolders(String parentName)
	{
		// "%" matches one level only. For example, parent "INBOX" with "/" gives "INBOX/%", which
		// lists its direct children.
		String pattern = parentName == null ? "%" : parentName + getDelimiter() + "%";
		ListFoldersCommand command = new ListFoldersCommand(this, null, pattern, false, 0, 0);
		command.execute();
		ImapFolderInfoCollection result = (ImapFolderInfoCollection) command.getResult();
		return result != null ? result : new ImapFolderInfoCollection();
	}

	private void copyFolder(ImapFolderInfo folder, FolderInfo parent, boolean recursive)
	{
		String name = folder.getName();
		String displayName = name;
		// The storage folder takes the last segment of the full IMAP name: "INBOX/Work" becomes
		// "Work".
		int last = name.lastIndexOf(getDelimiter());
		if (last >= 0)
		{
			displayName = name.substring(last + getDelimiter().length());
		}
		// An existing subfolder of that name is reused, and a second copy adds its messages again.
		FolderInfo target = parent.getSubFolder(displayName);
		if (target == null)
		{
			target = parent.addSubFolder(displayName);
		}

		// A folder that cannot be selected still gets a storage folder, but no messages.
		if (folder.getSelectable())
		{
			new SelectFolderAction(this, name).execute();
			ImapMessageSearcher search = new ImapMessageSearcher(this, name, 0L, false, null, false);
			search.execute();
			ImapMessageInfoCollection messages = (ImapMessageInfoCollection) search.getResult();
			if (messages != null)
			{
				for (ImapMessageInfo info : messages)
				{
					FetchMessageAction fetch = new FetchMessageAction(this, info.getSequenceNumber(), true);
					fetch.execute();
					MailMessage message = (MailMessage) fetch.getResult();
					// A message the fetch returned nothing for is skipped.
					if (message != null)
					{
						target.addMessage(MapiMessage.fromMailMessage(message));
					}
				}
			}
		}

		// A NoInferiors folder cannot have children, so no LIST is sent for it.
		if (recursive && !folder.getNoInferiors())
		{
			for (ImapFolderInfo child : listFolders(name))
			{
				copyFolder(child, target, true);
			}
		}
	}
}
