package com.aspose.email;

import com.aspose.email.internal.text.CodePage;

import java.nio.charset.Charset;

/**
 * Singleton that holds one mutable text encoding and exposes it both as a CodePage and, converted
 * through CodePage, as a Charset; it starts at CodePage.getStandardEncoding().
 */
class PreferredEncodingHolder extends MailItem implements IPreferredTextEncodingProvider
{
	private PreferredEncodingHolder()
	{
	}
	
	/**
	 * The only instance, since the constructor is private, so a change made through it is seen by
	 * every caller.
	 */
	public static final PreferredEncodingHolder instance = new PreferredEncodingHolder();

	private CodePage encoding = CodePage.getStandardEncoding();

	@Override
	public final Charset getPreferredTextEncoding()
	{
		return CodePage.toCharset(getTextEncoding());
	}

	@Override
	CodePage getTextEncoding()
	{
		return encoding;
	}

	@Override
	public final void setPreferredTextEncoding(Charset value)
	{
		setTextEncoding(CodePage.fromCharset(value));
	}

	@Override
	void setTextEncoding(CodePage value)
	{
		encoding = value;
	}


}
