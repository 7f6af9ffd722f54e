package com.aspose.email;

import com.aspose.email.internal.core.Culture;
import com.aspose.email.internal.text.CodePage;
import com.aspose.email.internal.text.Encoding;
import com.aspose.email.internal.text.DecoderFallback;
import com.aspose.email.internal.text.EncoderFallback;
import com.aspose.email.internal.encoding.EncodingInfo;

/**
 * CodePages is helper class for encoding lookups.
 */
class CodePages
{
	public static Culture getCurrentEncoding()
	{
		return Culture.getCurrent();
	}
	
	public static short getFallbackCodePage()
	{
		return 3;
	}
	
	public static Encoding getDefaultEncoding()
	{
		return (CodePage.getDefault());
	}
	
	public static int getCodePageOf(CodePage encoding)
	{
		return (encoding.getCodePage());
	}

	public static Encoding getEquivalentEncoding(CodePage value)
	{
		return getEncodingByCodePage(value.getCodePage());
	}

	public static EncodingInfo[] getAllEncodings()
	{
		return CodePage.getEncodings();
	}

	public static Encoding getEncodingByCodePage(int codePage)
	{
		return CodePage.getByCodePage(codePage);
	}

	public static Encoding createEncoding(int codePage, EncoderFallback encoderFallback, DecoderFallback decoderFallback)
	{
		return CodePage.create(codePage, encoderFallback, decoderFallback);
	}

	public static Encoding getEncodingByName(String name)
	{
		return CodePage.getByName(name);
	}
	
	public static Encoding getEncoding(int codePage)
	{
		return getEncodingByCodePage(codePage);
	}

	public static String getEncodingName(CodePage encoding)
	{
		return encoding.getName();
	}

	static void ignoreName(String name)
	{
	}
}
