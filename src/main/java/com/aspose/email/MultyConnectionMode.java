package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Specifies the state of multy connection.
*/
public final class MultyConnectionMode extends Enum
{
	/** 
	 Multi connection is enabled.
	*/
	public static final int Enable = 0;
	/** 
	 Multi connection is disabled.
	*/
	public static final int Disable = 1;

	static
	{
		Enum.register(new Enum.SimpleEnum(MultyConnectionMode.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Enable);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Disable);
			}
		});
	}

	private MultyConnectionMode()
	{
	}
}
