package com.aspose.email;

import com.aspose.email.system.DateTime;

class DateTimeProperty extends ReadOnlyElement
{
	public DateTimeProperty()
	{
		super(DATE_TIME_TYPE);
	}

	public DateTimeProperty(String value)
	{
		super(DATE_TIME_TYPE);
		setValue(value);
	}

	public DateTimeProperty(DateTime value)
	{
		super(DATE_TIME_TYPE);
		setDate(value.Clone(), true);
	}

	public DateTimeProperty(ElementContext parentContext, String propertyValue)
	{
		super(DATE_TIME_TYPE, parentContext);
		setValue(propertyValue);

	}
}
