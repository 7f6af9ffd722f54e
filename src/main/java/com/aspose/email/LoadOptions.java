package com.aspose.email;

import java.nio.charset.Charset;

/**
 * 
 * Base class for Load options.
*/
public abstract class LoadOptions
{
	com.aspose.email.internal.text.CodePage encoding;
	MessageFormat messageFormat;
	private boolean preserveEmbeddedMessageFormat;
	private ChecksummedBlock internalOptions;


	public final Charset getPrefferedTextEncoding()
	{
		return com.aspose.email.internal.text.CodePage.toCharset(getEncoding());
	}

	com.aspose.email.internal.text.CodePage getEncoding()
	{
		return encoding;
	}

	/**
	 * Sets preferred charset that not necessarily will be used during 
	 * parsing. This charset can be changed if needed.
	*/
	public final void setPrefferedTextEncoding(Charset value)
	{
		setEncoding(com.aspose.email.internal.text.CodePage.fromCharset(value));
	}

	void setEncoding(com.aspose.email.internal.text.CodePage value)
	{
		encoding = value;
	}

	/**
	 * Gets message format used  in the right load options instance.
	*/
	public final MessageFormat getMessageFormat()
	{
		return messageFormat;
	}

	/**
	 * Defines whether an internal format of embedded messages in MSG
	 * files should be preserved.
	 * <br/> MSG allows you to incapsulate inside a file mail message exported from 
	 * different mail platforms. It uses different format for representing inner 
	 * message depending on its source.<br/>
	 * If it is preserved, then you need to use {@link com.aspose.email.MessageInfo}
	 * to determine its format and then load it by using special methods of {@link
	 * com.aspose.email.MailMessage}, for example, {@link com.aspose.email.MailMessage#fromTnefStream(java.io.InputStream)}
	 * <br/> If it is not preserved, you simply use {@link com.aspose.email.MailMessage#fromMsgStream(java.io.InputStream)}
	*/
	public final boolean getPreserveEmbeddedMessageFormat()
	{
		return preserveEmbeddedMessageFormat;
	}

	public final void setPreserveEmbeddedMessageFormat(boolean value)
	{
		preserveEmbeddedMessageFormat = value;
	}

	final ChecksummedBlock getInternalOptions()
	{
		return internalOptions;
	}



}
