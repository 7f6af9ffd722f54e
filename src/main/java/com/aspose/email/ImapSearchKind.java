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
					addConstant(AbstractDecoder.decode(new byte[]{}), 0L);
					addConstant(AbstractDecoder.decode(new byte[]{}), 1L);
					addConstant(AbstractDecoder.decode(new byte[]{}), 2L);
					addConstant(AbstractDecoder.decode(new byte[]{}), 3L);
					addConstant(AbstractDecoder.decode(new byte[]{}), 4L);
			}
		});
	}

	private ImapSearchKind()
	{
	}
}
