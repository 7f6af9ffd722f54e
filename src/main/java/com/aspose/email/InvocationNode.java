package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * A quoted template value made of text literals and embedded expressions; evaluating it
 * joins the values of its items.
 */
class InvocationNode extends IndexPairItem
{
	private final List<IndexPairItem> items = new List<IndexPairItem>();

	public InvocationNode(int line, int column)
	{
		super(line, column);
	}

	/**
	 * Adds an item.
	 */
	public final void add(IndexPairItem item)
	{
		items.addItem(item);
	}

	/**
	 * Gets the items in order.
	 */
	public final List<IndexPairItem> getItems()
	{
		// Returns the live list, not a copy; items join in the order they were added.
		return items;
	}
}
