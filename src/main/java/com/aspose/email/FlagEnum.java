/*
 * Registers a two-constant enumeration, valued 0 and 1 and backed by Integer, in the shared enum
 * registry when the class loads; the private constructor prevents instances.
 */
package com.aspose.email;

final class FlagEnum extends com.aspose.email.system.Enum
{
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(FlagEnum.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
			}
		});
	}

	private FlagEnum()
	{
	}
}
