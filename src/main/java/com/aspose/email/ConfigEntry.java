package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * Calendar property holding the time the object was created (RFC 5545 DTSTAMP); a new one
 * holds the current time in UTC.
 */
class ConfigEntry extends DateOrAddressHeader
{
	/**
	 * The name of the property.
	 */
	static final String ALWAYS = TIMESTAMP;

	public ConfigEntry()
	{
		super(TIMESTAMP);
		setDateWithFlag(DateTime.getUtcNow(), true);
	}

	public ConfigEntry(ElementContext context, String value)
	{
		super(TIMESTAMP, context);
		setValue(value);
	}
}
