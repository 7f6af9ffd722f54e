/*
 * Defines contact gender as the integer constants 0 to 2 and registers their names with the Enum
 * registry; the private constructor blocks instantiation.
 */
package com.aspose.email;

public final  class MapiContactGender extends com.aspose.email.system.Enum
{
	public static final int Unspecified = 0;
	public static final int Female = 1;
	public static final int Male = 2;

	static {
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiContactGender.class, Integer.class) {
				{
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 0L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 1L);
			addConstant(ResourceStringDecoder.decode(new byte[]{}), 2L);
		}
			});
	}

	private MapiContactGender()
	{
	}
}
