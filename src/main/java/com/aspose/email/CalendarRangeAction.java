/*
 * Reads one range per array element through the parent's parser and adds each non-null range to
 * the busy list of the calendar being parsed.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class CalendarRangeAction extends Action
{
	final CalendarInfoKeyHandler parent;

	CalendarRangeAction(CalendarInfoKeyHandler parent)
	{
		this.parent = parent;
	}

	public void addRange(Integer i)
	{
		final Range[] value = { null };
		parent.parser.readRange(parent.reader, value);
		if (value[0] != null)
		{
			parent.result[0].busyList().addItem(value[0]);
		}
	}

	public void invoke(Object i)
	{
		addRange((Integer)i);
	}
}
