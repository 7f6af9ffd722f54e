package com.aspose.email;

import com.aspose.email.internal.core.Culture;
import com.aspose.email.internal.text.CodePage;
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
	
	public static CodePage getDefaultEncoding()
	{
		return (CodePage.getDefault());
	}
	
	public static int getCodePageOf(CodePage encoding)
	{
		return (encoding.getCodePage());
	}

	public static CodePage getEquivalentEncoding(CodePage value)
	{
		return getEncodingByCodePage(value.getCodePage());
	}

	public static EncodingInfo[] getAllEncodings()
	{
		return CodePage.getEncodings();
	}

	public static CodePage getEncodingByCodePage(int codePage)
	{
		return CodePage.getByCodePage(codePage);
	}

	public static CodePage createEncoding(int codePage, EncoderFallback encoderFallback, DecoderFallback decoderFallback)
	{
		return CodePage.create(codePage, encoderFallback, decoderFallback);
	}

	public static CodePage getEncodingByName(String name)
	{
		return CodePage.getByName(name);
	}
	
	public static String getEncodingName(CodePage encoding)
	{
		return encoding.getName();
	}

	static void ignoreName(String name)
	{
	}
}
