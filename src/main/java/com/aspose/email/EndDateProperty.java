package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * Calendar property holding the end date of an event (RFC 5545 DTEND).
 */
class EndDateProperty extends DateOrAddressHeader
{
	/**
	 * Starts with no value.
	 */
	public EndDateProperty()
	{
		super(END_DATE);
	}

	public EndDateProperty(ElementContext context, String value)
	{
		super(END_DATE, context);
		// The text is parsed after the parameters are in place.
		setValue(value);
	}

	public EndDateProperty(DefaultDateTime value)
	{
		super(END_DATE);
		setValue(value);
	}

	/**
	 * Sets the end date.
	 *
	 * @param value The date.
	 * @param utc True when the date is in UTC.
	 */
	public final void setValue(DateTime value, boolean utc)
	{
		// The utc flag is stored together with the date.
		setDateWithFlag(value, utc);
	}

	/**
	 * Gets the end date.
	 */
	public final DefaultDateTime getDateValue()
	{
		return getValue2();
	}
}
