package com.aspose.email;

/**
 * Contains security options properties.
*/
public final class SecurityOptions extends com.aspose.email.system.Enum
{
	/** 
	 The SSL security option is disabled.
	*/
	public static final short None = 0;
	/**
	 The SSL security option is enabled explicitly. The connection starts in plain text mode and later on switches to SSL.
	*/
	public static final short SSLExplicit = 1;
	/**
	 The SSL security option is enabled implicitly. The connection is SSL from the beginning.
	*/
	public static final short SSLImplicit = 2;
	/** 
	 The SSL security option is detected automatically.
	*/
	public static final short SSLAuto = 4;
	/** 
	 The SSL security option is detected automatically.
	*/
	public static final short Auto = 256;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(SecurityOptions.class, Short.class) { {
			addConstant(ResourceStringDecoder.decode(new byte[] {}), None);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), SSLExplicit);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), SSLImplicit);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), SSLAuto);
			addConstant(ResourceStringDecoder.decode(new byte[] {}), 256);
		}});
	}

	private SecurityOptions()
	{}
}
