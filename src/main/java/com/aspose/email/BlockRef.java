package com.aspose.email;

/**
 * A block id (BID, [MS-PST] 2.2.2.2): 64 bits in Unicode files, 32 bits in ANSI ones. Bit 0 is reserved (readers
 * ignore it), bit 1 marks an internal block (XBLOCK/XXBLOCK/SLBLOCK/SIBLOCK), the rest is the block index.
 */
class BlockRef
{
	private static final BlockRef EMPTY = new BlockRef(0L);

	private final long value;

	BlockRef(long value)
	{
		this.value = value;
	}

	/**
	 * The block id of a raw value: format 0 is the Unicode (64-bit) layout, any other one the ANSI (32-bit) layout.
	 */
	static BlockRef create(long value, int format)
	{
		// The ANSI layout keeps only the low 32 bits; for example 0x100000008 becomes 0x8.
		return new BlockRef(format == 0 ? value : value & 0xFFFFFFFFL);
	}

	/** The zero block id (no block). */
	static BlockRef empty()
	{
		return EMPTY;
	}

	/** The raw value as stored in the file. */
	public final long getValue()
	{
		return value;
	}

	/** The id used to find the block in the block BTree: the raw value without the reserved bit 0. */
	public final long getId()
	{
		return value & ~1L;
	}

	/** The block index (the value without its two flag bits). */
	public final long getIndex()
	{
		// Example: 0x1A (binary 11010) gives index 6 and has the internal bit set.
		return value >>> 2;
	}

	/** True for internal blocks (bit 1 set): the data tree and subnode blocks. */
	public final boolean isInternal()
	{
		return (value & 2L) != 0;
	}

	/** True for the zero block id. */
	public final boolean isEmpty()
	{
		// A raw value of 1 also counts as empty, because bit 0 is dropped.
		return getId() == 0L;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Equality and hashing use getId, so values that differ only in bit 0 are the same block:
		// 0x9 equals 0x8.
		return obj instanceof BlockRef && ((BlockRef) obj).getId() == getId();
	}

	@Override
	public int hashCode()
	{
		return Long.hashCode(getId());
	}

	@Override
	public String toString()
	{
		return "0x" + Long.toHexString(value);
	}
}
