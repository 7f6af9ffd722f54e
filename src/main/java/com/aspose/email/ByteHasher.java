package com.aspose.email;

import java.nio.charset.StandardCharsets;

/**
 The CRC-32 that the storage formats use ([MS-PST] 5.3, [MS-OXMSG] 2.2.3.1.2, [MS-OXRTFCP] 2.1.3.2): the
 reflected polynomial 0xEDB88320, table driven, from a given initial value, the result XOR-ed with a given value
 (the formats start from 0 and XOR with 0).
 */
final class ByteHasher
{
	private static final long[] TABLE = new long[256];

	static
	{
		for (int n = 0; n < 256; n++)
		{
			long c = n;
			for (int k = 0; k < 8; k++)
			{
				// Each entry is the CRC of one byte value after eight shift steps with the
				// reflected polynomial.
				c = (c & 1) != 0 ? 0xEDB88320L ^ (c >>> 1) : c >>> 1;
			}
			TABLE[n] = c;
		}
	}

	private final long initial;
	private final long finalXor;

	private ByteHasher(long initial, long finalXor)
	{
		// Both values are kept to 32 bits; for example -1 becomes 0xFFFFFFFF.
		this.initial = initial & 0xFFFFFFFFL;
		this.finalXor = finalXor & 0xFFFFFFFFL;
	}

	static ByteHasher create(long initial, long finalXor)
	{
		return new ByteHasher(initial, finalXor);
	}

	/** The CRC of the bytes, as an unsigned 32-bit value. */
	long compute(byte[] data)
	{
		long crc = initial;
		// A null array hashes like an empty one, giving initial XOR finalXor.
		if (data != null)
		{
			for (byte b : data)
			{
				// b is sign-extended, but & 0xFF keeps only the low 8 bits for the table index.
				crc = TABLE[(int) ((crc ^ b) & 0xFF)] ^ (crc >>> 8);
			}
		}
		return (crc ^ finalXor) & 0xFFFFFFFFL;
	}

	/** The CRC of the UTF-16LE form of the text. */
	long compute(String text)
	{
		return compute(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_16LE));
	}
}
