/*
 * Enumeration of two message kinds with distinct bit values 0x1 and 0x2, registered with the enum
 * registry as a flagged enum under decoded names.
 */
package com.aspose.email;

public final class MessageKind extends com.aspose.email.system.Enum
{
	private MessageKind()
	{
	}

	public static final int Normal = 0x00000001;

	public static final int FolderAssociatedInformation = 0x00000002;

	static
	{
		com.aspose.email.system.Enum.register(new FlaggedEnum(MessageKind.class, Integer.class)
			{
				{
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x00000001);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), 0x00000002);
				}
			});
	}

}
