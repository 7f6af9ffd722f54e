package com.aspose.email;

import com.aspose.email.internal.util.CharsetMap;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.NotSupportedException;

/**
 * SaveOptions class allows to set different options for saving mail messages to disk or stream
 * with accurate format and settings.
 * */
public abstract class SaveOptions
{
	private MailMessageSaveType mailMessageSaveType = MailMessageSaveType.getEmlFormat();
	/**
	 * Mail message save type. Applies only subclasses, usually for set of formats. For particular type, type must <br>
	 * correspond with class, otherwise an exception is thrown<br>
	 * possible values are:<br>
	 * EmlSaveOptions - Eml, Emlx<br>
	 * MsgSaveOptions - Msg, MsgUnicode.<br>
	**/
	public final MailMessageSaveType getMailMessageSaveType() 
	{
		return mailMessageSaveType;
	}
	public final void setMailMessageSaveType(MailMessageSaveType value) 
	{
		if ((com.aspose.email.internal.runtime.Operators.is(this, MsgSaveOptions.class) && value != MailMessageSaveType.getOutlookMessageFormat() && value != MailMessageSaveType.getOutlookMessageFormatUnicode()) || (com.aspose.email.internal.runtime.Operators.is(this, EmlSaveOptions.class) && value != MailMessageSaveType.getEmlFormat() && value != MailMessageSaveType.getEmlxFormat()))
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}
		mailMessageSaveType = value;
	}

	protected SaveOptions()
	{
		
	}
	/**
	 * Creates instance of EmlSaveOptions class for saving to default Eml file format.
	 * 
	 * @return Instance of EmlSaveOptions.
	 * */
	public static EmlSaveOptions getDefaultEml() 
	{
		return new EmlSaveOptions(MailMessageSaveType.getEmlFormat());
	}
	/**
	 * Creates instance of MsgSaveOptions class for saving to default Msg file format.
	 * 
	 * @return Instance of MsgSaveOptions.
	 * */
	public static MsgSaveOptions getDefaultMsg() 
	{
		return new MsgSaveOptions(MailMessageSaveType.getOutlookMessageFormat());
	}
	/**
	 * Creates instance of MsgSaveOptions class for saving to default MsgUnicode file format.
	 * 
	 * @return Instance of MsgSaveOptions.
	 * */
	public static MsgSaveOptions getDefaultMsgUnicode() 
	{
		return new MsgSaveOptions(MailMessageSaveType.getOutlookMessageFormatUnicode());
	}
	/**
	 * Creates instance of MhtSaveOptions class for saving to default Mht file format.
	 * 
	 * @return Instance of MhtSaveOptions.
	 * */
	public static MhtSaveOptions getDefaultMhtml() 
	{
		return new MhtSaveOptions();
	}
	/**
	 * Creates instance of HtmlSaveOptions class for saving to default Html file format.
	 * 
	 * @return Instance of HtmlSaveOptions.
	 * */
	public static HtmlSaveOptions getDefaultHtml() 
	{
		return new HtmlSaveOptions();
	}
	/**
	 * Create save mail messages options for specified format.
	 * 
	 * @param saveType Type of mail messages to save to.
	 * @return Instance of concrete SaveOptions properly configured.
	 * */
	public static SaveOptions createSaveOptions(MailMessageSaveType saveType) 
	{
		switch (saveTypeLookup.indexOf(saveType.toString()))
		{
			case 0:
			case 1:
			{
				return new EmlSaveOptions(saveType);
			}
			case 2:
			{
				return new MsgSaveOptions(saveType);
			}
			case 3:
			{
				return new MhtSaveOptions();
			}
			case 4:
			{
				return new HtmlSaveOptions();
			}
			default:
			{
				throw new NotSupportedException(ResourceStringDecoder.decode(new byte[] {}));
			}
		}
	}

	private static final CharsetMap saveTypeLookup = new CharsetMap(ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}), ResourceStringDecoder.decode(new byte[] {}));
}
