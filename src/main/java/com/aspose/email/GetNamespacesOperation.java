package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * Asks the IMAP server for its namespaces (NAMESPACE, RFC 2342): the personal, other users' and
 * shared namespaces, each a list of (prefix, hierarchy delimiter) pairs.
 */
class GetNamespacesOperation extends AsyncOperationContext
{
	private static final String KEYWORD = "NAMESPACE";

	public GetNamespacesOperation(EmailClient client)
	{
		super(KEYWORD, client);
	}

	public GetNamespacesOperation(IConnection connection)
	{
		super(KEYWORD, connection);
	}

	@Override
	void start()
	{
		AsyncTaskBase command = new AsyncTaskBase(KEYWORD, this)
		{
		};
		command.run();
		List<ImapNamespace> namespaces = new List<ImapNamespace>();
		for (ImapResponseLine line : command.getResponses())
		{
			String text = line.getCachedText();
			// The keyword is searched ignoring case, and parsing starts right after it; only a
			// line with index 1 that holds it is parsed.
			int start = text.toUpperCase().indexOf(KEYWORD);
			if (line.getIndex() == 1 && start >= 0)
			{
				parse(text, start + KEYWORD.length(), namespaces);
			}
		}
		// With no such line the result is an empty array, not null.
		setResult(namespaces.toArray(new ImapNamespace[0]));
	}

	/** Reads the three namespace groups that follow the keyword. */
	private static void parse(String text, int position, List<ImapNamespace> result)
	{
		int[] pos = { position };
		// type is the group index: 0 personal, 1 other users', 2 shared, in the order the response
		// lists them.
		for (int type = 0; type < 3; type++)
		{
			skipSpaces(text, pos);
			// A line that ends early stops parsing; the namespaces read so far are kept.
			if (pos[0] >= text.length())
				return;
			// A group given as NIL, or as any other atom, adds no namespace.
			if (text.charAt(pos[0]) != '(')
			{
				readAtom(text, pos); // NIL
				continue;
			}
			pos[0]++; // the group's "("
			while (true)
			{
				skipSpaces(text, pos);
				if (pos[0] >= text.length())
					return;
				char c = text.charAt(pos[0]);
				if (c == ')')
				{
					pos[0]++;
					break;
				}
				if (c != '(')
				{
					readAtom(text, pos);
					continue;
				}
				pos[0]++; // the descriptor's "("
				skipSpaces(text, pos);
				// Example: (("INBOX." ".")) gives prefix INBOX. and delimiter "."; a NIL delimiter
				// gives null.
				String prefix = readString(text, pos);
				skipSpaces(text, pos);
				String delimiter = readString(text, pos);
				skipToClose(text, pos); // namespace response extensions
				result.addItem(new ImapNamespace(type, prefix, delimiter));
			}
		}
	}

	private static void skipSpaces(String text, int[] pos)
	{
		while (pos[0] < text.length() && Character.isWhitespace(text.charAt(pos[0])))
			pos[0]++;
	}

	/**
	 * Stops at white space and at parentheses, so it returns an empty string and leaves the
	 * position unchanged when it starts on one of them.
	 */
	private static String readAtom(String text, int[] pos)
	{
		int start = pos[0];
		while (pos[0] < text.length() && !Character.isWhitespace(text.charAt(pos[0]))
				&& text.charAt(pos[0]) != '(' && text.charAt(pos[0]) != ')')
			pos[0]++;
		return text.substring(start, pos[0]);
	}

	/** Reads a quoted string (with \ escapes) or an atom; NIL gives null. */
	private static String readString(String text, int[] pos)
	{
		// A backslash makes the next character literal, so \" does not end the string. With no
		// closing quote the position ends one past the text length; the callers' bounds checks use
		// >=, so they stop there.
		if (pos[0] < text.length() && text.charAt(pos[0]) == '"')
		{
			StringBuilder value = new StringBuilder();
			pos[0]++;
			while (pos[0] < text.length() && text.charAt(pos[0]) != '"')
			{
				if (text.charAt(pos[0]) == '\\' && pos[0] + 1 < text.length())
					pos[0]++;
				value.append(text.charAt(pos[0]++));
			}
			pos[0]++;
			return value.toString();
		}
		String atom = readAtom(text, pos);
		return "NIL".equalsIgnoreCase(atom) ? null : atom;
	}

	/** Skips to after the ")" that closes the current list, over nested lists and strings. */
	private static void skipToClose(String text, int[] pos)
	{
		// depth starts at 1 because the descriptor's "(" has already been read. Quoted strings are
		// skipped whole, so parentheses inside them do not count.
		int depth = 1;
		while (pos[0] < text.length() && depth > 0)
		{
			char c = text.charAt(pos[0]);
			if (c == '"')
			{
				readString(text, pos);
				continue;
			}
			if (c == '(')
				depth++;
			else if (c == ')')
				depth--;
			pos[0]++;
		}
	}
}
