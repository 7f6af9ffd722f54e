/*
 * A list of BinaryValue records that adds no behaviour of its own.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class TnefPropertyList extends List<BinaryValue>
{
	public TnefPropertyList()
	{
	}
}
