package com.aspose.email;

/**
 * The layout of a BTree page ([MS-PST] 2.2.2.7.7.1): its page type, ptypeBBT (0x80, 128) for the block BTree or
 * ptypeNBT (0x81) for the node BTree; the entry sizes and counts of the page follow from it.
 */
class PageLayout
{
	static final int BLOCK_TREE = 0x80;
	static final int NODE_TREE = 0x81;

	private int size = BLOCK_TREE;

	/** The page type (ptype). */
	public final int getSize()
	{
		return size;
	}

	public final void setSize(int value)
	{
		size = value;
	}

	/** True for the node BTree. */
	public final boolean isNodeTree()
	{
		return size == NODE_TREE;
	}
}
