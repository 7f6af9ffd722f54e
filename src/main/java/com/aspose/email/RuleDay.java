package com.aspose.email;

import com.aspose.email.internal.core.IntHelper;
import com.aspose.email.internal.core.ObjectHelper;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.util.IntegerFormatter;
import com.aspose.email.system.Struct;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * Value type of three ints: an operator code, a primary and a secondary number. It renders them as
 * text, copies them into another instance, and compares and hashes by all three fields.
 */
class RuleDay extends Struct
{
	private int operator;
	private int primary;
	private int secondary;

	public RuleDay()
	{

	}
	public RuleDay(int operator, int primary, int detail)
	{
		this.operator = operator;
		this.primary = primary;
		this.secondary = detail;
	}

	public final int getOperator()
	{
		return operator;
	}

	public final int getSecondary()
	{
		return secondary;
	}

	public final int getPrimary()
	{
		return primary;
	}

	@Override
	public String toString()
	{
		// Operator 0 prints only the secondary number; any other operator fills a template with
		// the operator symbol, primary and secondary.
		return operator == 0 ? IntHelper.format(secondary) : StringHelper.format(ResourceStringDecoder.decode(new byte[]{}), new Object[] {formatOperator(operator), IntegerFormatter.format(primary), IntegerFormatter.format(secondary)});
	}

	private String formatOperator(int value)
	{
		switch (value)
		{
			case 0:
				return " ";
			case 1:
				return ResourceStringDecoder.decode(new byte[]{});
			case 2:
				return ">=";
			case 3:
				return "<=";
			default:
				// Operator codes outside 0 to 3 throw ArgumentOutOfRangeException.
				throw (new ArgumentOutOfRangeException(ResourceStringDecoder.decode(new byte[]{})));
		}
	}

	public void copyTo(RuleDay dest)
	{
		// Overwrites all three fields of an existing instance, so dest must be non-null.
		dest.operator = operator;
		dest.primary = primary;
		dest.secondary = secondary;
	}

	public RuleDay duplicate()
	{
		RuleDay dup = new RuleDay();
		copyTo(dup);
		return dup;
	}

	@Override
	public Object clone()
	{
		return duplicate();
	}

	private boolean sameValues(RuleDay other)
	{
		return (other.operator == operator) && (other.primary == primary) && (other.secondary == secondary);
	}

	@Override
	public int hashCode()
	{
		// Uses the same three fields as equals, so equal values hash alike; for example, operator
		// 2, secondary 5, primary 0 gives ((31+2)*31+5)*31 = 31868.
		final int prime = 31;
		int result = 1;
		result = prime * result + operator;
		result = prime * result + secondary;
		result = prime * result + primary;
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		// With assertions enabled, a null argument fails here before the null check below is
		// reached.
		assert obj != null;
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (!(obj instanceof RuleDay))
		{
			return false;
		}
		return sameValues((RuleDay) obj);
	}

	@Override
	public Object Clone()
	{
		return (RuleDay) duplicate();
	}

	@Override
	public void CloneTo(Object obj)
	{
		// An argument that is not a RuleDay throws ClassCastException.
		copyTo((RuleDay) obj);
	}
}
