package com.aspose.email;

/**
 * A calendar property holding a UTC offset: the offset in use in a time zone observance (RFC 5545 TZOFFSETTO).
 */
class LocatorListOption extends BaseOption
{
	private ZoneIdentifier locator;

	public LocatorListOption(ZoneIdentifier offset)
	{
		super(LOCATOR_LIST_OPTION_NAME);
		// This constructor stores the object directly; the string constructors parse through
		// setValue, where null stays null.
		this.locator = offset;
	}

	public LocatorListOption(String offset)
	{
		super(LOCATOR_LIST_OPTION_NAME);
		setValue(offset);
	}

	public LocatorListOption(ElementContext context, String offset)
	{
		super(LOCATOR_LIST_OPTION_NAME, context);
		setValue(offset);
	}

	/**
	 * Gets the offset.
	 */
	public final ZoneIdentifier getLocator()
	{
		return locator;
	}

	@Override
	protected void setValue(String value)
	{
		locator = value == null ? null : new ZoneIdentifier(value);
	}

	@Override
	protected String getValue()
	{
		// A null offset yields a null value rather than an empty string.
		return locator == null ? null : locator.toString();
	}
}
