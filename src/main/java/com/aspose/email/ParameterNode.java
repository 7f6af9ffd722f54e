package com.aspose.email;

/**
 * A text literal of a template expression.
 */
class ParameterNode extends IndexPairItem
{
	private final String value;

	/**
	 * The text is stored as given, null included; line and column go to the base class.
	 */
	public ParameterNode(int line, int column, String value)
	{
		super(line, column);
		this.value = value;
	}

	/**
	 * Gets the text.
	 */
	public final String getValue()
	{
		return value;
	}
}
