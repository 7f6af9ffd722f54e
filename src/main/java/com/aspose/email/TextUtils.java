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
	/**
	 * Matches the parameter at the start or after ';', quotes and spaces optional: text/plain;
	 * charset="utf-8" gives utf-8.
	 */
	private static final Pattern CHARSET_PARAMETER = Pattern.compile(
			"(?:^|;)\\s*charset\\s*=\\s*\"?\\s*([^\";\\s]+)", Pattern.CASE_INSENSITIVE);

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
			// isSupported throws IllegalCharsetNameException on an illegal name; it extends
			// IllegalArgumentException, so that gives null too.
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
