package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Used to represent the possible types of compression.
 */
public final class CompressionType extends Enum
{
	/**
	 * NotDefined compression type.
	 */
	public static final int NotDefined = -1;
	/**
	 * No compression type.
	 */
	public static final int None = 0;
	/**
	 * Deflate compression type.
	 */
	public static final int Deflate = 1;

	static
	{
		Enum.register(new FlaggedEnum(CompressionType.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), NotDefined);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), None);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Deflate);
			}
		});
	}

	private CompressionType()
	{
	}
}
