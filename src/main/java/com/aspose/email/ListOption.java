/*
 * An option whose value is comma-separated text. setValue rebuilds the list from text, getValue
 * joins it with commas, and the default constructor starts with an empty list.
 */
package com.aspose.email;

class ListOption extends BaseOption
{
	static final String LIST_OPTION = ResourceStringDecoder.decode(new byte[] {});

	private CommaSeparatedList items;

	public ListOption()
	{
		super(LIST_OPTION);
		items = new CommaSeparatedList();
	}

	public ListOption(ElementContext context, String value)
	{
		super(LIST_OPTION, context);
		setValue(value);
	}

	public final CommaSeparatedList getItems()
	{
		return items;
	}

	@Override
	protected void setValue(String value)
	{
		items = new CommaSeparatedList(value);
	}

	@Override
	protected String getValue()
	{
		return getItems().toString();
	}
}
