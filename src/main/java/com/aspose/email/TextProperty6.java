package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * Date header keyed by the inherited START_DATE constant. It can be built empty, from a
 * MimeHeader2, a DateTime, a string, a string under a parent context, or a DefaultDateTime.
 */
class TextProperty6 extends DateOrAddressHeader
{
	public TextProperty6()
	{
		super(START_DATE);
	}

	public TextProperty6(MimeHeader2 source)
	{
		super(START_DATE, source);
	}

	public TextProperty6(DateTime dateTime)
	{
		super(START_DATE);
		// A Clone() of the argument is stored, not the caller's instance.
		setDate(dateTime.Clone());
	}

	public TextProperty6(String value)
	{
		super(START_DATE);
		setValue(value);
	}

	public TextProperty6(ElementContext parentContext, String propertyValue)
	{
		super(START_DATE, parentContext);
		setValue(propertyValue);

	}

	public TextProperty6(DefaultDateTime sourceAttribute)

	{
		super(START_DATE);
		setValue(sourceAttribute);

	}

	/**
	 * Gets the date of the property.
	 */
	final DefaultDateTime getEntry()
	{
		// Returns the base class's getValue2 result, typed as DefaultDateTime.
		return getValue2();
	}
}
