/*
 * Escapes text for HTML in one pass, writing &, <, > and double quotes as named references and
 * each non-ASCII character as a decimal reference.
 */
package com.aspose.email;

/**
 * Encodes text for HTML: the markup characters and every character outside ASCII become character references.
 */
final class HtmlEscaper
{
	private HtmlEscaper()
	{
	}

	static String escape(String text)
	{
		// Null in gives null out.
		if (text == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&':
					sb.append("&amp;");
					break;
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '"':
					sb.append("&quot;");
					break;
				default:
					if (c > 127)
					{
						// A surrogate pair becomes one reference and i skips its low half, so
						// U+1F600 gives &#128512;.
						int code = Character.isHighSurrogate(c) && i + 1 < text.length() ? text.codePointAt(i++) : c;
						sb.append("&#").append(code).append(';');
					}
					else
					{
						sb.append(c);
					}
			}
		}
		return sb.toString();
	}
}
