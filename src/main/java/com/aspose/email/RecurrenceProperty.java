package com.aspose.email;

/**
 * Calendar property holding the recurrence rule as text.
 */
class RecurrenceProperty extends BaseOption
{
	private String value;

	public RecurrenceProperty()
	{
		super(RECURRENCE_RULE);
	}

	public RecurrenceProperty(String value)
	{
		super(RECURRENCE_RULE);
		setValue(value);
	}

	public RecurrenceProperty(ElementContext context, String value)
	{
		super(RECURRENCE_RULE, context);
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

	/**
	 * Gets the text of the recurrence rule (RFC 5545 section 3.3.10).
	 */
	final String getRuleText()
	{
		return value;
	}
}
