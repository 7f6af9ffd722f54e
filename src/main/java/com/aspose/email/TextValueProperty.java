package com.aspose.email;

/**
 * Calendar property holding the time zone identifier as text.
 */
class TextValueProperty extends TextOption
{
	/**
	 * The value stays null until setValue is called.
	 */
	public TextValueProperty()
	{
		super(TIME_ZONE_ID);
	}

	public TextValueProperty(String value)
	{
		super(TIME_ZONE_ID);
		setValue(value);
	}

	public TextValueProperty(ElementContext context, String value)
	{
		super(TIME_ZONE_ID, context);
		setValue(value);
	}
}
