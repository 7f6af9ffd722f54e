package com.aspose.email;

import com.aspose.email.internal.text.StringAccumulator;

/**
 * Reads and writes the address syntax of RFC 5322 section 3.4: mailboxes ("Name &lt;user@host&gt;",
 * "user@host (Name)"), address lists, groups, atoms and quoted strings.
 */
class AddressSyntax
{
	// specials of RFC 5322 section 3.2.3
	private static final String SPECIALS = "()<>[]:;@\\,.\"";

	/**
	 * Tells whether a character cannot stand in a header as it is (a control or non-ASCII character).
	 */
	static boolean isSpecialChar(char c)
	{
		// Space and the printable range pass; tab and DEL (127) count as special.
		return c < 32 || c > 126;
	}

	/**
	 * The text must be non-empty. With allowDots, dots may not lead, trail or repeat: "a.b"
	 * passes, ".a" and "a..b" fail. Without it, any dot fails as a special.
	 */
	private static boolean isAtomText(String text, boolean allowDots)
	{
		if (text.length() == 0)
		{
			return false;
		}
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '.' && allowDots)
			{
				if (i == 0 || i == text.length() - 1 || text.charAt(i - 1) == '.')
				{
					return false;
				}
				continue;
			}
			// Space (32) and DEL (127) break an atom too.
			if (c <= 32 || c >= 127 || SPECIALS.indexOf(c) >= 0)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Appends a phrase or local part: as it is when it is a dot-atom (or an encoded word),
	 * otherwise as a quoted string.
	 */
	static void appendText(String text, StringAccumulator builder)
	{
		if (text == null)
		{
			return;
		}
		// && binds tighter than ||, so an encoded word passes as it is unless it holds a quote.
		if (isAtomText(text, true) || text.startsWith("=?") && text.endsWith("?=") && text.indexOf('"') < 0)
		{
			builder.append(text);
			return;
		}
		// Other text becomes a quoted string: Doe, John gives "Doe, John", and inner quotes and
		// backslashes are escaped.
		builder.append('"');
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '"' || c == '\\')
			{
				builder.append('\\');
			}
			builder.append(c);
		}
		builder.append('"');
	}

	/**
	 * Appends a domain: as it is when it is a dot-atom, otherwise as a domain literal.
	 */
	static void appendDomain(String domain, StringAccumulator builder)
	{
		if (domain == null)
		{
			return;
		}
		// Text already in brackets is taken as a domain literal without escaping.
		if (isAtomText(domain, true) || domain.startsWith("[") && domain.endsWith("]"))
		{
			builder.append(domain);
			return;
		}
		builder.append('[');
		for (int i = 0; i < domain.length(); i++)
		{
			char c = domain.charAt(i);
			if (c == '[' || c == ']' || c == '\\')
			{
				builder.append('\\');
			}
			builder.append(c);
		}
		builder.append(']');
	}

	/**
	 * Skips white space.
	 *
	 * @return True when any was skipped.
	 */
	static boolean skipWhitespace(String s, int[] position)
	{
		int start = position[0];
		while (position[0] < s.length() && Character.isWhitespace(s.charAt(position[0])))
		{
			position[0]++;
		}
		return position[0] > start;
	}

	/**
	 * Skips one list separator: a comma, or the semicolon that ends a group.
	 *
	 * @return True when one was skipped.
	 */
	static boolean skipComma(String s, int[] position)
	{
		// The semicolon that closes a group is skipped like a comma, so the next mailbox is still
		// found.
		if (position[0] < s.length() && (s.charAt(position[0]) == ',' || s.charAt(position[0]) == ';'))
		{
			position[0]++;
			return true;
		}
		return false;
	}

	/**
	 * Takes the address out of an address text ("&lt;user@host&gt; (comment)" or "user@host (Name)").
	 *
	 * @param value The text, display name already removed.
	 * @param index Out: the position after the address.
	 * @param displayName In and out: the display name; a comment after the address fills it when it is empty.
	 * @return The address.
	 */
	static String extractAddress(String value, int[] index, String[] displayName)
	{
		int pos = index[0];
		while (pos < value.length() && Character.isWhitespace(value.charAt(pos)))
		{
			pos++;
		}
		String address;
		if (pos < value.length() && value.charAt(pos) == '<')
		{
			int end = value.indexOf('>', pos);
			// Without '>', the rest of the text is the address.
			if (end < 0)
			{
				end = value.length();
			}
			address = value.substring(pos + 1, end).trim();
			// Keeps pos within the text when '>' was missing.
			pos = Math.min(value.length(), end + 1);
		}
		else
		{
			int end = pos;
			// A bare address ends at white space or at a comment's '('.
			while (end < value.length() && value.charAt(end) != '(' && !Character.isWhitespace(value.charAt(end)))
			{
				end++;
			}
			address = value.substring(pos, end);
			pos = end;
		}
		// a comment after the address: the display name when there is none
		while (pos < value.length() && Character.isWhitespace(value.charAt(pos)))
		{
			pos++;
		}
		if (pos < value.length() && value.charAt(pos) == '(')
		{
			// Takes the last ')', so parentheses nested in the comment are kept in the name.
			int end = value.lastIndexOf(')');
			if (end > pos)
			{
				if (displayName[0] == null || displayName[0].length() == 0)
				{
					displayName[0] = value.substring(pos + 1, end).trim();
				}
				pos = end + 1;
			}
		}
		index[0] = pos;
		return address;
	}

	/**
	 * Reads the next mailbox of an address list. A group name ("name:") before it is skipped.
	 *
	 * @param s The address list.
	 * @param position In: where to start; out: the separator after the mailbox, or the end.
	 * @param errorOnParsingFailure True to throw when the mailbox is not valid; otherwise it is kept as read.
	 * @return The address, or null when no mailbox is left.
	 */
	static MailAddress parseAddress(String s, int[] position, boolean errorOnParsingFailure)
	{
		String text = "";
		// Repeats past entries that come out empty. For "undisclosed-recipients:;", the group name
		// is skipped, the entry is empty, and the next pass finds the end and returns null.
		while (text.length() == 0)
		{
			skipWhitespace(s, position);
			while (skipComma(s, position))
			{
				skipWhitespace(s, position);
			}
			if (position[0] >= s.length())
			{
				return null;
			}
			int start = position[0];
			int pos = start;
			boolean quoted = false;
			int angle = 0;
			int comment = 0;
			while (pos < s.length())
			{
				char c = s.charAt(pos);
				if (quoted)
				{
					if (c == '\\')
					{
						// Skips the escaped character, so an escaped quote does not close the
						// string.
						pos++;
					}
					else if (c == '"')
					{
						quoted = false;
					}
				}
				else if (c == '"' && comment == 0)
				{
					quoted = true;
				}
				else if (c == '(')
				{
					comment++;
				}
				else if (c == ')' && comment > 0)
				{
					comment--;
				}
				else if (comment == 0 && c == '<')
				{
					angle++;
				}
				else if (comment == 0 && c == '>' && angle > 0)
				{
					angle--;
				}
				else if (comment == 0 && angle == 0 && c == ':')
				{
					// group name: the mailboxes follow it
					start = pos + 1;
				}
				else if (comment == 0 && angle == 0 && (c == ',' || c == ';'))
				{
					break;
				}
				pos++;
			}
			text = s.substring(Math.min(start, pos), Math.min(pos, s.length())).trim();
			// Stops at the separator; the next call skips it.
			position[0] = Math.min(pos, s.length());
		}

		String displayName = null;
		String address;
		// A '<' inside a quoted display name does not start the address.
		int angleStart = indexOutsideQuotes(text, '<');
		if (angleStart >= 0)
		{
			displayName = unquote(text.substring(0, angleStart).trim());
			String[] name = { displayName };
			address = extractAddress(text, new int[] { angleStart }, name);
			displayName = name[0];
		}
		else
		{
			String[] name = { null };
			address = extractAddress(text, new int[] { 0 }, name);
			displayName = name[0];
		}
		if (errorOnParsingFailure)
		{
			return new MailAddress(address, displayName);
		}
		return new MailAddress(address, displayName, 0L);
	}

	private static int indexOutsideQuotes(String text, char wanted)
	{
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (quoted && c == '\\')
			{
				// Skips the escaped character so that it cannot end the quoted part.
				i++;
			}
			else if (c == '"')
			{
				quoted = !quoted;
			}
			else if (!quoted && c == wanted)
			{
				return i;
			}
		}
		return -1;
	}

	// removes the quotes of a quoted string and its escapes
	private static String unquote(String text)
	{
		if (text.length() >= 2 && text.charAt(0) == '"' && text.charAt(text.length() - 1) == '"')
		{
			StringBuilder sb = new StringBuilder();
			for (int i = 1; i < text.length() - 1; i++)
			{
				char c = text.charAt(i);
				// A backslash just before the closing quote has nothing to escape and is kept.
				if (c == '\\' && i + 1 < text.length() - 1)
				{
					c = text.charAt(++i);
				}
				sb.append(c);
			}
			return sb.toString();
		}
		return text;
	}
}
