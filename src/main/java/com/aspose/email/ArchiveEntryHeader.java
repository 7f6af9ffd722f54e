/*
 * Parses and writes a fixed binary record of length + 22 bytes: a length byte (1 to 63), that many
 * payload bytes, a zero byte, big-endian fields of 4, 4, 2, 4 and 4 bytes, and a 2-byte big-endian
 * CRC. The byte-array constructor checks the layout and the checksum before it fills the fields.
 * toBytes writes the same layout back with a fresh CRC, so a parsed header round-trips. copy gives
 * the clone its own payload array.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.core.ArrayCopy;
import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentException;

/** 
 Archive entry header data
*/
class ArchiveEntryHeader implements Cloneable
{
	private int createdTime;
	private int timestamp;
	private int flags;
	private long offset;
	private long sequence;
	private int type;
	private byte[] payload;
	private int payloadLength;
	private int checksum;


	/** 
	 Creates a copy of the instance
	*/
	public final ArchiveEntryHeader copy()
	{
		// clone() copies fields shallowly, so without the next line the copy would share the
		// payload array.
		ArchiveEntryHeader header = (ArchiveEntryHeader)cloneObject();
		header.payload = (payload == null) ? null : IntegerFormatter.cast(Array.boxing(payload).deepClone(), byte[].class);
		return header;
	}

		/** 
	 Gets the value of <see cref="Offset"/>.
	*/
	public final long getOffset()
	{
		return offset;
	}
	/** 
	 Gets the value of <see cref="PayloadLength"/>.
	*/
	public final int getPayloadLength()
	{
		return payloadLength;
	}
	/** 
	 Gets the value of <see cref="Sequence"/>.
	*/
	public final long getSequence()
	{
		return sequence;
	}

	/** 
	 Creates instance of ArchiveEntryHeader
	*/
	public ArchiveEntryHeader()
	{
	}
	
	/** 
	 Creates instance of ArchiveEntryHeader from raw array of data
	 
	 @param rawValues
	 Values read from stream
	*/
	public ArchiveEntryHeader(byte[] rawValues)
	{
		int pos = 0;
		ArgumentChecks.checkNotNull(rawValues, ResourceStringDecoder.decode(new byte[] {}));

		// 23 is the smallest valid record: a one-byte payload plus the 22 fixed bytes.
		if (rawValues.length < 23)
		{
			throw new ArgumentException(ResourceStringDecoder.decode(new byte[] {}));
		}

		int length = rawValues[pos] & 0xFF;

		// Example: a length of 5 needs at least 27 bytes, so a 26-byte array is rejected here.
		if (rawValues.length - 22 < length)
		{
			throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (63 < length || 1 > length)
		{
			throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
		}

		// pos now points past the length byte, the payload and the zero byte, at the first 4-byte
		// field; the stored checksum sits 18 bytes later, after the 4+4+2+4+4 field bytes.
		pos += 2 + length;
		int decodedCheckSum = Crc16.crc16(rawValues, pos + 18);
		int crc = Crc16.readUInt16Be(rawValues, pos + 18);
		if (decodedCheckSum != crc)
		{
			throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
		}

		if (rawValues[1 + length] != 0)
		{
			throw new DecodingException(ResourceStringDecoder.decode(new byte[] {}));
		}

		payloadLength = length;
		payload = new byte[length];
		ArrayCopy.copy(Array.boxing(rawValues), 1, Array.boxing(payload), 0, payloadLength);

		// Always 0 after construction, since the byte at this position had to be zero above.
		type = rawValues[payloadLength + 1] & 0xFF;
		createdTime = Crc16.readInt32Be(rawValues, pos);
		timestamp = Crc16.readInt32Be(rawValues, pos + 4);

		flags = Crc16.readUInt16Be(rawValues, pos + 8) & 0xFFFF;
		offset = Crc16.readInt32Be(rawValues, pos + 10);
		sequence = Crc16.readInt32Be(rawValues, pos + 14);

		checksum = crc;
	}

	

	/** 
	 Converts instance of <see cref="ArchiveEntryHeader"/> type to raw bytes
	*/
	public final byte[] toBytes()
	{
		// The size is payload length + 22, the same layout the constructor accepts.
		byte[] rawValues = new byte[1 + getPayloadLength() + 1 + 4 + 4 + 2 + 4 + 4 + 2];
		int pos = 0;

		rawValues[pos++] = (byte)payloadLength;
		ArrayCopy.copy(Array.boxing(payload), 0, Array.boxing(rawValues), pos, payloadLength);
		pos += getPayloadLength();
		rawValues[pos++] = (byte)type;

		pos += Crc16.writeInt32Be(rawValues, pos, (long)createdTime);
		pos += Crc16.writeInt32Be(rawValues, pos, (long)timestamp);
		pos += Crc16.writeInt16Be(rawValues, pos, flags);
		pos += Crc16.writeInt32Be(rawValues, pos, offset);
		pos += Crc16.writeInt32Be(rawValues, pos, sequence);
		// After the last field, pos equals payload length + 20, the count given to the CRC; the
		// result goes into the final two bytes and is also kept in checksum.
		checksum = Crc16.crc16(rawValues, pos);
		Crc16.writeInt16Be(rawValues, pos, checksum);

		return rawValues;
	}

	protected Object cloneObject()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
