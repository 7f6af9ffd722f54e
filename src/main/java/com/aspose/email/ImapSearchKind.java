/*
 * Registers an enum-like type with five constants valued 0 to 4, named by decoded resource
 * strings; the IMAP command base turns a command type into such a name and upper-cases it.
 */
package com.aspose.email;

/** 
 IMAP Search Kind
*/
final class ImapSearchKind extends com.aspose.email.system.Enum
{
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImapSearchKind.class, Integer.class)
		{
			{
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 3L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 4L);
			}
		});
	}

	/**
	 * The private constructor keeps the type from being instantiated; only its registration is
	 * used.
	 */
	private ImapSearchKind()
	{
	}
}
