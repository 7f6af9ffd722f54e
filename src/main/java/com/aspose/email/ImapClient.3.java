package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

/// <summary>
/// Represents imap client.
/// </summary>
public final class ImapClient extends CredentialsByHostClient
{
	void backupToStream(IConnection connection, ImapFolderInfoCollection collection, Stream stream, BackupSettings settings)
	{
		if (collection == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (stream == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (!stream.canWrite())
		{
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}

		FolderTreeCopier copier = (connection == null ? new FolderTreeCopier(this, collection, PersonalStorage.createFromStream(stream, 0), true, settings)
				: new FolderTreeCopier(connection, collection, PersonalStorage.createFromStream(stream, 0), true, settings));

		copier.process();
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file synchronously.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	public final void backup(ImapFolderInfoCollection folders, String fileName, BackupSettings options)
	{
		backup(null, folders, fileName, options);
	}

	public final void backup(ImapFolderInfoCollection folders, OutputStream stream, final BackupSettings options)
	{
		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						backupToStream(folders, s, options);
			}
		});
	}

	void backupToStream(ImapFolderInfoCollection collection, Stream stream, BackupSettings settings)
	{
		backupToStream(null, collection, stream, settings);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, String fileName,
			int options)
	{
		return beginBackup(connection, folders, fileName, BackupSettings.to_BackupSettings(options), null, null);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, String fileName,
			int options, AsyncCallback callback)
	{
		return beginBackup(connection, folders, fileName, BackupSettings.to_BackupSettings(options), callback, null);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, String fileName,
			int options, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		PersonalStorage pst = PersonalStorage.create(fileName, 0);
		FolderTreeCopier copier = (connection == null
				? new FolderTreeCopier(this, folders, pst, true, BackupSettings.to_BackupSettings(options))
				: new FolderTreeCopier(connection, folders, pst, true, BackupSettings.to_BackupSettings(options)));

		return copier.beginExecute(callback, state);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream stream,
			final int options)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(options));
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream stream,
			final int options, final AsyncCallback callback)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(options),
							callback);
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream stream,
			final int options, final AsyncCallback callback, final Object state)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(options), callback,
							state);
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, int options)
	{
		return beginBackup(folders, fileName, BackupSettings.to_BackupSettings(options), null, null);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, int options,
			AsyncCallback callback)
	{
		return beginBackup(folders, fileName, BackupSettings.to_BackupSettings(options), callback, null);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, int options,
			AsyncCallback callback, Object state)
	{
		return beginBackup(null, folders, fileName, BackupSettings.to_BackupSettings(options), callback, state);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream stream, final int options)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(options));
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream stream, final int options,
			final AsyncCallback callback)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(options), callback);
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream stream, final int options,
			final AsyncCallback callback, final Object state)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(options), callback, state);
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file synchronously.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	public final void backup(IConnection connection, ImapFolderInfoCollection folders, String fileName, int options)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		PersonalStorage pst = PersonalStorage.create(fileName, 0);
		FolderTreeCopier copier = (connection == null
				? new FolderTreeCopier(this, folders, pst, true, BackupSettings.to_BackupSettings(options))
				: new FolderTreeCopier(connection, folders, pst, true, BackupSettings.to_BackupSettings(options)));

		copier.process();
	}

	public final void backup(IConnection connection, ImapFolderInfoCollection folders, OutputStream stream,
			final int options)
	{
		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						backupToStream(connection, folders, s, BackupSettings.to_BackupSettings(options));
			}
		});
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file synchronously.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	public final void backup(ImapFolderInfoCollection folders, String fileName, int options)
	{
		backup(null, folders, fileName, BackupSettings.to_BackupSettings(options));
	}

	public final void backup(ImapFolderInfoCollection folders, OutputStream stream, final int options)
	{
		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						backupToStream(folders, s, BackupSettings.to_BackupSettings(options));
			}
		});
	}

	/// <summary>
	/// Sets messages flags.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags, long modificationSequence)
	{
		return beginChangeMessageFlags(connection, messageInfoSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, messageInfoSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		List<String> ids = new List<String>();
		for (ImapMessageInfo info : messageInfoSet)
		{
			ids.addItem(info.getUniqueId());
		}
		ImapStoreOperation op = (connection == null
				? new ImapStoreOperation(this, flags, 2, modificationSequence, ids, true)
				: new ImapStoreOperation(connection, flags, 2, modificationSequence, ids, true));

		return op.beginExecute(callback, state);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			long modificationSequence)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, modificationSequence, callback, state);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags)
	{
		return beginChangeMessageFlags(connection, messageInfoSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags, AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, messageInfoSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(connection, messageInfoSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags, long modificationSequence)
	{
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		ImapStoreOperation op = (connection == null
				? new ImapStoreOperation(this, flags, 2, modificationSequence, uidSet, true)
				: new ImapStoreOperation(connection, flags, 2, modificationSequence, uidSet,
				true));

		return op.beginExecute(callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message sequence number set.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence)
	{
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback, Object state)
	{
		ImapStoreOperation op = (connection == null
				? new ImapStoreOperation(this, flags, 2, modificationSequence, sequenceSet,
				1)
				: new ImapStoreOperation(connection, flags, 2, modificationSequence,
				sequenceSet, 1));

		return op.beginExecute(callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
			long modificationSequence)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, modificationSequence, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags)
	{
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags, AsyncCallback callback)
	{
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags)
	{
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			AsyncCallback callback)
	{
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
			AsyncCallback callback)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
			AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			AsyncCallback callback)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier range asynchronously.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startUid">A start message unique identifier.</param>
	/// <param name="endUid">An end message unique identifier.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid,
			ImapMessageFlags flags, long modificationSequence)
	{
		return beginChangeMessageFlags(connection, startUid, endUid, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier range asynchronously.
	/// When operation completes, the <see cref="IAsyncResult.callback">callback</see> will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startUid">A start message unique identifier.</param>
	/// <param name="endUid">An end message unique identifier.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid,
			ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, startUid, endUid, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier range asynchronously.
	/// When operation completes, the <see cref="IAsyncResult.callback">callback</see> will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startUid">A start message unique identifier.</param>
	/// <param name="endUid">An end message unique identifier.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid,
			ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback, Object state)
	{
		ImapStoreOperation op = (connection == null
				? new ImapStoreOperation(this, flags, 2, modificationSequence,
				startUid, endUid)
				: new ImapStoreOperation(connection, flags, 2, modificationSequence,
				startUid, endUid));

		return op.beginExecute(callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message sequence number range asynchronously.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startSequence">A start message sequence number.</param>
	/// <param name="endSequence">An end message sequence number.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence,
			ImapMessageFlags flags, long modificationSequence)
	{
		return beginChangeMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence number range asynchronously.
	/// When operation completes, the <see cref="IAsyncResult.callback">callback</see> will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startSequence">A start message sequence number.</param>
	/// <param name="endSequence">An end message sequence number.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence,
			ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, callback,
				null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence number range asynchronously.
	/// When operation completes, the <see cref="IAsyncResult.callback">callback</see> will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startSequence">A start message sequence number.</param>
	/// <param name="endSequence">An end message sequence number.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence,
			ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback, Object state)
	{
		ImapStoreOperation op = (connection == null
				? new ImapStoreOperation(this, flags, 2, modificationSequence,
				startSequence, endSequence)
				: new ImapStoreOperation(connection, flags, 2, modificationSequence,
				startSequence, endSequence));

		return op.beginExecute(callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier range asynchronously.
	/// </summary>
	/// <param name="startUid">A start unique identifier.</param>
	/// <param name="endUid">An end unique identifier.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlags(String startUid, String endUid, ImapMessageFlags flags,
			long modificationSequence)
	{
		return beginChangeMessageFlags(null, startUid, endUid, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier range asynchronously.
	/// When operation completes, the <see cref="IAsyncResult.callback">callback</see> will be called.
	/// </summary>
	/// <param name="startUid">A start unique identifier.</param>
	/// <param name="endUid">An end unique identifier.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(String startUid, String endUid, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, startUid, endUid, flags, modificationSequence, callback, null);
	}
}
