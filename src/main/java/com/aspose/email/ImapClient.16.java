package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.io.Stream;
import java.io.OutputStream;

/**
 * ImapClient is an IMAP client class.
 */
public final class ImapClient extends CredentialsByHostClient
{
	/// <summary>
	/// Begins an asynchronous operation to save IMAP Message into stream.
	/// </summary>
	/// <param name="sequenceNumber">Position number of the message.</param>
	/// <param name="outputStream">The stream to save into.</param>
	/// <param name="callback">The delegate to be called when the async operation is
	/// completed.</param>
	/// <param name="state">State.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSaveMessage(final int sequenceNumber, OutputStream outputStream,
			AsyncCallback callback, Object state)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(outputStream)
		{
			@Override
			public void apply(Stream s)
			{
				result[0] = beginSaveMessageToStream(sequenceNumber, s, callback, state);
			}
		});
		return result[0];
	}

	IAsyncResult beginSaveMessageToStream(int sequenceNumber, Stream s, AsyncCallback callback, Object state)
	{
		return startSaveMessageBySequenceWithState(null, sequenceNumber, s, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to save IMAP Message to file.
	/// </summary>
	/// <param name="uniqueId">Persistent unique identifier of the message.</param>
	/// <param name="fileName">Name of the file to save message into.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSaveMessage(String uniqueId, String fileName)
	{
		return beginSaveMessage((IConnection) null, uniqueId, fileName, (AsyncCallback) null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to save IMAP Message to file.
	/// </summary>
	/// <param name="uniqueId">Persistent unique identifier of the message.</param>
	/// <param name="fileName">Name of the file to save message into.</param>
	/// <param name="callback">The delegate to be called when the async operation is
	/// completed.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSaveMessage(String uniqueId, String fileName, AsyncCallback callback)
	{
		return beginSaveMessage((IConnection) null, uniqueId, fileName, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to save IMAP Message to file.
	/// </summary>
	/// <param name="uniqueId">Persistent unique identifier of the message.</param>
	/// <param name="fileName">Name of the file to save message into.</param>
	/// <param name="callback">The delegate to be called when the async operation is
	/// completed.</param>
	/// <param name="state">State.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSaveMessage(String uniqueId, String fileName, AsyncCallback callback, Object state)
	{
		return beginSaveMessage((IConnection) null, uniqueId, fileName, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to save IMAP Message to file.
	/// </summary>
	/// <param name="sequenceNumber">Position number of the message.</param>
	/// <param name="fileName">Name of the file to save message into.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSaveMessage(int sequenceNumber, String fileName)
	{
		return beginSaveMessage((IConnection) null, sequenceNumber, fileName, (AsyncCallback) null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to save IMAP Message to file.
	/// </summary>
	/// <param name="sequenceNumber">Position number of the message.</param>
	/// <param name="fileName">Name of the file to save message into.</param>
	/// <param name="callback">The delegate to be called when the async operation is
	/// completed.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSaveMessage(int sequenceNumber, String fileName, AsyncCallback callback)
	{
		return beginSaveMessage((IConnection) null, sequenceNumber, fileName, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to save IMAP Message to file.
	/// </summary>
	/// <param name="sequenceNumber">Position number of the message.</param>
	/// <param name="fileName">Name of the file to save message into.</param>
	/// <param name="callback">The delegate to be called when the async operation is
	/// completed.</param>
	/// <param name="state">State.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSaveMessage(int sequenceNumber, String fileName, AsyncCallback callback,
			Object state)
	{
		return beginSaveMessage((IConnection) null, sequenceNumber, fileName, callback, state);
	}

	/// <summary>
	/// Ends an asynchronous operation to save IMAP Message.
	/// </summary>
	/// <param name="asyncResult">The reference to the pending asynchronous
	/// request.</param>
	public final void endSaveMessage(IAsyncResult asyncResult)
	{
		endOperation(asyncResult);
	}

	/// <summary>
	/// Saves to stream a message of a specified message identifier. The sequence
	/// number of the message changes as deleted items are removed. The UniqueID does
	/// not change between sessions.
	/// </summary>
	/// <param name="connection">IMAP connection for the requested operation.</param>
	/// <param name="sequenceNumber">Position number of the message to save.</param>
	/// <param name="outputStream">The stream to save into.</param>
	public final void saveMessage(final IConnection connection, final int sequenceNumber, OutputStream outputStream)
	{
		StreamOperations.execute(new StreamAction(outputStream)
		{
			@Override
			public void apply(Stream s)
			{
				saveMessageToStream(connection, sequenceNumber, s);
			}
		});
	}

	void saveMessageToStream(IConnection connection, int sequenceNumber, Stream s)
	{
		endSaveMessage(startSaveMessageBySequenceWithState(connection, sequenceNumber, s, null, null));
	}

	/**
	 * Saves to stream a message of a specified message identifier. The sequence
	 * number of the message changes as deleted items are removed. The UniqueID does
	 * not change between sessions.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param uid
	 *            The message identifier.
	 * @param outputStream
	 *            The stream to save into.
	 */
	public final void saveMessage(final IConnection connection, final String uid, OutputStream outputStream)
	{
		StreamOperations.execute(new StreamAction(outputStream)
		{
			@Override
			public void apply(Stream s)
			{
				saveMessageToStream(connection, uid, s);
			}
		});
	}

	void saveMessageToStream(IConnection connection, String uid, Stream s)
	{
		endSaveMessage(startSaveMessageWithState(connection, uid, s, null, null));
	}

	/// <summary>
	/// Saves to file a message of a specified message identifier. The sequence number
	/// of the message changes as deleted items are removed. The UniqueID does not
	/// change between sessions.
	/// </summary>
	/// <param name="connection">IMAP connection for the requested operation.</param>
	/// <param name="uid">The message identifier.</param>
	/// <param name="filename">Full path of file.</param>
	public final void saveMessage(IConnection connection, String uid, String filename)
	{
		endSaveMessage(beginSaveMessage(connection, uid, filename, (AsyncCallback) null, null));
	}

	/// <summary>
	/// Saves to file a message of a specified message identifier. The sequence number
	/// of the message changes as deleted items are removed. The UniqueID does not
	/// change between sessions.
	/// </summary>
	/// <param name="connection">IMAP connection for the requested operation.</param>
	/// <param name="sequenceNumber">Position number of the message to save.</param>
	/// <param name="filename">Full path of file.</param>
	public final void saveMessage(IConnection connection, int sequenceNumber, String filename)
	{
		endSaveMessage(beginSaveMessage(connection, sequenceNumber, filename, (AsyncCallback) null, null));
	}

	/**
	 * Saves to stream a message of a specified message identifier. The sequence
	 * number of the message changes as deleted items are removed. The UniqueID does
	 * not change between sessions.
	 * 
	 * @param sequenceNumber
	 *            Position number of the message to save.
	 * @param outputStream
	 *            The stream to save into.
	 */
	public final void saveMessage(final int sequenceNumber, OutputStream outputStream)
	{
		StreamOperations.execute(new StreamAction(outputStream)
		{
			@Override
			public void apply(Stream s)
			{
				saveMessageToStream(sequenceNumber, s);
			}
		});
	}

	void saveMessageToStream(int sequenceNumber, Stream s)
	{
		saveMessageToStream(null, sequenceNumber, s);
	}

	/**
	 * Saves to stream a message of a specified message identifier. The sequence
	 * number of the message changes as deleted items are removed. The UniqueID does
	 * not change between sessions.
	 * 
	 * @param uid
	 *            The message identifier.
	 * @param outputStream
	 *            The stream to save into.
	 */
	public final void saveMessage(final String uid, OutputStream outputStream)
	{
		StreamOperations.execute(new StreamAction(outputStream)
		{
			@Override
			public void apply(Stream s)
			{
				saveMessageToStream(uid, s);
			}
		});
	}

	void saveMessageToStream(String uid, Stream s)
	{
		saveMessageToStream(null, uid, s);
	}

	/// <summary>
	/// Saves to file a message of a specified message identifier. The sequence number
	/// of the message changes as deleted items are removed. The UniqueID does not
	/// change between sessions.
	/// </summary>
	/// <param name="uid">The message identifier.</param>
	/// <param name="filename">Full path of file.</param>
	public final void saveMessage(String uid, String filename)
	{
		saveMessage((IConnection) null, uid, filename);
	}

	/// <summary>
	/// Saves to file a message of a specified message identifier. The sequence number
	/// of the message changes as deleted items are removed. The UniqueID does not
	/// change between sessions.
	/// </summary>
	/// <param name="sequenceNumber">Position number of the message to save.</param>
	/// <param name="filename">Full path of file.</param>
	public final void saveMessage(int sequenceNumber, String filename)
	{
		saveMessage((IConnection) null, sequenceNumber, filename);
	}

	/// <summary>
	/// Begins an asynchronous operation to select an IMAP folder in read-write mode.
	/// </summary>
	/// <param name="folderName">Name of the folder to select.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSelectFolder(String folderName)
	{
		return beginSelectFolder((IConnection) null,
				folderName,
				false,
				(AsyncCallback) null,
				null);
	}

	/// <summary>
	/// Begins an asynchronous operation to select an IMAP folder in read-write mode.
	/// </summary>
	/// <param name="folderName">Name of the folder to select.</param>
	/// <param name="callback">The delegate to be called when the async operation is
	/// completed.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSelectFolder(String folderName, AsyncCallback callback)
	{
		return beginSelectFolder((IConnection) null, folderName, false, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to select an IMAP folder in read-write mode.
	/// </summary>
	/// <param name="folderName">Name of the folder to select.</param>
	/// <param name="callback">The delegate to be called when the async operation is
	/// completed.</param>
	/// <param name="state">State.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSelectFolder(String folderName, AsyncCallback callback, Object state)
	{
		return beginSelectFolder((IConnection) null, folderName, false, callback, state);
	}

	/**
	 * Begins an asynchronous operation to select an IMAP folder in read-write or
	 * read-only mode.
	 * 
	 * @param folderName
	 *            Name of the folder to select.
	 * @param readOnly
	 *            a value indicating whether folder should be selected in read-only
	 *            mode.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginSelectFolder(String folderName, boolean readOnly, AsyncCallback callback, Object state)
	{
		return beginSelectFolder((IConnection) null, folderName, readOnly, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to select an IMAP folder in read-write mode.
	/// </summary>
	/// <param name="connection">IMAP connection for the requested operation.</param>
	/// <param name="folderName">Name of the folder to select.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName)
	{
		return beginSelectFolder(connection, folderName, false, (AsyncCallback) null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to select an IMAP folder in read-write mode.
	/// </summary>
	/// <param name="connection">IMAP connection for the requested operation.</param>
	/// <param name="folderName">Name of the folder to select.</param>
	/// <param name="callback">The delegate to be called when the async operation is
	/// completed.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName, AsyncCallback callback)
	{
		return beginSelectFolder(connection, folderName, false, callback, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to select an IMAP folder in read-write mode.
	/// </summary>
	/// <param name="connection">IMAP connection for the requested operation.</param>
	/// <param name="folderName">Name of the folder to select.</param>
	/// <param name="callback">The delegate to be called when the async operation is
	/// completed.</param>
	/// <param name="state">State.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName, AsyncCallback callback,
			Object state)
	{
		return beginSelectFolder(connection, folderName, false, callback, state);
	}

	/**
	 * Begins an asynchronous operation to select an IMAP folder in read-write or
	 * read-only mode.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param folderName
	 *            Name of the folder to select.
	 * @param readOnly
	 *            a value indicating whether folder should be selected in read-only
	 *            mode.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return current request
	 */
	public final IAsyncResult beginSelectFolder(IConnection connection, String folderName, boolean readOnly,
			AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(folderName))
		{
			throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
		}
		return (connection == null
				? new SelectFolderAction(this, folderName, readOnly)
				: new SelectFolderAction(connection, folderName, readOnly)).begin(callback, state);
	}

	/**
	 * Ends an asynchronous request to select an IMAP folder.
	 * 
	 * @param asyncResult
	 *            - The reference to the pending request.
	 * @return A instance of ImapFolderInfo.
	 */
	public final ImapFolderInfo endSelectFolder(IAsyncResult asyncResult)
	{
		return (ImapFolderInfo) endOperation(asyncResult);
	}

	/**
	 * Selects an IMAP folder in READ-WRITE mode.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param folderName
	 *            - Name of the folder to select.
	 */
	public final void selectFolder(IConnection connection, String folderName)
	{
		selectFolder(connection, folderName, false);
	}

	/**
	 * Selects an IMAP folder
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param folderName
	 *            - Name of the folder to select.
	 * @param readOnly
	 *            a value indicating whether folder should be selected in read-only.
	 */
	public final void selectFolder(IConnection connection, String folderName, boolean readOnly)
	{
		endSelectFolder(beginSelectFolder(connection, folderName, readOnly, (AsyncCallback) null, null));
	}

	/**
	 * Selects an IMAP folder in READ-WRITE mode.
	 * 
	 * @param folderName
	 *            - Name of the folder to select.
	 */
	public final void selectFolder(String folderName)
	{
		selectFolder((IConnection) null, folderName, false);
	}

	/**
	 * Selects an IMAP folder
	 * 
	 * @param folderName
	 *            - Name of the folder to select.
	 * @param readOnly
	 *            a value indicating whether folder should be selected in read-only.
	 */
	public final void selectFolder(String folderName, boolean readOnly)
	{
		selectFolder((IConnection) null, folderName, readOnly);
	}

	/**
	 * Begins an asynchronous operation to set quota on a FOLDER.
	 * 
	 * @param quotaRootName
	 *            Quota root name.
	 * @param resourceName
	 *            Resource name.
	 * @param resourceLimit
	 *            Resource limit.
	 * @return Current request
	 */
	public final IAsyncResult beginSetQuota(String quotaRootName,
			String resourceName,
			int resourceLimit)
	{
		return beginSetQuota((IConnection) null, quotaRootName, resourceName, resourceLimit, (AsyncCallback) null, null);
	}

	/**
	 * Begins an asynchronous operation to set quota on a FOLDER.
	 * 
	 * @param quotaRootName
	 *            Quota root name.
	 * @param resourceName
	 *            Resource name.
	 * @param resourceLimit
	 *            Resource limit.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request
	 */
	public final IAsyncResult beginSetQuota(String quotaRootName, String resourceName, int resourceLimit,
			AsyncCallback callback)
	{
		return beginSetQuota((IConnection) null, quotaRootName, resourceName, resourceLimit, callback, null);
	}

	/**
	 * Begins an asynchronous operation to set quota on a FOLDER.
	 * 
	 * @param quotaRootName
	 *            Quota root name.
	 * @param resourceName
	 *            Resource name.
	 * @param resourceLimit
	 *            Resource limit.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request
	 */
	public final IAsyncResult beginSetQuota(String quotaRootName,
			String resourceName,
			int resourceLimit,
			AsyncCallback callback,
			Object state)
	{
		return beginSetQuota((IConnection) null,
				quotaRootName,
				resourceName,
				resourceLimit,
				callback,
				state);
	}

	/**
	 * Begins an asynchronous operation to set quota on a FOLDER.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param quotaRootName
	 *            Quota root name.
	 * @param resourceName
	 *            Resource name.
	 * @param resourceLimit
	 *            Resource limit.
	 * @return Current request
	 */
	public final IAsyncResult beginSetQuota(IConnection connection,
			String quotaRootName,
			String resourceName,
			int resourceLimit)
	{
		return beginSetQuota(connection, quotaRootName, resourceName, resourceLimit, (AsyncCallback) null, null);
	}

	/**
	 * Begins an asynchronous operation to set quota on a FOLDER.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param quotaRootName
	 *            Quota root name.
	 * @param resourceName
	 *            Resource name.
	 * @param resourceLimit
	 *            Resource limit.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request
	 */
	public final IAsyncResult beginSetQuota(IConnection connection,
			String quotaRootName,
			String resourceName,
			int resourceLimit,
			AsyncCallback callback)
	{
		return beginSetQuota(connection, quotaRootName, resourceName, resourceLimit, callback, null);
	}

	/**
	 * Begins an asynchronous operation to set quota on a FOLDER.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param quotaRootName
	 *            Quota root name.
	 * @param resourceName
	 *            Resource name.
	 * @param resourceLimit
	 *            Resource limit.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request
	 */
	public final IAsyncResult beginSetQuota(IConnection connection,
			String quotaRootName,
			String resourceName,
			int resourceLimit,
			AsyncCallback callback,
			Object state)
	{
		return (connection == null ? new ErrorMessageTask(this, quotaRootName, resourceName, resourceLimit)
				: new ErrorMessageTask(connection, quotaRootName, resourceName, resourceLimit))
						.begin(callback, state);

	}

	/**
	 * Ends an asynchronous operation set quota on a folder.
	 * 
	 * @param asyncResult
	 *            - The reference to the pending request.
	 * @return - An array of ImapQuota object.
	 */
	public final ImapQuota[] endSetQuota(IAsyncResult asyncResult)
	{
		return IntegerFormatter.cast(endOperation(asyncResult), ImapQuota[].class);
	}

	/**
	 * Sets quota on a FOLDER.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param quotaRootName
	 *            Quota root name.
	 * @param resourceName
	 *            Name of the resource.
	 * @param resourceLimit
	 *            - Limit for resource.
	 * @return - the array of the quotas for provided folder.
	 */
	public final ImapQuota[] setQuota(IConnection connection,
			String quotaRootName,
			String resourceName,
			int resourceLimit)
	{
		return endSetQuota(beginSetQuota(connection,
				quotaRootName,
				resourceName,
				resourceLimit,
				(AsyncCallback) null,
				null));
	}

	/**
	 * Sets quota on a FOLDER.
	 * 
	 * @param quotaRootName
	 *            Quota root name.
	 * @param resourceName
	 *            Name of the resource.
	 * @param resourceLimit
	 *            - Limit for resource.
	 * @return - the array of the quotas for provided folder.
	 */
	public final ImapQuota[] setQuota(String quotaRootName, String resourceName, int resourceLimit)
	{
		return setQuota((IConnection) null, quotaRootName, resourceName, resourceLimit);
	}

	/**
	 * Begins an asynchronous operation to subscribe to a mailbox.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param folderName
	 *            The folder to subscribe.
	 * @return Current request
	 */
	public final IAsyncResult beginSubscribeFolder(IConnection connection,
			String folderName)
	{
		return beginSubscribeFolder(connection, folderName, (AsyncCallback) null, null);
	}

	/**
	 * Begins an asynchronous operation to subscribe to a mailbox.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param folderName
	 *            The folder to subscribe.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request
	 */
	public final IAsyncResult beginSubscribeFolder(IConnection connection,
			String folderName,
			AsyncCallback callback)
	{
		return beginSubscribeFolder(connection, folderName, callback, null);
	}

	/**
	 * Begins an asynchronous operation to subscribe to a mailbox.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param folderName
	 *            The folder to subscribe.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request
	 */
	public final IAsyncResult beginSubscribeFolder(IConnection connection,
			String folderName,
			AsyncCallback callback,
			Object state)
	{
		if (StringHelper.isNullOrEmpty(folderName))
		{
			throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
		}
		return (connection == null ? new SubscribeFolderOperation(this, folderName)
				: new SubscribeFolderOperation(connection, folderName))
						.begin(callback, state);
	}

	/**
	 * Begins an asynchronous operation to subscribe to a mailbox.
	 * 
	 * @param folderName
	 *            The folder to subscribe.
	 * @return Current request
	 */
	public final IAsyncResult beginSubscribeFolder(String folderName)
	{
		return beginSubscribeFolder((IConnection) null, folderName);
	}

	/**
	 * Begins an asynchronous operation to subscribe to a mailbox.
	 * 
	 * @param folderName
	 *            The folder to subscribe.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request
	 */
	public final IAsyncResult beginSubscribeFolder(String folderName, AsyncCallback callback)
	{
		return beginSubscribeFolder((IConnection) null, folderName, callback);
	}

	/**
	 * Begins an asynchronous operation to subscribe to a mailbox.
	 * 
	 * @param folderName
	 *            The folder to subscribe.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request
	 */
	public final IAsyncResult beginSubscribeFolder(String folderName,
			AsyncCallback callback,
			Object state)
	{
		return beginSubscribeFolder((IConnection) null, folderName, callback, state);
	}

	/**
	 * Ends an operation to subscribe to a mailbox.
	 * 
	 * @param asyncResult
	 *            - The reference to the pending request.
	 */
	public final void endSubscribeFolder(IAsyncResult asyncResult)
	{
		endOperation(asyncResult);
	}

	/**
	 * Subscribes to a mailbox
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param folderName
	 *            the name of the folder to subscribe.
	 */
	public final void subscribeFolder(IConnection connection, String folderName)
	{
		endSubscribeFolder(beginSubscribeFolder(connection, folderName, (AsyncCallback) null, null));
	}

	/**
	 * Subscribes mailbox.
	 * 
	 * @param folderName
	 *            the name of the folder to subscribe.
	 */
	public final void subscribeFolder(String folderName)
	{
		subscribeFolder((IConnection) null, folderName);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete a message of a specified unique
	/// identifier.
	/// </summary>
	/// <param name="connection">IMAP connection for the requested operation.</param>
	/// <param name="messageUniqueId">The message's persistent unique identifier.</param>
	/// <param name="modificationSequence">The modification sequence number to be used
	/// in the unchanged since modifier.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection,
			String messageUniqueId,
			long modificationSequence)
	{
		return beginUndeleteMessage(connection, messageUniqueId, modificationSequence, null, null);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified unique
	 * identifier.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param messageUniqueId
	 *            The message's persistent unique identifier.
	 * @param modificationSequence
	 *            The modification sequence number to be used in the unchanged since
	 *            modifier.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(IConnection connection, String messageUniqueId,
			long modificationSequence, AsyncCallback callback)
	{
		return beginUndeleteMessage(connection, messageUniqueId, modificationSequence, callback, null);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified unique
	 * identifier.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param messageUniqueId
	 *            The message's persistent unique identifier.
	 * @param modificationSequence
	 *            The modification sequence number to be used in the unchanged since
	 *            modifier.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(IConnection connection, String messageUniqueId,
			long modificationSequence, AsyncCallback callback,
			Object state)
	{
		return (connection == null ? new ImapStoreOperation(this,
				ImapMessageFlags.getDeleted(),
				1,
				modificationSequence,
				messageUniqueId)
				: new ImapStoreOperation(connection,
						ImapMessageFlags.getDeleted(),
						1,
						modificationSequence,
						messageUniqueId)).begin(callback, state);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified sequence
	 * number.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param sequenceNumber
	 *            The message's sequence number.
	 * @param modificationSequence
	 *            The modification sequence number to be used in the unchanged since
	 *            modifier.
	 * @return Current request
	 */
	public final IAsyncResult beginUndeleteMessage(IConnection connection,
			int sequenceNumber,
			long modificationSequence)
	{
		return beginUndeleteMessage(connection, sequenceNumber, modificationSequence, null, null);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete a message of a specified sequence
	/// number.
	/// </summary>
	/// <param name="connection">IMAP connection for the requested operation.</param>
	/// <param name="sequenceNumber">The message's sequence number.</param>
	/// <param name="modificationSequence">The modification sequence number to be used
	/// in the unchanged since modifier.</param>
	/// <param name="callback">The delegate to be called when the async operation is
	/// completed.</param>
	/// <returns>Current request.</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber,
			long modificationSequence, AsyncCallback callback)
	{
		return beginUndeleteMessage(connection, sequenceNumber, modificationSequence, callback, null);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified sequence
	 * number.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param sequenceNumber
	 *            The message's sequence number.
	 * @param modificationSequence
	 *            The modification sequence number to be used in the unchanged since
	 *            modifier.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(IConnection connection,
			int sequenceNumber,
			long modificationSequence,
			AsyncCallback callback,
			Object state)
	{
		return (connection == null ? (new ImapStoreOperation(this,
				ImapMessageFlags.getDeleted(),
				1,
				modificationSequence,
				sequenceNumber))
				: new ImapStoreOperation(connection,
						ImapMessageFlags.getDeleted(),
						1,
						modificationSequence,
						sequenceNumber)).begin(callback, state);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified unique
	 * identifier.
	 * 
	 * @param messageUniqueId
	 *            The message's persistent unique identifier.
	 * @param modificationSequence
	 *            The modification sequence number to be used in the unchanged since
	 *            modifier.
	 * @return Current request
	 */
	public final IAsyncResult beginUndeleteMessage(String messageUniqueId, long modificationSequence)
	{
		return beginUndeleteMessage((IConnection) null, messageUniqueId, modificationSequence);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified unique
	 * identifier.
	 * 
	 * @param messageUniqueId
	 *            The message's persistent unique identifier.
	 * @param modificationSequence
	 *            The modification sequence number to be used in the unchanged since
	 *            modifier.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(String messageUniqueId,
			long modificationSequence,
			AsyncCallback callback)
	{
		return beginUndeleteMessage((IConnection) null, messageUniqueId, modificationSequence, callback);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified unique
	 * identifier.
	 * 
	 * @param messageUniqueId
	 *            The message's persistent unique identifier.
	 * @param modificationSequence
	 *            The modification sequence number to be used in the unchanged since
	 *            modifier.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(String messageUniqueId,
			long modificationSequence,
			AsyncCallback callback,
			Object state)
	{
		return beginUndeleteMessage((IConnection) null,
				messageUniqueId,
				modificationSequence,
				callback,
				state);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified sequence
	 * number.
	 * 
	 * @param sequenceNumber
	 *            The message's sequence number.
	 * @param modificationSequence
	 *            The modification sequence number to be used in the unchanged since
	 *            modifier.
	 * @return Current request
	 */
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, long modificationSequence)
	{
		return beginUndeleteMessage((IConnection) null, sequenceNumber, modificationSequence);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified sequence
	 * number.
	 * 
	 * @param sequenceNumber
	 *            The message's sequence number.
	 * @param modificationSequence
	 *            The modification sequence number to be used in the unchanged since
	 *            modifier.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber,
			long modificationSequence,
			AsyncCallback callback)
	{
		return beginUndeleteMessage((IConnection) null, sequenceNumber, modificationSequence, callback);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified sequence
	 * number.
	 * 
	 * @param sequenceNumber
	 *            The message's sequence number.
	 * @param modificationSequence
	 *            The modification sequence number to be used in the unchanged since
	 *            modifier.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber,
			long modificationSequence,
			AsyncCallback callback,
			Object state)
	{
		return beginUndeleteMessage((IConnection) null,
				sequenceNumber,
				modificationSequence,
				callback,
				state);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete a message of a specified unique
	/// identifier.
	/// </summary>
	/// <param name="connection">IMAP connection for the requested operation.</param>
	/// <param name="messageUniqueId">The message's persistent unique identifier.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, String messageUniqueId)
	{
		return beginUndeleteMessage(connection, messageUniqueId, 0l);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified unique
	 * identifier.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param messageUniqueId
	 *            The message's persistent unique identifier.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(IConnection connection,
			String messageUniqueId,
			AsyncCallback callback)
	{
		return beginUndeleteMessage(connection, messageUniqueId, 0l, callback);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified unique
	 * identifier.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param messageUniqueId
	 *            The message's persistent unique identifier.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(IConnection connection,
			String messageUniqueId,
			AsyncCallback callback,
			Object state)
	{
		return beginUndeleteMessage(connection, messageUniqueId, 0l, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete a message of a specified sequence
	/// number.
	/// </summary>
	/// <param name="connection">IMAP connection for the requested operation.</param>
	/// <param name="sequenceNumber">The message's sequence number.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginUndeleteMessage(IConnection connection, int sequenceNumber)
	{
		return beginUndeleteMessage(connection, sequenceNumber, 0l);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified sequence
	 * number.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param sequenceNumber
	 *            The message's sequence number.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(IConnection connection,
			int sequenceNumber,
			AsyncCallback callback)
	{
		return beginUndeleteMessage(connection, sequenceNumber, 0l, callback);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified sequence
	 * number.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param sequenceNumber
	 *            The message's sequence number.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(IConnection connection,
			int sequenceNumber,
			AsyncCallback callback,
			Object state)
	{
		return beginUndeleteMessage(connection, sequenceNumber, 0l, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete a message of a specified unique
	/// identifier.
	/// </summary>
	/// <param name="messageUniqueId">The message's unique identifier.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginUndeleteMessage(String messageUniqueId)
	{
		return beginUndeleteMessage(messageUniqueId, 0l);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified unique
	 * identifier.
	 * 
	 * @param messageUniqueId
	 *            The message's unique identifier.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(String messageUniqueId, AsyncCallback callback)
	{
		return beginUndeleteMessage(messageUniqueId, 0l, callback);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified unique
	 * identifier.
	 * 
	 * @param messageUniqueId
	 *            The message's unique identifier.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(String messageUniqueId, AsyncCallback callback, Object state)
	{
		return beginUndeleteMessage(messageUniqueId, 0l, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to undelete a message of a specified sequence
	/// number.
	/// </summary>
	/// <param name="sequenceNumber">The message's sequence number.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber)
	{
		return beginUndeleteMessage(sequenceNumber, 0l);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified sequence
	 * number.
	 * 
	 * @param sequenceNumber
	 *            The message's sequence number.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, AsyncCallback callback)
	{
		return beginUndeleteMessage(sequenceNumber, 0l, callback);
	}

	/**
	 * Begins an asynchronous operation to undelete a message of a specified sequence
	 * number.
	 * 
	 * @param sequenceNumber
	 *            The message's sequence number.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUndeleteMessage(int sequenceNumber, AsyncCallback callback, Object state)
	{
		return beginUndeleteMessage(sequenceNumber, 0l, callback, state);
	}

	/**
	 * Ends an operation to undelete a message or group of messages.
	 * 
	 * @param asyncResult
	 *            - The reference to the pending request.
	 */
	public final void endUndeleteMessage(IAsyncResult asyncResult)
	{
		endOperation(asyncResult);
	}

	/**
	 * Remove the Deleted flag on a message of a specified sequence number.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param sequenceNumber
	 *            The message's sequence number.
	 */
	public final void undeleteMessage(IConnection connection, int sequenceNumber)
	{
		undeleteMessage(connection, sequenceNumber, 0l);
	}

	/**
	 * Remove the Deleted flag on a message of a specified unique identifier.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param messageUniqueId
	 *            The message's unique identifier.
	 */
	public final void undeleteMessage(IConnection connection, String messageUniqueId)
	{
		undeleteMessage(connection, messageUniqueId, 0l);
	}

	/**
	 * Remove the Deleted flag on a message of a specified sequence number.
	 * 
	 * @param sequenceNumber
	 *            The message's sequence number.
	 */
	public final void undeleteMessage(int sequenceNumber)
	{
		undeleteMessage((IConnection) null, sequenceNumber, 0l);
	}

	/**
	 * Remove the Deleted flag on a message of a specified unique identifier.
	 * 
	 * @param messageUniqueId
	 *            The message's unique identifier.
	 */
	public final void undeleteMessage(String messageUniqueId)
	{
		undeleteMessage((IConnection) null, messageUniqueId, 0l);
	}

	/**
	 * Remove the Deleted flag on a message of a specified sequence number.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param sequenceNumber
	 *            The message's sequence number.
	 * @param modificationSequence
	 *            The modification sequence.
	 */
	public final void undeleteMessage(IConnection connection,
			int sequenceNumber,
			long modificationSequence)
	{
		endUndeleteMessage(beginUndeleteMessage(connection, sequenceNumber, modificationSequence));
	}

	/**
	 * Remove the Deleted flag on a message of a specified unique identifier.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param messageUniqueId
	 *            The message's unique identifier.
	 * @param modificationSequence
	 *            The modification sequence.
	 */
	public final void undeleteMessage(IConnection connection,
			String messageUniqueId,
			long modificationSequence)
	{
		endUndeleteMessage(beginUndeleteMessage(connection, messageUniqueId, modificationSequence));
	}

	/**
	 * Remove the Deleted flag on a message of a specified sequence number.
	 * 
	 * @param sequenceNumber
	 *            The message's sequence number.
	 * @param modificationSequence
	 *            The modification sequence.
	 */
	public final void undeleteMessage(int sequenceNumber, long modificationSequence)
	{
		undeleteMessage((IConnection) null, sequenceNumber, modificationSequence);
	}

	/**
	 * Remove the Deleted flag on a message of a specified unique identifier.
	 * 
	 * @param messageUniqueId
	 *            The message's unique identifier.
	 * @param modificationSequence
	 *            The modification sequence.
	 */
	public final void undeleteMessage(String messageUniqueId, long modificationSequence)
	{
		undeleteMessage((IConnection) null, messageUniqueId, modificationSequence);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect currently selected folder using
	/// the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	/// command with optional expunge.
	/// </summary>
	/// <param name="connection">IMAP connection to execute the requested
	/// operation.</param>
	/// <param name="doNotExpunge">A flag indicating that method should not expunge
	/// folder before exit if available option exists.</param>
	/// <returns>Current request.</returns>
	public final IAsyncResult beginUnselectFolder(IConnection connection, boolean doNotExpunge)
	{
		return beginUnselectFolder(connection, doNotExpunge, null, null);
	}

	/**
	 * Begins an asynchronous operation to unselect currently selected folder using
	 * the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	 * command with optional expunge.
	 * 
	 * @param connection
	 *            IMAP connection to execute the requested operation.
	 * @param doNotExpunge
	 *            A flag indicating that method should not expunge folder before exit
	 *            if available option exists.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnselectFolder(IConnection connection,
			boolean doNotExpunge,
			AsyncCallback callback)
	{
		return beginUnselectFolder(connection, doNotExpunge, callback, null);
	}

	/**
	 * Begins an asynchronous operation to unselect currently selected folder using
	 * the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	 * command with optional expunge.
	 * 
	 * @param connection
	 *            IMAP connection to execute the requested operation.
	 * @param doNotExpunge
	 *            A flag indicating that method should not expunge folder before exit
	 *            if available option exists.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnselectFolder(IConnection connection,
			boolean doNotExpunge,
			AsyncCallback callback,
			Object state)
	{
		return (connection == null ? new ConditionalFolderCommand(this, doNotExpunge)
				: new ConditionalFolderCommand(connection, doNotExpunge)).begin(callback, state);
	}

	/**
	 * Begins an asynchronous operation to unselect currently selected folder using
	 * the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	 * command with optional expunge.
	 * 
	 * @param doNotExpunge
	 *            A flag indicating that method should not expunge folder before exit
	 *            if available option exists.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnselectFolder(boolean doNotExpunge)
	{
		return beginUnselectFolder((IConnection) null, doNotExpunge);
	}

	/**
	 * Begins an asynchronous operation to unselect currently selected folder using
	 * the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	 * command with optional expunge.
	 * 
	 * @param doNotExpunge
	 *            A flag indicating that method should not expunge folder before exit
	 *            if available option exists.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnselectFolder(boolean doNotExpunge, AsyncCallback callback)
	{
		return beginUnselectFolder((IConnection) null, doNotExpunge, callback);
	}

	/**
	 * Begins an asynchronous operation to unselect currently selected folder using
	 * the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	 * command with optional expunge.
	 * 
	 * @param doNotExpunge
	 *            A flag indicating that method should not expunge folder before exit
	 *            if available option exists.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnselectFolder(boolean doNotExpunge,
			AsyncCallback callback,
			Object state)
	{
		return beginUnselectFolder((IConnection) null, doNotExpunge, callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to unselect currently selected folder using
	/// the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	/// command with optional expunge.
	/// </summary>
	/// <param name="connection">IMAP connection to execute the requested
	/// operation.</param>
	/// <returns>Current request.</returns>
	public final IAsyncResult beginUnselectFolder(IConnection connection)
	{
		return beginUnselectFolder(connection, false);
	}

	/**
	 * Begins an asynchronous operation to unselect currently selected folder using
	 * the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	 * command with optional expunge.
	 * 
	 * @param connection
	 *            IMAP connection to execute the requested operation.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnselectFolder(IConnection connection, AsyncCallback callback)
	{
		return beginUnselectFolder(connection, false, callback);
	}

	/**
	 * Begins an asynchronous operation to unselect currently selected folder using
	 * the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	 * command with optional expunge.
	 * 
	 * @param connection
	 *            IMAP connection to execute the requested operation.
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnselectFolder(IConnection connection,
			AsyncCallback callback,
			Object state)
	{
		return beginUnselectFolder(connection, false, callback, state);
	}

	/**
	 * Begins an asynchronous operation to unselect currently selected folder using
	 * the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	 * command with optional expunge.
	 * 
	 * @return Current request.
	 */
	public final IAsyncResult beginUnselectFolder()
	{
		return beginUnselectFolder(false);
	}

	/**
	 * Begins an asynchronous operation to unselect currently selected folder using
	 * the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	 * command with optional expunge.
	 * 
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnselectFolder(AsyncCallback callback)
	{
		return beginUnselectFolder(false, callback);
	}

	/**
	 * Begins an asynchronous operation to unselect currently selected folder using
	 * the special UNSELECT command if available, otherwise with CLOSE or UNSELECT
	 * command with optional expunge.
	 * 
	 * @param callback
	 *            - The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnselectFolder(AsyncCallback callback, Object state)
	{
		return beginUnselectFolder(false, callback, state);
	}

	/**
	 * Ends an asynchronous operation to unselect a folder.
	 * 
	 * @param asyncResult
	 *            - The reference to the pending request.
	 */
	public final void endUnselectFolder(IAsyncResult asyncResult)
	{
		endOperation(asyncResult);
	}

	/// <summary>
	/// Unselects currently selected folder using the special UNSELECT command if
	/// available, otherwise with CLOSE or UNSELECT command with optional expunge.
	/// </summary>
	/// <param name="connection">IMAP connection to execute the requested
	/// operation.</param>
	public final void unselectFolder(IConnection connection)
	{
		unselectFolder(connection, false);
	}

	/**
	 * Unselects currently selected folder using the special UNSELECT command if
	 * available, otherwise with CLOSE or UNSELECT command with optional expunge.
	 */
	public final void unselectFolder()
	{
		unselectFolder(null, false);
	}

	/**
	 * Unselects currently selected folder using the special UNSELECT command if
	 * available, otherwise with CLOSE or UNSELECT command with optional expunge.
	 * 
	 * @param connection
	 *            - IMAP connection to execute the requested operation.
	 * @param doNotExpunge
	 *            - A flag indicating that method should not expunge folder before
	 *            exit if available option exists.
	 */
	public final void unselectFolder(IConnection connection, boolean doNotExpunge)
	{
		endUnselectFolder(beginUnselectFolder(connection, doNotExpunge, null, null));
	}

	/**
	 * Unselects currently selected folder using the special UNSELECT command if
	 * available, otherwise with CLOSE or UNSELECT command with optional expunge.
	 * 
	 * @param doNotExpunge
	 *            - A flag indicating that method should not expunge folder before
	 *            exit if available option exists.
	 */
	public final void unselectFolder(boolean doNotExpunge)
	{
		unselectFolder(null, doNotExpunge);
	}

	/// <summary>
	/// Begins an asynchronous operation to unsubscribe from a mailbox.
	/// </summary>
	/// <param name="connection">IMAP connection for the requested operation.</param>
	/// <param name="folderName">The folder to unsubscribe.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginUnsubscribeFolder(IConnection connection,
			String folderName)
	{
		return beginUnsubscribeFolder(connection, folderName, null, null);
	}

	/**
	 * Begins an asynchronous operation to unsubscribe from a mailbox.
	 * 
	 * @param connection
	 *            IMAP connection for the requested operation.
	 * @param folderName
	 *            The folder to unsubscribe.
	 * @param callback
	 *            The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnsubscribeFolder(IConnection connection, String folderName, AsyncCallback callback)
	{
		return beginUnsubscribeFolder(connection, folderName, callback, null);
	}

	/**
	 * Begin an asynchronous operation to unsubscribe from a mailbox.
	 *
	 * @param connection IMAP connection for the requested operation.
	 * @param folderName The folder to unsubscribe.
	 * @param callback The delegate to be called when the async operation is completed.
	 * @param state State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnsubscribeFolder(IConnection connection,
			String folderName,
			AsyncCallback callback,
			Object state)
	{
		if (StringHelper.isNullOrEmpty(folderName))
			{
			throw new AsposeArgumentException(EncodedStrings.decode(new byte[]{}));
			}

		return (connection == null ? new NamedCommandRunner(this, folderName)
				: new NamedCommandRunner(connection, folderName))
						.begin(callback, state);
	}

	/// <summary>
	/// Begins an asynchronous operation to unsubscribe from a mailbox.
	/// </summary>
	/// <param name="folderName">The folder to unsubscribe.</param>
	/// <returns>Current request</returns>
	public final IAsyncResult beginUnsubscribeFolder(String folderName)
	{
		return beginUnsubscribeFolder((IConnection) null, folderName);
	}

	/**
	 * Begins an asynchronous operation to unsubscribe from a mailbox.
	 * 
	 * @param folderName
	 *            The folder to unsubscribe.
	 * @param callback
	 *            The delegate to be called when the async operation is completed.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnsubscribeFolder(String folderName, AsyncCallback callback)
	{
		return beginUnsubscribeFolder((IConnection) null, folderName, callback);
	}

	/**
	 * Begins an asynchronous operation to unsubscribe from a mailbox.
	 * 
	 * @param folderName
	 *            The folder to unsubscribe.
	 * @param callback
	 *            The delegate to be called when the async operation is completed.
	 * @param state
	 *            State.
	 * @return Current request.
	 */
	public final IAsyncResult beginUnsubscribeFolder(String folderName, AsyncCallback callback, Object state)
	{
		return beginUnsubscribeFolder((IConnection) null, folderName, callback, state);
	}

	/**
	 * Ends an operation to unsubscribe from a mailbox.
	 * 
	 * @param asyncResult
	 *            The reference to the pending request.
	 */
	public final void endUnsubscribeFolder(IAsyncResult asyncResult)
	{
		endOperation(asyncResult);
	}

	/**
	 * Unsubscribes from a mailbox.
	 * 
	 * @param connection
	 *            - IMAP connection for the requested operation.
	 * @param folderName
	 *            - The folder to unsubscribe.
	 */
	public final void unsubscribeFolder(IConnection connection, String folderName)
	{
		endUnsubscribeFolder(beginUnsubscribeFolder(connection, folderName, null, null));
	}

	/**
	 * Unsubscribes from a mailbox.
	 * 
	 * @param folderName
	 *            The folder to unsubscribe.
	 */
	public final void unsubscribeFolder(String folderName)
	{
		unsubscribeFolder((IConnection) null, folderName);
	}

}
