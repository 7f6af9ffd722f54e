package com.aspose.email;

/**
 * A colour: red, green and blue components of 8 bits, packed as 0xRRGGBB.
 */
class RawValue
{
	private long bits;

	RawValue()
	{
	}

	/**
	 * Creates a colour from its packed form (0xRRGGBB).
	 */
	RawValue(long bits)
	{
		// Bits above the low 24 are dropped, so 0x1FF8040 is stored as 0xFF8040.
		this.bits = bits & 0xFFFFFFL;
	}

	/**
	 * Creates a colour from its components (0 to 255 each).
	 */
	RawValue(long red, long green, long blue)
	{
		// Each component keeps only its low 8 bits, so 256 reads as 0. For example, (255, 128, 64)
		// packs to 0xFF8040.
		this.bits = ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
	}

	/**
	 * Gets the packed form (0xRRGGBB).
	 */
	final long getRawBits()
	{
		return bits;
	}

	/**
	 * Gets the key that identifies the colour: its packed form.
	 */
	final long getKey()
	{
		// Same value as getRawBits, so equal colours always have equal keys.
		return bits;
	}

	final long getRed()
	{
		return (bits >> 16) & 0xFF;
	}

	final long getGreen()
	{
		return (bits >> 8) & 0xFF;
	}

	final long getBlue()
	{
		return bits & 0xFF;
	}

	/**
	 * Tells whether the colour is the empty one, that of the default constructor (no bits; Measure.getColor
	 * keeps only the 24 colour bits, so black reads as empty and RtfWriter gives it the default colour, index 0).
	 */
	final boolean isEmpty()
	{
		return bits == 0;
	}

	/**
	 * Gets a copy of the colour.
	 */
	final RawValue copy()
	{
		return new RawValue(bits);
	}

	/**
	 * Copies the colour into another one.
	 */
	final void copyTo(RawValue target)
	{
		// Writes the target's bits directly, without masking again.
		target.bits = bits;
	}
}
