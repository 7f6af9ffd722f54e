/*
 * Holds the SEQUENCE value of a calendar component as an int, converting it to and from its text
 * form through setValue and getValue.
 */
package com.aspose.email;

import com.aspose.email.internal.core.NumberUtil;
import com.aspose.email.internal.lang.IntegerParser;

/**
 * Calendar property holding the revision sequence number of a component (RFC 5545 SEQUENCE).
 */
class SequenceProperty extends BaseOption
{
	/**
	 * Stays 0 when the no-argument constructor is used.
	 */
	private int sequenceNumber;

	public SequenceProperty()
	{
		super(sequenceOption);
	}

	public SequenceProperty(int sequenceNumber)
	{
		super(sequenceOption);
		this.sequenceNumber = sequenceNumber;
	}

	public SequenceProperty(ElementContext context, String value)
	{
		super(sequenceOption, context);
		// The text goes through setValue, so it is parsed here once.
		setValue(value);
	}

	public final int getSequenceNumber()
	{
		return sequenceNumber;
	}

	@Override
	protected void setValue(String value)
	{
		sequenceNumber = IntegerParser.parse(value);
	}

	@Override
	protected String getValue()
	{
		return NumberUtil.format(Integer.valueOf(sequenceNumber));
	}
}
