/*
 * Holds a pair of decimal numbers, from and to, whose text form is "from;to". setValue splits the
 * text at the first ';' and parses each side, and getValue formats both numbers back as doubles
 * joined with ';'. The parsing constructor goes through setValue, and the empty constructor sets
 * both numbers to 0.
 */
package com.aspose.email;

import com.aspose.email.internal.core.DecimalNumber;
import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.StringHelper;

class TimePeriod2 extends BaseOption
{
	static final String ELEMENT_NAME = ResourceStringDecoder.decode(new byte[] {});

	/** 
	 Get From 
	*/
	public DecimalNumber getFrom()
	{
		return from;
	}

	/** 
	 Get To 
	*/
	public DecimalNumber getTo()
	{
		return to;
	}

	private DecimalNumber from = new DecimalNumber();

	private DecimalNumber to = new DecimalNumber();

	/** 
	 Creates an empty TimePeriod 
	*/
	public TimePeriod2()
	{
		super(ELEMENT_NAME);
		this.from = DecimalNumber.fromInt(0);
		this.to = DecimalNumber.fromInt(0);
	}

	public TimePeriod2(ElementContext context, String value
	)
	{
		super(ELEMENT_NAME, context);
		// The text is parsed through the same setValue override used for later updates.
		setValue(value);
	}

	/** 
	 Set the value of the element. 
	*/
	@Override
	protected void setValue(String value
	)
	{
		// A null value is rejected before the split.
		ArgumentChecks.checkNotNull(value, ResourceStringDecoder.decode(new byte[] {}));
		// The text before the first ';' becomes from and the rest becomes to: "1.5;3" gives "1.5"
		// and "3". Parsed values are copied into the existing instances with cloneTo.
		DecimalNumber.parse(StringHelper
			.substring(value, 0, StringHelper.indexOf(value, ';') - 0), 511).cloneTo(this.from);
		DecimalNumber.parse(StringHelper.substring(
			value, StringHelper.indexOf(value, ';') + 1), 511).cloneTo(this.to);
	}

	/** 
	 Get the value of the element. 
	*/
	@Override
	protected String getValue()
	{
		// The numbers are turned into doubles before formatting, so the output text may differ
		// from the text that was parsed.
		return StringHelper.concat(new String[] { NumberUtil.formatNumber(getFrom().toDouble
			()), ";", NumberUtil.formatNumber(getTo
			().toDouble()) });
	}
}
