package com.aspose.email;

/**
 * Calendar property holding the date list as text.
 */
class DatesProperty extends BaseOption
{
	private String value;

	public DatesProperty()
	{
		super(DATES);
	}

	public DatesProperty(String value)
	{
		super(DATES);
		setValue(value);
	}

	public DatesProperty(ElementContext context, String value)
	{
		super(DATES, context);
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
