package com.aspose.email;

/** 
 Holds a packed 64-bit value.
*/
class CounterState
{
	/** 
	 Initializes a new instance of the <see cref="CounterState"/> class.
	*/
	public CounterState(long bits)
	{
		this.bits = bits;
	}

	/** 
	 Gets the code stored in the lowest five bits.
	*/
	public final short getCode()
	{
		long bit = bits & 0xffffffffL;
		return ((short)(int)(bit & 31));
	}

	/** 
	 Converts to flag set.
	 
	 @return Returns new flag set instance.
	*/
	public final BlockWriterContext toFlagSet()
	{
		return new BlockWriterContext(this.bits);
	}

	/** 
	 Sets the bits.
	 
	 @param value New flag set.
	*/
	public final void setBits(BlockWriterContext value)
	{
		bits = value.getPacked();
	}

	/** 
	 Gets the bits.
	*/
	public final long getBits()
	{
		return bits;
	}

	private long bits;
}
