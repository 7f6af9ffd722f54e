/*
 * An option that holds an int, parses it from text through setValue and formats it back as text in
 * getValue. The option name passed to the base class comes from a decoded constant.
 */
package com.aspose.email;

import com.aspose.email.internal.core.ConvertHelper;
import com.aspose.email.internal.core.NumberUtil;

class IntegerOption extends BaseOption
{
	static final String INTEGER_OPTION = ResourceStringDecoder.decode(new byte[] {});

	private int value;

	public int getIntValue()
	{
		return value;
	}

	public IntegerOption()
	{
		super(INTEGER_OPTION);
	}

	public IntegerOption(ElementContext context, String value)
	{
		super(INTEGER_OPTION, context);
		setValue(value);
	}

	public IntegerOption(int value)
	{
		super(INTEGER_OPTION);
		this.value = value;
	}

	@Override
	protected void setValue(String value)
	{
		this.value = ConvertHelper.toInt32(value);
	}

	@Override
	protected String getValue()
	{
		return NumberUtil.format(Integer.valueOf(getIntValue()));
	}
}
