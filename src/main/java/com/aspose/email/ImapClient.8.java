package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/// <summary>
/// Imap Client class.
/// </summary>
public final class ImapClient extends CredentialsByHostClient {

    /// <summary>
    /// Begin delete the given messages in a started session.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="messageInfoSet">IEnumerable of <see cref="ImapMessageInfo"/> to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="commitNow">deleted messages should be expunged immediately. True if the operation should be performed 
    /// immediately after the command is performed.
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence, boolean commitNow, AsyncCallback callback) {
        return beginDeleteMessages(connection, messageInfoSet, modificationSequence, commitNow, callback, null);
    }

    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence, boolean commitNow, AsyncCallback callback, Object state) {

        List<String> uids = new List<String>();

        for (ImapMessageInfo info : messageInfoSet) {
            uids.addItem(info.getUniqueId());
        }

        return beginDeleteMessagesByUids(connection, uids, modificationSequence, commitNow, callback, state);
    }

    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence) {
        return beginDeleteMessages(connection, messageInfoSet, modificationSequence, null, null);
    }

    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence, AsyncCallback callback) {
        return beginDeleteMessages(connection, messageInfoSet, modificationSequence, callback, null);
    }

    public final IAsyncResult beginDeleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence, AsyncCallback callback, Object state) {
        return beginDeleteMessages(connection, messageInfoSet, modificationSequence, false, callback, state);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, boolean commitNow) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, 0, commitNow, null, null);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, boolean commitNow,
            AsyncCallback callback) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, 0, commitNow, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, boolean commitNow,
            AsyncCallback callback, Object state) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, 0, commitNow, callback, state);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            boolean commitNow) {
        return beginDeleteMessagesByUids(connection, uidSet, 0, commitNow, null, null);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            boolean commitNow, AsyncCallback callback) {
        return beginDeleteMessagesByUids(connection, uidSet, 0, commitNow, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            boolean commitNow, AsyncCallback callback, Object state) {
        return beginDeleteMessagesByUids(connection, uidSet, 0, commitNow, callback, state);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence,
            boolean commitNow) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, modificationSequence, commitNow, null, null);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence,
            boolean commitNow, AsyncCallback callback) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, modificationSequence, commitNow, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence,
            boolean commitNow, AsyncCallback callback, Object state) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, modificationSequence, commitNow, callback,
                state);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence, boolean commitNow) {
        return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, commitNow, null, null);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence, boolean commitNow, AsyncCallback callback) {
        return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, commitNow, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence, boolean commitNow, AsyncCallback callback, Object state) {
        ImapDeleteFlagCommand command = (connection == null) ? new ImapDeleteFlagCommand(this, uidSet,
                modificationSequence, commitNow, true)
                : new ImapDeleteFlagCommand(connection, uidSet, modificationSequence, commitNow, true);
        return command.beginExecute(callback, state);
    }

    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence) {
        return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, null, null);
    }

    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence, AsyncCallback callback) {
        return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence, AsyncCallback callback, Object state) {
        return beginDeleteMessagesByUids(connection, uidSet, modificationSequence, false, callback, state);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            long modificationSequence) {
        return beginDeleteMessagesBySequences(connection, sequenceSet, modificationSequence, null, null);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            long modificationSequence, AsyncCallback callback) {
        return beginDeleteMessagesBySequences(connection, sequenceSet, modificationSequence, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            long modificationSequence, AsyncCallback callback, Object state) {
        ImapDeleteFlagCommand command = (connection == null) ? new ImapDeleteFlagCommand(this, sequenceSet,
                modificationSequence, false, 1)
                : new ImapDeleteFlagCommand(connection, sequenceSet, modificationSequence, false, 1);
        return command.beginExecute(callback, state);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence) {
        return beginDeleteMessagesByUids(uidSet, modificationSequence, null, null);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence,
            AsyncCallback callback) {
        return beginDeleteMessagesByUids(uidSet, modificationSequence, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, long modificationSequence,
            AsyncCallback callback, Object state) {
        return beginDeleteMessagesByUids((IConnection) null, uidSet, modificationSequence, callback, state);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet,
            long modificationSequence) {
        return beginDeleteMessagesBySequences(sequenceSet, modificationSequence, null, null);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet, long modificationSequence,
            AsyncCallback callback) {
        return beginDeleteMessagesBySequences(sequenceSet, modificationSequence, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet,
            long modificationSequence, AsyncCallback callback, Object state) {
        return beginDeleteMessagesBySequences((IConnection) null, sequenceSet, modificationSequence, callback, state);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet) {
        return beginDeleteMessagesByUids(connection, uidSet, null, null);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            AsyncCallback callback) {
        return beginDeleteMessagesByUids(connection, uidSet, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            AsyncCallback callback, Object state) {
        return beginDeleteMessagesByUids(connection, uidSet, 0, callback, state);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet) {
        return beginDeleteMessagesBySequences(connection, sequenceSet, null, null);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            AsyncCallback callback) {
        return beginDeleteMessagesBySequences(connection, sequenceSet, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            AsyncCallback callback, Object state) {
        return beginDeleteMessagesBySequences(connection, sequenceSet, 0, callback, state);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet) {
        return beginDeleteMessagesByUids(null, uidSet, null, null);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, AsyncCallback callback) {
        return beginDeleteMessagesByUids(null, uidSet, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesByUids(Iterable<String> uidSet, AsyncCallback callback,
            Object state) {
        return beginDeleteMessagesByUids(null, uidSet, callback, state);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet) {
        return beginDeleteMessagesBySequences(null, sequenceSet, null, null);
    }

    /// <summary>
    /// Begin flag the given messages as "deleted".
    /// </summary>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult.</returns>
    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet, AsyncCallback callback) {
        return beginDeleteMessagesBySequences(null, sequenceSet, callback, null);
    }

    public final IAsyncResult beginDeleteMessagesBySequences(Iterable<Integer> sequenceSet, AsyncCallback callback,
            Object state) {
        return beginDeleteMessagesBySequences(null, sequenceSet, callback, state);
    }

    public final void endDeleteMessages(IAsyncResult asyncResult) {
        endOperation(asyncResult);
    }

    /// <summary>
    /// Flags the given messages as "deleted".
    /// </summary>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    /// <param name="connection">Ifc connection.</param>
    public final void deleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet) {
        endDeleteMessages(beginDeleteMessagesBySequences(connection, sequenceSet));
    }

    /// <summary>
    /// Flags the given messages as "deleted".
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    public final void deleteMessagesByUids(IConnection connection, Iterable<String> uidSet) {
        endDeleteMessages(beginDeleteMessagesByUids(connection, uidSet));
    }

    /// <summary>
    /// Flags the given messages as "deleted".
    /// </summary>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    public final void deleteMessagesBySequences(Iterable<Integer> sequenceSet) {
        endDeleteMessages(beginDeleteMessagesBySequences(sequenceSet));
    }

    /// <summary>
    /// Flags the given messages as "deleted".
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    public final void deleteMessagesByUids(Iterable<String> uidSet) {
        endDeleteMessages(beginDeleteMessagesByUids(uidSet));
    }

    /// <summary>
    /// Flags the given messages as "deleted".
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    public final void deleteMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
            long modificationSequence) {
        endDeleteMessages(beginDeleteMessagesBySequences(connection, sequenceSet, modificationSequence));
    }

    /// <summary>
    /// Flags the given messages as "deleted".
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    public final void deleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence) {
        endDeleteMessages(beginDeleteMessagesByUids(connection, uidSet, modificationSequence));
    }

    /// <summary>
    /// Flags the given messages as "deleted".
    /// </summary>
    /// <param name="sequenceSet">IEnumerable of ints containing sequence numbers. The list of sequence numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    public final void deleteMessagesBySequences(Iterable<Integer> sequenceSet, long modificationSequence) {
        endDeleteMessages(beginDeleteMessagesBySequences(sequenceSet, modificationSequence));
    }

    /// <summary>
    /// Flags the given messages as "deleted".
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    public final void deleteMessagesByUids(Iterable<String> uidSet, long modificationSequence) {
        endDeleteMessages(beginDeleteMessagesByUids(uidSet, modificationSequence));
    }

    /// <summary>
    /// Flags the given messages as "deleted". 
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessagesByUids(Iterable<String> uidSet, boolean commitNow) {
        endDeleteMessages(beginDeleteMessagesByUids(uidSet, commitNow));
    }

    /// <summary>
    /// Flags the given messages as "deleted". 
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessagesByUids(IConnection connection, Iterable<String> uidSet, boolean commitNow) {
        endDeleteMessages(beginDeleteMessagesByUids(connection, uidSet, commitNow));
    }

    /// <summary>
    /// Flags the given messages as "deleted". 
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder. 
    /// </summary>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessagesByUids(Iterable<String> uidSet, long modificationSequence, boolean commitNow) {
        endDeleteMessages(beginDeleteMessagesByUids(uidSet, modificationSequence, commitNow));
    }

    /// <summary>
    /// Flags the given messages as "deleted". 
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder. 
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="uidSet">IEnumerable of string containing UIDs. The list of unique UID numbers to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessagesByUids(IConnection connection, Iterable<String> uidSet,
            long modificationSequence, boolean commitNow) {
        endDeleteMessages(beginDeleteMessagesByUids(connection, uidSet, modificationSequence, commitNow));
    }

    /// <summary>
    /// Deletes messages in the specified sequence number range.
    /// </summary>
    /// <param name="connection">ifc connection.</param>
    /// <param name="startSequence">starting sequence number.</param>
    /// <param name="endSequence">ending sequence number.</param>
    public final void deleteMessages(IConnection connection, int startSequence, int endSequence) {
        endDeleteMessages(beginDeleteMessages(connection, startSequence, endSequence));
    }

    /// <summary>
    /// Deletes messages from the specified uid.
    /// </summary>
    /// <param name="connection">ifc connection.</param>
    /// <param name="startUid">starting uid.</param>
    /// <param name="endUid">ending uid.</param>
    public final void deleteMessages(IConnection connection, String startUid, String endUid) {
        endDeleteMessages(beginDeleteMessages(connection, startUid, endUid));
    }

    /// <summary>
    /// Deletes messages in the specified sequence number range.
    /// </summary>
    /// <param name="startSequence">starting sequence number.</param>
    /// <param name="endSequence">ending sequence number.</param>
    public final void deleteMessages(int startSequence, int endSequence) {
        endDeleteMessages(beginDeleteMessages(startSequence, endSequence));
    }

    /// <summary>
    /// Deletes messages from the specified uid.
    /// </summary>
    /// <param name="startUid">starting uid.</param>
    /// <param name="endUid">ending uid.</param>
    public final void deleteMessages(String startUid, String endUid) {
        endDeleteMessages(beginDeleteMessages(startUid, endUid));
    }

    /// <summary>
    /// Deletes messages in the specified sequence number range.
    /// </summary>
    /// <param name="connection">ifc connection.</param>
    /// <param name="startSequence">Starting sequence number.</param>
    /// <param name="endSequence">Ending sequence number.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    public final void deleteMessages(IConnection connection, int startSequence, int endSequence,
            long modificationSequence) {
        endDeleteMessages(beginDeleteMessages(connection, startSequence, endSequence, modificationSequence));
    }

    /// <summary>
    /// Deletes messages from the specified uid.
    /// </summary>
    /// <param name="connection">ifc connection.</param>
    /// <param name="startUid">Starting uid.</param>
    /// <param name="endUid">Ending uid.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    public final void deleteMessages(IConnection connection, String startUid, String endUid,
            long modificationSequence) {
        endDeleteMessages(beginDeleteMessages(connection, startUid, endUid, modificationSequence));
    }

    /// <summary>
    /// Deletes messages in the specified sequence number range.
    /// </summary>
    /// <param name="startSequence">Starting sequence number.</param>
    /// <param name="endSequence">Ending sequence number.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    public final void deleteMessages(int startSequence, int endSequence, long modificationSequence) {
        endDeleteMessages(beginDeleteMessages(startSequence, endSequence, modificationSequence));
    }

    /// <summary>
    /// Deletes messages from the specified uid.
    /// </summary>
    /// <param name="startUid">Starting uid.</param>
    /// <param name="endUid">Ending uid.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    public final void deleteMessages(String startUid, String endUid, long modificationSequence) {
        endDeleteMessages(beginDeleteMessages(startUid, endUid, modificationSequence));
    }

    /// <summary>
    /// Deletes messages from the specified uid.
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="startUid">Starting uid.</param>
    /// <param name="endUid">Ending uid.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessages(String startUid, String endUid, boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(startUid, endUid, commitNow));
    }

    /// <summary>
    /// Deletes messages from the specified uid.
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="startUid">Starting uid.</param>
    /// <param name="endUid">Ending uid.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessages(IConnection connection, String startUid, String endUid, boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(connection, startUid, endUid, commitNow));
    }

    /// <summary>
    /// Deletes messages from the specified uid.
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="startUid">Starting uid.</param>
    /// <param name="endUid">Ending uid.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessages(String startUid, String endUid, long modificationSequence, boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(startUid, endUid, modificationSequence, commitNow));
    }

    /// <summary>
    /// Deletes messages from the specified uid.
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="startUid">Starting uid.</param>
    /// <param name="endUid">Ending uid.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessages(IConnection connection, String startUid, String endUid,
            long modificationSequence, boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(connection, startUid, endUid, modificationSequence, commitNow));
    }

    /// <summary>
    /// Deletes messages which match to <see cref="ImapMessageInfo"/> list provided in messageInfoSet argument.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="messageInfoSet">IEnumerable of <see cref="ImapMessageInfo"/> to delete.</param>
    public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet) {
        endDeleteMessages(beginDeleteMessages(connection, messageInfoSet));
    }

    /// <summary>
    /// Deletes messages which match to <see cref="ImapMessageInfo"/> list provided in messageInfoSet argument. 
    /// </summary>
    /// <param name="messageInfoSet">IEnumerable of <see cref="ImapMessageInfo"/> to delete.</param>        
    public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet) {
        endDeleteMessages(beginDeleteMessages(messageInfoSet));
    }

    /// <summary>
    /// Deletes messages which match to <see cref="ImapMessageInfo"/> list provided in messageInfoSet argument.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="messageInfoSet">IEnumerable of <see cref="ImapMessageInfo"/> to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence) {
        endDeleteMessages(beginDeleteMessages(connection, messageInfoSet, modificationSequence));
    }

    /// <summary>
    /// Deletes messages which match to <see cref="ImapMessageInfo"/> list provided in messageInfoSet argument.
    /// </summary>
    /// <param name="messageInfoSet">IEnumerable of <see cref="ImapMessageInfo"/> to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence) {
        endDeleteMessages(beginDeleteMessages(messageInfoSet, modificationSequence));
    }

    /// <summary>
    /// Deletes messages which match to <see cref="ImapMessageInfo"/> list provided in messageInfoSet argument.
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="messageInfoSet">IEnumerable of <see cref="ImapMessageInfo"/> to delete.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet, boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(messageInfoSet, commitNow));
    }

    /// <summary>
    /// Deletes messages which match to <see cref="ImapMessageInfo"/> list provided in messageInfoSet argument.
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="messageInfoSet">IEnumerable of <see cref="ImapMessageInfo"/> to delete.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(connection, messageInfoSet, commitNow));
    }

    /// <summary>
    /// Deletes messages which match to <see cref="ImapMessageInfo"/> list provided in messageInfoSet argument.
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="messageInfoSet">IEnumerable of <see cref="ImapMessageInfo"/> to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessages(Iterable<ImapMessageInfo> messageInfoSet, long modificationSequence,
            boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(messageInfoSet, modificationSequence, commitNow));
    }

    /// <summary>
    /// Deletes messages which match to <see cref="ImapMessageInfo"/> list provided in messageInfoSet argument.
    /// Set the "commitNow" to false if you want avoid immediate expunging messages from the folder.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="messageInfoSet">IEnumerable of <see cref="ImapMessageInfo"/> to delete.</param>
    /// <param name="modificationSequence">Ensures that deletions are only performed if no messages have 
    /// changed since the given mod-sequence.</param>
    /// <param name="commitNow">Should be performed call to the Expunge method.</param>
    public final void deleteMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
            long modificationSequence, boolean commitNow) {
        endDeleteMessages(beginDeleteMessages(connection, messageInfoSet, modificationSequence, commitNow));
    }

    /// <summary>
    /// Begins an asynchronous operation to check if the folder exists on the server.
    /// </summary>
    /// <param name="folderName">The folder name to verify.</param>
    /// <returns>IAsyncResult object.</returns>
    public final IAsyncResult beginExistFolder(String folderName) {
        return beginExistFolder(null, folderName, null, null);
    }

    /// <summary>
    /// Begins an asynchronous operation to check if the folder exists on the server.
    /// </summary>
    /// <param name="folderName">The folder name to verify.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult object.</returns>
    public final IAsyncResult beginExistFolder(String folderName, AsyncCallback callback) {
        return beginExistFolder(null, folderName, callback, null);
    }

    public final IAsyncResult beginExistFolder(String folderName, AsyncCallback callback, Object state) {
        return beginExistFolder(null, folderName, callback, state);
    }

    /// <summary>
    /// Begins an asynchronous operation to check if the folder exists on the server.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="folderName">The folder name to verify.</param>
    /// <returns>IAsyncResult object.</returns>
    public final IAsyncResult beginExistFolder(IConnection connection, String folderName) {
        return beginExistFolder(connection, folderName, null, null);
    }

    /// <summary>
    /// Begins an asynchronous operation to check if the folder exists on the server.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="folderName">The folder name to verify.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult object.</returns>
    public final IAsyncResult beginExistFolder(IConnection connection, String folderName, AsyncCallback callback) {
        return beginExistFolder(connection, folderName, callback, null);
    }

    public final IAsyncResult beginExistFolder(IConnection connection, String folderName, AsyncCallback callback,
            Object state) {
        return beginGetFolderInfo(connection, folderName, callback, state);
    }

    /// <summary>
    /// Ends an asynchronous operation to check if the folder exists on the server.
    /// </summary>
    /// <param name="asyncResult">The IAsyncResult object to end.</param>
    /// <returns>True if the folder exists.</returns>
    public final boolean endExistFolder(IAsyncResult asyncResult) {
        ImapFolderInfo[] folderInfoArray = new ImapFolderInfo[] { null };

        return endExistFolder(asyncResult, folderInfoArray);
    }

    /// <summary>
    /// Ends an asynchronous operation to check if the folder exists on the server.
    /// </summary>
    /// <param name="asyncResult">The IAsyncResult object to end.</param>
    /// <param name="folderInfo">The folder info</param>
    /// <returns>True if the folder exists.</returns>
    public final boolean endExistFolder(IAsyncResult asyncResult, ImapFolderInfo[] folderInfo) {
        try {
            folderInfo[0] = endGetFolderInfo(asyncResult);

            return (folderInfo[0] != null);
        } catch (AsposeException ex) {
            folderInfo[0] = null;
        }

        return false;
    }

    /// <summary>
    /// Checks if the given folder exists.
    /// </summary>
    /// <param name="folderName">The folder name.</param>
    /// <returns>Returns true if the folder exists.</returns>
    public final boolean existFolder(String folderName) {
        return existFolder(null, folderName);
    }

    /// <summary>
    /// Checks if the given folder exists.
    /// </summary>
    /// <param name="folderName">The folder name.</param>
    /// <param name="folderInfo">The folder information.</param>
    /// <returns>Returns true if the folder exists.</returns>
    public final boolean existFolder(String folderName, ImapFolderInfo[] folderInfo) {
        return existFolder(null, folderName, folderInfo);
    }

    /// <summary>
    /// Checks if the given folder exists.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="folderName">The folder name.</param>
    /// <returns>Returns true if the folder exists.</returns>
    public final boolean existFolder(IConnection connection, String folderName) {
        ImapFolderInfo[] folderInfo = new ImapFolderInfo[] { null };

        return existFolder(connection, folderName, folderInfo);
    }

    /// <summary>
    /// Checks if the given folder exists.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="folderName">The folder name.</param>
    /// <param name="folderInfo">The folder information.</param>
    /// <returns>Returns true if the folder exists.</returns>
    public final boolean existFolder(IConnection connection, String folderName, ImapFolderInfo[] folderInfo) {
        IAsyncResult asyncResult = beginExistFolder(connection, folderName);

        return endExistFolder(asyncResult, folderInfo);
    }

    /// <summary>
    /// Begins an asynchronous method to fetch attachment on the server.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="sequenceNumber">message sequence number.</param>
    /// <param name="attachmentName">The name of the attachment to fetch.</param>
    /// <returns>IAsyncResult object.</returns>
    public final IAsyncResult beginFetchAttachment(IConnection connection, int sequenceNumber,
            String attachmentName) {
        return beginFetchAttachment(connection, sequenceNumber, attachmentName, null, null);
    }

    /// <summary>
    /// Begins an asynchronous method to fetch attachment on the server.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="sequenceNumber">message sequence number.</param>
    /// <param name="attachmentName">The name of the attachment to fetch.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult object.</returns>
    public final IAsyncResult beginFetchAttachment(IConnection connection, int sequenceNumber, String attachmentName,
            AsyncCallback callback) {
        return beginFetchAttachment(connection, sequenceNumber, attachmentName, callback, null);
    }

    public final IAsyncResult beginFetchAttachment(IConnection connection, int sequenceNumber, String attachmentName,
            AsyncCallback callback, Object state) {
        if (sequenceNumber < 0) {
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(attachmentName)) {
            throw new AsposeArgumentException(StringDecoder.decode(new byte[]{}));
        }

        GetAttachmentCommand command = (connection == null) ? new GetAttachmentCommand(this, sequenceNumber,
                attachmentName) : new GetAttachmentCommand(connection, sequenceNumber, attachmentName);
        return command.beginExecute(callback, state);
    }

    /// <summary>
    /// Begins an asynchronous method to fetch attachment on the server.
    /// </summary>
    /// <param name="sequenceNumber">message sequence number.</param>
    /// <param name="attachmentName">The name of the attachment to fetch.</param>
    /// <returns>IAsyncResult object.</returns>
    public final IAsyncResult beginFetchAttachment(int sequenceNumber, String attachmentName) {
        return beginFetchAttachment(null, sequenceNumber, attachmentName, null, null);
    }

    /// <summary>
    /// Begins an asynchronous method to fetch attachment on the server.
    /// </summary>
    /// <param name="sequenceNumber">message sequence number.</param>
    /// <param name="attachmentName">The name of the attachment to fetch.</param>
    /// <param name="callback">Async callback.</param>
    /// <returns>IAsyncResult object.</returns>
    public final IAsyncResult beginFetchAttachment(int sequenceNumber, String attachmentName,
            AsyncCallback callback) {
        return beginFetchAttachment(null, sequenceNumber, attachmentName, callback, null);
    }

    public final IAsyncResult beginFetchAttachment(int sequenceNumber, String attachmentName,
            AsyncCallback callback, Object state) {
        return beginFetchAttachment(null, sequenceNumber, attachmentName, callback, state);
    }

    /// <summary>
    /// Ends an asynchronous method to fetch attachment on the server.
    /// </summary>
    /// <param name="asyncResult">The IAsyncResult object to end.</param>
    /// <returns>The fetched attachment</returns>
    public final Attachment endFetchAttachment(IAsyncResult asyncResult) {
        return (Attachment) endOperation(asyncResult);
    }

    /// <summary>
    /// Fetches the attachment from the server.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="sequenceNumber">message sequence number.</param>
    /// <param name="attachmentName">The name of the attachment to fetch.</param>
    /// <returns>Returns the requested attachment.</returns>
    public final Attachment fetchAttachment(IConnection connection, int sequenceNumber, String attachmentName) {
        IAsyncResult asyncResult = beginFetchAttachment(connection, sequenceNumber, attachmentName);

        return endFetchAttachment(asyncResult);
    }

    /// <summary>
    /// Fetches the attachment from the server.
    /// </summary>
    /// <param name="sequenceNumber">message sequence number.</param>
    /// <param name="attachmentName">The name of the attachment to fetch.</param>
    /// <returns>Returns the requested attachment.</returns>
    public final Attachment fetchAttachment(int sequenceNumber, String attachmentName) {
        return fetchAttachment(null, sequenceNumber, attachmentName);
    }

    /// <summary>
    /// Begins an asynchronous method to fetch a message on the server.
    /// </summary>
    /// <param name="connection">Ifc connection.</param>
    /// <param name="uniqueId">The message unique ID to fetch.</param>
    /// <returns>IAsyncResult object.</returns>
    public final IAsyncResult beginFetchMessage(IConnection connection, String uniqueId) {
        return beginFetchMessage(connection, uniqueId, null, null);
    }

}
