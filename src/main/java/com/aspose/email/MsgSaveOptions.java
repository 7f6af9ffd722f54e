package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/** 
 Represents a MSG save options used while saving a MailMessage in MSG/MSGUnicode format.
*/
public class MsgSaveOptions extends SaveOptions
{
	private boolean preserveOriginalDates;
	private boolean preserveSignature;
	private boolean saveAsTemplate;

	/** 
	 Initializes a new instance of the MSG save options.
	 
	 @param saveType Either {@link MailMessageSaveType#getOutlookMessageFormat} or {@link MailMessageSaveType#getOutlookMessageFormatUnicode}
	*/
	public MsgSaveOptions(MailMessageSaveType saveType)
	{
		if (saveType != MailMessageSaveType.getOutlookMessageFormat() && saveType != MailMessageSaveType.getOutlookMessageFormatUnicode())
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[]{}));
		}
		this.setMailMessageSaveType(saveType);
	}

	/** 
	 Preserve the original messages' dates on saving.
	*/
	public final boolean getPreserveOriginalDates()
	{
		return preserveOriginalDates;
	}
	public final void setPreserveOriginalDates(boolean value)
	{
		preserveOriginalDates = value;
	}

	/** 
	 Save the signature attachments unchanged preserving the messages signatures.
	*/
	public final boolean getPreserveSignature()
	{
		return preserveSignature;
	}
	public final void setPreserveSignature(boolean value)
	{
		preserveSignature = value;
	}

	/** 
	 Save the messages in the outlook templates format. Default is false.
	*/
	public final boolean getSaveAsTemplate()
	{
		return saveAsTemplate;
	}
	public final void setSaveAsTemplate(boolean value)
	{
		saveAsTemplate = value;
	}
}
