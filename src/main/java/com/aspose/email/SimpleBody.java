package com.aspose.email;

/**
 * A calendar property whose value is a calendar user address (e.g. an attendee: mailto:address),
 * with its parameters (role, participation status, display name...).
 */
class SimpleBody extends BaseOption
{
	private String address;

	/**
	 * Without an address getValue returns null.
	 */
	public SimpleBody()
	{
		super(SIMPLE_BODY_NAME);
	}

	public SimpleBody(String address)
	{
		super(SIMPLE_BODY_NAME);
		this.address = address;
	}

	public SimpleBody(ElementContext context, String address)
	{
		super(SIMPLE_BODY_NAME, context);
		this.address = address;
	}

	@Override
	protected void setValue(String value)
	{
		// The value is kept as raw text with its scheme; it is neither parsed nor checked.
		address = value;
	}

	@Override
	protected String getValue()
	{
		return address;
	}
}
