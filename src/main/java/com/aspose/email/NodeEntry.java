package com.aspose.email;

/**
 * The entry of a node in the node BTree, as the block writer finds it: the root of the node's subnode tree,
 * through which its child nodes are resolved.
 */
class NodeEntry
{
	private final BlockRef target;

	NodeEntry(BlockRef target)
	{
		this.target = target;
	}

	/** The block id of the node's subnode tree. */
	final BlockRef getTarget()
	{
		return target;
	}
}
