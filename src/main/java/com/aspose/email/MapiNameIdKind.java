/*
 * Registers an Integer-backed enum for MapiNameIdKind with two constants, valued 1 and 2, whose
 * names ResourceStringDecoder produces.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class MapiNameIdKind extends Enum
{
	private MapiNameIdKind()
	{
	}

	static
	{
		Enum.register(new SimpleEnum(MapiNameIdKind.class, Integer.class)
			{
				{
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 1L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 2L);
				}
			});
	}
}
