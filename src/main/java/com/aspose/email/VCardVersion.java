package com.aspose.email;

/**
 
 Specifies the vCard version of the exported vCard object. Current implementation supports only vCard2.1 format.
*/
public final class VCardVersion extends com.aspose.email.system.Enum
{
	/** 
	 Version 2.1
	*/
	public static final int V21 = 0;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(VCardVersion.class, Integer.class) {
			{
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) V21);
				 } } )
;
	}
}
