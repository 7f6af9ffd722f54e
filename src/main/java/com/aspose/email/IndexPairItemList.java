/*
 * List of IndexPairItem whose toArray returns a typed IndexPairItem array built element by
 * element.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class IndexPairItemList extends List<IndexPairItem>
{
	public IndexPairItemList()
	{

	}

	public IndexPairItem[] toItemArray()
	{
		// Sized from size(), so an empty list yields a zero-length array.
		IndexPairItem[] array = new IndexPairItem[this.size()];
		for (int i = 0; i < this.size(); i++)
		{
			array[i] = this.get_Item(i);
		}
		return array;
	}

	@Override
	public Object[] toArray()
	{
		return toItemArray();
	}
}
