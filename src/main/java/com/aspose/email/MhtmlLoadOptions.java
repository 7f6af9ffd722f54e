package com.aspose.email;

/** 
 Represents an MHTML load option used while loading an MHTML email message.
*/
public class MhtmlLoadOptions extends LoadOptions
{
	private boolean preserveTnefAttachments;

	/** 
	 Initializes a new instance of the MHT load options class.
	*/
	public MhtmlLoadOptions()
	{
		messageFormat = MessageFormat.getMht();
	}

	/** 
	 Gets a value determining whether the original TNEF attachments should be
	 preserved.
	*/
	public final boolean getPreserveTnefAttachments()
	{
		return preserveTnefAttachments;
	}
	/** 
	 Sets a value determining whether the original TNEF attachments should be
	 preserved.
	*/
	public final void setPreserveTnefAttachments(boolean value)
	{
		preserveTnefAttachments = value;
	}
}
