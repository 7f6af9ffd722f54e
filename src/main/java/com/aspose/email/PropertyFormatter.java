package com.aspose.email;

import com.aspose.email.system.DateTime;

import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Builds the conversation index of a message (PR_CONVERSATION_INDEX, MS-OXOMSG 2.2.1.3): a 22-byte
 * header block (reserved byte 1, the top 40 bits of a FILETIME, a GUID) and one 5-byte child block
 * for each reply, holding the time since the header; and gives the header of a message as text.
 */
class PropertyFormatter
{
	private static final long CONVERSATION_INDEX = 7405826L;
	/**
	 * 1 reserved byte, 5 time bytes and 16 GUID bytes.
	 */
	private static final int HEADER_LENGTH = 22;
	private static final SecureRandom RANDOM = new SecureRandom();

	private final ByteArrayOutputStream data = new ByteArrayOutputStream();

	/**
	 * Starts a new conversation now.
	 */
	PropertyFormatter()
	{
		this(DateTime.getNow().Clone());
	}

	/**
	 * Starts a new conversation at the given time.
	 */
	PropertyFormatter(DateTime time)
	{
		writeHeader(time.toFileTime());
	}

	/**
	 * Continues the conversation of an existing index; an index too short to hold a header
	 * starts a new conversation.
	 */
	PropertyFormatter(byte[] index)
	{
		// A null or short index is not extended: a new header with the current time is written,
		// starting a new conversation.
		if (index == null || index.length < HEADER_LENGTH)
		{
			writeHeader(DateTime.getNow().Clone().toFileTime());
		}
		else
		{
			// A long enough index is copied whole, child blocks included, so append adds after the
			// last block.
			data.write(index, 0, index.length);
		}
	}

	private void writeHeader(long fileTime)
	{
		data.write(1);
		// Shifts 56 down to 24 write FILETIME bytes 7 to 3, high first: the top 40 bits, with the
		// low 24 bits dropped.
		for (int shift = 56; shift >= 24; shift -= 8)
		{
			data.write((int) (fileTime >>> shift) & 0xff);
		}
		UUID guid = UUID.randomUUID();
		long high = guid.getMostSignificantBits();
		long low = guid.getLeastSignificantBits();
		// The GUID is written as its most and then its least significant 64 bits, each big-endian.
		for (int shift = 56; shift >= 0; shift -= 8)
		{
			data.write((int) (high >>> shift) & 0xff);
		}
		for (int shift = 56; shift >= 0; shift -= 8)
		{
			data.write((int) (low >>> shift) & 0xff);
		}
	}

	/**
	 * Adds a child block for a reply sent at the given time.
	 */
	final void append(DateTime time)
	{
		byte[] bytes = data.toByteArray();
		long headerTime = 0;
		// Reads the 40 time bits back from bytes 1 to 5, and the shift by 24 puts them back in
		// place.
		for (int i = 1; i <= 5; i++)
		{
			headerTime = (headerTime << 8) | (bytes[i] & 0xff);
		}
		headerTime <<= 24;
		// A time before the header gives a difference of 0 rather than a negative block.
		long delta = Math.max(0L, time.toFileTime() - headerTime);
		long block;
		// A difference below 2^49 fits the 31 bits from bit 18 upward; a larger one takes the
		// coarser code-1 form, starting at bit 23.
		if ((delta >>> 49) == 0)
		{
			// delta code 0: bits 48..18 of the difference
			block = (delta >>> 18) & 0x7fffffffL;
		}
		else
		{
			// delta code 1: bits 53..23 of the difference
			block = (1L << 31) | ((delta >>> 23) & 0x7fffffffL);
		}
		// The low byte of the block is 4 random bits followed by a 4-bit sequence value, both
		// random here.
		int random = RANDOM.nextInt(16);
		int sequence = RANDOM.nextInt(16);
		block = (block << 8) | ((long) random << 4) | sequence;
		// The 40-bit block is written as 5 bytes, high byte first.
		for (int shift = 32; shift >= 0; shift -= 8)
		{
			data.write((int) (block >>> shift) & 0xff);
		}
	}

	/**
	 * Gets the conversation index.
	 */
	final byte[] toByteArray()
	{
		return data.toByteArray();
	}

	/**
	 * Gets the header block of the conversation index of a message, in hexadecimal: the same for all
	 * the messages of a conversation.
	 *
	 * @return The header as text, or null when the message has no conversation index.
	 */
	static String format(MapiPropertyCollection properties)
	{
		if (properties == null || !properties.containsKey(CONVERSATION_INDEX))
		{
			return null;
		}
		byte[] index = properties.get_Item(CONVERSATION_INDEX).getData();
		// An index too short to hold a header is treated as no index.
		if (index == null || index.length < HEADER_LENGTH)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(HEADER_LENGTH * 2);
		for (int i = 0; i < HEADER_LENGTH; i++)
		{
			// Upper-case hex, two digits a byte: 44 characters for the 22 header bytes.
			sb.append(String.format("%02X", index[i] & 0xff));
		}
		return sb.toString();
	}
}
