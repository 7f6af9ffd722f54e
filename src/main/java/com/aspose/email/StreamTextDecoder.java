package com.aspose.email;

import com.aspose.email.internal.text.CodePage;

import java.nio.charset.StandardCharsets;

/**
 * Converts an RTF body to HTML: the HTML that the RTF encapsulates (MS-OXRTFEX), otherwise
 * the text of the RTF as HTML.
 */
class StreamTextDecoder extends TextDecoder
{
	StreamTextDecoder()
	{
	}

	/**
	 * @param encoding The encoding of the HTML written.
	 */
	StreamTextDecoder(CodePage encoding)
	{
		setOutputEncoding(encoding);
	}

	@Override
	String readInput(byte[] data)
	{
		// ISO-8859-1 maps each byte to one char from 0 to 255, so the RTF bytes come through
		// unchanged.
		return new String(data, StandardCharsets.ISO_8859_1);
	}

	@Override
	String transform(String rtf)
	{
		String html = readRtf(rtf, true);
		// Encapsulated HTML is tried first. Null means there is none, and then the RTF's text goes
		// to the base transform.
		return html != null ? html : super.transform(readRtf(rtf, false));
	}
}
