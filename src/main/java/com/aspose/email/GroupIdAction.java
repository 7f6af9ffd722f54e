/*
 * Reads one calendar id string for each array element and adds it to the calendar list of the
 * group being parsed.
 */
package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.system.Action;

class GroupIdAction extends Action
{
	final String[] value;

	final GroupInfoKeyHandler parent;

	GroupIdAction(GroupInfoKeyHandler parent, final String[] value)
	{
		this.parent = parent;
		this.value = value;
	}

	public void addGroupMember(Integer i)
	{
		// The value array is owned by the parent handler and reused for every element; empty or
		// null ids are skipped.
		parent.parser.readString(parent.reader, value);
		if (!StringHelper.isNullOrEmpty(value[0]))
		{
			parent.result[0].calendarList().addItem(value[0]);
		}
	}

	public void invoke(Object i)
	{
		addGroupMember((Integer)i);
	}
}
