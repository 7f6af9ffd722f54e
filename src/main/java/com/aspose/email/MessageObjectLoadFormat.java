/*
 * Enumeration of message object formats with the single value Msg = 0, the only format
 * MessageObject loads and saves.
 */
package com.aspose.email;

public final class MessageObjectLoadFormat extends com.aspose.email.system.Enum
{
	private MessageObjectLoadFormat()
	{
	}

	public static final int Msg = 0;

	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(MessageObjectLoadFormat.class, Integer.class)
			{
				{
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0);
				}
			});
	}

}
