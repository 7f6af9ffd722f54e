package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Converts message bodies between formats, reading the input from a stream in the input encoding
 * and writing the output to a stream in the output encoding. This converter turns plain text into
 * HTML; its subclasses convert RTF to HTML or text, HTML to text or RTF, and text to RTF.
 * Also holds the RTF reading and writing that the subclasses share.
 */
class TextDecoder
{
	private CodePage inputEncoding;
	private CodePage outputEncoding;

	/**
	 * Sets the encoding of the input.
	 */
	final void setInputEncoding(CodePage value)
	{
		inputEncoding = value;
	}

	/**
	 * Sets the encoding of the output.
	 */
	final void setOutputEncoding(CodePage value)
	{
		outputEncoding = value;
	}

	/**
	 * Gets the encoding of the output: the one set, else UTF-8.
	 */
	final CodePage getOutputEncoding()
	{
		return outputEncoding != null ? outputEncoding : CodePage.getUtf8();
	}

	/**
	 * Gets the encoding of the input: the one set, else UTF-8.
	 */
	final CodePage getInputEncoding()
	{
		return inputEncoding != null ? inputEncoding : CodePage.getUtf8();
	}

	/**
	 * Sets the encoding of both input and output.
	 */
	final void setEncoding(CodePage value)
	{
		inputEncoding = value;
		outputEncoding = value;
	}

	/**
	 * Reads the whole input, converts it and writes the result.
	 */
	final void convert(Stream input, Stream output)
	{
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		// A read of zero or less ends the input; the whole input is held in memory because the
		// transform needs all of the text at once.
		while ((n = input.read(buffer, 0, buffer.length)) > 0)
		{
			data.write(buffer, 0, n);
		}
		String text = readInput(data.toByteArray());
		byte[] result = writeOutput(transform(text));
		output.write(result, 0, result.length);
	}

	/**
	 * Turns the input bytes into text; RTF readers take them as Latin-1, one character a byte.
	 */
	String readInput(byte[] data)
	{
		return getInputEncoding().getString(data);
	}

	/**
	 * Turns the output text into bytes.
	 */
	byte[] writeOutput(String text)
	{
		return getOutputEncoding().getBytes(text);
	}

	/**
	 * Converts the text: plain text into an HTML document.
	 */
	String transform(String text)
	{
		StringBuilder sb = new StringBuilder("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		Charset charset = CodePage.toCharset(getOutputEncoding());
		sb.append(charset != null ? charset.name() : "utf-8");
		sb.append("\"></head><body>");
		appendHtmlText(text, sb);
		sb.append("</body></html>");
		return sb.toString();
	}

	/**
	 * Appends text to HTML: markup characters as entities, line breaks as &lt;br&gt;,
	 * runs of spaces kept with non-breaking spaces.
	 */
	static void appendHtmlText(String text, StringBuilder sb)
	{
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '<':
					sb.append("&lt;");
					break;
				case '>':
					sb.append("&gt;");
					break;
				case '&':
					sb.append("&amp;");
					break;
				case '"':
					sb.append("&quot;");
					break;
				case '\r':
					// A \r\n pair is one break: the \n is consumed so it adds no second <br>.
					if (i + 1 < text.length() && text.charAt(i + 1) == '\n')
					{
						i++;
					}
					sb.append("<br>\r\n");
					break;
				case '\n':
					sb.append("<br>\r\n");
					break;
				case ' ':
					// Only a space followed by another becomes &nbsp;, so a run's last space stays
					// plain; e.g. three spaces give &nbsp;&nbsp; and one space.
					boolean doubled = i + 1 < text.length() && text.charAt(i + 1) == ' ';
					sb.append(doubled ? "&nbsp;" : " ");
					break;
				default:
					sb.append(c);
					break;
			}
		}
	}

	// ---------------------------------------------------------------- RTF reading

	/**
	 * Reads RTF. With html false it gives the text that RTF shows (tables of fonts, colours, styles,
	 * pictures and other destinations skipped); with html true and RTF that encapsulates HTML
	 * (\fromhtml, MS-OXRTFEX) it gives back the HTML: the \htmltag groups and the text outside the
	 * \htmlrtf parts.
	 *
	 * @param rtf The RTF, one character a byte.
	 * @param html True to de-encapsulate HTML.
	 * @return The text or HTML; null when html is asked for and the RTF does not encapsulate HTML.
	 */
	static String readRtf(String rtf, boolean html)
	{
		// Without \fromhtml there is no HTML to recover, so the result is null rather than text.
		if (html && rtf.indexOf("\\fromhtml") < 0)
		{
			return null;
		}
		StringBuilder out = new StringBuilder();
		// Bytes collect here and are decoded together in the current code page, so a character
		// spread over several \'hh escapes decodes whole; every path that appends to out flushes
		// this first to keep the order.
		ByteArrayOutputStream pending = new ByteArrayOutputStream();
		Charset[] charset = { windows1252() };
		// group stack: skip flag, htmltag flag, unicode skip count, htmlrtf flag
		int depth = 0;
		// skipDepth and tagDepth hold the depth of the group that opened the skipped destination
		// or \htmltag group, -1 when none; groups nested inside stay covered until that group
		// closes.
		int skipDepth = -1;
		int tagDepth = -1;
		int uc = 1;
		int skipChars = 0;
		boolean htmlrtf = false;
		java.util.ArrayDeque<int[]> stack = new java.util.ArrayDeque<int[]>();
		int i = 0;
		int n = rtf.length();
		while (i < n)
		{
			char c = rtf.charAt(i);
			boolean skipping = skipDepth >= 0;
			boolean inTag = tagDepth >= 0;
			// Text shows only outside skipped destinations; for HTML also inside \htmltag groups
			// or where \htmlrtf is off; for plain text only outside \htmltag groups.
			boolean emit = !skipping && (html ? (inTag || !htmlrtf) : !inTag);
			if (c == '{')
			{
				// uc and htmlrtf are group state: saved on {, restored on }.
				stack.push(new int[] { uc, htmlrtf ? 1 : 0 });
				depth++;
				i++;
				// a group starting with \* is an optional destination
				if (!skipping && rtf.startsWith("\\*", i))
				{
					int j = i + 2;
					while (j < n && rtf.charAt(j) == ' ')
					{
						j++;
					}
					String word = controlWord(rtf, j);
					// The word may carry a number, as in \htmltag84, hence the prefix test.
					if (html && word != null && word.startsWith("\\htmltag"))
					{
						flush(pending, charset[0], out);
						tagDepth = depth;
						i = j + word.length();
						// One space ends a control word and belongs to it, not to the text.
						if (i < n && rtf.charAt(i) == ' ')
						{
							i++;
						}
					}
					else
					{
						// Any other optional destination is skipped whole, known or not.
						skipDepth = depth;
					}
				}
				continue;
			}
			if (c == '}')
			{
				// An unbalanced } finds the stack empty, leaves uc and htmlrtf unchanged and can
				// take depth below zero.
				flush(pending, charset[0], out);
				if (depth == skipDepth)
				{
					skipDepth = -1;
				}
				if (depth == tagDepth)
				{
					tagDepth = -1;
				}
				if (!stack.isEmpty())
				{
					int[] saved = stack.pop();
					uc = saved[0];
					htmlrtf = saved[1] != 0;
				}
				depth--;
				i++;
				continue;
			}
			// Raw line breaks are not text in RTF; breaks come from \par, \line or an escaped line
			// break.
			if (c == '\r' || c == '\n')
			{
				i++;
				continue;
			}
			if (c != '\\')
			{
				if (skipChars > 0)
				{
					skipChars--;
				}
				else if (emit)
				{
					pending.write(c & 0xff);
				}
				i++;
				continue;
			}
			// control symbol or word
			if (i + 1 >= n)
			{
				break;
			}
			char next = rtf.charAt(i + 1);
			if (next == '\\' || next == '{' || next == '}')
			{
				if (skipChars > 0)
				{
					skipChars--;
				}
				else if (emit)
				{
					pending.write(next);
				}
				i += 2;
				continue;
			}
			if (next == '\'')
			{
				// \'hh needs two hex digits; with fewer characters left or non-hex digits nothing
				// is written, yet four characters are still passed over.
				int value = i + 3 < n ? parseHex(rtf.substring(i + 2, i + 4)) : -1;
				if (skipChars > 0)
				{
					skipChars--;
				}
				else if (emit && value >= 0)
				{
					pending.write(value);
				}
				i += 4;
				continue;
			}
			// \- writes nothing; these symbols neither show nor count against skipChars while a
			// fallback is being dropped.
			if (next == '~' || next == '_' || next == '-' || next == '\r' || next == '\n')
			{
				if (emit && skipChars == 0)
				{
					flush(pending, charset[0], out);
					if (next == '~')
					{
						out.append(html && !inTag ? "&nbsp;" : "\u00a0");
					}
					else if (next == '_')
					{
						out.append('-');
					}
					else if (next == '\r' || next == '\n')
					{
						out.append("\r\n");
					}
				}
				i += 2;
				continue;
			}
			String word = controlWord(rtf, i);
			if (word == null)
			{
				// other control symbol: skip it
				i += 2;
				continue;
			}
			i += word.length();
			if (i < n && rtf.charAt(i) == ' ')
			{
				i++;
			}
			// Splits e.g. \ansicpg1251 into name ansicpg and argument 1251; the +1 passes the
			// backslash.
			String name = word.replaceAll("^\\\\([a-zA-Z]+).*$", "$1");
			String arg = word.substring(name.length() + 1);
			int param = Integer.MIN_VALUE;
			try
			{
				if (arg.length() > 0)
				{
					param = Integer.parseInt(arg);
				}
			}
			catch (NumberFormatException e)
			{
				// Only a number too large for int gets here, and it reads as 0; with no number
				// param stays Integer.MIN_VALUE.
				param = 0;
			}
			if (skipChars > 0)
			{
				skipChars--;
				continue;
			}
			switch (name)
			{
				case "ansicpg":
					flush(pending, charset[0], out);
					// An unknown code page keeps the current charset.
					Charset cs = CharsetHelper.charsetOf(param);
					if (cs != null)
					{
						charset[0] = cs;
					}
					break;
				case "fonttbl":
				case "colortbl":
				case "stylesheet":
				case "info":
				case "pict":
				case "object":
				case "header":
				case "footer":
				case "headerl":
				case "headerr":
				case "footerl":
				case "footerr":
				case "listtable":
				case "listoverridetable":
				case "rsidtbl":
				case "generator":
				case "xmlnstbl":
				case "themedata":
				case "colorschememapping":
				case "latentstyles":
				case "datastore":
					// Only the outermost skipped group is recorded; moving skipDepth inward would
					// let text after the inner group show.
					if (skipDepth < 0)
					{
						skipDepth = depth;
					}
					break;
				case "htmlrtf":
					flush(pending, charset[0], out);
					// \htmlrtf with no number gives MIN_VALUE, not 0, so it turns the RTF-only
					// part on; \htmlrtf0 turns it off.
					htmlrtf = param != 0;
					break;
				case "uc":
					uc = Math.max(0, param);
					break;
				case "u":
					if (emit)
					{
						flush(pending, charset[0], out);
						out.append((char) (param < 0 ? param + 65536 : param));
					}
					// Set even when nothing was emitted, so the fallback is always dropped.
					skipChars = uc;
					break;
				case "par":
				case "line":
					if (emit)
					{
						flush(pending, charset[0], out);
						out.append("\r\n");
					}
					break;
				case "tab":
					if (emit)
					{
						flush(pending, charset[0], out);
						out.append('\t');
					}
					break;
				case "emdash":
					if (emit)
					{
						flush(pending, charset[0], out);
						out.append('\u2014');
					}
					break;
				case "endash":
					if (emit)
					{
						flush(pending, charset[0], out);
						out.append('\u2013');
					}
					break;
				case "lquote":
				case "rquote":
					if (emit)
					{
						flush(pending, charset[0], out);
						out.append(name.equals("lquote") ? '\u2018' : '\u2019');
					}
					break;
				case "ldblquote":
				case "rdblquote":
					if (emit)
					{
						flush(pending, charset[0], out);
						out.append(name.equals("ldblquote") ? '\u201c' : '\u201d');
					}
					break;
				case "bullet":
					if (emit)
					{
						flush(pending, charset[0], out);
						out.append('\u2022');
					}
					break;
				default:
					break;
			}
		}
		flush(pending, charset[0], out);
		return out.toString();
	}

	// reads the control word at position i ("\name" and an optional signed number), or null
	private static String controlWord(String rtf, int i)
	{
		if (i >= rtf.length() || rtf.charAt(i) != '\\')
		{
			return null;
		}
		int j = i + 1;
		while (j < rtf.length() && Character.isLetter(rtf.charAt(j)))
		{
			j++;
		}
		if (j == i + 1)
		{
			return null;
		}
		if (j < rtf.length() && rtf.charAt(j) == '-')
		{
			j++;
		}
		while (j < rtf.length() && Character.isDigit(rtf.charAt(j)))
		{
			j++;
		}
		// A '-' with no digit after it is not part of the word: "\li-x" gives "\li".
		if (rtf.charAt(j - 1) == '-')
		{
			j--;
		}
		return rtf.substring(i, j);
	}

	private static int parseHex(String s)
	{
		try
		{
			return Integer.parseInt(s, 16);
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	private static void flush(ByteArrayOutputStream pending, Charset charset, StringBuilder out)
	{
		if (pending.size() > 0)
		{
			out.append(new String(pending.toByteArray(), charset));
			pending.reset();
		}
	}

	static Charset windows1252()
	{
		Charset charset = CharsetHelper.charsetOf(1252);
		// ISO-8859-1 when the platform lacks Windows-1252; the two differ in 0x80 to 0x9F.
		return charset != null ? charset : StandardCharsets.ISO_8859_1;
	}

	// ---------------------------------------------------------------- RTF writing

	/**
	 * Starts an RTF document: header, code page, font table, and optionally \fromtext or \fromhtml1.
	 */
	static void appendRtfHeader(StringBuilder sb, int codePage, String from)
	{
		sb.append("{\\rtf1\\ansi\\ansicpg").append(codePage);
		if (from != null)
		{
			sb.append('\\').append(from);
		}
		sb.append(" \\deff0{\\fonttbl{\\f0\\fswiss Arial;}{\\f1\\fmodern Courier New;}}\r\n");
		sb.append("\\uc1\\pard\\plain\\deftab360 \\f0\\fs20 ");
	}

	/**
	 * Appends text to RTF: \, { and } escaped, characters of the code page as \'hh,
	 * other characters as \\uN with a '?' fallback; line breaks as \par when asked.
	 */
	static void appendRtfText(String text, StringBuilder sb, Charset charset, boolean breaks)
	{
		CharsetEncoder encoder = charset.newEncoder();
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (c == '\\' || c == '{' || c == '}')
			{
				sb.append('\\').append(c);
			}
			else if (c == '\r' || c == '\n')
			{
				if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n')
				{
					i++;
				}
				sb.append(breaks ? "\\par\r\n" : "\r\n");
			}
			else if (c == '\t')
			{
				sb.append(breaks ? "\\tab " : "\t");
			}
			else if (c >= 32 && c < 127)
			{
				sb.append(c);
			}
			else if (c < 32)
			{
				// Other control characters are dropped.
				continue;
			}
			else if (encoder.canEncode(c))
			{
				// A character may take several bytes in the code page, each written as its own
				// \'hh.
				for (byte b : String.valueOf(c).getBytes(charset))
				{
					sb.append("\\'").append(String.format("%02x", b & 0xff));
				}
			}
			else
			{
				sb.append("\\u").append((int) (short) c).append('?');
			}
		}
	}
}
