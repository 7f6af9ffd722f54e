package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

class PropertyTagUtils
{
	public static int getPropertyType(final long propertyTag)
	{
		// The low 16 bits are the type; for example, tag 0x12340003 gives 3.
		return (int)(propertyTag & 0xffff);
	}

	public static int getPropertyIndex(final int propertyTag)
	{
		// Keeps the low 12 bits, which turns a multi-valued type into its single-value type; for
		// example, 4099 (0x1003) becomes 3.
		return propertyTag & 0xfff;
	}

	public static int getElementSize(final int propertyType)
	{
		int elementSize = 0;
		switch (propertyType)
		{
			case 2:
			case 4098:
				elementSize = 2;
				break;

			case 3:
			case 4:
			case 10:
			case 13:
			case 4099:
			case 4100:
				elementSize = 4;
				break;

			case 5:
			case 6:
			case 7:
			case 20:
			case 64:
			case 4101:
			case 4102:
			case 4103:
			case 4116:
			case 4160:
				elementSize = 8;
				break;

			case 11:
				elementSize = 1;
				break;

			// variable-length values are stored as 4-byte sizes
			case 30:
			case 31:
			case 258:
			case 4126:
			case 4127:
				elementSize = 4;
				break;

			case 72:
			case 4168:
				elementSize = 16;
				break;

			// Multi-valued binary uses 8 bytes per element, matching the 8-byte lengths that
			// BinaryListPropertyWriter writes to its list stream.
			case 4354:
				elementSize = 8;
				break;

			default:
				throw new ArgumentOutOfRangeException(
					ResourceStringDecoder.decode(new byte[]{}),
					ResourceStringDecoder.decode(new byte[]{}));

		}

		return elementSize;
	}
}
