/*
 * Copies folders and messages from a personal storage file to an IMAP server. start restores
 * either the root's subfolders or a given collection of server folders. For each folder it finds
 * or creates the server folder, recurses into subfolders, selects the folder, searches it and
 * appends local messages that have no match by subject and sent time. Option bits can also remove
 * server folders and messages that have no local match. Every server call goes through
 * executeWithRetry, and the folder that was selected at the start is selected again afterwards.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.regex.StringFormatter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Iterator;

class ImapRestoreTask extends AsyncOperationContext
{
	/**
	 * Storage is required. A null folder collection means every folder under the storage root, and
	 * the item callback may be null.
	 */
	public ImapRestoreTask(IConnection connection, ImapFolderInfoCollection folders, PersonalStorage storage, boolean overwrite, ImapRestoreSettings settings, BeforeItemCallback itemCallback)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), connection);

		if (storage == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		m_cFolders = folders;
		m_cStorage = storage;
		m_bOverwrite = overwrite;
		m_cSettings = settings;
		m_cItemCallback = itemCallback;
	}

	public ImapRestoreTask(EmailClient imapClient, ImapFolderInfoCollection folders, PersonalStorage storage, boolean overwrite, ImapRestoreSettings settings, BeforeItemCallback itemCallback)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), imapClient);

		if (storage == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		m_cFolders = folders;
		m_cStorage = storage;
		m_bOverwrite = overwrite;
		m_cSettings = settings;
		m_cItemCallback = itemCallback;
	}

	/**
	 * Overloads that run with no item callback.
	 */
	public ImapRestoreTask(IConnection connection, ImapFolderInfoCollection folders, PersonalStorage storage, boolean overwrite, ImapRestoreSettings settings)
	{
		this(connection, folders, storage, overwrite, settings, null);
	}

	public ImapRestoreTask(EmailClient imapClient, ImapFolderInfoCollection folders, PersonalStorage storage, boolean overwrite, ImapRestoreSettings settings)
	{
		this(imapClient, folders, storage, overwrite, settings, null);
	}

	private final ImapFolderInfoCollection m_cFolders;

	private PersonalStorage m_cStorage;

	private final boolean m_bOverwrite;

	private final ImapRestoreSettings m_cSettings;

	private BeforeItemCallback m_cItemCallback;

	@Override
	void start()
	{
		// The connection must be an ImapClientContext, since this cast is the only way the task
		// reaches the server state.
		ImapClientContext imapContext = (ImapClientContext)getConnection();

		if (m_cFolders == null)
		{
			restoreAllFolders(imapContext, m_cStorage, m_cSettings);
		}
		else
		{
			restoreFolderCollection(imapContext, m_cStorage, m_cFolders, m_cSettings);
		}
	}

	private void restoreAllFolders(ImapClientContext imapContext, PersonalStorage storage, ImapRestoreSettings settings)
	{
		// The one-element array lets the anonymous class read the folder that was selected on
		// entry, and the finally block selects it again even when a restore throws.
		final ImapFolderInfo[] folder = new ImapFolderInfo[] { imapContext.getSelectedFolder() };
		try
		{
			FolderInfoCollection folders = storage.getRootFolder().getSubFolders();

			for (FolderInfo imapFolder : folders)
			{
				// Skips the root subfolder whose display name matches a fixed name; every other
				// subfolder is restored with no parent.
				if (!StringHelper.equalsWithComparison(imapFolder.getDisplayName(), ResourceStringDecoder.decode(new byte[]{}), (short)5))
				{
					restoreFolder(imapContext, storage, imapFolder, null, settings);
				}
			}
		}
		finally
		{
			if (folder[0] != null)
			{
				executeWithRetry(new Operation()
				{
					@Override
					public void run()
					{
						new SelectFolderAction(ImapRestoreTask.this, folder[0].getName()).execute();
					}
				});

			}
		}
	}

	private void restoreFolderCollection(ImapClientContext imapContext, PersonalStorage storage, ImapFolderInfoCollection folders, ImapRestoreSettings settings)
	{
		final ImapFolderInfo[] folder = new ImapFolderInfo[] { imapContext.getSelectedFolder() };
		try
		{
			// Each entry is restored into the local folder with the same path, and no server
			// folders are created on this path.
			Iterator iterator = folders.iterator();
			while (iterator.hasNext())
			{
				restoreFolderByName(imapContext, storage, (ImapFolderInfo)iterator.next(), settings);
			}
		}
		finally
		{
			if (folder[0] != null)
			{
				executeWithRetry(new Operation()
				{
					@Override
					public void run()
					{
						new SelectFolderAction(ImapRestoreTask.this, folder[0].getName()).execute();
					}
				});
			}
		}
	}

	private void restoreFolder(final ImapClientContext imapContext, final PersonalStorage storage, FolderInfo folder, ImapFolderInfo parentImapFolder, final ImapRestoreSettings settings)
	{
		if (storage == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (folder == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		final ImapRestoreTask task = this;
		ImapFolderInfo imapFolder;

		// With no parent, the parent part and the delimiter part are both "/". Otherwise the
		// delimiter is the parent's getParentName value, or "/" if that is null, and the parent
		// part is formatted from the parent's name and getParentName.
		String imapName = parentImapFolder == null ? null : parentImapFolder.getParentName();
		imapName = imapName == null ? "/" : imapName;

		String parentImapFullName = parentImapFolder == null ? "/" : imapName;
		parentImapFullName = parentImapFolder == null ? parentImapFullName :
				StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ parentImapFolder.getName(), parentImapFolder.getParentName() });

		final String[] imapFolderNameWithDelimer = new String[] { StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ parentImapFullName, imapName, folder.getDisplayName() }) };

		// The lookup returns null when the server folder does not exist. In that case
		// TaskOperation runs, and a fresh lookup object is built so that getResult reflects the
		// second query.
		final NamedOperation[] namedOperation = new NamedOperation[] { new NamedOperation(this, imapFolderNameWithDelimer[0]) };

		executeWithRetry(new Operation()
		{
			@Override
			public void run()
			{
				namedOperation[0].execute();
			}
		});

		imapFolder = (ImapFolderInfo)namedOperation[0].getResult();

		if (imapFolder == null)
		{
			executeWithRetry(new Operation()
			{
				@Override
				public void run()
				{
					new TaskOperation((AsyncOperationContext)task, imapFolderNameWithDelimer[0]).execute();
				}
			});

			namedOperation[0] = new NamedOperation(this, imapFolderNameWithDelimer[0]);
			executeWithRetry(new Operation()
			{
				@Override
				public void run()
				{
					namedOperation[0].execute();
				}
			});

			imapFolder = (ImapFolderInfo)namedOperation[0].getResult();
		}

		// Passing true means child folders are always recursed into on this path, whatever the
		// option bits say.
		restoreFolderContents(imapContext, storage, folder, imapFolder, settings, true);
	}

	/**
	 * The order is: callback, optional pruning of server subfolders (bit 2), recursion into child
	 * folders, selecting the folder, searching, appending unmatched local messages, then optional
	 * deletion of unmatched server messages (bit 4). The first two steps need the child list, so
	 * it is read once up front.
	 */
	private void restoreFolderContents(final ImapClientContext imapContext, PersonalStorage storage, FolderInfo localFolder, final ImapFolderInfo imapFolder, ImapRestoreSettings settings, boolean saveSubFolders)
	{
		if (storage == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (localFolder == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		final ImapRestoreTask task = this;

		if (m_cItemCallback != null)
		{
			m_cItemCallback.invoke(new ItemCallbackArgs(localFolder));
		}

		final FolderInfoCollection childFolders = localFolder.getSubFolders();

		if ((settings.getOptions() & 2) == 2)
		{
			final ListFoldersCommand[] operation = new ListFoldersCommand[] { new ListFoldersCommand(this, imapFolder.getName(), false) };

			executeWithRetry(new Operation()
			{
				@Override
				public void run()
				{
					operation[0].execute();
				}
			});

			// The parent's server name is passed as the text used to build each expected child
			// name.
			deleteMissingFolders(childFolders, (ImapFolderInfoCollection)operation[0].getResult(), imapFolder.getName());
		}

		// When called from restoreFolderByName, saveSubFolders is false, so option bit 1 alone
		// decides whether child folders are restored.
		if (saveSubFolders || (settings.getOptions() & 1) == 1)
		{
			for (FolderInfo childFolder : childFolders)
			{
				restoreFolder(imapContext, storage, childFolder, imapFolder, settings);
			}
		}

		MessageInfoCollection messages = localFolder.getContents();

		// IMAP search and append act on the selected mailbox, so the folder is selected before the
		// search and before appending.
		executeWithRetry(new Operation()
		{
			@Override
			public void run()
			{
				new SelectFolderAction((AsyncOperationContext)task, imapFolder.getName()).execute();
			}
		});

		final ImapMessageSearcher[] search = new ImapMessageSearcher[] { new ImapMessageSearcher(this, null, 0L, false, null, true) };

		executeWithRetry(new Operation()
		{
			@Override
			public void run()
			{
				search[0].execute();
			}
		});

		final ImapMessageInfoCollection list = (ImapMessageInfoCollection)search[0].getResult();

		// A local message counts as present when some server message has an equal subject and
		// either the same UTC sent time or a server sent time equal to DateTime.MinValue. So a
		// server message "Report" with a MinValue date matches every local "Report".
		for (MessageInfo messageInfo : messages)
		{
			MapiMessage mapiMessage = storage.extractMessage(messageInfo);
			boolean bIsFound = false;

			for (ImapMessageInfo imapMessageInfo : list)
			{
				if (StringHelper.areEqual(imapMessageInfo.getSubject(), mapiMessage.getSubject()))
				{
					if (DateTime.op_Equality(imapMessageInfo.getSentDateTime().toUniversalTime(), mapiMessage.getClientSubmitDateTime().toUniversalTime()) ||
							DateTime.op_Equality(imapMessageInfo.getSentDateTime(), DateTime.MinValue))
					{
						bIsFound = true;
						break;
					}
				}
			}

			if (!bIsFound)
			{
				// The converter is chosen by the message class, and the callback sees the
				// converted message before it is appended.
				MessageConverterBase converter = ProviderRegistry.getInstance().getProvider(mapiMessage.getMessageClass());

				final MailMessage[] message = new MailMessage[] { converter.convert(mapiMessage) };

				if (m_cItemCallback != null)
				{
					m_cItemCallback.invoke(new ItemCallbackArgs(message[0]));
				}

				executeWithRetry(new Operation()
				{
					@Override
					public void run()
					{
						new ImapAppendCommand((AsyncOperationContext)task, imapFolder.getName(), message[0]).execute();
					}
				});
			}
		}

		// Bit 4 removes server messages that have no local match, using the same subject and date
		// rule in the other direction.
		if ((settings.getOptions() & 4) == 4)
		{
			for (ImapMessageInfo imapMessageInfo : list)
			{
				boolean bIsFound = false;

				for (MessageInfo messageInfo : messages)
				{
					MapiMessage message = storage.extractMessage(messageInfo);
					if (StringHelper.areEqual(imapMessageInfo.getSubject(), message.getSubject()))
					{
						if (DateTime.op_Equality(imapMessageInfo.getSentDateTime().toUniversalTime(), message.getClientSubmitDateTime().toUniversalTime()) ||
								DateTime.op_Equality(imapMessageInfo.getSentDateTime(), DateTime.MinValue))
						{
							bIsFound = true;
							break;
						}
					}
				}

				if (!bIsFound)
				{
					final ImapMessageInfo message = imapMessageInfo;

					executeWithRetry(new Operation()
					{
						@Override
						public void run()
						{
							new ImapDeleteFlagCommand((AsyncOperationContext)task, message.getUniqueId(), 0L, false).execute();
						}
					});
				}
			}
		}

		// The final task runs only while the context still reports it is authenticated.
		if (imapContext.isAuthenticated())
		{
			executeWithRetry(new Operation()
			{
				@Override
				public void run()
				{
					new MessageFetchTask((AsyncOperationContext)task).execute();
				}
			});
		}
	}

	/**
	 * Splits the server folder name on its getParentName value, or on "/" when that is empty, and
	 * walks the local tree from the root. For example, "Inbox/Work" with "/" leads to root, then
	 * Inbox, then Work. Returns without restoring anything if any part is missing locally.
	 */
	private void restoreFolderByName(ImapClientContext imapContext, PersonalStorage storage, ImapFolderInfo imapFolder, ImapRestoreSettings settings)
	{
		if (storage == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		String folderSeparator = StringHelper.isNullOrEmpty(imapFolder.getParentName()) ? "/" : imapFolder.getParentName();
		String[] parts = StringFormatter.split(imapFolder.getName(), folderSeparator);

		FolderInfo storedFolder = storage.getRootFolder();

		for (String part : parts)
		{
			if ((storedFolder = storedFolder.getSubFolder(part)) == null)
			{
				return;
			}
		}

		restoreFolderContents(imapContext, storage, storedFolder, imapFolder, settings, false);
	}

	/**
	 * For each server folder, builds the expected name from folderSeparator, that folder's
	 * getParentName and each local child's display name. A server folder that matches no local
	 * child is deleted.
	 */
	private void deleteMissingFolders(FolderInfoCollection folders, ImapFolderInfoCollection imapFolders, String folderSeparator)
	{
		for (int i = 0; i < imapFolders.size(); i++)
		{
			boolean bFound = false;
			final ImapFolderInfo[] imapFolder = new ImapFolderInfo[] { imapFolders.get_Item(i) };

			for (FolderInfo folder : folders)
			{
				String imapName = StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{ folderSeparator,
						imapFolder[0].getParentName(), folder.getDisplayName() });

				if (StringHelper.areEqual(imapFolder[0].getName(), imapName))
				{
					bFound = true;
					break;
				}
			}

			if (!bFound)
			{
				executeWithRetry(new Operation()
				{
					@Override
					public void run()
					{
						new ImapDeleteAllCommand(ImapRestoreTask.this, imapFolder[0].getName()).execute();
					}
				});
			}
		}
	}

	/**
	 * If the context state is 3, reconnects before the first try. Runs the operation up to the
	 * configured attempt count plus one times, so a count of 2 allows 3 runs. After each
	 * RuntimeException it reconnects if the state is 3, sleeps for the configured timeout and
	 * tries again. Once every try has failed, it rethrows the last exception.
	 */
	private void executeWithRetry(final Operation operation)
	{
		ImapClientContext clientContext = (ImapClientContext)getConnection();

		if (clientContext.getState() == 3)
		{
			new ReconnectAction(this).execute();
		}

		// This exception is thrown only when the loop runs zero times. An attempt count of -1
		// gives 0 iterations, so the method throws "Operation failed." without running the
		// operation.
		RuntimeException lastException = new AsposeException("Operation failed.");

		for (int i = 0; i < m_cSettings.getNumberOfAttemptsToRrepeat() + 1; i++)
		{
			try
			{
				// perform operation
				operation.run();

				// no error was thrown, just return
				return;
			}
			catch(RuntimeException ex)
			{
				lastException = ex;
				if (clientContext.getState() == 3)
				{
					new ReconnectAction(this).execute();
				}

				ThreadSleeper.sleep(m_cSettings.getTimeoutBetweenAttempts());
			}
		}

		throw lastException;
	}

	@Override
	public void dispose()
	{
		// The storage is disposed only when the overwrite flag is set. A RuntimeException from
		// that call is ignored, so super.dispose still runs.
		if (m_cStorage != null && this.m_bOverwrite)
		{
			try
			{
				m_cStorage.dispose();
				m_cStorage = null;
			}
			catch (RuntimeException ex)
			{ }
		}

		super.dispose();
	}
}
