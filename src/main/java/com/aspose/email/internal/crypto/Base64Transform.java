package com.aspose.email.internal.crypto;

import java.util.Base64;

/**
 * Decodes base64 text block by block. Mode 0 skips white space, mode 1 does not.
 */
public class Base64Transform
{
	private final boolean ignoreWhiteSpace;
	/**
	 * Holds the characters of an unfinished quad between calls; the count never stays at 4.
	 */
	private final byte[] pending = new byte[4];
	private int pendingCount;

	public Base64Transform(int mode)
	{
		// Any mode other than 0 keeps white space, which then fails to decode.
		ignoreWhiteSpace = mode == 0;
	}

	/** Decodes the whole quads of the input (with what is left from before); returns the bytes written. */
	public final int transformBlock(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset)
	{
		// Only whole quads are decoded. Example: 10 characters give 6 bytes, and 2 characters wait
		// for the next call. The output buffer must have room for the result.
		byte[] decoded = decode(inputBuffer, inputOffset, inputCount, false);
		System.arraycopy(decoded, 0, outputBuffer, outputOffset, decoded.length);
		return decoded.length;
	}

	/** Decodes the rest of the input, and what is left from before. */
	public final byte[] transformFinalBlock(byte[] inputBuffer, int inputOffset, int inputCount)
	{
		byte[] decoded = decode(inputBuffer, inputOffset, inputCount, true);
		// Reset so the same transform can begin a new input.
		pendingCount = 0;
		return decoded;
	}

	public final void clear()
	{
		pendingCount = 0;
	}

	private byte[] decode(byte[] input, int offset, int count, boolean last)
	{
		java.io.ByteArrayOutputStream quads = new java.io.ByteArrayOutputStream();
		for (int i = offset; i < offset + count; i++)
		{
			byte b = input[i];
			// Only space, tab, CR and LF are skipped.
			if (ignoreWhiteSpace && (b == ' ' || b == '\t' || b == '\r' || b == '\n'))
				continue;
			pending[pendingCount++] = b;
			if (pendingCount == 4)
			{
				quads.write(pending, 0, 4);
				pendingCount = 0;
			}
		}
		// Characters left over at the end do not form a whole quad.
		if (last && pendingCount > 0)
			throw new com.aspose.email.system.exceptions.FormatException("Invalid length for a Base-64 char array or string.");
		try
		{
			// Each call passes only whole quads, so the decoder never sees a partial group.
			return Base64.getDecoder().decode(quads.toByteArray());
		}
		catch (IllegalArgumentException e)
		{
			throw new com.aspose.email.system.exceptions.FormatException("The input is not a valid Base-64 string: " + e.getMessage());
		}
	}
}
