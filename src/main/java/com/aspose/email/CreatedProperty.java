package com.aspose.email;

/**
 * Calendar property holding the date and time the object was created (RFC 5545 CREATED).
 */
class CreatedProperty extends DateOrAddressHeader
{
	static final String CREATED = ResourceStringDecoder.decode(new byte[] {});

	public CreatedProperty(DefaultDateTime value)
	{
		super(CREATED);
		// The date is stored as given; the other constructor takes its text form.
		setValue(value);
	}

	public CreatedProperty(ElementContext context, String value)
	{
		super(CREATED, context);
		setValue(value);
	}
}
