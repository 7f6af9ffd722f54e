package com.aspose.email;

/**
 * Calendar property holding the alternative (HTML) description of a component, its format in the FMTTYPE parameter.
 */
class AltDescriptionProperty extends BaseOption
{
	private String value;

	public AltDescriptionProperty(ElementContext context, String value)
	{
		super(ALT_DESCRIPTION, context);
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
