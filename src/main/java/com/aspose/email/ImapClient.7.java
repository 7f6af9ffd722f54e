package com.aspose.email;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 * Public IMAP client. In this part every delete overload funnels into one of four methods that
 * build an ImapDeleteFlagCommand and start it: single unique id, single sequence number, unique-id
 * range and sequence-number range. Arguments the caller leaves out get the same defaults
 * throughout: a null connection (run on this client), modificationSequence 0, commitNow false, and
 * null callback and state.
 */
public final class ImapClient extends CredentialsByHostClient
{
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId".
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, boolean commitNow, AsyncCallback callback, Object state)
    {
        // When no modification sequence is given, 0 is passed. Every overload here that lacks that
        // parameter uses 0 too. The int literal widens to long, which selects the six-argument
        // method that takes both modificationSequence and commitNow.
        return beginDeleteMessage(connection, uniqueId, 0, commitNow, callback, state);
    }
    /**
     * Delete the message specified by "uniqueId" with modification sequence number (which is a unique, per mailbox, identifier for a set of changes to messages) which can maintain the mailbox synchronization with local store.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, boolean commitNow)
    {
        // A null connection makes the command run on this client. The caller's
        // modificationSequence and commitNow are kept, and callback and state are null.
        return beginDeleteMessage((IConnection)null, uniqueId, modificationSequence, commitNow, null, null);
    }
    /**
     * Delete the message specified by "uniqueId" with modification sequence number (which is a unique, per mailbox, identifier for a set of changes to messages) which can maintain the mailbox synchronization with local store.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback)
    {
        // Same as the three-argument form, but the callback is kept and state is null.
        return beginDeleteMessage((IConnection)null, uniqueId, modificationSequence, commitNow, callback, null);
    }
    /**
     * Delete the message specified by "uniqueId" with modification sequence number (which is a unique, per mailbox, identifier for a set of changes to messages) which can maintain the mailbox synchronization with local store.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback, Object state)
    {
        // This form leaves nothing to default except the connection, which is null.
        return beginDeleteMessage((IConnection)null, uniqueId, modificationSequence, commitNow, callback, state);
    }/**
     * Delete the message specified by "uniqueId" with modification sequence number (which is a unique, per mailbox, identifier for a set of changes to messages) which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback, Object state)
    {
        // Every single-unique-id delete ends here. A null connection binds the command to this
        // client itself; a non-null one binds it to that connection. Both constructors get the
        // same uniqueId, modificationSequence and commitNow, so only the target differs. uniqueId
        // is not checked here, and a null or empty string reaches the command as it is.
        ImapDeleteFlagCommand command = connection == null ? new ImapDeleteFlagCommand(this, uniqueId, modificationSequence, commitNow) : new ImapDeleteFlagCommand(connection, uniqueId, modificationSequence, commitNow);
        // The returned IAsyncResult is what endDeleteMessage expects. The synchronous
        // deleteMessage forms hand it straight back, so begin and end run back to back on the
        // calling thread.
        return command.beginExecute(callback, state);
    }
    /**
     * Delete the message specified by "uniqueId" with modification sequence number (which is a unique, per mailbox, identifier for a set of changes to messages) which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow)
    {
        // Callback and state default to null, so completion is observed only through
        // endDeleteMessage.
        return beginDeleteMessage(connection, uniqueId, modificationSequence, commitNow, null, null);
    }
    /**
     * Delete the message specified by "uniqueId" with modification sequence number (which is a unique, per mailbox, identifier for a set of changes to messages) which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow, AsyncCallback callback)
    {
        // State defaults to null; the callback still receives the IAsyncResult.
        return beginDeleteMessage(connection, uniqueId, modificationSequence, commitNow, callback, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId" with modification sequence number which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence)
    {
        // No commitNow is given, so this path ends at the five-argument form, which fills in
        // false.
        return beginDeleteMessage(connection, uniqueId, modificationSequence, null, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId" with modification sequence number which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, AsyncCallback callback)
    {
        // State defaults to null, then commitNow is defaulted to false one step further on.
        return beginDeleteMessage(connection, uniqueId, modificationSequence, callback, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId" with modification sequence number (which is a unique, per mailbox, identifier for a set of changes to messages) which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, long modificationSequence, AsyncCallback callback, Object state)
    {
        // Overloads that take no commitNow pass false here. This is the same value the
        // sequence-number paths hard-code, so a unique-id delete and a sequence-number delete
        // behave alike when the caller leaves the flag out.
        return beginDeleteMessage(connection, uniqueId, modificationSequence, false, callback, state);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param sequenceNumber Sequence number of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence)
    {
        // Callback and state default to null; the sequence-number command still gets commitNow
        // false.
        return beginDeleteMessage(connection, sequenceNumber, modificationSequence, null, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param sequenceNumber Sequence number of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessage(connection, sequenceNumber, modificationSequence, callback, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param sequenceNumber Sequence number of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, long modificationSequence, AsyncCallback callback, Object state)
    {
        // Deletion by a single sequence number always passes false for commitNow. No overload lets
        // the caller choose another value, so changing this literal changes every sequence-number
        // delete, synchronous ones included. A null connection binds the command to this client;
        // otherwise it is bound to the given connection. The sequence number is not range-checked
        // here, so zero or negative values reach the command as given.
        ImapDeleteFlagCommand command = connection == null ? new ImapDeleteFlagCommand(this, sequenceNumber, modificationSequence, false) : new ImapDeleteFlagCommand(connection, sequenceNumber, modificationSequence, false);
        return command.beginExecute(callback, state);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId" with modification sequence number which can maintain the mailbox synchronization with local store.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence)
    {
        // Callback and state default to null. The connection defaults to null two calls later, and
        // commitNow to false after that.
        return beginDeleteMessage(uniqueId, modificationSequence, null, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId" with modification sequence number which can maintain the mailbox synchronization with local store.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessage(uniqueId, modificationSequence, callback, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId" with modification sequence number which can maintain the mailbox synchronization with local store.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(String uniqueId, long modificationSequence, AsyncCallback callback, Object state)
    {
        // A bare null is enough here. With a String id and a long, no overload other than the
        // connection-taking one fits, so the call resolves unambiguously.
        return beginDeleteMessage(null, uniqueId, modificationSequence, callback, state);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number which can maintain the mailbox synchronization with local store.
     * @param sequenceNumber Sequence number of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(int sequenceNumber, long modificationSequence)
    {
        // Callback and state default to null, and the connection defaults to null one step on.
        return beginDeleteMessage(sequenceNumber, modificationSequence, null, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number which can maintain the mailbox synchronization with local store.
     * @param sequenceNumber Sequence number of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(int sequenceNumber, long modificationSequence, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessage(sequenceNumber, modificationSequence, callback, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number which can maintain the mailbox synchronization with local store.
     * @param sequenceNumber Sequence number of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(int sequenceNumber, long modificationSequence, AsyncCallback callback, Object state)
    {
        // The bare null resolves to the connection-taking overload, because modificationSequence
        // cannot fit the boolean of the String-based five-argument form.
        return beginDeleteMessage(null, sequenceNumber, modificationSequence, callback, state);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId".
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId)
    {
        // Callback and state default to null before modificationSequence is filled in.
        return beginDeleteMessage(connection, uniqueId, null, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId".
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessage(connection, uniqueId, callback, null);
    }/**
     * Begins an asynchronous operation to delete the message specified by "uniqueId".
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, String uniqueId, AsyncCallback callback, Object state)
    {
        // modificationSequence defaults to 0. The call then reaches the form that also fills
        // commitNow with false.
        return beginDeleteMessage(connection, uniqueId, 0, callback, state);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number.
     * @param connection Connection to use for the operation.
     * @param sequenceNumber Sequence number of the message.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber)
    {
        // Callback and state default to null.
        return beginDeleteMessage(connection, sequenceNumber, null, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number.
     * @param connection Connection to use for the operation.
     * @param sequenceNumber Sequence number of the message.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessage(connection, sequenceNumber, callback, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number.
     * @param connection Connection to use for the operation.
     * @param sequenceNumber Sequence number of the message.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(IConnection connection, int sequenceNumber, AsyncCallback callback, Object state)
    {
        // modificationSequence defaults to 0; the sequence-number command then gets commitNow
        // false.
        return beginDeleteMessage(connection, sequenceNumber, 0, callback, state);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId".
     * @param uniqueId Unique id of the message.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(String uniqueId)
    {
        // The connection is null, so the delete runs on this client with modificationSequence 0
        // and commitNow false.
        return beginDeleteMessage((IConnection)null, uniqueId);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId".
     * @param uniqueId Unique id of the message.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(String uniqueId, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessage(uniqueId, callback, null);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by "uniqueId".
     * @param uniqueId Unique id of the message.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(String uniqueId, AsyncCallback callback, Object state)
    {
        // With a String id, the null can only bind to the connection-taking overload.
        return beginDeleteMessage((IConnection)null, uniqueId, callback, state);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number.
     * @param sequenceNumber Sequence number of the message.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(int sequenceNumber)
    {
        // The cast is required. A bare null paired with an int would also fit
        // beginDeleteMessage(String, long), because the int widens to long. Neither overload is
        // more specific than the other, so the call would fail to compile as ambiguous.
        return beginDeleteMessage((IConnection)null, sequenceNumber);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number.
     * @param sequenceNumber Sequence number of the message.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(int sequenceNumber, AsyncCallback callback)
    {
        // The cast is required for the same reason as in the one-argument form. Without it, null
        // plus an int plus a callback also matches the (String, long, AsyncCallback) overload, and
        // the call becomes ambiguous.
        return beginDeleteMessage((IConnection)null, sequenceNumber, callback);
    }
    /**
     * Begins an asynchronous operation to delete the message specified by message sequence number.
     * @param sequenceNumber Sequence number of the message.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessage(int sequenceNumber, AsyncCallback callback, Object state)
    {
        // The cast is required. Without it, the four arguments also fit the (String, long,
        // AsyncCallback, Object) overload by widening the sequence number to long, and overload
        // resolution would be ambiguous.
        return beginDeleteMessage((IConnection)null, sequenceNumber, callback, state);
    }
    /**
     * Ends an asynchronous operation to delete the message.
     * @param asyncResult The result of an asynchronous operation.
     */
    public final void endDeleteMessage(IAsyncResult asyncResult)
    {
        // This is the common end call for every single-message delete started above. Reading the
        // outcome is left entirely to endCommand.
        endCommand(asyncResult);
    }
    /**
     * Delete the message specified by message sequence number.
     * @param connection Connection to use for the operation.
     * @param sequenceNumber Sequence number of the message.
     */
    public final void deleteMessage(IConnection connection, int sequenceNumber)
    {
        // Begin and end run back to back. This uses modificationSequence 0, commitNow false and no
        // callback or state.
        endDeleteMessage(beginDeleteMessage(connection, sequenceNumber));
    }
    /**
     * Delete the message specified by "uniqueId".
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     */
    public final void deleteMessage(IConnection connection, String uniqueId)
    {
        // Begin and end run back to back with modificationSequence 0 and commitNow false.
        endDeleteMessage(beginDeleteMessage(connection, uniqueId));
    }
    /**
     * Delete the message specified by message sequence number.
     * @param sequenceNumber Sequence number of the message.
     */
    public final void deleteMessage(int sequenceNumber)
    {
        // The connection is null, so this runs on this client with modificationSequence 0 and
        // commitNow false.
        endDeleteMessage(beginDeleteMessage(sequenceNumber));
    }
    /**
     * Delete the message specified by "uniqueId".
     * @param uniqueId Unique id of the message.
     */
    public final void deleteMessage(String uniqueId)
    {
        // The connection is null, modificationSequence is 0 and commitNow is false.
        endDeleteMessage(beginDeleteMessage(uniqueId));
    }
    /**
     * Delete the message specified by message sequence number with modification sequence number which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param sequenceNumber Sequence number of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     */
    public final void deleteMessage(IConnection connection, int sequenceNumber, long modificationSequence)
    {
        // The caller's modificationSequence is kept; commitNow is still false because the
        // sequence-number path fixes it.
        endDeleteMessage(beginDeleteMessage(connection, sequenceNumber, modificationSequence));
    }
    /**
     * Delete the message specified by "uniqueId" with modification sequence number which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     */
    public final void deleteMessage(IConnection connection, String uniqueId, long modificationSequence)
    {
        // The caller's modificationSequence is kept, and commitNow defaults to false.
        endDeleteMessage(beginDeleteMessage(connection, uniqueId, modificationSequence));
    }
    /**
     * Delete the message specified by message sequence number with modification sequence number which can maintain the mailbox synchronization with local store.
     * @param sequenceNumber Sequence number of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     */
    public final void deleteMessage(int sequenceNumber, long modificationSequence)
    {
        // The connection is null; commitNow is fixed to false by the sequence-number path.
        endDeleteMessage(beginDeleteMessage(sequenceNumber, modificationSequence));
    }
    /**
     * Delete the message specified by "uniqueId" with modification sequence number which can maintain the mailbox synchronization with local store.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     */
    public final void deleteMessage(String uniqueId, long modificationSequence)
    {
        // The connection is null, and commitNow defaults to false.
        endDeleteMessage(beginDeleteMessage(uniqueId, modificationSequence));
    }

    /**
     * Delete the message specified by "uniqueId".
     * @param uniqueId Unique id of the message.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     */
    public final void deleteMessage(String uniqueId, boolean commitNow)
    {
        // Begin and end run back to back on the calling thread.
        endDeleteMessage(beginDeleteMessage(uniqueId, commitNow));
    }

    /**
     * Delete the message specified by "uniqueId".
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     */
    public final void deleteMessage(IConnection connection, String uniqueId, boolean commitNow)
    {
        // Begin and end run back to back on the calling thread.
        endDeleteMessage(beginDeleteMessage(connection, uniqueId, commitNow));
    }

    /**
     * Delete the message specified by "uniqueId" with modification sequence number which can maintain the mailbox synchronization with local store.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     */
    public final void deleteMessage(String uniqueId, long modificationSequence, boolean commitNow)
    {
        // The connection is null; the caller's modificationSequence and commitNow go through
        // unchanged.
        endDeleteMessage(beginDeleteMessage(uniqueId, modificationSequence, commitNow));
    }

    /**
     * Delete the message specified by "uniqueId" with modification sequence number which can maintain the mailbox synchronization with local store.
     * @param connection Connection to use for the operation.
     * @param uniqueId Unique id of the message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     */
    public final void deleteMessage(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow)
    {
        // Nothing is defaulted except callback and state, which are null.
        endDeleteMessage(beginDeleteMessage(connection, uniqueId, modificationSequence, commitNow));
    }
    
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid, boolean commitNow)
    {
        // The connection is null and modificationSequence is 0, while the caller's commitNow is
        // kept.
        return beginDeleteMessages((IConnection)null, startUid, endUid, 0, commitNow, null, null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid, boolean commitNow, AsyncCallback callback)
    {
        // Same defaults as the three-argument form, but with the caller's callback.
        return beginDeleteMessages((IConnection)null, startUid, endUid, 0, commitNow, callback, null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid, boolean commitNow, AsyncCallback callback, Object state)
    {
        // Only the connection and modificationSequence are defaulted, to null and 0.
        return beginDeleteMessages((IConnection)null, startUid, endUid, 0, commitNow, callback, state);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, boolean commitNow)
    {
        // modificationSequence defaults to 0; callback and state are null.
        return beginDeleteMessages(connection, startUid, endUid, 0, commitNow, null, null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, boolean commitNow, AsyncCallback callback)
    {
        // modificationSequence defaults to 0, and state is null.
        return beginDeleteMessages(connection, startUid, endUid, 0, commitNow, callback, null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, boolean commitNow, AsyncCallback callback, Object state)
    {
        // Only modificationSequence is defaulted, to 0.
        return beginDeleteMessages(connection, startUid, endUid, 0, commitNow, callback, state);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence, boolean commitNow)
    {
        // The connection is null; callback and state are null.
        return beginDeleteMessages((IConnection)null, startUid, endUid, modificationSequence, commitNow, null, null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence, boolean commitNow, AsyncCallback callback)
    {
        // The connection is null, and state is null.
        return beginDeleteMessages((IConnection)null, startUid, endUid, modificationSequence, commitNow, callback, null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence, boolean commitNow, AsyncCallback callback, Object state)
    {
        // Only the connection is defaulted.
        return beginDeleteMessages((IConnection)null, startUid, endUid, modificationSequence, commitNow, callback, state);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence, boolean commitNow)
    {
        // Callback and state default to null.
        return beginDeleteMessages(connection, startUid, endUid, modificationSequence, commitNow, null, null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence, boolean commitNow, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessages(connection, startUid, endUid, modificationSequence, commitNow, callback, null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence, boolean commitNow, AsyncCallback callback, Object state)
    {
        // Every unique-id range delete ends here. startUid and endUid are forwarded as strings
        // with no check for null, empty, order or equality. Whatever rules apply to the pair are
        // left to the command. The connection choice follows the same null rule as the
        // single-message methods.
        ImapDeleteFlagCommand command = connection == null ? new ImapDeleteFlagCommand(this, startUid, endUid, modificationSequence, commitNow) : new ImapDeleteFlagCommand(connection, startUid, endUid, modificationSequence, commitNow);
        // The result must go to endCommand through the caller's own end call. No end method
        // specific to range deletes is defined alongside these.
        return command.beginExecute(callback, state);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence)
    {
        // Callback and state default to null. commitNow is filled with false in the six-argument
        // form.
        return beginDeleteMessages(connection, startUid, endUid, modificationSequence, null, null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessages(connection, startUid, endUid, modificationSequence, callback, null);
    }/**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, long modificationSequence, AsyncCallback callback, Object state)
    {
        // Range overloads without commitNow pass false here. This matches the sequence-number
        // range path, so both range styles default the same way.
        return beginDeleteMessages(connection, startUid, endUid, modificationSequence, false, callback, state);
    }
    /**
     * Deletes messages by specified sequence numbers.
     * @param connection Connection to use for the operation.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence, long modificationSequence)
    {
        // Callback and state default to null.
        return beginDeleteMessages(connection, startSequence, endSequence, modificationSequence, null, null);
    }
    /**
     * Deletes messages by specified sequence numbers.
     * @param connection Connection to use for the operation.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence, long modificationSequence, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessages(connection, startSequence, endSequence, modificationSequence, callback, null);
    }
    /**
     * Deletes messages by specified sequence numbers.
     * @param connection Connection to use for the operation.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence, long modificationSequence, AsyncCallback callback, Object state)
    {
        // Range deletion by sequence numbers also always passes false for commitNow, with no
        // overload to override it. Neither bound is checked here: a reversed pair, equal bounds,
        // zero or negative numbers all reach the command unchanged. As elsewhere, a null
        // connection means the command runs on this client.
        ImapDeleteFlagCommand command = connection == null ? new ImapDeleteFlagCommand(this, startSequence, endSequence, modificationSequence, false) : new ImapDeleteFlagCommand(connection, startSequence, endSequence, modificationSequence, false);
        return command.beginExecute(callback, state);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence)
    {
        // Callback and state default to null, and the connection is defaulted one step on.
        return beginDeleteMessages(startUid, endUid, modificationSequence, null, null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessages(startUid, endUid, modificationSequence, callback, null);
    }/**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid, long modificationSequence, AsyncCallback callback, Object state)
    {
        // With two String bounds, the bare null can only bind to the connection-taking overload.
        return beginDeleteMessages(null, startUid, endUid, modificationSequence, callback, state);
    }
    /**
     * Deletes messages by specified sequence numbers.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence, long modificationSequence)
    {
        // Callback and state default to null.
        return beginDeleteMessages(startSequence, endSequence, modificationSequence, null, null);
    }
    /**
     * Deletes messages by specified sequence numbers.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence, long modificationSequence, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessages(startSequence, endSequence, modificationSequence, callback, null);
    }
    /**
     * Deletes messages by specified sequence numbers.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence, long modificationSequence, AsyncCallback callback, Object state)
    {
        // The bare null resolves to the connection-taking overload, since int bounds cannot fit
        // the String-based forms.
        return beginDeleteMessages(null, startSequence, endSequence, modificationSequence, callback, state);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid)
    {
        // Callback and state default to null before modificationSequence is filled in.
        return beginDeleteMessages(connection, startUid, endUid, (AsyncCallback)null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessages(connection, startUid, endUid, callback, null);
    }/**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param connection Connection to use for the operation.
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, String startUid, String endUid, AsyncCallback callback, Object state)
    {
        // modificationSequence defaults to 0, then commitNow defaults to false in the next call.
        return beginDeleteMessages(connection, startUid, endUid, 0, callback, state);
    }
    /**
     * Deletes messages by specified sequence numbers.
     * @param connection Connection to use for the operation.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence)
    {
        // modificationSequence defaults to 0; the sequence-range command still gets commitNow
        // false.
        return beginDeleteMessages(connection, startSequence, endSequence, 0, null, null);
    }
    /**
     * Deletes messages by specified sequence numbers.
     * @param connection Connection to use for the operation.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence, AsyncCallback callback)
    {
        // modificationSequence defaults to 0, and state is null.
        return beginDeleteMessages(connection, startSequence, endSequence, 0, callback, null);
    }
    /**
     * Deletes messages by specified sequence numbers.
     * @param connection Connection to use for the operation.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, int startSequence, int endSequence, AsyncCallback callback, Object state)
    {
        // modificationSequence defaults to 0.
        return beginDeleteMessages(connection, startSequence, endSequence, 0, callback, state);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid)
    {
        // Callback and state default to null.
        return beginDeleteMessages(startUid, endUid, (AsyncCallback)null);
    }
    /**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessages(startUid, endUid, callback, null);
    }/**
     * Deletes the messages specified by "startUid" to "endUid".
     * @param startUid Unique id of the first message.
     * @param endUid Unique id of the last message.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(String startUid, String endUid, AsyncCallback callback, Object state)
    {
        // The connection is null, so the range delete runs on this client with
        // modificationSequence 0 and commitNow false.
        return beginDeleteMessages(null, startUid, endUid, callback, state);
    }
    /**
     * Deletes messages by specified sequence numbers.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence)
    {
        // Callback and state default to null.
        return beginDeleteMessages(startSequence, endSequence, (AsyncCallback)null);
    }
    /**
     * Deletes messages by specified sequence numbers.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessages(startSequence, endSequence, callback, null);
    }/**
     * Deletes messages by specified sequence numbers.
     * @param startSequence The start sequence number of a mail in inbox.
     * @param endSequence The end sequence number of a mail in inbox.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(int startSequence, int endSequence, AsyncCallback callback, Object state)
    {
        // The connection is null; modificationSequence becomes 0 and commitNow false further on.
        return beginDeleteMessages(null, startSequence, endSequence, callback, state);
    }/**
     * Deletes messages by their message information.
     * @param messageInfoSet The set of ImapMessageInfo object witch indicates which messages to be deleted.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence)
    {
        // messageInfoSet is passed on with no null or empty check here. Callback and state are
        // null.
        return beginDeleteMessages(messageInfoSet, modificationSequence, (AsyncCallback)null, (Object)null);
    }
    /**
     * Deletes messages by their message information.
     * @param messageInfoSet The set of ImapMessageInfo object witch indicates which messages to be deleted.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessages(messageInfoSet, modificationSequence, callback, (Object)null);
    }
    /**
     * Deletes messages by their message information.
     * @param messageInfoSet The set of ImapMessageInfo object witch indicates which messages to be deleted.
     * @param modificationSequence The lowest mod-sequence value of all new/removed messages. This value acknowledges the lowest change-ordering by which a message has attained its current attribute or expunge state.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence, AsyncCallback callback, Object state)
    {
        // The connection is null, so the delete runs on this client.
        return beginDeleteMessages((IConnection)null, messageInfoSet, modificationSequence, callback, state);
    }
    /**
     * Deletes messages by their message information.
     * @param messageInfoSet The set of ImapMessageInfo object witch indicates which messages to be deleted.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet)
    {
        // Callback and state default to null.
        return beginDeleteMessages(messageInfoSet, (AsyncCallback)null);
    }
    /**
     * Deletes messages by their message information.
     * @param messageInfoSet The set of ImapMessageInfo object witch indicates which messages to be deleted.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessages(messageInfoSet, callback, (Object)null);
    }
    /**
     * Deletes messages by their message information.
     * @param messageInfoSet The set of ImapMessageInfo object witch indicates which messages to be deleted.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, AsyncCallback callback, Object state)
    {
        // The connection is null.
        return beginDeleteMessages((IConnection)null, messageInfoSet, callback, state);
    }/**
     * Deletes messages by their message information.
     * @param connection Connection to use for the operation.
     * @param messageInfoSet The set of ImapMessageInfo object witch indicates which messages to be deleted.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet)
    {
        // Callback and state default to null.
        return beginDeleteMessages(connection, messageInfoSet, (AsyncCallback)null);
    }
    /**
     * Deletes messages by their message information.
     * @param connection Connection to use for the operation.
     * @param messageInfoSet The set of ImapMessageInfo object witch indicates which messages to be deleted.
     * @param callback The async callback.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, AsyncCallback callback)
    {
        // State defaults to null.
        return beginDeleteMessages(connection, messageInfoSet, callback, (Object)null);
    }
    /**
     * Deletes messages by their message information.
     * @param connection Connection to use for the operation.
     * @param messageInfoSet The set of ImapMessageInfo object witch indicates which messages to be deleted.
     * @param callback The async callback.
     * @param state Object that contains state information for this request.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, AsyncCallback callback, Object state)
    {
        // modificationSequence defaults to 0; no commitNow is supplied at this level.
        return beginDeleteMessages(connection, messageInfoSet, 0, callback, state);
    }
    /**
     * Deletes messages by their message information.
     * @param messageInfoSet The set of ImapMessageInfo object witch indicates which messages to be deleted.
     * @param commitNow False to invoke the UID EXPUNGE, which will delete the message immediately, if a server supports UID EXPUNGE command ( RFC4315). True to use the Expunge method for actual deletion.
     * @return The request identifier.
     */
    public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow)
    {
        // The connection is null and modificationSequence is 0, while the caller's commitNow is
        // kept.
        return beginDeleteMessages(null, messageInfoSet, 0, commitNow, null, null);
    }

	/**
	 * Deletes messages by their message information.
	 *
	 * @param messageInfoSet
	 *            The set of ImapMessageInfo object witch indicates which
	 *            messages to be deleted.
	 * @param commitNow
	 *            false to invoke the UID EXPUNGE, which will delete the message
	 *            immediately, if a server supports UID EXPUNGE command ( RFC4315). True
	 *            to use the Expunge method for actual deletion.
	 * @param callback
	 *            The async callback.
	 * @return The request identifier.
	 */
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow,
			AsyncCallback callback) {
		// Same defaults as the two-argument form, with the caller's callback.
		return beginDeleteMessages(null, messageInfoSet, 0, commitNow, callback, null);
	}

	/**
	 * Deletes messages by their message information.
	 *
	 * @param messageInfoSet
	 *            The set of ImapMessageInfo object witch indicates which
	 *            messages to be deleted.
	 * @param commitNow
	 *            false to invoke the UID EXPUNGE, which will delete the message
	 *            immediately, if a server supports UID EXPUNGE command ( RFC4315). True
	 *            to use the Expunge method for actual deletion.
	 * @param callback
	 *            The async callback.
	 * @param state
	 *            Object that contains state information for this request.
	 * @return The request identifier.
	 */
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow,
			AsyncCallback callback, Object state) {
		// Only the connection and modificationSequence are defaulted, to null and 0.
		return beginDeleteMessages(null, messageInfoSet, 0, commitNow, callback, state);
	}

	/**
	 * Deletes messages by their message information.
	 *
	 * @param connection
	 *            Connection to use for the operation.
	 * @param messageInfoSet
	 *            The set of ImapMessageInfo object witch indicates which
	 *            messages to be deleted.
	 * @param commitNow
	 *            false to invoke the UID EXPUNGE, which will delete the message
	 *            immediately, if a server supports UID EXPUNGE command ( RFC4315). True
	 *            to use the Expunge method for actual deletion.
	 * @return The request identifier.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			boolean commitNow) {
		// modificationSequence defaults to 0; callback and state are null.
		return beginDeleteMessages(connection, messageInfoSet, 0, commitNow, null, null);
	}

	/**
	 * Deletes messages by their message information.
	 *
	 * @param connection
	 *            Connection to use for the operation.
	 * @param messageInfoSet
	 *            The set of ImapMessageInfo object witch indicates which
	 *            messages to be deleted.
	 * @param commitNow
	 *            false to invoke the UID EXPUNGE, which will delete the message
	 *            immediately, if a server supports UID EXPUNGE command ( RFC4315). True
	 *            to use the Expunge method for actual deletion.
	 * @param callback
	 *            The async callback.
	 * @return The request identifier.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			boolean commitNow, AsyncCallback callback) {
		// modificationSequence defaults to 0, and state is null.
		return beginDeleteMessages(connection, messageInfoSet, 0, commitNow, callback, null);
	}

	/**
	 * Deletes messages by their message information.
	 *
	 * @param connection
	 *            Connection to use for the operation.
	 * @param messageInfoSet
	 *            The set of ImapMessageInfo object witch indicates which
	 *            messages to be deleted.
	 * @param commitNow
	 *            false to invoke the UID EXPUNGE, which will delete the message
	 *            immediately, if a server supports UID EXPUNGE command ( RFC4315). True
	 *            to use the Expunge method for actual deletion.
	 * @param callback
	 *            The async callback.
	 * @param state
	 *            Object that contains state information for this request.
	 * @return The request identifier.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			boolean commitNow, AsyncCallback callback, Object state) {
		// Only modificationSequence is defaulted, to 0.
		return beginDeleteMessages(connection, messageInfoSet, 0, commitNow, callback, state);
	}

	/**
	 * Deletes messages by their message information.
	 *
	 * @param messageInfoSet
	 *            The set of ImapMessageInfo object witch indicates which
	 *            messages to be deleted.
	 * @param modificationSequence
	 *            The lowest mod-sequence value of all new/removed messages.
	 *            This value acknowledges the lowest change-ordering by which a
	 *            message has attained its current attribute or expunge state.
	 * @param commitNow
	 *            false to invoke the UID EXPUNGE, which will delete the message
	 *            immediately, if a server supports UID EXPUNGE command ( RFC4315). True
	 *            to use the Expunge method for actual deletion.
	 * @return The request identifier.
	 */
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence,
			boolean commitNow) {
		// The connection is null; callback and state are null.
		return beginDeleteMessages(null, messageInfoSet, modificationSequence, commitNow, null, null);
	}

	/**
	 * Deletes messages by their message information.
	 *
	 * @param messageInfoSet
	 *            The set of ImapMessageInfo object witch indicates which
	 *            messages to be deleted.
	 * @param modificationSequence
	 *            The lowest mod-sequence value of all new/removed messages.
	 *            This value acknowledges the lowest change-ordering by which a
	 *            message has attained its current attribute or expunge state.
	 * @param commitNow
	 *            false to invoke the UID EXPUNGE, which will delete the message
	 *            immediately, if a server supports UID EXPUNGE command ( RFC4315). True
	 *            to use the Expunge method for actual deletion.
	 * @param callback
	 *            The async callback.
	 * @return The request identifier.
	 */
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence,
			boolean commitNow, AsyncCallback callback) {
		// The connection is null, and state is null.
		return beginDeleteMessages(null, messageInfoSet, modificationSequence, commitNow, callback, null);
	}

	/**
	 * Deletes messages by their message information.
	 *
	 * @param messageInfoSet
	 *            The set of ImapMessageInfo object witch indicates which
	 *            messages to be deleted.
	 * @param modificationSequence
	 *            The lowest mod-sequence value of all new/removed messages.
	 *            This value acknowledges the lowest change-ordering by which a
	 *            message has attained its current attribute or expunge state.
	 * @param commitNow
	 *            false to invoke the UID EXPUNGE, which will delete the message
	 *            immediately, if a server supports UID EXPUNGE command ( RFC4315). True
	 *            to use the Expunge method for actual deletion.
	 * @param callback
	 *            The async callback.
	 * @param state
	 *            Object that contains state information for this request.
	 * @return The request identifier.
	 */
	public final IAsyncResult beginDeleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence,
			boolean commitNow, AsyncCallback callback, Object state) {
		// Only the connection is defaulted.
		return beginDeleteMessages(null, messageInfoSet, modificationSequence, commitNow, callback, state);
	}

	/**
	 * Deletes messages by their message information.
	 *
	 * @param connection
	 *            Connection to use for the operation.
	 * @param messageInfoSet
	 *            The set of ImapMessageInfo object witch indicates which
	 *            messages to be deleted.
	 * @param modificationSequence
	 *            The lowest mod-sequence value of all new/removed messages.
	 *            This value acknowledges the lowest change-ordering by which a
	 *            message has attained its current attribute or expunge state.
	 * @param commitNow
	 *            false to invoke the UID EXPUNGE, which will delete the message
	 *            immediately, if a server supports UID EXPUNGE command ( RFC4315). True
	 *            to use the Expunge method for actual deletion.
	 * @return The request identifier.
	 */
	public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			long modificationSequence, boolean commitNow) {
		// Callback and state default to null; every other argument comes from the caller.
		return beginDeleteMessages(connection, messageInfoSet, modificationSequence, commitNow, null, null);
	}

}
