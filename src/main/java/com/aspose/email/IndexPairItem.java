/*
 * Abstract item holding two indices, passed unchanged to IndexPairBase.
 */
package com.aspose.email;

abstract class IndexPairItem extends IndexPairBase
{
	protected IndexPairItem(int index1, int index2)
	{
		super(index1, index2);
	}
}
