package com.aspose.email;

/**
 * Calendar property holding the encoding as text.
 */
class EncodingProperty extends BaseOption
{
	private String value;

	public EncodingProperty()
	{
		super(ENCODING);
	}

	public EncodingProperty(String value)
	{
		super(ENCODING);
		setValue(value);
	}

	public EncodingProperty(ElementContext context, String value)
	{
		super(ENCODING, context);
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
