package com.aspose.email;

import com.aspose.email.system.IAsyncResult;
import java.util.ArrayList;
import java.util.List;

/// <summary>
/// Client for using the IMAP (Internet Message Access Protocol) protocol
/// to retrieve electronic mail messages from an IMAP server.
/// </summary>
public final class ImapClient extends CredentialsByHostClient {
    /**
     * Overloads in this group that take a modificationSequence forward it unchanged, and those
     * without it pass 0L instead. Overloads that lack a callback or a state pass null for it.
     */
    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence) {
        return beginAddMessageFlags(connection, messageInfoSet, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(connection, messageInfoSet, flags, modificationSequence, callback, null);
    }

    /// <summary>
    /// Sets/resets Imap message flags.
    /// </summary>
    /// <param name="messageInfoSet">A collection of messages</param>
    /// <param name="flags">Imap message flags.</param>
    public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence) {
        // With no connection argument, null is forwarded, which makes the terminal method build
        // the operation on this client.
        return beginAddMessageFlags(null, messageInfoSet, flags, modificationSequence, null, null);
    }

    /// <summary>
    /// Sets/resets Imap message flags asynchronously.
    /// </summary>
    /// <param name="messageInfoSet">A collection of messages</param>
    /// <param name="flags">Imap message flags.</param>
    /// <param name="callback">The AsyncCallback delegate is executed when the asynchronous operation
    ///     completes. </param>
    /// <returns>An IAsyncResult that references the asynchronous operation.</returns>
    public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(null, messageInfoSet, flags, modificationSequence, callback, null);
    }

    /// <summary>
    /// Sets/resets Imap message flags asynchronously.
    /// </summary>
    /// <param name="messageInfoSet">A collection of messages</param>
    /// <param name="flags">Imap message flags.</param>
    /// <param name="callback">The AsyncCallback delegate is executed when the asynchronous operation
    ///     completes. </param>
    /// <param name="state">User-defined object that qualifies or contains information about an asynchronous operation.</param>
    /// <returns>An IAsyncResult that references the asynchronous operation.</returns>
    public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(null, messageInfoSet, flags, modificationSequence, callback, state);
    }

    /**
     * From here on, the message-info overloads omit modificationSequence and forward 0L in its
     * place.
     */
    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags) {
        return beginAddMessageFlags(connection, messageInfoSet, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(connection, messageInfoSet, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(connection, messageInfoSet, flags, 0L, callback, state);
    }

    public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags) {
        return beginAddMessageFlags(null, messageInfoSet, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(null, messageInfoSet, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(null, messageInfoSet, flags, 0L, callback, state);
    }

    /**
     * The UID-set overloads all lead to the six-argument beginAddMessageFlagsByUids further down,
     * which hands the strings to the operation as given.
     */
    public final IAsyncResult beginAddMessageFlagsByUids(com.aspose.email.IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence) {
        return beginAddMessageFlagsByUids(connection, uidSet, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginAddMessageFlagsByUids(com.aspose.email.IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlagsByUids(connection, uidSet, flags, modificationSequence, callback, null);
    }

    /**
     * The sequence-set overloads all lead to the six-argument beginAddMessageFlagsBySequences
     * further down.
     */
    public final IAsyncResult beginAddMessageFlagsBySequences(com.aspose.email.IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence) {
        return beginAddMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginAddMessageFlagsBySequences(com.aspose.email.IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence) {
        return beginAddMessageFlagsByUids(null, uidSet, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlagsByUids(null, uidSet, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlagsByUids(null, uidSet, flags, modificationSequence, callback, state);
    }

    public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence) {
        return beginAddMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, null, null);
    }

    /// <summary>
    /// Sets/resets Imap message flags asynchronously.
    /// </summary>
    /// <param name="sequenceSet">A collection of message sequence numbers.</param>
    /// <param name="flags">Imap message flags.</param>
    /// <param name="callback">The AsyncCallback delegate is executed when the asynchronous operation
    ///     completes. </param>
    /// <returns>An IAsyncResult that references the asynchronous operation.</returns>
    public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, callback, null);
    }

    /// <summary>
    /// Sets/resets Imap message flags asynchronously.
    /// </summary>
    /// <param name="sequenceSet">A collection of message sequence numbers.</param>
    /// <param name="flags">Imap message flags.</param>
    /// <param name="callback">The AsyncCallback delegate is executed when the asynchronous operation
    ///     completes. </param>
    /// <param name="state">User-defined object that qualifies or contains information about an asynchronous operation.</param>
    /// <returns>An IAsyncResult that references the asynchronous operation.</returns>
    public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, callback, state);
    }

    /**
     * These UID-set overloads without a modificationSequence forward 0L in its place.
     */
    public final IAsyncResult beginAddMessageFlagsByUids(com.aspose.email.IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags) {
        return beginAddMessageFlagsByUids(connection, uidSet, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlagsByUids(com.aspose.email.IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlagsByUids(connection, uidSet, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlagsByUids(com.aspose.email.IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlagsByUids(connection, uidSet, flags, 0L, callback, state);
    }

    /**
     * These sequence-set overloads without a modificationSequence forward 0L in its place.
     */
    public final IAsyncResult beginAddMessageFlagsBySequences(com.aspose.email.IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags) {
        return beginAddMessageFlagsBySequences(connection, sequenceSet, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlagsBySequences(com.aspose.email.IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlagsBySequences(connection, sequenceSet, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlagsBySequences(com.aspose.email.IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlagsBySequences(connection, sequenceSet, flags, 0L, callback, state);
    }

    public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags) {
        return beginAddMessageFlagsByUids(null, uidSet, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlagsByUids(null, uidSet, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlagsByUids(null, uidSet, flags, 0L, callback, state);
    }

    public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags) {
        return beginAddMessageFlagsBySequences(null, sequenceSet, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlagsBySequences(null, sequenceSet, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlagsBySequences(null, sequenceSet, flags, 0L, callback, state);
    }

    /**
     * The start/end UID overloads forward to the seven-argument form with the connection first.
     * The int start/end overloads below do the same for sequence numbers.
     */
    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modificationSequence) {
        return beginAddMessageFlags(connection, startUid, endUid, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, String startUid, String endUid, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(connection, startUid, endUid, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence) {
        return beginAddMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence) {
        return beginAddMessageFlags(null, startUid, endUid, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(null, startUid, endUid, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(null, startUid, endUid, flags, modificationSequence, callback, state);
    }

    public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence) {
        return beginAddMessageFlags(null, startSequence, endSequence, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(null, startSequence, endSequence, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(null, startSequence, endSequence, flags, modificationSequence, callback, state);
    }

    /**
     * These range overloads without a modificationSequence forward 0L in its place.
     */
    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, String startUid, String endUid, ImapMessageFlags flags) {
        return beginAddMessageFlags(connection, startUid, endUid, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, String startUid, String endUid, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(connection, startUid, endUid, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, String startUid, String endUid, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(connection, startUid, endUid, flags, 0L, callback, state);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags) {
        return beginAddMessageFlags(connection, startSequence, endSequence, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(connection, startSequence, endSequence, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(connection, startSequence, endSequence, flags, 0L, callback, state);
    }

    public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags) {
        return beginAddMessageFlags(null, startUid, endUid, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(null, startUid, endUid, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(String startUid, String endUid, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(null, startUid, endUid, flags, 0L, callback, state);
    }

    public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags) {
        return beginAddMessageFlags(null, startSequence, endSequence, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(null, startSequence, endSequence, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(null, startSequence, endSequence, flags, 0L, callback, state);
    }

    /**
     * The single-message overloads take one sequence number or one unique ID. They forward to the
     * six-argument form with the connection first.
     */
    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence) {
        return beginAddMessageFlags(connection, sequenceNumber, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, int sequenceNumber, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(connection, sequenceNumber, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence) {
        return beginAddMessageFlags(connection, uniqueId, flags, modificationSequence, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, String uniqueId, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(connection, uniqueId, flags, modificationSequence, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence) {
        // The sequence-number forms need no cast on null. A null cannot bind to an int, so the
        // start/end sequence overload never competes for these calls.
        return beginAddMessageFlags(null, sequenceNumber, flags, modificationSequence, null, null);
    }

    /// <summary>
    /// Sets/resets Imap message flags asynchronously.
    /// </summary>
    /// <param name="sequenceNumber">The message sequential number.</param>
    /// <param name="flags">Imap message flags.</param>
    /// <param name="callback">The AsyncCallback delegate is executed when the asynchronous operation
    ///     completes. </param>
    /// <returns>An IAsyncResult that references the asynchronous operation.</returns>
    public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, null);
    }

    /// <summary>
    /// Sets/resets Imap message flags asynchronously.
    /// </summary>
    /// <param name="sequenceNumber">The message sequential number.</param>
    /// <param name="flags">Imap message flags.</param>
    /// <param name="callback">The AsyncCallback delegate is executed when the asynchronous operation
    ///     completes. </param>
    /// <param name="state">User-defined object that qualifies or contains information about an asynchronous operation.</param>
    /// <returns>An IAsyncResult that references the asynchronous operation.</returns>
    public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, state);
    }

    public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence) {
        // The cast on null is required. Without it the call fits both the (IConnection, String
        // uniqueId, ...) overload and the (String startUid, String endUid, ...) range overload,
        // because both take six arguments whose second is a String. Java rejects such a call as
        // ambiguous.
        return beginAddMessageFlags((com.aspose.email.IConnection) null, uniqueId, flags, modificationSequence, null, null);
    }

    /// <summary>
    /// Sets/resets Imap message flags asynchronously.
    /// </summary>
    /// <param name="uniqueId">The unique id.</param>
    /// <param name="flags">Imap message flags.</param>
    /// <param name="callback">The AsyncCallback delegate is executed when the asynchronous operation
    ///     completes. </param>
    /// <returns>An IAsyncResult that references the asynchronous operation.</returns>
    public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback) {
        // Keep the IConnection cast for the same reason. An untyped null would also fit the
        // start/end UID overload that takes a long and a callback, and the call would not compile.
        return beginAddMessageFlags((com.aspose.email.IConnection) null, uniqueId, flags, modificationSequence, callback, null);
    }

    /// <summary>
    /// Sets/resets Imap message flags asynchronously.
    /// </summary>
    /// <param name="uniqueId">The unique id.</param>
    /// <param name="flags">Imap message flags.</param>
    /// <param name="callback">The AsyncCallback delegate is executed when the asynchronous operation
    ///     completes. </param>
    /// <param name="state">User-defined object that qualifies or contains information about an asynchronous operation.</param>
    /// <returns>An IAsyncResult that references the asynchronous operation.</returns>
    public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback, Object state) {
        // The cast selects the single-UID overload over the UID-range overload. The range overload
        // also accepts null, a String, flags, a long, a callback and a state.
        return beginAddMessageFlags((com.aspose.email.IConnection) null, uniqueId, flags, modificationSequence, callback, state);
    }

    /**
     * As in the other groups, 0L stands in for the omitted modificationSequence.
     */
    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, int sequenceNumber, ImapMessageFlags flags) {
        return beginAddMessageFlags(connection, sequenceNumber, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, int sequenceNumber, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(connection, sequenceNumber, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, int sequenceNumber, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(connection, sequenceNumber, flags, 0L, callback, state);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, String uniqueId, ImapMessageFlags flags) {
        return beginAddMessageFlags(connection, uniqueId, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, String uniqueId, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(connection, uniqueId, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, String uniqueId, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(connection, uniqueId, flags, 0L, callback, state);
    }

    public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags) {
        return beginAddMessageFlags(null, sequenceNumber, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        return beginAddMessageFlags(null, sequenceNumber, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(int sequenceNumber, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        return beginAddMessageFlags(null, sequenceNumber, flags, 0L, callback, state);
    }

    public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags) {
        // The cast is needed here too. With 0L as the modification sequence, the argument list
        // still fits the start/end UID overload.
        return beginAddMessageFlags((com.aspose.email.IConnection) null, uniqueId, flags, 0L, null, null);
    }

    public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback) {
        // This uses the same cast for the same reason: an untyped null would leave two
        // six-argument overloads applicable.
        return beginAddMessageFlags((com.aspose.email.IConnection) null, uniqueId, flags, 0L, callback, null);
    }

    public final IAsyncResult beginAddMessageFlags(String uniqueId, ImapMessageFlags flags, com.aspose.email.system.AsyncCallback callback, Object state) {
        // This uses the same cast. Without it the call is ambiguous between the single-UID and
        // UID-range forms.
        return beginAddMessageFlags((com.aspose.email.IConnection) null, uniqueId, flags, 0L, callback, state);
    }

    /**
     * This is the terminal form for message-info sets. Every beginAddMessageFlags overload that
     * takes an Iterable of ImapMessageInfo ends here.
     */
    public final IAsyncResult beginAddMessageFlags(com.aspose.email.IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback, Object state) {
        // The message infos are turned into a list of unique IDs before the operation is built, so
        // the caller's collection is walked once, here, on the calling thread. A null
        // messageInfoSet throws NullPointerException at the loop, and so does a null element at
        // getUniqueId. An empty set gives an empty list, which is passed on as it is.
        List<String> uids = new ArrayList<>();
        for (ImapMessageInfo info : messageInfoSet)
            uids.add(info.getUniqueId());

        // A null connection means the operation is built on this client itself; otherwise it is
        // built on the given connection. Every overload that omits the connection passes null so
        // that it takes the first branch. The literal 0 and the trailing true are the same in both
        // branches and in the UID-set method, so keep them in step when editing.
        ImapStoreOperation op = connection == null ? new ImapStoreOperation(this, flags, 0, modificationSequence, uids, true) : new ImapStoreOperation(connection, flags, 0, modificationSequence, uids, true);
        // The operation starts with the callback and state exactly as received. Shorter overloads
        // pass null for whichever of the two they omit, so either may be null here.
        return op.start(callback, state);
    }

    /// <summary>
    /// Sets/resets Imap message flags by message unique ID asynchronously.
    /// </summary>
    /// <param name="connection">The connection to use.</param>
    /// <param name="uidSet">A collection of message unique IDs.</param>
    /// <param name="flags">Imap message flags.</param>
    /// <param name="callback">The AsyncCallback delegate is executed when the asynchronous operation
    ///     completes. </param>
    /// <param name="state">User-defined object that qualifies or contains information about an asynchronous operation.</param>
    /// <returns>An IAsyncResult that references the asynchronous operation.</returns>
    public final IAsyncResult beginAddMessageFlagsByUids(com.aspose.email.IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback, Object state) {
        // Unlike the message-info form, this passes the caller's own Iterable object to the
        // operation instead of first collecting it into a list. A null connection again builds the
        // operation on this client.
        ImapStoreOperation op = connection == null ? new ImapStoreOperation(this, flags, 0, modificationSequence, uidSet, true) : new ImapStoreOperation(connection, flags, 0, modificationSequence, uidSet, true);
        return op.start(callback, state);
    }

    /// <summary>
    /// Sets/resets Imap message flags by message sequential numbers asynchronously.
    /// </summary>
    /// <param name="connection">The connection to use.</param>
    /// <param name="sequenceSet">A collection of message sequential numbers.</param>
    /// <param name="flags">Imap message flags.</param>
    /// <param name="callback">The AsyncCallback delegate is executed when the asynchronous operation
    ///     completes. </param>
    /// <param name="state">User-defined object that qualifies or contains information about an asynchronous operation.</param>
    /// <returns>An IAsyncResult that references the asynchronous operation.</returns>
    public final IAsyncResult beginAddMessageFlagsBySequences(com.aspose.email.IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence, com.aspose.email.system.AsyncCallback callback, Object state) {
        // This sequence-number form passes the int 1 where the UID forms pass true. Java does not
        // convert between int and boolean, so the two literals are not interchangeable and each
        // must stay as it is. As in the other terminal methods, a null connection builds the
        // operation on this client.
        ImapStoreOperation op = connection == null ? new ImapStoreOperation(this, flags, 0, modificationSequence, sequenceSet, 1) : new ImapStoreOperation(connection, flags, 0, modificationSequence, sequenceSet, 1);
        return op.start(callback, state);
    }

}
