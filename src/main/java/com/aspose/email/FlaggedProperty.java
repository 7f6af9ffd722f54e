package com.aspose.email;

/**
 * Header of the fixed FLAGGED_TYPE; the no-argument form starts with a new JsonDateTime(true), and
 * the others copy from a MimeHeader2 or set a raw string under a parent context.
 */
class FlaggedProperty extends DateOrAddressHeader
{
	static final String FLAGGED_TYPE = ResourceStringDecoder.decode(new byte[] {});

	public FlaggedProperty()
	{
		super(FLAGGED_TYPE);
		setValue(new JsonDateTime(true));
	}

	public FlaggedProperty(MimeHeader2 source)
	{
		super(FLAGGED_TYPE, source);
	}

	public FlaggedProperty(ElementContext parentContext, String propertyValue)
	{
		super(FLAGGED_TYPE, parentContext);
		setValue(propertyValue);
	}
}
