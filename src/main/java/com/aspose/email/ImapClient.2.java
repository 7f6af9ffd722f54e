package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

public final class ImapClient extends CredentialsByHostClient {

	public final IAsyncResult beginAddMessageFlags(IConnection connection, 
		int startSequenceNumber, int endSequenceNumber, ImapMessageFlags messageFlags, long iMAPmodificationSequence,
		AsyncCallback asyncCallback, Object asyncState) {
		return ( connection == null
				? new ImapStoreOperation(this, messageFlags, 0, iMAPmodificationSequence, startSequenceNumber,
						endSequenceNumber)
				: new ImapStoreOperation(connection, messageFlags, 0, iMAPmodificationSequence, startSequenceNumber,
						endSequenceNumber) ).start(asyncCallback, asyncState);
	}

	public final IAsyncResult beginAddMessageFlags(IConnection connection, 
		String startUniqueId, String endUniqueId, ImapMessageFlags messageFlags, long iMAPmodificationSequence,
		AsyncCallback asyncCallback, Object asyncState) {
		return ( connection == null
				? new ImapStoreOperation(this, messageFlags, 0, iMAPmodificationSequence, startUniqueId,
						endUniqueId)
				: new ImapStoreOperation(connection, messageFlags, 0, iMAPmodificationSequence, startUniqueId,
						endUniqueId) ).start(asyncCallback, asyncState);
	}

	public final IAsyncResult beginAddMessageFlags(IConnection connection, 
		int messageSequence, ImapMessageFlags messageFlags, long iMAPmodificationSequence,
		AsyncCallback asyncCallback, Object asyncState) {
		return ( connection == null
				? new ImapStoreOperation(this, messageFlags, 0, iMAPmodificationSequence, messageSequence)
				: new ImapStoreOperation(connection, messageFlags, 0, iMAPmodificationSequence,
						messageSequence) ).start(asyncCallback, asyncState);
	}

	public final IAsyncResult beginAddMessageFlags(IConnection connection, 
		String messageUniqueId, ImapMessageFlags messageFlags, long iMAPmodificationSequence,
		AsyncCallback asyncCallback, Object asyncState) {
		return ( connection == null
				? new ImapStoreOperation(this, messageFlags, 0, iMAPmodificationSequence, messageUniqueId)
				: new ImapStoreOperation(connection, messageFlags, 0, iMAPmodificationSequence,
						messageUniqueId) ).start(asyncCallback, asyncState);
	}

	public final void endAddMessageFlags(IAsyncResult asyncResult) {
		endOperation(asyncResult);
	}

	public final void addMessageFlags(IConnection connection, int messageSequence,
		ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageSequence, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(IConnection connection, String messageUniqueId,
		ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageUniqueId, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(int messageSequence, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(null, messageSequence, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(String messageUniqueId, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, messageUniqueId, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		int messageSequence, ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageSequence, messageFlags, iMAPmodificationSequence,
				null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		String messageUniqueId, ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageUniqueId, messageFlags, iMAPmodificationSequence,
				null, null));
	}

	public final void addMessageFlags(int messageSequence, ImapMessageFlags messageFlags,
		long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(null, messageSequence, messageFlags, iMAPmodificationSequence, null,
				null));
	}

	public final void addMessageFlags(String messageUniqueId, ImapMessageFlags messageFlags,
		long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, messageUniqueId, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlags(String startUniqueId, String endUniqueId, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, startUniqueId, endUniqueId, messageFlags, 0, null,
				null));
	}

	public final void addMessageFlags(int startSequenceNumber, int endSequenceNumber,
		ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, startSequenceNumber, endSequenceNumber, messageFlags,
				0, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		String startUniqueId, String endUniqueId, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(connection, startUniqueId, endUniqueId, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		int startSequenceNumber, int endSequenceNumber, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(connection, startSequenceNumber, endSequenceNumber, messageFlags, 0,
				null, null));
	}

	public final void addMessageFlags(String startUniqueId, String endUniqueId,
		ImapMessageFlags messageFlags, long modificationSequence) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, startUniqueId, endUniqueId, messageFlags,
				modificationSequence, null, null));
	}

	public final void addMessageFlags(int startSequenceNumber, int endSequenceNumber,
		ImapMessageFlags messageFlags, long modificationSequence) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, startSequenceNumber, endSequenceNumber, messageFlags,
				modificationSequence, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		String startUniqueId, String endUniqueId, ImapMessageFlags messageFlags,
		long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(connection, startUniqueId, endUniqueId, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		int startSequenceNumber, int endSequenceNumber, ImapMessageFlags messageFlags,
		long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(connection, startSequenceNumber, endSequenceNumber, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlagsByUids(Iterable<String> uniqueIdSet, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlagsByUids((IConnection)null, uniqueIdSet, messageFlags, 0, null,
				null));
	}

	public final void addMessageFlagsBySequences(Iterable<Integer> sequenceNumberSet,
		ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlagsBySequences((IConnection)null, sequenceNumberSet, messageFlags, 0, null,
				null));
	}

	public final void addMessageFlagsByUids(IConnection connection, 
		Iterable<String> uniqueIdSet, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlagsByUids(connection, uniqueIdSet, messageFlags, 0, null, null));
	}

	public final void addMessageFlagsBySequences(IConnection connection, 
		Iterable<Integer> sequenceNumberSet, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlagsBySequences(connection, sequenceNumberSet, messageFlags, 0, null,
				null));
	}

	public final void addMessageFlagsByUids(Iterable<String> uniqueIdSet, 
		ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlagsByUids((IConnection)null, uniqueIdSet, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlagsBySequences(Iterable<Integer> sequenceNumberSet,
		ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlagsBySequences((IConnection)null, sequenceNumberSet, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlagsByUids(IConnection connection, 
		Iterable<String> uniqueIdSet, ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlagsByUids(connection, uniqueIdSet, messageFlags, iMAPmodificationSequence,
				null, null));
	}

	public final void addMessageFlagsBySequences(IConnection connection, 
		Iterable<Integer> sequenceNumberSet, ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlagsBySequences(connection, sequenceNumberSet, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlags(Iterable<ImapMessageInfo> messageInfoSet,
		ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, messageInfoSet, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageInfoSet, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(Iterable<ImapMessageInfo> messageInfoSet,
		ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, messageInfoSet, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags messageFlags,
		long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageInfoSet, messageFlags, iMAPmodificationSequence,
				null, null));
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String fileName) {
		return beginAppendMessage(connection, null, fileName, null, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName, String fileName) {
		return beginAppendMessage(connection, folderName, fileName, null, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName,
		String fileName, AsyncCallback asyncCallback) {
		return beginAppendMessage(connection, folderName, fileName, asyncCallback, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName,
		String fileName, AsyncCallback asyncCallback, Object asyncState) {
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		return ( connection == null
				? new ImapAppendCommand(this, folderName, fileName)
				: new ImapAppendCommand(connection, folderName, fileName) ).start(asyncCallback, asyncState);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, MailMessage message) {
		return beginAppendMessage(connection, null, message, null, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName,
		MailMessage message) {
		return beginAppendMessage(connection, folderName, message, null, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName,
		MailMessage message, AsyncCallback asyncCallback) {
		return beginAppendMessage(connection, folderName, message, asyncCallback, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName,
		MailMessage message, AsyncCallback asyncCallback, Object asyncState) {
		if (message == null) {
			throw new AsposeArgumentNullException(
					"Parameter '{0}' can not be null",
					ResourceStringDecoder.decode(new byte[]{}));
		}
		return ( connection == null
				? new ImapAppendCommand(this, folderName, message)
				: new ImapAppendCommand(connection, folderName, message) ).start(asyncCallback, asyncState);
	}

	public final IAsyncResult beginAppendMessage(String fileName) {
		return beginAppendMessage((IConnection)null, null, fileName, null, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, String fileName) {
		return beginAppendMessage((IConnection)null, folderName, fileName, null, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, String fileName,
		AsyncCallback asyncCallback) {
		return beginAppendMessage((IConnection)null, folderName, fileName, asyncCallback, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, String fileName,
		AsyncCallback asyncCallback, Object asyncState) {
		return beginAppendMessage((IConnection)null, folderName, fileName, asyncCallback, asyncState);
	}

	public final IAsyncResult beginAppendMessage(MailMessage message) {
		return beginAppendMessage((IConnection)null, null, message, null, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, MailMessage message) {
		return beginAppendMessage((IConnection)null, folderName, message, null, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, MailMessage message,
		AsyncCallback asyncCallback) {
		return beginAppendMessage((IConnection)null, folderName, message, asyncCallback, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, MailMessage message,
		AsyncCallback asyncCallback, Object asyncState) {
		return beginAppendMessage((IConnection)null, folderName, message, asyncCallback, asyncState);
	}

	public final String endAppendMessage(IAsyncResult asyncResult) {
		return (String)endOperation(asyncResult);
	}

	public final String appendMessage(IConnection connection, MailMessage message) {
		return endAppendMessage(beginAppendMessage(connection, message));
	}

	public final String appendMessage(IConnection connection, 
		String folderName, MailMessage message) {
		return endAppendMessage(beginAppendMessage(connection, folderName, message, null, null));
	}

	public final String appendMessage(IConnection connection, String fileName) {
		return endAppendMessage(beginAppendMessage(connection, fileName));
	}

	public final String appendMessage(IConnection connection, 
		String folderName, String fileName) {
		return endAppendMessage(beginAppendMessage(connection, folderName, fileName, null, null));
	}

	public final String appendMessage(MailMessage message) {
		return endAppendMessage(beginAppendMessage(message));
	}

	public final String appendMessage(String folderName, MailMessage message) {
		return endAppendMessage(beginAppendMessage(folderName, message, null, null));
	}

	public final String appendMessage(String fileName) {
		return endAppendMessage(beginAppendMessage(fileName));
	}

	public final String appendMessage(String folderName, String fileName) {
		return endAppendMessage(beginAppendMessage(folderName, fileName, null, null));
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, String fileName, BackupSettings options) {
		return beginBackup(connection, folders, fileName, options, null, null);
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, String fileName, BackupSettings options,
		AsyncCallback asyncCallback) {
		return beginBackup(connection, folders, fileName, options, asyncCallback, null);
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, String fileName, BackupSettings options, AsyncCallback asyncCallback,
		Object asyncState) {
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		PersonalStorage _backup = PersonalStorage.create(fileName, 0);
		return ( connection == null
				? new FolderTreeCopier(this, folders, _backup, true, options)
				: new FolderTreeCopier(connection, folders, _backup, true, options) ).start(asyncCallback, asyncState);
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, java.io.OutputStream stream, BackupSettings options) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(connection, folders, _streamDest, options);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(IConnection connection, 
		ImapFolderInfoCollection collection, Stream stream, BackupSettings settings) {
		return beginBackupToStream(connection, collection, stream, settings, null, null);
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, java.io.OutputStream stream, BackupSettings options,
		AsyncCallback asyncCallback) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(connection, folders, _streamDest, options, asyncCallback);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(IConnection connection, 
		ImapFolderInfoCollection collection, Stream stream, BackupSettings settings,
		AsyncCallback asyncCallback) {
		return beginBackupToStream(connection, collection, stream, settings, asyncCallback, null);
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, java.io.OutputStream stream, BackupSettings options,
		AsyncCallback asyncCallback, Object asyncState) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(connection, folders, _streamDest, options, asyncCallback,
							asyncState);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(IConnection connection, 
		ImapFolderInfoCollection collection, Stream stream, BackupSettings settings,
		AsyncCallback _asyncCallback, Object _asyncState) {
		if (collection == null) {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (stream == null) {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (!stream.canWrite()) {
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		PersonalStorage _storage = PersonalStorage.create2(stream, 0);
		return ( connection == null
				? new FolderTreeCopier(this, collection, _storage, true, settings)
				: new FolderTreeCopier(connection, collection, _storage, true, settings) )
				.start(_asyncCallback, _asyncState);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName,
		BackupSettings options) {
		return beginBackup((IConnection)null, folders, fileName, options, null, null);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName,
		BackupSettings options, AsyncCallback asyncCallback) {
		return beginBackup((IConnection)null, folders, fileName, options, asyncCallback, null);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName,
		BackupSettings options, AsyncCallback asyncCallback, Object asyncState) {
		return beginBackup((IConnection)null, folders, fileName, options, asyncCallback, asyncState);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders,
		java.io.OutputStream stream, BackupSettings options) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(folders, _streamDest, options);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(ImapFolderInfoCollection collection, Stream stream,
		BackupSettings settings) {
		return beginBackupToStream(collection, stream, settings, null, null);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders,
		java.io.OutputStream stream, BackupSettings options, AsyncCallback asyncCallback) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(folders, _streamDest, options, asyncCallback);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(ImapFolderInfoCollection collection, Stream stream,
		BackupSettings settings, AsyncCallback asyncCallback) {
		return beginBackupToStream(collection, stream, settings, asyncCallback, null);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders,
		java.io.OutputStream stream, BackupSettings options, AsyncCallback asyncCallback, Object asyncState) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(folders, _streamDest, options, asyncCallback, asyncState);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(ImapFolderInfoCollection collection, Stream stream,
		BackupSettings settings, AsyncCallback asyncCallback, Object asyncState) {
		return beginBackupToStream((IConnection)null, collection, stream, settings, asyncCallback, asyncState);
	}

	public final void endBackup(IAsyncResult asyncResult) {
		endOperation(asyncResult);
	}

	public final void backup(IConnection connection, 
		final ImapFolderInfoCollection folders, String fileName, final BackupSettings options) {
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		final PersonalStorage _backup = PersonalStorage.create(fileName, 0);

		(connection == null
			? new FolderTreeCopier(this, folders, _backup, true, options)
			: new FolderTreeCopier(connection, folders, _backup, true, options) ).execute();
	}

	public final void backup(IConnection connection, 
		ImapFolderInfoCollection folders, java.io.OutputStream stream, BackupSettings options) {
		final ImapFolderInfoCollection _folders = folders;
		final BackupSettings _options = options;
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamToDest) {
					backupToStream(connection, _folders, _streamToDest, _options);
				}
		});
	}

}
