package com.aspose.email;

/**
 * Calendar property holding the globally unique identifier of a component (RFC 5545 UID).
 */
class UidProperty extends TextOption
{
	public UidProperty()
	{
		// The value stays unset until setValue is called.
		super(uniqueIdOption);
	}

	public UidProperty(String value)
	{
		super(uniqueIdOption);
		setValue(value);
	}

	public UidProperty(ElementContext context, String value)
	{
		super(uniqueIdOption, context);
		setValue(value);
	}
}
