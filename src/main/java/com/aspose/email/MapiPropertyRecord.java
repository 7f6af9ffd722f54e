package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

class MapiPropertyRecord
{
	private final long tag;
	private final byte[] value;

	MapiPropertyRecord(long tag, byte[] value, boolean metered)
	{
		this.tag = tag;
		this.value = value;

		if (metered && value != null && value.length > 0)
		{
			Metered.reportBytesUsed(8 + value.length);
		}
	}

	/**
	 * Returns the property tag.
	 * 
	 * @return The property tag.
	 */
	public final long getTag()
	{
		return this.tag;
	}

	/**
	 * Returns the property identifier.
	 * 
	 * @return The property identifier.
	 */
	public final int getId()
	{
		return (int)((this.tag & 0xFFFFFFFFL & 0xFFFF0000L) >> 16);
	}

	/**
	 * Returns the property type.
	 * 
	 * @return The property type.
	 */
	public final long getType()
	{
		return this.tag & 0x0000FFFFL;
	}

	/**
	 * Returns byte data for the property Value.
	 * 
	 * @return byte data for the property Value.
	 */
	public final byte[] getValue()
	{
		return this.value;
	}

	final MapiProperty toNamedProperty()
	{
		return createProperty(StringHelper.EMPTY, 6L);
	}

	final MapiProperty createProperty(String name, long propType)
	{
		// multi-valued binary and string types are parsed separately
		if (getType() == 0x1102 || getType() == 0x101F || getType() == 0x101E)
		{
			return MapiPropertyHelper.parseProperty(this.tag, getValue());
		}
		else
		{
			// a null value for this tag becomes an empty array
			if (value == null && tag == 0x37010102L)
			{
				return new MapiProperty(name, tag, propType, new byte[0]);
			}
			else
			{
				return new MapiProperty(name, this.tag, propType, this.value);
			}
		}
	}
}
