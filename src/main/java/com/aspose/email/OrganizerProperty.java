package com.aspose.email;

/**
 * Calendar property holding the organizer's calendar user address (RFC 5545 ORGANIZER), the name in the CN parameter.
 */
class OrganizerProperty extends TextOption
{
	static final String ORGANIZER = ResourceStringDecoder.decode(new byte[] {});

	public OrganizerProperty()
	{
		super(ORGANIZER);
	}

	public OrganizerProperty(ElementContext context, String value)
	{
		super(ORGANIZER, context);
		setValue(value);
	}
}
