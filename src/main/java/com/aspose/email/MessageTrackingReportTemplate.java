package com.aspose.email;

import com.aspose.email.system.Enum;

/**
* Defines the format types for a <see cref="Aspose.Email.MessageTrackingReport"/>.
**/
public final class MessageTrackingReportTemplate extends Enum
{
	/**
	* No template is used and just a short summary of each tracking event is shown.
	**/
	final public static int Summary = 0;
	final public static int RecipientPath = 1;
	static
	{
		Enum.register(new Enum.SimpleEnum(MessageTrackingReportTemplate.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
			}
		});
	}
	private MessageTrackingReportTemplate() {}
}
