/*
 * Holds a numeric status code and its description. toString formats both into one string, and
 * hashCode and equals are both built on that string. Two statuses are therefore equal exactly when
 * their formatted text matches.
 */
package com.aspose.email;

import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.internal.lang.StringHelper;

public class CommandStatus
{
	protected int statusCodefield;
	protected String descriptionfield;

	public CommandStatus(int statusCode, String description)
	{
		statusCodefield = statusCode;
		descriptionfield = description;
	}

	// Summary:
	// Gets the status description
	public String getDescription()
	{
		return descriptionfield;
	}

	// Summary:
	// Gets the status code
	public int getStatusCode()
	{
		return statusCodefield;
	}

	@Override
	public String toString()
	{
		return StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[]{IntegerFormatter.format(getStatusCode()), getDescription()});
	}

	@Override
	public int hashCode()
	{
		return toString().hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		// A non-CommandStatus or null argument casts to null and compares unequal.
		CommandStatus item = IntegerFormatter.cast(obj, CommandStatus.class);
		return (item != null) && StringHelper.equals(toString(), item.toString());
	}
}
