/*
 * Byte constants for SOCKS versions 4 and 5, which SocksProxy.setUpStream switches on to choose
 * its handshake.
 */
package com.aspose.email;

/**
* 
 <p>Defines supported SOCKS versions.</p>

*/
public final class SocksVersion extends com.aspose.email.system.Enum
{
	/**
	* 
	 <p>SOCKS version 4.</p>

	*/
	public final static byte SocksV4 = 4;
	/**
	* 
	 <p>SOCKS version 5.</p>

	*/
	public final static byte SocksV5 = 5;
	
	static
	{
		// Any other version matches no case in setUpStream, so no handshake runs.
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(SocksVersion.class, Byte.class) {{
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 5L);
		}});
	}
	private SocksVersion()
	{}
}
