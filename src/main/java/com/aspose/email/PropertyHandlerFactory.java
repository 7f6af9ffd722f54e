/*
 * Picks a MAPI node handler for a property name. It tries a lookup of the full name first, then
 * checks a prefix on the first dot-separated segment. DefaultPropertyHandler is returned whenever
 * nothing matches. getInstance returns one shared factory, and the create methods for byte, raw,
 * string and null handlers can be overridden by a subclass.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.NumberFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.CharsetMap;

class PropertyHandlerFactory 
{
	protected PropertyHandlerFactory()
	{
		
	}
	
	public static PropertyHandlerFactory getInstance()
	{
		return instance;
	}
	
	private static final PropertyHandlerFactory instance = new PropertyHandlerFactory();
	
	public MapiNode createByteHandler()
	{
		return new MapiPropertyStreamParser();
	}
	
	public MapiNode createRawHandler()
	{
		return new MapiRecipientSerializer();
	}
	
	public MapiNode createStringHandler()
	{
		return new AttachmentNameWriter();
	}
	
	public MapiNode createNullHandler()
	{
		return new NullPropertyHandler();
	}	
	
	public MapiNode createHandler(String mapiPropertyName)
	{
		ArgumentChecks.checkNotNull(mapiPropertyName, ResourceStringDecoder.decode(new byte[]{}));
		String[] propName = StringHelper.split(mapiPropertyName, separator);

		// Positions 0 to 8 of the whole name in propertyTypeMap map to BinaryPropertyWriter2 ids 1
		// to 9; any other result falls through.
		switch (propertyTypeMap.indexOf(mapiPropertyName))
		{
		case 0:
			return new BinaryPropertyWriter2(1L);						
		case 1:
			return new BinaryPropertyWriter2(2L);						
		case 2:
			return new BinaryPropertyWriter2(3L);						
		case 3:
			return new BinaryPropertyWriter2(4L);						
		case 4:
			return new BinaryPropertyWriter2(5L);						
		case 5:
			return new BinaryPropertyWriter2(6L);						
		case 6:
			return new BinaryPropertyWriter2(7L);						
		case 7:
			return new BinaryPropertyWriter2(8L);						
		case 8:
			return new BinaryPropertyWriter2(9L);						
		}			

		// Names without a dot get the default handler.
		if (propName.length <= 1)
		{
			return new DefaultPropertyHandler();
		}

		if (propName[0] != null && propName[0].length() > 3)
		{
			long id = 0;
			// The third character of the first segment, in either case, chooses which decoded
			// prefix that segment must equal under comparison mode 5.
			switch (propName[0].charAt(2))
			{
			case 'S':
			case 's':
				if ((StringHelper.compare(propName[0], ResourceStringDecoder.decode(new byte[]{}), (short) 5)) == 0)
				{
					// A failed parse is swallowed and ends in the default handler.
					try
					{
						// Drops the first two characters of the second segment and keeps at most
						// eight before parsing.
						String hexValue = StringHelper.substring(propName[1], 2);
						if (hexValue.length() > 8)
						{
							hexValue = StringHelper.substring(hexValue, 0, 8);
						}

						id = NumberFormatter.parse(hexValue, 0x203);

						// Ids whose bits under 0x1D equal 0x0D, such as 0x0D, get PropertyWriter2;
						// others, such as 0x1F (0x1D after masking), get BinaryPropertyWriter2.
						long mask = id & 0x1d;
						if (mask == 0x0d)
						{
							return new PropertyWriter2(id);
						}
						else
						{
							return new BinaryPropertyWriter2(id);
						}
					}
					catch (RuntimeException e)
					{
					}
				}

				break;
			case 'P':
			case 'p':
				if ((StringHelper.compare(propName[0], ResourceStringDecoder.decode(new byte[]{}), (short) 5)) == 0)
				{
					return createByteHandler();
				}

				break;
			case 'A':
			case 'a':
				if ((StringHelper.compare(propName[0], ResourceStringDecoder.decode(new byte[]{}), (short) 5)) == 0)
				{
					return createStringHandler();
				}

				break;
			case 'N':
			case 'n':
				if ((StringHelper.compare(propName[0], ResourceStringDecoder.decode(new byte[]{}), (short) 5)) == 0)
				{
					return createNullHandler();
				}

				break;
			case 'R':
			case 'r':
				if ((StringHelper.compare(propName[0], ResourceStringDecoder.decode(new byte[]{}), (short) 5)) == 0)
					return createRawHandler();
				break;
			}
		}

		return new DefaultPropertyHandler();
	}

    /**
     * Lookup table for createHandler; only the position of a full name is used.
     */
    private static final CharsetMap propertyTypeMap = new CharsetMap(
      "", 
      "", 
      ResourceStringDecoder.decode(new byte[]{}), 
      "", 
      ResourceStringDecoder.decode(new byte[]{}), 
      "", 
      "", 
      "", 
      ResourceStringDecoder.decode(new byte[]{})
      );
	
	private final char[] separator= new char[]{'.'};
}
