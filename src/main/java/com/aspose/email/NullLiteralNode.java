package com.aspose.email;

/**
 * SortableItem fixed to KEY_SECONDARY, optionally under a parent ConfigSection.
 */
class NullLiteralNode extends SortableItem
{
	public NullLiteralNode()
	{
		super(KEY_SECONDARY);
	}

	public NullLiteralNode(ConfigSection parentContext)
	{
		super(KEY_SECONDARY, parentContext);
	}
	
}
