package com.aspose.email;

/** 
 <p>Represents the Microsoft Outlook message format.</p>
*/
public final class OutlookMessageFormat extends com.aspose.email.system.Enum
{
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(OutlookMessageFormat.class, Integer.class)
			{
				{
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)1);
				}
			});
	}

	/** 
	 ASCII format of the Outlook message.
	*/
	public static final int ASCII = 0;
	/** 
	 Unicode format of the Outlook message.
	*/
	public static final int Unicode = 1;
}
