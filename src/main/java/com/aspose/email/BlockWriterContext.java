/*
 * Immutable pair of a 5-bit slot and an id, held both split and packed into one long; equality and
 * hashing use only the packed form.
 */
package com.aspose.email;

class BlockWriterContext
{
	private final short slot;

	public final long getPacked()
	{
		return packed;
	}

	public final short getSlot()
	{
		return slot;
	}

	public final long getId()
	{
		return id;
	}

	private final long id;
	private final long packed;

	// The low 5 bits of the lower 32 bits hold the slot, the bits above them the id.
	public BlockWriterContext(long packed)
	{
		this.packed = packed;
		// Masking to the lower 32 bits first drops any upper bits, so packed 323 gives id 10 and
		// slot 3.
		id = (packed & 0xffffffffL) >> 5;
		slot = (short) (packed & 0x1f);
	}

	public BlockWriterContext(short slot, long id)
	{
		this.slot = slot;
		this.id = id;
		// Reverse packing: slot 3 and id 10 give (10 << 5) | 3 = 323; id bits shifted past bit 31
		// are cut off.
		packed = ((id << 5) & 0xffffffffL) | ((byte) slot);
	}

	protected final boolean equalsPacked(BlockWriterContext other)
	{
		return packed == other.packed;
	}

	@Override
	public boolean equals(Object obj)
	{
		  if (com.aspose.email.internal.core.ObjectHelper.referenceEquals(null, obj))
		  {
			  return false;
		  }
		
		  if (com.aspose.email.internal.core.ObjectHelper.referenceEquals(this, obj))
		  {
			  return true;
		  }
		
		  if (com.aspose.email.internal.core.ObjectHelper.getType(obj) != com.aspose.email.internal.core.ObjectHelper.getType(this))
		  {
			  return false;
		  }

		return equalsPacked((BlockWriterContext)obj);
	}

	@Override
	public int hashCode()
	{
        return (int)packed;
	}
}
