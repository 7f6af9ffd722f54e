package com.aspose.email;

/**
 * A child node resolved through a subnode tree: the block id of its data.
 */
class NodeLink
{
	private final BlockRef ref;

	NodeLink(BlockRef ref)
	{
		this.ref = ref;
	}

	/** The block id of the child node's data. */
	final BlockRef getRef()
	{
		return ref;
	}
}
