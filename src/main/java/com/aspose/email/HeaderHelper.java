package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

/**
 * Reads tokens of structured header fields and writes parameter values (RFC 2045 section 5.1).
 */
class HeaderHelper
{
	// tspecials of RFC 2045
	private static final String SPECIALS = "()<>@,;:\\\"/[]?=";

	private static boolean isTokenChar(char c, char[] delimiters)
	{
		if (c <= 32 || c >= 127 || SPECIALS.indexOf(c) >= 0)
		{
			return false;
		}
		if (delimiters != null)
		{
			for (char d : delimiters)
			{
				if (c == d)
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Reads a token: skips white space, then takes the token characters that follow.
	 *
	 * @param value The header value.
	 * @param position In: where to start; out: the first character after the token and the white space after it.
	 * @param delimiters More characters that end the token, or null.
	 * @return The token, empty when none stands there.
	 */
	static String readToken(String value, int[] position, char[] delimiters)
	{
		int pos = position[0];
		while (pos < value.length() && Character.isWhitespace(value.charAt(pos)))
		{
			pos++;
		}
		int start = pos;
		while (pos < value.length() && isTokenChar(value.charAt(pos), delimiters))
		{
			pos++;
		}
		String token = value.substring(start, pos);
		while (pos < value.length() && Character.isWhitespace(value.charAt(pos)))
		{
			pos++;
		}
		position[0] = pos;
		return token;
	}

	/**
	 * Appends a parameter value: as it is when it is a token, otherwise as a quoted string
	 * with quotes and backslashes escaped.
	 */
	static void appendQuoted(String value, StringAccumulator builder)
	{
		boolean token = value.length() > 0;
		for (int i = 0; token && i < value.length(); i++)
		{
			token = isTokenChar(value.charAt(i), null);
		}
		if (token)
		{
			builder.append(value);
			return;
		}
		builder.appendChar('"');
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '"' || c == '\\')
			{
				builder.appendChar('\\');
			}
			builder.appendChar(c);
		}
		builder.appendChar('"');
	}
}
