package com.aspose.email;

/**
 * Calendar property holding the recurrence rule as text.
 */
class RecurrenceProperty extends TextOption
{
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

	/**
	 * Gets the text of the recurrence rule (RFC 5545 section 3.3.10).
	 */
	final String getRuleText()
	{
		// Returns the raw text; this class does no parsing.
		return getValue();
	}
}
