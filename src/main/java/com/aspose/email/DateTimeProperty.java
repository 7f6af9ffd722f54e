package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * Read-only element keyed by the inherited TIMESTAMP constant, set from nothing, a string, a
 * DateTime, or a string under a parent context.
 */
class DateTimeProperty extends ReadOnlyElement
{
	public DateTimeProperty()
	{
		super(TIMESTAMP);
	}

	public DateTimeProperty(String value)
	{
		super(TIMESTAMP);
		setValue(value);
	}

	public DateTimeProperty(DateTime value)
	{
		super(TIMESTAMP);
		// Hands over a Clone() of the argument rather than the argument itself.
		setDate(value.Clone());
	}

	public DateTimeProperty(ElementContext parentContext, String propertyValue)
	{
		super(TIMESTAMP, parentContext);
		setValue(propertyValue);

	}
}
