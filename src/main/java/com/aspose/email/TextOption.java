package com.aspose.email;

/**
 * The string value shared by the calendar properties that hold their value as text.
 */
abstract class TextOption extends BaseOption
{
	/**
	 * Null until setValue is called; no default is given.
	 */
	private String value;

	protected TextOption(String name)
	{
		super(name);
	}

	protected TextOption(String name, ElementContext context)
	{
		super(name, context);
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
