/*
 * Writing goes through bytes, which splits a long into its low bytes, and reading goes through
 * value, which rebuilds a long from them; each public method fixes the size and the Java type.
 * Signed readers narrow the long with a cast so the sign comes back. Float and double are carried
 * as their raw IEEE bit patterns.
 */
package com.aspose.email.system;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * Numbers to and from their little-endian bytes, as .NET's BitConverter on x86.
 * Unsigned values are carried in the next wider Java type.
 */
public final class BitConverter
{
	private BitConverter()
	{
	}

	/**
	 * Byte i holds bits 8i to 8i+7, low byte first, so bytes(0x1234, 2) gives {0x34, 0x12}. Higher
	 * bits are dropped without error: getBytesUInt16(70000) writes {0x70, 0x11}, and a short -2,
	 * sign-extended to a long, writes {0xFE, 0xFF}.
	 */
	private static byte[] bytes(long value, int size)
	{
		byte[] b = new byte[size];
		for (int i = 0; i < size; i++)
			b[i] = (byte) (value >>> (8 * i));
		return b;
	}

	private static long value(byte[] value, int startIndex, int size)
	{
		// startIndex is checked against the array before the room check, so an empty array fails
		// with ArgumentOutOfRangeException. Bytes are read from the last one backwards and masked
		// with 0xFF to stop sign extension. {0xFE, 0xFF} gives 0xFFFE, which toInt16 casts to -2
		// and toUInt16 returns as 65534. At 8 bytes the top bit lands in the sign, so toUInt64
		// returns the same bits as toInt64.
		if (value == null)
			throw new ArgumentNullException("value");
		if (startIndex < 0 || startIndex >= value.length)
			throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
		if (startIndex > value.length - size)
			throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
		long result = 0;
		for (int i = size - 1; i >= 0; i--)
			result = (result << 8) | (value[startIndex + i] & 0xFFL);
		return result;
	}

	public static byte[] getBytesBoolean(boolean value)
	{
		return new byte[] { (byte) (value ? 1 : 0) };
	}

	public static byte[] getBytesInt16(short value)
	{
		return bytes(value, 2);
	}

	public static byte[] getBytesUInt16(long value)
	{
		return bytes(value, 2);
	}

	public static byte[] getBytesInt32(int value)
	{
		return bytes(value, 4);
	}

	public static byte[] getBytesUInt32(long value)
	{
		return bytes(value, 4);
	}

	public static byte[] getBytesInt64(long value)
	{
		return bytes(value, 8);
	}

	public static byte[] getBytesUInt64(long value)
	{
		return bytes(value, 8);
	}

	public static byte[] getBytesSingle(float value)
	{
		// floatToIntBits maps every NaN to one canonical pattern. 1.0f has the bits 0x3F800000 and
		// is written {0x00, 0x00, 0x80, 0x3F}.
		return bytes(Float.floatToIntBits(value), 4);
	}

	public static byte[] getBytesDouble(double value)
	{
		return bytes(Double.doubleToLongBits(value), 8);
	}

	public static short toInt16(byte[] value, int startIndex)
	{
		return (short) value(value, startIndex, 2);
	}

	public static int toUInt16(byte[] value, int startIndex)
	{
		return (int) value(value, startIndex, 2);
	}

	public static int toInt32(byte[] value, int startIndex)
	{
		return (int) value(value, startIndex, 4);
	}

	public static long toUInt32(byte[] value, int startIndex)
	{
		return value(value, startIndex, 4);
	}

	public static long toInt64(byte[] value, int startIndex)
	{
		return value(value, startIndex, 8);
	}

	public static long toUInt64(byte[] value, int startIndex)
	{
		return value(value, startIndex, 8);
	}

	public static float toSingle(byte[] value, int startIndex)
	{
		return Float.intBitsToFloat((int) value(value, startIndex, 4));
	}

	public static double toDouble(byte[] value, int startIndex)
	{
		return Double.longBitsToDouble(value(value, startIndex, 8));
	}

	/** "0A-1B-..." : each byte as two upper-case hex digits, joined by '-'. */
	public static String toString(byte[] value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		return toString(value, 0, value.length);
	}

	public static String toString(byte[] value, int startIndex, int length)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		// The check subtracts rather than adds, so a huge length cannot overflow past it. A
		// startIndex equal to the array length with length 0 gives "".
		if (startIndex < 0 || length < 0 || startIndex > value.length - length)
			throw new ArgumentOutOfRangeException("startIndex");
		StringBuilder sb = new StringBuilder(length * 3);
		for (int i = startIndex; i < startIndex + length; i++)
		{
			if (i > startIndex)
				sb.append('-');
			// forDigit returns lower-case letters, hence the upper-casing: {0x0A, 0xFF} becomes
			// "0A-FF".
			sb.append(Character.toUpperCase(Character.forDigit((value[i] >> 4) & 0xF, 16)));
			sb.append(Character.toUpperCase(Character.forDigit(value[i] & 0xF, 16)));
		}
		return sb.toString();
	}
}
