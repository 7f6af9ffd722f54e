package com.aspose.email;

/**
 * A position in a byte buffer and the number of bytes left from it: a codec step advances the index
 * and lowers the count as it consumes or produces bytes.
 */
class ByteWriter
{
	/**
	 * No bounds are kept: both values start at 0 and change only through the setters.
	 */
	private long index;
	private long count;

	/** Gets the position in the buffer. */
	final long getIndex()
	{
		return index;
	}

	/** Sets the position in the buffer. */
	final void setIndex(long value)
	{
		index = value;
	}

	/** Gets the number of bytes left from the position. */
	final long getCount()
	{
		return count;
	}

	/** Sets the number of bytes left from the position. */
	final void setCount(long value)
	{
		count = value;
	}
}
