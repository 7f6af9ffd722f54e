/*
 * Registers an Integer-backed SimpleEnum for MapiKnownPropertyId with thirty constants;
 * ResourceStringDecoder produces each name, and each value is a distinct number. The private
 * constructor stops instances from being made, so the class is used only through what
 * Enum.register records. The static block runs once, when the class is first initialised.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

final class MapiKnownPropertyId extends Enum
{
	private MapiKnownPropertyId()
	{
	}

	static
	{
		// The anonymous subclass adds its constants in an instance initializer, so they all exist
		// by the time register receives the object. The values are long literals, all small enough
		// to fit the declared Integer type.
		Enum.register(new SimpleEnum(MapiKnownPropertyId.class, Integer.class)
			{
				{
					// The constants are not listed in numeric order: the largest value is 561158
					// and the smallest is 32768, and no two constants share a value.
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 561158L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 430087L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 491528L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 32768L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 98308L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 229381L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 229382L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 425991L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 98313L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 163852L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 294925L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 229408L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 430083L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 430084L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 460288L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 393216L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 393217L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 393728L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 196614L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 196615L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 327688L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 262153L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 425999L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 98320L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 426001L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 229394L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 229395L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 430081L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 430082L);
					addConstant(ResourceStringDecoder.decode(new byte[] {}), 430085L);
				}
			});
	}
}
