/*
 * A list of strings whose array overload appends every string in order, keeping null elements but
 * rejecting a null array.
 */
package com.aspose.email.system.collections.specialized;

import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * A list of strings.
 */
public class StringCollection extends List<String>
{
	public StringCollection()
	{
		super();
	}

	public void addRange(String[] value)
	{
		if (value == null)
			throw new ArgumentNullException("value");
		java.util.Collections.addAll(this, value);
	}
}
