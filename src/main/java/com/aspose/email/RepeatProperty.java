package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.IntegerParser;

/**
 * Calendar property holding the number of times an alarm repeats after its first trigger (RFC 5545 REPEAT).
 */
class RepeatProperty extends BaseOption
{
	static final String REPEAT = ResourceStringDecoder.decode(new byte[] {});

	private int value;

	public RepeatProperty(int value)
	{
		super(REPEAT);
		this.value = value;
	}

	public RepeatProperty(ElementContext context, String value)
	{
		super(REPEAT, context);
		setValue(value);
	}

	public final int getRepeat()
	{
		return value;
	}

	@Override
	protected void setValue(String value)
	{
		// Text is parsed into an int, so it is stored as a number rather than as the original
		// text.
		this.value = IntegerParser.parse(value);
	}

	@Override
	protected String getValue()
	{
		// Formats the number back to text, so "3" round-trips as 3 and then "3".
		return NumberUtil.format(Integer.valueOf(value));
	}
}
