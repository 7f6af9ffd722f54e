/*
 * Calendar CLASS property: each constructor names the property CLASS_NAME and stores its value
 * through setValue, and the second constructor also takes its parameters from context.
 */
package com.aspose.email;

/**
 * Calendar property holding the access classification of a component (RFC 5545 CLASS); DEFAULT is PUBLIC.
 */
class EventClassProperty extends TextOption
{
	static final String CLASS_NAME = ResourceStringDecoder.decode(new byte[] {});

	/**
	 * Shared instances built once when the class loads, each holding one decoded value.
	 */
	public static final EventClassProperty DEFAULT = new EventClassProperty(ResourceStringDecoder.decode(new byte[] {}));

	public static final EventClassProperty PRIVATE = new EventClassProperty(ResourceStringDecoder.decode(new byte[] {}));

	public static final EventClassProperty CONFIDENTIAL = new EventClassProperty(ResourceStringDecoder.decode(new byte[] {}));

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
}
