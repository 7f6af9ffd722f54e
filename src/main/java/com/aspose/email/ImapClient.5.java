package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/// <summary>
/// Supports client-side IMAP communication.
/// </summary>
public final class ImapClient extends CredentialsByHostClient
{
    /// <summary>
    /// Asynchronously commits all deletions, starting with the unique message number identified
    /// by the first parameter and its target unique message number identified by the second parameter.
    /// </summary>
    /// <param name="startUid">The unique number of the first message to commit deletions.</param>
    /// <param name="endUid">The unique number of the last message to commit deletions.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCommitDeletes(String startUid, String endUid, AsyncCallback callback)
    {
        return beginCommitDeletes(null, startUid, endUid, callback, null);
    }

    /// <summary>
    /// Asynchronously commits all deletions, starting with the unique message number identified
    /// by the first parameter and its target unique message number identified by the second parameter.
    /// </summary>
    /// <param name="startUid">The unique number of the first message to commit deletions.</param>
    /// <param name="endUid">The unique number of the last message to commit deletions.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <param name="state">A user-provided object that distinguishes this asynchronous request from other operations.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCommitDeletes(String startUid, String endUid, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes(null, startUid, endUid, callback, state);
    }

    /// <summary>
    /// Asynchronously commits all deletions on specified connection, starting with the unique message number
    /// identified by the second parameter and its target unique message number identified by the third parameter.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="startUid">The unique number of the first message to commit deletions.</param>
    /// <param name="endUid">The unique number of the last message to commit deletions.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid)
    {
        return beginCommitDeletes(connection, startUid, endUid, null, null);
    }

    /// <summary>
    /// Asynchronously commits all deletions, starting with the unique message number identified 
    /// by the first parameter and its target unique message number identified by the second parameter.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="startUid">The unique number of the first message to commit deletions.</param>
    /// <param name="endUid">The unique number of the last message to commit deletions.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid, AsyncCallback callback)
    {
        return beginCommitDeletes(connection, startUid, endUid, callback, null);
    }

    /// <summary>
    /// Asynchronously commits all deletions, starting with the unique message number identified 
    /// by the first parameter and its target message unique message number identified by the second parameter.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed; when null, the client itself is used.</param>
    /// <param name="startUid">The unique number of the first message to commit deletions.</param>
    /// <param name="endUid">The unique number of the last message to commit deletions.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <param name="state">A user-provided object that distinguishes this asynchronous request from other operations.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCommitDeletes(IConnection connection, String startUid, String endUid, AsyncCallback callback, Object state)
    {
        return (connection == null ? new MessageFetchTask(this, startUid, endUid) : new MessageFetchTask(connection, startUid, endUid)).beginInvoke(callback, state);
    }

    /// <summary>
    /// Asynchronously commits deletions starting with the message with the specified unique number.
    /// </summary>
    /// <param name="uniqueId">The unique number of the message to commit the deletions.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCommitDeletes(String uniqueId)
    {
        return beginCommitDeletes(null, uniqueId, (String)null, null);
    }

    /// <summary>
    /// Asynchronously commits deletions of a message with its unique number.
    /// </summary>
    /// <param name="uniqueId">The unique number of the message to commit the deletions.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCommitDeletes(String uniqueId, AsyncCallback callback)
    {
        return beginCommitDeletes((IConnection)null, uniqueId, callback, null);
    }

    /// <summary>
    /// Asynchronously commits deletions of a message with its unique number.
    /// </summary>
    /// <param name="uniqueId">The unique number of the message to commit the deletions.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <param name="state">A user-provided object that distinguishes this asynchronous request from other operations.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCommitDeletes(String uniqueId, AsyncCallback callback, Object state)
    {
        return beginCommitDeletes((IConnection)null, uniqueId, callback, state);
    }

    /// <summary>
    /// Asynchronously commits deletions on specified connection, starting with the message with the specified unique number.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="uniqueId">The unique number of the message to commit the deletions.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId)
    {
        return beginCommitDeletes(connection, uniqueId, (String)null, null);
    }

    /// <summary>
    /// Asynchronously commits deletions of a message on specified connection with its unique number.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="uniqueId">The unique number of the message to commit the deletions.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId, AsyncCallback callback)
    {
        return beginCommitDeletes(connection, uniqueId, callback, null);
    }

    /// <summary>
    /// Asynchronously commits deletions of a message on specified connection with its unique number.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed; when null, the client itself is used.</param>
    /// <param name="uniqueId">The unique number of the message to commit the deletions.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <param name="state">A user-provided object that distinguishes this asynchronous request from other operations.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCommitDeletes(IConnection connection, String uniqueId, AsyncCallback callback, Object state)
    {
        return (connection == null ? new MessageFetchTask(this, uniqueId) : new MessageFetchTask(connection, uniqueId)).beginInvoke(callback, state);
    }

    /// <summary>
    /// Marks the completion of an asynchronous commit deletions (i.e. expunge) operation.
    /// </summary>
    /// <param name="result">The reference to the pending asynchronous request to finish.</param>
    public final void endCommitDeletes(IAsyncResult result)
    {
        this.endInvoke(result);
    }

    /// <summary>
    /// Deletes all messages that are marked for deletion on specified connection.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    public final void commitDeletes(IConnection connection)
    {
        commitDeletes(connection, 0);
    }

    /// <summary>
    /// Deletes all messages that are marked for deletion on specified connection.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="sleep">Value passed on to the asynchronous commit operation.</param>
    public final void commitDeletes(IConnection connection, int sleep)
    {
        endCommitDeletes(beginCommitDeletes(connection, sleep));
    }

    /// <summary>
    /// Deletes all messages that are marked for deletion.
    /// </summary>
    public final void commitDeletes()
    {
        commitDeletes(null, 0);
    }

    /// <summary>
    /// Deletes all messages that are marked for deletion.
    /// </summary>
    /// <param name="sleep">Value passed on to the asynchronous commit operation.</param>
    public final void commitDeletes(int sleep)
    {
        commitDeletes(null, sleep);
    }

    /// <summary>
    /// Commits deletions of the messages with the specified unique numbers.
    /// </summary>
    /// <param name="uidSet">The unique numbers of the messages to commit the deletions.</param>
    public final void commitDeletes(Iterable<String> uidSet)
    {
        commitDeletes(null, uidSet);
    }

    /// <summary>
    /// Commits deletions of a message with its unique number.
    /// </summary>
    /// <param name="uid">The unique number of the message to commit the deletions.</param>
    public final void commitDeletes(String uid)
    {
        commitDeletes((IConnection)null, uid);
    }

    /// <summary>
    /// Commits all deletions, starting with the message and its target message 
    /// both identified by their respective unique number.
    /// </summary>
    /// <param name="startUid">The unique number of the first message to commit deletions.</param>
    /// <param name="endUid">The unique number of the last message to commit deletions.</param>
    public final void commitDeletes(String startUid, String endUid)
    {
        commitDeletes(null, startUid, endUid);
    }

    /// <summary>
    /// Commits deletions of the messages with the specified unique numbers on specified connection.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="uidSet">The unique numbers of the messages to commit the deletions.</param>
    public final void commitDeletes(IConnection connection, Iterable<String> uidSet)
    {
        endCommitDeletes(beginCommitDeletes(connection, uidSet));
    }

    /// <summary>
    /// Commits deletions of a message on specified connection with its unique number.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="uid">The unique number of the message to commit the deletions.</param>
    public final void commitDeletes(IConnection connection, String uid)
    {
        endCommitDeletes(beginCommitDeletes(connection, uid));
    }

    /// <summary>
    /// Commits all deletions on specified connection, starting with the first message and its target message 
    /// both identified by their unique number.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="startUid">The unique number of the first message to commit deletions.</param>
    /// <param name="endUid">The unique number of the last message to commit deletions.</param>
    public final void commitDeletes(IConnection connection, String startUid, String endUid)
    {
        endCommitDeletes(beginCommitDeletes(connection, startUid, endUid));
    }

    /// <summary>
    /// Begins copying a message of specified connection with its unique number to the specified mailbox.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="messageUid">The unique number of the message to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCopyMessage(IConnection connection, String messageUid, String destinationMailbox)
    {
        return beginCopyMessage(connection, messageUid, destinationMailbox, null, null);
    }

    /// <summary>
    /// Begins copying a message of specified connection with its unique number to the specified mailbox.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="messageUid">The unique number of the message to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCopyMessage(IConnection connection, String messageUid, String destinationMailbox, AsyncCallback callback)
    {
        return beginCopyMessage(connection, messageUid, destinationMailbox, callback, null);
    }

    /// <summary>
    /// Begins copying a message of specified connection with its unique number to the specified mailbox.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed; when null, the client itself is used.</param>
    /// <param name="messageUid">The unique number of the message to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <param name="state">A user-provided object that distinguishes this asynchronous request from other operations.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCopyMessage(IConnection connection, String messageUid, String destinationMailbox, AsyncCallback callback, Object state)
    {
        if (StringHelper.isNullOrEmpty(messageUid))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationMailbox))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return (connection == null ? new MultiModeFetchRequest(this, destinationMailbox, messageUid) : new MultiModeFetchRequest(connection, destinationMailbox, messageUid)).beginInvoke(callback, state);
    }

    /// <summary>
    /// Begins copying a message of specified connection with its service number to the specified mailbox.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="messageNumber">The position of the message in the sorted list of messages that is to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCopyMessage(IConnection connection, int messageNumber, String destinationMailbox)
    {
        return beginCopyMessage(connection, messageNumber, destinationMailbox, null, null);
    }

    /// <summary>
    /// Begins copying a message of specified connection with its service number to the specified mailbox.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="messageNumber">The position of the message in the sorted list of messages that is to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCopyMessage(IConnection connection, int messageNumber, String destinationMailbox, AsyncCallback callback)
    {
        return beginCopyMessage(connection, messageNumber, destinationMailbox, callback, null);
    }

    /// <summary>
    /// Begins copying a message of specified connection with its service number to the specified mailbox.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed; when null, the client itself is used.</param>
    /// <param name="messageNumber">The position of the message in the sorted list of messages that is to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <param name="state">A user-provided object that distinguishes this asynchronous request from other operations.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCopyMessage(IConnection connection, int messageNumber, String destinationMailbox, AsyncCallback callback, Object state)
    {
        if (messageNumber < 0)
        {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationMailbox))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return (connection == null ? new MultiModeFetchRequest(this, destinationMailbox, messageNumber) : new MultiModeFetchRequest(connection, destinationMailbox, messageNumber)).beginInvoke(callback, state);
    }

    /// <summary>
    /// Begins copying a message with its unique number to the specified mailbox.
    /// </summary>
    /// <param name="messageUid">The unique number of the message to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCopyMessage(String messageUid, String destinationMailbox)
    {
        return beginCopyMessage((IConnection)null, messageUid, destinationMailbox, null, null);
    }

    /// <summary>
    /// Begins copying a message with its unique number to the specified mailbox.
    /// </summary>
    /// <param name="messageUid">The unique number of the message to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCopyMessage(String messageUid, String destinationMailbox, AsyncCallback callback)
    {
        return beginCopyMessage((IConnection)null, messageUid, destinationMailbox, callback, null);
    }

    /// <summary>
    /// Begins copying a message with its unique number to the specified mailbox.
    /// </summary>
    /// <param name="messageUid">The unique number of the message to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <param name="state">A user-provided object that distinguishes this asynchronous request from other operations.</param>
    /// <returns>A System.IAsyncResult that represents the asynchronous call.</returns>
    public final IAsyncResult beginCopyMessage(String messageUid, String destinationMailbox, AsyncCallback callback, Object state)
    {
        return beginCopyMessage((IConnection)null, messageUid, destinationMailbox, callback, state);
    }

    /// <summary>
    /// Begins copying a message with its service number to the specified mailbox.
    /// </summary>
    /// <param name="messageNumber">The position of the message in the sorted list of messages that is to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    public final IAsyncResult beginCopyMessage(int messageNumber, String destinationMailbox)
    {
        return beginCopyMessage((IConnection)null, messageNumber, destinationMailbox, null, null);
    }

    /// <summary>
    /// Begins copying a message with its service number to the specified mailbox.
    /// </summary>
    /// <param name="messageNumber">The position of the message in the sorted list of messages that is to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    public final IAsyncResult beginCopyMessage(int messageNumber, String destinationMailbox, AsyncCallback callback)
    {
        return beginCopyMessage((IConnection)null, messageNumber, destinationMailbox, callback, null);
    }

    /// <summary>
    /// Begins copying a message with its service number to the specified mailbox.
    /// </summary>
    /// <param name="messageNumber">The position of the message in the sorted list of messages that is to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <param name="callback">The user-provided callback method. Pass null if no code is needed for completion of the task.</param>
    /// <param name="state">A user-provided object that distinguishes this asynchronous request from other operations.</param>
    public final IAsyncResult beginCopyMessage(int messageNumber, String destinationMailbox, AsyncCallback callback, Object state)
    {
        return beginCopyMessage((IConnection)null, messageNumber, destinationMailbox, callback, state);
    }

    /// <summary>
    /// Marks the completion of an asynchronous copy message operation.
    /// </summary>
    /// <param name="asyncResult">async operation result</param>
    /// <returns>The result of the copy operation as a string.</returns>
    public final String endCopyMessage(IAsyncResult asyncResult)
    {
        return (String)this.endInvoke(asyncResult);
    }

    /// <summary>
    /// Copies a message to the specified mailbox synchronously on the specified connection.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="messageNumber">The position of the message in the sorted list of messages that is to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <returns>The result of the copy operation as a string.</returns>
    public final String copyMessage(IConnection connection, int messageNumber, String destinationMailbox)
    {
        return endCopyMessage(beginCopyMessage(connection, messageNumber, destinationMailbox, null, null));
    }

    /// <summary>
    /// Copies a message to the specified mailbox synchronously on the specified connection.
    /// </summary>
    /// <param name="connection">Connection using which the operation is performed.</param>
    /// <param name="messageUid">The unique number of the message to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <returns>The result of the copy operation as a string.</returns>
    public final String copyMessage(IConnection connection, String messageUid, String destinationMailbox)
    {
        return endCopyMessage(beginCopyMessage(connection, messageUid, destinationMailbox, null, null));
    }

    /// <summary>
    /// Copies a message to the specified mailbox synchronously.
    /// </summary>
    /// <param name="messageNumber">The position of the message in the sorted list of messages that is to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <returns>The result of the copy operation as a string.</returns>
    public final String copyMessage(int messageNumber, String destinationMailbox)
    {
        return endCopyMessage(beginCopyMessage((IConnection)null, messageNumber, destinationMailbox, null, null));
    }

    /// <summary>
    /// Copies a message to the specified mailbox synchronously.
    /// </summary>
    /// <param name="messageUid">The unique number of the message to be copied.</param>
    /// <param name="destinationMailbox">The name of the destination mailbox.</param>
    /// <returns>The result of the copy operation as a string.</returns>
    public final String copyMessage(String messageUid, String destinationMailbox)
    {
        return endCopyMessage(beginCopyMessage((IConnection)null, messageUid, destinationMailbox, null, null));
    }

    /**
     * Asynchronously copies the messages with the specified information to the specified mailbox.
     * 
     * @deprecated
     * @param connection
     *            Connection using which the operation is performed.
     * @param messageInfos
     *            Information about the messages to be copied.
     * @param destinationMailbox
     *            The name of the mailbox into which the messages will be copied.
     * @param isDelete
     *            Not used.
     */
    @Deprecated
	public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfos, String destinationMailbox, boolean isDelete) {
		return beginCopyMessages(connection, messageInfos, destinationMailbox, null, null);
	}

    @Deprecated
	public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfos, String destinationMailbox, boolean isDelete, AsyncCallback callback) {
		return beginCopyMessages(connection, messageInfos, destinationMailbox, callback, null);
	}

    /** 
	 Asynchronously copies the messages with the specified information to the specified mailbox on the specified connection.
	 
	 @param connection Connection using which the operation is performed.
	 @param messageInfos Information about the messages to be copied.
	 @param destinationMailbox The name of the mailbox into which the messages will be copied.
	 @param isDelete Not used.
	 @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
	 @param state A user-provided object that distinguishes this asynchronous request from other operations.
	 @return A System.IAsyncResult that represents the asynchronous call.
	*/
    @Deprecated
	public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfos, String destinationMailbox, boolean isDelete, AsyncCallback callback, Object state) {
		return beginCopyMessages(connection, messageInfos, destinationMailbox, callback, state);
	}

    @Deprecated
	public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfos, String destinationMailbox, boolean isDelete) {
		return beginCopyMessages(null, messageInfos, destinationMailbox, null, null);
	}

    /**
     Asynchronously copies the messages with the specified information to the specified mailbox.

     @param messageInfos Information about the messages to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param isDelete Not used.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    @Deprecated
	public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfos, String destinationMailbox, boolean isDelete, AsyncCallback callback) {
		return beginCopyMessages(null, messageInfos, destinationMailbox, callback, null);
	}

    /** 
	 Asynchronously copies the messages with the specified information to the specified mailbox.
	 
	 @param messageInfos Information about the messages to be copied.
	 @param destinationMailbox The name of the mailbox into which the messages will be copied.
	 @param isDelete Not used.
	 @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
	 @param state A user-provided object that distinguishes this asynchronous request from other operations.
	 @return A System.IAsyncResult that represents the asynchronous call.
	*/
    @Deprecated
	public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfos, String destinationMailbox, boolean
			isDelete, AsyncCallback callback, Object state) {
		return beginCopyMessages(null,  messageInfos,  destinationMailbox,  callback,  state);
	}

    @Deprecated
	public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet, String destinationMailbox, boolean isDelete) {
		return beginCopyMessagesByUids(connection, uidSet, destinationMailbox, null, null);
	}

    /**
     Asynchronously copies the messages with the specified unique identifiers to the specified mailbox on the specified connection.

     @param connection Connection using which the operation is performed.
     @param uidSet The unique identifiers of the messages to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param isDelete Not used.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    @Deprecated
	public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet, String destinationMailbox, boolean
			isDelete, AsyncCallback callback) {
		return beginCopyMessagesByUids(connection, uidSet, destinationMailbox, callback, null);
	}

    /** 
	 Asynchronously copies the messages with the specified UIDs to the specified mailbox on the specified connection.
	 
	 @param connection Connection using which the operation is performed.
	 @param uidSet The unique identifiers of the messages to be copied.
	 @param destinationMailbox The name of the mailbox into which the messages will be copied.
	 @param isDelete Not used.
	 @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
	 @param state A user-provided object that distinguishes this asynchronous request from other operations.
	 @return A System.IAsyncResult that represents the asynchronous call.
	*/
    @Deprecated
	public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uidSet, String destinationMailbox, boolean
			isDelete, AsyncCallback callback, Object state) {
		return beginCopyMessagesByUids(connection, uidSet, destinationMailbox, callback, state);
	}

    @Deprecated
	public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String destinationMailbox, boolean isDelete) {
		return beginCopyMessagesByUids(null, uidSet, destinationMailbox, null, null);
	}

    /**
     Asynchronously copies the messages with the specified unique identifiers to the specified mailbox.

     @param uidSet The unique identifiers of the messages to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param isDelete Not used.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    @Deprecated
	public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String destinationMailbox, boolean isDelete, AsyncCallback
			callback) {
		return beginCopyMessagesByUids(null, uidSet, destinationMailbox, callback, null);
	}

    /** 
	 Asynchronously copies the messages with the specified UIDs to the specified mailbox.
	 
	 @param uidSet The unique identifiers of the messages to be copied.
	 @param destinationMailbox The name of the mailbox into which the messages will be copied.
	 @param isDelete Not used.
	 @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
	 @param state A user-provided object that distinguishes this asynchronous request from other operations.
	 @return A System.IAsyncResult that represents the asynchronous call.
	*/
    @Deprecated
	public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uidSet, String destinationMailbox, boolean
			isDelete, AsyncCallback callback, Object state) {
		return beginCopyMessagesByUids(null, uidSet, destinationMailbox, callback, state);
	}

	@Deprecated
	public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String
			destinationMailbox, boolean isDelete) {
		return beginCopyMessagesBySequences(connection, sequenceSet, destinationMailbox, null, null);
	}

	@Deprecated
	public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String
			destinationMailbox, boolean isDelete, AsyncCallback callback) {
		return beginCopyMessagesBySequences(connection, sequenceSet, destinationMailbox, callback, null);
	}

	@Deprecated
	public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String destinationMailbox, boolean
			isDelete, AsyncCallback callback, Object state) {
		return beginCopyMessagesBySequences(connection, sequenceSet, destinationMailbox, callback, state);
	}

    /**
     Asynchronously copies the messages with the specified sequence identifiers to the specified mailbox.

     @param sequenceSet The sequence identifiers of the messages to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param isDelete Not used.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    @Deprecated
	public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String destinationMailbox, boolean isDelete) {
		return beginCopyMessagesBySequences(null, sequenceSet, destinationMailbox, null, null);
	}

    /**
     Asynchronously copies the messages with the specified sequence identifiers to the specified mailbox.

     @param sequenceSet The sequence identifiers of the messages to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param isDelete Not used.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    @Deprecated
	public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String destinationMailbox, boolean
			isDelete, AsyncCallback callback) {
		return beginCopyMessagesBySequences(null, sequenceSet, destinationMailbox, callback, null);
	}

    /** 
	 Asynchronously copies the messages with the specified sequence identifiers to the specified mailbox.
	 
	 @param sequenceSet The sequence identifiers of the messages to be copied.
	 @param destinationMailbox The name of the mailbox into which the messages will be copied.
	 @param isDelete Not used.
	 @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
	 @param state A user-provided object that distinguishes this asynchronous request from other operations.
	 @return A System.IAsyncResult that represents the asynchronous call.
	*/
    @Deprecated
	public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet, String destinationMailbox, boolean
			isDelete, AsyncCallback callback, Object state) {
		return beginCopyMessagesBySequences(null, sequenceSet, destinationMailbox, callback, state);
	}

    @Deprecated
	public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String destinationMailbox,
												boolean isDelete) {
		return beginCopyMessages(connection, startUid, endUid, destinationMailbox, null, null);
	}

    /**
     Asynchronously copies the messages in the specified range of message UIDs to the specified mailbox on the specified connection.

     @param connection Connection using which the operation is performed.
     @param startUid The UID of the first message to be copied.
     @param endUid The UID of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param isDelete Not used.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    @Deprecated
	public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String destinationMailbox,
												boolean isDelete, AsyncCallback callback) {
		return beginCopyMessages(connection, startUid, endUid, destinationMailbox, callback, null);
	}

    /** 
	 Asynchronously copies the messages in the specified range of message UIDs to the specified mailbox on the specified connection.
	 
	 @param connection Connection using which the operation is performed.
	 @param startUid The UID of the first message to be copied.
	 @param endUid The UID of the last message to be copied.
	 @param destinationMailbox The name of the mailbox into which the messages will be copied.
	 @param isDelete Not used.
	 @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
	 @param state A user-provided object that distinguishes this asynchronous request from other operations.
	 @return A System.IAsyncResult that represents the asynchronous call.
	*/
    @Deprecated
	public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String
			destinationMailbox, boolean isDelete, AsyncCallback callback, Object state) {
		return beginCopyMessages(connection, startUid, endUid, destinationMailbox, callback, state);
	}

    @Deprecated
	public final IAsyncResult beginCopyMessages(String startUid, String endUid, String destinationMailbox, boolean isDelete) {
		return beginCopyMessages(null, startUid, endUid, destinationMailbox, null, null);
	}

    /**
     Asynchronously copies the messages in the specified range of message UIDs to the specified mailbox.

     @param startUid The UID of the first message to be copied.
     @param endUid The UID of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param isDelete Not used.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    @Deprecated
	public final IAsyncResult beginCopyMessages(String startUid, String endUid, String destinationMailbox, boolean isDelete, AsyncCallback
			callback) {
		return beginCopyMessages(null, startUid, endUid, destinationMailbox, callback, null);
	}

    /** 
	 Asynchronously copies the messages in the specified range of message UIDs to the specified mailbox.
	 
	 @param startUid The UID of the first message to be copied.
	 @param endUid The UID of the last message to be copied.
	 @param destinationMailbox The name of the mailbox into which the messages will be copied.
	 @param isDelete Not used.
	 @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
	 @param state A user-provided object that distinguishes this asynchronous request from other operations.
	 @return A System.IAsyncResult that represents the asynchronous call.
	*/
    @Deprecated
	public final IAsyncResult beginCopyMessages(String startUid, String endUid, String
			destinationMailbox, boolean isDelete, AsyncCallback callback, Object state) {
		return beginCopyMessages(null, startUid, endUid, destinationMailbox, callback, state);
	}

	@Deprecated
	public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String destinationMailbox,
												boolean isDelete) {
		return beginCopyMessages(connection, startSequence, endSequence, destinationMailbox, null, null);
	}

	@Deprecated
	public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String destinationMailbox,
												boolean isDelete, AsyncCallback callback) {
		return beginCopyMessages(connection, startSequence, endSequence, destinationMailbox, callback, null);
	}

	@Deprecated
	public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String destinationMailbox,
												boolean isDelete, AsyncCallback callback, Object state) {
		return beginCopyMessages(connection, startSequence, endSequence, destinationMailbox, callback, state);
	}

	@Deprecated
	public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String destinationMailbox, boolean isDelete) {
		return beginCopyMessages(null, startSequence, endSequence, destinationMailbox, null, null);
	}

    /**
     Asynchronously copies the messages in the specified range of sequence numbers to the specified mailbox.

     @param startSequence The sequence number of the first message to be copied.
     @param endSequence The sequence number of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param isDelete Not used.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    @Deprecated
	public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String destinationMailbox, boolean
			isDelete, AsyncCallback callback) {
		return beginCopyMessages(null, startSequence, endSequence, destinationMailbox, callback, null);
	}

    /** 
	 Asynchronously copies the messages in the specified range of sequence numbers to the specified mailbox.
	 
	 @param startSequence The sequence number of the first message to be copied.
	 @param endSequence The sequence number of the last message to be copied.
	 @param destinationMailbox The name of the mailbox into which the messages will be copied.
	 @param isDelete Not used.
	 @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
	 @param state A user-provided object that distinguishes this asynchronous request from other operations.
	 @return A System.IAsyncResult that represents the asynchronous call.
	*/
    @Deprecated
	public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String destinationMailbox, boolean
			isDelete, AsyncCallback callback, Object state) {
		return beginCopyMessages(null, startSequence, endSequence, destinationMailbox, callback, state);
	}

	public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String destinationMailbox) {
		return beginCopyMessages(connection, startSequence, endSequence, destinationMailbox, null, null);
	}

	public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String destinationMailbox,
												AsyncCallback callback) {
		return beginCopyMessages(connection, startSequence, endSequence, destinationMailbox, callback, null);
	}

	public final IAsyncResult beginCopyMessages(IConnection connection, int startSequence, int endSequence, String destinationMailbox,
												AsyncCallback callback, Object state) {
		if (startSequence < 0) {
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (endSequence < 0) {
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (StringHelper.isNullOrEmpty(destinationMailbox))	{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		return (connection == null ? new MultiModeFetchRequest(this, destinationMailbox, startSequence, endSequence)
				: new MultiModeFetchRequest(connection, destinationMailbox, startSequence, endSequence)).beginInvoke(callback, state);
	}

    /**
     Asynchronously copies the messages in the specified range of sequence numbers to the specified mailbox.

     @param startSequence The sequence number of the first message to be copied.
     @param endSequence The sequence number of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @return A System.IAsyncResult that represents the asynchronous call.
    */ 
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String destinationMailbox) {
        return beginCopyMessages(null, startSequence, endSequence, destinationMailbox, null, null);
    }

    /**
     Asynchronously copies the messages in the specified range of sequence numbers to the specified mailbox.

     @param startSequence The sequence number of the first message to be copied.
     @param endSequence The sequence number of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @return A System.IAsyncResult that represents the asynchronous call.
    */    
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String destinationMailbox, AsyncCallback callback) {
        return beginCopyMessages(null, startSequence, endSequence, destinationMailbox, callback, null);
    }

    /**
     Asynchronously copies the messages in the specified range of sequence numbers to the specified mailbox.

     @param startSequence The sequence number of the first message to be copied.
     @param endSequence The sequence number of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @param state A user-provided object that distinguishes this asynchronous request from other operations.
     @return A System.IAsyncResult that represents the asynchronous call.
    */    
    public final IAsyncResult beginCopyMessages(int startSequence, int endSequence, String destinationMailbox, AsyncCallback callback, Object state) {
        return beginCopyMessages(null, startSequence, endSequence, destinationMailbox, callback, state);
    }

    /**
     Asynchronously copies the messages in the specified range of message UIDs on the specified
     connection to the specified mailbox.

     @param connection Connection using which the operation is performed.
     @param startUid The UID of the first message to be copied.
     @param endUid The UID of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String destinationMailbox) {
        return beginCopyMessages(connection, startUid, endUid, destinationMailbox, null, null);
    }

    /**
     Asynchronously copies the messages in the specified range of message UIDs on the specified
     connection to the specified mailbox.

     @param connection Connection using which the operation is performed.
     @param startUid The UID of the first message to be copied.
     @param endUid The UID of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String destinationMailbox, AsyncCallback callback) {
        return beginCopyMessages(connection, startUid, endUid, destinationMailbox, callback, null);
    }

    /**
     Asynchronously copies the messages in the specified range of message UIDs on the specified
     connection to the specified mailbox.

     @param connection Connection using which the operation is performed; when null, the client itself is used.
     @param startUid The UID of the first message to be copied.
     @param endUid The UID of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @param state A user-provided object that distinguishes this asynchronous request from other operations.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    public final IAsyncResult beginCopyMessages(IConnection connection, String startUid, String endUid, String destinationMailbox, AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(startUid))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(endUid))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(destinationMailbox))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        return (connection == null ? new MultiModeFetchRequest(this, destinationMailbox,
                startUid, endUid) : new MultiModeFetchRequest(connection, destinationMailbox, startUid, endUid)).beginInvoke(callback, state);
    }

    /**
     Asynchronously copies the messages in the specified range of message UIDs to the specified mailbox.

     @param startUid The UID of the first message to be copied.
     @param endUid The UID of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String destinationMailbox) {
        return beginCopyMessages(null, startUid, endUid, destinationMailbox, null, null);
    }

    /**
     Asynchronously copies the messages in the specified range of message UIDs to the specified mailbox.

     @param startUid The UID of the first message to be copied.
     @param endUid The UID of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String destinationMailbox, AsyncCallback callback) {
        return beginCopyMessages(null, startUid, endUid, destinationMailbox, callback, null);
    }

    /**
     Asynchronously copies the messages in the specified range of message UIDs to the specified mailbox.

     @param startUid The UID of the first message to be copied.
     @param endUid The UID of the last message to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @param state A user-provided object that distinguishes this asynchronous request from other operations.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    public final IAsyncResult beginCopyMessages(String startUid, String endUid, String destinationMailbox, AsyncCallback callback, Object state) {
        return beginCopyMessages(null, startUid, endUid, destinationMailbox, callback, state);
    }

    /**
     Asynchronously copies the messages with the specified sequence numbers on the specified
     connection to the specified mailbox.

     @param connection Connection using which the operation is performed.
     @param sequenceSet The sequence identifiers of the messages to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @return A System.IAsyncResult that represents the asynchronous call.
    */
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String destinationMailbox) {
        return beginCopyMessagesBySequences(connection, sequenceSet, destinationMailbox, null, null);
    }

    /**
     Asynchronously copies the messages with the specified sequence numbers on the specified
     connection to the specified mailbox.

     @param connection Connection using which the operation is performed.
     @param sequenceSet The sequence identifiers of the messages to be copied.
     @param destinationMailbox The name of the mailbox into which the messages will be copied.
     @param callback The user-provided callback method. Pass null if no code is needed for completion of the task.
     @return A System.IAsyncResult that represents the asynchronous call.
    */    
    public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String destinationMailbox, AsyncCallback callback) {
        return beginCopyMessagesBySequences(connection, sequenceSet, destinationMailbox, callback, null);
    }
}
