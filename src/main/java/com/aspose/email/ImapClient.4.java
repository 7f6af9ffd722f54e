package com.aspose.email;

import com.aspose.email.internal.EnumConverters;
import com.aspose.email.system.Array;
import com.aspose.email.system.AsyncCallback;
import com.aspose.email.system.IAsyncResult;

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
public final class ImapClient extends CredentialsByHostClient
{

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
			.start(callback, state);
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
			.start(callback, state);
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
			.start(callback, state);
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
		return EnumConverters.IntegerFormatter.convert(endOperation(asyncResult), String[].class);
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
			.start(callback, state);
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
			.start(callback, state);
	}


	/**
	 * The range form forwards to a five-argument overload with a null connection and no callback
	 * or state.
	 */
	public IAsyncResult beginCommitDeletes(String startUid, String endUid)
	{
		return beginCommitDeletes(null, startUid, endUid, null, null);
	}

}
