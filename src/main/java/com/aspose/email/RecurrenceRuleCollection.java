package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

/**
 * The recurrence rules (RRULE or EXRULE values) of a calendar recurrence.
 */
public class RecurrenceRuleCollection extends List<RecurrenceRule>
{
	/**
	 * Creates an empty collection.
	 */
	public RecurrenceRuleCollection()
	{
	}
}
