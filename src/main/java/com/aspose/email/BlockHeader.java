package com.aspose.email;

import com.aspose.email.internal.io.DataReader;
import com.aspose.email.internal.io.DataWriter;

/**
 One attribute of a TNEF stream ([MS-OXTNEF] 2.1.3): its level (1 the message, 2 an attachment), its id (the
 attribute type in the high word, the attribute name in the low word), its data and the checksum of the data.
 */
class BlockHeader
{
	private final int kind;
	private final int type;
	private byte[] data;

	BlockHeader(int type, int kind, byte[] data)
	{
		this.type = type;
		this.kind = kind;
		// Null data is stored as an empty array, so length and checksum work.
		this.data = data == null ? new byte[0] : data;
	}

	/** Reads an attribute: level, id, length, data and checksum. */
	BlockHeader(DataReader reader)
	{
		kind = reader.readBytes(1)[0] & 0xFF;
		type = reader.readInt32();
		int length = reader.readInt32();
		data = reader.readBytes(length);
		// The 2-byte checksum is read and discarded, not compared with the data.
		reader.readBytes(2);
	}

	/** The level: 1 the message, 2 an attachment. */
	final int getKind()
	{
		return kind;
	}

	/** The attribute id. */
	final int getType()
	{
		return type;
	}

	final byte[] getData()
	{
		return data;
	}

	final void setData(byte[] value)
	{
		data = value == null ? new byte[0] : value;
	}

	/** The checksum of the data: the sum of its bytes, modulo 65536. */
	final int getChecksum()
	{
		int sum = 0;
		for (byte b : data)
		{
			// Example: data {0xFF, 0x02} sums to 0x0101.
			sum = (sum + (b & 0xFF)) & 0xFFFF;
		}
		return sum;
	}

	/** Writes the attribute: level, id, length, data and checksum. */
	final void write(DataWriter writer)
	{
		writer.write(new byte[] { (byte) kind }, 0, 1);
		writer.writeInt32(type);
		writer.writeInt32(data.length);
		writer.write(data, 0, data.length);
		int checksum = getChecksum();
		// The checksum is written low byte first.
		writer.write(new byte[] { (byte) checksum, (byte) (checksum >> 8) }, 0, 2);
	}
}
