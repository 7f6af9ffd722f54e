package com.aspose.email;

/**
 * <p>MessageBase importance</p>
*/
public final class ImportanceChoices extends com.aspose.email.system.Enum
{
	private ImportanceChoices()
	{
	}
	/**
	 * <p>The importance of the MessageBase is undefined</p>
	*/
	public static final int Undefined = (int)-1;
	/**
	 * <p>The importance of the MessageBase is Low</p>
	*/
	public static final int Low = 0;
	/**
	 * <p>The importance of the MessageBase is Normal</p>
	*/
	public static final int Normal = 1;
	/**
	 * <p>The importance of the MessageBase is High</p>
	*/
	public static final int High = 2;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImportanceChoices.class, Integer.class) {{ addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)-1); addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L); addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L); }});
	};


}
