package com.aspose.email;

import com.aspose.email.internal.text.CodePage;

import java.util.Arrays;

/**
 * A growable byte buffer that header writers fill with a line before writing it out:
 * ASCII text, raw bytes, and non-ASCII text as RFC 2047 encoded words.
 */
class TextBuffer
{
	private byte[] buffer = new byte[256];
	private int length;

	/**
	 * Gets the bytes; only the first {@link #getLength()} are in use.
	 */
	final byte[] getBuffer()
	{
		return buffer;
	}

	/**
	 * Gets the number of bytes in use.
	 */
	final int getLength()
	{
		return length;
	}

	/**
	 * Empties the buffer.
	 */
	final void clear()
	{
		length = 0;
	}

	private void ensure(int extra)
	{
		if (length + extra > buffer.length)
		{
			// Doubling keeps appends cheap; the max covers one append larger than double, e.g. 256
			// bytes full plus 600 more grows to 856.
			buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, length + extra));
		}
	}

	/**
	 * Appends bytes.
	 */
	final void append(byte[] bytes)
	{
		if (bytes == null)
		{
			return;
		}
		ensure(bytes.length);
		System.arraycopy(bytes, 0, buffer, length, bytes.length);
		length += bytes.length;
	}

	/**
	 * Appends text, one byte a character (header text is ASCII).
	 */
	final void append(String text)
	{
		if (text == null)
		{
			return;
		}
		append(text, 0, text.length());
	}

	/**
	 * Appends count characters of text from start, one byte a character.
	 */
	final void append(String text, int start, int count)
	{
		// One ensure covers all count bytes, so the loop writes without further checks.
		ensure(count);
		for (int i = 0; i < count; i++)
		{
			// A char above 0xFF keeps only its low eight bits.
			buffer[length++] = (byte) text.charAt(start + i);
		}
	}

	/**
	 * Appends the text from start to its end as RFC 2047 encoded words ("B" encoding)
	 * in the given charset (the default one when none).
	 */
	final void append(String text, int start, CodePage encoding)
	{
		append(EncodingConverter.encodeWords(text.substring(start), encoding, false));
	}
}
