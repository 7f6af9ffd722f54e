package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.globalization.CultureInfoProvider;
import com.aspose.email.system.DateTime;

import java.util.Date;

/**
 
 Represents an email date comparison field which value to be compared with a constant for filtering emails using Mail Query.

*/
public final class DateComparisonField extends ComparisonField
{
	DateComparisonField(String fieldName, MailQueryBuilder owner)
	{
		super(fieldName, owner);
	}

	/**
	 
	 Builds a query condition for comparing less than constant date value.

	 
	 @param value The value to compare with.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery before(Date value)
	{
		return beforeTime(DateTime.fromJava(value));
	}

	MailQuery beforeTime(DateTime value)
	{
		return buildQuery(FieldName, value.Clone(), "<", DateComparisonType.ByDate);
	}

	/**
	 
	 Builds a query condition for comparing less than constant date value.

	 
	 @param value The value to compare with.
	 @param comparisonType The comparison type.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery before(Date value, int comparisonType)
	{
		return beforeTime(DateTime.fromJava(value), comparisonType);
	}

	MailQuery beforeTime(DateTime value, int comparisonType)
	{
		return buildQuery(FieldName, value.Clone(), "<", comparisonType);
	}

	/**
	 
	 Builds a query condition for comparing less than or equal constant date value.

	 
	 @param value The value to compare with.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery beforeOrEqual(Date value)
	{
		return beforeOrEqualTime(DateTime.fromJava(value));
	}

	MailQuery beforeOrEqualTime(DateTime value)
	{
		return buildQuery(FieldName, value.Clone(), "<=", DateComparisonType.ByDate);
	}

	/**
	 
	 Builds a query condition for comparing less than or equal constant date value.

	 
	 @param value The value to compare with.
	 @param comparisonType The comparison type.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery beforeOrEqual(Date value, int comparisonType)
	{
		return beforeOrEqualTime(DateTime.fromJava(value), comparisonType);
	}

	MailQuery beforeOrEqualTime(DateTime value, int comparisonType)
	{
		return buildQuery(FieldName, value.Clone(), "<=", comparisonType);
	}

	/**
	 
	 Builds a query condition for comparing since constant date value.

	 
	 @param value The value to compare with.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery since(Date value)
	{
		return sinceTime(DateTime.fromJava(value));
	}

	MailQuery sinceTime(DateTime value)
	{
		return buildQuery(FieldName, value.Clone(), ">=", DateComparisonType.ByDate);
	}

	/**
	 
	 Builds a query condition for comparing greater than constant date value.

	 
	 @param value The value to compare with.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery greater(Date value)
	{
		return greaterTime(DateTime.fromJava(value));
	}

	MailQuery greaterTime(DateTime value)
	{
		return buildQuery(FieldName, value.Clone(), ">", DateComparisonType.ByDate);
	}

	/**
	 
	 Builds a query condition for comparing in greater than constant date value.

	 
	 @param value The value to compare with.
	 @param comparisonType The comparison type.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery greater(Date value, int comparisonType)
	{
		return greaterTime(DateTime.fromJava(value), comparisonType);
	}

	MailQuery greaterTime(DateTime value, int comparisonType)
	{
		return buildQuery(FieldName, value.Clone(), ">", comparisonType);
	}

	/**
	 
	 Builds a query condition for comparing in since constant date value.

	 
	 @param value The value to compare with.
	 @param comparisonType The comparison type.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery since(Date value, int comparisonType)
	{
		return sinceTime(DateTime.fromJava(value), comparisonType);
	}

	MailQuery sinceTime(DateTime value, int comparisonType)
	{
		return buildQuery(FieldName, value.Clone(), ">=", comparisonType);
	}

	/**
	 
	 Builds a query condition for comparing on constant date value.

	 
	 @param value The value to compare with.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery on(Date value)
	{
		return onTime(DateTime.fromJava(value));
	}

	MailQuery onTime(DateTime value)
	{
		return buildQuery(FieldName, value.Clone(), "=", DateComparisonType.ByDate);
	}

	/**
	 
	 Builds a query condition for comparing on constant date value.

	 
	 @param value The value to compare with.
	 @param comparisonType The comparison type.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery on(Date value, int comparisonType)
	{
		return onTime(DateTime.fromJava(value), comparisonType);
	}

	MailQuery onTime(DateTime value, int comparisonType)
	{
		return buildQuery(FieldName, value.Clone(), "=", comparisonType);
	}

	/**
	 
	 Builds a query condition for comparing not on constant date value.

	 
	 @param value The date to compare with.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery notOn(Date value)
	{
		return notOnTime(DateTime.fromJava(value));
	}

	MailQuery notOnTime(DateTime value)
	{
		return buildQuery(FieldName, value.Clone(), "!=", DateComparisonType.ByDate);
	}

	/**
	 
	 Builds a query condition for comparing not on constant date value.

	 
	 @param value The value to compare with.
	 @param comparisonType The comparison type.
	 @return com.aspose.email.MailQuery The Mail Query object that corresponds to the specified condition.
	*/
	public final MailQuery notOn(Date value, int comparisonType)
	{
		return notOnTime(DateTime.fromJava(value), comparisonType);
	}

	MailQuery notOnTime(DateTime value, int comparisonType)
	{
		return buildQuery(FieldName, value.Clone(), "!=", comparisonType);
	}

	private MailQuery buildQuery(String header, DateTime value, String comparisonOperator, int comparisonType)
	{
		return createKey(header,
				comparisonType == DateComparisonType.ByDate ? value.toString(ResourceStringDecoder.decode(new byte[]{}), CultureHelper.getCulture(ResourceStringDecoder.decode(new byte[]{}))) : value.toString("", CultureInfoProvider.getFormatProvider()).replace(ResourceStringDecoder.decode(new byte[]{}), ""),
				comparisonOperator);
	}
}
