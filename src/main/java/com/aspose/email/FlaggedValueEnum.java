/*
 * Registers the constants of a byte-backed flagged enum type with the shared enum registry, so
 * that the type only ever exists through its static registration and is never instantiated.
 */
package com.aspose.email;

final class FlaggedValueEnum extends
	com.aspose.email.system.Enum
{

	static
	{
		// The registration runs once, when the class is first initialized, and each constant's
		// name is produced by the resource string decoder at that moment.
		register(new com.aspose.email.system.Enum.FlaggedEnum(FlaggedValueEnum.class, Byte.class)
		{
			{
					// There are thirty-three constants, and each value from 0 through 0x20 appears
					// exactly once, in no particular order, so every value fits in the Byte
					// underlying type.
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x17L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x19L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x6L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x3L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x4L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x1aL);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x2L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x16L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x13L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x14L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x12L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0xfL);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x10L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x18L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x0L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x1cL);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x1fL);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x1L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x1bL);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x20L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x07L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x08L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x0eL);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x0aL);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x09L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x0dL);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x1eL);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x05L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x0BL);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x0cL);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x11L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x15L);
					addConstant(ResourceStringDecoder.decode(new byte[]{}), (long)0x1dL);
			}
		});
	}

	/**
	 * The private constructor means the registered constants are the only way to use this type.
	 */
	private FlaggedValueEnum()
	{
	}
}
