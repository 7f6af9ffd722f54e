/*
 * Prepares a message for an IMAP append and, on start, hands it to ImapAppendCommand2, then turns
 * the response into a result or an exception. Each constructor fills the in-memory buffer, either
 * by saving a MailMessage or by copying a file, and records an internal date. Each then rewinds
 * the buffer so the append reads it from the first byte. When no flags are given, the value of
 * ImapMessageFlags.isRead() is used. If the mailbox is blank at start, the selected folder's name
 * is used instead.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;

class ImapAppendCommand extends AsyncOperationContext {
	private String mailbox;

	/**
	 * Holds the whole message body. The init methods write it and start passes it, unchanged, to
	 * ImapAppendCommand2.
	 */
	private final MemoryStream buffer = new MemoryStream();

	private ImapMessageFlags flags = ImapMessageFlags.isRead();

	/**
	 * Stays DateTime.MinValue when the file path cannot parse a date out of the file.
	 */
	private DateTime internalDate = DateTime.MinValue.Clone();

	public ImapAppendCommand(IConnection connection, String mailbox,
			MailMessage message) {
		this(connection, mailbox, ImapMessageFlags.isRead(), message);
	}

	public ImapAppendCommand(EmailClient client, String mailbox,
			MailMessage message) {
		this(client, mailbox, ImapMessageFlags.isRead(), message);
	}

	public ImapAppendCommand(AsyncOperationContext asyncContext, String mailbox,
			MailMessage message) {
		this(asyncContext, mailbox, ImapMessageFlags.isRead(), message);
	}

	public ImapAppendCommand(IConnection connection, String mailbox,
			ImapMessageFlags flags, MailMessage message) {
		super(ResourceStringDecoder.decode(new byte[] {}), connection);
		initFromMessage(mailbox, flags, message);
	}

	public ImapAppendCommand(EmailClient client, String mailbox,
			ImapMessageFlags flags, MailMessage message) {
		super(ResourceStringDecoder.decode(new byte[] {}), client);
		initFromMessage(mailbox, flags, message);
	}

	public ImapAppendCommand(AsyncOperationContext asyncContext, String mailbox,
			ImapMessageFlags flags, MailMessage message) {
		super(ResourceStringDecoder.decode(new byte[] {}),
				asyncContext);
		initFromMessage(mailbox, flags, message);
	}

	public ImapAppendCommand(IConnection connection, String mailbox, String eml) {
		this(connection, mailbox, ImapMessageFlags.isRead(), eml);

	}

	public ImapAppendCommand(EmailClient client, String mailbox, String eml) {
		this(client, mailbox, ImapMessageFlags.isRead(), eml);
	}

	public ImapAppendCommand(IConnection connection, String mailbox,
			ImapMessageFlags flags, String eml) {
		super(ResourceStringDecoder.decode(new byte[] {}), connection);
		initFromFile(mailbox, flags, eml);
	}

	public ImapAppendCommand(EmailClient client, String mailbox,
			ImapMessageFlags flags, String eml) {
		super(ResourceStringDecoder.decode(new byte[] {}), client);
		initFromFile(mailbox, flags, eml);
	}

	private void initFromMessage(String mailbox, ImapMessageFlags flags,
			MailMessage message) {
		this.mailbox = mailbox;
		this.flags = flags;
		if (message == null) {
			throw new AsposeArgumentNullException("Parameter '{0}' can not be null",
					ResourceStringDecoder.decode(new byte[] {}));
		}
		// The date is copied into the existing internalDate object rather than replacing the
		// field.
		message.getRawDate().CloneTo(internalDate);
		message.saveInternal(buffer);
		// saveInternal leaves the position at the end, so the buffer is rewound before the append
		// reads it.
		buffer.seek(0L, 0);
	}

	private void initFromFile(String mailbox, ImapMessageFlags flags, String eml) {
		this.mailbox = mailbox;
		this.flags = flags;

		String fileName = eml;
		if (fileName == null) {
			fileName = "";
		}
		// A null path becomes empty, so null and whitespace-only paths both fail here, before the
		// existence check.
		if (StringHelper.areEqual(
				StringHelper.trim(fileName), StringHelper.EMPTY)) {
			throw new AsposeArgumentException("Parameter '{0}' is not specified", ResourceStringDecoder.decode(new byte[] {}));
		}
		if (!com.aspose.email.internal.io.FileHelper.exists(eml)) {
			throw new AsposeArgumentException("File '{0}' does not exist", eml);
		}

		byte[] bytes = new byte[1024];
		FileStream fstream = com.aspose.email.internal.io.FileHelper.openRead(eml);
		try {
			int read = 0;
			// Copies the file in 1024-byte chunks until read returns zero or less. For example, a
			// 2500-byte file takes reads of 1024, 1024 and 452 bytes.
			while ((read = fstream.read(bytes, 0, bytes.length)) > 0) {
				buffer.write(bytes, 0, read);
			}
		} finally {
			if (fstream != null) {
				fstream.dispose();
			}
		}
		buffer.seek(0L, 0);

		// try to get internal date from eml file
		try {
			MailMessage mail = MailMessage.loadInternal(buffer);
			mail.getRawDate().CloneTo(internalDate);
		} catch (RuntimeException ex) {
			// DateTime.MinValue will be used
		}
		buffer.seek(0L, 0);
	}

	@Override
	void start() {
		ImapClientContext client = (ImapClientContext) getConnection();
		String folderName = mailbox;
		if (folderName == null) {
			folderName = "";
		}
		if (StringHelper.isNullOrEmpty(StringHelper.trim(folderName))) {
			// The replacement name is stored back into the mailbox field, so a later start reuses
			// it.
			mailbox = (client.getSelectedFolder() == null) ? ResourceStringDecoder.decode(new byte[] {}) : client
					.getSelectedFolder().getName();
		}
		ImapAppendCommand2 appendCommand = new ImapAppendCommand2(
				this, mailbox, flags, internalDate.Clone(), buffer);
		appendCommand.run();
                RealmChallenge realmChallenge = appendCommand.getResponse();
		// A nonzero response length is treated as failure and becomes the ImapException's code,
		// together with its cached text. Otherwise the realm becomes the result.
		if (realmChallenge.getLength() != 0) {
			throw new ImapException(realmChallenge
					.getLength(), realmChallenge.getCachedText());
		}
		setResult(realmChallenge.getRealm());
	}

}
