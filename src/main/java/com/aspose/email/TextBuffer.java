package com.aspose.email;

import com.aspose.email.internal.text.CodePage;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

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
		ensure(count);
		for (int i = 0; i < count; i++)
		{
			buffer[length++] = (byte) text.charAt(start + i);
		}
	}

	/**
	 * Appends the text from start to its end as RFC 2047 encoded words ("B" encoding)
	 * in the given charset (UTF-8 when none), each word at most 75 characters long,
	 * words separated by folding white space.
	 */
	final void append(String text, int start, CodePage encoding)
	{
		Charset charset = encoding == null ? null : CodePage.toCharset(encoding);
		if (charset == null)
		{
			charset = StandardCharsets.UTF_8;
		}
		String prefix = "=?" + charset.name() + "?B?";
		// 75 chars a word: room for the base64 text after prefix and "?="
		int maxEncoded = 75 - prefix.length() - 2;
		int maxBytes = maxEncoded / 4 * 3;
		boolean first = true;
		int i = start;
		while (i < text.length())
		{
			// take as many whole characters as fit into one word
			int end = i;
			int bytes = 0;
			while (end < text.length())
			{
				int cp = text.codePointAt(end);
				int n = new String(Character.toChars(cp)).getBytes(charset).length;
				if (bytes + n > maxBytes && end > i)
				{
					break;
				}
				bytes += n;
				end += Character.charCount(cp);
			}
			if (!first)
			{
				append("\r\n ");
			}
			append(prefix);
			append(Base64.getEncoder().encodeToString(text.substring(i, end).getBytes(charset)));
			append("?=");
			first = false;
			i = end;
		}
	}
}
