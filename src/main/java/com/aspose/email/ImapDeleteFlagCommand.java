/*
 * Sets the \Deleted flag on IMAP messages with one STORE, then optionally runs a follow-up task on
 * the same operation. The constructors come in groups of three (client, connection or parent
 * context) for each of six ways of naming the target: one unique id, one sequence number, a
 * sequence range, a unique id range, a list of unique ids or a list of sequence numbers. Each
 * constructor only records the target in a function; start builds the STORE operation from that
 * function and runs it.
 */
package com.aspose.email;

import java.util.function.Function;

/**
 * Marks messages as deleted (adds the \Deleted flag with STORE) and, when asked, expunges them at
 * once.
 */
class ImapDeleteFlagCommand extends AsyncOperationContext
{
	/**
	 * Built by one of the by* factories in the constructor. Given an owner, it makes the
	 * ImapStoreOperation, so creation waits until start, where this command is passed as the
	 * owner.
	 */
	private final Function<AsyncOperationContext, ImapStoreOperation> store;
	/**
	 * When true, start runs a MessageFetchTask after the STORE; when false only the flag is
	 * stored.
	 */
	private final boolean commitNow;

	/**
	 * Single message by unique id. In every target group, the client, connection and context
	 * overloads differ only in the owner handed to the base constructor.
	 */
	public ImapDeleteFlagCommand(EmailClient client, String uniqueId, long modificationSequence, boolean commitNow)
	{
		super("STORE", client);
		this.store = byUniqueId(uniqueId, modificationSequence);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(IConnection connection, String uniqueId, long modificationSequence, boolean commitNow)
	{
		super("STORE", connection);
		this.store = byUniqueId(uniqueId, modificationSequence);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(AsyncOperationContext context, String uniqueId, long modificationSequence, boolean commitNow)
	{
		super("STORE", context);
		this.store = byUniqueId(uniqueId, modificationSequence);
		this.commitNow = commitNow;
	}

	/**
	 * Single message by sequence number.
	 */
	public ImapDeleteFlagCommand(EmailClient client, int sequenceNumber, long modificationSequence, boolean commitNow)
	{
		super("STORE", client);
		this.store = bySequenceNumber(sequenceNumber, modificationSequence);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(IConnection connection, int sequenceNumber, long modificationSequence, boolean commitNow)
	{
		super("STORE", connection);
		this.store = bySequenceNumber(sequenceNumber, modificationSequence);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(AsyncOperationContext context, int sequenceNumber, long modificationSequence, boolean commitNow)
	{
		super("STORE", context);
		this.store = bySequenceNumber(sequenceNumber, modificationSequence);
		this.commitNow = commitNow;
	}

	/**
	 * Range of sequence numbers; start and end are forwarded as given, with no ordering or bounds
	 * check here.
	 */
	public ImapDeleteFlagCommand(EmailClient client, int startSequence, int endSequence, long modificationSequence, boolean commitNow)
	{
		super("STORE", client);
		this.store = bySequenceRange(startSequence, endSequence, modificationSequence);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(IConnection connection, int startSequence, int endSequence, long modificationSequence, boolean commitNow)
	{
		super("STORE", connection);
		this.store = bySequenceRange(startSequence, endSequence, modificationSequence);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(AsyncOperationContext context, int startSequence, int endSequence, long modificationSequence, boolean commitNow)
	{
		super("STORE", context);
		this.store = bySequenceRange(startSequence, endSequence, modificationSequence);
		this.commitNow = commitNow;
	}

	/**
	 * Range of unique ids given as strings. The String parameter types are what separate it from
	 * the int range group.
	 */
	public ImapDeleteFlagCommand(EmailClient client, String startUid, String endUid, long modificationSequence, boolean commitNow)
	{
		super("STORE", client);
		this.store = byUniqueIdRange(startUid, endUid, modificationSequence);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(IConnection connection, String startUid, String endUid, long modificationSequence, boolean commitNow)
	{
		super("STORE", connection);
		this.store = byUniqueIdRange(startUid, endUid, modificationSequence);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(AsyncOperationContext context, String startUid, String endUid, long modificationSequence, boolean commitNow)
	{
		super("STORE", context);
		this.store = byUniqueIdRange(startUid, endUid, modificationSequence);
		this.commitNow = commitNow;
	}

	/**
	 * List of unique ids; filterRequired is forwarded unchanged to ImapStoreOperation.
	 */
	public ImapDeleteFlagCommand(EmailClient client, Iterable<String> uniqueIds, long modificationSequence, boolean commitNow, boolean filterRequired)
	{
		super("STORE", client);
		this.store = byUniqueIds(uniqueIds, modificationSequence, filterRequired);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(IConnection connection, Iterable<String> uniqueIds, long modificationSequence, boolean commitNow, boolean filterRequired)
	{
		super("STORE", connection);
		this.store = byUniqueIds(uniqueIds, modificationSequence, filterRequired);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(AsyncOperationContext context, Iterable<String> uniqueIds, long modificationSequence, boolean commitNow, boolean filterRequired)
	{
		super("STORE", context);
		this.store = byUniqueIds(uniqueIds, modificationSequence, filterRequired);
		this.commitNow = commitNow;
	}

	/**
	 * List of sequence numbers; kind is forwarded unchanged to ImapStoreOperation.
	 */
	public ImapDeleteFlagCommand(EmailClient client, Iterable<Integer> sequenceNumbers, long modificationSequence, boolean commitNow, int kind)
	{
		super("STORE", client);
		this.store = bySequenceNumbers(sequenceNumbers, modificationSequence, kind);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(IConnection connection, Iterable<Integer> sequenceNumbers, long modificationSequence, boolean commitNow, int kind)
	{
		super("STORE", connection);
		this.store = bySequenceNumbers(sequenceNumbers, modificationSequence, kind);
		this.commitNow = commitNow;
	}

	public ImapDeleteFlagCommand(AsyncOperationContext context, Iterable<Integer> sequenceNumbers, long modificationSequence, boolean commitNow, int kind)
	{
		super("STORE", context);
		this.store = bySequenceNumbers(sequenceNumbers, modificationSequence, kind);
		this.commitNow = commitNow;
	}

	/**
	 * Each factory returns a lambda that captures its final arguments. Every factory asks for
	 * ImapMessageFlags.getDeleted() with the same 0 and the given modification sequence, so only
	 * the ImapStoreOperation overload chosen by the target arguments varies.
	 */
	private static Function<AsyncOperationContext, ImapStoreOperation> byUniqueId(final String uniqueId, final long modSeq)
	{
		return owner -> new ImapStoreOperation(owner, ImapMessageFlags.getDeleted(), 0, modSeq, uniqueId);
	}

	private static Function<AsyncOperationContext, ImapStoreOperation> bySequenceNumber(final int sequenceNumber, final long modSeq)
	{
		return owner -> new ImapStoreOperation(owner, ImapMessageFlags.getDeleted(), 0, modSeq, sequenceNumber);
	}

	private static Function<AsyncOperationContext, ImapStoreOperation> bySequenceRange(final int start, final int end, final long modSeq)
	{
		// Two ints select the sequence-range constructor of ImapStoreOperation, while the two
		// Strings in byUniqueIdRange select the unique id one.
		return owner -> new ImapStoreOperation(owner, ImapMessageFlags.getDeleted(), 0, modSeq, start, end);
	}

	private static Function<AsyncOperationContext, ImapStoreOperation> byUniqueIdRange(final String start, final String end, final long modSeq)
	{
		return owner -> new ImapStoreOperation(owner, ImapMessageFlags.getDeleted(), 0, modSeq, start, end);
	}

	private static Function<AsyncOperationContext, ImapStoreOperation> byUniqueIds(final Iterable<String> uniqueIds, final long modSeq, final boolean filterRequired)
	{
		// The lambda holds the caller's Iterable itself, not a copy, so it is handed to
		// ImapStoreOperation as it stands when start runs.
		return owner -> new ImapStoreOperation(owner, ImapMessageFlags.getDeleted(), 0, modSeq, uniqueIds, filterRequired);
	}

	private static Function<AsyncOperationContext, ImapStoreOperation> bySequenceNumbers(final Iterable<Integer> numbers, final long modSeq, final int kind)
	{
		return owner -> new ImapStoreOperation(owner, ImapMessageFlags.getDeleted(), 0, modSeq, numbers, kind);
	}

	@Override
	void start()
	{
		// apply(this) creates the STORE with this command as owner and executes it before the
		// optional follow-up, so the flag is sent first.
		this.store.apply(this).execute();
		if (this.commitNow)
		{
			// Runs only when commitNow is set, after the STORE has executed, with this command as
			// its context.
			new MessageFetchTask(this, 0).execute();
		}
	}
}
