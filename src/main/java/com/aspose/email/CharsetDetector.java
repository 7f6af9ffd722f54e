package com.aspose.email;

import java.nio.charset.Charset;

/**
 * Guesses the Windows code page of text. The text is either read as raw bytes, one character
 * a byte (then ISO-2022-JP escapes and valid UTF-8 sequences are recognised, other 8-bit data is
 * taken as windows-1252), or given as Unicode text (then the first single- or double-byte code
 * page that can represent all of it is chosen, UTF-8 when none can).
 */
class CharsetDetector
{
	/**
	 * Tried in this order, and the first code page that can encode the whole text wins, so moving
	 * an entry changes the result.
	 */
	private static final int[] CANDIDATES = { 1252, 1250, 1251, 1253, 1254, 1255, 1256, 1257, 874, 932, 936, 949, 950 };

	private final StringBuilder text = new StringBuilder();

	/**
	 * Appends one character (or one byte of raw data).
	 */
	final void append(char c)
	{
		text.append(c);
	}

	/**
	 * Appends text.
	 */
	final void appendString(String value)
	{
		if (value != null)
		{
			text.append(value);
		}
	}

	/**
	 * Takes the text to analyse.
	 */
	final void analyze(String value)
	{
		appendString(value);
	}

	/**
	 * Forgets the text appended so far.
	 */
	final void clear()
	{
		text.setLength(0);
	}

	/**
	 * Releases the text; the detector can be used again.
	 */
	final void close()
	{
		clear();
	}

	/**
	 * Gets the detected code page.
	 */
	final int getCodePage()
	{
		return detect();
	}

	/**
	 * Detects the code page of the text appended so far.
	 *
	 * @return A Windows code page number: 20127 for ASCII text.
	 */
	final int detect()
	{
		boolean ascii = true;
		boolean bytes = true;
		// An empty text counts as ASCII and gives 20127.
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c > 0x7f)
			{
				ascii = false;
			}
			if (c > 0xff)
			{
				bytes = false;
			}
		}
		// The ISO-2022-JP escapes ESC $ B and ESC $ @ are checked before the ASCII test. Such text
		// is otherwise 7-bit and would be reported as ASCII.
		if (bytes && text.indexOf("\u001b$B") >= 0 || bytes && text.indexOf("\u001b$@") >= 0)
		{
			return 50220;
		}
		// All chars are below 0x80: 20127 is the US-ASCII entry of CharsetHelper.
		if (ascii)
		{
			return 20127;
		}
		if (bytes)
		{
			// For raw bytes, valid UTF-8 with at least one multi-byte sequence gives 65001;
			// anything else gives 1252.
			return isUtf8() ? 65001 : 1252;
		}
		String value = text.toString();
		for (int codePage : CANDIDATES)
		{
			Charset charset = CharsetHelper.charsetOf(codePage);
			if (charset != null && charset.newEncoder().canEncode(value))
			{
				return codePage;
			}
		}
		// No candidate can encode the text, or the runtime lacks their charsets, so UTF-8 is used.
		return 65001;
	}

	// true when the bytes hold UTF-8 multi-byte sequences and nothing that is not UTF-8
	private boolean isUtf8()
	{
		boolean multiByte = false;
		int i = 0;
		while (i < text.length())
		{
			int b = text.charAt(i);
			int follow;
			if (b < 0x80)
			{
				i++;
				continue;
			}
			else if (b >= 0xc2 && b <= 0xdf)
			{
				follow = 1;
			}
			else if (b >= 0xe0 && b <= 0xef)
			{
				follow = 2;
			}
			else if (b >= 0xf0 && b <= 0xf4)
			{
				follow = 3;
			}
			else
			{
				// Bytes 0x80 to 0xC1 and 0xF5 to 0xFF never start a UTF-8 sequence.
				return false;
			}
			for (int k = 1; k <= follow; k++)
			{
				// A sequence cut off by the end of the text also fails.
				if (i + k >= text.length() || (text.charAt(i + k) & 0xc0) != 0x80)
				{
					return false;
				}
			}
			multiByte = true;
			i += follow + 1;
		}
		// Bytes that are all ASCII give false here, but detect has already returned for that case.
		return multiByte;
	}
}
