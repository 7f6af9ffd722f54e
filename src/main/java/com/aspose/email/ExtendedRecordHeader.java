package com.aspose.email;

import com.aspose.email.system.BitConverter;

/** 
 Record descriptor
*/
class ExtendedRecordHeader extends RecordHeader
{
	private int extra;

		/** 
	 Gets Extra value
	*/
	public final int getExtra()
	{
		return extra;
	}


	/** 
	 Creates instance of ExtendedRecordHeader class
	 
	 @param rawValues
	 Values read from file
	 @param offset
	 Layout selector passed to the record key
	*/
	public ExtendedRecordHeader(byte[] rawValues, int offset)
	{
		key = new BlockRef2(BitConverter.toUInt64(rawValues, 0), BitConverter.toInt64(rawValues, 8), offset);
		kind = BitConverter.toUInt16(rawValues, 16);
		extra = BitConverter.toUInt16(rawValues, 18);
		length = BitConverter.toUInt16(rawValues, 20);
	}

	/** 
	 Creates instance of ExtendedRecordHeader class
	 
	 @param key
	 Record key
	 @param kind
	 Record kind
	 @param length
	 Record length
	*/
	ExtendedRecordHeader(BlockRef2 key, int kind, int length)
	{
		super(key, kind, length);
	}

	/** 
	 Creates a copy
	*/
	@Override
	public ArchiveRecord copy()
	{
		ExtendedRecordHeader extRecHead = new ExtendedRecordHeader(this.key, this.kind, this.length);
		extRecHead.extra = this.extra;
		return extRecHead;
	}
}
