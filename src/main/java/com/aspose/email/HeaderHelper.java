package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

/**
 * Reads tokens of structured header fields and writes parameter values (RFC 2045 section 5.1).
 */
class HeaderHelper
{
	// tspecials of RFC 2045
	private static final String SPECIALS = "()<>@,;:\\\"/[]?=";

	private static boolean isTokenChar(char c)
	{
		// Token characters are the printable ASCII codes 33 to 126 other than the tspecials; space
		// (32) and DEL (127) are excluded.
		return c > 32 && c < 127 && SPECIALS.indexOf(c) < 0;
	}

	/**
	 * Reads a token: skips white space, then takes the token characters that follow.
	 *
	 * @param value The header value.
	 * @param position In: where to start; out: the first character after the token and the white space after it.
	 * @param output When not null, receives the token too.
	 * @return The token, empty when none stands there.
	 */
	static String readToken(String value, int[] position, StringAccumulator output)
	{
		// Example: for " text/plain" read from 0, it returns "text" and leaves the position at 5,
		// on the slash.
		int pos = position[0];
		while (pos < value.length() && Character.isWhitespace(value.charAt(pos)))
		{
			pos++;
		}
		int start = pos;
		while (pos < value.length() && isTokenChar(value.charAt(pos)))
		{
			pos++;
		}
		String token = value.substring(start, pos);
		if (output != null)
		{
			output.append(token);
		}
		while (pos < value.length() && Character.isWhitespace(value.charAt(pos)))
		{
			pos++;
		}
		position[0] = pos;
		return token;
	}

	/**
	 * Skips white space, and RFC 5322 comments when asked.
	 *
	 * @param value The header value.
	 * @param position In: where to start; out: the first character after the skipped ones.
	 * @param skipComments True to skip parenthesized comments too.
	 * @return True when characters remain after the position.
	 */
	static boolean skipWhitespace(String value, int[] position, boolean skipComments)
	{
		int pos = position[0];
		while (pos < value.length())
		{
			char c = value.charAt(pos);
			if (Character.isWhitespace(c))
			{
				pos++;
			}
			else if (skipComments && c == '(')
			{
				// depth starts at 0 because the inner loop reads the opening "(" again and counts
				// it. A backslash skips the next character, so an escaped parenthesis leaves depth
				// unchanged.
				int depth = 0;
				while (pos < value.length())
				{
					char d = value.charAt(pos++);
					if (d == '\\')
					{
						pos++;
					}
					else if (d == '(')
					{
						depth++;
					}
					else if (d == ')' && --depth == 0)
					{
						break;
					}
				}
			}
			else
			{
				break;
			}
		}
		// An unclosed comment, or a trailing backslash, can carry pos past the end, so it is
		// clamped to the length. Example: "(a (b)) x" from 0 gives position 8 and true.
		position[0] = Math.min(pos, value.length());
		return position[0] < value.length();
	}

	/**
	 * Appends a parameter value: as it is when it is a token, otherwise as a quoted string
	 * with quotes and backslashes escaped.
	 */
	static void appendQuoted(String value, StringAccumulator builder)
	{
		// An empty value is never a token, so it is written as "". Example: a b gives "a b", and
		// a"b gives "a\"b".
		boolean token = value.length() > 0;
		for (int i = 0; token && i < value.length(); i++)
		{
			token = isTokenChar(value.charAt(i));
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
