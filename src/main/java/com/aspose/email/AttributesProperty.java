package com.aspose.email;

/**
 * Calendar property holding the attachment attributes as text.
 */
class AttributesProperty extends BaseOption
{
	private String value;

	public AttributesProperty()
	{
		super(ATTRIBUTES);
	}

	public AttributesProperty(String value)
	{
		super(ATTRIBUTES);
		setValue(value);
	}

	public AttributesProperty(ElementContext context, String value)
	{
		super(ATTRIBUTES, context);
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
