package com.aspose.email;

/// <summary> Represents possible methods of delivery for a calendar event reminder.</summary> 
public final class ReminderMethods extends com.aspose.email.system.Enum
{
	/// <summary> Delivery using email message</summary>
	public static final int email = 0;
	/// <summary> Delivery using SMS message</summary>
	public static final int sms = 1;
	/// <summary> Popup on the client device</summary>
	public static final int popup = 2;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ReminderMethods.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.ReminderMethods.email);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.ReminderMethods.sms);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.ReminderMethods.popup);
			}
		});
	}

	private ReminderMethods()
	{
	}
}
