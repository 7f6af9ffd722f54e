package com.aspose.email;

/**
 
 Specifies where a binary value is located.
*/
public final class VCardValueLocation extends com.aspose.email.system.Enum
{
	/** 
	 The value contains inline data value.
	*/
	public static final int INLINE = 0;
	
	/** 
	 The value is sent as a link URL.
	*/
	public static final int URL = 1;
	
	/** 
	 The value is sent as a Content-Id (CID) header.
	*/
	public static final int CID = 2;
	
	/** 
	 The value is sent as a URI to an external location.
	*/
	public static final int URI = 3;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(VCardValueLocation.class, Integer.class) {
			{
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) INLINE);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) URL);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) CID);
				addConstant(ResourceStringDecoder.decode(new byte[] {}), (long) URI);
				 } } )
;
	}
}
