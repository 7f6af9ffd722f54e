/*
 * Array-element callback for a calendar list: reads one extended calendar from the parent
 * predicate's reader and appends it to the parent's list unless the result is null.
 */
package com.aspose.email;

import com.aspose.email.system.Action;

class CalendarListItemAction extends Action {
	final CalendarListPredicate parent;

	CalendarListItemAction(CalendarListPredicate parent) {
		this.parent = parent;
	}
	/**
	 * The Integer argument is not used.
	 */
	public void addCalendar(Integer value) {
		ExtendedCalendar[] calendar = { null };

		parent.outer.readExtendedCalendar(parent.reader, calendar);
		if (calendar[0] != null)
		{
			parent.list.addItem(calendar[0]);
		}
	}
	@Override public void invoke(Object value) { addCalendar((Integer)value);}
};
