package com.aspose.email;

import java.nio.charset.StandardCharsets;

/**
 * Converts an RTF body to plain text.
 */
class DeflatedTextDecoder extends TextDecoder
{
	@Override
	String readInput(byte[] data)
	{
		// ISO-8859-1 maps each byte to one char, so the RTF bytes pass through unchanged.
		return new String(data, StandardCharsets.ISO_8859_1);
	}

	@Override
	String transform(String rtf)
	{
		return readRtf(rtf, false);
	}
}
