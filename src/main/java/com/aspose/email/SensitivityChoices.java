package com.aspose.email;

/**
 Sensitivity choices for messages and calendar items.
*/
public final class SensitivityChoices extends com.aspose.email.system.Enum
{
	/** 
	 Sensitivity is undefined.
	*/
	public static final int Undefined = -1;
	/** 
	 Sensitivity is normal.
	*/
	public static final int Normal = 0;
	/** 
	 Sensitivity is personal.
	*/
	public static final int Personal = 1;
	/** 
	 Sensitivity is private.
	*/
	public static final int Private = 2;
	/** 
	 Sensitivity is confidential.
	*/
	public static final int Confidential = 3;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(SensitivityChoices.class, Integer.class) { {
			addConstant(ResourceStringDecoder.decode(new byte[] {}), Undefined);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), Normal);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), Personal);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), Private);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), Confidential);
		}});
	}

	private SensitivityChoices()
	{}
}
