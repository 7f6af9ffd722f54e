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

		m_cName = DnsNameCodec.nameCodec.readName(buffer, offset, size);

		m_nType = DnsNameCodec.readUnsignedShortAt(buffer, offset, size) & 0x0000FFFF;

		m_nFlags = DnsNameCodec.readUnsignedShortAt(buffer, offset, size) & 0x0000FFFF;

		m_lCheckSum = DnsNameCodec.readUint32At(buffer, offset, size);

		m_nSize = DnsNameCodec.readUnsignedShortAt(buffer, offset, size) & 0x0000FFFF;

		m_cData = new byte[m_nSize];
		ArrayCopy.copy(Array.boxing(buffer), offset[0], Array.boxing(m_cData), 0, m_nSize);

		offset[0] += m_nSize;
		size[0] -= m_nSize;
	}

	static BinaryValue create(byte[] buffer, int[] offset, int[] size)
	{
		int nStart = offset[0];
		int nCount = size[0];

		BinaryValue result = null;

		// skip the name on copies so that the caller's position is left untouched
		int[] startRef = { nStart };
		int[] countRef = { nCount };
		DnsNameCodec.nameCodec.readName(buffer, startRef, countRef);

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
		switch (nType)
		{
			case 1:
			{
				result = new ARecord(buffer, offset, size);
			}
			break;
			case 2:
			{
				result = new NsRecord(buffer, offset, size);
			}
			break;
			case 5:
			{
				result = new CnameRecord(buffer, offset, size);
			}
			break;
			case 6:
			{
				result = new SoaRecord(buffer, offset, size);
			}
			break;
			case 7:
			{
				result = new MbRecord(buffer, offset, size);
			}
			break;
			case 8:
			{
				result = new MgRecord(buffer, offset, size);
			}
			break;
			case 9:
			{
				result = new MrRecord(buffer, offset, size);
			}
			break;
			case 10:
			{
				result = new NullRecord(buffer, offset, size);
			}
			break;
			case 11:
			{
				result = new WksRecord(buffer, offset, size);
			}
			break;
			case 12:
			{
				result = new PtrRecord(buffer, offset, size);
			}
			break;
			case 13:
			{
				result = new HinfoRecord(buffer, offset, size);
			}
			break;
			case 14:
			{
				result = new MinfoRecord(buffer, offset, size);
			}
			break;
			case 15:
			{
				result = new MxRecord(buffer, offset, size);
			}
			break;
			case 16:
			{
				result = new TxtRecord(buffer, offset, size);
			}
			break;
			case 17:
			{
				result = new RpRecord(buffer, offset, size);
			}
			break;
			case 18:
			{
				result = new AfsdbRecord(buffer, offset, size);
			}
			break;
			case 19:
			{
				result = new X25Record(buffer, offset, size);
			}
			break;
			case 20:
			{
				result = new IsdnRecord(buffer, offset, size);
			}
			break;
			case 21:
			{
				result = new RtRecord(buffer, offset, size);
			}
			break;
			case 22:
			{
				result = new NsapRecord(buffer, offset, size);
			}
			break;
			case 23:
			{
				result = new NsapPtrRecord(buffer, offset, size);
			}
			break;
			case 26:
			{
				result = new PxRecord(buffer, offset, size);
			}
			break;
			case 27:
			{
				result = new GposRecord(buffer, offset, size);
			}
			break;
			case 28:
			{
				result = new AaaaRecord(buffer, offset, size);
			}
			break;
			case 29:
			{
				result = new LocRecord(buffer, offset, size);
			}
			break;
			case 33:
			{
				result = new SrvRecord(buffer, offset, size);
			}
			break;
			case 38:
			{
				result = new A6Record(buffer, offset, size);
			}
			break;
			default:
			{
				result = new BinaryValue(buffer, offset, size);
			}

			break;
		}

		return result;
	}

	void writeTo(MemoryStream stream)
	{
		if (!StringHelper.isNullOrEmpty(m_cName))
		{
			String[]cNames = StringHelper.split(m_cName, new char[]{});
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
				DnsNameCodec.writeShortToStream(writer, (int)(m_lCheckSum & 0xFFFFL));
				DnsNameCodec.writeShortToStream(writer, m_nSize & 0x0000FFFF);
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

	public final int getDataSize()
	{
		return m_nSize;
	}
}
