package com.aspose.email;

/**
 * A calendar property holding a UTC offset: the offset in use before a time zone observance begins (RFC 5545 TZOFFSETFROM).
 */
class LocatorOption extends BaseOption
{
	private ZoneIdentifier locator;

	public LocatorOption(ZoneIdentifier offset)
	{
		super(LOCATOR_OPTION_NAME);
		// Stored as given; the string constructors go through setValue, which parses the text and
		// keeps null as null.
		this.locator = offset;
	}

	public LocatorOption(String offset)
	{
		super(LOCATOR_OPTION_NAME);
		setValue(offset);
	}

	public LocatorOption(ElementContext context, String offset)
	{
		super(LOCATOR_OPTION_NAME, context);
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
		// With no offset the value is null, not an empty string.
		return locator == null ? null : locator.toString();
	}
}
