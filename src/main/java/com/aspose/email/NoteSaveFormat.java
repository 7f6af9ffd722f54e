package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Defines the file format to be used when persisting a Note.
*/
public final class NoteSaveFormat extends Enum
{
	public static final int Msg = 0;

	static
	{
		Enum.register(new Enum.SimpleEnum(NoteSaveFormat.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Msg);
			}
		});
	}

	private NoteSaveFormat()
	{
	}
}
