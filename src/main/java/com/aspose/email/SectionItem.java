package com.aspose.email;

/**
 * A named parameter of a template tag (name="value").
 */
class SectionItem
{
	private final String name;
	private final IndexPairItem value;

	/**
	 * Both values are kept as given; neither is checked for null.
	 */
	public SectionItem(String name, IndexPairItem value)
	{
		this.name = name;
		this.value = value;
	}

	public final String getName()
	{
		return name;
	}

	public final IndexPairItem getValue()
	{
		return value;
	}
}
