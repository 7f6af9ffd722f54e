/*
 * Wraps a TextBuilder, adding argument checks to its append methods and exposing its length and
 * reset. The builder is created and initialized once in the constructor, and clear resets that
 * same builder instead of replacing it.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/// <summary>
/// Utility class for building text strings.
/// </summary>
class TextAccumulator
{
	private TextBuilder buffer;

	public TextAccumulator()
	{
        this.buffer = new TextBuilder();
        this.buffer.initialize();
	}

    /// <summary>
    /// Appends char.
    /// </summary>
    public final void appendChar(char nChar)
	{
		this.buffer.append(nChar);
	}

    /// <summary>
    /// Appends string.
    /// </summary>
    public final void appendString(String str)
	{
		// A null string throws ArgumentNullException instead of being appended as text.
		if (str == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		this.buffer.appendString(str, 0, str.length());
	}

    /// <summary>
    /// Appends chars array.
    /// </summary>
    public final void appendChars(char[] array, int offset, int count)
	{
		if (array == null)
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[]{}));

		// The offset may equal the array length, which with a count of 0 appends nothing. Example:
		// with an array of 5, offset 3 and count 3 pass the first two checks but fail the third,
		// because 5 - 3 = 2 is less than 3.
		if (offset < 0 || offset > array.length)
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));

		if (count < 0 || count > array.length)
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));

		if (array.length - offset < count)
            throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}));

		this.buffer.appendChars(array, offset, count);
	}

    /// <summary>
    /// Return length of accumulated string.
    /// </summary>
    public final int getLength()
	{
		// The length is computed on demand by the builder; no separate count is kept here.
		return this.buffer.measure(false, false);
	}

    /// <summary>
    /// Clear buffer.
    /// </summary>
    public final void clear()
	{
		this.buffer.reset();
	}
}
