package com.aspose.email;

import com.aspose.email.internal.text.CodePage;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Converts a plain text body to RTF (marked \fromtext); the RTF written is ASCII.
 */
class CompressedTextDecoder extends TextDecoder
{
	@Override
	String transform(String text)
	{
		Charset charset = CodePage.toCharset(getInputEncoding());
		int codePage = charset == null ? 0 : CharsetHelper.codePageOf(charset);
		if (codePage == 0 || codePage == 65001 || codePage == 1200 || codePage == 1201)
		{
			codePage = 1252;
		}
		Charset ansi = CharsetHelper.charsetOf(codePage);
		StringBuilder sb = new StringBuilder();
		appendRtfHeader(sb, codePage, "fromtext");
		appendRtfText(text, sb, ansi != null ? ansi : windows1252(), true);
		sb.append("\r\n}");
		return sb.toString();
	}

	@Override
	byte[] writeOutput(String rtf)
	{
		return rtf.getBytes(StandardCharsets.US_ASCII);
	}
}
