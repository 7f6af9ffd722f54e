package com.aspose.email;

import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

public final class ImapClient extends CredentialsByHostClient {

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param stream     {@link InputStream} Input stream from which the personal storage is read.
     * @param folders    {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options    {@link int} Restore options.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, InputStream stream, ImapFolderInfoCollection folders, int options)
    {
        return startRestoreFromStream(connection, Stream.fromJava(stream), folders, options);
    }

    @Deprecated
    IAsyncResult startRestoreFromStream(IConnection connection, Stream stream, ImapFolderInfoCollection folders, int options) {
        return startRestoreFromStreamWithState(connection, stream, folders, options, null, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param stream     {@link InputStream} Input stream from which the personal storage is read.
     * @param folders    {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options    {@link int} Restore options.
     * @param callback   {@link AsyncCallback} Async Callback delegate.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, InputStream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
    {
        return startRestoreFromStreamWithCallback(connection, Stream.fromJava(stream), folders, options, callback);
    }

    @Deprecated
    IAsyncResult startRestoreFromStreamWithCallback(IConnection connection, Stream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
    {
        return startRestoreFromStreamWithState(connection, stream, folders, options, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, InputStream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state)
    {
        return startRestoreFromStreamWithState(connection, Stream.fromJava(stream), folders, options, callback, state);
    }

    @Deprecated
    IAsyncResult startRestoreFromStreamWithState(IConnection connection, Stream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state) {
        if (stream == null) {
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (stream.canRead() == false)
            throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));

        PersonalStorage pst = PersonalStorage.open(stream, false);

        ImapRestoreTask task = (connection == null) ? new ImapRestoreTask(this, folders, pst, true, ImapRestoreSettings.to_RestoreSettings(options)) : new ImapRestoreTask(connection, folders, pst, true, ImapRestoreSettings.to_RestoreSettings(options));
        return task.begin(callback, state);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param pst        {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param folders    {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options    {@link int} Restore options.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, ImapFolderInfoCollection folders, int options) {
        return beginRestore(connection, pst, folders, options, null, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param pst        {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param folders    {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options    {@link int} Restore options.
     * @param callback   {@link AsyncCallback} Async Callback delegate.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
    {
        return beginRestore(connection, pst, folders, options, callback, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param pst        {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param folders    {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options    {@link int} Restore options.
     * @param callback   {@link AsyncCallback} Async Callback delegate.
     * @param state      {@link Object} An object that contains state information for async operation.
     */
    @Deprecated
    public final IAsyncResult beginRestore(IConnection connection, PersonalStorage pst, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state)
    {
        if (pst == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (folders == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        ImapRestoreTask task = connection == null ? new ImapRestoreTask(this, folders, pst, false, ImapRestoreSettings.to_RestoreSettings(options)) : new ImapRestoreTask(connection, folders, pst, false, ImapRestoreSettings.to_RestoreSettings(options));

        return task.begin(callback, state);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param fileName {@link String} Name of the PST file from which messages will be copied to the mailbox.
     * @param options  {@link int} Restore options.
     */
    @Deprecated
    public final IAsyncResult beginRestore(String fileName, int options)
    {
        return beginRestore(null, fileName, null, options, null, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param fileName {@link String} Name of the PST file from which messages will be copied to the mailbox.
     * @param options  {@link int} Restore options.
     * @param callback {@link AsyncCallback} Async Callback delegate.
     */
    @Deprecated
    public final IAsyncResult beginRestore(String fileName, int options, AsyncCallback callback)
    {
        return beginRestore(null, fileName, null, options, callback, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param fileName {@link String} Name of the PST file from which messages will be copied to the mailbox.
     * @param options  {@link int} Restore options.
     * @param callback {@link AsyncCallback} Async Callback delegate.
     * @param state    {@link Object} An object that contains state information for async operation.
     */
    @Deprecated
    public final IAsyncResult beginRestore(String fileName, int options, AsyncCallback callback, Object state)
    {
        return beginRestore(null, fileName, null, options, callback, state);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param stream  {@link InputStream} Input stream from which the personal storage is read.
     * @param options {@link Integer} Restore options.
     */
    @Deprecated
    public final IAsyncResult beginRestore(InputStream stream, int options)
    {
        return startRestoreStream(Stream.fromJava(stream), options);
    }

    @Deprecated
    IAsyncResult startRestoreStream(Stream stream, int options) {
        return startRestoreFromStreamWithState(null, stream, null, options, null, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param stream   {@link InputStream} Input stream from which the personal storage is read.
     * @param options  {@link Integer} Restore options.
     * @param callback {@link AsyncCallback} Async Callback delegate.
     */
    @Deprecated
    public final IAsyncResult beginRestore(InputStream stream, int options, AsyncCallback callback)
    {
        return startRestoreStreamWithCallback(Stream.fromJava(stream), options, callback);
    }

    @Deprecated
    IAsyncResult startRestoreStreamWithCallback(Stream stream, int options, AsyncCallback callback) {
        return startRestoreFromStreamWithState(null, stream, null, options, callback, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param stream   {@link InputStream} Input stream from which the personal storage is read.
     * @param options  {@link Integer} Restore options.
     * @param callback {@link AsyncCallback} Async Callback delegate.
     * @param state    {@link Object} An object that contains state information for async operation.
     */
    @Deprecated
    public final IAsyncResult beginRestore(InputStream stream, int options, AsyncCallback callback, Object state)
    {
        return startRestoreStreamWithState(Stream.fromJava(stream), options, callback, state);
    }

    @Deprecated
    IAsyncResult startRestoreStreamWithState(Stream stream, int options, AsyncCallback callback, Object state) {
        return startRestoreFromStreamWithState(null, stream, null, options, callback, state);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param pst     {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param options {@link Integer} Restore options.
     */
    @Deprecated
    public final IAsyncResult beginRestore(PersonalStorage pst, int options)
    {
        return beginRestore(null, pst, null, options, null, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param pst      {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param options  {@link java.lang.Integer} Restore options.
     * @param callback {@link AsyncCallback} Async Callback delegate.
     */
    @Deprecated
    public final IAsyncResult beginRestore(PersonalStorage pst, int options, AsyncCallback callback)
    {
        return beginRestore(null, pst, null, options, callback, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param pst      {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param options  {@link Integer} Restore options.
     * @param callback {@link AsyncCallback}Async Callback delegate.
     * @param state    {@link Object}An object that contains state information for async operation.
     */
    @Deprecated
    public final IAsyncResult beginRestore(PersonalStorage pst, int options, AsyncCallback callback, Object state)
    {
        return beginRestore(null, pst, null, options, callback, state);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param fileName {@link String} Name of the PST file from which messages will be copied to the mailbox.
     * @param folders  {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options  {@link int} Restore options.
     */
    @Deprecated
    public final IAsyncResult beginRestore(String fileName, ImapFolderInfoCollection folders, int options)
    {
        return beginRestore(null, fileName, folders, options, null, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param fileName {@link String} Name of the PST file from which messages will be copied to the mailbox.
     * @param folders  {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options  {@link Integer} Restore options.
     * @param callback {@link AsyncCallback} Async Callback delegate.
     */
    @Deprecated
    public final IAsyncResult beginRestore(String fileName, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
    {
        return beginRestore(null, fileName, folders, options, callback, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param fileName {@link String} Name of the PST file from which messages will be copied to the mailbox.
     * @param folders  {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options  {@link Integer} Restore options.
     * @param callback {@link AsyncCallback} Async Callback delegate.
     * @param state    {@link Object} An object that contains state information for async operation.
     */
    @Deprecated
    public final IAsyncResult beginRestore(String fileName, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state)
    {
        return beginRestore(null, fileName, folders, options, callback, state);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param stream  {@link InputStream} Input stream from which the personal storage is read.
     * @param folders {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options {@link int} Restore options.
     */
    @Deprecated
    public final IAsyncResult beginRestore(InputStream stream, ImapFolderInfoCollection folders, int options)
    {
        return startRestoreStreamToFolders(Stream.fromJava(stream), folders, options);
    }

    @Deprecated
    IAsyncResult startRestoreStreamToFolders(Stream stream, ImapFolderInfoCollection folders, int options) {
        return startRestoreFromStreamWithState(null, stream, folders, options, null, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param stream   {@link InputStream} Input stream from which the personal storage is read.
     * @param folders  {@link ImapFolderInfoCollection}This contains a list of folders in which messages will be restored.
     * @param options  {@link int} Restore options.
     * @param callback {@link AsyncCallback} Async Callback delegate.
     */
    @Deprecated
    public final IAsyncResult beginRestore(InputStream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
    {
        return startRestoreStreamToFoldersWithCallback(Stream.fromJava(stream), folders, options, callback);
    }

    @Deprecated
    IAsyncResult startRestoreStreamToFoldersWithCallback(Stream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback) {
        return startRestoreFromStreamWithState(null, stream, folders, options, callback, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param stream   {@link InputStream} Input stream from which the personal storage is read.
     * @param folders  {@link ImapFolderInfoCollection}This contains a list of folders in which messages will be restored.
     * @param options  {@link int} Restore options.
     * @param callback {@link AsyncCallback} Async Callback delegate.
     * @param state    {@link Object}An object that contains state information for async operation.
     */
    @Deprecated
    public final IAsyncResult beginRestore(InputStream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state)
    {
        return startRestoreStreamToFoldersWithState(Stream.fromJava(stream), folders, options, callback, state);
    }

    @Deprecated
    IAsyncResult startRestoreStreamToFoldersWithState(Stream stream, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state) {
        return startRestoreFromStreamWithState(null, stream, folders, options, callback, state);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param pst     {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param folders {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options {@link int} Restore options.
     */
    @Deprecated
    public final IAsyncResult beginRestore(PersonalStorage pst, ImapFolderInfoCollection folders, int options)
    {
        return beginRestore(null, pst, folders, options, null, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param pst      {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param folders  {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options  {@link int} Restore options.
     * @param callback {@link AsyncCallback} Async Callback delegate.
     */
    @Deprecated
    public final IAsyncResult beginRestore(PersonalStorage pst, ImapFolderInfoCollection folders, int options, AsyncCallback callback)
    {
        return beginRestore(null, pst, folders, options, callback, null);
    }

    /**
     * <p>This method starts asynchronous restore operation.</p>
     *
     * @param pst      {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param folders  {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options  {@link int} Restore options.
     * @param callback {@link AsyncCallback} Async Callback delegate.
     * @param state    {@link Object} An object that contains state information for async operation.
     */
    @Deprecated
    public final IAsyncResult beginRestore(PersonalStorage pst, ImapFolderInfoCollection folders, int options, AsyncCallback callback, Object state)
    {
        return beginRestore(null, pst, folders, options, callback, state);
    }

    /**
     * <p>This method starts asynchronous restore operation based on the specified settings.</p>
     *
     * @param pst      {@link PersonalStorage}Personal storage from which messages will be copied to the mailbox.
     * @param settings {@link ImapRestoreSettingsAsync}This specifies the callback and other settings for restore operation.
     */
    public final IAsyncResult beginRestore(PersonalStorage pst, ImapRestoreSettingsAsync settings) {
        if (pst == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        if (settings == null)
            settings = new ImapRestoreSettingsAsync();

        ImapRestoreTask task = new ImapRestoreTask(this, settings.getFolders(), pst, false, ImapRestoreSettings.to_RestoreSettings(settings.getOptions()), settings.getBeforeItemCallback());

        return task.begin(settings.getCallback(), settings.getState());
    }

    /**
     * <p>This method completes the restore from personal storage.</p>
     *
     * @param asyncResult {@link IAsyncResult} An IAsyncResult that stores state information for this asynchronous
     *                    operation.
     */
    public final void endRestore(IAsyncResult asyncResult) {
        waitForCompletion(asyncResult);
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param connection {@link IConnection} Connection.
     * @param fileName   {@link String} Name of the PST file from which messages will be copied to the mailbox.
     * @param options    {@link int} Restore options.
     */
    @Deprecated
    public final void restore(IConnection connection, String fileName, int options)
    {
        endRestore(beginRestore(connection, fileName, null, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param stream     {@link InputStream} Input stream from which the personal storage is read.
     * @param options    {@link Integer} Restore options.
     */
    @Deprecated
    public final void restore(IConnection connection, InputStream stream, int options)
    {
        restoreStreamWithConnection(connection, Stream.fromJava(stream), options);
    }

    @Deprecated
    void restoreStreamWithConnection(IConnection connection, Stream stream, int options) {
        endRestore(startRestoreFromStream(connection, stream, null, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param pst        {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param options    {@link Integer} Restore options.
     */
    @Deprecated
    public final void restore(IConnection connection, PersonalStorage pst, int options)
    {
        endRestore(beginRestore(connection, pst, null, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param fileName   {@link String} Name of the PST file from which messages will be copied to the mailbox.
     * @param folders    {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options    {@link Integer} Restore options.
     */
    @Deprecated
    public final void restore(IConnection connection, String fileName, ImapFolderInfoCollection folders, int options)
    {
        endRestore(beginRestore(connection, fileName, folders, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param stream     {@link InputStream} Input stream from which the personal storage is read.
     * @param folders    {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options    {@link Integer} Restore options.
     */
    @Deprecated
    public final void restore(IConnection connection, InputStream stream, ImapFolderInfoCollection folders, int options)
    {
        restoreStreamToFoldersWithConnection(connection, Stream.fromJava(stream), folders, options);
    }

    @Deprecated
    void restoreStreamToFoldersWithConnection(IConnection connection, Stream stream, ImapFolderInfoCollection folders, int options) {
        endRestore(startRestoreFromStream(connection, stream, folders, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param connection {@link IConnection} Connection.
     * @param pst        {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param folders    {@link ImapFolderInfoCollection} This contains a list of folders in which messages will be restored.
     * @param options    {@link Integer} Restore options.
     */
    @Deprecated
    public final void restore(IConnection connection, PersonalStorage pst, ImapFolderInfoCollection folders, int options)
    {
        endRestore(beginRestore(connection, pst, folders, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param fileName {@link String}Name of the PST file from which messages will be copied to the mailbox.
     * @param options  {@link Integer} Restore options.
     */
    @Deprecated
    public final void restore(String fileName, int options)
    {
        endRestore(beginRestore(null, fileName, null, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param stream  {@link InputStream} Input stream from which the personal storage is read.
     * @param options {@link Integer} Restore options.
     */
    @Deprecated
    public final void restore(InputStream stream, int options)
    {
        restoreStreamLocal(Stream.fromJava(stream), options);
    }

    @Deprecated
    void restoreStreamLocal(Stream stream, int options) {
        endRestore(startRestoreFromStream(null, stream, null, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param pst     {@link PersonalStorage}Personal storage from which messages will be copied to the mailbox.
     * @param options {@link Integer} Restore options.
     */
    @Deprecated
    public final void restore(PersonalStorage pst, int options)
    {
        endRestore(beginRestore(null, pst, null, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param fileName {@link String}Name of the PST file from which messages will be copied to the mailbox.
     * @param folders  {@link ImapFolderInfoCollection}This contains a list of folders in which messages will be restored.
     * @param options  {@link int} Restore options.
     */
    @Deprecated
    public final void restore(String fileName, ImapFolderInfoCollection folders, int options)
    {
        endRestore(beginRestore(null, fileName, folders, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param stream  {@link InputStream} Input stream from which the personal storage is read.
     * @param folders {@link ImapFolderInfoCollection}This contains a list of folders in which messages will be restored.
     * @param options {@link int} Restore options.
     */
    @Deprecated
    public final void restore(InputStream stream, ImapFolderInfoCollection folders, int options)
    {
        restoreStreamToFoldersLocal(Stream.fromJava(stream), folders, options);
    }

    @Deprecated
    void restoreStreamToFoldersLocal(Stream stream, ImapFolderInfoCollection folders, int options) {
        endRestore(startRestoreFromStream(null, stream, folders, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param pst     {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param folders {@link ImapFolderInfoCollection}This contains a list of folders in which messages will be restored.
     * @param options {@link int} Restore options.
     */
    @Deprecated
    public final void restore(PersonalStorage pst, ImapFolderInfoCollection folders, int options)
    {
        endRestore(beginRestore(null, pst, folders, options));
    }

    /**
     * <p>This method copies the contents of a PST file into a mailbox.</p>
     *
     * @param pst      {@link PersonalStorage} Personal storage from which messages will be copied to the mailbox.
     * @param settings {@link ImapRestoreSettings} Specifies restore options for restoring messages from personal
     *                 storage (PST) file to a mailbox.
     */
    public final void restore(PersonalStorage pst, ImapRestoreSettings settings) {
        final ImapRestoreSettingsAsync imapRestoreSettingsAsync = new ImapRestoreSettingsAsync(settings);
        endRestore(beginRestore(pst, imapRestoreSettingsAsync));
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the stream.</p>
     *
     * @param connection   {@link IConnection} Represents connection to the server.
     * @param uniqueId     {@link String} Specifies the unique identifier of the message to save.
     * @param resultStream {@link OutputStream} Specifies the message data result stream.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, OutputStream resultStream) {
        IAsyncResult[] result = new IAsyncResult[1];
        StreamOperations.run(new StreamAction(resultStream) {
            @Override
            public void invoke(Stream resultStream) {
                result[0] = startSaveMessage(connection, uniqueId, resultStream);
            }
        });
        return result[0];
    }

    IAsyncResult startSaveMessage(IConnection connection, String uniqueId, Stream resultStream) {
        return startSaveMessageWithState(connection, uniqueId, resultStream, null, null);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the stream.</p>
     *
     * @param connection   {@link IConnection} Represents connection to the server.
     * @param uniqueId     {@link String}The message unique identifier to save.
     * @param resultStream {@link OutputStream}Result stream:where message data will be saved.
     * @param callback     {@link AsyncCallback} Async Callback delegate.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, OutputStream resultStream, AsyncCallback callback) {
        IAsyncResult[] result = new IAsyncResult[1];
        StreamOperations.run(new StreamAction(resultStream) {
            @Override
            public void invoke(Stream resultStream) {
                result[0] = startSaveMessageWithCallback(connection, uniqueId, resultStream, callback);
            }
        });
        return result[0];
    }

    IAsyncResult startSaveMessageWithCallback(IConnection connection, String uniqueId, Stream resultStream, AsyncCallback callback) {
        return startSaveMessageWithState(connection, uniqueId, resultStream, callback, null);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the stream.</p>
     *
     * @param connection   {@link IConnection} Represents connection to the server.
     * @param uniqueId     {@link String}The message unique identifier to save.
     * @param resultStream {@link OutputStream}Result Stream:where message data will be saved.
     * @param callback     {@link AsyncCallback} Async Callback delegate.
     * @param state        {@link Object} An object that contains state information for async operation.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, OutputStream resultStream, AsyncCallback callback, Object state) {
        IAsyncResult[] result = new IAsyncResult[1];
        StreamOperations.run(new StreamAction(resultStream) {
            @Override
            public void invoke(Stream resultStream) {
                result[0] = startSaveMessageWithState(connection, uniqueId, resultStream, callback, state);
            }
        });
        return result[0];
    }

    IAsyncResult startSaveMessageWithState(IConnection connection, String uniqueId, Stream resultStream,
                                           AsyncCallback callback, Object state) {
        if (resultStream == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(uniqueId)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        }

        ImapFetchStreamCommand task = connection == null ? new ImapFetchStreamCommand(this, resultStream, false, uniqueId) : new ImapFetchStreamCommand(connection, resultStream, false, uniqueId);

        return task.begin(callback, state);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the stream.</p>
     *
     * @param connection     {@link IConnection} Represents connection to the server.
     * @param sequenceNumber {@link Integer} Specifies the message sequence number.
     * @param resultStream   {@link OutputStream} Specifies the message data result stream.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, OutputStream resultStream) {
        IAsyncResult[] result = new IAsyncResult[1];
        StreamOperations.run(new StreamAction(resultStream) {
            @Override
            public void invoke(Stream resultStream) {
                result[0] = startSaveMessageBySequence(connection, sequenceNumber, resultStream);
            }
        });
        return result[0];
    }

    IAsyncResult startSaveMessageBySequence(IConnection connection, int sequenceNumber, Stream resultStream) {
        return startSaveMessageBySequenceWithState(connection, sequenceNumber, resultStream, null, null);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the stream.</p>
     *
     * @param connection     {@link IConnection} Represents connection to the server.
     * @param sequenceNumber {@link Integer}The message sequence number to save.
     * @param resultStream   {@link OutputStream}Result Stream:where message data will be saved.
     * @param callback       {@link AsyncCallback} Async Callback delegate.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, OutputStream resultStream, AsyncCallback callback) {
        IAsyncResult[] result = new IAsyncResult[1];
        StreamOperations.run(new StreamAction(resultStream) {
            @Override
            public void invoke(Stream resultStream) {
                result[0] = startSaveMessageBySequenceWithCallback(connection, sequenceNumber, resultStream, callback);
            }
        });
        return result[0];
    }

    IAsyncResult startSaveMessageBySequenceWithCallback(IConnection connection, int sequenceNumber, Stream resultStream, AsyncCallback callback) {
        return startSaveMessageBySequenceWithState(connection, sequenceNumber, resultStream, callback, null);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the stream.</p>
     *
     * @param connection     {@link IConnection} Represents connection to the server.
     * @param sequenceNumber {@link Integer} Specifies the message sequence number.
     * @param resultStream   {@link OutputStream} Specifies the message data result stream.
     * @param callback       {@link AsyncCallback} Specifies the callback to invoke when the operation is completed.
     * @param state          {@link Object} Specifies the user defined object to pass into the callback delegate.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, OutputStream resultStream, AsyncCallback callback, Object state) {
        IAsyncResult[] result = new IAsyncResult[1];
        StreamOperations.run(new StreamAction(resultStream) {
            @Override
            public void invoke(Stream resultStream) {
                result[0] = startSaveMessageBySequenceWithState(connection, sequenceNumber, resultStream, callback, state);
            }
        });
        return result[0];
    }

    IAsyncResult startSaveMessageBySequenceWithState(IConnection connection, int sequenceNumber, Stream resultStream,
                                                     AsyncCallback callback, Object state) {
        if (resultStream == null)
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        if (sequenceNumber < 0)
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));

        ImapFetchStreamCommand task = connection == null ? new ImapFetchStreamCommand(this, resultStream, false,sequenceNumber) : new ImapFetchStreamCommand(connection, resultStream, false,sequenceNumber);

        return task.begin(callback, state);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the specified file.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param uniqueId   {@link String} Specifies the unique identifier of the message to save.
     * @param fileName   {@link String} Specifies the message data file name.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, String fileName) {
        return beginSaveMessage(connection, uniqueId, fileName, null, null);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the specified file.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param uniqueId   {@link String}The message unique identifier to save.
     * @param fileName   {@link String}File where message data will be saved.
     * @param callback   {@link AsyncCallback} Async Callback delegate.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, String fileName, AsyncCallback callback) {
        return beginSaveMessage(connection, uniqueId, fileName, callback, null);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the specified file.</p>
     *
     * @param connection {@link IConnection} Represents connection to the server.
     * @param uniqueId   {@link String} Specifies the unique identifier of the message to save.
     * @param fileName   {@link String} Specifies the message data file name.
     * @param callback   {@link AsyncCallback} Specifies the callback to invoke when the operation is completed.
     * @param state      {@link Object} Specifies the user defined object to pass into the callback delegate.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, String uniqueId, String fileName, AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(fileName))
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
        if (StringHelper.isNullOrEmpty(uniqueId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));

        FileStream stream = FileHelper.openFile(fileName);

        ImapFetchStreamCommand task = connection == null ? new ImapFetchStreamCommand(this, stream, true, uniqueId) : new ImapFetchStreamCommand(connection, stream, true, uniqueId);

        return task.begin(callback, state);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the specified file.</p>
     *
     * @param connection     {@link IConnection} Represents connection to the server.
     * @param sequenceNumber {@link Integer}The message sequence number to save.
     * @param fileName       {@link String} File where message data will be saved.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, String fileName) {
        return beginSaveMessage(connection, sequenceNumber, fileName, null, null);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the specified file.</p>
     *
     * @param connection     {@link IConnection} Represents connection to the server.
     * @param sequenceNumber {@link Integer}The message sequence number to save.
     * @param fileName       {@link String}File where message data will be saved.
     * @param callback       {@link AsyncCallback} Async Callback delegate.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, String fileName, AsyncCallback callback) {
        return beginSaveMessage(connection, sequenceNumber, fileName, callback, null);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the specified file.</p>
     *
     * @param connection     {@link IConnection} Represents connection to the server.
     * @param sequenceNumber {@link Integer}The message sequence number to save.
     * @param fileName       {@link String}File where message data will be saved.
     * @param callback       {@link AsyncCallback} Async Callback delegate.
     * @param state          {@link Object} An object that contains state information for async operation.
     */
    public final IAsyncResult beginSaveMessage(IConnection connection, int sequenceNumber, String fileName, AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(fileName))
            throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

        if (sequenceNumber < 0)
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));

        FileStream stream = FileHelper.openFile(fileName);

        ImapFetchStreamCommand task = connection == null ? new ImapFetchStreamCommand(this, stream, true,sequenceNumber) : new ImapFetchStreamCommand(connection, stream, true,sequenceNumber);

        return task.begin(callback, state);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the stream.</p>
     *
     * @param uniqueId     {@link String}The message unique identifier to save.
     * @param resultStream {@link OutputStream}Result stream:where message data will be saved.
     */
    public final IAsyncResult beginSaveMessage(String uniqueId, OutputStream resultStream) {
        IAsyncResult[] result = new IAsyncResult[1];
        StreamOperations.run(new StreamAction(resultStream) {
            @Override
            public void invoke(Stream resultStream) {
                result[0] = startSaveMessageWithoutConnection(uniqueId, resultStream);
            }
        });
        return result[0];
    }

    IAsyncResult startSaveMessageWithoutConnection(String uniqueId, Stream resultStream) {
        return startSaveMessageWithState(null, uniqueId, resultStream, null, null);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the stream.</p>
     *
     * @param uniqueId     {@link String}The message unique identifier to save.
     * @param resultStream {@link OutputStream}Result stream:where message data will be saved.
     * @param callback     {@link AsyncCallback} Async Callback delegate.
     */
    public final IAsyncResult beginSaveMessage(String uniqueId, OutputStream resultStream, AsyncCallback callback) {
        IAsyncResult[] result = new IAsyncResult[1];
        StreamOperations.run(new StreamAction(resultStream) {
            @Override
            public void invoke(Stream resultStream) {
                result[0] = startSaveMessageWithoutConnectionAndCallback(uniqueId, resultStream, callback);
            }
        });
        return result[0];
    }

    IAsyncResult startSaveMessageWithoutConnectionAndCallback(String uniqueId, Stream resultStream, AsyncCallback callback) {
        return startSaveMessageWithState(null, uniqueId, resultStream, callback, null);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the stream.</p>
     *
     * @param uniqueId     {@link String}The message unique identifier to save.
     * @param resultStream {@link OutputStream}Result stream:where message data will be saved.
     * @param callback     {@link AsyncCallback} Async Callback delegate.
     * @param state        {@link Object} An object that contains state information for async operation.
     */
    public final IAsyncResult beginSaveMessage(String uniqueId, OutputStream resultStream, AsyncCallback callback, Object state) {
        IAsyncResult[] result = new IAsyncResult[1];
        StreamOperations.run(new StreamAction(resultStream) {
            @Override
            public void invoke(Stream resultStream) {
                result[0] = startSaveMessageWithoutConnectionAndState(uniqueId, resultStream, callback, state);
            }
        });
        return result[0];
    }

    IAsyncResult startSaveMessageWithoutConnectionAndState(String uniqueId, Stream resultStream, AsyncCallback callback, Object state) {
        return startSaveMessageWithState(null, uniqueId, resultStream, callback, state);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the stream.</p>
     *
     * @param sequenceNumber {@link Integer}The message sequence number to save.
     * @param resultStream   {@link OutputStream}Result stream:where message data will be saved.
     */
    public final IAsyncResult beginSaveMessage(int sequenceNumber, OutputStream resultStream) {
        IAsyncResult[] result = new IAsyncResult[1];
        StreamOperations.run(new StreamAction(resultStream) {
            @Override
            public void invoke(Stream resultStream) {
                result[0] = startSaveMessageBySequenceWithoutConnection(sequenceNumber, resultStream);
            }
        });
        return result[0];
    }

    IAsyncResult startSaveMessageBySequenceWithoutConnection(int sequenceNumber, Stream resultStream) {
        return startSaveMessageBySequenceWithState(null, sequenceNumber, resultStream, null, null);
    }

    /**
     * <p>Starts asynchronously saving a message from mailbox to the stream.</p>
     *
     * @param sequenceNumber {@link Integer}The message sequence number to save.
     * @param resultStream   {@link OutputStream}Result stream:where message data will be saved.
     * @param callback       {@link AsyncCallback} Async Callback delegate.
     */
    public final IAsyncResult beginSaveMessage(int sequenceNumber, OutputStream resultStream, AsyncCallback callback) {
        IAsyncResult[] result = new IAsyncResult[1];
        StreamOperations.run(new StreamAction(resultStream) {
            @Override
            public void invoke(Stream resultStream) {
                result[0] = startSaveMessageBySequenceWithoutConnectionAndCallback(sequenceNumber, resultStream, callback);
            }
        });
        return result[0];
    }

    IAsyncResult startSaveMessageBySequenceWithoutConnectionAndCallback(int sequenceNumber, Stream resultStream, AsyncCallback callback) {
        return startSaveMessageBySequenceWithState(null, sequenceNumber, resultStream, callback, null);
    }

}
