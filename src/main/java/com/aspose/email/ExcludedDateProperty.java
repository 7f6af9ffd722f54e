package com.aspose.email;

/**
 * Calendar property holding the deleted instances of a recurring component (RFC 5545 EXDATE):
 * a list of DATE-TIME (or DATE) values.
 */
class ExcludedDateProperty extends AddressListHeader
{
	/** The property name. */
	static final String EXDATE = "EXDATE";

	public ExcludedDateProperty()
	{
		super(EXDATE);
	}

	public ExcludedDateProperty(MailAddressList dates)
	{
		super(EXDATE, dates);
	}

	/**
	 * The base is built with the EXDATE name and the context before the raw text is stored through
	 * setValue.
	 */
	public ExcludedDateProperty(ElementContext context, String value)
	{
		super(EXDATE, context);
		// The raw value is stored only once the base holds the name and context.
		setValue(value);
	}
}
