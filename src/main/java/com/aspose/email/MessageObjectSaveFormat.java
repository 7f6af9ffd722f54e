/*
 * Registers the single constant Msg, value 0, with the Enum registry so it can be looked up by
 * name.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final public class MessageObjectSaveFormat extends Enum
{
	final public static int Msg = 0;
	static
	{
		Enum.register(new Enum.SimpleEnum(MessageObjectSaveFormat.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
			}
		});
	}
	private MessageObjectSaveFormat() {}
}
