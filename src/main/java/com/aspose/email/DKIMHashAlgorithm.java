package com.aspose.email;

/**
 
 Secure Hash Algorithm is a cryptographic hash function. This enumeration lists the possible SHA types for DKIM signature.

*/
public final class DKIMHashAlgorithm extends com.aspose.email.system.Enum
{
	/**
	 
	 Use SHA1 for DKIM signature.

	*/
	public static final int RSASha1 = 0;
	/**
	 
	 Use SHA256 for DKIM signature.

	*/
	public static final int RSASha256 = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(DKIMHashAlgorithm.class, Integer.class)
		{{
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
		    addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
		}});
	}

	private DKIMHashAlgorithm()
	{
	}
}
