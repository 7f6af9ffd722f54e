package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Used to represent the possible types of canonicalization methods.
 */
public final class CanonicalizationType extends Enum
{
	/**
	 * Represents simple canonicalization.
	 */
	public static final int Simple = 0;	
	/**
	 * Represents relaxed canonicalization.
	 */
	public static final int Relaxed = 1;

	static
	{
		Enum.register(new SimpleEnum(CanonicalizationType.class, Integer.class)
		{
			{
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Simple);
				addConstant(ResourceStringDecoder.decode(new byte[]{}), Relaxed);
			}
		});
	}

	private CanonicalizationType()
	{
	}
}
