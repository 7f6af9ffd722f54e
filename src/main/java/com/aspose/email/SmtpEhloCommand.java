package com.aspose.email;

/** 
 The EHLO Command
*/
class SmtpEhloCommand extends SmtpCommand
{
	/** 
	 Initializes a new instance of the SmtpEhloCommand class. 
	 
	 @param context The object's context.
	 @param domain The local domain.
	*/
	public SmtpEhloCommand(AsyncOperationContext context, String domain)
	{
		super(ResourceStringDecoder.decode(new byte[]{}), context, domain);
	}

	/** 
	 Validates the server response and reads the supported extensions.
	*/
	@Override
	public void verify()
	{
		super.verify();

		switch (getResponseCode())
		{
		case 250:
			// list supported SMTP service extensions
			extensions = new String[getResponseLines().length - 1];

			for (int i = 1; i < getResponseLines().length; i++)
			{
				extensions[i - 1] = getResponseLines()[i];
			}

			break;

		default:
			//check if response is in the error category of codes
			if (getResponseCode() >= 400)
				throw new SmtpException(getResponseCode(), getResponseText(), true);
			else
				throw new SmtpException("The server committed a protocol violation.", getResponseText());
		}
	}

	/** 
	 Gets the list of supported SMTP service extensions.
	*/
	public final String[] getExtensions()
	{
		return extensions;
	}

	private volatile String[] extensions;
}
