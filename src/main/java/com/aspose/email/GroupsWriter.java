/*
 * Writes every item of the query's item list, each as its own nested block. It passes a
 * one-element index array to GroupWriter so that the nested writer sees the current position.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class GroupsWriter extends Action
{
	final QueryWriteAction parent;

	GroupsWriter(QueryWriteAction parent)
	{
		this.parent = parent;
	}

	public void writeGroups(Integer level)
	{
		int[] index = { 0 };
		while (index[0] < parent.value.getItemList().size())
		{
			// A comma is requested before every block but the first.
			parent.writer.writeNested(parent.out, level, index[0] > 0, "{", "}", new GroupWriter
				(this, index));
			index[0]++;
		}
	}

	public void invoke(Object level)
	{
		writeGroups((Integer)level);
	}
}
