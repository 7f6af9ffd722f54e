/*
 * Keeps the PRIORITY value as an int. The int constructor stores its argument as given, while the
 * context constructor parses text through setValue. getValue formats the int back to text for
 * output.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.IntegerParser;

/**
 * Calendar property holding the relative priority, 0 (undefined) and 1 (highest) to 9 (lowest) (RFC 5545 PRIORITY).
 */
class PriorityProperty extends BaseOption
{
	private int priority;

	public PriorityProperty(int priority)
	{
		super(PRIORITY);
		this.priority = priority;
	}

	public PriorityProperty(ElementContext context, String value)
	{
		super(PRIORITY, context);
		setValue(value);
	}

	public final int getPriority()
	{
		return priority;
	}

	@Override
	protected void setValue(String value)
	{
		// Parsed by IntegerParser. The context constructor also relies on this method.
		priority = IntegerParser.parse(value);
	}

	@Override
	protected String getValue()
	{
		// The int is boxed for NumberUtil.format.
		return NumberUtil.format(Integer.valueOf(priority));
	}
}
