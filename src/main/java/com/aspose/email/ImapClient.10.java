package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

// Overloads that start folder listing and message listing, plus the synchronous helpers that wrap them.
public final class ImapClient extends CredentialsByHostClient
{
    /// <overloads>
    ///     <summary>
    ///         Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    ///     </summary>
    ///     <param name="parentFolder">The parent folder to list directories of.</param>
    ///     <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    ///     <param name="options">Criteria for getting additional information.
    ///     </param>
    ///     <param name="returnOptions">Criteria for returning messages.
    ///     </param>
    ///     <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    /// </overloads>

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="options">Criteria for getting additional information.
    ///     </param>
    /// <param name="returnOptions">Criteria for returning messages.
    ///     </param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>

    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options, int returnOptions, AsyncCallback callback, Object state)
    {
        return (connection == null ? new ImapFolderLister(this, null, parentFolder, loadFullInfo, options, returnOptions) : new ImapFolderLister(connection, null, parentFolder, loadFullInfo, options, returnOptions)).beginExecute(callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="options">Criteria for getting additional information.
    ///     </param>
    /// <param name="returnOptions">Criteria for returning messages.
    ///     </param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions)
    {
        return beginListFolders((IConnection) null, parentFolder, loadFullInfo, options, returnOptions, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="options">Criteria for getting additional information.
    ///     </param>
    /// <param name="returnOptions">Criteria for returning messages.
    ///     </param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions, AsyncCallback callback)
    {
        return beginListFolders((IConnection) null, parentFolder, loadFullInfo, options, returnOptions, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="options">Criteria for getting additional information.
    ///     </param>
    /// <param name="returnOptions">Criteria for returning messages.
    ///     </param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions, AsyncCallback callback, Object state)
    {
        return beginListFolders((IConnection) null, parentFolder, loadFullInfo, options, returnOptions, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection)
    {
        return beginListFolders(connection, null, false, 0, 0, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection, AsyncCallback callback)
    {
        return beginListFolders(connection, null, false, 0, 0, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection, AsyncCallback callback, Object state)
    {
        return beginListFolders(connection, null, false, 0, 0, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection, boolean loadFullInfo)
    {
        return beginListFolders(connection, null, loadFullInfo, 0, 0, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection, boolean loadFullInfo, AsyncCallback callback)
    {
        return beginListFolders(connection, null, loadFullInfo, 0, 0, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection, boolean loadFullInfo, AsyncCallback callback, Object state)
    {
        return beginListFolders(connection, null, loadFullInfo, 0, 0, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder)
    {
        return beginListFolders(connection, parentFolder, false, 0, 0, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, AsyncCallback callback)
    {
        return beginListFolders(connection, parentFolder, false, 0, 0, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, AsyncCallback callback, Object state)
    {
        return beginListFolders(connection, parentFolder, false, 0, 0, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo)
    {
        return beginListFolders(connection, parentFolder, loadFullInfo, 0, 0, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, AsyncCallback callback)
    {
        return beginListFolders(connection, parentFolder, loadFullInfo, 0, 0, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="connection">The <c>IConnection</c> to be used.</param>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, AsyncCallback callback, Object state)
    {
        return beginListFolders(connection, parentFolder, loadFullInfo, 0, 0, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders()
    {
        return beginListFolders(null, null, false, 0, 0, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(AsyncCallback callback)
    {
        return beginListFolders(null, null, false, 0, 0, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(AsyncCallback callback, Object state)
    {
        return beginListFolders(null, null, false, 0, 0, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(boolean loadFullInfo)
    {
        return beginListFolders(null, null, loadFullInfo, 0, 0, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(boolean loadFullInfo, AsyncCallback callback)
    {
        return beginListFolders(null, null, loadFullInfo, 0, 0, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(boolean loadFullInfo, AsyncCallback callback, Object state)
    {
        return beginListFolders(null, null, loadFullInfo, 0, 0, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(String parentFolder)
    {
        return beginListFolders(null, parentFolder, false, 0, 0, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(String parentFolder, AsyncCallback callback)
    {
        return beginListFolders(null, parentFolder, false, 0, 0, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(String parentFolder, AsyncCallback callback, Object state)
    {
        return beginListFolders(null, parentFolder, false, 0, 0, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo)
    {
        return beginListFolders(null, parentFolder, loadFullInfo, 0, 0, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, AsyncCallback callback)
    {
        return beginListFolders(null, parentFolder, loadFullInfo, 0, 0, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <param name="parentFolder">The parent folder to list directories of.</param>
    /// <param name="loadFullInfo">Specifies whether full folder information should be loaded. </param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListFolders(String parentFolder, boolean loadFullInfo, AsyncCallback callback, Object state)
    {
        return beginListFolders(null, parentFolder, loadFullInfo, 0, 0, callback, state);
    }

    /// <overloads>
    ///     <summary>
    ///         Ends a pending asynchronous request for retrieving the mail folders of the current directory present on the IMAP server.
    ///     </summary>
    /// </overloads>
    /// <summary>
    ///     Ends a pending asynchronous request for retrieving the mail folders of the current directory present on the IMAP server.
    /// </summary>
    /// <remarks>
    ///     Call this method to return folder information retrieved after a pending asynchronous request.
    /// </remarks>
    /// <param name="asyncResult">An IAsyncResult reference to an outstanding asynchronous I/O request.</param>
    /// <returns>A reference to an ImapFolderInfoCollection reference.</returns>
    public final ImapFolderInfoCollection endListFolders(IAsyncResult asyncResult)
    {
        return (ImapFolderInfoCollection)endAsyncOperation(asyncResult);
    }

    /// <param name="connection">The connection.</param>
    /// <returns>
    ///     A reference to an ImapFolderInfoCollection reference.
    /// </returns>
    public final ImapFolderInfoCollection listFolders(IConnection connection)
    {
        return listFolders(connection, null, false, 0, 0);
    }

    /// <param name="connection">The connection.</param>
    /// <param name="parentFolder">The parent folder.</param>
    /// <returns>
    ///     A reference to an ImapFolderInfoCollection reference.
    /// </returns>
    public final ImapFolderInfoCollection listFolders(IConnection connection, String parentFolder)
    {
        return listFolders(connection, parentFolder, false, 0, 0);
    }

    /// <param name="connection">The connection.</param>
    /// <param name="loadFullInfo">if set to <c>true</c> [load full info].</param>
    /// <returns>
    ///     A reference to an ImapFolderInfoCollection reference.
    /// </returns>
    public final ImapFolderInfoCollection listFolders(IConnection connection, boolean loadFullInfo)
    {
        return listFolders(connection, null, loadFullInfo, 0, 0);
    }

    /// <returns>
    ///     A reference to an ImapFolderInfoCollection reference.
    /// </returns>
    public final ImapFolderInfoCollection listFolders()
    {
        return listFolders(null, null, false, 0, 0);
    }

    /// <param name="parentFolder">The parent folder.</param>
    /// <returns>
    ///     A reference to an ImapFolderInfoCollection reference.
    /// </returns>
    public final ImapFolderInfoCollection listFolders(String parentFolder)
    {
        return listFolders(null, parentFolder, false, 0, 0);
    }

    /// <param name="loadFullInfo">if set to <c>true</c> [load full info].</param>
    /// <returns>
    ///     A reference to an ImapFolderInfoCollection reference.
    /// </returns>
    public final ImapFolderInfoCollection listFolders(boolean loadFullInfo)
    {
        return listFolders(null, null, loadFullInfo, 0, 0);
    }

    /// <param name="parentFolder">The parent folder.</param>
    /// <param name="loadFullInfo">if set to <c>true</c> [load full info].</param>
    /// <returns>
    ///     A reference to an ImapFolderInfoCollection reference.
    /// </returns>
    public final ImapFolderInfoCollection listFolders(String parentFolder, boolean loadFullInfo)
    {
        return listFolders(null, parentFolder, loadFullInfo, 0, 0);
    }

    /// <param name="connection">The connection.</param>
    /// <param name="parentFolder">The parent folder.</param>
    /// <param name="loadFullInfo">if set to <c>true</c> [load full info].</param>
    /// <returns>
    ///     A reference to an ImapFolderInfoCollection reference.
    /// </returns>
    public final ImapFolderInfoCollection listFolders(IConnection connection, String parentFolder, boolean loadFullInfo)
    {
        return listFolders(connection, parentFolder, loadFullInfo, 0, 0);
    }

    /// <param name="parentFolder">The parent folder.</param>
    /// <param name="loadFullInfo">if set to <c>true</c> [load full info].</param>
    /// <param name="options">The options.</param>
    /// <param name="returnOptions">The return options.</param>
    /// <returns>
    ///     A reference to an ImapFolderInfoCollection reference.
    /// </returns>
    public final ImapFolderInfoCollection listFolders(String parentFolder, boolean loadFullInfo, int options, int returnOptions)
    {
        return listFolders(null, parentFolder, loadFullInfo, options, returnOptions);
    }

    /// <param name="connection">The connection.</param>
    /// <param name="parentFolder">The parent folder.</param>
    /// <param name="loadFullInfo">if set to <c>true</c> [load full info].</param>
    /// <param name="options">The options.</param>
    /// <param name="returnOptions">The return options.</param>
    /// <returns>
    ///     A reference to an ImapFolderInfoCollection reference.
    /// </returns>
    public final ImapFolderInfoCollection listFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options, int returnOptions)
    {
        return endListFolders(beginListFolders(connection, parentFolder, loadFullInfo, options, returnOptions, null, null));
    }

    /// <overloads>
    ///     <summary>
    ///         Begins listing a message on the IMAP server for a message sequence number.
    ///     </summary>
    ///     <param name="sequenceNumber">The sequence number of the message retrieve listing information of.</param>
    ///     <param name="callback">The callback.</param>
    ///     <param name="state">The state.</param>
    ///     <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    /// </overloads>

    public final IAsyncResult beginListMessage(int sequenceNumber)
    {
        return beginListMessage(null, sequenceNumber, null, null, null);
    }

    public final IAsyncResult beginListMessage(int sequenceNumber, AsyncCallback callback)
    {
        return beginListMessage(null, sequenceNumber, null, callback, null);
    }

    public final IAsyncResult beginListMessage(int sequenceNumber, AsyncCallback callback, Object state)
    {
        return beginListMessage(null, sequenceNumber, null, callback, state);
    }

    public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber)
    {
        return beginListMessage(connection, sequenceNumber, null, null, null);
    }

    public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, AsyncCallback callback)
    {
        return beginListMessage(connection, sequenceNumber, null, callback, null);
    }

    public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, AsyncCallback callback, Object state)
    {
        return beginListMessage(connection, sequenceNumber, null, callback, state);
    }

    public final IAsyncResult beginListMessage(int sequenceNumber, Iterable<String> messageExtraFields)
    {
        return beginListMessage(null, sequenceNumber, messageExtraFields, null, null);
    }

    public final IAsyncResult beginListMessage(int sequenceNumber, Iterable<String> messageExtraFields, AsyncCallback callback)
    {
        return beginListMessage(null, sequenceNumber, messageExtraFields, callback, null);
    }

    public final IAsyncResult beginListMessage(int sequenceNumber, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
    {
        return beginListMessage(null, sequenceNumber, messageExtraFields, callback, state);
    }

    public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, Iterable<String> messageExtraFields)
    {
        return beginListMessage(connection, sequenceNumber, messageExtraFields, null, null);
    }

    public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, Iterable<String> messageExtraFields, AsyncCallback callback)
    {
        return beginListMessage(connection, sequenceNumber, messageExtraFields, callback, null);
    }

    public final IAsyncResult beginListMessage(IConnection connection, int sequenceNumber, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
    {
        if (sequenceNumber < 0)
        {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return (connection == null ? new ImapMessageSearcher(this, sequenceNumber, 0L, messageExtraFields, true) : new ImapMessageSearcher(connection, sequenceNumber, 0L, messageExtraFields, true)).beginExecute(callback, state);
    }

    /// <overloads>
    ///     <summary>
    ///         Begins listing a message on the IMAP server for its unique identifier.
    ///     </summary>
    ///     <param name="uniqueId">The unique identifier of the message to list.</param>
    ///     <param name="callback">The callback.</param>
    ///     <param name="state">The state.</param>
    ///     <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    /// </overloads>

    public final IAsyncResult beginListMessage(String uniqueId)
    {
        return beginListMessage(null, uniqueId, null, null, null);
    }

    public final IAsyncResult beginListMessage(String uniqueId, AsyncCallback callback)
    {
        return beginListMessage(null, uniqueId, null, callback, null);
    }

    public final IAsyncResult beginListMessage(String uniqueId, AsyncCallback callback, Object state)
    {
        return beginListMessage(null, uniqueId, null, callback, state);
    }

    public final IAsyncResult beginListMessage(IConnection connection, String uniqueId)
    {
        return beginListMessage(connection, uniqueId, null, null, null);
    }

    public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, AsyncCallback callback)
    {
        return beginListMessage(connection, uniqueId, null, callback, null);
    }

    public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, AsyncCallback callback, Object state)
    {
        return beginListMessage(connection, uniqueId, null, callback, state);
    }

    public final IAsyncResult beginListMessage(String uniqueId, Iterable<String> messageExtraFields)
    {
        return beginListMessage(null, uniqueId, messageExtraFields, null, null);
    }

    public final IAsyncResult beginListMessage(String uniqueId, Iterable<String> messageExtraFields, AsyncCallback callback)
    {
        return beginListMessage(null, uniqueId, messageExtraFields, callback, null);
    }

    public final IAsyncResult beginListMessage(String uniqueId, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
    {
        return beginListMessage(null, uniqueId, messageExtraFields, callback, state);
    }

    public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, Iterable<String> messageExtraFields)
    {
        return beginListMessage(connection, uniqueId, messageExtraFields, null, null);
    }

    public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, Iterable<String> messageExtraFields, AsyncCallback callback)
    {
        return beginListMessage(connection, uniqueId, messageExtraFields, callback, null);
    }

    public final IAsyncResult beginListMessage(IConnection connection, String uniqueId, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
    {
        if (StringHelper.isNullOrEmpty(uniqueId))
        {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        return (connection == null ? new ImapMessageSearcher(this, uniqueId, 0L, messageExtraFields, true) : new ImapMessageSearcher(connection, uniqueId, 0L, messageExtraFields, true)).beginExecute(callback, state);
    }

    /// <overloads>
    ///     <summary>
    ///         Ends a pending asynchronous request for retrieving information about a message present on the IMAP server.
    ///     </summary>
    ///     <param name="asyncResult">An IAsyncResult reference to an outstanding asynchronous I/O request.</param>
    ///     <returns>A new instance of the <see cref="com.aspose.email.ImapMessageInfo"> class.</returns>
    /// </overloads>
    public final ImapMessageInfo endListMessage(IAsyncResult asyncResult)
    {
        ImapMessageInfoCollection messes = (ImapMessageInfoCollection)endAsyncOperation(asyncResult);
        return (messes != null && messes.size() != 0) ? messes.get_Item(0) : null;
    }

    /// <overloads>
    ///     <summary>
    ///         Returns information about an email on the IMAP server for its sequence number.
    ///     </summary>
    ///     <param name="connection">The <see cref="com.aspose.email.IConnection"> reference to communicate over.</param>
    ///     <param name="sequenceNumber">The sequence number of the message to list.</param>
    ///     <param name="messageExtraFields">includeFields for email header.</param>
    ///     <returns>A new instance of the <see cref="com.aspose.email.ImapMessageInfo"> class.</returns>
    /// </overloads>
    public final ImapMessageInfo listMessage(IConnection connection, int sequenceNumber, Iterable<String> messageExtraFields)
    {
        return endListMessage(beginListMessage(connection, sequenceNumber, messageExtraFields, null, null));
    }

    /// <summary>
    ///     Returns information about an email on the IMAP server for its sequence number.
    /// </summary>
    /// <param name="connection">The <see cref="com.aspose.email.IConnection"> reference to communicate over.</param>
    /// <param name="sequenceNumber">The sequence number of the message to list.</param>
    /// <returns>A new instance of the <see cref="com.aspose.email.ImapMessageInfo"> class.</returns>
    public final ImapMessageInfo listMessage(IConnection connection, int sequenceNumber)
    {
        return listMessage(connection, sequenceNumber, null);
    }

    /// <summary>
    ///     Returns information about an email on the IMAP server for its sequence number.
    /// </summary>
    /// <param name="sequenceNumber">The sequence number of the message to list.</param>
    /// <param name="messageExtraFields">includeFields for email header.</param>
    /// <returns>A new instance of the <see cref="com.aspose.email.ImapMessageInfo"> class.</returns>
    public final ImapMessageInfo listMessage(int sequenceNumber, Iterable<String> messageExtraFields)
    {
        return listMessage(null, sequenceNumber, messageExtraFields);
    }

    /// <summary>
    ///     Returns information about an email on the IMAP server for its sequence number.
    /// </summary>
    /// <param name="sequenceNumber">The sequence number of the message to list.</param>
    /// <returns>A new instance of the <see cref="com.aspose.email.ImapMessageInfo"> class.</returns>
    public final ImapMessageInfo listMessage(int sequenceNumber)
    {
        return listMessage(null, sequenceNumber, null);
    }

    /// <summary>
    ///     Returns information about an email on the IMAP server for its unique identifier.
    /// </summary>
    /// <param name="connection">The <see cref="com.aspose.email.IConnection"> reference to communicate over.</param>
    /// <param name="uniqueId">The unique identifier of the message to list.</param>
    /// <param name="messageExtraFields">includeFields for email header.</param>
    /// <returns>A new instance of the <see cref="com.aspose.email.ImapMessageInfo"> class.</returns>
    public final ImapMessageInfo listMessage(IConnection connection, String uniqueId, Iterable<String> messageExtraFields)
    {
        return endListMessage(beginListMessage(connection, uniqueId, messageExtraFields, null, null));
    }

    /// <summary>
    ///     Returns information about an email on the IMAP server for its unique identifier.
    /// </summary>
    /// <param name="connection">The <see cref="com.aspose.email.IConnection"> reference to communicate over.</param>
    /// <param name="uniqueId">The unique identifier of the message to list.</param>
    /// <returns>A new instance of the <see cref="com.aspose.email.ImapMessageInfo"> class.</returns>
    public final ImapMessageInfo listMessage(IConnection connection, String uniqueId)
    {
        return listMessage(connection, uniqueId, null);
    }

    /// <summary>
    ///     Returns information about an email on the IMAP server for its unique identifier.
    /// </summary>
    /// <param name="uniqueId">The unique identifier of the message to list.</param>
    /// <returns>A new instance of the <see cref="com.aspose.email.ImapMessageInfo"> class.</returns>
    public final ImapMessageInfo listMessage(String uniqueId)
    {
        return listMessage(null, uniqueId, null);
    }

    /// <summary>
    ///     Returns information about an email on the IMAP server for its unique identifier.
    /// </summary>
    /// <param name="uniqueId">The unique identifier of the message to list.</param>
    /// <param name="messageExtraFields">includeFields for email header.</param>
    /// <returns>A new instance of the <see cref="com.aspose.email.ImapMessageInfo"> class.</returns>
    public final ImapMessageInfo listMessage(String uniqueId, Iterable<String> messageExtraFields)
    {
        return listMessage(null, uniqueId, messageExtraFields);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="maxNumberOfMessages">Maximum number of messages to return.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(IConnection connection, int maxNumberOfMessages)
    {
        return beginListMessages(connection, maxNumberOfMessages, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="maxNumberOfMessages">Maximum number of messages to return.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(IConnection connection, int maxNumberOfMessages, AsyncCallback callback)
    {
        return beginListMessages(connection, maxNumberOfMessages, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="maxNumberOfMessages">Maximum number of messages to return.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(IConnection connection, int maxNumberOfMessages, AsyncCallback callback, Object state)
    {
        return (connection == null ? new ImapMessageSearcher(this, null, null, maxNumberOfMessages, 0L, null, true) : new ImapMessageSearcher(connection, null, null, maxNumberOfMessages, 0L, null, true)).beginExecute(callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="modificationSequence">The modification sequence.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(long modificationSequence)
    {
        return beginListMessages(null, null, modificationSequence, false, null, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="modificationSequence">The modification sequence.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(long modificationSequence, AsyncCallback callback)
    {
        return beginListMessages(null, null, modificationSequence, false, null, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="modificationSequence">The modification sequence.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(long modificationSequence, AsyncCallback callback, Object state)
    {
        return beginListMessages(null, null, modificationSequence, false, null, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="modificationSequence">The modification sequence.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(IConnection connection, long modificationSequence)
    {
        return beginListMessages(connection, null, modificationSequence, false, null, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="modificationSequence">The modification sequence.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(IConnection connection, long modificationSequence, AsyncCallback callback)
    {
        return beginListMessages(connection, null, modificationSequence, false, null, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="modificationSequence">The modification sequence.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(IConnection connection, long modificationSequence, AsyncCallback callback, Object state)
    {
        return beginListMessages(connection, null, modificationSequence, false, null, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages()
    {
        return beginListMessages(null, null, 0, false, null, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(AsyncCallback callback)
    {
        return beginListMessages(null, null, 0, false, null, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(AsyncCallback callback, Object state)
    {
        return beginListMessages(null, null, 0, false, null, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="folderName">The name of the folder for information.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(String folderName)
    {
        return beginListMessages(null, folderName, 0, false, null, null, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="folderName">The name of the folder for information.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(String folderName, AsyncCallback callback)
    {
        return beginListMessages(null, folderName, 0, false, null, callback, null);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="folderName">The name of the folder for information.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(String folderName, AsyncCallback callback, Object state)
    {
        return beginListMessages(null, folderName, 0, false, null, callback, state);
    }

    /// <summary>
    ///     Asynchronously begins listing the mail for a specific mailbox present on the IMAP server.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="folderName">The name of the folder for information.</param>
    /// <param name="modificationSequence">The modification sequence.</param>
    /// <param name="retrieveRecursively">This parameter controls whether this function search for messages under sub folders.</param>
    /// <param name="messageExtraFields">includeFields for email header.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>An IAsyncResult instance referring to the pending asynchronous operation.</returns>
    public final IAsyncResult beginListMessages(IConnection connection, String folderName, long modificationSequence, boolean retrieveRecursively, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
    {
        return (connection == null ? new ImapMessageSearcher(this, folderName, modificationSequence, retrieveRecursively, messageExtraFields, true) : new ImapMessageSearcher(connection, folderName, modificationSequence, retrieveRecursively, messageExtraFields, true)).beginExecute(callback, state);
    }

    /// <overloads>
    ///     <summary>
    ///         Begins listing messages from a specified folder using a IMAP specified query.
    ///     </summary>
    ///     <param name="query">IMAPQuery to define the query string using special boolean operations as defined in MailQuery.</param>
    ///     <param name="callback">The callback.</param>
    ///     <param name="state">The state.</param>
    ///     <returns>An IAsyncResult instance relating to the asynchronous operation.</returns>
    /// </overloads>

    public final IAsyncResult beginListMessages(String folderName, MailQuery query, AsyncCallback callback, Object state)
    {
        return beginListMessages(folderName, query, 0, callback, state);
    }

    public final IAsyncResult beginListMessages(MailQuery query, int maxNumberOfMessages, AsyncCallback callback, Object state)
    {
        return beginListMessages(null, query, maxNumberOfMessages, callback, state);
    }

    public final IAsyncResult beginListMessages(MailQuery query, AsyncCallback callback, Object state)
    {
        return beginListMessages(null, query, 0, callback, state);
    }

    public final IAsyncResult beginListMessages(MailQuery query)
    {
        return beginListMessages(null, query, 0, null, null);
    }

    public final IAsyncResult beginListMessages(String folderName, MailQuery query)
    {
        return beginListMessages(folderName, query, 0, null, null);
    }

    public final IAsyncResult beginListMessages(MailQuery query, int maxNumberOfMessages)
    {
        return beginListMessages(null, query, maxNumberOfMessages, null, null);
    }

    public final IAsyncResult beginListMessages(String folderName, MailQuery query, int maxNumberOfMessages)
    {
        return beginListMessages(folderName, query, maxNumberOfMessages, null, null);
    }

    /// <summary>
    ///     Begins listing messages from a specified folder using a IMAP specified query.
    /// </summary>
    /// <param name="folderName">Name of the folder.</param>
    /// <param name="query">IMAPQuery to define the query string using special boolean operations as defined in MailQuery.</param>
    /// <param name="maxNumberOfMessages">Maximum number of messages to return.</param>
    /// <param name="callback">The callback.</param>
    /// <returns>
    ///     An IAsyncResult instance relating to the asynchronous operation.
    /// </returns>
    public final IAsyncResult beginListMessages(String folderName, MailQuery query, int maxNumberOfMessages, AsyncCallback callback)
    {
        return beginListMessages(folderName, query, maxNumberOfMessages, callback, null);
    }

    /// <summary>
    ///     Begins listing messages from a specified folder using a IMAP specified query.
    /// </summary>
    /// <param name="folderName">Name of the folder.</param>
    /// <param name="query">IMAPQuery to define the query string using special boolean operations as defined in MailQuery.</param>
    /// <param name="maxNumberOfMessages">Maximum number of messages to return.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>
    ///     An IAsyncResult instance relating to the asynchronous operation.
    /// </returns>
    public final IAsyncResult beginListMessages(String folderName, MailQuery query, int maxNumberOfMessages, AsyncCallback callback, Object state)
    {
        return beginListMessages(null, folderName, query, maxNumberOfMessages, null, callback, state);
    }

    /// <summary>
    ///     Begins listing messages from a specified folder using a IMAP specified query.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="folderName">Name of the folder.</param>
    /// <param name="query">IMAPQuery to define the query string using special boolean operations as defined in MailQuery.</param>
    /// <param name="maxNumberOfMessages">Maximum number of messages to return.</param>
    /// <param name="messageExtraFields">includeFields for email header.</param>
    /// <param name="callback">An AsyncCallback object that refers to the method called on completion of the operation.</param>
    /// <param name="state">A user-defined object to distinguish the invoked asynchronous operation.</param>
    /// <returns>
    ///     An IAsyncResult instance relating to the asynchronous operation.
    /// </returns>
    public final IAsyncResult beginListMessages(IConnection connection, String folderName, MailQuery query, int maxNumberOfMessages, Iterable<String> messageExtraFields, AsyncCallback callback, Object state)
    {
        return (connection == null ? new ImapMessageSearcher(this, folderName, query, maxNumberOfMessages, 0L, messageExtraFields, true) : new ImapMessageSearcher(connection, folderName, query, maxNumberOfMessages, 0L, messageExtraFields, true)).beginExecute(callback, state);
    }

    /// <summary>
    ///     Ends a pending asynchronous request for listing mail on the current directory.
    /// </summary>
    /// <param name="asyncResult">An IAsyncResult reference to an outstanding asynchronous I/O request.</param>
    /// <returns>An ImapMessageInfoCollection storing information regarding messages on the IMAP server.</returns>
    public final ImapMessageInfoCollection endListMessages(IAsyncResult asyncResult)
    {
        return (ImapMessageInfoCollection)endAsyncOperation(asyncResult);
    }

    /// <summary>
    ///     Lists messages from the current inbox taking account specified options.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="folderName">Name of the folder.</param>
    /// <param name="modificationSequence">The modification sequence.</param>
    /// <param name="retrieveRecursively">This parameter controls whether this function search for messages under sub folders.</param>
    /// <param name="messageExtraFields">includeFields for email header.</param>
    /// <returns>
    ///     An ImapMessageInfoCollection object enabling access to brief information regarding the messages.
    /// </returns>
    public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, long modificationSequence, boolean retrieveRecursively, Iterable<String> messageExtraFields)
    {
        return endListMessages(beginListMessages(connection, folderName, modificationSequence, retrieveRecursively, messageExtraFields, null, null));
    }

    /// <summary>
    ///     Lists messages from the current inbox taking account specified options.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <returns>
    ///     An ImapMessageInfoCollection object enabling access to brief information regarding the messages.
    /// </returns>
    public final ImapMessageInfoCollection listMessages(IConnection connection)
    {
        return listMessages(connection, null, 0, false, null);
    }

    /// <summary>
    ///     Lists messages from the current inbox taking account specified options.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="folderName">Name of the folder.</param>
    /// <returns>
    ///     An ImapMessageInfoCollection object enabling access to brief information regarding the messages.
    /// </returns>
    public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName)
    {
        return listMessages(connection, folderName, 0, false, null);
    }

    /// <summary>
    ///     Lists messages from the current inbox taking account specified options.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="retrieveRecursively">This parameter controls whether this function search for messages under sub folders.</param>
    /// <returns>
    ///     An ImapMessageInfoCollection object enabling access to brief information regarding the messages.
    /// </returns>
    public final ImapMessageInfoCollection listMessages(IConnection connection, boolean retrieveRecursively)
    {
        return listMessages(connection, null, 0, retrieveRecursively, null);
    }

    /// <summary>
    ///     Lists messages from the current inbox taking account specified options.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="modificationSequence">The modification sequence.</param>
    /// <returns>
    ///     An ImapMessageInfoCollection object enabling access to brief information regarding the messages.
    /// </returns>
    public final ImapMessageInfoCollection listMessages(IConnection connection, long modificationSequence)
    {
        return listMessages(connection, null, modificationSequence, false, null);
    }

    /// <summary>
    ///     Lists messages from the current inbox taking account specified options.
    /// </summary>
    /// <param name="connection">The connection.</param>
    /// <param name="folderName">Name of the folder.</param>
    /// <param name="retrieveRecursively">This parameter controls whether this function search for messages under sub folders.</param>
    /// <returns>
    ///     An ImapMessageInfoCollection object enabling access to brief information regarding the messages.
    /// </returns>
    public final ImapMessageInfoCollection listMessages(IConnection connection, String folderName, boolean retrieveRecursively)
    {
        return listMessages(connection, folderName, 0, retrieveRecursively, null);
    }

    /// <summary>
    ///     Lists messages from the current inbox taking account specified options.
    /// </summary>
    /// <returns>
    ///     An ImapMessageInfoCollection object enabling access to brief information regarding the messages.
    /// </returns>
    public final ImapMessageInfoCollection listMessages()
    {
        return listMessages(null, null, 0, false, null);
    }

    /// <summary>
    ///     Lists messages from the current inbox taking account specified options.
    /// </summary>
    /// <param name="messageExtraFields">includeFields for email header.</param>
    /// <returns>
    ///     An ImapMessageInfoCollection object enabling access to brief information regarding the messages.
    /// </returns>
    public final ImapMessageInfoCollection listMessages(Iterable<String> messageExtraFields)
    {
        return listMessages(null, null, 0, false, messageExtraFields);
    }

    /// <summary>
    ///     Lists messages from the current inbox taking account specified options.
    /// </summary>
    /// <param name="retrieveRecursively">This parameter controls whether this function search for messages under sub folders.</param>
    /// <returns>
    ///     An ImapMessageInfoCollection object enabling access to brief information regarding the messages.
    /// </returns>
    public final ImapMessageInfoCollection listMessages(boolean retrieveRecursively)
    {
        return listMessages(null, null, 0, retrieveRecursively, null);
    }

    /// <summary>
    ///     Lists messages from the current inbox taking account specified options.
    /// </summary>
    /// <param name="folderName">Name of the folder.</param>
    /// <returns>
    ///     An ImapMessageInfoCollection object enabling access to brief information regarding the messages.
    /// </returns>
    public final ImapMessageInfoCollection listMessages(String folderName)
    {
        return listMessages(null, folderName, 0, false, null);
    }
}
