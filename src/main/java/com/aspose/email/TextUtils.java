package com.aspose.email;

import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.Encoding;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Checks on header and body text, and charset look-ups.
 */
class TextUtils
{
	private static final Pattern CHARSET_PARAMETER = Pattern.compile(
			"(?:^|;)\\s*charset\\s*=\\s*\"?\\s*([^\";\\s]+)", Pattern.CASE_INSENSITIVE);

	/**
	 * Tells whether every character of the text fits into ISO-8859-1 (or any character when
	 * Unicode is allowed).
	 */
	static boolean isLatin1Text(String value, boolean allowUnicode)
	{
		if (value == null || allowUnicode)
		{
			return true;
		}
		for (int i = 0; i < value.length(); i++)
		{
			if (value.charAt(i) > 0xff)
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Tells whether the text is plain ASCII. With permissive false it must be a valid header
	 * field name (RFC 5322 section 3.6.8: printable ASCII other than the colon); with permissive true
	 * any ASCII character is allowed.
	 */
	static boolean isValidAsciiHeader(String value, boolean permissive)
	{
		if (value == null)
		{
			return true;
		}
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c > 0x7f)
			{
				return false;
			}
			if (!permissive && (c < 33 || c > 126 || c == ':'))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Gets the comparison that ignores case (ordinal, ignoring case).
	 */
	static short getIgnoreCaseComparison()
	{
		return (short) 5;
	}

	/**
	 * Gets the charset that a Content-Type value names in its charset parameter.
	 *
	 * @return The charset, or null when none is named or it is unknown.
	 */
	static CodePage parseCharset(String contentType)
	{
		if (contentType == null)
		{
			return null;
		}
		Matcher m = CHARSET_PARAMETER.matcher(contentType);
		if (!m.find())
		{
			return null;
		}
		try
		{
			String name = m.group(1);
			return Charset.isSupported(name) ? CodePage.fromCharset(Charset.forName(name)) : null;
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}

	/**
	 * Gets the encoding of a Windows code page; the default encoding when the code page is unknown.
	 */
	static Encoding getEncoding(int codePage)
	{
		Charset charset = CharsetHelper.charsetOf(codePage);
		return charset == null ? Encoding.getDefault() : Encoding.fromCharset(charset);
	}
}
