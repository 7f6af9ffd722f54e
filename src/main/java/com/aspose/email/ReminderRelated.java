package com.aspose.email;

/// <summary> Defines the types of possible reminder alternatives.</summary> 
public final class ReminderRelated extends com.aspose.email.system.Enum
{
	/// <summary> Reminder relates to the beginning of the related calendar event.</summary>
	public static final int Start = 0;
	/// <summary> Reminder relates to the end of the related calendar event.</summary>
	public static final int End = 1;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ReminderRelated.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.ReminderRelated.Start);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.ReminderRelated.End);
			}
		});
	}

	private ReminderRelated()
	{
	}
}
