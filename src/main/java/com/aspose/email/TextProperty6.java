package com.aspose.email;

import com.aspose.email.system.DateTime;

class TextProperty6 extends DateOrAddressHeader
{
	public TextProperty6()
	{
		super(TEXT_TYPE);
	}

	public TextProperty6(MimeHeader2 source)
	{
		super(TEXT_TYPE, source);
	}

	public TextProperty6(DateTime dateTime)
	{
		super(TEXT_TYPE);
		setDate(dateTime.Clone());
	}

	public TextProperty6(String value)
	{
		super(TEXT_TYPE);
		setValue(value);
	}

	public TextProperty6(ElementContext parentContext, String propertyValue)
	{
		super(TEXT_TYPE, parentContext);
		setValue(propertyValue);

	}

	public TextProperty6(DefaultDateTime sourceAttribute)

	{
		super(TEXT_TYPE);
		setValue(sourceAttribute);

	}

	/**
	 * Gets the date of the property.
	 */
	final DefaultDateTime getEntry()
	{
		return getValue2();
	}
}
