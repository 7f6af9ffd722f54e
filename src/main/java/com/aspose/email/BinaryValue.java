/*
 * Parses one record out of a byte buffer: a name, then a 16-bit type, 16-bit flags, a 32-bit
 * value, a 16-bit data length and that many data bytes. Position is shared with callers through
 * one-element offset and size arrays, which act as a cursor passed by reference. The static create
 * method peeks at the type without moving the caller's cursor and then hands the same cursor to
 * the matching subclass constructor, or to this class for other types. writeTo writes the fields
 * back in the order they are read.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.LittleEndianWriter;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;

class BinaryValue
{
	public BinaryValue()
	{
	}

	/**
	 * offset[0] is the read position and size[0] the bytes left from there. The buffer must be
	 * non-null and non-empty, both values non-negative, and offset plus size within the buffer;
	 * for example, a length of 10 with offset 4 and size 7 gives 11 and throws.
	 */
	BinaryValue(byte[] buffer, int[] offset, int[] size)
	{
		this();

		if (buffer == null || buffer.length <= 0)
		{
			throw new AsposeArgumentNullException(ResourceStringDecoder.decode(new byte[]{}),
					ResourceStringDecoder.decode(new byte[]{}));
		}

		if (offset[0] < 0)
		{
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}

		if (size[0] < 0)
		{
			throw new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{}), ResourceStringDecoder.decode(new byte[]{}));
		}

		if (offset[0] + size[0] > buffer.length)
		{
			throw new AsposeArgumentException(ResourceStringDecoder.decode(new byte[]{}),
					ResourceStringDecoder.decode(new byte[]{}));
		}

		m_cName = DnsNameCodec.readNameFromBuffer(buffer, offset, size);

		// The 0xFFFF mask keeps only the low 16 bits as a non-negative int, so a value read as -1
		// becomes 65535.
		m_nType = DnsNameCodec.readUnsignedShortAt(buffer, offset, size) & 0x0000FFFF;

		m_nFlags = DnsNameCodec.readUnsignedShortAt(buffer, offset, size) & 0x0000FFFF;

		m_lCheckSum = DnsNameCodec.readUint32At(buffer, offset, size);

		m_nSize = DnsNameCodec.readUnsignedShortAt(buffer, offset, size) & 0x0000FFFF;

		// The data block length comes from the record header just read, and copying starts
		// wherever the header reads left offset[0].
		m_cData = new byte[m_nSize];
		ArrayCopy.copy(Array.boxing(buffer), offset[0], Array.boxing(m_cData), 0, m_nSize);

		// Moving the cursor past the data lets the caller read the next record from the same
		// buffer.
		offset[0] += m_nSize;
		size[0] -= m_nSize;
	}

	/**
	 * Reads the type from a copy of the cursor, picks a constructor by that type and passes it the
	 * caller's own offset and size, so the chosen constructor parses from the record's start and
	 * advances the caller's cursor.
	 */
	static BinaryValue create(byte[] buffer, int[] offset, int[] size)
	{
		int nStart = offset[0];
		int nCount = size[0];

		BinaryValue result = null;

		// skip the name on copies so that the caller's position is left untouched
		int[] startRef = { nStart };
		int[] countRef = { nCount };
		DnsNameCodec.readNameFromBuffer(buffer, startRef, countRef);

		// The stream starts just past the name, so its first unsigned short is the type field.
		MemoryStream stream = new MemoryStream(buffer, startRef[0], countRef[0]);
		DataReader reader = new DataReader(stream);

		int nType = 0;

		try
		{
			nType = DnsNameCodec.readUnsignedShort(reader) & 0x0000FFFF;
		}
		finally
		{
			if (reader != null)
			{
				reader.dispose();
			}
		}
		// the record kinds with a parser of their own; the others keep their data as it is
		switch (nType)
		{
			case 2:
			case 5:
			case 7:
			case 8:
			case 9:
			case 12:
				result = new StringValue(buffer, offset, size);
				break;
			case 11:
				result = new ByteIndexTable(buffer, offset, size);
				break;
			case 13:
				result = new TwoStringRecord(buffer, offset, size);
				break;
			case 15:
			case 18:
			case 21:
				result = new PriorityStringRecord(buffer, offset, size);
				break;
			case 16:
				result = new TextRecord(buffer, offset, size);
				break;
			case 19:
				result = new StringRecord(buffer, offset, size);
				break;
			case 20:
				result = new EncodedWord(buffer, offset, size);
				break;
			case 22:
				result = new NamedStringRecord(buffer, offset, size);
				break;
			case 23:
				result = new EncodedNameRecord(buffer, offset, size);
				break;
			case 26:
				result = new NamePairRecord(buffer, offset, size);
				break;
			case 27:
				result = new TripleRecord(buffer, offset, size);
				break;
			case 29:
				result = new HeaderBinaryValue(buffer, offset, size);
				break;
			case 38:
				result = new PrefixedBinaryValue(buffer, offset, size);
				break;
			default:
				result = new BinaryValue(buffer, offset, size);
				break;
		}

		return result;
	}

	/**
	 * Writes nothing when the name is null or empty. Otherwise each dot-separated label is encoded
	 * in turn, a zero byte ends the name, and the fixed fields and data follow.
	 */
	void writeTo(MemoryStream stream)
	{
		if (!StringHelper.isNullOrEmpty(m_cName))
		{
			String[]cNames = StringHelper.split(m_cName, new char[]{'.'});
			LittleEndianWriter writer = new LittleEndianWriter(stream);

			try
			{
				for (String cName : cNames)
				{
					byte[] cSubName = DnsNameCodec.encodeName(cName);
					writer.write(cSubName);
				}

				writer.write((byte)0x00);
				DnsNameCodec.writeShortToStream(writer, m_nType & 0x0000FFFF);
				DnsNameCodec.writeShortToStream(writer, m_nFlags & 0x0000FFFF);
				// The 32-bit value is written as its high 16 bits and then its low 16 bits;
				// 0x12345678 is written as 0x1234 and then 0x5678.
				DnsNameCodec.writeShortToStream(writer, (int)(m_lCheckSum >> 16));
				DnsNameCodec.writeShortToStream(writer, (int)(m_lCheckSum & 0xFFFFL));
				DnsNameCodec.writeShortToStream(writer, m_nSize & 0x0000FFFF);
				writer.write(m_cData);
			}
			finally
			{
				if (writer != null)
				{
					writer.dispose();
				}
			}
		}
	}

	private String m_cName;

	private int m_nType;

	private int m_nFlags;

	private long m_lCheckSum;

	private int m_nSize;

	private byte[] m_cData;

	/**
	 * Returns the data length taken from the record header; getDataLength returns the same value.
	 */
	public final int getDataSize()
	{
		return m_nSize;
	}

	public final int getDataLength()
	{
		return m_nSize;
	}
}
