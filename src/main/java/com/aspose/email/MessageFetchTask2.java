/*
 * Fetches messages from a mailbox through one of six selection modes fixed by the constructor.
 * Mode 1 uses a folder name, 2 a start and end string range, 3 an iterable of unique ids, 4 one
 * sequence number, 5 a sequence range and 6 an iterable of sequence numbers. When the server
 * supports CondStore, modes 1 to 3 run an ImapFetchCommand and modes 4 to 6 a UidSetCommand.
 * Otherwise a MultiModeFetchRequest supplies the result and an ImapDeleteFlagCommand runs after
 * it.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;

class MessageFetchTask2 extends AsyncOperationContext {
			
	/**
	 * Selection mode from 1 to 6; each constructor sets one, and start throws for any other value.
	 */
	private final int mode;

	/**
	 * Used only in mode 1.
	 */
	private String folderName;

	/**
	 * Bounds for mode 2, passed on as given.
	 */
	private String rangeStart;

	private String rangeEnd;

	private Iterable<String> uniqueIds;

	/**
	 * Sequence number for mode 4.
	 */
	private int sequenceNumber;

	/**
	 * Start and end sequence numbers for mode 5.
	 */
	private int imapFetchRequest;

	private int imapFetchRequest2;

	/**
	 * Sequence numbers for mode 6.
	 */
	private Iterable<Integer> sequenceNumbers;

	private final String mailboxPath;

	/**
	 * Passed only to ImapDeleteFlagCommand, so it has no effect when CondStore is supported.
	 */
	private final boolean withUids;

	public MessageFetchTask2(IConnection connection, String mailbox,
			String folderName, boolean useUids) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}), connection);
		mode = 1;
		mailboxPath = mailbox;
		this.folderName = folderName;
		withUids = useUids;
	}

	public MessageFetchTask2(EmailClient client, String mailbox,
			String folderName, boolean useUids) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}),
				client);
		mode = 1;
		mailboxPath = mailbox;
		this.folderName = folderName;
		withUids = useUids;
	}

	public MessageFetchTask2(IConnection connection, String mailbox,
			String startUid, String endUid, boolean useUids) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}), connection);
		mode = 2;
		mailboxPath = mailbox;
		rangeStart = startUid;
		rangeEnd = endUid;
		withUids = useUids;
	}

	public MessageFetchTask2(EmailClient client, String mailbox,
			String startUid, String endUid, boolean useUids) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}),
				client);
		mode = 2;
		mailboxPath = mailbox;
		rangeStart = startUid;
		rangeEnd = endUid;
		withUids = useUids;
	}

	/**
	 * The unused last parameter only tells this overload apart from the others.
	 */
	public MessageFetchTask2(IConnection connection, String mailbox,
			Iterable<String> uids, boolean useUids, boolean dummy) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}), connection);
		mode = 3;
		mailboxPath = mailbox;
		uniqueIds = uids;
		withUids = useUids;
	}

	public MessageFetchTask2(EmailClient client, String mailbox,
			Iterable<String> uids, boolean useUids, boolean dummy) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}),
				client);
		mode = 3;
		mailboxPath = mailbox;
		uniqueIds = uids;
		withUids = useUids;
	}

	public MessageFetchTask2(AsyncOperationContext context, String mailbox,
			Iterable<String> uids, boolean useUids, boolean dummy) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}), context);
		mode = 3;
		mailboxPath = mailbox;
		uniqueIds = uids;
		withUids = useUids;
	}

	public MessageFetchTask2(IConnection connection, String mailbox,
			int sequence, boolean useUids) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}), connection);
		mode = 4;
		mailboxPath = mailbox;
		sequenceNumber = sequence;
		withUids = useUids;
	}

	public MessageFetchTask2(EmailClient client, String mailbox, int sequence,
			boolean useUids) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}),
				client);
		mode = 4;
		mailboxPath = mailbox;
		sequenceNumber = sequence;
		withUids = useUids;
	}

	public MessageFetchTask2(IConnection connection, String mailbox,
			int startSequence, int endSequence, boolean useUids) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}), connection);
		mode = 5;
		mailboxPath = mailbox;
		imapFetchRequest = startSequence;
		imapFetchRequest2 = endSequence;
		withUids = useUids;
	}

	public MessageFetchTask2(EmailClient client, String mailbox,
			int startSequence, int endSequence, boolean useUids) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}),
				client);
		mode = 5;
		mailboxPath = mailbox;
		imapFetchRequest = startSequence;
		imapFetchRequest2 = endSequence;
		withUids = useUids;
	}

	/**
	 * Iterable<Integer> and Iterable<String> erase to the same type, so the int last parameter is
	 * what lets this overload sit beside the mode 3 one.
	 */
	public MessageFetchTask2(IConnection connection, String mailbox,
			Iterable<Integer> sequenceNumbers, boolean useUids, int dummy) {
		super(
				ResourceStringDecoder
						.decode(new byte[] {}), connection);
		mode = 6;
		mailboxPath = mailbox;
		this.sequenceNumbers = sequenceNumbers;
		withUids = useUids;
	}

	public MessageFetchTask2(EmailClient client, String mailbox,
			Iterable<Integer> sequenceNumbers, boolean useUids, int dummy) {
		super(ResourceStringDecoder
				.decode(new byte[] {}), client);
		mode = 6;
		mailboxPath = mailbox;
		this.sequenceNumbers = sequenceNumbers;
		withUids = useUids;
	}

	@Override
	void start() {
		ImapClientContext context = (ImapClientContext) getConnection();
		// A null CondStore flag counts as unsupported; checking for null first also avoids
		// unboxing null.
		if (context.getConfig().getCondStoreSupported() != null
				&& context.getConfig().getCondStoreSupported()) {
			AsyncTaskBase task = null;
			switch (mode) {
			case 1:
				task = new ImapFetchCommand(this, folderName, mailboxPath);
				break;
			case 2:
				task = new ImapFetchCommand(this, rangeStart, rangeEnd,
						mailboxPath);
				break;
			case 3:
				task = new ImapFetchCommand(this, uniqueIds, mailboxPath);
				break;
			case 4:
				task = new UidSetCommand(this, sequenceNumber, mailboxPath);
				break;
			case 5:
				task = new UidSetCommand(this, imapFetchRequest,
						imapFetchRequest2, mailboxPath);
				break;
			case 6:
				task = new UidSetCommand(this, sequenceNumbers, mailboxPath);
				break;
			default:
				throw new AsposeArgumentOutOfRangeException(
						"Unexpected value is discovered: {0}", Integer.valueOf(mode));
			}
			task.execute();

			// A UidSetCommand's parsed result value becomes the result; otherwise the
			// ImapFetchCommand's result does.
			UidSetCommand uidCommand = IntegerFormatter.cast(task,
					UidSetCommand.class);
			setResult(uidCommand != null ? uidCommand.getResultValue()
					: ((ImapFetchCommand) task).getResult());
		} else {
			// Both requests are built from the same selection, and the flag command also gets 0L
			// and withUids.
			MultiModeFetchRequest request2 = null;
			ImapDeleteFlagCommand request = null;
			switch (mode) {
			case 1:
				request2 = new MultiModeFetchRequest(this, mailboxPath,
						folderName);
				request = new ImapDeleteFlagCommand(this, folderName, 0L,
						withUids);
				break;
			case 2:
				request2 = new MultiModeFetchRequest(this, mailboxPath,
						rangeStart, rangeEnd);
				request = new ImapDeleteFlagCommand(this, rangeStart, rangeEnd,
						0L, withUids);
				break;
			case 3:
				request2 = new MultiModeFetchRequest(this, mailboxPath,
						uniqueIds, true);
				request = new ImapDeleteFlagCommand(this, uniqueIds, 0L,
						withUids, true);
				break;
			case 4:
				request2 = new MultiModeFetchRequest(this, mailboxPath,
						sequenceNumber);
				request = new ImapDeleteFlagCommand(this, sequenceNumber, 0L,
						withUids);
				break;
			case 5:
				request2 = new MultiModeFetchRequest(this, mailboxPath,
						imapFetchRequest, imapFetchRequest2);
				request = new ImapDeleteFlagCommand(this, imapFetchRequest,
						imapFetchRequest2, 0L, withUids);
				break;
			case 6:
				request2 = new MultiModeFetchRequest(this, mailboxPath,
						sequenceNumbers, 1);
				request = new ImapDeleteFlagCommand(this, sequenceNumbers, 0L,
						withUids, 1);
				break;
			default:
				throw new AsposeArgumentOutOfRangeException(
						"Unexpected value is discovered: {0}", Integer.valueOf(mode));
			}

			// The fetch runs first and its result is stored before the flag command runs, so a
			// failure in the flag command leaves the result already set.
			request2.execute();
			setResult(request2.getResult());

			request.execute();
		}
	}
}
