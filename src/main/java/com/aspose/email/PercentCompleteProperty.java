/*
 * Keeps the to-do's PERCENT-COMPLETE value as a plain int. The int constructor stores its argument
 * as given. The context constructor sends the text through setValue, and getValue turns the int
 * back into text when the property is written.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.IntegerParser;

/**
 * Calendar property holding the percent (0 to 100) of a to-do that is completed (RFC 5545 PERCENT-COMPLETE).
 */
class PercentCompleteProperty extends BaseOption
{
	static final String PERCENT_COMPLETE = ResourceStringDecoder.decode(new byte[] {});

	private int value;

	public PercentCompleteProperty(int value)
	{
		super(PERCENT_COMPLETE);
		this.value = value;
	}

	public PercentCompleteProperty(ElementContext context, String value)
	{
		super(PERCENT_COMPLETE, context);
		setValue(value);
	}

	public final int getIntValue()
	{
		return value;
	}

	@Override
	protected void setValue(String value)
	{
		// The text is parsed by IntegerParser. Both the context constructor and any later text
		// update come through here.
		this.value = IntegerParser.parse(value);
	}

	@Override
	protected String getValue()
	{
		// The int is boxed so that NumberUtil.format can take it.
		return NumberUtil.format(Integer.valueOf(value));
	}
}
