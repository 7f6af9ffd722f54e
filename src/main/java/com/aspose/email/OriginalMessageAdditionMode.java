package com.aspose.email;

/** 
 <p>Determines the form of original message attachment.</p>
*/
public final class OriginalMessageAdditionMode extends com.aspose.email.system.Enum
{
	private OriginalMessageAdditionMode()
	{
	}


	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(OriginalMessageAdditionMode.class, Integer.class)
			{
				{
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)1);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)2);
				}
			});
	}

	/** 
	 None
	*/
	public static final int None = 0;
	/** 
	 Original message attached as an embedded message
	*/
	public static final int Attachment = 1;
	/** 
	 Original message is added in the main body of the message
	*/
	public static final int Textpart = 2;
}
