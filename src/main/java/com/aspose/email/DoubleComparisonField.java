/*
 * Builds comparison conditions on a numeric field. Each public method passes one operator to
 * compare, which formats the double as text through DoubleHelper. It then hands the field name,
 * that text and the operator to the inherited createKey, which returns the resulting MailQuery.
 */
package com.aspose.email;

import com.aspose.email.internal.core.DoubleHelper;

public final class DoubleComparisonField extends ComparisonField
{
	/**
	 * Package-private, so only code in this package creates one, with a field name and the builder
	 * that owns it.
	 */
	DoubleComparisonField(String fieldName, MailQueryBuilder owner)
	{
		super(fieldName, owner);
	}

	public final MailQuery equals(double value)
	{
		return compare(FieldName, value, "=");
	}

	public final MailQuery notEquals(double value)
	{
		return compare(FieldName, value, "!=");
	}

	public final MailQuery less(double value)
	{
		return compare(FieldName, value, "<");
	}

	public final MailQuery greater(double value)
	{
		return compare(FieldName, value, ">");
	}

	public final MailQuery lessOrEqual(double value)
	{
		return compare(FieldName, value, "<=");
	}

	public final MailQuery greaterOrEqual(double value)
	{
		return compare(FieldName, value, ">=");
	}

	private MailQuery compare(String fieldName, double value, String operator)
	{
		return createKey(fieldName, DoubleHelper.format(value), operator);
	}
}
