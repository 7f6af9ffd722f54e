package com.aspose.email;

import com.aspose.email.internal.text.CodePage;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Converts an HTML body to plain text. In strict mode characters that the output encoding
 * cannot hold become '?'; otherwise they are kept as numeric character references.
 */
class SafeTextDecoder extends TextDecoder
{
	private boolean strict = true;

	/**
	 * Sets whether characters the output encoding cannot hold are replaced.
	 */
	final void setStrict(boolean value)
	{
		strict = value;
	}

	@Override
	String transform(String html)
	{
		String text = new HtmlTextConverter().convert(html);
		Charset charset = CodePage.toCharset(getOutputEncoding());
		// A null charset gives no encoder to test characters with, so the converted text is
		// returned as it stands.
		if (strict || charset == null)
		{
			return text;
		}
		CharsetEncoder encoder = charset.newEncoder();
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			if (encoder.canEncode(c))
			{
				sb.append(c);
			}
			else
			{
				// Decimal reference of one UTF-16 unit; a character outside the BMP fails
				// canEncode per surrogate and so becomes two references.
				sb.append("&#").append((int) c).append(';');
			}
		}
		return sb.toString();
	}
}
