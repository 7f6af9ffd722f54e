/*
 * Writes one group item as an unnamed escaped field, taking the string at the position that the
 * parent GroupsWriter currently holds in the shared index array.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class GroupWriter extends Action
{
	final int[] index;

	final GroupsWriter parent;

	GroupWriter(GroupsWriter parent, int[] index)
	{
		this.parent = parent;
		this.index = index;
	}

	public void writeGroup(Integer level)
	{
		// Reads index[0] when called, so it must run inside writeNested before the parent
		// increments the index.
		parent.parent.writer.writeFieldEscaped(parent.parent.out, level, false, "", (String)parent
			.parent.value.getItemList().get_Item(index[0]));
	}

	public void invoke(Object level)
	{
		writeGroup((Integer)level);
	}
}
