/*
 * decompress reads the 16-byte header and then either copies a stored "MELA" body or replays LZ77
 * items into a 4096-byte ring dictionary. compress does the reverse, emitting groups of up to
 * eight items, each group led by a control byte. Each side pre-fills the dictionary with the same
 * RTF prefix and writes every output byte into it at the same position. This keeps the two
 * dictionaries identical, so a 12-bit offset means the same bytes to both. The header fields are
 * read and written little-endian.
 */
package com.aspose.email;

import java.io.ByteArrayOutputStream;

/**
 Compressed RTF ([MS-OXRTFCP]): the value of PidTagRtfCompressed. A 16-byte header (compressed size, raw size,
 compression type, CRC) is followed by the LZ77 data ("LZFu") or by the raw RTF ("MELA").
 */
class PropertyDecoder
{
	/**
	 * Read little-endian, these are the bytes "LZFu". The value below is "MELA".
	 */
	private static final int COMPRESSED = 0x75465A4C;
	private static final int UNCOMPRESSED = 0x414C454D;
	/**
	 * Offsets are 12 bits wide, so they address exactly this many bytes.
	 */
	private static final int DICTIONARY_SIZE = 4096;
	/**
	 * The 4-bit length field stores length minus 2, so the most it can hold is 15 + 2.
	 */
	private static final int MAX_MATCH = 17;

	private static final byte[] INITIAL_DICTIONARY = ("{\\rtf1\\ansi\\mac\\deff0\\deftab720{\\fonttbl;}"
			+ "{\\f0\\fnil \\froman \\fswiss \\fmodern \\fscript \\fdecor MS Sans SerifSymbolArialTimes New RomanCourier"
			+ "{\\colortbl\\red0\\green0\\blue0\r\n\\par \\pard\\plain\\f0\\fs20\\b\\i\\u\\tab\\tx")
			.getBytes(java.nio.charset.StandardCharsets.US_ASCII);

	/** The raw RTF of a compressed RTF value. */
	final byte[] decode(byte[] data)
	{
		return decompress(data);
	}

	/** The raw RTF of a compressed RTF value. */
	final byte[] decompress(byte[] data)
	{
		if (data == null || data.length < 16)
		{
			throw new FileCorruptedException("The compressed RTF is shorter than its header.");
		}

		int compressedSize = readInt(data, 0);
		int rawSize = readInt(data, 4);
		int type = readInt(data, 8);
		// The compressed size counts the bytes after its own field, so the data ends at 4 + size.
		// The end is clamped to the array and to at least 16. Example: size 100 gives end 104.
		int end = Math.min(data.length, 4 + Math.max(compressedSize, 12));

		if (type == UNCOMPRESSED)
		{
			// A negative or oversized raw size is clamped to the bytes actually present after the
			// header.
			int length = Math.max(0, Math.min(rawSize, data.length - 16));
			byte[] raw = new byte[length];
			System.arraycopy(data, 16, raw, 0, length);
			return raw;
		}

		if (type != COMPRESSED)
		{
			throw new FileCorruptedException("Unknown compressed RTF type.");
		}

		byte[] dictionary = new byte[DICTIONARY_SIZE];
		System.arraycopy(INITIAL_DICTIONARY, 0, dictionary, 0, INITIAL_DICTIONARY.length);
		int writePosition = INITIAL_DICTIONARY.length;

		ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(Math.min(rawSize, data.length), 0));
		int position = 16;
		while (position < end)
		{
			// The bits, least significant first, mark each of the next up to eight items as a
			// literal byte (0) or a 2-byte reference (1).
			int control = data[position++] & 0xFF;
			for (int bit = 0; bit < 8 && position < end; bit++)
			{
				if ((control & (1 << bit)) == 0)
				{
					byte value = data[position++];
					output.write(value);
					dictionary[writePosition] = value;
					writePosition = (writePosition + 1) % DICTIONARY_SIZE;
				}
				else
				{
					// A reference cut off by the end returns what has been decoded so far.
					if (position + 1 >= end)
					{
						return output.toByteArray();
					}

					// Big-endian token: the top 12 bits are the offset and the low 4 are the
					// length minus 2. Example: 0x12 0x34 gives offset 291 and length 6.
					int token = ((data[position] & 0xFF) << 8) | (data[position + 1] & 0xFF);
					position += 2;
					int offset = token >>> 4;
					int length = (token & 0xF) + 2;
					// A reference to the current write position is the end marker that compress
					// writes.
					if (offset == writePosition)
					{
						return output.toByteArray();
					}

					// Copying one byte at a time lets a reference overlap the bytes it is writing.
					// Example: offset writePosition - 1 with length 5 repeats the last byte five
					// times.
					for (int i = 0; i < length; i++)
					{
						byte value = dictionary[(offset + i) % DICTIONARY_SIZE];
						output.write(value);
						dictionary[writePosition] = value;
						writePosition = (writePosition + 1) % DICTIONARY_SIZE;
					}
				}
			}
		}

		return output.toByteArray();
	}

	/** Compresses raw RTF into a compressed RTF value of type "LZFu". */
	final byte[] compress(byte[] raw)
	{
		if (raw == null)
		{
			raw = new byte[0];
		}

		byte[] dictionary = new byte[DICTIONARY_SIZE];
		System.arraycopy(INITIAL_DICTIONARY, 0, dictionary, 0, INITIAL_DICTIONARY.length);
		int writePosition = INITIAL_DICTIONARY.length;

		// chains of dictionary positions by the hash of the three bytes that start there
		int[] heads = new int[1 << 12];
		// heads holds the newest position for each hash. previous links each position to the
		// earlier one with the same hash, with -1 ending a chain.
		int[] previous = new int[DICTIONARY_SIZE];
		java.util.Arrays.fill(heads, -1);
		java.util.Arrays.fill(previous, -1);
		for (int p = 0; p + 2 < INITIAL_DICTIONARY.length; p++)
		{
			int h = hash(dictionary[p], dictionary[p + 1], dictionary[p + 2]);
			previous[p] = heads[h];
			heads[h] = p;
		}

		ByteArrayOutputStream body = new ByteArrayOutputStream(raw.length / 2 + 16);
		// One control byte plus eight items of at most 2 bytes gives 17. runLength starts at 1 to
		// keep slot 0 free for the control byte.
		byte[] run = new byte[17];
		int runLength = 1;
		int control = 0;
		int bit = 0;
		int i = 0;
		boolean finished = false;
		while (!finished)
		{
			if (i >= raw.length)
			{
				// the end marker: a reference to the current write position
				control |= 1 << bit;
				// The end marker uses length field 0. Example: write position 0x2A5 is written as
				// 0x2A 0x50.
				run[runLength++] = (byte) (writePosition >>> 4);
				run[runLength++] = (byte) (writePosition << 4);
				finished = true;
			}
			else
			{
				int bestLength = 0;
				int bestOffset = 0;
				// Hashing needs three bytes, so the last two bytes of the input are always written
				// as literals.
				if (i + 2 < raw.length)
				{
					int limit = Math.min(MAX_MATCH, raw.length - i);
					int candidate = heads[hash(raw[i], raw[i + 1], raw[i + 2])];
					// The chain walk stops after 64 candidates or at the first match of full
					// length.
					for (int steps = 0; candidate >= 0 && steps < 64; steps++)
					{
						// This offset would be decoded as the end marker, so it is never used.
						if (candidate != writePosition)
						{
							int length = matchLength(dictionary, candidate, writePosition, raw, i, limit);
							if (length > bestLength)
							{
								bestLength = length;
								bestOffset = candidate;
								if (length == limit)
								{
									break;
								}
							}
						}
						int next = previous[candidate];
						candidate = next == candidate ? -1 : next;
					}
				}

				int count;
				if (bestLength >= 2)
				{
					control |= 1 << bit;
					// Example: offset 291 with length 6 gives token 0x1234, written as bytes 0x12,
					// 0x34.
					int token = (bestOffset << 4) | (bestLength - 2);
					run[runLength++] = (byte) (token >>> 8);
					run[runLength++] = (byte) token;
					count = bestLength;
				}
				else
				{
					run[runLength++] = raw[i];
					count = 1;
				}

				for (int k = 0; k < count; k++)
				{
					// The byte is stored exactly as the decompressor stores it. The triple ending
					// here is then indexed at its start, two positions back with wrap-around.
					// Chain entries whose bytes were later overwritten just fail matchLength.
					dictionary[writePosition] = raw[i + k];
					int start = (writePosition - 2 + DICTIONARY_SIZE) % DICTIONARY_SIZE;
					int h = hash(dictionary[start], dictionary[(start + 1) % DICTIONARY_SIZE], dictionary[writePosition]);
					previous[start] = heads[h];
					heads[h] = start;
					writePosition = (writePosition + 1) % DICTIONARY_SIZE;
				}
				i += count;
			}

			bit++;
			// A group is flushed after eight items, or early at the end marker, with its control
			// byte put in slot 0.
			if (bit == 8 || finished)
			{
				run[0] = (byte) control;
				body.write(run, 0, runLength);
				runLength = 1;
				control = 0;
				bit = 0;
			}
		}

		byte[] compressed = body.toByteArray();
		byte[] result = new byte[16 + compressed.length];
		// The size counts the 12 header bytes after this field plus the body. The CRC covers only
		// the body.
		writeInt(result, 0, compressed.length + 12);
		writeInt(result, 4, raw.length);
		writeInt(result, 8, COMPRESSED);
		writeInt(result, 12, crc(compressed));
		System.arraycopy(compressed, 0, result, 16, compressed.length);
		return result;
	}

	/** Wraps raw RTF into a compressed RTF value of type "MELA" (stored uncompressed). */
	static byte[] store(byte[] raw)
	{
		if (raw == null)
		{
			raw = new byte[0];
		}

		byte[] result = new byte[16 + raw.length];
		writeInt(result, 0, raw.length + 12);
		writeInt(result, 4, raw.length);
		writeInt(result, 8, UNCOMPRESSED);
		// A stored body carries a CRC field of zero.
		writeInt(result, 12, 0);
		System.arraycopy(raw, 0, result, 16, raw.length);
		return result;
	}

	// the length of the run the decompressor would copy from the offset, the copy reading back bytes it has just written
	private static int matchLength(byte[] dictionary, int offset, int writePosition, byte[] raw, int start, int limit)
	{
		int length = 0;
		while (length < limit)
		{
			int source = (offset + length) % DICTIONARY_SIZE;
			// written is how far source lies past writePosition. When it is below length, the byte
			// is one this copy produces itself, so it is taken from raw. Example: offset
			// writePosition - 1 reads raw[start] at length 1.
			int written = (source - writePosition + DICTIONARY_SIZE) % DICTIONARY_SIZE;
			byte value = written < length ? raw[start + written] : dictionary[source];
			if (value != raw[start + length])
			{
				break;
			}
			length++;
		}
		return length;
	}

	private static int hash(byte a, byte b, byte c)
	{
		// Masked to 12 bits, so the result always indexes heads.
		return (((a & 0xFF) << 4) ^ ((b & 0xFF) << 2) ^ (c & 0xFF)) & 0xFFF;
	}

	private static int crc(byte[] data)
	{
		return (int) ByteHasher.create(0L, 0L).compute(data);
	}

	private static int readInt(byte[] data, int offset)
	{
		return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8) | ((data[offset + 2] & 0xFF) << 16) | ((data[offset + 3] & 0xFF) << 24);
	}

	private static void writeInt(byte[] data, int offset, int value)
	{
		data[offset] = (byte) value;
		data[offset + 1] = (byte) (value >>> 8);
		data[offset + 2] = (byte) (value >>> 16);
		data[offset + 3] = (byte) (value >>> 24);
	}
}
