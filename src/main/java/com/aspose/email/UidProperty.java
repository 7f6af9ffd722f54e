package com.aspose.email;

/**
 * Calendar property holding the globally unique identifier of a component (RFC 5545 UID).
 */
class UidProperty extends BaseOption
{
	private String value;

	public UidProperty()
	{
		super(uniqueIdOption);
	}

	public UidProperty(String value)
	{
		super(uniqueIdOption);
		setValue(value);
	}

	public UidProperty(ElementContext context, String value)
	{
		super(uniqueIdOption, context);
		setValue(value);
	}

	@Override
	protected void setValue(String value)
	{
		this.value = value;
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}
