package com.aspose.email;

/**
 * Calendar property holding the date and time the object was last revised (RFC 5545 LAST-MODIFIED).
 */
class LastModifiedProperty extends DateOrAddressHeader
{
	static final String LAST_MODIFIED = ResourceStringDecoder.decode(new byte[] {});

	/**
	 * Every constructor passes LAST_MODIFIED as the name, so the constructors differ only in the
	 * form of the value.
	 */
	public LastModifiedProperty(DefaultDateTime value)
	{
		super(LAST_MODIFIED);
		setValue(value);
	}

	public LastModifiedProperty(String value)
	{
		super(LAST_MODIFIED);
		setValue(value);
	}

	public LastModifiedProperty(ElementContext context, String value)
	{
		super(LAST_MODIFIED, context);
		setValue(value);
	}

	public final DefaultDateTime getDateValue()
	{
		return getValue2();
	}
}
