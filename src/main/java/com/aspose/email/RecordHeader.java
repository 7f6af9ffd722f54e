package com.aspose.email;

import com.aspose.email.system.BitConverter;

/** 
 Record descriptor
*/
class RecordHeader implements ArchiveRecord
{
	protected BlockRef2 key;
	
	protected int kind;
	
	protected int length;

		/** 
	 Gets record length
	*/
	public final int getLength()
	{
		return length;
	}
	public final void setLength(int value)
	{
		length = value;
	}


	/** 
	 Gets record kind
	*/
	public final int getKind()
	{
		return kind;
	}


	/** 
	 Gets record key
	*/
	public final BlockRef2 getKey()
	{
		return key;
	}


	/** 
	 Gets record size
	*/
	@Override
	public final int getRecordSize()
	{
		return 2;
	}


	/** 
	 Gets record value
	*/
	@Override
	public final long getValue()
	{
		return key.getRef().getValue();
	}
	@Override
	public final void setValue(long value)
	{
		key.setRef(BlockRef.create(value, 0));
	}

	/** 
	 Record descriptor
	 
	 @param header
	 Record descriptor
	 @param offset
	 0 reads the 64-bit layout, any other value the 32-bit layout
	*/
	public RecordHeader(byte[] header, int offset)
	{
		if (offset == 0)
		{
			key = new BlockRef2(BitConverter.toUInt64(header, 0), BitConverter.toInt64(header, 8), offset);
			kind = BitConverter.toUInt16(header, 16);
			length = BitConverter.toUInt16(header, 18);
		}
		else
		{
			key = new BlockRef2(BitConverter.toUInt32(header, 0), BitConverter.toInt32(header, 4), offset);
			kind = BitConverter.toUInt16(header, 8);
			length = BitConverter.toUInt16(header, 10);
		}
	}

	/** 
	 Record descriptor
	 
	 @param key
	 Record key
	 @param kind
	 Record kind
	 @param length
	 Record length
	*/
	public RecordHeader(BlockRef2 key, int kind, int length)
	{
		this.key = key;
		this.kind = kind;
		this.length = length;
	}

	protected RecordHeader()
	{
	}

	/** 
	 Creates copy
	*/
	@Override
	public ArchiveRecord copy()
	{
		return new RecordHeader(this.key, this.kind, this.length);
	}
}
