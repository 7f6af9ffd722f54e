package com.aspose.email;

import com.aspose.email.system.Enum;

/**
* This flagged enum has options which define the format for saving an email message into *.mht format.
* In most cases, using MhtFormatOptions.None will be sufficient, but other formats are available to provide more advanced support.
* @attribute flagged
**/
public final class MhtFormatOptions extends Enum
{
	/**
	* None.
	**/
	final public static int None = 0;
	/**
	* Render message headers.
	**/
	final public static int WriteHeader = 0x01;
	/**
	* Render attachments in the main message body.
	**/
	final public static int WriteOutlineAttachments = 0x02;
	/**
	* Render the complete email address for message recipients.
	**/
	final public static int WriteCompleteEmailAddress = 0x04;
	/**
	* Do not encode Html.
	**/
	final public static int NoEncodeCharacters = 0x08;
	/**
	* Hide extra headers.
	**/
	final public static int HideExtraPrintHeader = 0x10;
	/**
	* Render the complete email address for To recipients only.
	**/
	final public static int WriteCompleteToEmailAddress = 0x20;
	/**
	* Render the complete email address for From recipients only.
	**/
	final public static int WriteCompleteFromEmailAddress = 0x40;
	/**
	* Render the complete email address for CC recipients only.
	**/
	final public static int WriteCompleteCcEmailAddress = 0x80;
	/**
	* Render the complete email address for BCC recipients only.
	**/
	final public static int WriteCompleteBccEmailAddress = 0x100;
	/**
	* Render calendar event.
	**/
	final public static int RenderCalendarEvent = 0x200;
	/**
	* Skip byte order mark (BOM) in HTML body.
	**/
	final public static int SkipByteOrderMarkInBody = 0x400;
	/**
	* Render vCard information.
	**/
	final public static int RenderVCardInfo = 0x800;
	/**
	* Display MHT as done with Outlook.
	**/
	final public static int DisplayAsOutlook = 0x1000;
	/**
	* Render Task fields to MSG file.
	**/
	final public static int RenderTaskFields = 0x2000;
	static
	{
		Enum.register(new Enum.FlaggedEnum(MhtFormatOptions.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 8L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 16L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 32L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 64L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 128L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 256L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 512L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 1024L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 2048L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 4096L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 8192L);
			}
		});
	}
	private MhtFormatOptions() {}
}
