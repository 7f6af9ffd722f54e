package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

/**
 The dates of a list of DateTime values, as java.util.Date (a copy taken when the wrapper is made).
 */
class DateTimeListWrapper extends List<java.util.Date>
{
	DateTimeListWrapper(IGenericList<DateTime> dates)
	{
		// Null gives an empty list; later changes to the source list do not reach this one.
		if (dates != null)
		{
			for (DateTime date : dates)
			{
				addItem(DateTime.toJava(date));
			}
		}
	}
}
