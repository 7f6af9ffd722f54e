package com.aspose.email;

import com.aspose.email.internal.files.FileStreamFactory;
import com.aspose.email.internal.security.CertificateValidationCallback;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamUtil;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

/// <summary>
/// Provides communication with POP3 email server to retrieve and delete email messages.
/// </summary>
public final class Pop3Client extends CredentialsByHostClient 
{
    private Pop3ClientState helper;

    public final IAsyncResult beginCommitDeletes(IConnection connection)
    {
        return beginCommitDeletes(connection, null, null);
    }

    public final IAsyncResult beginCommitDeletes(IConnection connection, AsyncCallback requestCallback)
    {
        return beginCommitDeletes(connection, requestCallback, null);
    }

    public final IAsyncResult beginCommitDeletes(IConnection connection, AsyncCallback requestCallback, Object stateObject)
    {
        CommitDeletesCommand command = (connection == null) ? new CommitDeletesCommand(this) : new CommitDeletesCommand(connection);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginCommitDeletes()
    {
        return beginCommitDeletes((IConnection)null, (AsyncCallback)null, null);
    }

    public final IAsyncResult beginCommitDeletes(AsyncCallback requestCallback)
    {
        return beginCommitDeletes((IConnection)null, requestCallback, null);
    }

    public final IAsyncResult beginCommitDeletes(AsyncCallback requestCallback, Object stateObject)
    {
        return beginCommitDeletes((IConnection)null, requestCallback, stateObject);
    }

    public final void endCommitDeletes(IAsyncResult asyncResult)
    {
        endOperation(asyncResult);
    }

    /// <summary>
    /// Apply all outstanding deletions and completely terminate the sessions.
    /// </summary>
    public final void commitDeletes(int delay)
    {
        this.commitDeletes((IConnection)null);
        if (delay > 0)
        {
            ThreadSleeper.sleep(delay);
        }
    }

    /// <summary>
    /// Apply all outstanding deletions and completely terminate the sessions.
    /// </summary>
    public final void commitDeletes(IConnection connection)
    {
        this.endCommitDeletes(this.beginCommitDeletes(connection, (AsyncCallback) null, null));
    }

    /// <summary>
    /// Apply all outstanding deletions and completely terminate the sessions.
    /// </summary>
    public final void commitDeletes()
    {
        this.commitDeletes((IConnection)null);
    }

    /// <summary>
    /// Initializes a new POP client with no parameters.  Host and username and password will be set later.
    /// </summary>
    public Pop3Client()
    {
    }

    /// <summary>
    /// Initializes a new POP client with host.
    /// </summary>
    /// <param name="host">The POP mail server.</param>
    public Pop3Client(String host)
    {
        super(host,110);
    }

    /// <summary>
    /// Initializes a new POP client with host.
    /// </summary>
    /// <param name="host">The POP mail server.</param>
    /// <param name="securityOptions">Indicates what security should be enabled.</param>
    public Pop3Client(String host, short securityOptions)
    {
        super(host,110,securityOptions);
    }

    /// <summary>
    /// Initializes a new POP client with host.
    /// </summary>
    /// <param name="host">The POP mail server.</param>
    /// <param name="port">The POP port.</param>
    public Pop3Client(String host, int port)
    {
        super(host,port);
    }

    /// <summary>
    /// Initializes a new POP client with host, port and securityOptions.
    /// </summary>
    /// <param name="host">The POP mail server.</param>
    /// <param name="port">The POP port.</param>
    /// <param name="securityOptions">Indicates what security should be enabled.</param>
    public Pop3Client(String host, int port, int securityOptions)
    {
        super(host,port,securityOptions);
    }

    /// <summary>
    /// Initializes a new POP client with host, username and password.
    /// </summary>
    /// <param name="host">The POP mail server.</param>
    /// <param name="username">The POP user name.</param>
    /// <param name="password">The POP password.</param>
    public Pop3Client(String host, String username, String password)
    {
        super(host,110,username,password);
    }

    /// <summary>
    /// Initializes a new POP client with host, username, password and securityOptions.
    /// </summary>
    /// <param name="host">The POP mail server.</param>
    /// <param name="username">The POP user name.</param>
    /// <param name="password">The POP password.</param>
    /// <param name="securityOptions">Indicates what security should be enabled.</param>
    public Pop3Client(String host, String username, String password, int securityOptions)
    {
        super(host,110,username,password,securityOptions);
    }

    /// <summary>
    /// Initializes a new POP client with host, port, username and password.
    /// </summary>
    /// <param name="host">The POP mail server.</param>
    /// <param name="port">The POP port.</param>
    /// <param name="username">The POP user name.</param>
    /// <param name="password">The POP password.</param>
    public Pop3Client(String host, int port, String username, String password)
    {
        super(host,port,username,password);
    }

    /// <summary>
    /// Initializes a new POP client with host, port username, password and securityOptions.
    /// </summary>
    /// <param name="host">The POP mail server.</param>
    /// <param name="port">The POP port.</param>
    /// <param name="username">The POP user name.</param>
    /// <param name="password">The POP password.</param>
    /// <param name="securityOptions">Indicates what security should be enabled.</param>
    public Pop3Client(String host, int port, String username, String password, int securityOptions)
    {
        super(host,port,username,password,securityOptions);
    }

    public Pop3Client(String host, int port, String username, String password, CertificateValidationCallback userCertificateValidationCallback)
    {
        super(host,port,username,password);
        getConnectionManager().setCertificateValidationCallback(userCertificateValidationCallback);
    }

    public Pop3Client(String host, int port, String username, String password, CertificateValidationCallback userCertificateValidationCallback, int securityOptions)
    {
        super(host,port,username,password,securityOptions);
        getConnectionManager().setCertificateValidationCallback(userCertificateValidationCallback);
    }

    /// <summary>
    /// Set specific Pop3ClientState
    /// </summary>
    @Override
    void initialize()
    {
        this.helper = new Pop3ClientState(this);
    }

    /// <summary>
    /// Get helper
    /// </summary>
    @Override
    MailSettings getConnectionManager()
    {
        return this.helper;
    }

    @Override
    public int getDefaultPort()
    {
        return 110;
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber)
    {
        return beginDeleteMessage(connection, sequenceNumber, null, null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginDeleteMessage(connection, sequenceNumber, requestCallback, null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        ImapDeleteMessagesCommand command = null;
        if (sequenceNumber <= 0)
        {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        command = (connection == null) ? new ImapDeleteMessagesCommand(this, sequenceNumber) : new ImapDeleteMessagesCommand(connection, sequenceNumber);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uid)
    {
        return beginDeleteMessage(connection, uid, null, null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uid, AsyncCallback requestCallback)
    {
        return beginDeleteMessage(connection, uid, requestCallback, null);
    }

    public final IAsyncResult beginDeleteMessage(IConnection connection, String uid, AsyncCallback requestCallback, Object stateObject)
    {
        ImapDeleteMessagesCommand command = null;
        if (StringHelper.isNullOrEmpty(uid))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        command = (connection == null) ? new ImapDeleteMessagesCommand(this, uid) : new ImapDeleteMessagesCommand(connection, uid);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginDeleteMessage(int sequenceNumber)
    {
        return beginDeleteMessage((IConnection)null, sequenceNumber, null, null);
    }

    public final IAsyncResult beginDeleteMessage(int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginDeleteMessage((IConnection)null, sequenceNumber, requestCallback, null);
    }

    public final IAsyncResult beginDeleteMessage(int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        return beginDeleteMessage((IConnection)null, sequenceNumber, requestCallback, stateObject);
    }

    public final IAsyncResult beginDeleteMessage(String uid)
    {
        return beginDeleteMessage((IConnection)null, uid, null, null);
    }

    public final IAsyncResult beginDeleteMessage(String uid, AsyncCallback requestCallback)
    {
        return beginDeleteMessage((IConnection)null, uid, requestCallback, null);
    }

    public final IAsyncResult beginDeleteMessage(String uid, AsyncCallback requestCallback, Object stateObject)
    {
        return beginDeleteMessage((IConnection)null, uid, requestCallback, stateObject);
    }

    public final void endDeleteMessage(IAsyncResult asyncResult)
    {
        endOperation(asyncResult);
    }

    /// <summary>
    /// Deletes a message from the server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceNumber">The message number to delete, indexed from one.</param>
    public final void deleteMessage(IConnection connection, int sequenceNumber)
    {
        this.endDeleteMessage(beginDeleteMessage(connection, sequenceNumber, null, null));
    }

    /// <summary>
    /// Deletes a message from the server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="uid">The message id of the message to delete, retrieved from <see cref="com.aspose.email.Pop3MessageInfo"/> class.</param>
    public final void deleteMessage(IConnection connection, String uid)
    {
        this.endDeleteMessage(beginDeleteMessage(connection, uid, null, null));
    }

    /// <summary>
    /// Deletes a message from the server.
    /// </summary>
    /// <param name="sequenceNumber">The message to delete, indexed from one.</param>
    public final void deleteMessage(int sequenceNumber)
    {
        this.deleteMessage((IConnection)null, sequenceNumber);
    }

    /// <summary>
    /// Deletes a message from the server.
    /// </summary>
    /// <param name="uid">The message id of the message to delete, retrieved from <see cref="com.aspose.email.Pop3MessageInfo"/> class.</param>
    public final void deleteMessage(String uid)
    {
        this.deleteMessage((IConnection)null, uid);
    }

    public final IAsyncResult beginDeleteMessages(IConnection connection)
    {
        return beginDeleteMessages(connection, null, null);
    }

    public final IAsyncResult beginDeleteMessages(IConnection connection, AsyncCallback requestCallback)
    {
        return beginDeleteMessages(connection, requestCallback, null);
    }

    public final IAsyncResult beginDeleteMessages(IConnection connection, AsyncCallback requestCallback, Object stateObject)
    {
        ImapDeleteMessagesCommand command = (connection == null) ? new ImapDeleteMessagesCommand(this) : new ImapDeleteMessagesCommand(connection);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginDeleteMessages()
    {
        return beginDeleteMessages((IConnection)null, (AsyncCallback)null, null);
    }

    public final IAsyncResult beginDeleteMessages(AsyncCallback requestCallback)
    {
        return beginDeleteMessages((IConnection)null, requestCallback, null);
    }

    public final IAsyncResult beginDeleteMessages(AsyncCallback requestCallback, Object stateObject)
    {
        return beginDeleteMessages((IConnection)null, requestCallback, stateObject);
    }

    public final void endDeleteMessages(IAsyncResult asyncResult)
    {
        endOperation(asyncResult);
    }

    /// <summary>
    /// Deletes multiple messages from server
    /// </summary>
    public final void deleteMessages(IConnection connection)
    {
        this.endDeleteMessages(this.beginDeleteMessages(connection, (AsyncCallback) null, null));
    }

    /// <summary>
    /// Deletes multiple messages from server.
    /// </summary>
    public final void deleteMessages()
    {
        this.deleteMessages((IConnection)null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber)
    {
        return beginFetchMessage(connection, sequenceNumber, null, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginFetchMessage(connection, sequenceNumber, requestCallback, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3MessageFetch command = null;
        if (sequenceNumber <= 0)
        {
            throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", sequenceNumber);
        }

        command = (connection == null) ? new Pop3MessageFetch(this, sequenceNumber) : new Pop3MessageFetch(connection, sequenceNumber);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, String unid)
    {
        return beginFetchMessage(connection, unid, null, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, String unid, AsyncCallback requestCallback)
    {
        return beginFetchMessage(connection, unid, requestCallback, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, String unid, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3MessageFetch command = null;
        if (StringHelper.isNullOrEmpty(unid))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        command = (connection == null) ? new Pop3MessageFetch(this, unid) : new Pop3MessageFetch(connection, unid);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber)
    {
        return beginFetchMessage((IConnection)null, sequenceNumber, null, null);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginFetchMessage((IConnection)null, sequenceNumber, requestCallback, null);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        return beginFetchMessage((IConnection)null, sequenceNumber, requestCallback, stateObject);
    }

    public final IAsyncResult beginFetchMessage(String unid)
    {
        return beginFetchMessage((IConnection)null, unid, null, null);
    }

    public final IAsyncResult beginFetchMessage(String unid, AsyncCallback requestCallback)
    {
        return beginFetchMessage((IConnection)null, unid, requestCallback, null);
    }

    public final IAsyncResult beginFetchMessage(String unid, AsyncCallback requestCallback, Object stateObject)
    {
        return beginFetchMessage((IConnection)null, unid, requestCallback, stateObject);
    }

    public final MailMessage endFetchMessage(IAsyncResult asyncResult)
    {
        return (MailMessage) endOperation(asyncResult);
    }

    /// <summary>
    /// Fetches an email message with the specified unique identifier
    /// </summary>
    /// <param name="uid">The unique identifier of the message, is generated by the server for message.</param>
    /// <returns>email message from the server.</returns>
    public final MailMessage fetchMessage(IConnection connection, String uid)
    {
        return this.endFetchMessage(beginFetchMessage(connection, uid, null, null));
    }

    /// <summary>
    /// Fetches an email message with the specified sequence identifier
    /// </summary>
    /// <param name="sequenceNumber">The message number to fetch, indexed from one.</param>
    /// <returns>email message from the server.</returns>
    public final MailMessage fetchMessage(IConnection connection, int sequenceNumber)
    {
        return endFetchMessage(beginFetchMessage(connection, sequenceNumber, null, null));
    }

    public final MailMessage fetchMessage(String uid)
    {
        return fetchMessage((IConnection)null, uid);
    }

    public final MailMessage fetchMessage(int sequenceNumber)
    {
        return fetchMessage((IConnection)null, sequenceNumber);
    }

    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers)
    {
        return beginFetchMessagesBySequences((IConnection)null, sequenceNumbers, null, null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback requestCallback)
    {
        return beginFetchMessagesBySequences((IConnection)null, sequenceNumbers, requestCallback, null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback requestCallback, Object stateObject)
    {
        return beginFetchMessagesBySequences((IConnection)null, sequenceNumbers, requestCallback, stateObject);
    }

    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers)
    {
        return beginFetchMessagesBySequences(connection, sequenceNumbers, null, null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers, AsyncCallback requestCallback)
    {
        return beginFetchMessagesBySequences(connection, sequenceNumbers, requestCallback, null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3FetchMessagesCommand command = (connection == null) ? new Pop3FetchMessagesCommand(this, sequenceNumbers, 1) : new Pop3FetchMessagesCommand(connection, sequenceNumbers, 1);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids)
    {
        return beginFetchMessagesByUids((IConnection)null, uids, null, null);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback requestCallback)
    {
        return beginFetchMessagesByUids((IConnection)null, uids, requestCallback, null);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback requestCallback, Object stateObject)
    {
        return beginFetchMessagesByUids((IConnection)null, uids, requestCallback, stateObject);
    }

    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids)
    {
        return beginFetchMessagesByUids(connection, uids, null, null);
    }

    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids, AsyncCallback requestCallback)
    {
        return beginFetchMessagesByUids(connection, uids, requestCallback, null);
    }

    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3FetchMessagesCommand command = (connection == null) ? new Pop3FetchMessagesCommand(this, uids, true) : new Pop3FetchMessagesCommand(connection, uids, true);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final Iterable<MailMessage> endFetchMessages(IAsyncResult asyncResult)
    {
        return (Iterable<MailMessage>) endOperation(asyncResult);
    }

    /// <summary>
    /// Fetches number of email messages with the specified sequences.
    /// </summary>
    /// <param name="sequenceNumbers">The sequence numbers.</param>
    /// <returns>email messages from the server.</returns>
    public final Iterable<MailMessage> fetchMessagesBySequences(Iterable<Integer> sequenceNumbers)
    {
        return endFetchMessages(beginFetchMessagesBySequences((IConnection)null, sequenceNumbers, null, null));
    }

    /// <summary>
    /// Fetches number of email messages with the specified unique identifiers.
    /// </summary>
    /// <param name="uids">The unique identifiers.</param>
    /// <returns>email messages from the server.</returns>
    public final Iterable<MailMessage> fetchMessagesByUids(Iterable<String> uids)
    {
        return endFetchMessages(beginFetchMessagesByUids((IConnection)null, uids, null, null));
    }

    public final Iterable<MailMessage> fetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers)
    {
        return endFetchMessages(beginFetchMessagesBySequences(connection, sequenceNumbers, null, null));
    }

    public final Iterable<MailMessage> fetchMessagesByUids(IConnection connection, Iterable<String> uids)
    {
        return endFetchMessages(beginFetchMessagesByUids(connection, uids, null, null));
    }

    public final IAsyncResult beginGetMailboxInfo(IConnection connection)
    {
        return beginGetMailboxInfo(connection, false, null, null);
    }

    public final IAsyncResult beginGetMailboxInfo(IConnection connection, AsyncCallback requestCallback)
    {
        return beginGetMailboxInfo(connection, false, requestCallback, null);
    }

    public final IAsyncResult beginGetMailboxInfo(IConnection connection, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMailboxInfo(connection, false, requestCallback, stateObject);
    }

    /// <summary>
    /// Retrieves mailbox size and count of email messages.
    /// </summary>
    public final IAsyncResult beginGetMailboxInfo(IConnection connection, boolean closeTransaction, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3MailboxInfoRequest command = (connection == null) ? new Pop3MailboxInfoRequest(this, closeTransaction) : new Pop3MailboxInfoRequest(connection, closeTransaction);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMailboxInfo()
    {
        return beginGetMailboxInfo((IConnection)null, false, null, null);
    }

    public final IAsyncResult beginGetMailboxInfo(AsyncCallback requestCallback)
    {
        return beginGetMailboxInfo((IConnection)null, false, requestCallback, null);
    }

    public final IAsyncResult beginGetMailboxInfo(AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMailboxInfo(null, false, requestCallback, stateObject);
    }

    public final Pop3MailboxInfo endGetMailboxInfo(IAsyncResult asyncResult)
    {
        return (Pop3MailboxInfo) endOperation(asyncResult);
    }

    /// <summary>
    /// Retrieves mailbox size and count of email messages.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <returns>an instance of <see cref="com.aspose.email.Pop3MailboxInfo"/> class.</returns>
    public final Pop3MailboxInfo getMailboxInfo(IConnection connection)
    {
        return this.getMailboxInfo(connection, false);
    }

    /// <summary>
    /// Retrieves mailbox size and count of email messages.
    /// </summary>
    /// <param name="closeTransaction">
    /// Set true to explicitly terminate session at current state.
    /// </param>
    public final Pop3MailboxInfo getMailboxInfo(IConnection connection, boolean closeTransaction)
    {
        return endGetMailboxInfo(beginGetMailboxInfo(connection, closeTransaction, null, null));
    }

    /// <summary>
    /// Retrieves mailbox size and count of email messages.
    /// </summary>
    /// <returns>an instance of <see cref="com.aspose.email.Pop3MailboxInfo"/> class.</returns>
    public final Pop3MailboxInfo getMailboxInfo(boolean closeTransaction)
    {
        return this.getMailboxInfo((IConnection)null, closeTransaction);
    }

    /// <summary>
    /// Retrieves mailbox size and count of email messages.
    /// </summary>
    /// <returns>an instance of <see cref="com.aspose.email.Pop3MailboxInfo"/> class.</returns>
    public final Pop3MailboxInfo getMailboxInfo()
    {
        return this.getMailboxInfo((IConnection)null, false);
    }

    public final IAsyncResult beginGetMailboxSize(IConnection connection)
    {
        return beginGetMailboxSize(connection, null, null);
    }

    public final IAsyncResult beginGetMailboxSize(IConnection connection, AsyncCallback requestCallback)
    {
        return beginGetMailboxSize(connection, requestCallback, null);
    }

    public final IAsyncResult beginGetMailboxSize(IConnection connection, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3MailboxInfoRequest command = (connection == null) ? new Pop3MailboxInfoRequest(this, false) : new Pop3MailboxInfoRequest(connection, false);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMailboxSize()
    {
        return beginGetMailboxSize((IConnection)null, (AsyncCallback)null, null);
    }

    public final IAsyncResult beginGetMailboxSize(AsyncCallback requestCallback)
    {
        return beginGetMailboxSize((IConnection)null, requestCallback, null);
    }

    public final IAsyncResult beginGetMailboxSize(AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMailboxSize((IConnection)null, requestCallback, stateObject);
    }

    public final long endGetMailboxSize(IAsyncResult asyncResult)
    {
        return ((Pop3MailboxInfo) endOperation(asyncResult)).getOccupiedSize();
    }

    /// <summary>
    /// Retrieves size of occupied space on server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <returns>The total size of all email messages, in bytes, on the server.</returns>
    public final long getMailboxSize(IConnection connection)
    {
        return endGetMailboxSize(beginGetMailboxSize(connection, (AsyncCallback) null, null));
    }

    /// <summary>
    /// Retrieves size of occupied space on server.
    /// </summary>
    /// <returns>The total size of all email messages, in bytes, on the server.</returns>
    public final long getMailboxSize()
    {
        return this.getMailboxSize((IConnection)null);
    }

    public final IAsyncResult beginGetMessageCount(IConnection connection)
    {
        return beginGetMessageCount(connection, false, null, null);
    }

    public final IAsyncResult beginGetMessageCount(IConnection connection, AsyncCallback requestCallback)
    {
        return beginGetMessageCount(connection, false, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageCount(IConnection connection, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageCount(connection, false, requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageCount(IConnection connection, boolean closeTransaction)
    {
        return beginGetMessageCount(connection, closeTransaction, null, null);
    }

    public final IAsyncResult beginGetMessageCount(IConnection connection, boolean closeTransaction, AsyncCallback requestCallback)
    {
        return beginGetMessageCount(connection, closeTransaction, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageCount(IConnection connection, boolean closeTransaction, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3MailboxInfoRequest command = (connection == null) ? new Pop3MailboxInfoRequest(this, closeTransaction) : new Pop3MailboxInfoRequest(connection, closeTransaction);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageCount()
    {
        return beginGetMessageCount((IConnection)null, false, null, null);
    }

    public final IAsyncResult beginGetMessageCount(AsyncCallback requestCallback)
    {
        return beginGetMessageCount((IConnection)null, false, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageCount(AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageCount((IConnection)null, false, requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageCount(boolean closeTransaction)
    {
        return beginGetMessageCount((IConnection)null, closeTransaction, null, null);
    }

    public final IAsyncResult beginGetMessageCount(boolean closeTransaction, AsyncCallback requestCallback)
    {
        return beginGetMessageCount((IConnection)null, closeTransaction, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageCount(boolean closeTransaction, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageCount((IConnection)null, closeTransaction, requestCallback, stateObject);
    }

    public final int endGetMessageCount(IAsyncResult asyncResult)
    {
        return ((Pop3MailboxInfo) endOperation(asyncResult)).getMessageCount();
    }

    /// <summary>
    /// Retrieves the number of email messages on server.
    /// </summary>
    /// <returns>The count of email messages on server.</returns>
    public final int getMessageCount(IConnection connection)
    {
        return this.getMessageCount(connection, false);
    }

    /// <summary>
    /// Retrieves the number of email messages on server.
    /// </summary>
    /// <param name="closeTransaction">
    /// Set true to explicitly terminate session at current state.
    /// </param>
    /// <returns>The count of email messages on server.</returns>
    public final int getMessageCount(IConnection connection, boolean closeTransaction)
    {
        return endGetMessageCount(beginGetMessageCount(connection, closeTransaction, null, null));
    }

    /// <summary>
    /// Retrieves the number of email messages on server.
    /// </summary>
    /// <returns>The count of email messages on server.</returns>
    public final int getMessageCount()
    {
        return this.getMessageCount((IConnection)null, false);
    }

    /// <summary>
    /// Retrieves the number of email messages on server.
    /// </summary>
    /// <param name="closeTransaction">
    /// Set true to explicitly terminate session at current state.
    /// </param>
    /// <returns>The count of email messages on server.</returns>
    public final int getMessageCount(boolean closeTransaction)
    {
        return this.getMessageCount((IConnection)null, closeTransaction);
    }

    public final IAsyncResult beginGetMessageHeaders(IConnection connection, int sequenceNumber)
    {
        return beginGetMessageHeaders(connection, sequenceNumber, null, null);
    }

    public final IAsyncResult beginGetMessageHeaders(IConnection connection, int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginGetMessageHeaders(connection, sequenceNumber, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageHeaders(IConnection connection, int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3HeadersRequest command = (connection == null) ? new Pop3HeadersRequest(this, sequenceNumber, 1) : new Pop3HeadersRequest(connection, sequenceNumber, 1);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageHeaders(int sequenceNumber)
    {
        return beginGetMessageHeaders((IConnection)null, sequenceNumber, null, null);
    }

    public final IAsyncResult beginGetMessageHeaders(int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginGetMessageHeaders((IConnection)null, sequenceNumber, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageHeaders(int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageHeaders((IConnection)null, sequenceNumber, requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageHeaders(IConnection connection, String uid)
    {
        return beginGetMessageHeaders(connection, uid, null, null);
    }

    public final IAsyncResult beginGetMessageHeaders(IConnection connection, String uid, AsyncCallback requestCallback)
    {
        return beginGetMessageHeaders(connection, uid, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageHeaders(IConnection connection, String uid, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3HeadersRequest command = (connection == null) ? new Pop3HeadersRequest(this, uid, 1) : new Pop3HeadersRequest(connection, uid, 1);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageHeaders(String uid)
    {
        return beginGetMessageHeaders((IConnection)null, uid, null, null);
    }

    public final IAsyncResult beginGetMessageHeaders(String uid, AsyncCallback requestCallback)
    {
        return beginGetMessageHeaders((IConnection)null, uid, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageHeaders(String uid, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageHeaders((IConnection)null, uid, requestCallback, stateObject);
    }

    public final HeaderCollection endGetMessageHeaders(IAsyncResult asyncResult)
    {
        return (HeaderCollection) endOperation(asyncResult);
    }

    /// <summary>
    /// Get the headers for a message from the <see cref="com.aspose.email.Pop3Client"/>.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceNumber">The sequence number.</param>
    /// <returns>The headers</returns>
    public final HeaderCollection getMessageHeaders(IConnection connection, int sequenceNumber)
    {
        return endGetMessageHeaders(beginGetMessageHeaders(connection, sequenceNumber, null, null));
    }

    /// <summary>
    /// Get the headers for a message from the <see cref="com.aspose.email.Pop3Client"/>.
    /// </summary>
    /// <param name="sequenceNumber">The sequence number.</param>
    /// <returns>The headers</returns>
    public final HeaderCollection getMessageHeaders(int sequenceNumber)
    {
        return this.getMessageHeaders((IConnection)null, sequenceNumber);
    }

    /// <summary>
    /// Get the headers for a message from the <see cref="com.aspose.email.Pop3Client"/>.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="uid">The message id of the message, retrieved from <see cref="com.aspose.email.Pop3MessageInfo"/> class.</param>
    /// <returns>The headers</returns>
    public final HeaderCollection getMessageHeaders(IConnection connection, String uid)
    {
        return endGetMessageHeaders(beginGetMessageHeaders(connection, uid, null, null));
    }

    /// <summary>
    /// Get the headers for a message from the <see cref="com.aspose.email.Pop3Client"/>.
    /// </summary>
    /// <param name="uid">The message id of the message, retrieved from <see cref="com.aspose.email.Pop3MessageInfo"/> class.</param>
    /// <returns>The headers</returns>
    public final HeaderCollection getMessageHeaders(String uid)
    {
        return this.getMessageHeaders((IConnection)null, uid);
    }

    public final IAsyncResult beginGetMessageSize(IConnection connection, int sequenceNumber)
    {
        return beginGetMessageSize(connection, sequenceNumber, null, null);
    }

    public final IAsyncResult beginGetMessageSize(IConnection connection, int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginGetMessageSize(connection, sequenceNumber, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageSize(IConnection connection, int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        int fields = 7;
        Pop3MessageRequest command = (connection == null) ? new Pop3MessageRequest(this, sequenceNumber, fields) : new Pop3MessageRequest(connection, sequenceNumber, fields);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageSize(int sequenceNumber)
    {
        return beginGetMessageSize((IConnection)null, sequenceNumber, null, null);
    }

    public final IAsyncResult beginGetMessageSize(int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginGetMessageSize((IConnection)null, sequenceNumber, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageSize(int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageSize((IConnection)null, sequenceNumber, requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageSize(IConnection connection, String uid)
    {
        return beginGetMessageSize(connection, uid, null, null);
    }

    public final IAsyncResult beginGetMessageSize(IConnection connection, String uid, AsyncCallback requestCallback)
    {
        return beginGetMessageSize(connection, uid, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageSize(IConnection connection, String uid, AsyncCallback requestCallback, Object stateObject)
    {
        int fields = 7;
        Pop3MessageRequest command = (connection == null) ? new Pop3MessageRequest(this, uid, fields) : new Pop3MessageRequest(connection, uid, fields);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageSize(String uid)
    {
        return beginGetMessageSize((IConnection)null, uid, null, null);
    }

    public final IAsyncResult beginGetMessageSize(String uid, AsyncCallback requestCallback)
    {
        return beginGetMessageSize((IConnection)null, uid, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageSize(String uid, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageSize((IConnection)null, uid, requestCallback, stateObject);
    }

    public final long endGetMessageSize(IAsyncResult asyncResult)
    {
        return ((Pop3MessageInfo) endOperation(asyncResult)).getSize();
    }

    /// <summary>
    /// Get the total length of a mail message in bytes.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="uid">The message id ot the message, retrieved from <see cref="com.aspose.email.Pop3MessageInfo"/> class.</param>
    /// <returns>The total length of the message</returns>
    public final long getMessageSize(IConnection connection, String uid)
    {
        return endGetMessageSize(beginGetMessageSize(connection, uid, (AsyncCallback) null, null));
    }

    /// <summary>
    /// Get the total length of a mail message in bytes.
    /// </summary>
    /// <param name="uid">The message id ot the message, retrieved from <see cref="com.aspose.email.Pop3MessageInfo"/> class.</param>
    /// <returns>The total length of the message</returns>
    public final long getMessageSize(String uid)
    {
        return this.getMessageSize((IConnection)null, uid);
    }

    /// <summary>
    /// Get the total length of a mail message in bytes.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceNumber">The sequence number.</param>
    /// <returns>The total length of the message</returns>
    public final long getMessageSize(IConnection connection, int sequenceNumber)
    {
        return endGetMessageSize(beginGetMessageSize(connection, sequenceNumber, null, null));
    }

    public final long getMessageSize(int sequenceNumber)
    {
        return this.getMessageSize((IConnection)null, sequenceNumber);
    }

    public final IAsyncResult beginGetMessageUniqueId(IConnection connection, int sequenceNumber)
    {
        return beginGetMessageUniqueId(connection, sequenceNumber, null, null);
    }

    public final IAsyncResult beginGetMessageUniqueId(IConnection connection, int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginGetMessageUniqueId(connection, sequenceNumber, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageUniqueId(IConnection connection, int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3MessageInfoRequest command = null;
        if (sequenceNumber <= 0)
        {
            throw new AsposeArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        command = (connection == null) ? new Pop3MessageInfoRequest(this, sequenceNumber) : new Pop3MessageInfoRequest(connection, sequenceNumber);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageUniqueId(int sequenceNumber)
    {
        return beginGetMessageUniqueId((IConnection)null, sequenceNumber, null, null);
    }

    public final IAsyncResult beginGetMessageUniqueId(int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginGetMessageUniqueId((IConnection)null, sequenceNumber, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageUniqueId(int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageUniqueId((IConnection)null, sequenceNumber, requestCallback, stateObject);
    }

    public final String endGetMessageUniqueId(IAsyncResult asyncResult)
    {
        return (String) endOperation(asyncResult);
    }

    /// <summary>
    /// Get the message Unique identifier for message.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceNumber">The sequence number.</param>
    /// <returns>The unique identifier</returns>
    public final String getMessageUniqueId(IConnection connection, int sequenceNumber)
    {
        return endGetMessageUniqueId(beginGetMessageUniqueId(connection, sequenceNumber, null, null));
    }

    /// <summary>
    /// Get the message Unique identifier for message.
    /// </summary>
    /// <param name="sequenceNumber">The sequence number.</param>
    /// <returns>The unique identifier</returns>
    public final String getMessageUniqueId(int sequenceNumber)
    {
        return this.getMessageUniqueId((IConnection)null, sequenceNumber);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, int sequenceNumber, int fields)
    {
        return beginGetMessageInfo(connection, sequenceNumber, fields, null, null);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, int sequenceNumber, int fields, AsyncCallback requestCallback)
    {
        return beginGetMessageInfo(connection, sequenceNumber, fields, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, int sequenceNumber, int fields, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3MessageRequest command = (connection == null) ? new Pop3MessageRequest(this, sequenceNumber, fields) : new Pop3MessageRequest(connection, sequenceNumber, fields);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, int sequenceNumber)
    {
        return beginGetMessageInfo(connection, sequenceNumber, 16, null, null);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginGetMessageInfo(connection, sequenceNumber, 16, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageInfo(connection, sequenceNumber, 16, requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageInfo(int sequenceNumber, int fields)
    {
        return beginGetMessageInfo((IConnection)null, sequenceNumber, fields, null, null);
    }

    public final IAsyncResult beginGetMessageInfo(int sequenceNumber, int fields, AsyncCallback requestCallback)
    {
        return beginGetMessageInfo((IConnection)null, sequenceNumber, fields, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageInfo(int sequenceNumber, int fields, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageInfo((IConnection)null, sequenceNumber, fields, requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageInfo(int sequenceNumber)
    {
        return beginGetMessageInfo((IConnection)null, sequenceNumber, 16, null, null);
    }

    public final IAsyncResult beginGetMessageInfo(int sequenceNumber, AsyncCallback requestCallback)
    {
        return beginGetMessageInfo((IConnection)null, sequenceNumber, 16, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageInfo(int sequenceNumber, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageInfo((IConnection)null, sequenceNumber, 16, requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, String uid, int fields)
    {
        return beginGetMessageInfo(connection, uid, fields, null, null);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, String uid, int fields, AsyncCallback requestCallback)
    {
        return beginGetMessageInfo(connection, uid, fields, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, String uid, int fields, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3MessageRequest command = (connection == null) ? new Pop3MessageRequest(this, uid, fields) : new Pop3MessageRequest(connection, uid, fields);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, String uid)
    {
        return beginGetMessageInfo(connection, uid, 16, null, null);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, String uid, AsyncCallback requestCallback)
    {
        return beginGetMessageInfo(connection, uid, 16, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageInfo(IConnection connection, String uid, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageInfo(connection, uid, 16, requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageInfo(String uid, int fields)
    {
        return beginGetMessageInfo((IConnection)null, uid, fields, null, null);
    }

    public final IAsyncResult beginGetMessageInfo(String uid, int fields, AsyncCallback requestCallback)
    {
        return beginGetMessageInfo((IConnection)null, uid, fields, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageInfo(String uid, int fields, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageInfo((IConnection)null, uid, fields, requestCallback, stateObject);
    }

    public final IAsyncResult beginGetMessageInfo(String uid)
    {
        return beginGetMessageInfo((IConnection)null, uid, 16, null, null);
    }

    public final IAsyncResult beginGetMessageInfo(String uid, AsyncCallback requestCallback)
    {
        return beginGetMessageInfo((IConnection)null, uid, 16, requestCallback, null);
    }

    public final IAsyncResult beginGetMessageInfo(String uid, AsyncCallback requestCallback, Object stateObject)
    {
        return beginGetMessageInfo((IConnection)null, uid, 16, requestCallback, stateObject);
    }

    public final Pop3MessageInfo endGetMessageInfo(IAsyncResult asyncResult)
    {
        return (Pop3MessageInfo) endOperation(asyncResult);
    }

    /// <summary>
    /// Retrieves information about a message identified by an ID.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="uid">The ID of an email message retrieved from <see cref="com.aspose.email.Pop3Client"/> class.</param>
    /// <param name="fields">The fields of an email message info to populate in method result.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfo"/>.</returns>
    public final Pop3MessageInfo getMessageInfo(IConnection connection, String uid, int fields)
    {
        return endGetMessageInfo(beginGetMessageInfo(connection, uid, fields, null, null));
    }

    /// <summary>
    /// Retrieves information about a message identified by an ID.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="uid">The ID of an email message retrieved from <see cref="com.aspose.email.Pop3Client"/> class.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfo"/>.</returns>
    public final Pop3MessageInfo getMessageInfo(IConnection connection, String uid)
    {
        return this.getMessageInfo(connection, uid, 16);
    }

    /// <summary>
    /// Retrieves information about a message identified by an ID.
    /// </summary>
    /// <param name="uid">The ID of an email message retrieved from <see cref="com.aspose.email.Pop3Client"/> class.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfo"/>.</returns>
    public final Pop3MessageInfo getMessageInfo(String uid)
    {
        return this.getMessageInfo((IConnection)null, uid, 16);
    }

    /// <summary>
    /// Retrieves information about a message identified by an ID.
    /// </summary>
    /// <param name="uid">The ID of an email message retrieved from <see cref="com.aspose.email.Pop3Client"/> class.</param>
    /// <param name="fields">The fields of an email message info to populate in method result.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfo"/>.</returns>
    public final Pop3MessageInfo getMessageInfo(String uid, int fields)
    {
        return this.getMessageInfo((IConnection)null, uid, fields);
    }

    /// <summary>
    /// Retrieves information about a message identified by an ID.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceNumber">The message number to retrieve, indexed from one.</param>
    /// <param name="fields">The fields of an email message info to populate in method result.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfo"/>.</returns>
    public final Pop3MessageInfo getMessageInfo(IConnection connection, int sequenceNumber, int fields)
    {
        return endGetMessageInfo(beginGetMessageInfo(connection, sequenceNumber, fields, null, null));
    }

    /// <summary>
    /// Retrieves information about a message identified by an ID.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceNumber">The message number to retrieve, indexed from one.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfo"/>.</returns>
    public final Pop3MessageInfo getMessageInfo(IConnection connection, int sequenceNumber)
    {
        return this.getMessageInfo(connection, sequenceNumber, 16);
    }

    /// <summary>
    /// Retrieves information about a message identified by an ID.
    /// </summary>
    /// <param name="sequenceNumber">The message number to retrieve, indexed from one.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfo"/>.</returns>
    public final Pop3MessageInfo getMessageInfo(int sequenceNumber)
    {
        return this.getMessageInfo((IConnection)null, sequenceNumber, 16);
    }

    /// <summary>
    /// Retrieves information about a message identified by an ID.
    /// </summary>
    /// <param name="sequenceNumber">The message number to retrieve, indexed from one.</param>
    /// <param name="fields">The fields of an email message info to populate in method result.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfo"/>.</returns>
    public final Pop3MessageInfo getMessageInfo(int sequenceNumber, int fields)
    {
        return this.getMessageInfo((IConnection)null, sequenceNumber, fields);
    }

    public final IAsyncResult beginListMessages(IConnection connection, int fields, boolean closeTransaction, MailQuery query, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3QueryMessagesCommand command = (connection == null) ? new Pop3QueryMessagesCommand(this, query, closeTransaction, fields) : new Pop3QueryMessagesCommand(connection, query, closeTransaction, fields);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginListMessages(IConnection connection)
    {
        return beginListMessages(connection, 16, false, null, null, null);
    }

    public final IAsyncResult beginListMessages(IConnection connection, AsyncCallback requestCallback)
    {
        return beginListMessages(connection, 16, false, null, requestCallback, null);
    }

    public final IAsyncResult beginListMessages(IConnection connection, AsyncCallback requestCallback, Object stateObject)
    {
        return beginListMessages(connection, 16, false, null, requestCallback, stateObject);
    }

    public final IAsyncResult beginListMessages(IConnection connection, MailQuery query)
    {
        return beginListMessages(connection, 16, false, query, null, null);
    }

    public final IAsyncResult beginListMessages(IConnection connection, MailQuery query, AsyncCallback requestCallback)
    {
        return beginListMessages(connection, 16, false, query, requestCallback, null);
    }

    public final IAsyncResult beginListMessages(IConnection connection, MailQuery query, AsyncCallback requestCallback, Object stateObject)
    {
        return beginListMessages(connection, 16, false, query, requestCallback, stateObject);
    }

    public final IAsyncResult beginListMessages()
    {
        return beginListMessages((IConnection)null, 16, false, null, null, null);
    }

    public final IAsyncResult beginListMessages(AsyncCallback requestCallback)
    {
        return beginListMessages((IConnection)null, 16, false, null, requestCallback, null);
    }

    public final IAsyncResult beginListMessages(AsyncCallback requestCallback, Object stateObject)
    {
        return beginListMessages((IConnection)null, 16, false, null, requestCallback, stateObject);
    }

    public final IAsyncResult beginListMessages(MailQuery query)
    {
        return beginListMessages((IConnection)null, 16, false, query, null, null);
    }

    public final IAsyncResult beginListMessages(MailQuery query, AsyncCallback requestCallback)
    {
        return beginListMessages((IConnection)null, 16, false, query, requestCallback, null);
    }

    public final IAsyncResult beginListMessages(MailQuery query, AsyncCallback requestCallback, Object stateObject)
    {
        return beginListMessages((IConnection)null, 16, false, query, requestCallback, stateObject);
    }

    public final Pop3MessageInfoCollection endListMessages(IAsyncResult asyncResult)
    {
        return (Pop3MessageInfoCollection) endOperation(asyncResult);
    }

    /// <summary>
    /// Retrieves information about all mail messages on the server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.</returns>
    public final Pop3MessageInfoCollection listMessages(IConnection connection)
    {
        return this.listMessages(connection, 16, false, null);
    }

    /// <summary>
    /// Retrieves information about all mail messages on the server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="closeTransaction">
    /// Set true to explicitly terminate session at current state.
    /// </param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.</returns>
    public final Pop3MessageInfoCollection listMessages(IConnection connection, boolean closeTransaction)
    {
        return this.listMessages(connection, 16, closeTransaction, null);
    }

    /// <summary>
    /// Retrieves information about all mail messages on the server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="query">The query.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.</returns>
    public final Pop3MessageInfoCollection listMessages(IConnection connection, MailQuery query)
    {
        return this.listMessages(connection, 16, false, query);
    }

    /// <summary>
    /// Retrieves information about all mail messages on the server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="fields">The fields of an email message info to populate in method result.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.</returns>
    public final Pop3MessageInfoCollection listMessages(IConnection connection, int fields)
    {
        return this.listMessages(connection, fields, false, null);
    }

    /// <summary>
    /// Retrieves information about all mail messages on the server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="fields">The fields of an email message info to populate in method result.</param>
    /// <param name="closeTransaction">
    /// Set true to explicitly terminate session at current state.
    /// </param>
    /// <param name="query"><see cref="com.aspose.email.MailQuery"/> to filter messages.</param>
    /// <returns>
    /// Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> 
    /// which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.
    /// </returns>
    public final Pop3MessageInfoCollection listMessages(IConnection connection, int fields, boolean closeTransaction, MailQuery query)
    {
        return endListMessages(beginListMessages(connection, fields, closeTransaction, query, null, null));
    }

    /// <summary>
    /// Retrieves information about all mail messages on the server.
    /// </summary>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.</returns>
    public final Pop3MessageInfoCollection listMessages()
    {
        return this.listMessages((IConnection)null, 16, false, null);
    }

    public final Pop3MessageInfoCollection listMessages(boolean closeTransaction)
    {
        return this.listMessages((IConnection)null, 16, closeTransaction, null);
    }

    /// <summary>
    /// Retrieves information about all mail messages on the server.
    /// </summary>
    /// <param name="query">The query.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.</returns>
    public final Pop3MessageInfoCollection listMessages(MailQuery query)
    {
        return this.listMessages((IConnection)null, 16, false, query);
    }

    /// <summary>
    /// Retrieves information about all mail messages on the server.
    /// </summary>
    /// <param name="fields">The fields of an email message info to populate in method result.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.</returns>
    public final Pop3MessageInfoCollection listMessages(int fields)
    {
        return this.listMessages((IConnection)null, fields, false, null);
    }

    /// <summary>
    /// Retrieves information about all mail messages on the server.
    /// </summary>
    /// <param name="fields">The fields of an email message info to populate in method result.</param>
    /// <param name="closeTransaction">
    /// Set true to explicitly terminate session at current state.
    /// </param>
    /// <param name="query"><see cref="com.aspose.email.MailQuery"/> to filter messages.</param>
    /// <returns>
    /// Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> 
    /// which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.
    /// </returns>
    public final Pop3MessageInfoCollection listMessages(int fields, boolean closeTransaction, MailQuery query)
    {
        return this.listMessages((IConnection)null, fields, closeTransaction, query);
    }

    public final IAsyncResult beginLoadMessageInfoListBySequence(IConnection connection, Iterable<Integer> sequenceNumberList)
    {
        return beginLoadMessageInfoListBySequence(connection, sequenceNumberList, null, null);
    }

    public final IAsyncResult beginLoadMessageInfoListBySequence(IConnection connection, Iterable<Integer> sequenceNumberList, AsyncCallback requestCallback)
    {
        return beginLoadMessageInfoListBySequence(connection, sequenceNumberList, requestCallback, null);
    }

    public final IAsyncResult beginLoadMessageInfoListBySequence(IConnection connection, Iterable<Integer> sequenceNumberList, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3FetchCommand command = null;

        command = (connection == null) ? new Pop3FetchCommand(this, sequenceNumberList, true) : new Pop3FetchCommand(connection, sequenceNumberList, true);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginLoadMessageInfoListBySequence(Iterable<Integer> sequenceNumberList)
    {
        return beginLoadMessageInfoListBySequence((IConnection)null, sequenceNumberList, null, null);
    }

    public final IAsyncResult beginLoadMessageInfoListBySequence(Iterable<Integer> sequenceNumberList, AsyncCallback requestCallback)
    {
        return beginLoadMessageInfoListBySequence((IConnection)null, sequenceNumberList, requestCallback, null);
    }

    public final IAsyncResult beginLoadMessageInfoListBySequence(Iterable<Integer> sequenceNumberList, AsyncCallback requestCallback, Object stateObject)
    {
        return beginLoadMessageInfoListBySequence((IConnection)null, sequenceNumberList, requestCallback, stateObject);
    }

    public final IAsyncResult beginLoadMessageInfoList(IConnection connection, Iterable<Pop3MessageInfo> messageInfoList)
    {
        return beginLoadMessageInfoList(connection, messageInfoList, null, null);
    }

    public final IAsyncResult beginLoadMessageInfoList(IConnection connection, Iterable<Pop3MessageInfo> messageInfoList, AsyncCallback requestCallback)
    {
        return beginLoadMessageInfoList(connection, messageInfoList, requestCallback, null);
    }

    public final IAsyncResult beginLoadMessageInfoList(IConnection connection, Iterable<Pop3MessageInfo> messageInfoList, AsyncCallback requestCallback, Object stateObject)
    {
        Pop3FetchCommand command = null;

        command = (connection == null) ? new Pop3FetchCommand(this, messageInfoList, 1) : new Pop3FetchCommand(connection, messageInfoList, 1);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginLoadMessageInfoList(Iterable<Pop3MessageInfo> messageInfoList)
    {
        return beginLoadMessageInfoList((IConnection)null, messageInfoList, null, null);
    }

    public final IAsyncResult beginLoadMessageInfoList(Iterable<Pop3MessageInfo> messageInfoList, AsyncCallback requestCallback)
    {
        return beginLoadMessageInfoList((IConnection)null, messageInfoList, requestCallback, null);
    }

    public final IAsyncResult beginLoadMessageInfoList(Iterable<Pop3MessageInfo> messageInfoList, AsyncCallback requestCallback, Object stateObject)
    {
        return beginLoadMessageInfoList((IConnection)null, messageInfoList, requestCallback, stateObject);
    }

    public final Pop3MessageInfoCollection endLoadMessageInfoList(IAsyncResult asyncResult)
    {
        return (Pop3MessageInfoCollection) endOperation(asyncResult);
    }

    /// <summary>
    /// Loads additional message information for a collection of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.
    /// </summary>
    /// <param name="sequenceNumberList">Sequence numbers of messages.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.</returns>
    public final Pop3MessageInfoCollection loadMessageInfoListBySequence(Iterable<Integer> sequenceNumberList)
    {
        return this.endLoadMessageInfoList(this.beginLoadMessageInfoListBySequence((IConnection)null, sequenceNumberList, null, null));
    }

    /// <summary>
    /// Loads additional message information for a collection of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceNumberList">Sequence numbers of messages.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.</returns>
    public final Pop3MessageInfoCollection loadMessageInfoListBySequence(IConnection connection, Iterable<Integer> sequenceNumberList)
    {
        return this.endLoadMessageInfoList(this.beginLoadMessageInfoListBySequence(connection, sequenceNumberList, null, null));
    }

    /// <summary>
    /// Loads additional message information for a collection of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.
    /// </summary>
    /// <param name="messageInfoList"><see cref="com.aspose.email.Pop3MessageInfo"/> objects of the messages.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.</returns>
    public final Pop3MessageInfoCollection loadMessageInfoList(Iterable<Pop3MessageInfo> messageInfoList)
    {
        return this.endLoadMessageInfoList(this.beginLoadMessageInfoList((IConnection)null, messageInfoList, null, null));
    }

    /// <summary>
    /// Loads additional message information for a collection of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="messageInfoList"><see cref="com.aspose.email.Pop3MessageInfo"/> objects of the messages.</param>
    /// <returns>Instance of <see cref="com.aspose.email.Pop3MessageInfoCollection"/> which contains instances of <see cref="com.aspose.email.Pop3MessageInfo"/> objects.</returns>
    public final Pop3MessageInfoCollection loadMessageInfoList(IConnection connection, Iterable<Pop3MessageInfo> messageInfoList)
    {
        return this.endLoadMessageInfoList(this.beginLoadMessageInfoList(connection, messageInfoList, null, null));
    }

    public final IAsyncResult beginNoop(IConnection connection)
    {
        return beginNoop(connection, null, null);
    }

    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback requestCallback)
    {
        return beginNoop(connection, requestCallback, null);
    }

    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback requestCallback, Object stateObject)
    {
        NoopCommand command = (connection == null) ? new NoopCommand(this) : new NoopCommand(connection);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginNoop()
    {
        return beginNoop((IConnection)null, (AsyncCallback)null, null);
    }

    public final IAsyncResult beginNoop(AsyncCallback requestCallback)
    {
        return beginNoop((IConnection)null, requestCallback, null);
    }

    public final IAsyncResult beginNoop(AsyncCallback requestCallback, Object stateObject)
    {
        return beginNoop((IConnection)null, requestCallback, stateObject);
    }

    public final void endNoop(IAsyncResult asyncResult)
    {
        endOperation(asyncResult);
    }

    @Override
    public void noop(IConnection connection)
    {
        this.endNoop(this.beginNoop(connection, (AsyncCallback) null, null));
    }

    @Override
    public void noop()
    {
        this.noop((IConnection)null);
    }

    @Override
    void processConnection(ConnectionBase connection, int sequenceNumber)
    {
        NoopCommand command = new NoopCommand(connection);
        command.setSequence(sequenceNumber);
        this.endNoop(command.beginExecute());
    }

    public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, final OutputStream outputStream)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveBySequence(connection, sequenceNumber, stream);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveBySequence(IConnection connection, int sequenceNumber, Stream stream)
    {
        return startSaveBySequenceAsync(connection, sequenceNumber, stream, null, null);
    }

    public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, final OutputStream outputStream, final AsyncCallback requestCallback)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveBySequenceWithCallback(connection, sequenceNumber, stream, requestCallback);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveBySequenceWithCallback(IConnection connection, int sequenceNumber, Stream stream, AsyncCallback requestCallback)
    {
        return startSaveBySequenceAsync(connection, sequenceNumber, stream, requestCallback, null);
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to <see cref="System.IO.OutputStream"/>.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceNumber">The message number to download, indexed from one.</param>
    /// <param name="outputStream">The stream to write to.</param>
    public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, final OutputStream outputStream, final AsyncCallback requestCallback, final Object stateObject)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveBySequenceAsync(connection, sequenceNumber, stream, requestCallback, stateObject);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveBySequenceAsync(IConnection connection, int sequenceNumber, Stream stream, AsyncCallback requestCallback, Object stateObject)
    {
        SaveMessageCommand command;
        if (sequenceNumber <= 0)
        {
            throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", sequenceNumber);
        }
        if (stream == null)
        {
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
        }

        command = (connection == null) ? new SaveMessageCommand(this, sequenceNumber, stream, false) : new SaveMessageCommand(connection, sequenceNumber, stream, false);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, final OutputStream outputStream)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveByUid(connection, uniqueId, stream);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveByUid(IConnection connection, String uniqueId, Stream stream)
    {
        return startSaveByUidAsync(connection, uniqueId, stream, null, null);
    }

    public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, final OutputStream outputStream, final AsyncCallback requestCallback)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveByUidWithCallback(connection, uniqueId, stream, requestCallback);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveByUidWithCallback(IConnection connection, String uniqueId, Stream stream, AsyncCallback requestCallback)
    {
        return startSaveByUidAsync(connection, uniqueId, stream, requestCallback, null);
    }

    public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, final OutputStream outputStream, final AsyncCallback requestCallback, final Object stateObject)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveByUidAsync(connection, uniqueId, stream, requestCallback, stateObject);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveByUidAsync(IConnection connection, String uniqueId, Stream stream, AsyncCallback requestCallback, Object stateObject)
    {
        SaveMessageCommand command;
        if (StringHelper.isNullOrEmpty(uniqueId))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (stream == null)
        {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        command = (connection == null) ? new SaveMessageCommand(this, uniqueId, stream, false) : new SaveMessageCommand(connection, uniqueId, stream, false);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginSaveMessage(int sequenceNumber, final OutputStream outputStream)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveBySequenceDefault(sequenceNumber, stream);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveBySequenceDefault(int sequenceNumber, Stream stream)
    {
        return this.startSaveBySequenceAsync(null, sequenceNumber, stream, null, null);
    }

    public final IAsyncResult beginSaveMessage(int sequenceNumber, final OutputStream outputStream, final AsyncCallback requestCallback)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveBySequenceDefaultWithCallback(sequenceNumber, stream, requestCallback);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveBySequenceDefaultWithCallback(int sequenceNumber, Stream stream, AsyncCallback requestCallback)
    {
        return this.startSaveBySequenceAsync(null, sequenceNumber, stream, requestCallback, null);
    }

    public final IAsyncResult beginSaveMessage(int sequenceNumber, final OutputStream outputStream, final AsyncCallback requestCallback, final Object stateObject)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveBySequenceDefaultAsync(sequenceNumber, stream, requestCallback, stateObject);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveBySequenceDefaultAsync(int sequenceNumber, Stream stream, AsyncCallback requestCallback, Object stateObject)
    {
        return this.startSaveBySequenceAsync(null, sequenceNumber, stream, requestCallback, stateObject);
    }

    public final IAsyncResult beginSaveMessage(final String uniqueId, final OutputStream outputStream)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveByUidDefault(uniqueId, stream);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveByUidDefault(String uniqueId, Stream stream)
    {
        return this.startSaveByUidAsync(null, uniqueId, stream, null, null);
    }

    public final IAsyncResult beginSaveMessage(final String uniqueId, final OutputStream outputStream, final AsyncCallback requestCallback)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveByUidDefaultWithCallback(uniqueId, stream, requestCallback);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveByUidDefaultWithCallback(String uniqueId, Stream stream, AsyncCallback requestCallback)
    {
        return this.startSaveByUidAsync(null, uniqueId, stream, requestCallback, null);
    }

    public final IAsyncResult beginSaveMessage(final String uniqueId, final OutputStream outputStream, final AsyncCallback requestCallback, final Object stateObject)
    {
        final IAsyncResult[] results = new IAsyncResult[1];
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                results[0] = startSaveByUidDefaultAsync(uniqueId, stream, requestCallback, stateObject);
            }
        });
        return results[0];
    }

    IAsyncResult startSaveByUidDefaultAsync(String uniqueId, Stream stream, AsyncCallback requestCallback, Object stateObject)
    {
        return this.startSaveByUidAsync(null, uniqueId, stream, requestCallback, stateObject);
    }

    public final void endSaveMessage(IAsyncResult asyncResult)
    {
        endOperation(asyncResult);
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to <see cref="System.IO.OutputStream"/>.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="uniqueId">The unique ID for a message, generated by the server.</param>
    /// <param name="outputStream">The stream to write to.</param>
    public final void saveMessage(IConnection connection, String uniqueId, final OutputStream outputStream)
    {
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                saveMessageByUidToStream(connection, uniqueId, stream);
            }
        });
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to <see cref="System.IO.OutputStream"/>.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="uniqueId">The unique ID for a message, generated by the server.</param>
    /// <param name="stream">The stream to write to.</param>
    void saveMessageByUidToStream(IConnection connection, String uniqueId, Stream stream)
    {
        this.endSaveMessage(this.startSaveByUidAsync(connection, uniqueId, stream, null, null));
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to file.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="uniqueId">The unique ID for a message, generated by the server.</param>
    /// <param name="fileName">File path of the file to write to.</param>
    public final void saveMessage(IConnection connection, String uniqueId, String fileName)
    {
        FileStream stream = FileStreamFactory.open(fileName);
        try 
        {
            this.saveMessageByUidToStream(connection, uniqueId, stream);
        }
        finally 
        {
            if (stream != null) stream.dispose();
        }
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to <see cref="System.IO.OutputStream"/>.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceNumber">The message number to download, indexed from one.</param>
    /// <param name="outputStream">The stream to write to.</param>
    public final void saveMessage(IConnection connection, int sequenceNumber, final OutputStream outputStream)
    {
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                saveMessageBySequenceToStream(connection, sequenceNumber, stream);
            }
        });
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to <see cref="System.IO.OutputStream"/>.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceNumber">The message number to download, indexed from one.</param>
    /// <param name="stream">The stream to write to.</param>
    void saveMessageBySequenceToStream(IConnection connection, int sequenceNumber, Stream stream)
    {
        this.endSaveMessage(this.startSaveBySequenceAsync(connection, sequenceNumber, stream, null, null));
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to file.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="sequenceNumber">The message number to download, indexed from one.</param>
    /// <param name="fileName">File path of the file to write to.</param>
    public final void saveMessage(IConnection connection, int sequenceNumber, String fileName)
    {
        FileStream stream = FileStreamFactory.open(fileName);
        try 
        {
            this.saveMessageBySequenceToStream(connection, sequenceNumber, stream);
        }
        finally 
        {
            if (stream != null) stream.dispose();
        }
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to <see cref="System.IO.OutputStream"/>.
    /// </summary>
    /// <param name="uniqueId">The unique ID for a message, generated by the server.</param>
    /// <param name="outputStream">The stream to write to.</param>
    public final void saveMessage(final String uniqueId, final OutputStream outputStream)
    {
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                saveMessageByUidToStreamDefault(uniqueId, stream);
            }
        });
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to <see cref="System.IO.OutputStream"/>.
    /// </summary>
    /// <param name="uniqueId">The unique ID for a message, generated by the server.</param>
    /// <param name="stream">The stream to write to.</param>
    void saveMessageByUidToStreamDefault(String uniqueId, Stream stream)
    {
        this.saveMessageByUidToStream(null, uniqueId, stream);
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to file.
    /// </summary>
    /// <param name="uniqueId">The unique ID for a message, generated by the server.</param>
    /// <param name="fileName">File path of the file to write to.</param>
    public final void saveMessage(String uniqueId, String fileName)
    {
        this.saveMessage((IConnection)null, uniqueId, fileName);
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to <see cref="System.IO.OutputStream"/>.
    /// </summary>
    /// <param name="sequenceNumber">The message number to download, indexed from one.</param>
    /// <param name="outputStream">The stream to write to.</param>
    public final void saveMessage(final int sequenceNumber, final OutputStream outputStream)
    {
        StreamUtil.withStream(new StreamAction(outputStream)
        {
            @Override
            public void accept(Stream stream)
            {
                saveMessageBySequenceToStreamDefault(sequenceNumber, stream);
            }
        });
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to <see cref="System.IO.OutputStream"/>.
    /// </summary>
    /// <param name="sequenceNumber">The message number to download, indexed from one.</param>
    /// <param name="stream">The stream to write to.</param>
    void saveMessageBySequenceToStreamDefault(int sequenceNumber, Stream stream)
    {
        this.saveMessageBySequenceToStream(null, sequenceNumber, stream);
    }

    /// <summary>
    /// Downloads a specific message from the server and saves it to file.
    /// </summary>
    /// <param name="sequenceNumber">The message to download, indexed from one.</param>
    /// <param name="fileName">File path of the file to write to.</param>
    public final void saveMessage(int sequenceNumber, String fileName)
    {
        this.saveMessage((IConnection)null, sequenceNumber, fileName);
    }

    public final IAsyncResult beginUndeleteMessages(IConnection connection)
    {
        return beginUndeleteMessages(connection, null, null);
    }

    public final IAsyncResult beginUndeleteMessages(IConnection connection, AsyncCallback requestCallback)
    {
        return beginUndeleteMessages(connection, requestCallback, null);
    }

    public final IAsyncResult beginUndeleteMessages(IConnection connection, AsyncCallback requestCallback, Object stateObject)
    {
        UndeleteMessagesCommand command = (connection == null) ? new UndeleteMessagesCommand(this) : new UndeleteMessagesCommand(connection);
        return command.beginExecute(requestCallback, stateObject);
    }

    public final IAsyncResult beginUndeleteMessages()
    {
        return beginUndeleteMessages((IConnection)null, (AsyncCallback)null, null);
    }

    public final IAsyncResult beginUndeleteMessages(AsyncCallback requestCallback)
    {
        return beginUndeleteMessages((IConnection)null, requestCallback, null);
    }

    public final IAsyncResult beginUndeleteMessages(AsyncCallback requestCallback, Object stateObject)
    {
        return beginUndeleteMessages((IConnection)null, requestCallback, stateObject);
    }

    public final void endUndeleteMessages(IAsyncResult asyncResult)
    {
        endOperation(asyncResult);
    }

    /// <summary>
    /// Unmarks all deleted messages on the server.
    /// </summary>
    public final void undeleteMessages(IConnection connection)
    {
        this.endUndeleteMessages(this.beginUndeleteMessages(connection, (AsyncCallback) null, null));
    }

    /// <summary>
    /// Unmarks all deleted messages on the server.
    /// </summary>
    public final void undeleteMessages()
    {
        this.undeleteMessages((IConnection)null);
    }
}
