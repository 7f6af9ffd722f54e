/*
 * Byte flags naming the authentication methods a SocksProxy may offer, registered with the shared
 * enum registry.
 */
package com.aspose.email;

/**
* 
 <p>Defines supported SOCKS authentication methods.</p>

*/
public final class SocksAuthenticationMethods extends com.aspose.email.system.Enum
{
	/**
	* 
	 <p>No authentication.</p>

	*/
	public final static byte NoAuthentication = 1;
	/**
	* 
	 <p>Plain text.</p>

	*/
	public final static byte PlainText = 2;
	
	static
	{
		// Flagged, so combined values are valid: the username/password SocksProxy constructor
		// passes 2 | 1 = 3.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(SocksAuthenticationMethods.class, Byte.class) {{
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
		}});
	}
	private SocksAuthenticationMethods()
	{}
}
