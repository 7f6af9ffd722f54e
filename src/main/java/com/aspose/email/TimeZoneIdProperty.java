package com.aspose.email;

/**
 * Calendar property holding the identifier of a time zone component (RFC 5545 TZID).
 */
class TimeZoneIdProperty extends TextValueProperty
{
	public TimeZoneIdProperty(String value)
	{
		// The value is passed to the base unchanged; this class adds nothing else.
		super(value);
	}

	public TimeZoneIdProperty(ElementContext context, String value)
	{
		super(context, value);
	}
}
