package com.aspose.email;

/**
 
 Specifies the type of URL.
*/
public final class VCardUrlType extends com.aspose.email.system.Enum
{
	/** 
	 Not typed URL. No label is generated for this URL type.
	*/
	public static final int None = 0;
	
	/** 
	 The URL is in the home address.
	*/
	public static final int HOME = 1;
	
	/** 
	 The URL is in the work address.
	*/
	public static final int WORK = 2;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(VCardUrlType.class, Integer.class) {
			{
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) None);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) HOME);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) WORK);
				 } } )
;
	}
}
