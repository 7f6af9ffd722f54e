/*
 * Defines int codes for two notification delivery methods and registers each with the shared Enum
 * registry under a decoded name string.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Specifies how notifications are delivered.
*/
public final class NotificationMethod extends Enum
{
	/** 
	 Email delivery.
	*/
	public static final int Email = 0;
	/** 
	 A text message.
	*/
	public static final int Sms = 1;

	/**
	 * Runs once at class load, pairing each code with its name.
	 */
	static
	{
		Enum.register(new Enum.SimpleEnum(NotificationMethod.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Email);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Sms);
			}
		});
	}

	/**
	 * Private, so the type serves only as a holder of constants.
	 */
	private NotificationMethod()
	{
	}
}
