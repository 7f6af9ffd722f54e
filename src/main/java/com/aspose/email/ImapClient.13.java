package com.aspose.email;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

/**
 * Client for IMAP that follows the begin/end pattern. Each begin method builds a task and returns
 * its IAsyncResult, and the matching end method waits on that result through endOperation. The
 * blocking forms call begin and end one after the other. Whenever the connection argument is null,
 * the task is built on this client instead of on a given connection.
 */
public final class ImapClient extends CredentialsByHostClient
{

    /**
     * Overload without a connection argument. It forwards null, so the move runs on the client
     * itself, and it passes a null state object.
     */
    public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName,
            boolean commitDeletions, AsyncCallback callback)
    {
        // The leading null selects the client rather than a given connection.
        return this.beginMoveMessages(null, messageInfoSet, folderName, commitDeletions, callback, null);
    }

    public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName,
            boolean commitDeletions, AsyncCallback callback, Object state)
    {
        return this.beginMoveMessages(null, messageInfoSet, folderName, commitDeletions, callback, state);
    }

    /**
     * Ends every move variant: sequence range, sequence set, uid range, uid set and message infos.
     * They all share endOperation, so this method does not depend on which begin method made the
     * result.
     */
    public final void endMoveMessages(IAsyncResult asyncResult)
    {
        endOperation(asyncResult);
    }

    /**
     * Blocking move over a range of sequence numbers. The callback and state are null because the
     * caller waits for the result right here rather than being notified.
     */
    public final void moveMessages(IConnection connection, int startSequence, int endSequence, String folderName,
            boolean commitDeletions)
    {
        // The result has to go back to endMoveMessages. Skipping that call would return before the
        // move finished.
        IAsyncResult result = beginMoveMessages(connection, startSequence, endSequence, folderName, commitDeletions, null, null);
        endMoveMessages(result);
    }

    public final void moveMessages(int startSequence, int endSequence, String folderName, boolean commitDeletions)
    {
        moveMessages(null, startSequence, endSequence, folderName, commitDeletions);
    }

    /**
     * commitDeletions defaults to false in every overload that leaves it out.
     */
    public final void moveMessages(IConnection connection, int startSequence, int endSequence, String folderName)
    {
        moveMessages(connection, startSequence, endSequence, folderName, false);
    }

    public final void moveMessages(int startSequence, int endSequence, String folderName)
    {
        moveMessages(null, startSequence, endSequence, folderName, false);
    }

    /**
     * Blocking move for an explicit set of sequence numbers. It ends through the same
     * endMoveMessages as the range forms.
     */
    public final void moveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            String folderName, boolean commitDeletions)
    {
        IAsyncResult result = beginMoveMessagesBySequences(connection, sequenceSet, folderName, commitDeletions, null,
                null);
        endMoveMessages(result);
    }

    public final void moveMessagesBySequences(Iterable<Integer> sequenceSet, String folderName, boolean commitDeletions)
    {
        moveMessagesBySequences(null, sequenceSet, folderName, commitDeletions);
    }

    public final void moveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet, String folderName)
    {
        moveMessagesBySequences(connection, sequenceSet, folderName, false);
    }

    public final void moveMessagesBySequences(Iterable<Integer> sequenceSet, String folderName)
    {
        moveMessagesBySequences(null, sequenceSet, folderName, false);
    }

    /**
     * Blocking move over a range of uids. The uids are passed as strings, and the range ends are
     * not checked here.
     */
    public final void moveMessages(IConnection connection, String startUid, String endUid, String folderName,
            boolean commitDeletions)
    {
        IAsyncResult result = beginMoveMessages(connection, startUid, endUid, folderName, commitDeletions, null, null);
        endMoveMessages(result);
    }

    public final void moveMessages(String startUid, String endUid, String folderName, boolean commitDeletions)
    {
        moveMessages(null, startUid, endUid, folderName, commitDeletions);
    }

    public final void moveMessages(IConnection connection, String startUid, String endUid, String folderName)
    {
        moveMessages(connection, startUid, endUid, folderName, false);
    }

    public final void moveMessages(String startUid, String endUid, String folderName)
    {
        moveMessages(null, startUid, endUid, folderName, false);
    }

    /**
     * Blocking move for an explicit set of uids.
     */
    public final void moveMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName,
            boolean commitDeletions)
    {
        IAsyncResult result = beginMoveMessagesByUids(connection, uidSet, folderName, commitDeletions, null, null);
        endMoveMessages(result);
    }

    public final void moveMessagesByUids(Iterable<String> uidSet, String folderName, boolean commitDeletions)
    {
        moveMessagesByUids(null, uidSet, folderName, commitDeletions);
    }

    public final void moveMessagesByUids(IConnection connection, Iterable<String> uidSet, String folderName)
    {
        moveMessagesByUids(connection, uidSet, folderName, false);
    }

    public final void moveMessagesByUids(Iterable<String> uidSet, String folderName)
    {
        moveMessagesByUids(null, uidSet, folderName, false);
    }

    /**
     * Blocking move for message infos. The begin method decides how those infos are turned into an
     * identifier set.
     */
    public final void moveMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, String folderName,
            boolean commitDeletions)
    {
        IAsyncResult result = beginMoveMessages(connection, messageInfoSet, folderName, commitDeletions, null, null);
        endMoveMessages(result);
    }

    public final void moveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName, boolean commitDeletions)
    {
        moveMessages(null, messageInfoSet, folderName, commitDeletions);
    }

    public final void moveMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, String folderName)
    {
        moveMessages(connection, messageInfoSet, folderName, false);
    }

    public final void moveMessages(Iterable<ImapMessageInfo> messageInfoSet, String folderName)
    {
        moveMessages(null, messageInfoSet, folderName, false);
    }

    public final IAsyncResult beginNoop(IConnection connection)
    {
        return beginNoop(connection, null, null);
    }

    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback)
    {
        return beginNoop(connection, callback, null);
    }

    /**
     * All beginNoop overloads end up here. A null connection builds the session task on this
     * client, and any other value builds it on that connection.
     */
    public final IAsyncResult beginNoop(IConnection connection, AsyncCallback callback, Object state)
    {
        ImapSessionTask task = (connection == null) ? new ImapSessionTask(this) : new ImapSessionTask(connection);
        return task.start(callback, state);
    }

    public final IAsyncResult beginNoop()
    {
        return beginNoop(null, null, null);
    }

    public final IAsyncResult beginNoop(AsyncCallback callback)
    {
        return beginNoop(null, callback, null);
    }

    public final IAsyncResult beginNoop(AsyncCallback callback, Object state)
    {
        return beginNoop(null, callback, state);
    }

    /**
     * Shares endOperation with the move methods, so a result has to come from a beginNoop overload
     * to be ended here.
     */
    public final void endNoop(IAsyncResult asyncResult)
    {
        endOperation(asyncResult);
    }

    /**
     * Blocking noop. It is the same as calling beginNoop and then endNoop with no callback.
     */
    @Override
    public void noop(IConnection connection)
    {
        IAsyncResult result = beginNoop(connection, null, null);
        endNoop(result);
    }

    @Override
    public void noop()
    {
        // The cast is needed to pick the IConnection overload over the ConnectionBase one when
        // passing null.
        noop((IConnection) null);
    }

    /**
     * Package-level noop that repeats count times. Unlike beginNoop it does not call start on the
     * task. It sets the count and then waits on the task's own result.
     */
    @Override
    void noop2(ConnectionBase connection, int count)
    {
        ImapSessionTask task = (connection == null) ? new ImapSessionTask(this) : new ImapSessionTask(connection);
        // The count has to be set before getResult is asked for, or the task would not carry it.
        task.setCount(count);
        endNoop(task.getResult());
    }

    /**
     * Overloads that omit modificationSequence pass 0 for it, and overloads that omit the callback
     * or state pass null.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            ImapMessageFlags flags, long modificationSequence)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, modificationSequence, callback, null);
    }

    /**
     * Resolves message infos to uids before building the store task. Past that point this form
     * behaves like beginRemoveMessageFlagsByUids.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        // A raw generic List collects the unique ids. An empty iterable gives an empty set, and a
        // null iterable throws NullPointerException in the for-each. Duplicates are not removed,
        // because one entry is added per message info.
        com.aspose.email.system.collections.generic.List uidSet = new com.aspose.email.system.collections.generic.List<>();
        for (ImapMessageInfo messageInfo : messageInfoSet)
        {
            uidSet.addItem(messageInfo.getUniqueId());
        }
        // These are the same constructor arguments as the ByUids form, ending with boolean true.
        // The literal 1 and true are the same in every remove-by-uid-set call, so change them
        // everywhere together.
        ImapStoreOperation task = (connection == null) ? new ImapStoreOperation(this, flags, 1, modificationSequence,
                uidSet, true) : new ImapStoreOperation(connection, flags, 1, modificationSequence, uidSet, true);
        return task.start(callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
            long modificationSequence)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
            long modificationSequence, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
            long modificationSequence, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, modificationSequence, callback, state);
    }

    /**
     * Overloads without modificationSequence pass 0 in its place.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            ImapMessageFlags flags)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(connection, messageInfoSet, flags, 0, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
            AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
            AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, messageInfoSet, flags, 0, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
            ImapMessageFlags flags, long modificationSequence)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
            ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, modificationSequence, callback, null);
    }

    /**
     * Store task for an explicit uid set. It is identical to the message-info form except that the
     * uids are not extracted first.
     */
    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
            ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        ImapStoreOperation task = (connection == null) ? new ImapStoreOperation(this, flags, 1, modificationSequence,
                uidSet, true) : new ImapStoreOperation(connection, flags, 1, modificationSequence, uidSet, true);
        return task.start(callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            ImapMessageFlags flags, long modificationSequence)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        // This call ends with int 1, while the uid-set form ends with boolean true. Java picks the
        // ImapStoreOperation constructor by these argument types, so changing the trailing
        // literal's type selects a different constructor and a different kind of set.
        ImapStoreOperation task = (connection == null) ? new ImapStoreOperation(this, flags, 1,
                modificationSequence, sequenceSet, 1) : new ImapStoreOperation(connection, flags,
                1, modificationSequence, sequenceSet, 1);
        return task.start(callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
            long modificationSequence)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
            long modificationSequence, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
            long modificationSequence, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, modificationSequence, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
            long modificationSequence)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
            long modificationSequence, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
            long modificationSequence, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
            ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
            ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
            ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsByUids(connection, uidSet, flags, 0, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
            AsyncCallback callback)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
            AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsByUids(null, uidSet, flags, 0, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
            AsyncCallback callback)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
            AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid,
            ImapMessageFlags flags, long modificationSequence)
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid,
            ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, modificationSequence, callback, null);
    }

    /**
     * Uid-range form. The start and end uids are forwarded as strings with no checks or ordering
     * applied here.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid,
            ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        // String start and end arguments select the uid-range constructor. The int overload below
        // selects the sequence-range constructor by type alone.
        ImapStoreOperation task = (connection == null) ? new ImapStoreOperation(this, flags, 1, modificationSequence,
                startUid, endUid) : new ImapStoreOperation(connection, flags, 1, modificationSequence, startUid,
                endUid);
        return task.start(callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence,
            ImapMessageFlags flags, long modificationSequence)
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence,
            ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, callback,
                null);
    }

    /**
     * Sequence-range form. startSequence and endSequence are ints, and no range check is made
     * here, so for example 5 and 2 are passed on as given.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence,
            ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        // Same literal 1 as in the uid forms. Only the int argument types tell this constructor
        // apart from the uid-range one.
        ImapStoreOperation task = (connection == null) ? new ImapStoreOperation(this, flags, 1, modificationSequence,
                startSequence, endSequence) : new ImapStoreOperation(connection, flags, 1, modificationSequence,
                startSequence, endSequence);
        return task.start(callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags,
            long modificationSequence)
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags,
            long modificationSequence, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(String startUid, String endUid, ImapMessageFlags flags,
            long modificationSequence, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, startUid, endUid, flags, modificationSequence, callback, state);
    }

    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags,
            long modificationSequence)
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags,
            long modificationSequence, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(null, startSequence, endSequence, flags, modificationSequence, callback, state);
    }

    /**
     * Overloads without modificationSequence pass 0 in its place.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid,
            ImapMessageFlags flags)
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, 0, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid,
            ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, 0, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, String startUid, String endUid,
            ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(connection, startUid, endUid, flags, 0, callback, state);
    }

    /**
     * Overloads without modificationSequence pass 0 in its place.
     */
    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence,
            ImapMessageFlags flags)
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, 0, null, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence,
            ImapMessageFlags flags, AsyncCallback callback)
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, 0, callback, null);
    }

    public final IAsyncResult beginRemoveMessageFlags(IConnection connection, int startSequence, int endSequence,
            ImapMessageFlags flags, AsyncCallback callback, Object state)
    {
        return beginRemoveMessageFlags(connection, startSequence, endSequence, flags, 0, callback, state);
    }

}
