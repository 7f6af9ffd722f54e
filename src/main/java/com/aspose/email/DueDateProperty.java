package com.aspose.email;

/**
 * Calendar property holding the date and time a to-do is expected to be completed (RFC 5545 DUE).
 */
class DueDateProperty extends DateOrAddressHeader
{
	static final String DUE = ResourceStringDecoder.decode(new byte[] {});

	/**
	 * This form sets no value; the value is set later.
	 */
	public DueDateProperty(MimeHeader2 zone)
	{
		super(DUE, zone);
	}

	public DueDateProperty(ElementContext context, String value)
	{
		super(DUE, context);
		setValue(value);
	}
}
