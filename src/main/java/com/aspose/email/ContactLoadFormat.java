/*
 * Integer constants naming the formats Contact.loadFrom accepts: VCard and WebDav are both parsed
 * by ContactConverter, Msg is first read as a MapiMessage, and any other value throws
 * NotSupportedException.
 */
package com.aspose.email;

public final class ContactLoadFormat extends com.aspose.email.system.Enum
{
	public static final int VCard = 0;
	public static final int WebDav = 1;
	public static final int Msg = 2;

	/**
	 * Registered as a simple enum, not a flagged one like ContactFieldsSet, so each value is a
	 * single choice and not a bit to combine.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ContactLoadFormat.class, Integer.class)
		{
			{
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
						addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
			}
		});
	}

	private ContactLoadFormat()
	{
	}
}
