package com.aspose.email;

/**
 * Calendar property holding the charset as text.
 */
class CharsetProperty extends BaseOption
{
	private String value;

	public CharsetProperty()
	{
		super(CHARSET);
	}

	public CharsetProperty(String value)
	{
		super(CHARSET);
		setValue(value);
	}

	public CharsetProperty(ElementContext context, String value)
	{
		super(CHARSET, context);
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
