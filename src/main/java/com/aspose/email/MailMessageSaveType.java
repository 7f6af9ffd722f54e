package com.aspose.email;

import com.aspose.email.internal.core.PropertySetId;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;

/** 
 Provides the supported save formats for mail messages.

*/
public final class MailMessageSaveType
{
	/** 
	 Initializes a new instance of the {@link MailMessageSaveType} class with the specified unique identifier.

	 @param identifier_ The unique identifier.
	*/
	private MailMessageSaveType(PropertySetId identifier_)
	{
		identifier_.register(this.identifier);
	}

	/** 
	 Indicates whether the current {@link MailMessageSaveType} is equal to a specified object.
	
	 @param other The object to compare with the current instance.
	 @return true if other is 
	 equal to the current {@link MailMessageSaveType}; otherwise, false.
	*/
	@Override
	public boolean equals(Object other)
	{
		MailMessageSaveType otherItem = IntegerFormatter.tryCast(other, MailMessageSaveType.class);
		if (otherItem == null)
			return false;
		return PropertySetId.areEqual(this.identifier, otherItem.identifier);
	}

	/** 
	 Returns the hash code for this {@link MailMessageSaveType}.
	
	 @return An 32-bit signed integer that is the hash code for this {@link MailMessageSaveType}.
	*/
	@Override
	public int hashCode()
	{
		return this.identifier.hashCode();
	}

	/** 
	 Returns the name of the {@link MailMessageSaveType}.
	
	 @return The name of the {@link MailMessageSaveType}.
	*/
	@Override
	public String toString()
	{
		if (this == MailMessageSaveType.getOutlookMessageFormat() || this == MailMessageSaveType.getOutlookMessageFormatUnicode())
			return ResourceStringDecoder.decode(new byte[]{});
		else if (this == MailMessageSaveType.getEmlFormat())
			return ResourceStringDecoder.decode(new byte[]{});
		else if (this == MailMessageSaveType.getMHtmlFormat())
			return ResourceStringDecoder.decode(new byte[]{});
		else if (this == MailMessageSaveType.getEmlxFormat())
			return ResourceStringDecoder.decode(new byte[]{});
		else if (this == MailMessageSaveType.getHtmlFormat())
			return ResourceStringDecoder.decode(new byte[]{});

		return StringHelper.concat(new Object[]{ResourceStringDecoder.decode(new byte[]{}), this.identifier, "]"});
	}

	/** 
	 Gets the {@link MailMessageSaveType} which represents the EML format - MIME message.

	*/
	private static MailMessageSaveType emlFormat = new MailMessageSaveType(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));
	public static MailMessageSaveType getEmlFormat()
	{
		return emlFormat;
	}

	/** 
	 Gets the {@link MailMessageSaveType} which represents the EMLX format.

	*/
	private static MailMessageSaveType emlxFormat = new MailMessageSaveType(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));
	public static MailMessageSaveType getEmlxFormat()
	{
		return emlxFormat;
	}

	/** 
	 Gets the {@link MailMessageSaveType} which represents the MHTML format - Web page archive MIME.

	*/
	private static MailMessageSaveType mhtmlFormat = new MailMessageSaveType(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));
	public static MailMessageSaveType getMHtmlFormat()
	{
		return mhtmlFormat;
	}

	/** 
	 Gets the {@link MailMessageSaveType} which represents the MSG format - Outlook mail message.

	*/
	private static MailMessageSaveType outlookMessageFormat = new MailMessageSaveType(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));
	public static MailMessageSaveType getOutlookMessageFormat()
	{
		return outlookMessageFormat;
	}

	/** 
	 Gets the {@link MailMessageSaveType} which represents the unicode MSG format -
	 Outlook mail message in Unicode.

	*/
	private static MailMessageSaveType outlookMessageFormatUnicode = new MailMessageSaveType(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));
	public static MailMessageSaveType getOutlookMessageFormatUnicode()
	{
		return outlookMessageFormatUnicode;
	}

	/** 
	 Gets the {@link MailMessageSaveType} which represents the HTML format - HTML message.

	*/
	private static MailMessageSaveType htmlFormat = new MailMessageSaveType(new PropertySetId(ResourceStringDecoder.decode(new byte[]{})));
	public static MailMessageSaveType getHtmlFormat()
	{
		return htmlFormat;
	}

	private final PropertySetId identifier = new PropertySetId();
}
