package com.aspose.email;

/**
 * Calendar property holding the access classification of a component (RFC 5545 CLASS); DEFAULT is PUBLIC.
 */
class EventClassProperty extends BaseOption
{
	static final String CLASS_NAME = ResourceStringDecoder.decode(new byte[] {});

	public static final EventClassProperty DEFAULT = new EventClassProperty(ResourceStringDecoder.decode(new byte[] {}));

	public static final EventClassProperty PRIVATE = new EventClassProperty(ResourceStringDecoder.decode(new byte[] {}));

	public static final EventClassProperty CONFIDENTIAL = new EventClassProperty(ResourceStringDecoder.decode(new byte[] {}));

	private String value;

	public EventClassProperty(String value)
	{
		super(CLASS_NAME);
		setValue(value);
	}

	public EventClassProperty(ElementContext context, String value)
	{
		super(CLASS_NAME, context);
		setValue(value);
	}

	@Override
	protected void setValue(String value)
	{
		this.value = value;
	}

	@Override
	protected String getValue()
	{
		return value;
	}
}
