package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * Calendar property holding the start date of an event (RFC 5545 DTSTART).
 */
class StartDateProperty extends DateOrAddressHeader
{
	public StartDateProperty()
	{
		super(START_DATE);
	}

	/**
	 * The context is passed to the base class before the value is set from the text.
	 */
	public StartDateProperty(ElementContext context, String value)
	{
		super(START_DATE, context);
		setValue(value);
	}

	public StartDateProperty(DefaultDateTime value)
	{
		super(START_DATE);
		setValue(value);
	}

	/**
	 * This constructor sets no date; the property stays empty until a setValue call.
	 */
	public StartDateProperty(MimeHeader2 context)
	{
		super(START_DATE, context);
	}

	/**
	 * Sets the start date.
	 *
	 * @param value The date.
	 * @param utc True when the date is in UTC.
	 */
	public final void setValue(DateTime value, boolean utc)
	{
		// The utc flag is stored together with the date rather than worked out from it.
		setDateWithFlag(value, utc);
	}

	/**
	 * Gets the start date.
	 */
	public final DefaultDateTime getDateValue()
	{
		return getValue2();
	}
}
