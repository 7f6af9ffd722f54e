/*
 * Turns a chosen set of message headers into the bytes or text that DkimSigner signs, and
 * canonicalizes body text. toBytes writes the headers through a MimeHeaderWriter. toFoldedString
 * builds lowercased name:value lines with the values unfolded. Both first pass the name list
 * through copyWithDefaults. foldHeader processes body text line by line for canonicalization types
 * 0 and 1.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.TextLineReader;
import com.aspose.email.internal.text.StringAccumulator;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

class HeaderSerializer
{
    public static byte[] toBytes(HeaderCollection headers, HeaderList items)
    {
        // Works on a copy so the caller's list is never changed. Null names are skipped, and a
        // name missing from the collection throws ArgumentException.
        items = copyWithDefaults(items);

        MemoryStream m = new MemoryStream();
        byte[] bytes;

	try
	{
		MimeHeaderWriter w = new MimeHeaderWriter(m);
		try
		{
			for (String s : items)
			{
				if (s == null)
					continue;

				if (!headers.contains(s))
					throw new ArgumentException(StringHelper.concatAll(new String[]{}));
				w.writeHeader(s, headers.get(s));
			}

			// flushBuffer pushes the writer's buffered text into m before m's bytes are copied
			// out.
			w.flushBuffer();
			bytes = m.toArray();
		}
		finally
		{
			if (w != null )
		{
			w.dispose();
		}
		}
	}
	finally
	{
		if (m != null )
		{
			m.dispose();
		}
	}

        return bytes;
    }

    public static String toFoldedString(HeaderCollection headers, HeaderList items)
    {
        items = copyWithDefaults(items);
        StringAccumulator sb = new StringAccumulator();
        for (String s : items)
        {
            if (s == null)
                continue;

            if (!headers.contains(s))
                throw new ArgumentException(StringHelper.concatAll(new String[]{}));

            String v = headers.get(s);
            // Each header becomes name:value, with the name trimmed and lowercased and the value
            // trimmed and unfolded, followed by a separator.
            sb.append(StringHelper.toLowerInvariant(StringHelper.trim(s)));
            sb.appendChar(':');
                sb.append(unfold(StringHelper.trim(v)));
            sb.append(ResourceStringDecoder.decode(new byte[]{}));
        }

        // Removes the separator written after the last header.
        sb.setLength(sb.getLength() - ResourceStringDecoder.decode(new byte[]{}).length());
        return sb.toString();
    }

    public static String foldHeader(String header, int type)
{
    // Null or empty input returns a fixed resource string without reading any lines.
    if (StringHelper.isNullOrEmpty(header))
        return ResourceStringDecoder.decode(new byte[]{});

    StringAccumulator sb = new StringAccumulator(header.length() + ResourceStringDecoder.decode(new byte[]{}).length());
    switch (type)
    {
        // Type 0 keeps each line as it is. Empty lines are counted and written only when a
        // non-empty line follows, so empty lines at the end are dropped. For example, lines a,
        // empty, empty, b, empty produce a, two blank lines, b. If nothing was written, a single
        // newline is output.
        case 0:
            TextLineReader r = new TextLineReader(header);
            try
			{

		String line;
		int newLines = 0;	//for remove empty lines
		while ((line = r.readLine()) != null)
			{
				if ( StringHelper.areEqual(line, StringHelper.EMPTY) == true )
				{
					newLines++;		//for remove empty lines
					continue;
			}
				while (newLines > 0) //for remove empty lines
                    {
                        sb.appendNewLine();
                        newLines--;
                    }
				sb.appendLine(line);
			}

			if (sb.getLength() == 0)
			{
				sb.appendNewLine();
			}
			}
			finally
			{
				if (r != null)
				{
				r.dispose();
			}
			}
			break;

        // Type 1 handles empty lines the same way, but it trims the end of each line and unfolds
        // it before writing. It adds no newline when the output is empty.
        case 1:
            r = new TextLineReader(header);
            try
			{
					String line;				//for remove empty lines
					int newLines = 0;
					while ((line = r.readLine()) != null)
					{
				if (StringHelper.areEqual(line, StringHelper.EMPTY) == true)
				{
					newLines++;
					continue;
				}

				while (newLines > 0)	//for remove empty lines
					{
						sb.appendNewLine();
					newLines--;
				}
				sb.appendLine(unfold(StringHelper.trimEnd(line, new char[0])));
				}
			}
			finally
			{
				if (r != null)
				{
				r.dispose();
			}
			}

            break;

        default:
            throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
    }

    return sb.toString();
}

    private static HeaderList copyWithDefaults(HeaderList input)
    {
        // Copies input into a new HeaderList and adds a default name if the list is empty. It also
        // appends a second resource name when that name is absent, so both serializers always
        // include it.
        HeaderList items = new HeaderList();
        for (String item : input)
        {
            items.addItem(item);
        }

        if (items.size() == 0)
        {
            items.addItem(ResourceStringDecoder.decode(new byte[]{}));
        }

        if (!items.containsItem(ResourceStringDecoder.decode(new byte[]{}))) 
        {
            items.addItem(ResourceStringDecoder.decode(new byte[]{}));
        }

        return items;
    }

    private static boolean isLineBreak(char c)
{
    // Tab, carriage return and line feed each count as a break for unfold.
    return c == '\t' || c == '\r' || c == '\n';
}

    private static  String unfold(String header)
{
    if (header == null)
    {
        throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));
    }

    if (StringHelper.indexOfAny(header, new char[]{}) == -1)
        return header;

    StringAccumulator sb = new StringAccumulator(header.length());
    boolean wasLineBreak = false;
    // Each run of break characters becomes one space, placed before the next non-break character;
    // breaks at the very end add nothing. For example, "a\r\n\tb" becomes "a b".
    for (int i = 0; i < header.length(); ++i)
    {
        char c = header.charAt(i);
        if (isLineBreak(c))
        {
            wasLineBreak = true;
        }
        else
        {
            if (wasLineBreak)
            { 
                sb.appendChar(' ');
            }

            sb.appendChar(c);
            wasLineBreak = false;
        }
    }

    return sb.toString();
}
}
