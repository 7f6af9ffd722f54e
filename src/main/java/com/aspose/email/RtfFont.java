package com.aspose.email;

/**
 * An entry of the font table of RTF written from HTML: the font name and its size in points.
 */
class RtfFont
{
	private final String name;
	/**
	 * Size in points; a float, so fractional sizes are kept.
	 */
	private final float size;

	RtfFont(String name, float size)
	{
		this.name = name;
		this.size = size;
	}

	final String getName()
	{
		return name;
	}

	final float getSize()
	{
		return size;
	}
}
