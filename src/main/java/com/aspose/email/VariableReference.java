package com.aspose.email;

/**
 * A reference to a template variable; evaluating it gives the value of the variable.
 */
class VariableReference extends IndexPairItem
{
	private final String name;

	/**
	 * line and column go to IndexPairItem; name is what getValue returns.
	 */
	public VariableReference(int line, int column, String name)
	{
		super(line, column);
		this.name = name;
	}

	/**
	 * Gets the name of the variable.
	 */
	public final String getValue()
	{
		return name;
	}
}
