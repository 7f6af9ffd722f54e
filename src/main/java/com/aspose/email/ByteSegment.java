/*
 * Represents a slice of a shared byte array as an offset plus a packed long whose low 28 bits hold
 * the length and whose bits 28 to 31 hold four flag bits. Constructors that take a raw array check
 * it and, unless flags are given, set all four flag bits; constructors that take another segment
 * or an already packed value store it unchecked. tryAppend grows a segment in place when the next
 * slice follows it directly in the same array with the same flags, and SegmentList relies on this
 * to merge adjacent pieces. The class also holds shared constant byte arrays.
 */
package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentNullException;

class ByteSegment
{
	static ByteSegment copy(ByteSegment segment)
	{
		// Builds a new object over the same array, offset, length and flags, so tryAppend on the
		// copy leaves the original unchanged.
		return new ByteSegment(segment, segment.offset, segment.getLength(), segment.getFlags());
	}

	/**
	 * Leaves bytes null with length 0; SegmentList counts a head with null bytes as an empty list.
	 */
	ByteSegment()
	{
	}

	ByteSegment(byte[] bytes)
	{
		this(bytes, 0, bytes.length);
	}

	ByteSegment(byte[] bytes, int offset, int length)
	{
		// The default flags set all four top bits, so a length of 5 gives low 32 bits of
		// 0xF0000005; the int is sign-extended, but every getter masks to the low 32 bits.
		this(bytes, offset, length | 0xf0000000, true);
	}

	ByteSegment(byte[] bytes, int offset, int length, long flags)
	{
		// Only the low 32 bits of flags are kept, and they are ORed over the length, so flags must
		// lie in bits 28 to 31 to leave the length intact.
		this(bytes, offset, length | flags & 4294967295L, true);
	}

	ByteSegment(String buffer)
	{
		// The length is the string's char count, which matches the byte count because ASCII
		// encodes one byte per char.
		this(com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(buffer), 0, buffer.length());
	}

	ByteSegment(ByteSegment source, int sliceOffset, int sliceLength, long flags)
	{
		// Shares the source's array and skips the null and size checks, since the source already
		// passed them.
		this(source.bytes, sliceOffset, sliceLength | flags & 4294967295L, false);
	}

	ByteSegment(byte[] bytes, int offset, long lengthAndFlags)
	{
		// Stores an already packed value as it is; SegmentList.Block uses this to rebuild a
		// segment from its stored fields.
		this(bytes, offset, lengthAndFlags, false);
	}

	private ByteSegment(byte[] bytes, int offset, long lengthAndFlags, boolean checkBytes)
	{
		if (checkBytes && bytes == null)
		{
			throw new ArgumentNullException(ResourceStringDecoder.decode(new byte[] {}));
		}
		// 268435455 is 2^28 - 1, the largest length the 28-bit field can hold, so longer arrays
		// are rejected.
		if (checkBytes && (long)bytes.length > 268435455L)
		{
			throw new MimeException();
		}
		this.bytes = bytes;
		this.offset = offset;
		this.lengthAndFlags = lengthAndFlags;
	}

	final int getLength()
	{
		// Keeps the low 28 bits; for the packed value 0xF0000005 this returns 5.
		return (int)(lengthAndFlags & 4294967295L) & 268435455;
	}

	final int getOffset()
	{
		return offset;
	}

	final byte[] getBytes()
	{
		return bytes;
	}

	final long getFlags()
	{
		// Keeps bits 28 to 31; for 0xF0000005 this returns 0xF0000000.
		return (lengthAndFlags & 4294967295L) & 4026531840L;
	}

	final byte byteAt(int n)
	{
		// The index is relative to the slice start and is not checked against getLength().
		return bytes[offset + n];
	}

	final long getRawLengthAndFlags()
	{
		return lengthAndFlags;
	}

	@Override
	public String toString()
	{
		// Decodes only the slice, using the default encoding; a segment with no array gives an
		// empty string.
		return bytes != null ? com.aspose.email.internal.text.EncodingProvider.getDefaultEncoding().getString(bytes, offset, getLength()) : "";
	}

	final byte[] writeTo(ByteWriter writer)
	{
		// Points the writer at the slice through its index and count and returns the whole backing
		// array, so the caller must read bytes[offset, offset + length).
		writer.setIndex(offset);
		writer.setCount(getLength());
		return bytes;
	}

	final boolean tryAppend(ByteSegment other)
	{
		// Merging needs the same array instance, a slice that starts exactly where this one ends,
		// and equal flags; for example offset 0 length 5 followed by offset 5 length 3 becomes
		// offset 0 length 8.
		if (bytes != other.bytes || offset + getLength() != other.offset || getFlags() != other.getFlags())
		{
			return false;
		}
		else
		{
			// Adds only the other segment's length, so the flag bits stay as they were while the
			// length field grows.
			lengthAndFlags = ((lengthAndFlags & 4294967295L)) + ((other.getLength() & 4294967295L));
			return true;
		}
	}

	static final byte[] EMPTY = new byte[0];

	private static final ByteSegment EMPTY_SEGMENT = new ByteSegment(EMPTY);

	static final byte[] TOKEN_ALPHA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_BETA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_GAMMA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] DASHES = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes("--");

	static final byte[] TOKEN_DELTA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_EPSILON = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] EMPTY_STRING = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes("");

	static final byte[] COLON = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(":");

	static final byte[] COMMA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(",");

	static final byte[] SEMICOLON = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(";");

	static final byte[] SPACE = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(" ");

	static final byte[] LESS_THAN = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes("<");

	static final byte[] GREATER_THAN = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(">");

	static final byte[] QUOTE = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes("\"");

	static final byte[] TAB = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes("\t");

	static final byte[] BACKSLASH = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes("\\");

	static final byte[] ASTERISK = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes("*");

	static final byte[] EQUALS = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes("=");

	static final byte[] TOKEN_ZETA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_ETA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_THETA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_IOTA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_KAPPA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_LAMBDA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_MU = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_NU = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_XI = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_OMICRON = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_PI = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_RHO = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] TOKEN_SIGMA = com.aspose.email.internal.text.TextEncoding.getAscii().getBytes(ResourceStringDecoder.decode(new byte[] {}));

	static final byte[] ONE = { 49 };

	private byte[] bytes;

	private int offset;

	/**
	 * Packs the length in bits 0 to 27 and the flags in bits 28 to 31; the upper 32 bits are
	 * ignored by getLength and getFlags.
	 */
	private long lengthAndFlags;
}
