package com.aspose.email;

class NamedConstants extends MessageConstants
{
	public static final String label = ResourceStringDecoder.decode(new byte[] {});

	/** Name of the LOGIN mechanism. */
	public static final String cachedCredentialMethod = "LOGIN";

	/** Name of the PLAIN mechanism. */
	public static final String plainCredentialMethod = "PLAIN";
}
