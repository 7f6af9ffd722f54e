package com.aspose.email;

import com.aspose.email.system.BitConverter;

/**
 * A block reference (BREF, [MS-PST] 2.2.2.4): the block id and the absolute file offset (IB) of the block.
 * Format 0 is the Unicode layout (8-byte BID, 8-byte IB), any other one the ANSI layout (4 + 4 bytes).
 */
class BlockRef2
{
	private BlockRef ref;
	private long index;
	private final int format;

	BlockRef2(long blockId, long offset, int format)
	{
		this.format = format;
		this.ref = BlockRef.create(blockId, format);
		// The ANSI layout stores a 4-byte offset, so only its low 32 bits are kept. The BlockRef
		// constructor below keeps the offset as given.
		this.index = format == 0 ? offset : offset & 0xFFFFFFFFL;
	}

	BlockRef2(BlockRef ref, long offset, int format)
	{
		this.format = format;
		// A null id becomes the zero block id, so ref is never null.
		this.ref = ref == null ? BlockRef.empty() : ref;
		this.index = offset;
	}

	/** The block id. */
	public final BlockRef getRef()
	{
		return ref;
	}

	public final void setRef(BlockRef value)
	{
		ref = value == null ? BlockRef.empty() : value;
	}

	/** The absolute file offset of the block (IB). */
	public final long getIndex()
	{
		return index;
	}

	public final void setIndex(long value)
	{
		index = value;
	}

	/** 0 for the Unicode layout, any other value for the ANSI one. */
	public final int getFormat()
	{
		return format;
	}

	/** The size of the structure in the file: 16 bytes (Unicode) or 8 bytes (ANSI). */
	public final int getSize()
	{
		return format == 0 ? 16 : 8;
	}

	/** The structure as stored in the file. */
	public final byte[] toBytes()
	{
		byte[] result = new byte[getSize()];
		if (format == 0)
		{
			// Unicode layout: the 8-byte id at offset 0, then the 8-byte offset at 8.
			System.arraycopy(BitConverter.getBytesInt64(ref.getValue()), 0, result, 0, 8);
			System.arraycopy(BitConverter.getBytesInt64(index), 0, result, 8, 8);
		}
		else
		{
			long bid = ref.getValue();
			// ANSI layout, little-endian: the low 4 bytes of the id go at 0..3 and those of the
			// offset at 4..7. Higher bits are dropped.
			for (int i = 0; i < 4; i++)
			{
				result[i] = (byte) (bid >>> (8 * i));
				result[4 + i] = (byte) (index >>> (8 * i));
			}
		}
		return result;
	}

	final BlockRef2 copy()
	{
		// The copy shares the BlockRef, whose fields are final.
		return new BlockRef2(ref, index, format);
	}

	@Override
	public boolean equals(Object obj)
	{
		// The format is not compared, and ids match when they differ only in bit 0.
		return obj instanceof BlockRef2 && ((BlockRef2) obj).ref.equals(ref) && ((BlockRef2) obj).index == index;
	}

	@Override
	public int hashCode()
	{
		return ref.hashCode() * 31 + Long.hashCode(index);
	}
}
