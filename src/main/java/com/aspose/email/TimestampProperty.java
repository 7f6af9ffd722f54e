package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * Calendar property holding the date and time, in UTC, the object was created or last revised (RFC 5545 DTSTAMP).
 */
class TimestampProperty extends DateOrAddressHeader
{
	public TimestampProperty(DateTime value)
	{
		super(TIMESTAMP);
		// DateTime values always set the date with the flag true. The text constructor goes
		// through setValue instead.
		setDateWithFlag(value.Clone(), true);
	}

	public TimestampProperty(ElementContext context, String value)
	{
		super(TIMESTAMP, context);
		setValue(value);
	}
}
