package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/**
 * A header field as read from a message: its name and its raw (undecoded) value bytes.
 */
class HeaderField
{
	private final String name;
	/**
	 * Not final: setData replaces it, and getRawValue then returns the replacement too, since both
	 * getters read this one field.
	 */
	private byte[] data;

	HeaderField(String name, byte[] data)
	{
		this.name = name;
		// The array is kept, not copied, so later changes by the caller show through.
		this.data = data;
	}

	/**
	 * Gets the field name.
	 */
	final String getName()
	{
		return name;
	}

	/**
	 * Gets the raw value bytes, as they stand in the message.
	 */
	final byte[] getRawValue()
	{
		return data;
	}

	/**
	 * Gets the value bytes.
	 */
	final byte[] getData()
	{
		return data;
	}

	/**
	 * Replaces the value bytes (after re-encoding).
	 */
	final void setData(byte[] value)
	{
		data = value;
	}

	/**
	 * Tells whether the field is the Content-Type field.
	 */
	static boolean isContentType(HeaderField field)
	{
		// A null field gives false.
		return field != null && StringHelper.equalsIgnoreCase(field.getName(), ResponseCodeTable.nameOf(8));
	}
}
