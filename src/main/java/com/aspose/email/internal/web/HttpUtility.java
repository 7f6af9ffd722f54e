/*
 * Decodes URL-encoded text, gathering runs of %XX escapes as bytes so that a multi-byte UTF-8
 * sequence is decoded as a whole before any plain character or %u unit is added.
 */
package com.aspose.email.internal.web;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * URL decoding as browsers do it: "+" is a space, %XX a UTF-8 byte, %uXXXX a UTF-16 unit;
 * a "%" that starts no valid escape stays as it is.
 */
public final class HttpUtility
{
	private HttpUtility()
	{
	}

	public static String urlDecode(String str)
	{
		if (str == null)
			return null;
		StringBuilder result = new StringBuilder(str.length());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int i = 0;
		while (i < str.length())
		{
			char c = str.charAt(i);
			// Pending bytes are decoded before the %u unit is appended, so the output keeps input
			// order; "%u00e9" gives é.
			if (c == '%' && i + 1 < str.length() && (str.charAt(i + 1) == 'u' || str.charAt(i + 1) == 'U') && isHex(str, i + 2, 4))
			{
				flush(bytes, result);
				result.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
				i += 6;
			}
			else if (c == '%' && isHex(str, i + 1, 2))
			{
				// Bytes wait until a non-escape appears, so %C3%A9 decodes together to é; a byte
				// that is not valid UTF-8 becomes U+FFFD.
				bytes.write(Integer.parseInt(str.substring(i + 1, i + 3), 16));
				i += 3;
			}
			else
			{
				flush(bytes, result);
				result.append(c == '+' ? ' ' : c);
				i++;
			}
		}
		flush(bytes, result);
		return result.toString();
	}

	private static boolean isHex(String s, int start, int count)
	{
		// Too few characters left means no escape, so a trailing "%4" stays as text.
		if (start + count > s.length())
			return false;
		for (int i = start; i < start + count; i++)
		{
			if (Character.digit(s.charAt(i), 16) < 0)
				return false;
		}
		return true;
	}

	private static void flush(ByteArrayOutputStream bytes, StringBuilder result)
	{
		if (bytes.size() > 0)
		{
			result.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
			bytes.reset();
		}
	}
}
