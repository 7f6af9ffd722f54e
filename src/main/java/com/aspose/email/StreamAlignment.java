package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.io.Stream;

class StreamAlignment
{
	/**
	 * Gets number of pages required for desired size.
	 * @param desiredSize Desired size
	 * @param pageSize Page size
	 * @return Number of pages
	 */
	public static int divideRoundUp(long desiredSize, int pageSize)
	{
		long size = desiredSize / pageSize;
		if ((desiredSize % pageSize) != 0)
		{
			size++;
		}
		return (int)size;
	}

	/**
	 * Round up size to multiple of page size.
	 * @param desiredSize Desired size
	 * @param pageSize Page size
	 * @return Size round up to multiple of page
	 */
	public static int roundUpToMultiple(long desiredSize, int pageSize)
	{
		return divideRoundUp(desiredSize, pageSize) * pageSize;
	}

	/**
	 * Moves the stream position up to the next multiple of the block size,
	 * extending the stream when it is shorter than that position.
	 */
	public static void alignPosition(Stream tempStream, int blockSize)
	{
		int bytesLeft = roundUpToMultiple(tempStream.getPosition(), blockSize);
		if (tempStream.getLength() < bytesLeft)
		{
			tempStream.setLength(bytesLeft);
		}
		tempStream.setPosition(bytesLeft);
	}

	/**
	 * Determines whether the string is not empty.
	 * @param s the string to check
	 * @return true if the specified string is not empty; otherwise, false.
	 */
	public static boolean isNotEmpty(String s)
	{
		return !StringHelper.isNullOrEmpty(s);
	}
}
