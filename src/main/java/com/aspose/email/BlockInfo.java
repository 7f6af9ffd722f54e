package com.aspose.email;

/**
 * Where a block of a data tree is stored: its block id, the file offset (IB), the size of its data (cb), and whether
 * it was changed since it was read (then it has to be saved).
 */
class BlockInfo
{
	/** The block is as read from the file. */
	static final int UNCHANGED = 0;
	/** The block was written or changed and has to be saved. */
	static final int MODIFIED = 1;

	private final int length;
	private final long offset;
	private final BlockRef ref;
	private int state;

	/** Info of a block just written (MODIFIED). */
	BlockInfo(int length, long offset, BlockRef ref)
	{
		// A block the writer has just built starts MODIFIED so that it gets saved; blocks read
		// from the file must pass UNCHANGED explicitly.
		this(length, offset, ref, MODIFIED);
	}

	BlockInfo(int length, long offset, BlockRef ref, int state)
	{
		this.length = length;
		this.offset = offset;
		// A null id is stored as the zero block id, so getRef never returns null.
		this.ref = ref == null ? BlockRef.empty() : ref;
		this.state = state;
	}

	/** The size of the block data (cb). */
	public final int getLength()
	{
		return length;
	}

	/** The file offset of the block (IB). */
	public final long getIndex()
	{
		return offset;
	}

	/** The block id. */
	public final BlockRef getRef()
	{
		return ref;
	}

	/** UNCHANGED or MODIFIED. */
	public final int getState()
	{
		return state;
	}

	final void setState(int value)
	{
		state = value;
	}
}
