/*
 * RDATE property that keeps its dates as a DateList: text values are parsed with the element
 * context, and getValue writes the list back as text.
 */
package com.aspose.email;

/**
 * Calendar property holding additional dates of a recurring component (RFC 5545 RDATE).
 */
class RecurrenceDateProperty extends DateOrAddressHeader
{
	private DateList dates;

	public RecurrenceDateProperty(DateList dates)
	{
		super(RECURRENCE_DATES);
		this.dates = dates;
	}

	public RecurrenceDateProperty(ElementContext context, String value)
	{
		super(RECURRENCE_DATES, context);
		setValue(value);
	}

	public final Iterable<DefaultDateTime> getDates()
	{
		return dates.getDates();
	}

	@Override
	protected void setValue(String value)
	{
		dates = new DateList(value, getContext());
	}

	@Override
	protected String getValue()
	{
		// Yields null when the list is null, as when the DateList constructor was given null.
		return dates == null ? null : dates.toString();
	}
}
