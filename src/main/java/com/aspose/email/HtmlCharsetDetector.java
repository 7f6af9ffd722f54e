package com.aspose.email;

import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds the code page of an HTML document: the charset its meta elements declare
 * (&lt;meta charset&gt; or the Content-Type of &lt;meta http-equiv&gt;), otherwise the code page
 * that its text needs.
 */
class HtmlCharsetDetector
{
	/**
	 * Only the first match is used; it also finds the charset inside an http-equiv content value,
	 * and skips an opening quote, so charset="utf-8" gives utf-8.
	 */
	private static final Pattern META_CHARSET = Pattern.compile(
			"<meta\\b[^>]*?\\bcharset\\s*=\\s*[\"']?\\s*([A-Za-z0-9_.:+-]+)", Pattern.CASE_INSENSITIVE);

	private String html;

	/**
	 * Sets the HTML to analyse.
	 */
	final void setHtml(String value)
	{
		html = value;
	}

	/**
	 * Detects the code page of the HTML.
	 *
	 * @return A Windows code page number: 20127 for ASCII text.
	 */
	final int detect()
	{
		if (html == null)
		{
			// A null document gives 20127 without running the detector.
			return 20127;
		}
		Matcher m = META_CHARSET.matcher(html);
		if (m.find())
		{
			String name = m.group(1);
			// Charset.isSupported throws IllegalCharsetNameException, an IllegalArgumentException,
			// for a malformed name; in that case, and when the code page is 0, detection falls
			// back to the text.
			try
			{
				if (Charset.isSupported(name))
				{
					int codePage = CharsetHelper.codePageOf(Charset.forName(name));
					if (codePage != 0)
					{
						return codePage;
					}
				}
			}
			catch (IllegalArgumentException e)
			{
				// not a charset name: detect from the text
			}
		}
		CharsetDetector detector = new CharsetDetector();
		detector.appendString(html);
		int codePage = detector.detect();
		detector.clear();
		return codePage;
	}

	/**
	 * Releases the HTML.
	 */
	final void close()
	{
		html = null;
	}
}
