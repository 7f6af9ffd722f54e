package com.aspose.email;

/// <summary> Defines three types of reminder actions: Audio - Reminder plays a sound. 
/// Display - Opens blind carbon copy and displays a dialog box containing the reminder. 
/// Email - Opens blind carbon copy and emails the reminder to a recipient.</summary> 
public final class ReminderAction extends com.aspose.email.system.Enum
{
	/// <summary> Reminder plays a sound.</summary>
	public static final int Audio = 0;
	/// <summary> Opens blind carbon copy and displays a dialog box containing the reminder.</summary>
	public static final int Display = 1;
	/// <summary> Opens blind carbon copy and emails the reminder to a recipient.</summary>
	public static final int Email = 2;
	/// <summary> Reminder executes procedure.</summary>
	public static final int Procedure = 3;
	/// <summary> No special reminder action exists.</summary>
	public static final int None = 4;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ReminderAction.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.ReminderAction.Audio);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.ReminderAction.Display);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.ReminderAction.Email);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.ReminderAction.Procedure);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), com.aspose.email.ReminderAction.None);
			}
		});
	}

	private ReminderAction()
	{
	}
}
