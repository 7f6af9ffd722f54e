/*
 * Reads one error-details object for each array element and appends it to the error list of the
 * group being parsed in the parent GroupInfoKeyHandler.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class GroupErrorAction extends Action
{
	final GroupInfoKeyHandler parent;

	GroupErrorAction(GroupInfoKeyHandler parent)
	{
		this.parent = parent;
	}

	public void addErrorDetails(Integer i)
	{
		final ErrorDetails[] value = { null };
		new ResponseParser().readErrorDetails(parent.reader, value);
		if (value[0] != null)
		{
			parent.result[0].errorList().addItem(value[0]);
		}
	}

	public void invoke(Object i)
	{
		addErrorDetails((Integer)i);
	}
}
