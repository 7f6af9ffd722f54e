/*
 * Defines int codes 0 to 4 for notification types and registers each with the shared Enum registry
 * under a decoded name, so codes can be matched to names.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Specifies the type of a notification.
*/
public final class NotificationType extends Enum
{
	/** 
	 Event Creation
	*/
	public static final int EventCreation = 0;
	/** 
	 Event Change
	*/
	public static final int EventChange = 1;
	/** 
	 Event Cancellation
	*/
	public static final int EventCancellation = 2;
	/** 
	 Event Response
	*/
	public static final int EventResponse = 3;
	/** 
	 Agenda
	*/
	public static final int Agenda = 4;

	/**
	 * Runs once when the class loads; adding a constant here means adding a matching public field
	 * above.
	 */
	static
	{
		Enum.register(new Enum.SimpleEnum(NotificationType.class, Integer.class)
		{
			{
				// Each code is registered in order 0 to 4.
				addConstant(ResourceStringDecoder.decode(new byte[]{}), EventCreation);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), EventChange);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), EventCancellation);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), EventResponse);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Agenda);
			}
		});
	}

	/**
	 * Private, so no instances are created from outside.
	 */
	private NotificationType()
	{
	}
}
