package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;

public final class ImapClient extends CredentialsByHostClient
{
	public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags messageFlags)
	{
		return beginRemoveMessageFlags(null, startUid, endUid, messageFlags, 0, null, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags messageFlags, AsyncCallback callback)
	{
		return beginRemoveMessageFlags(null, startUid, endUid, messageFlags, 0, callback, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
	{
		return beginRemoveMessageFlags(null, startUid, endUid, messageFlags, 0, callback, state);
	}

	public final IAsyncResult beginRemoveMessageFlags(int startIndex, int endIndex, ImapMessageFlags messageFlags)
	{
		return beginRemoveMessageFlags(null, startIndex, endIndex, messageFlags, 0, null, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(int startIndex, int endIndex, ImapMessageFlags messageFlags, AsyncCallback callback)
	{
		return beginRemoveMessageFlags(null, startIndex, endIndex, messageFlags, 0, callback, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(int startIndex, int endIndex, ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
	{
		return beginRemoveMessageFlags(null, startIndex, endIndex, messageFlags, 0, callback, state);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int index, ImapMessageFlags messageFlags, long unchangedSince)
	{
		return beginRemoveMessageFlags(connection, index, messageFlags, unchangedSince, null, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int index, ImapMessageFlags messageFlags, long unchangedSince, AsyncCallback callback)
	{
		return beginRemoveMessageFlags(connection, index, messageFlags, unchangedSince, callback, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int index, ImapMessageFlags messageFlags, long unchangedSince, AsyncCallback callback, Object state)
	{
		ImapStoreOperation task = (connection == null) ? 
				new ImapStoreOperation(this, messageFlags, 1, unchangedSince, index) : 
				new ImapStoreOperation(connection, messageFlags, 1, unchangedSince, index);
		return task.beginExecute(callback, state);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags messageFlags, long unchangedSince)
	{
		return beginRemoveMessageFlags(connection, uniqueId, messageFlags, unchangedSince, null, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags messageFlags, long unchangedSince, AsyncCallback callback)
	{
		return beginRemoveMessageFlags(connection, uniqueId, messageFlags, unchangedSince, callback, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags messageFlags, long unchangedSince, AsyncCallback callback, Object state)
	{
		ImapStoreOperation task = (connection == null) ?
				new ImapStoreOperation(this, messageFlags, 1, unchangedSince, uniqueId) :
				new ImapStoreOperation(connection, messageFlags, 1, unchangedSince, uniqueId);
		return task.beginExecute(callback, state);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(int index, ImapMessageFlags messageFlags, long unchangedSince)
	{
		return beginRemoveMessageFlags(null, index, messageFlags, unchangedSince, null, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(int index, ImapMessageFlags messageFlags, long unchangedSince, AsyncCallback callback)
	{
		return beginRemoveMessageFlags(null, index, messageFlags, unchangedSince, callback, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(int index, ImapMessageFlags messageFlags, long unchangedSince, AsyncCallback callback, Object state)
	{
		return beginRemoveMessageFlags(null, index, messageFlags, unchangedSince, callback, state);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags messageFlags, long unchangedSince)
	{
		return beginRemoveMessageFlags((IConnection)null, uniqueId, messageFlags, unchangedSince, null, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags messageFlags, long unchangedSince, AsyncCallback callback)
	{
		return beginRemoveMessageFlags((IConnection)null, uniqueId, messageFlags, unchangedSince, callback, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags messageFlags, long unchangedSince, AsyncCallback callback, Object state)
	{
		return beginRemoveMessageFlags((IConnection)null, uniqueId, messageFlags, unchangedSince, callback, state);
	}

	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int index, ImapMessageFlags messageFlags)
	{
		return beginRemoveMessageFlags(connection, index, messageFlags, 0, null, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int index, ImapMessageFlags messageFlags, AsyncCallback callback)
	{
		return beginRemoveMessageFlags(connection, index, messageFlags, 0, callback, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int index, ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
	{
		return beginRemoveMessageFlags(connection, index, messageFlags, 0, callback, state);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags messageFlags)
	{
		return beginRemoveMessageFlags(connection, uniqueId, messageFlags, 0, null, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags messageFlags, AsyncCallback callback)
	{	
		return beginRemoveMessageFlags(connection, uniqueId, messageFlags, 0, callback, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
	{
		return beginRemoveMessageFlags(connection, uniqueId, messageFlags, 0, callback, state);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(int index, ImapMessageFlags messageFlags)
	{
		return beginRemoveMessageFlags(null, index, messageFlags, 0, null, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(int index, ImapMessageFlags messageFlags, AsyncCallback callback)
	{
		return beginRemoveMessageFlags(null, index, messageFlags, 0, callback, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(int index, ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
	{
		return beginRemoveMessageFlags(null, index, messageFlags, 0, callback, state);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags messageFlags)
	{
		return beginRemoveMessageFlags((IConnection)null, uniqueId, messageFlags, 0, null, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags messageFlags, AsyncCallback callback)
	{
		return beginRemoveMessageFlags((IConnection)null, uniqueId, messageFlags, 0, callback, null);
	}
	
	public final IAsyncResult beginRemoveMessageFlags(String uniqueId, ImapMessageFlags messageFlags, AsyncCallback callback, Object state)
	{
		return beginRemoveMessageFlags((IConnection)null, uniqueId, messageFlags, 0, callback, state);
	}

	public final void endRemoveMessageFlags(IAsyncResult asyncResult)
	{
		endAsyncOperation(asyncResult);
	}

	public final void removeMessageFlags(IConnection connection, int index, ImapMessageFlags messageFlags)
	{
		removeMessageFlags(connection, index, messageFlags, 0);
	}
	
	public final void removeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags messageFlags)
	{
		removeMessageFlags(connection, uniqueId, messageFlags, 0);
	}
	
	public final void removeMessageFlags(int index, ImapMessageFlags messageFlags)
	{
		removeMessageFlags(null, index, messageFlags, 0);
	}
	
	public final void removeMessageFlags(String uniqueId, ImapMessageFlags messageFlags)
	{
		removeMessageFlags(uniqueId, messageFlags, 0);
	}
	
	public final void removeMessageFlags(IConnection connection, int index, ImapMessageFlags messageFlags, long unchangedSince)
	{
		endRemoveMessageFlags(beginRemoveMessageFlags(connection, index, messageFlags, unchangedSince));
	}
	
	public final void removeMessageFlags(IConnection connection, String uniqueId, ImapMessageFlags messageFlags, long unchangedSince)
	{
		endRemoveMessageFlags(beginRemoveMessageFlags(connection, uniqueId, messageFlags, unchangedSince));
	}
	
	public final void removeMessageFlags(int index, ImapMessageFlags messageFlags, long unchangedSince)
	{		
		removeMessageFlags(null, index, messageFlags, unchangedSince);
	}
	
	public final void removeMessageFlags(String uniqueId, ImapMessageFlags messageFlags, long unchangedSince)
	{
		removeMessageFlags((IConnection)null, uniqueId, messageFlags, unchangedSince);
	}
	
	public final void removeMessageFlags(String startUid, String endUid, ImapMessageFlags messageFlags)
	{		
		removeMessageFlags(null, startUid, endUid, messageFlags, 0);
	}
	
	public final void removeMessageFlags(int startIndex, int endIndex, ImapMessageFlags messageFlags)
	{
		removeMessageFlags(null, startIndex, endIndex, messageFlags, 0);
	}
	
	public final void removeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags messageFlags)
	{	
		removeMessageFlags(connection, startUid, endUid, messageFlags, 0);
	}
	
	public final void removeMessageFlags(IConnection connection, int startIndex, int endIndex, ImapMessageFlags messageFlags)
	{
		
		removeMessageFlags(connection, startIndex, endIndex, messageFlags, 0);
	}
	
	public final void removeMessageFlags(String startUid, String endUid, ImapMessageFlags messageFlags, long unchangedSince)
	{
		
		removeMessageFlags(null, startUid, endUid, messageFlags, unchangedSince);
	}
	
	public final void removeMessageFlags(int startIndex, int endIndex, ImapMessageFlags messageFlags, long unchangedSince)
	{
		
		removeMessageFlags(null, startIndex, endIndex, messageFlags, unchangedSince);
	}
	
	public final void removeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags messageFlags, long unchangedSince)
	{

		endRemoveMessageFlags(beginRemoveMessageFlags(connection, startUid, endUid, messageFlags, unchangedSince, null, null));
	}
	
	public final void removeMessageFlags(IConnection connection, int startIndex, int endIndex, ImapMessageFlags messageFlags, long unchangedSince)
	{
		endRemoveMessageFlags(beginRemoveMessageFlags(connection, startIndex, endIndex, messageFlags, unchangedSince, null, null));
	}

	public final void removeMessageFlagsByUids(Iterable<String> uniqueIdCollection, ImapMessageFlags messageFlags)
	{
		removeMessageFlagsByUids(null, uniqueIdCollection, messageFlags, 0);
	}
	
	public final void removeMessageFlagsBySequences(Iterable<Integer> indexCollection, ImapMessageFlags messageFlags)
	{
		removeMessageFlagsBySequences(null, indexCollection, messageFlags, 0);
	}
	
	public final void removeMessageFlagsByUids(IConnection connection, Iterable<String> uniqueIdCollection,
			ImapMessageFlags messageFlags)
	{
		removeMessageFlagsByUids(connection, uniqueIdCollection, messageFlags, 0);
	}
	
	public final void removeMessageFlagsBySequences(IConnection connection, Iterable<Integer> indexCollection,
			ImapMessageFlags messageFlags)
	{
		removeMessageFlagsBySequences(connection, indexCollection, messageFlags, 0);
	}
	
	public final void removeMessageFlagsByUids(Iterable<String> uniqueIdCollection, ImapMessageFlags messageFlags,
			long unchangedSince)
	{
		removeMessageFlagsByUids(null, uniqueIdCollection, messageFlags, unchangedSince);
	}
	
	public final void removeMessageFlagsBySequences(Iterable<Integer> indexCollection, ImapMessageFlags messageFlags,
			long unchangedSince)
	{
		removeMessageFlagsBySequences(null, indexCollection, messageFlags, unchangedSince);
	}
	
	public final void removeMessageFlagsByUids(IConnection connection, Iterable<String> uniqueIdCollection,
			ImapMessageFlags messageFlags, long unchangedSince)
	{
		endRemoveMessageFlags(beginRemoveMessageFlagsByUids(connection, uniqueIdCollection, messageFlags, unchangedSince, null, null));
	}
	
	public final void removeMessageFlagsBySequences(IConnection connection, Iterable<Integer> indexCollection,
			ImapMessageFlags messageFlags, long unchangedSince)
	{
		endRemoveMessageFlags(beginRemoveMessageFlagsBySequences(connection, indexCollection, messageFlags, unchangedSince, null, null));
	}

	public final void removeMessageFlags(Iterable<ImapMessageInfo> messageInfoCollection,
			ImapMessageFlags messageFlags)
	{
		removeMessageFlags(null, messageInfoCollection, messageFlags, 0);
	}
	
	public final void removeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoCollection,
			ImapMessageFlags messageFlags)
	{
		removeMessageFlags(connection, messageInfoCollection, messageFlags, 0);
	}
	
	public final void removeMessageFlags(Iterable<ImapMessageInfo> messageInfoCollection,
			ImapMessageFlags messageFlags, long unchangedSince)
	{
		removeMessageFlags(null, messageInfoCollection, messageFlags, unchangedSince);
	}
	
	public final void removeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoCollection,
			ImapMessageFlags messageFlags, long unchangedSince)
	{
		endRemoveMessageFlags(beginRemoveMessageFlags(connection, messageInfoCollection, messageFlags, unchangedSince, null, null));
	}

	public final IAsyncResult beginRenameFolder(IConnection connection, String folderName, String newFolderName)
	{
		return beginRenameFolder(connection, folderName, newFolderName, null, null);
	}
	
	public final IAsyncResult beginRenameFolder(IConnection connection, String folderName, String newFolderName, AsyncCallback callback)
	{
		return beginRenameFolder(connection, folderName, newFolderName, callback, null);
	}
	
	public final IAsyncResult beginRenameFolder(IConnection connection, String folderName, String newFolderName, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(folderName))
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}
		else if (StringHelper.isNullOrEmpty(newFolderName))
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}
		ImapLoginTask task = (connection == null) ?
				new ImapLoginTask(this, folderName, newFolderName) :
				new ImapLoginTask(connection, folderName, newFolderName);
		return task.start();
	}
	
	public final IAsyncResult beginRenameFolder(String folderName, String newFolderName)
	{
		return beginRenameFolder(null, folderName, newFolderName, null, null);
	}
	
	public final IAsyncResult beginRenameFolder(String folderName, String newFolderName, AsyncCallback callback)
	{
		return beginRenameFolder(null, folderName, newFolderName, callback, null);
	}
	
	public final IAsyncResult beginRenameFolder(String folderName, String newFolderName, AsyncCallback callback, Object state)
	{
		return beginRenameFolder(null, folderName, newFolderName, callback, state);
	}

	public final void endRenameFolder(IAsyncResult asyncResult)
	{
		endAsyncOperation(asyncResult);
	}
	
	public final void renameFolder(IConnection connection, String folderName, String newFolderName)
	{
		endRenameFolder(beginRenameFolder(connection, folderName, newFolderName, null, null));
	}
	
	public final void renameFolder(String folderName, String newFolderName)
	{
		renameFolder(null, folderName, newFolderName);
	}
	
	public final IAsyncResult beginRequestCheckpoint(IConnection connection)
	{
		return beginRequestCheckpoint(connection, null, null);
	}
	
	public final IAsyncResult beginRequestCheckpoint(IConnection connection, AsyncCallback callback)
	{
		return beginRequestCheckpoint(connection, callback, null);
	}
	
	public final IAsyncResult beginRequestCheckpoint(IConnection connection, AsyncCallback callback, Object state)
	{
		ImapLogoutTask task = (connection == null) ? new ImapLogoutTask(this) : new ImapLogoutTask(connection);
		return task.beginExecute(callback, state);
	}
	
	public final IAsyncResult beginRequestCheckpoint()
	{
		return beginRequestCheckpoint(null, null, null);
	}
	
	public final IAsyncResult beginRequestCheckpoint(AsyncCallback callback)
	{
		return beginRequestCheckpoint(null, callback, null);
	}
	
	public final IAsyncResult beginRequestCheckpoint(AsyncCallback callback, Object state)
	{
		return beginRequestCheckpoint(null, callback, state);
	}

	public final void endRequestCheckpoint(IAsyncResult asyncResult)
	{
		endAsyncOperation(asyncResult);
	}

	public final void requestCheckpoint(IConnection connection)
	{
		endRequestCheckpoint(beginRequestCheckpoint(connection, null, null));
	}
	
	public final void requestCheckpoint()
	{
		requestCheckpoint(null);
	}

	@Deprecated
	public final IAsyncResult beginRestore(IConnection connection, String fileName, int options)
	{
		return beginRestore(connection, fileName, null, options, null, null);
	}
	
	 @Deprecated
	public final IAsyncResult beginRestore(IConnection connection, String fileName, int options, AsyncCallback callback)
	{
		 return beginRestore(connection, fileName, null, options, callback, null);
	}
	
	 @Deprecated
	public final IAsyncResult beginRestore(IConnection connection, String fileName, int options, AsyncCallback callback, Object state)
	{
		return beginRestore(connection, fileName, null, options, callback, state);
	}

	 @Deprecated
	public final IAsyncResult beginRestore(IConnection connection, InputStream stream, int options)
	{
		return restoreFromStream(connection, Stream.fromJava(stream), options);
	}
	
	 @Deprecated
	IAsyncResult restoreFromStream(IConnection connection, Stream stream, int options)
	{
		return startRestoreFromStreamWithState(connection, stream, null, options, null, null);
	}
	
	 @Deprecated
	public final IAsyncResult beginRestore(IConnection connection, InputStream stream, int options, AsyncCallback callback)
	{
		return restoreFromStreamWithCallback(connection, Stream.fromJava(stream), options, callback);
	}
	
	 @Deprecated
	IAsyncResult restoreFromStreamWithCallback(IConnection connection, Stream stream, int options, AsyncCallback callback)
	{
		return startRestoreFromStreamWithState(connection, stream, null, options, callback, null);
	}
	
	 @Deprecated
	public final IAsyncResult beginRestore(IConnection connection, InputStream stream, int options, AsyncCallback callback, Object state)
	{
		return restoreFromStreamWithCallbackAndState(connection, Stream.fromJava(stream), options, callback, state);
	}
	
	 @Deprecated
	IAsyncResult restoreFromStreamWithCallbackAndState(IConnection connection, Stream stream, int options, AsyncCallback callback, Object state)
	{
		return startRestoreFromStreamWithState(connection, stream, null, options, callback, state);
	}

	 @Deprecated
	public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, int options)
	{
		return beginRestore(connection, pst, null, options, null, null);
	}
	
	 @Deprecated
	public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, int options, AsyncCallback callback)
	{
		return beginRestore(connection, pst, null, options, callback, null);
	}
	
	 @Deprecated
	public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, int options, AsyncCallback callback, Object state)
	{
		return beginRestore(connection, pst, null, options, callback, state);
	}

	 @Deprecated
	public final IAsyncResult beginRestore(IConnection connection, String fileName, ImapFolderInfoCollection destFolders, int options)
	{
		return beginRestore(connection, fileName, destFolders, options, null, null);
	}
	
	 @Deprecated
	public final IAsyncResult beginRestore(IConnection connection, String fileName, ImapFolderInfoCollection destFolders, int options, AsyncCallback callback)
	{
		return beginRestore(connection, fileName, destFolders, options, callback, null);
	}
	
	 @Deprecated
	public final IAsyncResult beginRestore(IConnection connection, String fileName, ImapFolderInfoCollection destFolders, int options, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		PersonalStorage pst = PersonalStorage.fromFile(fileName, false);

		ImapRestoreTask task = (connection == null) ? 
				new ImapRestoreTask(this, destFolders, pst, true, ImapRestoreSettings.to_RestoreSettings(options)) :
				new ImapRestoreTask(connection, destFolders, pst, true, ImapRestoreSettings.to_RestoreSettings(options));
		return task.beginExecute(callback, state);
	}
}
