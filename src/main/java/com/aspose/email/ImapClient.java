package com.aspose.email;

import com.aspose.email.internal.EnumConverters;
import com.aspose.email.internal.io.FileHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.security.CertificateValidationCallback;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.streams.StreamOperations;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.Stream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/// <summary>
/// Client for using the IMAP (Internet Message Access Protocol) protocol
/// to retrieve electronic mail messages from an IMAP server.
/// </summary>
/** 
 <p>The ImapClient class is the primary class for integrating IMAP support within your application.</p>
 <p><strong>ImapClient class</strong> uses IMAP protocol to talk to the server. <strong>Imap</strong> protocol states that each message is identified
 by a unique id. The advantage of this concept is that messages can be identified no matter what the order of the messages
 is or if the order is changed. For example you may have message having id 2, and message list containing 10, 5, 2, 7 where
 2 is on the third position. Now if the message 7 is deleted then the message having id 2 is now on the second position.
 To a user each of the two messages are different, but for a client that isn’t using unique identifiers they are same.
 However </p>
 <p><strong>ImapClient class</strong> takes advantage of <strong> Imap</strong> protocol <strong>unique ids</strong> and therefore many methods dealing with messages are provided
 by id. If you use methods with message's sequence id then message retrieved might not be the same as it was at the moment
 you listed them. </p>
*/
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
        java.util.List<String> uids = new ArrayList<>();
        for (ImapMessageInfo info : messageInfoSet)
            uids.add(info.getUniqueId());

        // A null connection means the operation is built on this client itself; otherwise it is
        // built on the given connection. Every overload that omits the connection passes null so
        // that it takes the first branch. The literal 0 and the trailing true are the same in both
        // branches and in the UID-set method, so keep them in step when editing.
        ImapStoreOperation op = connection == null ? new ImapStoreOperation(this, flags, 0, modificationSequence, uids, true) : new ImapStoreOperation(connection, flags, 0, modificationSequence, uids, true);
        // The operation starts with the callback and state exactly as received. Shorter overloads
        // pass null for whichever of the two they omit, so either may be null here.
        return op.beginExecute(callback, state);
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
        return op.beginExecute(callback, state);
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
        return op.beginExecute(callback, state);
    }

	public final IAsyncResult beginAddMessageFlags(IConnection connection, 
		int startSequenceNumber, int endSequenceNumber, ImapMessageFlags messageFlags, long iMAPmodificationSequence,
		AsyncCallback asyncCallback, Object asyncState) {
		return ( connection == null
				? new ImapStoreOperation(this, messageFlags, 0, iMAPmodificationSequence, startSequenceNumber,
						endSequenceNumber)
				: new ImapStoreOperation(connection, messageFlags, 0, iMAPmodificationSequence, startSequenceNumber,
						endSequenceNumber) ).beginExecute(asyncCallback, asyncState);
	}

	public final IAsyncResult beginAddMessageFlags(IConnection connection, 
		String startUniqueId, String endUniqueId, ImapMessageFlags messageFlags, long iMAPmodificationSequence,
		AsyncCallback asyncCallback, Object asyncState) {
		return ( connection == null
				? new ImapStoreOperation(this, messageFlags, 0, iMAPmodificationSequence, startUniqueId,
						endUniqueId)
				: new ImapStoreOperation(connection, messageFlags, 0, iMAPmodificationSequence, startUniqueId,
						endUniqueId) ).beginExecute(asyncCallback, asyncState);
	}

	public final IAsyncResult beginAddMessageFlags(IConnection connection, 
		int messageSequence, ImapMessageFlags messageFlags, long iMAPmodificationSequence,
		AsyncCallback asyncCallback, Object asyncState) {
		return ( connection == null
				? new ImapStoreOperation(this, messageFlags, 0, iMAPmodificationSequence, messageSequence)
				: new ImapStoreOperation(connection, messageFlags, 0, iMAPmodificationSequence,
						messageSequence) ).beginExecute(asyncCallback, asyncState);
	}

	public final IAsyncResult beginAddMessageFlags(IConnection connection, 
		String messageUniqueId, ImapMessageFlags messageFlags, long iMAPmodificationSequence,
		AsyncCallback asyncCallback, Object asyncState) {
		return ( connection == null
				? new ImapStoreOperation(this, messageFlags, 0, iMAPmodificationSequence, messageUniqueId)
				: new ImapStoreOperation(connection, messageFlags, 0, iMAPmodificationSequence,
						messageUniqueId) ).beginExecute(asyncCallback, asyncState);
	}

	public final void endAddMessageFlags(IAsyncResult asyncResult) {
		endOperation(asyncResult);
	}

	public final void addMessageFlags(IConnection connection, int messageSequence,
		ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageSequence, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(IConnection connection, String messageUniqueId,
		ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageUniqueId, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(int messageSequence, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(null, messageSequence, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(String messageUniqueId, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, messageUniqueId, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		int messageSequence, ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageSequence, messageFlags, iMAPmodificationSequence,
				null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		String messageUniqueId, ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageUniqueId, messageFlags, iMAPmodificationSequence,
				null, null));
	}

	public final void addMessageFlags(int messageSequence, ImapMessageFlags messageFlags,
		long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(null, messageSequence, messageFlags, iMAPmodificationSequence, null,
				null));
	}

	public final void addMessageFlags(String messageUniqueId, ImapMessageFlags messageFlags,
		long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, messageUniqueId, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlags(String startUniqueId, String endUniqueId, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, startUniqueId, endUniqueId, messageFlags, 0, null,
				null));
	}

	public final void addMessageFlags(int startSequenceNumber, int endSequenceNumber,
		ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, startSequenceNumber, endSequenceNumber, messageFlags,
				0, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		String startUniqueId, String endUniqueId, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(connection, startUniqueId, endUniqueId, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		int startSequenceNumber, int endSequenceNumber, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(connection, startSequenceNumber, endSequenceNumber, messageFlags, 0,
				null, null));
	}

	public final void addMessageFlags(String startUniqueId, String endUniqueId,
		ImapMessageFlags messageFlags, long modificationSequence) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, startUniqueId, endUniqueId, messageFlags,
				modificationSequence, null, null));
	}

	public final void addMessageFlags(int startSequenceNumber, int endSequenceNumber,
		ImapMessageFlags messageFlags, long modificationSequence) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, startSequenceNumber, endSequenceNumber, messageFlags,
				modificationSequence, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		String startUniqueId, String endUniqueId, ImapMessageFlags messageFlags,
		long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(connection, startUniqueId, endUniqueId, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		int startSequenceNumber, int endSequenceNumber, ImapMessageFlags messageFlags,
		long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(connection, startSequenceNumber, endSequenceNumber, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlagsByUids(Iterable<String> uniqueIdSet, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlagsByUids((IConnection)null, uniqueIdSet, messageFlags, 0, null,
				null));
	}

	public final void addMessageFlagsBySequences(Iterable<Integer> sequenceNumberSet,
		ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlagsBySequences((IConnection)null, sequenceNumberSet, messageFlags, 0, null,
				null));
	}

	public final void addMessageFlagsByUids(IConnection connection, 
		Iterable<String> uniqueIdSet, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlagsByUids(connection, uniqueIdSet, messageFlags, 0, null, null));
	}

	public final void addMessageFlagsBySequences(IConnection connection, 
		Iterable<Integer> sequenceNumberSet, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlagsBySequences(connection, sequenceNumberSet, messageFlags, 0, null,
				null));
	}

	public final void addMessageFlagsByUids(Iterable<String> uniqueIdSet, 
		ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlagsByUids((IConnection)null, uniqueIdSet, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlagsBySequences(Iterable<Integer> sequenceNumberSet,
		ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlagsBySequences((IConnection)null, sequenceNumberSet, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlagsByUids(IConnection connection, 
		Iterable<String> uniqueIdSet, ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlagsByUids(connection, uniqueIdSet, messageFlags, iMAPmodificationSequence,
				null, null));
	}

	public final void addMessageFlagsBySequences(IConnection connection, 
		Iterable<Integer> sequenceNumberSet, ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlagsBySequences(connection, sequenceNumberSet, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlags(Iterable<ImapMessageInfo> messageInfoSet,
		ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, messageInfoSet, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags messageFlags) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageInfoSet, messageFlags, 0, null, null));
	}

	public final void addMessageFlags(Iterable<ImapMessageInfo> messageInfoSet,
		ImapMessageFlags messageFlags, long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags((IConnection)null, messageInfoSet, messageFlags,
				iMAPmodificationSequence, null, null));
	}

	public final void addMessageFlags(IConnection connection, 
		Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags messageFlags,
		long iMAPmodificationSequence) {
		endAddMessageFlags(beginAddMessageFlags(connection, messageInfoSet, messageFlags, iMAPmodificationSequence,
				null, null));
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String fileName) {
		return beginAppendMessage(connection, null, fileName, null, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName, String fileName) {
		return beginAppendMessage(connection, folderName, fileName, null, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName,
		String fileName, AsyncCallback asyncCallback) {
		return beginAppendMessage(connection, folderName, fileName, asyncCallback, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName,
		String fileName, AsyncCallback asyncCallback, Object asyncState) {
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		return ( connection == null
				? new ImapAppendCommand(this, folderName, fileName)
				: new ImapAppendCommand(connection, folderName, fileName) ).beginExecute(asyncCallback, asyncState);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, MailMessage message) {
		return beginAppendMessage(connection, null, message, null, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName,
		MailMessage message) {
		return beginAppendMessage(connection, folderName, message, null, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName,
		MailMessage message, AsyncCallback asyncCallback) {
		return beginAppendMessage(connection, folderName, message, asyncCallback, null);
	}

	public final IAsyncResult beginAppendMessage(IConnection connection, String folderName,
		MailMessage message, AsyncCallback asyncCallback, Object asyncState) {
		if (message == null) {
			throw new AsposeArgumentNullException(
					"Parameter '{0}' can not be null",
					ResourceStringDecoder.decode(new byte[]{}));
		}
		return ( connection == null
				? new ImapAppendCommand(this, folderName, message)
				: new ImapAppendCommand(connection, folderName, message) ).beginExecute(asyncCallback, asyncState);
	}

	public final IAsyncResult beginAppendMessage(String fileName) {
		return beginAppendMessage((IConnection)null, null, fileName, null, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, String fileName) {
		return beginAppendMessage((IConnection)null, folderName, fileName, null, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, String fileName,
		AsyncCallback asyncCallback) {
		return beginAppendMessage((IConnection)null, folderName, fileName, asyncCallback, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, String fileName,
		AsyncCallback asyncCallback, Object asyncState) {
		return beginAppendMessage((IConnection)null, folderName, fileName, asyncCallback, asyncState);
	}

	public final IAsyncResult beginAppendMessage(MailMessage message) {
		return beginAppendMessage((IConnection)null, null, message, null, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, MailMessage message) {
		return beginAppendMessage((IConnection)null, folderName, message, null, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, MailMessage message,
		AsyncCallback asyncCallback) {
		return beginAppendMessage((IConnection)null, folderName, message, asyncCallback, null);
	}

	public final IAsyncResult beginAppendMessage(String folderName, MailMessage message,
		AsyncCallback asyncCallback, Object asyncState) {
		return beginAppendMessage((IConnection)null, folderName, message, asyncCallback, asyncState);
	}

	public final String endAppendMessage(IAsyncResult asyncResult) {
		return (String)endOperation(asyncResult);
	}

	public final String appendMessage(IConnection connection, MailMessage message) {
		return endAppendMessage(beginAppendMessage(connection, message));
	}

	public final String appendMessage(IConnection connection, 
		String folderName, MailMessage message) {
		return endAppendMessage(beginAppendMessage(connection, folderName, message, null, null));
	}

	public final String appendMessage(IConnection connection, String fileName) {
		return endAppendMessage(beginAppendMessage(connection, fileName));
	}

	public final String appendMessage(IConnection connection, 
		String folderName, String fileName) {
		return endAppendMessage(beginAppendMessage(connection, folderName, fileName, null, null));
	}

	public final String appendMessage(MailMessage message) {
		return endAppendMessage(beginAppendMessage(message));
	}

	public final String appendMessage(String folderName, MailMessage message) {
		return endAppendMessage(beginAppendMessage(folderName, message, null, null));
	}

	public final String appendMessage(String fileName) {
		return endAppendMessage(beginAppendMessage(fileName));
	}

	public final String appendMessage(String folderName, String fileName) {
		return endAppendMessage(beginAppendMessage(folderName, fileName, null, null));
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, String fileName, BackupSettings options) {
		return beginBackup(connection, folders, fileName, options, null, null);
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, String fileName, BackupSettings options,
		AsyncCallback asyncCallback) {
		return beginBackup(connection, folders, fileName, options, asyncCallback, null);
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, String fileName, BackupSettings options, AsyncCallback asyncCallback,
		Object asyncState) {
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		PersonalStorage _backup = PersonalStorage.create(fileName, 0);
		return ( connection == null
				? new FolderTreeCopier(this, folders, _backup, true, options)
				: new FolderTreeCopier(connection, folders, _backup, true, options) ).beginExecute(asyncCallback, asyncState);
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, java.io.OutputStream stream, BackupSettings options) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(connection, folders, _streamDest, options);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(IConnection connection, 
		ImapFolderInfoCollection collection, Stream stream, BackupSettings settings) {
		return beginBackupToStream(connection, collection, stream, settings, null, null);
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, java.io.OutputStream stream, BackupSettings options,
		AsyncCallback asyncCallback) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(connection, folders, _streamDest, options, asyncCallback);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(IConnection connection, 
		ImapFolderInfoCollection collection, Stream stream, BackupSettings settings,
		AsyncCallback asyncCallback) {
		return beginBackupToStream(connection, collection, stream, settings, asyncCallback, null);
	}

	public final IAsyncResult beginBackup(IConnection connection, 
		ImapFolderInfoCollection folders, java.io.OutputStream stream, BackupSettings options,
		AsyncCallback asyncCallback, Object asyncState) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(connection, folders, _streamDest, options, asyncCallback,
							asyncState);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(IConnection connection, 
		ImapFolderInfoCollection collection, Stream stream, BackupSettings settings,
		AsyncCallback _asyncCallback, Object _asyncState) {
		if (collection == null) {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (stream == null) {
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}
		if (!stream.canWrite()) {
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}
		PersonalStorage _storage = PersonalStorage.create2(stream, 0);
		return ( connection == null
				? new FolderTreeCopier(this, collection, _storage, true, settings)
				: new FolderTreeCopier(connection, collection, _storage, true, settings) )
				.beginExecute(_asyncCallback, _asyncState);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName,
		BackupSettings options) {
		return beginBackup((IConnection)null, folders, fileName, options, null, null);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName,
		BackupSettings options, AsyncCallback asyncCallback) {
		return beginBackup((IConnection)null, folders, fileName, options, asyncCallback, null);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName,
		BackupSettings options, AsyncCallback asyncCallback, Object asyncState) {
		return beginBackup((IConnection)null, folders, fileName, options, asyncCallback, asyncState);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders,
		java.io.OutputStream stream, BackupSettings options) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(folders, _streamDest, options);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(ImapFolderInfoCollection collection, Stream stream,
		BackupSettings settings) {
		return beginBackupToStream(collection, stream, settings, null, null);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders,
		java.io.OutputStream stream, BackupSettings options, AsyncCallback asyncCallback) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(folders, _streamDest, options, asyncCallback);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(ImapFolderInfoCollection collection, Stream stream,
		BackupSettings settings, AsyncCallback asyncCallback) {
		return beginBackupToStream(collection, stream, settings, asyncCallback, null);
	}

	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders,
		java.io.OutputStream stream, BackupSettings options, AsyncCallback asyncCallback, Object asyncState) {
		final IAsyncResult[] _result = new IAsyncResult[1];
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamDest) {
					_result[0] = beginBackupToStream(folders, _streamDest, options, asyncCallback, asyncState);
				}
		});
		return _result[0];
	}

	IAsyncResult beginBackupToStream(ImapFolderInfoCollection collection, Stream stream,
		BackupSettings settings, AsyncCallback asyncCallback, Object asyncState) {
		return beginBackupToStream((IConnection)null, collection, stream, settings, asyncCallback, asyncState);
	}

	public final void endBackup(IAsyncResult asyncResult) {
		endOperation(asyncResult);
	}

	public final void backup(IConnection connection, 
		final ImapFolderInfoCollection folders, String fileName, final BackupSettings options) {
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		final PersonalStorage _backup = PersonalStorage.create(fileName, 0);

		(connection == null
			? new FolderTreeCopier(this, folders, _backup, true, options)
			: new FolderTreeCopier(connection, folders, _backup, true, options) ).execute();
	}

	public final void backup(IConnection connection, 
		ImapFolderInfoCollection folders, java.io.OutputStream stream, BackupSettings options) {
		final ImapFolderInfoCollection _folders = folders;
		final BackupSettings _options = options;
		StreamOperations.execute(new StreamAction(stream) {
				@Override
				public void invoke(Stream _streamToDest) {
					backupToStream(connection, _folders, _streamToDest, _options);
				}
		});
	}
	void backupToStream(IConnection connection, ImapFolderInfoCollection collection, Stream stream, BackupSettings settings)
	{
		if (collection == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (stream == null)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
		}

		if (!stream.canWrite())
		{
			throw new NotSupportedException(ResourceStringDecoder.decode(new byte[]{}));
		}

		FolderTreeCopier copier = (connection == null ? new FolderTreeCopier(this, collection, PersonalStorage.create2(stream, 0), true, settings)
				: new FolderTreeCopier(connection, collection, PersonalStorage.create2(stream, 0), true, settings));

		copier.execute();
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file synchronously.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	public final void backup(ImapFolderInfoCollection folders, String fileName, BackupSettings options)
	{
		backup(null, folders, fileName, options);
	}

	public final void backup(ImapFolderInfoCollection folders, OutputStream stream, final BackupSettings options)
	{
		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						backupToStream(folders, s, options);
			}
		});
	}

	void backupToStream(ImapFolderInfoCollection collection, Stream stream, BackupSettings settings)
	{
		backupToStream(null, collection, stream, settings);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, String fileName,
			int options)
	{
		return beginBackup(connection, folders, fileName, BackupSettings.to_BackupSettings(options), null, null);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, String fileName,
			int options, AsyncCallback callback)
	{
		return beginBackup(connection, folders, fileName, BackupSettings.to_BackupSettings(options), callback, null);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, String fileName,
			int options, AsyncCallback callback, Object state)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		PersonalStorage pst = PersonalStorage.create(fileName, 0);
		FolderTreeCopier copier = (connection == null
				? new FolderTreeCopier(this, folders, pst, true, BackupSettings.to_BackupSettings(options))
				: new FolderTreeCopier(connection, folders, pst, true, BackupSettings.to_BackupSettings(options)));

		return copier.beginExecute(callback, state);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream stream,
			final int options)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(options));
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream stream,
			final int options, final AsyncCallback callback)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(options),
							callback);
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginBackup(IConnection connection, ImapFolderInfoCollection folders, OutputStream stream,
			final int options, final AsyncCallback callback, final Object state)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(connection, folders, s, BackupSettings.to_BackupSettings(options), callback,
							state);
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, int options)
	{
		return beginBackup(folders, fileName, BackupSettings.to_BackupSettings(options), null, null);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, int options,
			AsyncCallback callback)
	{
		return beginBackup(folders, fileName, BackupSettings.to_BackupSettings(options), callback, null);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, String fileName, int options,
			AsyncCallback callback, Object state)
	{
		return beginBackup(null, folders, fileName, BackupSettings.to_BackupSettings(options), callback, state);
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream stream, final int options)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(options));
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream stream, final int options,
			final AsyncCallback callback)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(options), callback);
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="stream">An output stream to store backup data.</param>
	/// <param name="options">A backup operation options.</param>
	/// <param name="callback">An asynchronous callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginBackup(ImapFolderInfoCollection folders, OutputStream stream, final int options,
			final AsyncCallback callback, final Object state)
	{
		final IAsyncResult[] result = new IAsyncResult[1];

		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						result[0] = beginBackupToStream(folders, s, BackupSettings.to_BackupSettings(options), callback, state);
			}
		});

		return result[0];
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file synchronously.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	public final void backup(IConnection connection, ImapFolderInfoCollection folders, String fileName, int options)
	{
		if (StringHelper.isNullOrEmpty(fileName))
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}

		PersonalStorage pst = PersonalStorage.create(fileName, 0);
		FolderTreeCopier copier = (connection == null
				? new FolderTreeCopier(this, folders, pst, true, BackupSettings.to_BackupSettings(options))
				: new FolderTreeCopier(connection, folders, pst, true, BackupSettings.to_BackupSettings(options)));

		copier.execute();
	}

	public final void backup(IConnection connection, ImapFolderInfoCollection folders, OutputStream stream,
			final int options)
	{
		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						backupToStream(connection, folders, s, BackupSettings.to_BackupSettings(options));
			}
		});
	}

	/// <summary>
	/// Backup current ImapClient instance folder tree to PersonalStorage file synchronously.
	/// </summary>
	/// <param name="folders">A folder collection.</param>
	/// <param name="fileName">A personal store file name.</param>
	/// <param name="options">A backup operation options.</param>
	public final void backup(ImapFolderInfoCollection folders, String fileName, int options)
	{
		backup(null, folders, fileName, BackupSettings.to_BackupSettings(options));
	}

	public final void backup(ImapFolderInfoCollection folders, OutputStream stream, final int options)
	{
		StreamOperations.execute(new StreamAction(stream)
		{
			@Override
			public void execute(Stream s)
			{
						backupToStream(folders, s, BackupSettings.to_BackupSettings(options));
			}
		});
	}

	/// <summary>
	/// Sets messages flags.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags, long modificationSequence)
	{
		return beginChangeMessageFlags(connection, messageInfoSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, messageInfoSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		List<String> ids = new List<String>();
		for (ImapMessageInfo info : messageInfoSet)
		{
			ids.addItem(info.getUniqueId());
		}
		ImapStoreOperation op = (connection == null
				? new ImapStoreOperation(this, flags, 2, modificationSequence, ids, true)
				: new ImapStoreOperation(connection, flags, 2, modificationSequence, ids, true));

		return op.beginExecute(callback, state);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			long modificationSequence)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, modificationSequence, callback, state);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags)
	{
		return beginChangeMessageFlags(connection, messageInfoSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags, AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, messageInfoSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
			ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(connection, messageInfoSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets messages flags asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="messageInfoSet">A set of messages to set flags.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlags(null, messageInfoSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags, long modificationSequence)
	{
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags, long modificationSequence, AsyncCallback callback, Object state)
	{
		ImapStoreOperation op = (connection == null
				? new ImapStoreOperation(this, flags, 2, modificationSequence, uidSet, true)
				: new ImapStoreOperation(connection, flags, 2, modificationSequence, uidSet,
				true));

		return op.beginExecute(callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message sequence number set.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags, long modificationSequence)
	{
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback, Object state)
	{
		ImapStoreOperation op = (connection == null
				? new ImapStoreOperation(this, flags, 2, modificationSequence, sequenceSet,
				1)
				: new ImapStoreOperation(connection, flags, 2, modificationSequence,
				sequenceSet, 1));

		return op.beginExecute(callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
			long modificationSequence)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, modificationSequence, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, modificationSequence, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags)
	{
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags, AsyncCallback callback)
	{
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet,
			ImapMessageFlags flags, AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsByUids(connection, uidSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags)
	{
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			AsyncCallback callback)
	{
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(IConnection connection,
			Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
			AsyncCallback callback)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier set asynchronously.
	/// </summary>
	/// <param name="uidSet">A set of messages unique identifiers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags,
			AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsByUids(null, uidSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, 0, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			AsyncCallback callback)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence set asynchronously.
	/// When operation completes, the IAsyncResult.callback will be called.
	/// </summary>
	/// <param name="sequenceSet">A set of messages sequence numbers.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			AsyncCallback callback, Object state)
	{
		return beginChangeMessageFlagsBySequences(null, sequenceSet, flags, 0, callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier range asynchronously.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startUid">A start message unique identifier.</param>
	/// <param name="endUid">An end message unique identifier.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid,
			ImapMessageFlags flags, long modificationSequence)
	{
		return beginChangeMessageFlags(connection, startUid, endUid, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier range asynchronously.
	/// When operation completes, the <see cref="IAsyncResult.callback">callback</see> will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startUid">A start message unique identifier.</param>
	/// <param name="endUid">An end message unique identifier.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid,
			ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, startUid, endUid, flags, modificationSequence, callback, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier range asynchronously.
	/// When operation completes, the <see cref="IAsyncResult.callback">callback</see> will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startUid">A start message unique identifier.</param>
	/// <param name="endUid">An end message unique identifier.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, String startUid, String endUid,
			ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback, Object state)
	{
		ImapStoreOperation op = (connection == null
				? new ImapStoreOperation(this, flags, 2, modificationSequence,
				startUid, endUid)
				: new ImapStoreOperation(connection, flags, 2, modificationSequence,
				startUid, endUid));

		return op.beginExecute(callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message sequence number range asynchronously.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startSequence">A start message sequence number.</param>
	/// <param name="endSequence">An end message sequence number.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence,
			ImapMessageFlags flags, long modificationSequence)
	{
		return beginChangeMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence number range asynchronously.
	/// When operation completes, the <see cref="IAsyncResult.callback">callback</see> will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startSequence">A start message sequence number.</param>
	/// <param name="endSequence">An end message sequence number.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence,
			ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, startSequence, endSequence, flags, modificationSequence, callback,
				null);
	}

	/// <summary>
	/// Sets message flags for specified message sequence number range asynchronously.
	/// When operation completes, the <see cref="IAsyncResult.callback">callback</see> will be called.
	/// </summary>
	/// <param name="connection">A service connection to use.</param>
	/// <param name="startSequence">A start message sequence number.</param>
	/// <param name="endSequence">An end message sequence number.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	/// <param name="state">A callback state.</param>
	public final IAsyncResult beginChangeMessageFlags(IConnection connection, int startSequence, int endSequence,
			ImapMessageFlags flags, long modificationSequence,
			AsyncCallback callback, Object state)
	{
		ImapStoreOperation op = (connection == null
				? new ImapStoreOperation(this, flags, 2, modificationSequence,
				startSequence, endSequence)
				: new ImapStoreOperation(connection, flags, 2, modificationSequence,
				startSequence, endSequence));

		return op.beginExecute(callback, state);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier range asynchronously.
	/// </summary>
	/// <param name="startUid">A start unique identifier.</param>
	/// <param name="endUid">An end unique identifier.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	public final IAsyncResult beginChangeMessageFlags(String startUid, String endUid, ImapMessageFlags flags,
			long modificationSequence)
	{
		return beginChangeMessageFlags(null, startUid, endUid, flags, modificationSequence, null, null);
	}

	/// <summary>
	/// Sets message flags for specified message unique identifier range asynchronously.
	/// When operation completes, the <see cref="IAsyncResult.callback">callback</see> will be called.
	/// </summary>
	/// <param name="startUid">A start unique identifier.</param>
	/// <param name="endUid">An end unique identifier.</param>
	/// <param name="flags">Flags.</param>
	/// <param name="modificationSequence">A message flags modification sequence. Only messages that have modification sequence smaller or equal to specified one, will be updated.</param>
	/// <param name="callback">An async callback.</param>
	public final IAsyncResult beginChangeMessageFlags(String startUid, String endUid, ImapMessageFlags flags,
			long modificationSequence, AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, startUid, endUid, flags, modificationSequence, callback, null);
	}

	/**
	 * Range form with a modification sequence. The null connection makes the target overload build
	 * on this client.
	 */
	public IAsyncResult beginChangeMessageFlags(final String startUid, final String endUid, final ImapMessageFlags flags,
			final long modificationSequence, final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags(null, startUid, endUid, flags, modificationSequence, callback, state);
	}


	/**
	 * Sequence range with a modification sequence, but no callback or state.
	 */
	public IAsyncResult beginChangeMessageFlags(final int startSequence, final int endSequence,
			final ImapMessageFlags flags, final long modificationSequence)
	{
		return beginChangeMessageFlags(null, startSequence, endSequence, flags, modificationSequence, null, null);
	}


	public IAsyncResult beginChangeMessageFlags(final int startSequence, final int endSequence,
			final ImapMessageFlags flags, final long modificationSequence, final AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, startSequence, endSequence, flags, modificationSequence, callback, null);
	}


	public IAsyncResult beginChangeMessageFlags(final int startSequence, final int endSequence,
			final ImapMessageFlags flags, final long modificationSequence, final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags(null, startSequence, endSequence, flags, modificationSequence, callback, state);
	}


	/**
	 * Range forms without a modification sequence send 0 in its place.
	 */
	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final String startUid, final String endUid,
			final ImapMessageFlags flags)
	{
		return beginChangeMessageFlags(connection, startUid, endUid, flags, 0, null, null);
	}


	/** 
	 Starts asynchronous operation of changing the message flags of messages having <strong>unique id</strong> between
	 startUid and endUid parameters.
	 
	 @param connection The connection to use.
	 @param startUid Start uid for changing flags.
	 @param endUid End uid for changing flags.
	 @param flags Flags to set.
	 @param callback Callback for operation being finished.
	 @return Object containing state of the operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final String startUid, final String endUid,
			final ImapMessageFlags flags, final AsyncCallback callback)
	{
		// A modification sequence of 0 is the default for every overload that does not take one.
		return beginChangeMessageFlags(connection, startUid, endUid, flags, 0, callback, null);
	}


	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final String startUid, final String endUid,
			final ImapMessageFlags flags, final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags(connection, startUid, endUid, flags, 0, callback, state);
	}


	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final int startSequence,
			final int endSequence, final ImapMessageFlags flags)
	{
		// Sequence-range variant on the given connection, with 0 for the modification sequence and
		// no callback or state.
		return beginChangeMessageFlags(connection, startSequence, endSequence, flags, 0, null, null);
	}


	/** 
	 Starts asynchronous operation of changing the message flags of messages having <strong>sequence id</strong>
	 between startSequence and endSequence parameters.
	 
	 @param connection The connection to use.
	 @param startSequence Start sequence for changing flags.
	 @param endSequence End sequence for changing flags.
	 @param flags Flags to set.
	 @param callback Callback for operation being finished.
	 @return Object containing state of the operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final int startSequence,
			final int endSequence, final ImapMessageFlags flags, final AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, startSequence, endSequence, flags, 0, callback, null);
	}


	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final int startSequence,
			final int endSequence, final ImapMessageFlags flags, final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags(connection, startSequence, endSequence, flags, 0, callback, state);
	}


	/** 
	 <p>The BeginChangeMessageFlags begins an asynchronous operation to sets the flags of all message
	 having <strong>unique id</strong> between startUid and endUid parameters.</p>
	 <p>The asynchronous model provides better performance for the application because time-consuming operations do
	 not block the calling thread. New threads need not be created explicitly.</p>
	 <p>Call the <see cref="ImapClient.EndChangeMessageFlags"/> method to finish the asynchronous operation.
	 Typically, the method is invoked from the delegate.</p>
	 
	 @param startUid A <strong>unique id </strong> identifying first message.
	 @param endUid A <strong>unique id </strong> identifying last message.
	 @param flags Message's flags.
	 @return An <see cref="IAsyncResult"/> that references the asynchronous operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final String startUid, final String endUid, final ImapMessageFlags flags)
	{
		// The untyped null is accepted here because only the seven-argument connection overload
		// takes this argument list.
		return beginChangeMessageFlags(null, startUid, endUid, flags, 0, null, null);
	}


	/** 
	 Starts asynchronous operation of changing the flags of all messages having <strong>unique id</strong> between
	 <paramref name="startUid"/> and <paramref name="endUid"/>.
	 
	 @param startUid Start <strong>unique id</strong> for changing flags.
	 @param endUid End <strong>unique id</strong> for changing flags.
	 @param flags Flags to set.
	 @param callback Callback for operation being finished.
	 @return Object containing state of the operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final String startUid, final String endUid, final ImapMessageFlags flags,
			final AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, startUid, endUid, flags, 0, callback, null);
	}


	public IAsyncResult beginChangeMessageFlags(final String startUid, final String endUid, final ImapMessageFlags flags,
			final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags(null, startUid, endUid, flags, 0, callback, state);
	}


	public IAsyncResult beginChangeMessageFlags(final int startSequence, final int endSequence,
			final ImapMessageFlags flags)
	{
		// Sequence-range form on this client's connection, with 0 for the modification sequence.
		return beginChangeMessageFlags(null, startSequence, endSequence, flags, 0, null, null);
	}


	/** 
	 Starts asynchronous operation of changing the flags of all messages. Messages are identified by
	 <strong>sequence id</strong>, between <paramref name="startSequence"/> and <paramref name="endSequence"/>.
	 
	 @param startSequence Start id for changing flags.
	 @param endSequence End id for changing flags.
	 @param flags Flags to set.
	 @param callback Callback for operation being finished.
	 @return Object containing state of the operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final int startSequence, final int endSequence, final ImapMessageFlags flags,
			final AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, startSequence, endSequence, flags, 0, callback, null);
	}


	public IAsyncResult beginChangeMessageFlags(final int startSequence, final int endSequence, final ImapMessageFlags flags,
			final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags(null, startSequence, endSequence, flags, 0, callback, state);
	}


	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final String uid,
			final ImapMessageFlags flags, final long modificationSequence)
	{
		// The single-uid form with a modification sequence, but no callback or state.
		return beginChangeMessageFlags(connection, uid, flags, modificationSequence, null, null);
	}


	/** 
	 The BeginChangeMessageFlags begins an asynchronous operation to sets the flags of the message
	 having the <strong>unique id</strong> given by the uid parameter. <strong>modificationSequence</strong>
	 sets this modification sequence to server in order to set the messages only if this modification sequence is
	 equal or less to message's modification sequence on the server.
	 
	 @param connection The connection to use.
	 @param uid An <strong>unique id</strong> of modified message
	 @param flags Message's flags.
	 @param modificationSequence Number specifying minimal modification sequence.
	 @param callback Called when the operation is complete.
	 @return An <see cref="IAsyncResult"/> that references the asynchronous operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final String uid,
			final ImapMessageFlags flags, final long modificationSequence, final AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, uid, flags, modificationSequence, callback, null);
	}


	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final String uid,
			final ImapMessageFlags flags, final long modificationSequence, final AsyncCallback callback, final Object state)
	{
		// Every single-uid flag change ends up here. A null connection builds the operation on
		// this client, otherwise on the given connection. Flags, the constant 2, the modification
		// sequence and the uid go identically to both constructors, so the branches differ only in
		// their first argument. start passes callback and state on and returns the handle that
		// endChangeMessageFlags takes.
		return ((connection == null)
			? new ImapStoreOperation(this, flags, 2, modificationSequence, uid)
			: new ImapStoreOperation(connection, flags, 2, modificationSequence, uid))
			.beginExecute(callback, state);
	}


	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final int sequenceNumber,
			final ImapMessageFlags flags, final long modificationSequence)
	{
		// Forwards to the sequence-number overload, which chooses between this client and the
		// given connection.
		return beginChangeMessageFlags(connection, sequenceNumber, flags, modificationSequence, null, null);
	}


	/** 
	 Changes message flags of the message having <strong>sequence id</strong> identified by sequenceNumber.
	 <strong>modificationSequence</strong>
	 sets this modification sequence to server in order to set the messages only if this modification sequence is
	 equal or less to message's modification sequence on the server.
	 
	 @param connection The connection to use.
	 @param sequenceNumber Sequence number of the modified message.
	 @param flags Message's flags.
	 @param modificationSequence Number specifying minimal modification sequence.
	 @param callback Called when the operation is complete.
	 @return An <see cref="IAsyncResult"/> that references the asynchronous operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final int sequenceNumber,
			final ImapMessageFlags flags, final long modificationSequence, final AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, sequenceNumber, flags, modificationSequence, callback, null);
	}


	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final int sequenceNumber,
			final ImapMessageFlags flags, final long modificationSequence, final AsyncCallback callback, final Object state)
	{
		// This matches the uid form, but sequenceNumber is an int, so the int-taking constructor
		// overload is picked. A uid and a sequence number with the same digits therefore build
		// different operations.
		return ((connection == null)
			? new ImapStoreOperation(this, flags, 2, modificationSequence, sequenceNumber)
			: new ImapStoreOperation(connection, flags, 2, modificationSequence, sequenceNumber))
			.beginExecute(callback, state);
	}


	public IAsyncResult beginChangeMessageFlags(final String uid, final ImapMessageFlags flags,
			final long modificationSequence)
	{
		// The cast to IConnection is required here. An untyped null would also fit the String
		// startUid parameter of the range overload taking (String, String, ImapMessageFlags, long,
		// AsyncCallback, Object), with uid landing on endUid, so the call would be ambiguous and
		// would not compile.
		return beginChangeMessageFlags((IConnection)null, uid, flags, modificationSequence, null, null);
	}


	public IAsyncResult beginChangeMessageFlags(final String uid, final ImapMessageFlags flags,
			final long modificationSequence, final AsyncCallback callback)
	{
		return beginChangeMessageFlags((IConnection)null, uid, flags, modificationSequence, callback, null);
	}


	/** 
	 Changes message flags of the message which is identified by the <strong>unique id</strong>.
	 <strong>modificationSequence</strong>
	 sets this modification sequence to server in order to set the messages only if this modification sequence is
	 equal or less to message's modification sequence on the server.
	 
	 @param uid A <strong>unique id</strong> identifying message.
	 @param flags Message's flags.
	 @param modificationSequence Number specifying minimal modification sequence.
	 @param callback Called when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	 @return Object containing state of the operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final String uid, final ImapMessageFlags flags,
			final long modificationSequence, final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags((IConnection)null, uid, flags, modificationSequence, callback, state);
	}


	public IAsyncResult beginChangeMessageFlags(final int sequenceNumber, final ImapMessageFlags flags,
			final long modificationSequence)
	{
		// No cast is needed on this null, because it cannot bind to the int startSequence of the
		// sequence-range overload. Only the connection overload fits.
		return beginChangeMessageFlags(null, sequenceNumber, flags, modificationSequence, null, null);
	}


	/** 
	 Changes message flags of the message which is identified by <strong>sequence id</strong>.
	 <strong>modificationSequence</strong>
	 sets this modification sequence to server in order to set the messages only if this modification sequence is
	 equal or less to message's modification sequence on the server.
	 
	 @param sequenceNumber The sequence id of the modified message.
	 @param flags Flags to set.
	 @param modificationSequence Number specifying minimal modification sequence.
	 @param callback Callback for operation being finished.
	 @return Object containing state of the operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final int sequenceNumber, final ImapMessageFlags flags,
			final long modificationSequence, final AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, null);
	}


	public IAsyncResult beginChangeMessageFlags(final int sequenceNumber, final ImapMessageFlags flags,
			final long modificationSequence, final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags(null, sequenceNumber, flags, modificationSequence, callback, state);
	}


	/** 
	 Starts asynchronous operation of changing the message flags of message having <strong>unique id</strong> in the
	 uid parameter.
	 
	 @param connection The connection to use.
	 @param uid The <strong>unique id</strong> of the modified message.
	 @param flags Flags to set.
	 @return Object containing state of the operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final String uid,
			final ImapMessageFlags flags)
	{
		// A modification sequence of 0 is sent when none is given.
		return beginChangeMessageFlags(connection, uid, flags, 0, null, null);
	}


	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final String uid,
			final ImapMessageFlags flags, final AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, uid, flags, 0, callback, null);
	}


	/** 
	 Starts asynchronous operation of changing the message flags of message having <strong>unique id</strong>
	 in the <strong>uid</strong> parameter.
	 
	 @param connection The connection to use.
	 @param uid The <strong>unique id</strong> of the modified message.
	 @param flags Flags to set.
	 @param callback Callback for operation being finished.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	 @return Object containing state of the operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final String uid,
			final ImapMessageFlags flags, final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags(connection, uid, flags, 0, callback, state);
	}


	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final int sequenceNumber,
			final ImapMessageFlags flags)
	{
		// Sequence-number form with 0 for the modification sequence and no callback or state.
		return beginChangeMessageFlags(connection, sequenceNumber, flags, 0, null, null);
	}


	/** 
	 Starts asynchronous operation of changing the message flags of message identified by
	 the <strong>sequence id</strong> contained in the sequenceNumber parameter.
	 
	 @param connection The connection to use.
	 @param sequenceNumber The sequence id of the modified message.
	 @param flags Flags to set.
	 @param callback Callback for operation being finished.
	 @return Object containing state of the operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final int sequenceNumber,
			final ImapMessageFlags flags, final AsyncCallback callback)
	{
		return beginChangeMessageFlags(connection, sequenceNumber, flags, 0, callback, null);
	}


	public IAsyncResult beginChangeMessageFlags(final IConnection connection, final int sequenceNumber,
			final ImapMessageFlags flags, final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags(connection, sequenceNumber, flags, 0, callback, state);
	}


	public IAsyncResult beginChangeMessageFlags(final String uid, final ImapMessageFlags flags)
	{
		// The cast keeps this call off the (String, String, ImapMessageFlags, long, AsyncCallback,
		// Object) range overload, which an untyped null and the uid would otherwise also match.
		return beginChangeMessageFlags((IConnection)null, uid, flags, 0, null, null);
	}


	public IAsyncResult beginChangeMessageFlags(final String uid, final ImapMessageFlags flags,
			final AsyncCallback callback)
	{
		return beginChangeMessageFlags((IConnection)null, uid, flags, 0, callback, null);
	}


	/** 
	 Changes message flags of the message which is identified by the <strong>unique id</strong>.
	 
	 @param uid The <strong>unique id</strong> identifying message.
	 @param flags Message's flags.
	 @param callback Called when the operation is complete.
	 @param state A user-defined object that qualifies or contains information about an asynchronous operation.
	 @return Object containing state of the operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final String uid, final ImapMessageFlags flags,
			final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags((IConnection)null, uid, flags, 0, callback, state);
	}


	public IAsyncResult beginChangeMessageFlags(final int sequenceNumber, final ImapMessageFlags flags)
	{
		// Null connection and 0 modification sequence. The int argument picks the sequence-number
		// overload without a cast.
		return beginChangeMessageFlags(null, sequenceNumber, flags, 0, null, null);
	}


	/** 
	 Changes message flags of messages which are identified by <strong>sequence id</strong>.
	 
	 @param sequenceNumber The sequence id of the modified message.
	 @param flags Message's flags.
	 @param callback Called when the operation is complete.
	 @return An <see cref="IAsyncResult"/> that references the asynchronous operation.
	*/
	public IAsyncResult beginChangeMessageFlags(final int sequenceNumber, final ImapMessageFlags flags,
			final AsyncCallback callback)
	{
		return beginChangeMessageFlags(null, sequenceNumber, flags, 0, callback, null);
	}


	public IAsyncResult beginChangeMessageFlags(final int sequenceNumber, final ImapMessageFlags flags,
			final AsyncCallback callback, final Object state)
	{
		return beginChangeMessageFlags(null, sequenceNumber, flags, 0, callback, state);
	}


	/** 
	 Completes the asynchronous operation that was started by calling
	 one of the beginChangeMessageFlags methods.
	 
	 @param asyncResult An asynchronous request <see cref="IAsyncResult"/>.
	*/
	public void endChangeMessageFlags(IAsyncResult asyncResult)
	{
		// All beginChangeMessageFlags variants finish here. The value from endOperation is dropped
		// because a flag change yields no result.
		endOperation(asyncResult);
	}


	/** 
	 Changes message flags of message having <strong>unique id</strong> in the uid parameter.
	 
	 @param uid The <strong>unique id</strong> of message modified.
	 @param flags Flags to set.
	*/
	public void changeMessageFlags(String uid, ImapMessageFlags flags)
	{
		// The synchronous form begins the operation and passes the handle straight to the end
		// call, so it returns only after endOperation returns. No callback or state is given
		// because the caller waits in place.
		endChangeMessageFlags(beginChangeMessageFlags(uid, flags, null, null));
	}


	/** 
	 Changes message flags of message identified by the <strong>sequence id</strong> contained in the
	 sequenceNumber parameter.
	 
	 @param sequenceNumber The sequence id of the modified message.
	 @param flags Flags to set.
	*/
	public void changeMessageFlags(int sequenceNumber, ImapMessageFlags flags)
	{
		// Same begin-then-end pattern for a sequence number, on this client's connection.
		endChangeMessageFlags(beginChangeMessageFlags(sequenceNumber, flags, null, null));
	}


	/** 
	 Changes message flags of message having <strong>unique id</strong> in the uid parameter.
	 
	 @param connection The connection to use.
	 @param uid The <strong>unique id</strong> of the modified message.
	 @param flags Flags to set.
	*/
	public void changeMessageFlags(IConnection connection, String uid, ImapMessageFlags flags)
	{
		// Same as the uid form, but on the given connection. A null connection falls back to this
		// client.
		endChangeMessageFlags(beginChangeMessageFlags(connection, uid, flags, null, null));
	}


	/** 
	 Changes message flags of message identified by the <strong>sequence id</strong> contained in the
	 sequenceNumber parameter.
	 
	 @param connection The connection to use.
	 @param sequenceNumber The sequence id of the modified message.
	 @param flags Flags to set.
	*/
	public void changeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, sequenceNumber, flags, null, null));
	}


	/** 
	 Changes message flags of message having <strong>unique id</strong> in the uid parameter.
	 <strong>modificationSequence</strong> sets this modification sequence to server in order to set the messages only
	 if this modification sequence is equal or less to message's modification sequence on the server.
	 
	 @param uid The <strong>unique id</strong> of the modified message.
	 @param flags Flags to set.
	 @param modificationSequence The number specifying minimal modification sequence.
	*/
	public void changeMessageFlags(String uid, ImapMessageFlags flags, long modificationSequence)
	{
		// The modification sequence is passed through unchanged. The overloads without one send 0.
		endChangeMessageFlags(beginChangeMessageFlags(uid, flags, modificationSequence, null, null));
	}


	/** 
	 Changes message flags of message identified by the <strong>sequence id</strong> contained in the
	 sequenceNumber parameter.
	 <strong>modificationSequence</strong> sets this modification sequence to server in order to set the messages only
	 if this modification sequence is equal or less to message's modification sequence on the server.
	 
	 @param sequenceNumber The sequence id of the modified message.
	 @param flags Flags to set.
	 @param modificationSequence The number specifying minimal modification sequence.
	*/
	public void changeMessageFlags(int sequenceNumber, ImapMessageFlags flags, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(sequenceNumber, flags, modificationSequence, null, null));
	}


	/** 
	 Changes message flags of message having <strong>unique id</strong> in the uid parameter.
	 <strong>modificationSequence</strong> sets this modification sequence to server in order to set the messages only
	 if this modification sequence is equal or less to message's modification sequence on the server.
	 
	 @param connection The connection to use.
	 @param uid The <strong>unique id</strong> of the modified message.
	 @param flags Flags to set.
	 @param modificationSequence The number specifying minimal modification sequence.
	*/
	public void changeMessageFlags(IConnection connection, String uid, ImapMessageFlags flags, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, uid, flags, modificationSequence, null, null));
	}


	/** 
	 Changes the message flags of message identified by
	 the <strong>sequence id</strong> contained in the sequenceNumber parameter. modificationSequence sets this
	 modification sequence to server in order to set the messages only if this modification sequence is equal or less
	 to message's modification sequence on the server.
	 
	 @param connection The connection to use.
	 @param sequenceNumber The sequence id of the modified message.
	 @param flags The flags to set.
	 @param modificationSequence The number specifying minimal modification sequence.
	*/
	public void changeMessageFlags(IConnection connection, int sequenceNumber, ImapMessageFlags flags,
			long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, sequenceNumber, flags, modificationSequence, null,
				null));
	}


	/** 
	 Changes the message flags of messages having <strong>unique id</strong> between startUid and endUid parameters.
	 
	 @param startUid Start id for changing flags.
	 @param endUid End id for changing flags.
	 @param flags Flags to set.
	*/
	public void changeMessageFlags(String startUid, String endUid, ImapMessageFlags flags)
	{
		// The uid range is passed as two strings, and their order is not checked before the
		// operation starts.
		endChangeMessageFlags(beginChangeMessageFlags(startUid, endUid, flags, null, null));
	}


	/** 
	 Changes the flags of all messages in the mailbox
	 between <paramref name="startSequence"/> and <paramref name="endSequence"/>.
	 
	 @param startSequence Start sequence for changing flags.
	 @param endSequence End <strong>sequence id</strong> for changing flags.
	 @param flags Flags to set.
	*/
	public void changeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags)
	{
		// The sequence range goes through the int overloads, so it never reaches the uid
		// operation.
		endChangeMessageFlags(beginChangeMessageFlags(startSequence, endSequence, flags, null, null));
	}


	/** 
	 Changes the message flags of messages having <strong>unique id</strong> between startUid and endUid parameters.
	 
	 @param connection The connection to use.
	 @param startUid Start id for changing flags.
	 @param endUid End id for changing flags.
	 @param flags Flags to set.
	*/
	public void changeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, startUid, endUid, flags, null, null));
	}


	/** 
	 <p>Sets the flags of all message having <strong>sequence id</strong> between startSequence and endSequence
	 parameters.</p>
	 
	 @param connection The connection to use.
	 @param startSequence Start <strong>sequence id</strong> for changing flags.
	 @param endSequence End <strong>sequence id</strong> for changing flags.
	 @param flags Flags to set.
	*/
	public void changeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, startSequence, endSequence, flags, null, null));
	}


	/** 
	 <p>Sets the flags of all message having <strong>unique id</strong> between startUid and endUid parameters.</p>
	 
	 @param startUid A <strong>unique id </strong> identifying first message.
	 @param endUid A <strong>unique id </strong> identifying last message.
	 @param flags Message's flags.
	 @param modificationSequence Number specifying minimal modification sequence.
	*/
	public void changeMessageFlags(String startUid, String endUid, ImapMessageFlags flags, long modificationSequence)
	{
		// The range and the modification sequence are forwarded with no callback or state, then
		// ended at once.
		endChangeMessageFlags(beginChangeMessageFlags(startUid, endUid, flags, modificationSequence, null, null));
	}


	/** 
	 <p>Sets the flags of all message having <strong>sequence id</strong> between startSequence and endSequence
	 parameters.</p>
	 
	 @param startSequence A <strong>sequence id </strong> identifying the first message.
	 @param endSequence A <strong>sequence id </strong> identifying the last message.
	 @param flags The message's flags.
	 @param modificationSequence Number specifying minimal modification sequence.
	*/
	public void changeMessageFlags(int startSequence, int endSequence, ImapMessageFlags flags, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(startSequence, endSequence, flags, modificationSequence, null,
				null));
	}


	/** 
	 <p>Sets the flags of all message having <strong>unique id</strong> between startUid and endUid parameters.</p>
	 
	 @param connection The connection to use.
	 @param startUid A <strong>unique id </strong> identifying the first message.
	 @param endUid A <strong>unique id </strong> identifying the last message.
	 @param flags The message's flags.
	 @param modificationSequence The number specifying minimal modification sequence.
	*/
	public void changeMessageFlags(IConnection connection, String startUid, String endUid, ImapMessageFlags flags,
			long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, startUid, endUid, flags, modificationSequence, null,
				null));
	}


	/** 
	 <p>Sets the flags of all message having <strong>sequence id</strong> between startSequence and endSequence
	 parameters.</p>
	 
	 @param connection The connection to use.
	 @param startSequence A <strong>sequence id </strong> identifying the first message.
	 @param endSequence A <strong>sequence id </strong> identifying the last message.
	 @param flags The message's flags.
	 @param modificationSequence The number specifying minimal modification sequence.
	*/
	public void changeMessageFlags(IConnection connection, int startSequence, int endSequence, ImapMessageFlags flags,
			long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, startSequence, endSequence, flags,
				modificationSequence, null, null));
	}


	/** 
	 Changes message flags of all messages which are identified by given <strong>unique ids</strong>.
	 
	 @param uidSet The <strong>unique ids</strong> identify the modified messages.
	 @param flags Message's flags.
	*/
	public void changeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags)
	{
		// The uid set is passed as given to the by-uids begin method, and the call blocks until
		// endChangeMessageFlags returns.
		endChangeMessageFlags(beginChangeMessageFlagsByUids(uidSet, flags, null, null));
	}


	/** 
	 Changes message flags of all messages which are identified by given <strong>sequence ids</strong>.
	 
	 @param sequenceSet The <strong>sequence ids</strong> identify the modified messages.
	 @param flags Message's flags.
	*/
	public void changeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags)
	{
		// Sequence numbers go through the by-sequences path, separate from the by-uids one, so an
		// Integer set is never read as uids.
		endChangeMessageFlags(beginChangeMessageFlagsBySequences(sequenceSet, flags, null, null));
	}


	/** 
	 Changes message flags of all messages which are identified by given <strong>unique ids</strong>.
	 
	 @param connection The connection to use.
	 @param uidSet The <strong>unique ids</strong> identify the modified messages.
	 @param flags Message's flags.
	*/
	public void changeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags)
	{
		// Same as the uid-set form, on the given connection.
		endChangeMessageFlags(beginChangeMessageFlagsByUids(connection, uidSet, flags, null, null));
	}


	/** 
	 Changes message flags of all messages which are identified by list of <strong>sequence ids</strong>.
	 
	 @param connection The connection to use.
	 @param sequenceSet The <strong>sequence ids</strong> identify the modified messages.
	 @param flags Message's flags.
	*/
	public void changeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet, ImapMessageFlags flags)
	{
		endChangeMessageFlags(beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, null, null));
	}


	/** 
	 Changes message flags of all messages which are identified by list of <strong>unique ids</strong>.
	 <strong>modificationSequence</strong> sets this modification sequence to server in order to set the messages only
	 if this modification sequence is equal or less to message's modification sequence on the server.
	 
	 @param uidSet A list of <strong>unique ids</strong> identifying messages.
	 @param flags Message's flags.
	 @param modificationSequence Number specifying minimal modification sequence.
	*/
	public void changeMessageFlagsByUids(Iterable<String> uidSet, ImapMessageFlags flags, long modificationSequence)
	{
		// The modification sequence applies to the whole uid set in one operation.
		endChangeMessageFlags(beginChangeMessageFlagsByUids(uidSet, flags, modificationSequence, null, null));
	}


	/** 
	 Changes message flags of all messages which are identified by list of <strong>sequence ids</strong>.
	 <strong>modificationSequence</strong> sets this modification sequence to server in order to set the messages only
	 if this modification sequence is equal or less to message's modification sequence on the server.
	 
	 @param sequenceSet A list of <strong>sequence ids</strong> identifying messages.
	 @param flags Message's flags.
	 @param modificationSequence Number specifying minimal modification sequence.
	*/
	public void changeMessageFlagsBySequences(Iterable<Integer> sequenceSet, ImapMessageFlags flags,
			long modificationSequence)
	{
		// The modification sequence applies to the whole sequence set in one operation.
		endChangeMessageFlags(beginChangeMessageFlagsBySequences(sequenceSet, flags, modificationSequence, null, null));
	}


	/** 
	 Changes message flags of all messages which are identified by list of <strong>unique ids</strong>.
	 <strong>modificationSequence</strong> sets this modification sequence to server in order to set the messages only
	 if this modification sequence is equal or less to message's modification sequence on the server.
	 
	 @param connection The connection to use.
	 @param uidSet A list of <strong>unique ids</strong> identifying messages.
	 @param flags Message's flags.
	 @param modificationSequence Number specifying minimal modification sequence.
	*/
	public void changeMessageFlagsByUids(IConnection connection, Iterable<String> uidSet, ImapMessageFlags flags,
			long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlagsByUids(connection, uidSet, flags, modificationSequence, null,
				null));
	}


	/** 
	 Changes message flags of all messages which are identified by list of <strong>sequence ids</strong>.
	 <strong>modificationSequence</strong> sets this modification sequence to server in order to set the messages only
	 if this modification sequence is equal or less to message's modification sequence on the server.
	 
	 @param connection The connection to use.
	 @param sequenceSet A list of <strong>sequence ids</strong> identifying messages.
	 @param flags Message's flags.
	 @param modificationSequence Number specifying minimal modification sequence.
	*/
	public void changeMessageFlagsBySequences(IConnection connection, Iterable<Integer> sequenceSet,
			ImapMessageFlags flags, long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlagsBySequences(connection, sequenceSet, flags, modificationSequence,
				null, null));
	}


	/** 
	 Changes message flags of all messages which are identified by given <strong>messageInfos</strong>.
	 
	 @param messageInfoSet The <strong>messageInfos</strong> identify the modified messages.
	 @param flags Message's flags.
	*/
	public void changeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
	{
		// Messages are given as ImapMessageInfo objects, and the begin overload taking that set is
		// used.
		endChangeMessageFlags(beginChangeMessageFlags(messageInfoSet, flags, null, null));
	}


	/** 
	 Changes message flags of all messages which are identified by given <strong>messageInfos</strong>.
	 
	 @param connection The connection to use.
	 @param messageInfoSet The <strong>messageInfos</strong> identify the modified messages.
	 @param flags Message's flags.
	*/
	public void changeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, messageInfoSet, flags, null, null));
	}


	/** 
	 Changes message flags of all messages which are identified by given <strong>messageInfos</strong>.
	 <strong>modificationSequence</strong> sets this modification sequence to server in order to set the messages only
	 if this modification sequence is equal or less to message's modification sequence on the server.
	 
	 @param messageInfoSet The <strong>messageInfos</strong> identify the modified messages.
	 @param flags Message's flags.
	 @param modificationSequence Number specifying minimal modification sequence.
	*/
	public void changeMessageFlags(Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			long modificationSequence)
	{
		// The modification sequence is forwarded with the message-info set. No callback or state
		// is needed, since the call ends at once.
		endChangeMessageFlags(beginChangeMessageFlags(messageInfoSet, flags, modificationSequence, null, null));
	}


	/** 
	 Changes message flags of all messages which are identified by given <strong>messageInfos</strong>.
	 <strong>modificationSequence</strong> sets this modification sequence to server in order to set the messages only
	 if this modification sequence is equal or less to message's modification sequence on the server.
	 
	 @param connection The connection to use.
	 @param messageInfoSet The <strong>messageInfos</strong> identify the modified messages.
	 @param flags Message's flags.
	 @param modificationSequence Number specifying minimal modification sequence.
	*/
	public void changeMessageFlags(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet, ImapMessageFlags flags,
			long modificationSequence)
	{
		endChangeMessageFlags(beginChangeMessageFlags(connection, messageInfoSet, flags, modificationSequence, null,
				null));
	}


	/** 
	 <p><strong>ClientCapabilities</strong> sends capabilityName to the server. The capabilityName is normally a
	 registered IMAP capability. </p>
	 <p>The server will respond with a list, containing zero or more Strings that represent server capabilities. </p>
	 
	 @param capabilityNames A collection of capability names.
	 @return An <see cref="IAsyncResult"/> that references the asynchronous operation.
	*/
	public IAsyncResult beginClientCapabilities(String... capabilityNames)
	{
		// The cast sends the varargs array to the four-argument connection overload, with no
		// callback and no state.
		return beginClientCapabilities((IConnection)null, capabilityNames, null, null);
	}


	/** 
	 <p><strong>ClientCapabilities</strong> sends capabilityName to the server. The capabilityName is normally a
	 registered IMAP capability. </p>
	 <p>The server will respond with a list, containing zero or more Strings that represent server capabilities. </p>
	 
	 @param capabilityNames A collection of capability names.
	 @param callback The AsyncCallback delegate that is executed when asynchronous operation is complete.
	*/
	public IAsyncResult beginClientCapabilities(String[] capabilityNames, AsyncCallback callback)
	{
		return beginClientCapabilities((IConnection)null, capabilityNames, callback, null);
	}


	public IAsyncResult beginClientCapabilities(String[] capabilityNames, AsyncCallback callback, Object state)
	{
		return beginClientCapabilities((IConnection)null, capabilityNames, callback, state);
	}


	public IAsyncResult beginClientCapabilities(IConnection connection, String... capabilityNames)
	{
		return beginClientCapabilities(connection, capabilityNames, null, null);
	}


	/** 
	 <p><strong>ClientCapabilities</strong> sends capabilityName to the server. The capabilityName is normally a
	 registered IMAP capability. </p>
	 <p>The server will respond with a list, containing zero or more Strings that represent server capabilities. </p>
	 
	 @param connection The connection to use.
	 @param capabilityNames A collection of capability names.
	 @param callback The AsyncCallback delegate that is executed when asynchronous operation is complete.
	*/
	public IAsyncResult beginClientCapabilities(IConnection connection, String[] capabilityNames, AsyncCallback callback)
	{
		return beginClientCapabilities(connection, capabilityNames, callback, null);
	}


	public IAsyncResult beginClientCapabilities(IConnection connection, String[] capabilityNames, AsyncCallback callback,
			Object state)
	{
		// Both branches turn the names array into a generic list before the command is built. When
		// a varargs caller passes no names, Java supplies an empty array, not null.
		return ((connection == null)
			? new RecipientListCommand(this, Array.toGenericList(capabilityNames))
			: new RecipientListCommand(connection, Array.<String>toGenericList(capabilityNames)))
			.beginExecute(callback, state);
	}


	/** 
	 Completes the asynchronous operation that was started by calling
	 one of the beginClientCapabilities methods.
	 
	 @param asyncResult An asynchronous request <see cref="IAsyncResult"/>.
	 @return Array of returned capabilities.
	*/
	public String[] endClientCapabilities(IAsyncResult asyncResult)
	{
		// The raw result of endOperation is converted to a String array. That array is what both
		// this method and the synchronous clientCapabilities return.
		return IntegerFormatter.convert(endOperation(asyncResult), String[].class);
	}


	/** 
	 <p><strong>ClientCapabilities</strong> sends capabilityName to the server. The capabilityName is normally a
	 registered IMAP capability. </p>
	 <p>The server will respond with a list, containing zero or more Strings that represent server capabilities. </p>
	 
	 @param capabilityNames A collection of capability names.
	 @return Array of returned capabilities.
	*/
	public String[] clientCapabilities(String... capabilityNames)
	{
		// The cast selects the connection overload, so this runs on this client's connection and
		// waits for the returned capabilities.
		return endClientCapabilities(beginClientCapabilities((IConnection)null, capabilityNames, null, null));
	}


	/** 
	 <p><strong>ClientCapabilities</strong> sends capabilityName to the server. The capabilityName is normally a
	 registered IMAP capability. </p>
	 <p>The server will respond with a list, containing zero or more Strings that represent server capabilities. </p>
	 
	 @param connection The connection to use.
	 @param capabilityNames A collection of capability names.
	 @return Array of returned capabilities.
	*/
	public String[] clientCapabilities(IConnection connection, String... capabilityNames)
	{
		// Same as the connection-free form, but on the given connection. A null connection falls
		// back to this client.
		return endClientCapabilities(beginClientCapabilities(connection, capabilityNames, null, null));
	}


	/**
	 * sleep is passed through, with no callback or state.
	 */
	public IAsyncResult beginCommitDeletes(IConnection connection, int sleep)
	{
		return beginCommitDeletes(connection, sleep, null, null);
	}


	public IAsyncResult beginCommitDeletes(IConnection connection)
	{
		// Overloads without sleep use 0.
		return beginCommitDeletes(connection, 0, null, null);
	}


	/** 
	 BeginCommitDeletes begins an asynchronous operation to expunge the deleted messages.
	 
	 @param connection The connection to use.
	 @param callback The AsyncCallback delegate that is executed when asynchronous operation is complete.
	*/
	public IAsyncResult beginCommitDeletes(IConnection connection, AsyncCallback callback)
	{
		return beginCommitDeletes(connection, 0, callback, null);
	}


	/** 
	 BeginCommitDeletes begins an asynchronous operation to expunge the deleted messages.
	 
	 @param connection The connection to use.
	 @param callback The AsyncCallback delegate that is executed when asynchronous operation is complete.
	 @param state An object containing information to be used by the callback method.
	*/
	public IAsyncResult beginCommitDeletes(IConnection connection, AsyncCallback callback, Object state)
	{
		return beginCommitDeletes(connection, 0, callback, state);
	}


	public IAsyncResult beginCommitDeletes(IConnection connection, int sleep, AsyncCallback callback, Object state)
	{
		// sleep is forwarded unchanged, and every overload that takes no sleep passes 0. A null
		// connection builds the task on this client, otherwise on the given connection.
		return ((connection == null)
			? new MessageFetchTask(this, sleep)
			: new MessageFetchTask(connection, sleep))
			.beginExecute(callback, state);
	}


	public IAsyncResult beginCommitDeletes(int sleep)
	{
		return beginCommitDeletes(null, sleep, null, null);
	}


	public IAsyncResult beginCommitDeletes()
	{
		// No connection, no sleep, no callback and no state: the simplest way to start the task on
		// this client.
		return beginCommitDeletes(null, 0, null, null);
	}


	/** 
	 BeginCommitDeletes begins an asynchronous operation to expunge the deleted messages.
	 
	 @param callback The AsyncCallback delegate that is executed when asynchronous operation is complete.
	*/
	public IAsyncResult beginCommitDeletes(AsyncCallback callback)
	{
		return beginCommitDeletes(null, 0, callback, null);
	}


	/** 
	 BeginCommitDeletes begins an asynchronous operation to expunge the deleted messages.
	 
	 @param callback The AsyncCallback delegate that is executed when asynchronous operation is complete.
	 @param state An object containing information to be used by the callback method.
	*/
	public IAsyncResult beginCommitDeletes(AsyncCallback callback, Object state)
	{
		return beginCommitDeletes(null, 0, callback, state);
	}


	public IAsyncResult beginCommitDeletes(int sleep, AsyncCallback callback, Object state)
	{
		return beginCommitDeletes(null, sleep, callback, state);
	}


	/**
	 * The uid-set form with a null connection, so the task is built on this client.
	 */
	public IAsyncResult beginCommitDeletes(Iterable<String> uidSet)
	{
		return beginCommitDeletes(null, uidSet, null, null);
	}


	public IAsyncResult beginCommitDeletes(Iterable<String> uidSet, AsyncCallback callback)
	{
		return beginCommitDeletes(null, uidSet, callback, null);
	}


	public IAsyncResult beginCommitDeletes(Iterable<String> uidSet, AsyncCallback callback, Object state)
	{
		return beginCommitDeletes(null, uidSet, callback, state);
	}


	public IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet)
	{
		return beginCommitDeletes(connection, uidSet, null, null);
	}


	public IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet, AsyncCallback callback)
	{
		return beginCommitDeletes(connection, uidSet, callback, null);
	}


	public IAsyncResult beginCommitDeletes(IConnection connection, Iterable<String> uidSet, AsyncCallback callback,
			Object state)
	{
		// The uid-set form builds the same task type, with the set in place of sleep. The set is
		// passed on as given, with no check for null or empty input here.
		return ((connection == null)
			? new MessageFetchTask(this, uidSet)
			: new MessageFetchTask(connection, uidSet))
			.beginExecute(callback, state);
	}


	/**
	 * The range form forwards to a five-argument overload with a null connection and no callback
	 * or state.
	 */
	public IAsyncResult beginCommitDeletes(String startUid, String endUid)
	{
		return beginCommitDeletes(null, startUid, endUid, null, null);
	}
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
        return (connection == null ? new MessageFetchTask(this, startUid, endUid) : new MessageFetchTask(connection, startUid, endUid)).beginExecute(callback, state);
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
        return (connection == null ? new MessageFetchTask(this, uniqueId) : new MessageFetchTask(connection, uniqueId)).beginExecute(callback, state);
    }

    /// <summary>
    /// Marks the completion of an asynchronous commit deletions (i.e. expunge) operation.
    /// </summary>
    /// <param name="result">The reference to the pending asynchronous request to finish.</param>
    public final void endCommitDeletes(IAsyncResult result)
    {
        this.endOperation(result);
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

        return (connection == null ? new MultiModeFetchRequest(this, destinationMailbox, messageUid) : new MultiModeFetchRequest(connection, destinationMailbox, messageUid)).beginExecute(callback, state);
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

        return (connection == null ? new MultiModeFetchRequest(this, destinationMailbox, messageNumber) : new MultiModeFetchRequest(connection, destinationMailbox, messageNumber)).beginExecute(callback, state);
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
        return (String)this.endOperation(asyncResult);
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
				: new MultiModeFetchRequest(connection, destinationMailbox, startSequence, endSequence)).beginExecute(callback, state);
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
                startUid, endUid) : new MultiModeFetchRequest(connection, destinationMailbox, startUid, endUid)).beginExecute(callback, state);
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
        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified sequences of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param sequenceSet Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @param state       An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
                String destinationFolderName, AsyncCallback callback, Object state) {
                if (sequenceSet == null) {
                        throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
                }
                if (StringHelper.isNullOrEmpty(destinationFolderName)) {
                        throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
                }
                MultiModeFetchRequest request = (connection == null) ? (new MultiModeFetchRequest(this,
                                destinationFolderName, sequenceSet, 1))
                                : (new MultiModeFetchRequest(connection, destinationFolderName, sequenceSet, 1));
                return request.beginExecute(callback, state);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified sequences of messages.
         * 
         *          @param sequenceSet Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet,
                String destinationFolderName) {
                return beginCopyMessagesBySequences((IConnection) null, sequenceSet, destinationFolderName,
                                (AsyncCallback) null, null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified sequences of messages.
         * 
         *          @param sequenceSet Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet,
                String destinationFolderName, AsyncCallback callback) {
                return beginCopyMessagesBySequences((IConnection) null, sequenceSet, destinationFolderName, callback,
                                null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified sequences of messages.
         * 
         *          @param sequenceSet Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @param state       An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesBySequences(Iterable<Integer> sequenceSet,
                String destinationFolderName, AsyncCallback callback, Object state) {
                return beginCopyMessagesBySequences((IConnection) null, sequenceSet, destinationFolderName, callback,
                                state);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uniqueIdSet,
                String destinationFolderName) {
                return beginCopyMessagesByUids(connection, uniqueIdSet, destinationFolderName
                        , (AsyncCallback) null, null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uniqueIdSet,
                String destinationFolderName, AsyncCallback callback) {
                return beginCopyMessagesByUids(connection, uniqueIdSet, destinationFolderName, callback,
                                null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @param state       An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(IConnection connection, Iterable<String> uniqueIdSet,
                String destinationFolderName, AsyncCallback callback, Object state) {
                if (uniqueIdSet == null) {
                        throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
                }
                if (StringHelper.isNullOrEmpty(destinationFolderName)) {
                        throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
                }
                MultiModeFetchRequest request = (connection == null)
                                ? (new MultiModeFetchRequest(this, destinationFolderName, uniqueIdSet, true))
                                : (new MultiModeFetchRequest(connection, destinationFolderName, uniqueIdSet,
                                                true));
                return request.beginExecute(callback, state);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uniqueIdSet,
                String destinationFolderName) {
                return beginCopyMessagesByUids((IConnection) null, uniqueIdSet, destinationFolderName, (AsyncCallback) null,
                                null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uniqueIdSet,
                String destinationFolderName, AsyncCallback callback) {
                return beginCopyMessagesByUids((IConnection) null, uniqueIdSet, destinationFolderName, callback,
                                null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using specified UIDs of messages.
         * 
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         *          @param callback    Delegate that references the method to invoke when the operation is complete.
         *          @param state       An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessagesByUids(Iterable<String> uniqueIdSet,
                String destinationFolderName, AsyncCallback callback, Object state) {
                return beginCopyMessagesByUids((IConnection) null, uniqueIdSet, destinationFolderName, callback,
                                state);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                String destination) {
                return beginCopyMessages(connection, messageInfoSet, destination, (AsyncCallback) null, null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @param callback       Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                String destination, AsyncCallback callback) {
                return beginCopyMessages(connection, messageInfoSet, destination, callback, null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @param callback       Delegate that references the method to invoke when the operation is complete.
         *          @param state          An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                String destination, AsyncCallback callback, Object state) {
                if (messageInfoSet == null) {
                        throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
                                        ResourceStringDecoder.decode(new byte[]{}));
                }
                com.aspose.email.system.collections.generic.List<String> uniqueIdsSet =
                                new com.aspose.email.system.collections.generic.List<String>();

                for (ImapMessageInfo msg_info : messageInfoSet) {
                        uniqueIdsSet.addItem(msg_info.getUniqueId());
                }
                return beginCopyMessagesByUids(connection, uniqueIdsSet, destination, callback, state);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet,
                String destination) {
                return beginCopyMessages((IConnection) null, messageInfoSet, destination, (AsyncCallback) null,
                                null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @param callback       Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet,
                String destination, AsyncCallback callback) {
                return beginCopyMessages((IConnection) null, messageInfoSet, destination, callback, null);
        }

        /**
         * Starts asynchronous operation of copying messages from the indicated
         * folder to other specified folder using the Unique IDs of the specified
         * messages.
         * 
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         *          @param callback       Delegate that references the method to invoke when the operation is complete.
         *          @param state          An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCopyMessages(Iterable<ImapMessageInfo> messageInfoSet,
                String destination, AsyncCallback callback, Object state) {
                return beginCopyMessages((IConnection) null, messageInfoSet, destination, callback, state);
        }

        /**
         * Ends asynchronous operation of copying messages from the indicated folder
         * to other specified folder.
         * 
         *          @param asyncResult @link com.aspose.email.IAsyncResult that references asynchronous operation to end.
         */
        public final void endCopyMessages(IAsyncResult asyncResult) {
                endOperation(asyncResult);
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * the specified range of UIDs.
         * 
         *          @param connection      IMAP connection for this operation, or null to use the client itself.
         *          @param startUniqueId   The start message UID.
         *          @param endUniqueId     The end message UID.
         *          @param destinationFolderName Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(IConnection connection, String startUniqueId,
                String endUniqueId, String destinationFolderName, boolean commitDeletions) {
                endCopyMessages(beginCopyMessages(connection, startUniqueId, endUniqueId,
                                destinationFolderName, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * the specified range of UIDs.
         * 
         *          @param startUniqueId   The start message UID.
         *          @param endUniqueId     The end message UID.
         *          @param destinationFolderName Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(String startUniqueId, String endUniqueId,
                String destinationFolderName, boolean commitDeletions) {
                endCopyMessages(beginCopyMessages((IConnection) null, startUniqueId, endUniqueId,
                                destinationFolderName, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param sequenceSet Specified sequences of messages.
         *          @param destination Name of destination folder.
         */
        @Deprecated
        public final void copyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
                String destination, boolean commitDeletions) {
                endCopyMessages(beginCopyMessagesBySequences(connection, sequenceSet, destination, (AsyncCallback) null,
                                null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * the Unique IDs of the specified messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                String destination, boolean commitDeletions) {
                endCopyMessages(beginCopyMessages(connection, messageInfoSet, destination, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * the Unique IDs of the specified messages.
         * 
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(Iterable<ImapMessageInfo> messageInfoSet, String destination,
                boolean commitDeletions) {
                endCopyMessages(beginCopyMessages((IConnection) null, messageInfoSet, destination, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param connection  IMAP connection for this operation, or null to use the client itself.
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destination Name of destination folder.
         */
        @Deprecated
        public final void copyMessagesByUids(IConnection connection, Iterable<String> uniqueIdSet,
                String destination, boolean commitDeletions) {
                endCopyMessages(beginCopyMessagesByUids(connection, uniqueIdSet, destination, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param uniqueIdSet Specified UIDs of messages.
         *          @param destination Name of destination folder.
         */
        @Deprecated
        public final void copyMessagesByUids(Iterable<String> uniqueIdSet, String destination,
                boolean commitDeletions) {
                endCopyMessages(beginCopyMessagesByUids((IConnection) null, uniqueIdSet, destination, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param connection      IMAP connection for this operation, or null to use the client itself.
         *          @param startSequence   The start message sequence number.
         *          @param endSequence     The end message sequence number.
         *          @param destinationPath Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(IConnection connection, int startSequence, int endSequence,
                String destinationPath, boolean commitDeletions) {
                endCopyMessages(beginCopyMessages(connection, startSequence, endSequence, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param startSequence   The start message sequence number.
         *          @param endSequence     The end message sequence number.
         *          @param destinationPath Name of destination folder.
         */
        @Deprecated
        public final void copyMessages(int startSequence, int endSequence, String destinationPath,
                boolean commitDeletions) {
                endCopyMessages(beginCopyMessages((IConnection) null, startSequence, endSequence, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param connection      IMAP connection for this operation, or null to use the client itself.
         *          @param startSequence   The start message sequence number.
         *          @param endSequence     The end message sequence number.
         *          @param destinationPath Name of destination folder.
         */
        public final void copyMessages(IConnection connection, int startSequence, int endSequence,
                String destinationPath) {
                endCopyMessages(beginCopyMessages(connection, startSequence, endSequence, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param startSequence   The start message sequence number.
         *          @param endSequence     The end message sequence number.
         *          @param destinationPath Name of destination folder.
         */
        public final void copyMessages(int startSequence, int endSequence, String destinationPath) {
                endCopyMessages(beginCopyMessages((IConnection) null, startSequence, endSequence, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param connection       IMAP connection for this operation, or null to use the client itself.
         *          @param startUniqueId    The start message UID.
         *          @param endUniqueId      The end message UID.
         *          @param destinationPath  Name of destination folder.
         */
        public final void copyMessages(IConnection connection, String startUniqueId,
                String endUniqueId, String destinationPath) {
                endCopyMessages(beginCopyMessages(connection, startUniqueId, endUniqueId, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param startUniqueId   The start message UID.
         *          @param endUniqueId     The end message UID.
         *          @param destinationPath Name of destination folder.
         */
        public final void copyMessages(String startUniqueId, String endUniqueId,
                String destinationPath) {
                endCopyMessages(beginCopyMessages((IConnection) null, startUniqueId, endUniqueId, destinationPath, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param sequenceSet    Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         */
        public final void copyMessagesBySequences(Iterable<Integer> sequenceSet, String destinationFolderName,
                boolean commitDeletions) {
                endCopyMessages(beginCopyMessagesBySequences((IConnection) null, sequenceSet, destinationFolderName,
                                (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param sequenceSet    Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         */
        public final void copyMessagesBySequences(IConnection connection, Iterable<Integer> sequenceSet,
                String destinationFolderName) {
                endCopyMessages(beginCopyMessagesBySequences(connection, sequenceSet, destinationFolderName,
                                (AsyncCallback) null, null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * specified sequences of messages.
         * 
         *          @param sequenceSet    Specified sequences of messages.
         *          @param destinationFolderName Name of destination folder.
         */
        public final void copyMessagesBySequences(Iterable<Integer> sequenceSet, String destinationFolderName) {
                endCopyMessages(beginCopyMessagesBySequences((IConnection) null, sequenceSet, destinationFolderName,
                                (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param uniqueIdSet    Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         */
        public final void copyMessagesByUids(IConnection connection, Iterable<String> uniqueIdSet,
                String destinationFolderName) {
                endCopyMessages(beginCopyMessagesByUids(connection, uniqueIdSet, destinationFolderName, (AsyncCallback) null,
                                null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * specified UIDs of messages.
         * 
         *          @param uniqueIdSet    Specified UIDs of messages.
         *          @param destinationFolderName Name of destination folder.
         */
        public final void copyMessagesByUids(Iterable<String> uniqueIdSet, String destinationFolderName) {
                endCopyMessages(beginCopyMessagesByUids((IConnection) null, uniqueIdSet, destinationFolderName, (AsyncCallback) null,
                                null));
        }

        /**
         * Copies messages from the indicated folder to other specified folder using
         * the Unique IDs of the specified messages.
         * 
         *          @param connection     IMAP connection for this operation, or null to use the client itself.
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         */
        public final void copyMessages(IConnection connection, Iterable<ImapMessageInfo> messageInfoSet,
                String destination) {
                endCopyMessages(beginCopyMessages(connection, messageInfoSet, destination, (AsyncCallback) null, null));
        }

        /**
         * copies messages from the indicated folder to other specified folder using
         * the Unique IDs of the specified messages.
         * 
         *          @param messageInfoSet Messages to copy.
         *          @param destination    Name of destination folder.
         */
        public final void copyMessages(Iterable<ImapMessageInfo> messageInfoSet, String destination) {
                endCopyMessages(beginCopyMessages((IConnection) null, messageInfoSet, destination, (AsyncCallback) null, null));
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param connection    IMAP connection for this operation, or null to use the client itself.
         *          @param newFolderName Name of the folder to create.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(IConnection connection, String newFolderName) {
                return beginCreateFolder(connection, newFolderName, null, null);
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param connection    IMAP connection for this operation, or null to use the client itself.
         *          @param newFolderName Name of the folder to create.
         *          @param callback      Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(IConnection connection, String newFolderName,
                AsyncCallback callback) {
                return beginCreateFolder(connection, newFolderName, callback, null);
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param connection    IMAP connection for this operation, or null to use the client itself.
         *          @param newFolderName Name of the folder to create.
         *          @param callback      Delegate that references the method to invoke when the operation is complete.
         *          @param state         An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(IConnection connection, String newFolderName,
                AsyncCallback callback, Object state) {
                if (StringHelper.isNullOrEmpty(newFolderName)) {
                        throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
                }
                TaskOperation operation = (connection == null)
                                ? (new TaskOperation(this, newFolderName))
                                : (new TaskOperation(connection, newFolderName));
                return operation.beginExecute(callback, state);
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param newFolderName Name of the folder to create.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(String newFolderName) {
                return beginCreateFolder((IConnection) null, newFolderName, (AsyncCallback) null, null);
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param newFolderName Name of the folder to create.
         *          @param callback      Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(String newFolderName, AsyncCallback callback) {
                return beginCreateFolder((IConnection) null, newFolderName, callback, null);
        }

        /**
         * Starts asynchronous operation of creating folder in the folder tree.
         * 
         *          @param newFolderName Name of the folder to create.
         *          @param callback      Delegate that references the method to invoke when the operation is complete.
         *          @param state         An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginCreateFolder(String newFolderName, AsyncCallback callback, Object state) {
                return beginCreateFolder((IConnection) null, newFolderName, callback, state);
        }

        /**
         * Ends asynchronous operation of creating new folder in the folder tree.
         * 
         *          @param asyncResult @link com.aspose.email.IAsyncResult to end the operation.
         */
        public final void endCreateFolder(IAsyncResult asyncResult) {
                endOperation(asyncResult);
        }

        /**
         * Create new folder in the folder tree.
         * 
         *          @param connection    IMAP connection for this operation, or null to use the client itself.
         *          @param newFolderName The full path to the new folder to be created, delimited by the
         *          folder hierarchy separator (see @link com.aspose.email.ImapClient.getDelimiter).
         */
        public final void createFolder(IConnection connection, String newFolderName) {
                endCreateFolder(beginCreateFolder(connection, newFolderName, (AsyncCallback) null, null));
        }

        /**
         * Create new folder in the folder tree.
         * 
         *          @param newFolderName The full path to the new folder to be created, delimited by the
         *          folder hierarchy separator (see @link com.aspose.email.ImapClient.getDelimiter).
         */
        public final void createFolder(String newFolderName) {
                createFolder((IConnection) null, newFolderName);
        }
        private boolean autoCommit = true;
        private ImapConnection session;

        public ImapClient() {
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host Host is name of IMAP server. Example: "imap.gmail.com"
         */
        public ImapClient(String host) {
                super(host, 143);
        }

        public ImapClient(String host, short securityOptions) {
                super(host, 143, securityOptions);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port Port is the port on which the IMAP server is waiting for
         *          connections. The default port is 143.
         */
        public ImapClient(String host, int port) {
                super(host, port);
        }

        public ImapClient(String host, int port, int securityOptions) {
                super(host, port, securityOptions);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param username This is the username to log in on IMAP server.
         *          @param password This is the password to log in on IMAP server.
         */
        public ImapClient(String host, String username, String password) {
                super(host, 143, username, password);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         */
        public ImapClient(String host, String username, String password, int securityOptions) {
                super(host, 143, username, password, securityOptions);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port     Port is the port on which the IMAP server is waiting for
         *          connections. The default port is 143.
         *          @param username This is the username to log in on IMAP server.
         *          @param password This is the password to log in on IMAP server.
         */
        public ImapClient(String host, int port, String username, String password) {
                super(host, port, username, password);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host           Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port           Port is the port on which the IMAP server is waiting for
         *          connections. The default port is 143.
         *          @param username       This is the username to log in on IMAP server.
         *          @param password       This is the password to log in on IMAP server.
         *          @param userCertificateValidationCallback User certificate validation
         *          callback.
         */
        public ImapClient(String host, int port, String username, String password,
                CertificateValidationCallback userCertificateValidationCallback) {
                super(host, port, username, password);
                this.getConnectionManager().setCertificateValidationCallback(userCertificateValidationCallback);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host           Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port           Port is the port on which the IMAP server is waiting for
         *          connections. The default port is 143.
         *          @param username       This is the username to log in on IMAP server.
         *          @param password       This is the password to log in on IMAP server.
         *          @param userCertificateValidationCallback User certificate validation
         *          callback.
         */
        public ImapClient(String host, int port, String username, String password,
                CertificateValidationCallback userCertificateValidationCallback, int securityOptions) {
                super(host, port, username, password, securityOptions);
                this.getConnectionManager().setCertificateValidationCallback(userCertificateValidationCallback);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param username This is the username to log in on IMAP server.
         *          @param authInfo This is the password or the OAuth access token to log in
         *          on IMAP server.
         *          @param useOAuth This is the flag indicating whether authInfo is used for
         *          providing OAuth token. If OAuth is not used the authInfo value
         *          is an ordinary password.
         */
        public ImapClient(String host, String username, String authInfo, boolean useOAuth) {
                super(host, 143, username, authInfo, useOAuth);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         */
        public ImapClient(String host, String username, String authInfo, boolean useOAuth, int securityOptions) {
                super(host, 143, username, authInfo, useOAuth, securityOptions);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port     Port is the port on which the IMAP server is waiting for
         *          connections.
         *          @param username This is the username to log in on IMAP server.
         *          @param authInfo This is the password or the OAuth access token to log in
         *          on IMAP server.
         *          @param useOAuth This is the flag indicating whether authInfo is used for
         *          providing OAuth token. If OAuth is not used the authInfo value
         *          is an ordinary password.
         */
        public ImapClient(String host, int port, String username, String authInfo, boolean useOAuth) {
                super(host, port, username, authInfo, useOAuth);
        }

        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         */
        public ImapClient(String host, int port, String username, String authInfo, boolean useOAuth, int securityOptions) {
                super(host, port, username, authInfo, useOAuth, securityOptions);
        }
        
        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param username This is the username to log in on IMAP server.
         *          @param tokenProvider This is the instance of OAuth token provider.
         */
        public ImapClient(String host, String username, ITokenProvider tokenProvider) {
                super(host, 143, username, tokenProvider);
        }
        
        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         */
        public ImapClient(String host, String username, ITokenProvider tokenProvider, int securityOptions) {
                super(host, 143, username, tokenProvider, securityOptions);
        }
        
        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         * 
         *          @param host     Host is name of IMAP server. Example: "imap.gmail.com"
         *          @param port     Port is the port on which the IMAP server is waiting for
         *          connections.
         *          @param username This is the username to log in on IMAP server.
         *          @param tokenProvider This is the instance of OAuth token provider.
         */
        public ImapClient(String host, int port, String username, ITokenProvider tokenProvider) {
                super(host, port, username, tokenProvider);
        }
        
        /**
         * Initializes new instance of @link com.aspose.email.ImapClient class.
         */
        public ImapClient(String host, int port, String username, ITokenProvider tokenProvider, int securityOptions) {
                super(host, port, username, tokenProvider, securityOptions);
        }

        @Override
        void initialize() {
                session = new ImapConnection(this);
        }

        /**
         * Returns the internal class representing the mail session
         */

        @Override
        MailSettings getConnectionManager() {
                return session;
        }
        
        final ImapConnection getImapSession() {
                return session;
        }

        /**
         * Gets or sets the folder hierarchy separator.
         * 
         */

        public final String getDelimiter() {
                return getImapSession().getHierarchyDelimiter();
        }

        public final void setDelimiter(String value) {
                getImapSession().setHierarchyDelimiter(value);
        }

        /**
         * Gets or sets a value indicating whether changes are committed
         * automatically.
         * 
         */
        public final boolean getAutoCommit() {
                return autoCommit;
        }

        public final void setAutoCommit(boolean value) {
                autoCommit = value;
        }

        /**
         * Quota is supported.
         * 
         */
        public final boolean getQuotaSupported() {
                return getImapSession().getNamespaceSupported() != null && getImapSession().getNamespaceSupported();
        }

        public final void setQuotaSupported(boolean value) {
                getImapSession().setNamespaceSupported(value);
        }

        /**
         * LIST-EXTENDED is supported.
         * 
         */
        public final boolean getExtendedListSupported() {
                return getImapSession().getQuotaSupported() != null && getImapSession().getQuotaSupported();
        }

        public final void setExtendedListSupported(boolean value) {
                getImapSession().setQuotaSupported(value);
        }

        /**
         * SPECIAL-USE is supported.
         * 
         */
        public final boolean getSpecialUseSupported() {
                return getImapSession().getAclSupported() != null && getImapSession().getAclSupported();
        }

        public final void setSpecialUseSupported(boolean value) {
                getImapSession().setAclSupported(value);
        }

        /**
         * ID extension is supported.
         * 
         */
        public final boolean getIdSupported() {
                return getImapSession().getCompressSupported() != null && getImapSession().getCompressSupported();
        }

        public final void setIdSupported(boolean value) {
                getImapSession().setCompressSupported(value);
        }

        /**
         * Gets or sets a value indicating the "NAMESPACE" is supported.
         * 
         */

        public final boolean getNamespaceSupported() {
                return getImapSession().getSortSupported() != null && getImapSession().getSortSupported();
        }

        public final void setNamespaceSupported(boolean value) {
                getImapSession().setSortSupported(value);
        }

        /**
         * Gets or sets a value indicating whether the "UNSELECT" command is
         * supported
         * 
         */

        public final boolean getUnselectSupported() {
                return getImapSession().getStartTlsSupported() != null && getImapSession().getStartTlsSupported();
        }

        public final void setUnselectSupported(boolean value) {
                getImapSession().setStartTlsSupported(value);
        }

        /**
         * SASL initial client response is supported.
         * 
         */
        public final boolean getSaslIrSupported() {
                return getImapSession().getSpecialUseSupported() != null && getImapSession().getSpecialUseSupported();
        }

        public final void setSaslIrSupported(boolean value) {
                getImapSession().setSpecialUseSupported(value);
        }

        /**
         * MOVE extension is supported.
         * 
         */
        public final boolean getMoveSupported() {
                return getImapSession().getCondStoreSupported() != null && getImapSession().getCondStoreSupported();
        }

        public final void setMoveSupported(boolean value) {
                getImapSession().setCondStoreSupported(value);
        }

        /**
         * CONDSTORE extension is supported.
         * 
         */
        public final boolean getCondstoreSupported() {
                return getImapSession().getIdleSupported() != null && getImapSession().getIdleSupported();
        }

        public final void setCondstoreSupported(boolean value) {
                getImapSession().setIdleSupported(value);
        }

        /**
         * QRESYNC extension is supported.
         * 
         */
        public final boolean getQresyncSupported() {
                return getImapSession().getUnselectSupported() != null && getImapSession().getUnselectSupported();
        }

        public final void setQresyncSupported(boolean value) {
                getImapSession().setUnselectSupported(value);
        }

        /**
         * Gets or sets a value indicating whether the "ANNOTATE" extension is
         * supported.
         * 
         */

        public final boolean getAnnotateSupported() {
                return getImapSession().getUidPlusSupported() != null && getImapSession().getUidPlusSupported();
        }

        public final void setAnnotateSupported(boolean value) {
                getImapSession().setUidPlusSupported(value);
        }

        /**
         * UIDPLUS extension is supported.
         * 
         */
        public final boolean getUidPlusSupported() {
                return getImapSession().getLiteralPlusSupported() != null && getImapSession().getLiteralPlusSupported();
        }

        public final void setUidPlusSupported(boolean value) {
                getImapSession().setLiteralPlusSupported(value);
        }

        /**
         * Whether ENABLE command supported or not.
         * 
         */
        public final boolean getEnableSupported() {
                return getImapSession().getBinarySupported() != null && getImapSession().getBinarySupported();
        }

        public final void setEnableSupported(boolean value) {
                getImapSession().setBinarySupported(value);
        }

        /**
         * Whether CHILDREN attribute supported or not.
         * 
         */
        public final boolean getChildrenSupported() {
                return getImapSession().getQresyncSupported() != null && getImapSession().getQresyncSupported();
        }

        public final void setChildrenSupported(boolean value) {
                getImapSession().setQresyncSupported(value);
        }

        /**
         * Obtains the value indicating whether the "ESearch" mode is supported by
         * server.
         * 
         */
        public final boolean getESearchSupported() {
                return getImapSession().getSaslIrSupported() != null && getImapSession().getSaslIrSupported();
        }

        public final void setESearchSupported(boolean value) {
                getImapSession().setSaslIrSupported(value);
        }

        /**
         * Is compression supported.
         * 
         */
        public final boolean getCompressSupported() {
                return getImapSession().getListExtendedSupported() != null && getImapSession().getListExtendedSupported();
        }

        public final void setCompressSupported(boolean value) {
                getImapSession().setListExtendedSupported(value);
        }

        /**
         * Returns the type of compression that is supported by server.
         * 
         */
        public final int getServerSupportedCompression() {
                return getImapSession().getPageSize();
        }

        /**
         * Enable automatic exchange of ID information.
         * 
         */
        public final boolean getExchangeIdAutomatically() {
                return getImapSession().isUseIdentification();
        }

        public final void setExchangeIdAutomatically(boolean value) {
                getImapSession().setUseIdentification(value);
        }

        /**
         * Gets or sets ID info identification item
         * 
         */

        public final ImapIdentificationInfo getClientIdentificationInfo() {
                return getImapSession().getIdentificationInfo();
        }

        public final void setClientIdentificationInfo(ImapIdentificationInfo value) {
                getImapSession().setIdentificationInfo(value);
        }

        /**
         * Gets ID items identification item
         * 
         */
        public final ImapIdentificationInfo getServerIdentificationInfo() {
                return getImapSession().getServerIdentificationInfo();
        }

        /**
         * Gets mailbox info
         * 
         */
        public final ImapMailboxInfo getMailboxInfo() {
                return getImapSession().getMailboxInfo();
        }

        /**
         * Default mail Port
         * 
         */

        @Override
        public int getDefaultPort() {
                return 143;
        }

        /**
         * Gets or sets the name of the folder, which will be used by default, 
         * when you do not specify a name for the folder of server.
         * 
         */

        public static String getDefaultFolder() {
                return ImapConnection.getInboxName();
        }

        public static void setDefaultFolder(String value) {
                ImapConnection.setInboxName(value);
        }

        /**
         * Gets or sets current folder.
         * 
         */

        public final ImapFolderInfo getCurrentFolder() {
                return ((ImapClientContext)getConnectionManager().getClientContext()).getSelectedFolder();
        }

        public final void setCurrentFolder(ImapFolderInfo value) {
                ((ImapClientContext)getConnectionManager().getClientContext()).setSelectedFolder(value);
        }
        
        /**
         * Dispose instance
         * 
         */

        @Override
        public void dispose() {
                stopMonitoring();
                super.dispose();
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param connection       IMAP connection for this operation, or null to use the client itself.
         *          @param deleteFolderName Name of the folder to delete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(IConnection connection, String deleteFolderName) {
                return beginDeleteFolder(connection, deleteFolderName, null, null);
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param connection       IMAP connection for this operation, or null to use the client itself.
         *          @param deleteFolderName Name of the folder to delete.
         *          @param callback         Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(IConnection connection, String deleteFolderName,
                AsyncCallback callback) {
                return beginDeleteFolder(connection, deleteFolderName, callback, null);
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param connection       IMAP connection for this operation, or null to use the client itself.
         *          @param deleteFolderName Name of the folder to delete.
         *          @param callback         Delegate that references the method to invoke when the operation is complete.
         *          @param state            An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(IConnection connection, String deleteFolderName,
                AsyncCallback callback, Object state) {
                if (StringHelper.isNullOrEmpty(deleteFolderName)) {
                        throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
                }
                ImapDeleteAllCommand operation = (connection == null)
                                ? (new ImapDeleteAllCommand(this, deleteFolderName))
                                : (new ImapDeleteAllCommand(connection, deleteFolderName));
                return operation.beginExecute(callback, state);
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param deleteFolderName Name of the folder to delete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(String deleteFolderName) {
                return beginDeleteFolder((IConnection) null, deleteFolderName, (AsyncCallback) null, null);
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param deleteFolderName Name of the folder to delete.
         *          @param callback         Delegate that references the method to invoke when the operation is complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(String deleteFolderName, AsyncCallback callback) {
                return beginDeleteFolder((IConnection) null, deleteFolderName, callback, null);
        }

        /**
         * Starts asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param deleteFolderName Name of the folder to delete.
         *          @param callback         Delegate that references the method to invoke when the operation is complete.
         *          @param state            An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteFolder(String deleteFolderName, AsyncCallback callback,
                Object state) {
                return beginDeleteFolder((IConnection) null, deleteFolderName, callback, state);
        }

        /**
         * Ends asynchronous operation of deletion folder from the folder tree.
         * 
         *          @param asyncResult @link com.aspose.email.IAsyncResult that represents asynchronous operation to end.
         */
        public final void endDeleteFolder(IAsyncResult asyncResult) {
                endOperation(asyncResult);
        }

        /**
         * Deletes folder from the folder tree.
         * 
         *          @param connection       IMAP connection for this operation, or null to use the client itself.
         *          @param deleteFolderName The full path to the folder to be deleted, delimited by the
         *          folder hierarchy separator (see @link com.aspose.email.ImapClient.getDelimiter).
         */
        public final void deleteFolder(IConnection connection, String deleteFolderName) {
                endDeleteFolder(beginDeleteFolder(connection, deleteFolderName, (AsyncCallback) null, null));
        }

        /**
         * Deletes folder from the folder tree.
         * 
         *          @param deleteFolderName The full path to the folder to be deleted, delimited by the
         *          folder hierarchy separator (see @link com.aspose.email.ImapClient.getDelimiter).
         */
        public final void deleteFolder(String deleteFolderName) {
                deleteFolder((IConnection) null, deleteFolderName);
        }
        
        /**
         * Starts asynchronous operation of deletion message.
         * 
         *          @param deleteMessageUniqueId Message specified with UID will be deleted.
         *          @param commitChanges         Whether the deletion is committed at once.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteMessage(String deleteMessageUniqueId, boolean commitChanges) {
                return beginDeleteMessage((IConnection) null, deleteMessageUniqueId, 0L, commitChanges, (AsyncCallback) null,
                                null);
        }

        /**
         * Starts asynchronous operation of deletion message.
         * 
         *          @param deleteMessageUniqueId Message specified with UID will be deleted.
         *          @param commitChanges         Whether the deletion is committed at once.
         *          @param callback              Delegate that references the method to invoke when the operation is
         *          complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteMessage(String deleteMessageUniqueId, boolean commitChanges,
                AsyncCallback callback) {
                return beginDeleteMessage((IConnection) null, deleteMessageUniqueId, 0L, commitChanges, callback, null);
        }

        /**
         * Starts asynchronous operation of deletion message.
         * 
         *          @param deleteMessageUniqueId Message specified with UID will be deleted.
         *          @param commitChanges         Whether the deletion is committed at once.
         *          @param callback              Delegate that references the method to invoke when the operation is
         *          complete.
         *          @param state                 An object containing information to be used by the callback delegate.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteMessage(String deleteMessageUniqueId, boolean commitChanges,
                AsyncCallback callback, Object state) {
                return beginDeleteMessage((IConnection) null, deleteMessageUniqueId, 0L, commitChanges, callback, state);
        }

        /**
         * Starts asynchronous operation of deletion message.
         * 
         *          @param connection            IMAP connection for this operation, or null to use the client itself.
         *          @param deleteMessageUniqueId Message specified with UID will be deleted.
         *          @param commitChanges         Whether the deletion is committed at once.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteMessage(IConnection connection, String deleteMessageUniqueId,
                boolean commitChanges) {
                return beginDeleteMessage(connection, deleteMessageUniqueId, 0L, commitChanges, null, null);
        }

        /**
         * Starts asynchronous operation of deletion message.
         * 
         *          @param connection            IMAP connection for this operation, or null to use the client itself.
         *          @param deleteMessageUniqueId Message specified with UID will be deleted.
         *          @param commitChanges         Whether the deletion is committed at once.
         *          @param callback              Delegate that references the method to invoke when the operation is
         *          complete.
         *          @return @link com.aspose.email.IAsyncResult object that references asynchronous operation.
         */
        public final IAsyncResult beginDeleteMessage(IConnection connection, String deleteMessageUniqueId,
                boolean commitChanges, AsyncCallback callback) {
                return beginDeleteMessage(connection, deleteMessageUniqueId, 0L, commitChanges, callback, null);
        }
    /**
     * Every delete overload below funnels into one of four methods that
     * build an ImapDeleteFlagCommand and start it: single unique id, single sequence number, unique-id
     * range and sequence-number range. Arguments the caller leaves out get the same defaults
     * throughout: a null connection (run on this client), modificationSequence 0, commitNow false, and
     * null callback and state.
     */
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
        endOperation(asyncResult);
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
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        }
        if (StringHelper.isNullOrEmpty(attachmentName)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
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

    public final IAsyncResult beginFetchMessage(IConnection connection, String uniqueId, AsyncCallback callback) {
        return beginFetchMessage(connection, uniqueId, callback, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, String uniqueId, AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(uniqueId))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        return (connection == null ? new FetchMessageAction(this, uniqueId) : new FetchMessageAction(connection, uniqueId)).beginExecute(callback, state);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber) {
        return beginFetchMessage(connection, sequenceNumber, false, null, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, AsyncCallback callback) {
        return beginFetchMessage(connection, sequenceNumber, false, callback, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, AsyncCallback callback, Object state) {
        return beginFetchMessage(connection, sequenceNumber, false, callback, state);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment) {
        return beginFetchMessage(connection, sequenceNumber, ignoreAttachment, null, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment, AsyncCallback callback) {
        return beginFetchMessage(connection, sequenceNumber, ignoreAttachment, callback, null);
    }

    public final IAsyncResult beginFetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment, AsyncCallback callback, Object state) {
        if (sequenceNumber < 0)
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
        return (connection == null ? new FetchMessageAction(this, sequenceNumber, ignoreAttachment) : new FetchMessageAction(connection, sequenceNumber, ignoreAttachment)).beginExecute(callback, state);
    }

    public final IAsyncResult beginFetchMessage(String uniqueId) {
        return beginFetchMessage((IConnection) null, uniqueId, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(String uniqueId, AsyncCallback callback) {
        return beginFetchMessage((IConnection) null, uniqueId, callback, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(String uniqueId, AsyncCallback callback, Object state) {
        return beginFetchMessage((IConnection) null, uniqueId, callback, state);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber) {
        return beginFetchMessage((IConnection) null, sequenceNumber, false, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, AsyncCallback callback) {
        return beginFetchMessage((IConnection) null, sequenceNumber, false, callback, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, AsyncCallback callback, Object state) {
        return beginFetchMessage((IConnection) null, sequenceNumber, false, callback, state);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, boolean ignoreAttachment) {
        return beginFetchMessage((IConnection) null, sequenceNumber, ignoreAttachment, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, boolean ignoreAttachment, AsyncCallback callback) {
        return beginFetchMessage((IConnection) null, sequenceNumber, ignoreAttachment, callback, (Object) null);
    }

    public final IAsyncResult beginFetchMessage(int sequenceNumber, boolean ignoreAttachment, AsyncCallback callback, Object state) {
        return beginFetchMessage((IConnection) null, sequenceNumber, ignoreAttachment, callback, state);
    }

    public final MailMessage endFetchMessage(IAsyncResult asyncResult) {
        return (MailMessage) endOperation(asyncResult);
    }


    public final MailMessage fetchMessage(IConnection connection, int sequenceNumber) {
        return fetchMessage(connection, sequenceNumber, false);
    }

    public final MailMessage fetchMessage(IConnection connection, int sequenceNumber, boolean ignoreAttachment) {
        return endFetchMessage(beginFetchMessage(connection, sequenceNumber, ignoreAttachment, null, null));
    }

    public final MailMessage fetchMessage(int sequenceNumber) {
        return fetchMessage((IConnection) null, sequenceNumber, false);
    }

    public final MailMessage fetchMessage(int sequenceNumber, boolean ignoreAttachment) {
        return fetchMessage((IConnection) null, sequenceNumber, ignoreAttachment);
    }

    public final MailMessage fetchMessage(IConnection connection, String uniqueId) {
        return endFetchMessage(beginFetchMessage(connection, uniqueId, null, null));
    }

    public final MailMessage fetchMessage(String uniqueId) {
        return endFetchMessage(beginFetchMessage((IConnection) null, uniqueId, null, null));
    }

    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers) {
        return beginFetchMessagesBySequences((IConnection) null, sequenceNumbers, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback callback) {
        return beginFetchMessagesBySequences((IConnection) null, sequenceNumbers, callback, (Object) null);
    }


    public final IAsyncResult beginFetchMessagesBySequences(Iterable<Integer> sequenceNumbers, AsyncCallback callback, Object state) {
        return beginFetchMessagesBySequences(null, sequenceNumbers, callback, state);
    }

    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers) {
        return beginFetchMessagesBySequences(connection, sequenceNumbers, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers, AsyncCallback callback) {
        return beginFetchMessagesBySequences(connection, sequenceNumbers, callback, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers, AsyncCallback callback, Object state) {
        return (connection == null ? new FetchBatchCommand(this, sequenceNumbers, 1) : new FetchBatchCommand(connection, sequenceNumbers, 1)).beginExecute(callback, state);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids) {
        return beginFetchMessagesByUids((IConnection) null, uids, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback callback) {
        return beginFetchMessagesByUids((IConnection) null, uids, callback, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesByUids(Iterable<String> uids, AsyncCallback callback, Object state) {
        return beginFetchMessagesByUids(null, uids, callback, state);
    }

    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids) {
        return beginFetchMessagesByUids(connection, uids, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids, AsyncCallback callback) {
        return beginFetchMessagesByUids(connection, uids, callback, (Object) null);
    }


    public final IAsyncResult beginFetchMessagesByUids(IConnection connection, Iterable<String> uids, AsyncCallback callback, Object state) {
        return (connection == null ? new FetchBatchCommand(this, uids, true) : new FetchBatchCommand(connection, uids, true)).beginExecute(callback, state);
    }

    @SuppressWarnings("unchecked")
    public final Iterable<MailMessage> endFetchMessages(IAsyncResult asyncResult) {
        return (Iterable<MailMessage>) endOperation(asyncResult);
    }

    public final Iterable<MailMessage> fetchMessagesBySequences(Iterable<Integer> sequenceNumbers) {
        return endFetchMessages(beginFetchMessagesBySequences((IConnection) null, sequenceNumbers, (AsyncCallback) null, (Object) null));
    }

    public final Iterable<MailMessage> fetchMessagesByUids(Iterable<String> uids) {
        return endFetchMessages(beginFetchMessagesByUids((IConnection) null, uids, (AsyncCallback) null, (Object) null));
    }

    public final Iterable<MailMessage> fetchMessagesBySequences(IConnection connection, Iterable<Integer> sequenceNumbers) {
        return endFetchMessages(beginFetchMessagesBySequences(connection, sequenceNumbers, null, null));
    }

    public final Iterable<MailMessage> fetchMessagesByUids(IConnection connection, Iterable<String> uids) {
        return endFetchMessages(beginFetchMessagesByUids(connection, uids, null, null));
    }

    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName) {
        return beginGetFolderInfo(connection, folderName, (AsyncCallback) null, (Object) null);
    }


    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName, AsyncCallback callback) {
        return beginGetFolderInfo(connection, folderName, callback, null);
    }


    public final IAsyncResult beginGetFolderInfo(IConnection connection, String folderName, AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
        return (connection == null ? new NamedOperation(this, folderName) : new NamedOperation(connection, folderName)).beginExecute(callback, state);
    }

    public final IAsyncResult beginGetFolderInfo(String folderName) {
        return beginGetFolderInfo((IConnection) null, folderName, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetFolderInfo(String folderName, AsyncCallback callback) {
        return beginGetFolderInfo((IConnection) null, folderName, callback, (Object) null);
    }

    public final IAsyncResult beginGetFolderInfo(String folderName, AsyncCallback callback, Object state) {
        return beginGetFolderInfo((IConnection) null, folderName, callback, state);
    }

    public final ImapFolderInfo endGetFolderInfo(IAsyncResult asyncResult) {
        return (ImapFolderInfo) endOperation(asyncResult);
    }

    public final ImapFolderInfo getFolderInfo(IConnection connection, String folderName) {
        return endGetFolderInfo(beginGetFolderInfo(connection, folderName, null, null));
    }

    public final ImapFolderInfo getFolderInfo(String folderName) {
        return getFolderInfo((IConnection) null, folderName);
    }

    public final IAsyncResult beginGetNamespaces() {
        return beginGetNamespaces((IConnection) null, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetNamespaces(AsyncCallback callback) {
        return beginGetNamespaces((IConnection) null, callback, (Object) null);
    }

    public final IAsyncResult beginGetNamespaces(AsyncCallback callback, Object state) {
        return beginGetNamespaces(null, callback, state);
    }

    public final IAsyncResult beginGetNamespaces(IConnection connection) {
        return beginGetNamespaces(connection, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetNamespaces(IConnection connection, AsyncCallback callback) {
        return beginGetNamespaces(connection, callback, null);
    }

    public final IAsyncResult beginGetNamespaces(IConnection connection, AsyncCallback callback, Object state) {
        return (connection == null ? new GetNamespacesOperation(this) : new GetNamespacesOperation(connection)).beginExecute(callback, state);
    }

    public final ImapNamespace[] endGetNamespaces(IAsyncResult asyncResult) {
        return IntegerFormatter.cast(endOperation(asyncResult), ImapNamespace[].class);
    }

    public final ImapNamespace[] getNamespaces() {
        return getNamespaces((IConnection) null);
    }

    public final ImapNamespace[] getNamespaces(IConnection connection) {
        return endGetNamespaces(beginGetNamespaces(connection, null, null));
    }

    public final IAsyncResult beginGetQuota(String quotaRootName) {
        return beginGetQuota((IConnection) null, quotaRootName, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetQuota(String quotaRootName, AsyncCallback callback) {
        return beginGetQuota((IConnection) null, quotaRootName, callback, (Object) null);
    }

    public final IAsyncResult beginGetQuota(String quotaRootName, AsyncCallback callback, Object state) {
        return beginGetQuota((IConnection) null, quotaRootName, callback, state);
    }

    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRootName) {
        return beginGetQuota(connection, quotaRootName, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRootName, AsyncCallback callback) {
        return beginGetQuota(connection, quotaRootName, callback, (Object) null);
    }


    public final IAsyncResult beginGetQuota(IConnection connection, String quotaRootName, AsyncCallback callback, Object state) {
        return (connection == null ? new ImapQuotaRequest(this, quotaRootName) : new ImapQuotaRequest(connection, quotaRootName)).beginExecute(callback, state);
    }

    public final ImapQuota[] endGetQuota(IAsyncResult asyncResult) {
        return IntegerFormatter.cast(endOperation(asyncResult), ImapQuota[].class);
    }

    public final ImapQuota[] getQuota(IConnection connection, String quotaRootName) {
        return endGetQuota(beginGetQuota(connection, quotaRootName, null, null));
    }

    public final ImapQuota[] getQuota(String quotaRootName) {
        return getQuota((IConnection) null, quotaRootName);
    }

    public final IAsyncResult beginGetQuotaRoot(String mailboxName) {
        return beginGetQuotaRoot((IConnection) null, mailboxName, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetQuotaRoot(String mailboxName, AsyncCallback callback) {
        return beginGetQuotaRoot((IConnection) null, mailboxName, callback, (Object) null);
    }

    public final IAsyncResult beginGetQuotaRoot(String mailboxName, AsyncCallback callback, Object state) {
        return beginGetQuotaRoot((IConnection) null, mailboxName, callback, state);
    }

    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName) {
        return beginGetQuotaRoot(connection, mailboxName, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName, AsyncCallback callback) {
        return beginGetQuotaRoot(connection, mailboxName, callback, (Object) null);
    }


    public final IAsyncResult beginGetQuotaRoot(IConnection connection, String mailboxName, AsyncCallback callback, Object state) {
        return (connection == null ? new ImapQuotaRootRequest(this, mailboxName) : new ImapQuotaRootRequest(connection, mailboxName)).beginExecute(callback, state);
    }

    public final ImapQuotaRoot[] endGetQuotaRoot(IAsyncResult asyncResult) {
        return IntegerFormatter.cast(endOperation(asyncResult), ImapQuotaRoot[].class);
    }

    public final ImapQuotaRoot[] getQuotaRoot(IConnection connection, String mailboxName) {
        return endGetQuotaRoot(beginGetQuotaRoot(connection, mailboxName, null, null));
    }

    public final ImapQuotaRoot[] getQuotaRoot(String mailboxName) {
        return getQuotaRoot((IConnection) null, mailboxName);
    }

    private final Dictionary<String, FolderMonitor> folderMonitors = new Dictionary<String, FolderMonitor>();

    private final Dictionary<String, IdleMonitor> idleMonitors = new Dictionary<String, IdleMonitor>();

    private final Object syncLock = new Object();

    // Ids handed out to the connections opened for monitoring
    private int nextRequestId = 1073741823;


    public final void startMonitoring(ImapMonitoringEventHandler callback) {
        startMonitoring(ResourceStringDecoder.decode(new byte[]{}), callback);
    }


    public final void startMonitoring(String folderName, ImapMonitoringEventHandler callback) {
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException("Parameter '{0}' is not specified", ResourceStringDecoder.decode(new byte[]{}));
        if (callback == null)
            throw new AsposeArgumentNullException("Parameter '{0}' can not be null", ResourceStringDecoder.decode(new byte[]{}));
        String key = StringHelper.normalize(folderName);
        FolderMonitor folderMonitor;
        IdleMonitor idleMonitor;
        synchronized (syncLock) {
            if (folderMonitors.containsKey(key))
                throw new ImapException("Previous operation is still in progress.");
            folderMonitor = new FolderMonitor(getConnectionManager().createConnection(false, null).getConnection(), folderName, callback);
            idleMonitor = new IdleMonitor(getConnectionManager().createConnection(false, null).getConnection(), folderMonitor.getMonitoringContext());
            folderMonitors.addItem(key, folderMonitor);
            idleMonitors.addItem(key, idleMonitor);
        }
        folderMonitor.start();
        idleMonitor.start();
    }


    public final void stopMonitoring(String folderName) {
        if (StringHelper.isNullOrEmpty(folderName))
            throw new AsposeArgumentException("Parameter '{0}' is not specified", ResourceStringDecoder.decode(new byte[]{}));
        synchronized (syncLock) {
            String key = StringHelper.normalize(folderName);
            if (folderMonitors.containsKey(key)) {
                FolderMonitor folderMonitor = folderMonitors.get_Item(key);
                folderMonitors.removeItemByKey(key);
                folderMonitor.complete();
                folderMonitor.getConnection().dispose();
                IdleMonitor idleMonitor = idleMonitors.get_Item(key);
                idleMonitors.removeItemByKey(key);
                idleMonitor.complete();
                idleMonitor.getConnection().dispose();
            }
        }
    }


    public final void stopMonitoring() {
        synchronized (syncLock) {
            FolderMonitor[] folderArray = new FolderMonitor[folderMonitors.size()];
            folderMonitors.getValues().copyToTArray(folderArray, 0);
            folderMonitors.clear();
            IdleMonitor[] idleArray = new IdleMonitor[idleMonitors.size()];
            idleMonitors.getValues().copyToTArray(idleArray, 0);
            idleMonitors.clear();
            for (AsyncOperationContext monitor : folderArray) {
                monitor.complete();
                monitor.getConnection().dispose();
            }
            for (AsyncOperationContext monitor : idleArray) {
                monitor.complete();
                monitor.getConnection().dispose();
            }
        }
    }

    public final IAsyncResult beginIntroduceClient() {
        return beginIntroduceClient((IConnection) null, (ImapIdentificationInfo) null, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(AsyncCallback callback) {
        return beginIntroduceClient((IConnection) null, (ImapIdentificationInfo) null, callback, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(AsyncCallback callback, Object state) {
        return beginIntroduceClient(null, (ImapIdentificationInfo) null, callback, state);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection) {
        return beginIntroduceClient(connection, (ImapIdentificationInfo) null, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, AsyncCallback callback) {
        return beginIntroduceClient(connection, (ImapIdentificationInfo) null, callback, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, AsyncCallback callback, Object state) {
        return beginIntroduceClient(connection, (ImapIdentificationInfo) null, callback, state);
    }

    public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo clientIdentificationInfo) {
        return beginIntroduceClient((IConnection) null, clientIdentificationInfo, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback) {
        return beginIntroduceClient((IConnection) null, clientIdentificationInfo, callback, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback, Object state) {
        return beginIntroduceClient((IConnection) null, clientIdentificationInfo, callback, state);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo) {
        return beginIntroduceClient(connection, clientIdentificationInfo, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback) {
        return beginIntroduceClient(connection, clientIdentificationInfo, callback, (Object) null);
    }


    public final IAsyncResult beginIntroduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo, AsyncCallback callback, Object state) {
        return (connection == null ? new ImapIdentifyCommand(this, clientIdentificationInfo) : new ImapIdentifyCommand(connection, clientIdentificationInfo)).beginExecute(callback, state);
    }

    public final ImapIdentificationInfo endIntroduceClient(IAsyncResult asyncResult) {
        return (ImapIdentificationInfo) endOperation(asyncResult);
    }

    public final ImapIdentificationInfo introduceClient() {
        return introduceClient((IConnection) null, (ImapIdentificationInfo) null);
    }

    public final ImapIdentificationInfo introduceClient(IConnection connection) {
        return introduceClient(connection, null);
    }

    public final ImapIdentificationInfo introduceClient(ImapIdentificationInfo clientIdentificationInfo) {
        return introduceClient((IConnection) null, clientIdentificationInfo);
    }

    public final ImapIdentificationInfo introduceClient(IConnection connection, ImapIdentificationInfo clientIdentificationInfo) {
        return endIntroduceClient(beginIntroduceClient(connection, clientIdentificationInfo, null, null));
    }

    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options, int returnOptions) {
        return beginListFolders(connection, parentFolder, loadFullInfo, options, returnOptions, (AsyncCallback) null, (Object) null);
    }

    public final IAsyncResult beginListFolders(IConnection connection, String parentFolder, boolean loadFullInfo, int options, int returnOptions, AsyncCallback callback) {
        return beginListFolders(connection, parentFolder, loadFullInfo, options, returnOptions, callback, (Object) null);
    }
    // Overloads that start folder listing and message listing, plus the synchronous helpers that wrap them.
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
        return (connection == null ? new ListFoldersCommand(this, null, parentFolder, loadFullInfo, options, returnOptions) : new ListFoldersCommand(connection, null, parentFolder, loadFullInfo, options, returnOptions)).beginExecute(callback, state);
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
        return (ImapFolderInfoCollection)endOperation(asyncResult);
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
        ImapMessageInfoCollection messes = (ImapMessageInfoCollection)endOperation(asyncResult);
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
        return (ImapMessageInfoCollection)endOperation(asyncResult);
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

    /**
     * Retrieves Message Info collection from given folder.
     * @param folderName Folder name.
     * @param retrieveRecursively Retrieve all nested subfolders.
     * @return Message Info collection from given folder.            
     */
    public final ImapMessageInfoCollection listMessages(String folderName, boolean retrieveRecursively) {
        return listMessages(null, folderName, 0L, retrieveRecursively, null);
    }
    
    /**
     * Retrieves Message Info collection from given folder.
     * @param folderName Folder name.
     * @param retrieveRecursively Retrieve all nested subfolders.
     * @param messageExtraFields Mail message fields, which should be retrieved in addition to default ones.
     * @return Message Info collection from given folder.            
     */
    public final ImapMessageInfoCollection listMessages(String folderName, boolean retrieveRecursively, 
    		Iterable<String> messageExtraFields) {
        return listMessages(null, folderName, 0L, retrieveRecursively, messageExtraFields);
    }

    /**
     * Retrieves Message Info collection for the given modification sequence.
     * @param modificationSequence The modification sequence.
     * @return Message Info collection.             
     */
    public final ImapMessageInfoCollection listMessages(long modificationSequence) {
        return listMessages(null, null, modificationSequence, false, null);
    }


    /**
     * Retrieves Message Info collection.
     * @param connection The connection to use.
     * @param maxNumberOfMessages Maximum number of messages returned.
     * @return Message Info collection.             
     */
    public final ImapMessageInfoCollection listMessages(IConnection connection, int maxNumberOfMessages) {
        return endListMessages(beginListMessages(connection, maxNumberOfMessages, null, null));
    }

    /**
     * Retrieves Message Info collection.
     * @param maxNumberOfMessages Maximum number of messages returned.
     * @return Message Info collection.             
     */
    public final ImapMessageInfoCollection listMessages(int maxNumberOfMessages) {
        return listMessages((IConnection) null, maxNumberOfMessages);
    }

    /* Lists messages by folder and query.
     * @param connection The connection to use.
     * @param folderName Folder name.
     * @param query <see cref="MailQuery"/> object.
     * @param maxNumberOfMessages max messages count to be received
     * @return Returns the collection of <see cref="MessageInfo"/> objects.*/
    public final ImapMessageInfoCollection listMessages(IConnection connection,
            String folderName,
            MailQuery query,
            int maxNumberOfMessages) {
        return endListMessages(beginListMessages(connection, folderName,
                                                 query, maxNumberOfMessages, null, null, null));
    }

    public final ImapMessageInfoCollection listMessages(IConnection connection, MailQuery query) {
        return listMessages(connection, null, query, 0);
    }
    
    public final ImapMessageInfoCollection listMessages(IConnection connection, MailQuery query,
            int maxNumberOfMessages) {
        return this.listMessages(connection, null, query, maxNumberOfMessages);
    }
    
    public final ImapMessageInfoCollection listMessages(MailQuery query) {
        return listMessages(null, null, query, 0);
    }

    public final ImapMessageInfoCollection listMessages(String folderName, MailQuery query, 
    		int maxNumberOfMessages) {
        return this.listMessages(null, folderName, query, maxNumberOfMessages);
    }

    public final ImapMessageInfoCollection listMessages(MailQuery query, int maxNumberOfMessages) {
        return this.listMessages(null, null, query, maxNumberOfMessages);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(PageInfo page) {
        return this.beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(),
                                            null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(PageInfo page, AsyncCallback callback) {
        return this.beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(),
                                            callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(PageInfo page, AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(null, page.getItemsPerPage(), page.getPageOffset(),
                                            callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page) {
        return this.beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(),
                                            null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page,
                                                      AsyncCallback callback) {
        return this.beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(),
                                            callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, PageInfo page,
                                                      AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset(),
                                            callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage) {
        return this.beginListMessagesByPage(null, itemsPerPage, 0, null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, AsyncCallback callback) {
        return this.beginListMessagesByPage(null, itemsPerPage, 0, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(null, itemsPerPage, 0, callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset) {
        return this.beginListMessagesByPage(null, itemsPerPage, pageOffset, null,
                                            null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, AsyncCallback callback) {
        return this.beginListMessagesByPage(null, itemsPerPage, pageOffset, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, AsyncCallback callback,
                                                      Object state) {
        return this.beginListMessagesByPage(null, itemsPerPage, pageOffset, callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage) {
        return this.beginListMessagesByPage(connection, itemsPerPage, 0, null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, AsyncCallback callback) {
        return this.beginListMessagesByPage(connection, itemsPerPage, 0, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, AsyncCallback callback,
                                                      Object state) {
        return this.beginListMessagesByPage(connection, itemsPerPage, 0, callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset) {
        return this.beginListMessagesByPage(connection, itemsPerPage, pageOffset, null,
                                            null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset,
                                                      AsyncCallback callback) {
        return this.beginListMessagesByPage(connection, itemsPerPage, pageOffset, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset,
            AsyncCallback callback, Object state) {
        return (connection == null
                ? new ImapPagedMessagesCommand(this, null, itemsPerPage, pageOffset, 0L, null, true)
                : new ImapPagedMessagesCommand(connection, null, itemsPerPage, pageOffset, 0L, null, true))
               .beginExecute(callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo) {
        return this.beginListMessagesByPage(null, folderName, query, pageInfo, null,
                                            null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo,
                                                      AsyncCallback callback) {
        return this.beginListMessagesByPage(null, folderName, query, pageInfo, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo,
                                                      AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(null, folderName, query, pageInfo, callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage) {
        return this.beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage,
                                                      AsyncCallback callback) {
        return this.beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(String folderName, MailQuery query, int itemsPerPage,
                                                      AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      int itemsPerPage) {
        return this.beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            null, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      int itemsPerPage, AsyncCallback callback) {
        return this.beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      int itemsPerPage, AsyncCallback callback, Object state) {
        return this.beginListMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false),
                                            callback, state);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      PageInfo pageInfo) {
        return this.beginListMessagesByPage(connection, folderName, query, pageInfo, null,
                                            null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      PageInfo pageInfo, AsyncCallback callback) {
        return this.beginListMessagesByPage(connection, folderName, query, pageInfo, callback, null);
    }

    @Deprecated
    public final IAsyncResult beginListMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                      PageInfo pageInfo, AsyncCallback callback, Object state) {
        return (connection == null
                ? new ImapPagedMessagesCommand(this, folderName, query, pageInfo, 0L, null, true)
                : new ImapPagedMessagesCommand(connection, folderName, query, pageInfo, 0L, null, true))
               .beginExecute(callback, state);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(int itemsPerPage, int pageOffset) {
        return listMessagesByPage(null, itemsPerPage, pageOffset);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, int itemsPerPage, int pageOffset) {
        return endListMessagesByPage(beginListMessagesByPage(connection, itemsPerPage, pageOffset));
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, int itemsPerPage) {
        return listMessagesByPage(connection, itemsPerPage, 0);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(int itemsPerPage) {
        return listMessagesByPage(null, itemsPerPage, 0);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(PageInfo page) {
        return listMessagesByPage(null, page);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, PageInfo page) {
        return listMessagesByPage(connection, page.getItemsPerPage(), page.getPageOffset());
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(String folderName, MailQuery query, int itemsPerPage) {
        return listMessagesByPage(null, folderName, query, new PageInfo(0, itemsPerPage, 0, false));
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(String folderName, MailQuery query, PageInfo pageInfo) {
        return listMessagesByPage(null, folderName, query, pageInfo);
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                 int itemsPerPage) {
        return listMessagesByPage(connection, folderName, query, new PageInfo(0, itemsPerPage, 0, false));
    }

    @Deprecated
    public final ImapPageInfo listMessagesByPage(IConnection connection, String folderName, MailQuery query,
                                                 PageInfo pageInfo) {
        return endListMessagesByPage(beginListMessagesByPage(connection, folderName, query, pageInfo));
    }

    /**
      *Begins an asynchronous operation.
	   * @param itemsPerPage The size of pages.
	   * @param pageOffset The zero-based index of the page to retrieve.
	   * @param settings The paging parameters.
	  */

    public final IAsyncResult beginListMessagesByPage(int itemsPerPage, int pageOffset, PageSettingsAsync settings) {
        ImapPagedMessagesCommand command;
        if(settings.getConnection() == null)
        {
            command = new ImapPagedMessagesCommand(this,settings.getFolderName(),itemsPerPage,pageOffset,0L,null,settings.getAscendingSorting());
        }
        else
        {
            command = new ImapPagedMessagesCommand(settings.getConnection(), settings.getFolderName(), itemsPerPage, pageOffset, 0L,null,settings.getAscendingSorting() );
        }
        command.setIncludeBodies(settings.getIgnoreExceptions());
        return command.beginExecute(settings.getCallback(), settings.getState());
    }
    /**
      *Begins an asynchronous operation.
      *@param query The mail query.
	   * @param pageInfo The page information. 
	   * @param settings The paging parameters.
	  */
    public final IAsyncResult beginListMessagesByPage(MailQuery query, PageInfo pageInfo, PageSettingsAsync settings) {
        ImapPagedMessagesCommand command;
        if(settings.getConnection()==null)
        {
            command = new ImapPagedMessagesCommand(this, settings.getFolderName(), query, pageInfo, 0L,null, settings.getAscendingSorting());
        }
        else
        {
            command = new ImapPagedMessagesCommand(settings.getConnection(), settings.getFolderName(), query, pageInfo, 0L, null, settings.getAscendingSorting());
        }
    	
    	return command.beginExecute(settings.getCallback(), settings.getState());
    }
	/**
	 * Ends an asynchronous operation.
	 * 	@param asyncResult The pending asynchronous request.
	 */
    public final ImapPageInfo endListMessagesByPage(IAsyncResult asyncResult) {
    	return (ImapPageInfo) this.endOperation(asyncResult);
    }

    /**
    *Synchronous version of {@link #beginListMessagesByPage(int, int, PageSettingsAsync)}.
	   * @param itemsPerPage The size of pages.
	   * @param settings The paging parameters. 
	  */
    public final ImapPageInfo listMessagesByPage(int itemsPerPage, PageSettings settings) {
        PageSettingsAsync settingsAsync = new PageSettingsAsync(settings);
        return endListMessagesByPage(beginListMessagesByPage(itemsPerPage, 0, settingsAsync));
    }
    
    /**
	 * 	Synchronous version of {@link #beginListMessagesByPage(int, int, PageSettingsAsync)}.
	 * 	@param itemsPerPage The size of pages.
	 * 	@param pageOffset The zero-based index of the page to retrieve. 
	 * 	@param settings The paging parameters.
	 * 	@return The page.
	 */
    public final ImapPageInfo listMessagesByPage(int itemsPerPage, int pageOffset, PageSettings settings) {
        PageSettingsAsync settingsAsync = new PageSettingsAsync(settings);
        return endListMessagesByPage(beginListMessagesByPage(itemsPerPage, pageOffset, settingsAsync));
    }

    public final ImapPageInfo listMessagesByPage(PageInfo pageInfo, PageSettings settings) {
        PageSettingsAsync settingsAsync = new PageSettingsAsync(settings);
        return endListMessagesByPage(beginListMessagesByPage(pageInfo.getItemsPerPage(), pageInfo.getPageOffset(), settingsAsync));
    }

    /**
    *Synchronous version of {@link #beginListMessagesByPage(MailQuery, PageInfo, PageSettingsAsync)}.
	   * @param query The mail query.
	   * @param pageInfo The page information.
	   * @param settings The paging parameters.
	*/
    public final ImapPageInfo listMessagesByPage(MailQuery query, PageInfo pageInfo, PageSettings settings) {
    PageSettingsAsync settingsAsync = new PageSettingsAsync(settings);
	return endListMessagesByPage(beginListMessagesByPage(query, pageInfo, settingsAsync));
    }

	public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName) {
        return beginMoveFolder(null, newParentFolder, folderName, null, null);
    }
    
    public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName, 
    		AsyncCallback callback) {
        return beginMoveFolder(null, newParentFolder, folderName, callback, null);
    }
   
    public final IAsyncResult beginMoveFolder(String newParentFolder, String folderName, 
    		AsyncCallback callback,Object state) {
        return beginMoveFolder(null, newParentFolder, folderName, callback, state);
    }

    public final IAsyncResult beginMoveFolder(IConnection connection, String newParentFolder, 
    		String folderName) {
        return beginMoveFolder(connection, newParentFolder, folderName, null, null);
    }

    public final IAsyncResult beginMoveFolder(IConnection connection, 
            String newParentFolder, String folderName,AsyncCallback callback) {
    	return beginMoveFolder(connection, newParentFolder, folderName, callback, null);
    }

    public final IAsyncResult beginMoveFolder(IConnection connection, 
            String newParentFolder, String folderName,AsyncCallback callback,
            Object state) {
    	FolderSyncTask task = connection == null ? 
                new FolderSyncTask(this, newParentFolder, folderName) :
                new FolderSyncTask(connection, newParentFolder, folderName);
    	return task.beginExecute(callback, state);
    }   

	/**
	 * Ends an asynchronous operation.
	 * @param asyncResult The pending asynchronous request.
	 */
    public final void endMoveFolder(IAsyncResult asyncResult) {
    	endOperation(asyncResult);
    }

    public final void moveFolder(String newParentFolder, String folderName) {
        endMoveFolder(beginMoveFolder(null, newParentFolder, folderName, 
        		null, null));
    }
	
    public final void moveFolder(IConnection connection, String newParentFolder,
    		String folderName) {
    	endMoveFolder(beginMoveFolder(connection, newParentFolder, folderName, 
    			null, null));
    }
    
    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
    		String folderName) {
        return beginMoveMessage(connection, uniqueId, folderName, false, null, null);
    }

    
    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
            String folderName, AsyncCallback callback) {
        return beginMoveMessage(connection, uniqueId, folderName, false, callback, null);
    }

    public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
            String folderName, AsyncCallback callback, Object state) {
        return beginMoveMessage(connection, uniqueId, folderName, false, callback, state);
    }

    /**
  	 * Begins an asynchronous operation.
  	 * 
  	 * @param sequenceNumber The message sequence number.
  	 * @param folderName The folder name.
  	 */
    public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
    		String folderName) {
        return beginMoveMessage(connection, sequenceNumber, folderName, false, null, null);
    }

    /**
		 * Begins an asynchronous operation.
		 * 
		 * @param sequenceNumber The message sequence number.
		 * @param folderName The folder name.
		 * @param callback An optional asynchronous callback.
		 */
    public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
    		String folderName, AsyncCallback callback) {
        return beginMoveMessage(connection, sequenceNumber, folderName, false, callback, 
        		null);
    }
    
    /**
		 * Begins an asynchronous operation.
		 * 
		 * @param connection The connection to use.
		 * @param sequenceNumber The message sequence number.
		 * @param folderName The folder name.
		 * @param callback An optional asynchronous callback.
		 * @param state The state to pass into the callback.
		 */
    public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
    		String folderName, AsyncCallback callback, Object state) {
        return beginMoveMessage(connection, sequenceNumber, folderName, false, callback, 
        		state);
    }
    
    /**
	 * Begins an asynchronous operation.
	 * 
	 * @param uniqueId The message unique identifier.
	 * @param folderName The folder name.
	 */
    public final IAsyncResult beginMoveMessage(String uniqueId, String folderName) {
        return beginMoveMessage(null, uniqueId, folderName, false, null, 
        		null);
    }
    
    /**
	 * Begins an asynchronous operation.
	 * 
	 * @param uniqueId The message unique identifier.
	 * @param folderName The folder name.
	 * @param callback An optional asynchronous callback.
	 */
    public final IAsyncResult beginMoveMessage(String uniqueId, String folderName,
    		AsyncCallback callback) {
        return beginMoveMessage(null, uniqueId, folderName, false, callback, 
        		null);
    }
    
    /**
   * Begins an asynchronous operation.
   * 
   * @param uniqueId The message unique identifier.
   * @param folderName The folder name.
   * @param callback An optional asynchronous callback.
   * @param state The state to pass into the callback.
   */
     public final IAsyncResult beginMoveMessage(String uniqueId, String folderName,
    		AsyncCallback callback, Object state) {
        return beginMoveMessage(null, uniqueId, folderName, false, callback, 
        		state);
    }
    
    /**
		 * Begins an asynchronous operation.
		 * 
		 * @param sequenceNumber The message sequence number.
		 * @param folderName The folder name.
		 */
    public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName) {
        return beginMoveMessage(null, sequenceNumber, folderName, false, null, 
        		null);
    }
    
    /**
	 * Begins an asynchronous operation.
	 * 
	 * @param sequenceNumber The message sequence number.
	 * @param folderName The folder name.
	 * @param callback An optional asynchronous callback.
	 */
     public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName,
    		AsyncCallback callback) {
        return beginMoveMessage(null, sequenceNumber, folderName, false, callback, 
        		null);
    }

     /**
	 * Begins an asynchronous operation.
	 * 
	 * @param sequenceNumber The message sequence number.
	 * @param folderName The folder name.
	 * @param callback An optional asynchronous callback.
	 * @param state The state to pass into the callback.
	 */
      public final IAsyncResult beginMoveMessage(int sequenceNumber, String folderName,
    		AsyncCallback callback, Object state) {
        return beginMoveMessage(null, sequenceNumber, folderName, false, callback, 
        		state);
    }
    
    /**
	 * Begins an asynchronous operation.
	 * 
	 * @param uniqueId The message unique identifier.
	 * @param folderName The folder name.
	 */
     public final IAsyncResult beginMoveMessage(String uniqueId, String folderName,
    		 boolean commitDeletions) {
        return beginMoveMessage(null, uniqueId, folderName, commitDeletions, null, 
        		null);
    }
     
     /**
 	 * Begins an asynchronous operation.
 	 * 
 	 * @param uniqueId The message unique identifier.
 	 * @param folderName The folder name.
 	 * @param callback An optional asynchronous callback.
 	 */
      public final IAsyncResult beginMoveMessage(String uniqueId, String folderName,
    		  boolean commitDeletions,
     		AsyncCallback callback) {
         return beginMoveMessage(null, uniqueId, folderName, commitDeletions, callback, 
         		null);
     }
     
     /**
		 * Begins an asynchronous operation.
		 * 
		 * @param uniqueId The message unique identifier.
		 * @param folderName The folder name.
		 */
     public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
    		 String folderName, boolean commitDeletions) {
        return beginMoveMessage(connection, uniqueId, folderName, commitDeletions, null, null);
    }

     
     /**
    * Begins an asynchronous operation.
    * 
    * @param uniqueId The message unique identifier.
    * @param folderName The folder name.
    * @param callback An optional asynchronous callback.
    */
     public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
             String folderName, boolean commitDeletions, AsyncCallback callback) {
         return beginMoveMessage(connection, uniqueId, folderName, commitDeletions, callback, null);
     }
     
     public final IAsyncResult beginMoveMessage(IConnection connection, String uniqueId, 
             String folderName, boolean commitDeletions, 
     		AsyncCallback callback, Object state) {
        if (StringHelper.isNullOrEmpty(uniqueId))
             throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
         if (StringHelper.isNullOrEmpty(folderName))
             throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
         
         MessageFetchTask2 task = connection == null ? new MessageFetchTask2(this, folderName, uniqueId, 
        		 commitDeletions) :
             new MessageFetchTask2(connection, folderName, uniqueId, commitDeletions);
             return task.beginExecute(callback, state);
     }
     
     /**
  	 * Begins an asynchronous operation.
  	 * 
  	 * @param sequenceNumber The message sequence number.
  	 * @param folderName The folder name.
  	 */
      public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
      		String folderName, boolean commitDeletions) {
          return beginMoveMessage(connection, sequenceNumber, folderName, commitDeletions, null, 
          		null);
      }

      /**
		 * Begins an asynchronous operation.
		 * 
		 * @param sequenceNumber The message sequence number.
		 * @param folderName The folder name.
		 * @param callback An optional asynchronous callback.
		 */
      public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
      		String folderName, boolean commitDeletions,  AsyncCallback callback) {
          return beginMoveMessage(connection, sequenceNumber, folderName, commitDeletions, 
        		  callback, 
          		null);
      }
      
      /**
		 * Begins an asynchronous operation.
		 * 
		 * @param connection The connection to use.
		 * @param sequenceNumber The message sequence number.
		 * @param folderName The folder name.
		 * @param callback An optional asynchronous callback.
		 * @param state The state to pass into the callback.
		 */
      public final IAsyncResult beginMoveMessage(IConnection connection, int sequenceNumber,
      		String folderName,boolean commitDeletions,  AsyncCallback callback, Object state) {
          if(sequenceNumber < 0)
         	 throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));
             
          
          if (StringHelper.isNullOrEmpty(folderName))
              throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
          
             MessageFetchTask2 task = connection == null ? new MessageFetchTask2(this, folderName,sequenceNumber,  commitDeletions) :
                       new MessageFetchTask2(connection, folderName, sequenceNumber, commitDeletions);
            return task.beginExecute(callback, state);
      }

    public final IAsyncResult beginMoveMessage(String uid, String targetFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessage(null, uid, targetFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessage(int sequenceNum, String targetFolder, boolean expunge) {
        return this.beginMoveMessage(null, sequenceNum, targetFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessage(int sequenceNum, String targetFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessage(null, sequenceNum, targetFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessage(int sequenceNum, String targetFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessage(null, sequenceNum, targetFolder, expunge, userCallback, state);
    }

    public final String endMoveMessage(IAsyncResult asyncResult) {
        return (String) this.endOperation(asyncResult);
    }

    public final String moveMessage(IConnection connection, int sequenceNum, String targetFolder, boolean expunge) {
        return this.endMoveMessage(this.beginMoveMessage(connection, sequenceNum, targetFolder, expunge, null, null));
    }

    public final String moveMessage(IConnection connection, String uid, String targetFolder, boolean expunge) {
        return this.endMoveMessage(this.beginMoveMessage(connection, uid, targetFolder, expunge, null, null));
    }

    public final String moveMessage(int sequenceNum, String targetFolder, boolean expunge) {
        return this.moveMessage(null, sequenceNum, targetFolder, expunge);
    }

    public final String moveMessage(String uid, String targetFolder, boolean expunge) {
        return this.moveMessage(null, uid, targetFolder, expunge);
    }

    public final String moveMessage(IConnection connection, int sequenceNum, String targetFolder) {
        return this.moveMessage(connection, sequenceNum, targetFolder, false);
    }

    public final String moveMessage(IConnection connection, String uid, String targetFolder) {
        return this.moveMessage(connection, uid, targetFolder, false);
    }

    public final String moveMessage(int sequenceNum, String targetFolder) {
        return this.moveMessage(null, sequenceNum, targetFolder, false);
    }

    public final String moveMessage(String uid, String targetFolder) {
        return this.moveMessage(null, uid, targetFolder, false);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder) {
        return this.beginMoveMessages(connection, firstMessage, lastMessage, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, firstMessage, lastMessage, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(connection, firstMessage, lastMessage, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(connection, firstMessage, lastMessage, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, firstMessage, lastMessage, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, int firstMessage, int lastMessage, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        if (firstMessage < 0) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (lastMessage < 0) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        MessageFetchTask2 task = (connection == null) ? (new MessageFetchTask2(this, destinationFolder, firstMessage,
                lastMessage, expunge)) : (new MessageFetchTask2(connection, destinationFolder, firstMessage, lastMessage,
                expunge));
        return task.beginExecute(userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(int firstMessage, int lastMessage, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(null, firstMessage, lastMessage, destinationFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder) {
        return this.beginMoveMessages(connection, firstUniqueId, lastUniqueId, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, firstUniqueId, lastUniqueId, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(connection, firstUniqueId, lastUniqueId, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(connection, firstUniqueId, lastUniqueId, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, firstUniqueId, lastUniqueId, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        if (StringHelper.isNullOrEmpty(firstUniqueId)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(lastUniqueId)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        MessageFetchTask2 task = (connection == null) ? (new MessageFetchTask2(this, destinationFolder, firstUniqueId,
                lastUniqueId, expunge)) : (new MessageFetchTask2(connection, destinationFolder, firstUniqueId,
                lastUniqueId, expunge));
        return task.beginExecute(userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(String firstUniqueId, String lastUniqueId, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(null, firstUniqueId, lastUniqueId, destinationFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder) {
        return this.beginMoveMessagesBySequences(connection, sequenceIds, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessagesBySequences(connection, sequenceIds, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesBySequences(connection, sequenceIds, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge) {
        return this.beginMoveMessagesBySequences(connection, sequenceIds, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessagesBySequences(connection, sequenceIds, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(IConnection connection, Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        if (sequenceIds == null) {
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        MessageFetchTask2 task = (connection == null) ? (new MessageFetchTask2(this, destinationFolder, sequenceIds,
                expunge, 1)) : (new MessageFetchTask2(connection,
                destinationFolder, sequenceIds, expunge, 1));
        return task.beginExecute(userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesBySequences(Iterable<Integer> sequenceIds, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesBySequences(null, sequenceIds, destinationFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder) {
        return this.beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, boolean expunge) {
        return this.beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessagesByUids(connection, uniqueIds, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(IConnection connection, Iterable<String> uniqueIds, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        if (uniqueIds == null) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        if (StringHelper.isNullOrEmpty(destinationFolder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        MessageFetchTask2 task = (connection == null) ? (new MessageFetchTask2(this, destinationFolder, uniqueIds,
                expunge, true)) : (new MessageFetchTask2(connection, destinationFolder, uniqueIds, expunge, true));
        return task.beginExecute(userCallback, state);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, boolean expunge) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessagesByUids(Iterable<String> uniqueIds, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessagesByUids(null, uniqueIds, destinationFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder) {
        return this.beginMoveMessages(connection, messages, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, messages, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(connection, messages, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messages, String destinationFolder) {
        return this.beginMoveMessages(null, messages, destinationFolder, false, null, null);
    }

    public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messages, String destinationFolder, AsyncCallback userCallback) {
        return this.beginMoveMessages(null, messages, destinationFolder, false, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messages, String destinationFolder, AsyncCallback userCallback, Object state) {
        return this.beginMoveMessages(null, messages, destinationFolder, false, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(connection, messages, destinationFolder, expunge, null, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder, boolean expunge, AsyncCallback userCallback) {
        return this.beginMoveMessages(connection, messages, destinationFolder, expunge, userCallback, null);
    }

    public final IAsyncResult beginMoveMessages(IConnection connection, Iterable<ImapMessageInfo> messages, String destinationFolder, boolean expunge, AsyncCallback userCallback, Object state) {
        if (messages == null) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }

        java.util.List ids = new ArrayList();
        for (ImapMessageInfo message : messages) {
            ids.add(message.getUniqueId());
        }
        if (StringHelper.isNullOrEmpty(destinationFolder)) {
            throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[] {}));
        }
        return this.beginMoveMessagesByUids(connection, ids, destinationFolder, expunge, userCallback, state);
    }

    public final IAsyncResult beginMoveMessages(Iterable<ImapMessageInfo> messages, String destinationFolder, boolean expunge) {
        return this.beginMoveMessages(null, messages, destinationFolder, expunge, null, null);
    }
    /**
     * Client for IMAP that follows the begin/end pattern. Each begin method builds a task and returns
     * its IAsyncResult, and the matching end method waits on that result through endOperation. The
     * blocking forms call begin and end one after the other. Whenever the connection argument is null,
     * the task is built on this client instead of on a given connection.
     */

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
        return task.beginExecute(callback, state);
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
    void processConnection(ConnectionBase connection, int count)
    {
        ImapSessionTask task = (connection == null) ? new ImapSessionTask(this) : new ImapSessionTask(connection);
        // The count has to be set before getResult is asked for, or the task would not carry it.
        task.setCount(count);
        endNoop(task.beginExecute());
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
        return task.beginExecute(callback, state);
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
        return task.beginExecute(callback, state);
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
        return task.beginExecute(callback, state);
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
        return task.beginExecute(callback, state);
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
        return task.beginExecute(callback, state);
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
		endOperation(asyncResult);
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
		return task.beginExecute(null, null);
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
		endOperation(asyncResult);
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
		endOperation(asyncResult);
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
        return task.beginExecute(callback, state);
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

        return task.beginExecute(callback, state);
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

        return task.beginExecute(settings.getCallback(), settings.getState());
    }

    /**
     * <p>This method completes the restore from personal storage.</p>
     *
     * @param asyncResult {@link IAsyncResult} An IAsyncResult that stores state information for this asynchronous
     *                    operation.
     */
    public final void endRestore(IAsyncResult asyncResult) {
        endOperation(asyncResult);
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

        return task.beginExecute(callback, state);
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

        return task.beginExecute(callback, state);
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

        return task.beginExecute(callback, state);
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

        return task.beginExecute(callback, state);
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
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		return (connection == null
				? new SelectFolderAction(this, folderName, readOnly)
				: new SelectFolderAction(connection, folderName, readOnly)).beginExecute(callback, state);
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
						.beginExecute(callback, state);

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
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		return (connection == null ? new SubscribeFolderOperation(this, folderName)
				: new SubscribeFolderOperation(connection, folderName))
						.beginExecute(callback, state);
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
						messageUniqueId)).beginExecute(callback, state);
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
						sequenceNumber)).beginExecute(callback, state);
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
				: new ConditionalFolderCommand(connection, doNotExpunge)).beginExecute(callback, state);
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
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}));
			}

		return (connection == null ? new NamedCommandRunner(this, folderName)
				: new NamedCommandRunner(connection, folderName))
						.beginExecute(callback, state);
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
