package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;

/**
 * A block of a node's data tree ([MS-PST] 2.2.2.8): a data block (BlockElement), an XBLOCK listing data blocks
 * (BlockList) or an XXBLOCK listing XBLOCKs (BlockIndex).
 */
interface StoreBlock
{
	/** Where the block is stored: its block id, file offset, size and save state. */
	BlockInfo getOwner();

	/**
	 * Replaces the block's location record; getOwner returns whatever was set last.
	 */
	void setOwner(BlockInfo value);

	/**
	 * The flags are separate from getType, which alone tells data blocks from XBLOCKs and
	 * XXBLOCKs.
	 */
	int getFlags();

	/** The size of the block data as stored (data bytes, or 8 bytes per entry plus the header for X/XXBLOCKs). */
	int getSize();

	/** 0 for a data block, 1 for an XBLOCK, 2 for an XXBLOCK. */
	int getType();

	/** Saves the block (when modified) and then its children. */
	void save(BlockWriter writer);

	/** The data the block holds, its children's data concatenated for X/XXBLOCKs. */
	byte[] toBytes(BlockWriter writer);

	/** Adds the ids of the data blocks under this block to the list. */
	void collectEntries(BlockWriterContext context, BlockWriter writer, IGenericList<BlockRef> list);
}
