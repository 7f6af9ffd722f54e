package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericList;

/**
 * The block side of a PST file that the data-tree blocks (StoreBlock) and ChunkedWriter work through: reading and
 * writing blocks ([MS-PST] 2.2.2.8), the block BTree records that reference them (RecordHeader = BBTENTRY), and the
 * node/subnode lookups. Implemented by the PST engine.
 */
interface BlockWriter
{
	/** The block BTree record of a block. */
	RecordHeader getHeader(BlockRef ref);

	/** Adds a block BTree record. */
	void addHeader(RecordHeader header);

	/**
	 * Adds several block BTree records in one call.
	 */
	void addHeaders(IGenericList<RecordHeader> headers);

	/** Adds the record of a new top block of the data tree of a node (the node then references it). */
	void insertHeader(BlockWriterContext node, RecordHeader header);

	/** Replaces the record of the top block of the data tree of a node (the node then references the new one). */
	void updateHeader(BlockWriterContext node, RecordHeader header);

	/**
	 * Puts newHeader in the place of oldHeader in the block BTree.
	 */
	void replaceHeader(RecordHeader oldHeader, RecordHeader newHeader);

	/** Writes a data block (encoded with the file's encryption when encode is true); its reference. */
	BlockRef2 writeBlock(byte[] data, boolean encode);

	/** Writes an XBLOCK or XXBLOCK; its reference. */
	BlockRef2 writeNode(StoreBlock node);

	/** Reads a block: a BlockElement, BlockList or BlockIndex. */
	StoreBlock getNode(BlockRef ref);

	/** Saves the block of a record when its state asks for it; true when it was saved. */
	boolean saveNode(RecordHeader header, int state, int flags);

	/** Releases a block that is no longer referenced (decrements its reference count). */
	void releaseBlock(BlockRef ref);

	/** The node BTree entry of a node. */
	NodeEntry findEntry(BlockWriterContext nid);

	/** The subnode of a node in its subnode tree. */
	NodeLink resolveChild(BlockRef subnodeTree, BlockWriterContext childNid);
}
