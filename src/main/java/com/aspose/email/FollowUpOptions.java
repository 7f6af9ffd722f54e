package com.aspose.email;

import com.aspose.email.system.DateTime;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * <p>
 * Represents the options of a follow-up flag: flag text, dates, categories and voting buttons.
 * </p>
 */
public class FollowUpOptions
{
	/// Separator of the voting buttons and of the categories in their one-string form.
	private static final char SEPARATOR = ';';

	/// Verb type of a voting option in a verb stream.
	private static final int VOTING_VERB = 4;

	/// PidTagSwappedToDoData.
	private static final long SWAPPED_TO_DO_DATA_TAG = 0x0E2D0102L;

	/// Size of PidTagSwappedToDoData: three DWORDs, 256 wide chars, four DWORDs.
	private static final int SWAPPED_TO_DO_DATA_SIZE = 12 + 512 + 16;

	private String flagRequest;
	private DateTime startDate = new DateTime();
	private DateTime dueDate = new DateTime();
	private DateTime reminderDate = new DateTime();
	private String recipientsFlagRequest;
	private DateTime recipientsReminderDate = new DateTime();
	private String categories;
	private String votingButtons;
	private boolean completed;

	/**
	 * <p>Initializes a new instance of the FollowUpOptions class.</p>
	 */
	public FollowUpOptions()
	{
	}

	/**
	 * <p>Initializes a new instance of the FollowUpOptions class.</p>
	 * @param flagRequest The flag request text.
	 */
	public FollowUpOptions(String flagRequest)
	{
		this.flagRequest = flagRequest;
	}

	FollowUpOptions(String flagRequest, DateTime startDate, DateTime dueDate)
	{
		this.flagRequest = flagRequest;
		this.startDate = startDate.Clone();
		this.dueDate = dueDate.Clone();
	}

	/** <p>Gets the flag request text.</p> */
	public final String getFlagRequest() { return flagRequest; }

	/** <p>Sets the flag request text.</p> */
	public final void setFlagRequest(String value) { flagRequest = value; }

	final DateTime getStartDate() { return startDate; }

	final void loadStartDate(DateTime value) { startDate = value.Clone(); }

	final DateTime getDueDate() { return dueDate; }

	final void setDueDate(DateTime value) { dueDate = value.Clone(); }

	final DateTime getReminderDate() { return reminderDate; }

	final void setReminderDate(DateTime value) { reminderDate = value.Clone(); }

	/** <p>Gets the flag request text for the recipients.</p> */
	public final String getRecipientsFlagRequest() { return recipientsFlagRequest; }

	/** <p>Sets the flag request text for the recipients.</p> */
	public final void setRecipientsFlagRequest(String value) { recipientsFlagRequest = value; }

	final DateTime getRecipientsReminderDate() { return recipientsReminderDate; }

	final void setRecipientsReminderDate(DateTime value) { recipientsReminderDate = value.Clone(); }

	/** <p>Gets the categories, separated by semicolons.</p> */
	public final String getCategories() { return categories; }

	/** <p>Sets the categories, separated by semicolons.</p> */
	public final void setCategories(String value) { categories = value; }

	/** <p>Gets the voting buttons, separated by semicolons.</p> */
	public final String getVotingButtons() { return votingButtons; }

	/** <p>Sets the voting buttons, separated by semicolons.</p> */
	public final void setVotingButtons(String value) { votingButtons = value; }

	/** <p>Gets a value indicating whether the flagged item is completed.</p> */
	public final boolean isCompleted() { return completed; }

	/** <p>Sets a value indicating whether the flagged item is completed.</p> */
	public final void setCompleted(boolean value) { completed = value; }

	/// Reads the voting buttons from a verb stream (PidLidVerbStream).
	final void setData(byte[] data)
	{
		loadFromData(data);
	}

	/// Reads the voting buttons from a verb stream (PidLidVerbStream): the display names of its voting verbs.
	final void loadFromData(byte[] data)
	{
		// At least the 2-byte version and the 4-byte count are needed. Null or shorter data leaves
		// votingButtons as it was.
		if (data == null || data.length < 6)
		{
			return;
		}
		ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		Charset ansi = Charset.forName("windows-1252");
		in.getShort(); // version
		int count = in.getInt();
		StringBuilder buttons = new StringBuilder();
		// A negative count gives an empty array, and both loops then do nothing.
		boolean[] voting = new boolean[Math.max(count, 0)];
		// The loop stops when the input runs out. A verb cut short inside its record makes
		// ByteBuffer throw BufferUnderflowException.
		for (int i = 0; i < count && in.remaining() > 0; i++)
		{
			int verbType = in.getInt();
			String displayName = readCounted(in, ansi, 1);
			readCounted(in, ansi, 1); // message class
			readCounted(in, ansi, 1); // internal string
			readCounted(in, ansi, 1); // display name repeated
			// Skips the fixed tail of each verb: 4 + 1 + 6 × 4 = 29 bytes, the same tail toBytes
			// writes after the repeated name.
			in.position(in.position() + 4 + 1 + 4 + 4 + 4 + 4 + 4 + 4);
			if (verbType == VOTING_VERB)
			{
				// Records which verbs are votes, because the Unicode section carries no type and
				// must pick the same entries by index.
				voting[i] = true;
				if (buttons.length() > 0)
				{
					buttons.append(SEPARATOR);
				}
				buttons.append(displayName);
			}
		}
		// the Unicode names follow the second version mark; they replace the ANSI ones
		if (in.remaining() >= 2)
		{
			// Skips the second version mark; its value is not checked.
			in.getShort();
			StringBuilder unicode = new StringBuilder();
			for (int i = 0; i < count && in.remaining() > 0; i++)
			{
				String displayName = readCounted(in, StandardCharsets.UTF_16LE, 2);
				readCounted(in, StandardCharsets.UTF_16LE, 2);
				if (voting[i])
				{
					if (unicode.length() > 0)
					{
						unicode.append(SEPARATOR);
					}
					unicode.append(displayName);
				}
			}
			// When a Unicode section is present, it replaces the ANSI names, even if it yields
			// none.
			buttons = unicode;
		}
		// No voting names stores null, not an empty string.
		votingButtons = buttons.length() > 0 ? buttons.toString() : null;
	}

	private static String readCounted(ByteBuffer in, Charset charset, int bytesPerChar)
	{
		// The length is one unsigned byte (0..255 characters). The bytes read are length ×
		// bytesPerChar, for example 2 per character in UTF-16LE.
		int length = in.get() & 0xff;
		byte[] text = new byte[length * bytesPerChar];
		in.get(text);
		return new String(text, charset);
	}

	/// Gets the verb stream (PidLidVerbStream) of the voting buttons.
	final byte[] getVerbStream()
	{
		return toBytes();
	}

	/// Builds the verb stream (PidLidVerbStream) of the voting buttons.
	final byte[] toBytes()
	{
		// "Yes;No;Maybe" gives three voting verbs. String.split drops trailing empty entries.
		String[] names = votingButtons == null || votingButtons.length() == 0
				? new String[0] : votingButtons.split(String.valueOf(SEPARATOR));
		Charset ansi = Charset.forName("windows-1252");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// loadFromData reads this version mark back but does not check it.
		writeInt16(out, 0x0102);
		writeInt32(out, names.length);
		for (int i = 0; i < names.length; i++)
		{
			writeInt32(out, VOTING_VERB);
			// The count goes out as one byte (ByteArrayOutputStream.write keeps the low 8 bits),
			// so it must stay within 0..255 characters.
			writeCounted(out, names[i].getBytes(ansi), names[i].length());
			writeCounted(out, "IPM.Note".getBytes(ansi), 8);
			out.write(0);
			writeCounted(out, names[i].getBytes(ansi), names[i].length());
			writeInt32(out, 0);
			out.write(0);
			writeInt32(out, 0);
			writeInt32(out, 1);
			writeInt32(out, 1);
			writeInt32(out, 2);
			// The 1-based position of the verb.
			writeInt32(out, i + 1);
			writeInt32(out, -1);
		}
		// The mark loadFromData expects before the Unicode names.
		writeInt16(out, 0x0104);
		for (String name : names)
		{
			byte[] unicode = name.getBytes(StandardCharsets.UTF_16LE);
			// Each name is written twice, matching the two counted strings read per verb; the
			// count is in characters and the bytes are UTF-16LE.
			writeCounted(out, unicode, name.length());
			writeCounted(out, unicode, name.length());
		}
		return out.toByteArray();
	}

	private static void writeCounted(ByteArrayOutputStream out, byte[] text, int count)
	{
		out.write(count);
		out.write(text, 0, text.length);
	}

	private static void writeInt16(ByteArrayOutputStream out, int value)
	{
		out.write(value & 0xff);
		out.write((value >> 8) & 0xff);
	}

	private static void writeInt32(ByteArrayOutputStream out, int value)
	{
		// Little-endian, low half first. >>> keeps -1 as 0xFFFF 0xFFFF.
		writeInt16(out, value & 0xffff);
		writeInt16(out, (value >>> 16) & 0xffff);
	}

	/// Builds the PidTagSwappedToDoData property of the recipients' flag.
	final MapiProperty buildProperty(long flags)
	{
		return new MapiProperty(SWAPPED_TO_DO_DATA_TAG, getSwappedToDoData(flags));
	}

	/// Builds PidTagSwappedToDoData: version, flags, to-do item flags, the recipients' flag text,
	/// start, due and reminder times (minutes since 1601) and whether a reminder is set.
	final byte[] getSwappedToDoData(long flags)
	{
		// 540 bytes, zero-filled, so text shorter than the field ends with zero characters.
		ByteBuffer out = ByteBuffer.allocate(SWAPPED_TO_DO_DATA_SIZE).order(ByteOrder.LITTLE_ENDIAN);
		out.putInt(1);
		out.putInt(0x00000F7F);
		out.putInt((int) flags);
		String text = recipientsFlagRequest == null ? "" : recipientsFlagRequest;
		if (text.length() > 255)
		{
			// At most 255 characters (510 bytes) leaves at least one zero character in the
			// 512-byte field.
			text = text.substring(0, 255);
		}
		out.put(text.getBytes(StandardCharsets.UTF_16LE));
		// Offset 524: the times always start after the full text field, whatever the text length.
		out.position(12 + 512);
		out.putInt(toRTime(startDate));
		out.putInt(toRTime(dueDate));
		// The reminder counts as set only when the recipients' reminder is not MinValue; otherwise
		// the "none" time and 0 are written.
		boolean reminderSet = DateTime.op_Inequality(recipientsReminderDate, DateTime.MinValue);
		out.putInt(reminderSet ? toRTime(recipientsReminderDate) : toRTime(DateTime.MinValue));
		out.putInt(reminderSet ? 1 : 0);
		return out.array();
	}

	/// Reads the recipients' flag text and reminder time from PidTagSwappedToDoData.
	final void loadRecipientsData(byte[] data)
	{
		// The whole 540 bytes are required; shorter or null data keeps the current values.
		if (data == null || data.length < SWAPPED_TO_DO_DATA_SIZE)
		{
			return;
		}
		ByteBuffer in = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		String text = new String(data, 12, 512, StandardCharsets.UTF_16LE);
		int end = text.indexOf('\0');
		// The text ends at the first NUL. Empty text leaves recipientsFlagRequest unchanged.
		text = end >= 0 ? text.substring(0, end) : text;
		if (text.length() > 0)
		{
			recipientsFlagRequest = text;
		}
		// Skips the start and due times (8 bytes) to the reminder at offset 532.
		in.position(12 + 512 + 8);
		int reminder = in.getInt();
		int reminderSet = in.getInt();
		if (reminderSet != 0)
		{
			// The unsigned minutes are turned back into file time: 600000000 units of 100 ns make
			// one minute, so 1 becomes 1601-01-01 00:01 UTC, then converted to local time.
			recipientsReminderDate = DateTime.fromFileTimeUtc(((long) reminder & 0xffffffffL) * 600000000L).toLocalTime();
		}
	}

	private static int toRTime(DateTime value)
	{
		if (DateTime.op_Equality(value, DateTime.MinValue))
		{
			return 0x5AE980E0; // the "none" time of MAPI (4501-01-01)
		}
		// File time in 100-ns units divided by 600000000 gives whole minutes since 1601; any
		// seconds are dropped.
		return (int) (value.toFileTimeUtc() / 600000000L);
	}

	/// Formats a time as an xs:dateTime in UTC.
	final String formatDate(DateTime value)
	{
		// Ticks are 100-ns units; subtracting the constant moves them to the epoch ofEpochSecond
		// counts from, and dividing by 10000000 gives seconds. floorDiv rounds earlier times down,
		// not toward zero.
		java.time.LocalDateTime t = java.time.LocalDateTime.ofEpochSecond(
				Math.floorDiv(value.toUniversalTime().getTicks() - 621355968000000000L, 10000000L), 0, java.time.ZoneOffset.UTC);
		return t.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) + "Z";
	}
}
