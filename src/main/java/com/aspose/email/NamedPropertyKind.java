package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 Kind of named property
*/
public final class NamedPropertyKind extends Enum
{
	/** 
	 Mapi named property which will be detected by named property id.
	*/
	public static final int Numerical = 0;
	/** 
	 Mapi named property which will be detected by named property string name.
	*/
	public static final int String = 1;

	static
	{
		Enum.register(new Enum.SimpleEnum(NamedPropertyKind.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Numerical);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), String);
			}
		});
	}
}
