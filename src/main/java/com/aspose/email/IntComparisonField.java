package com.aspose.email;

import com.aspose.email.internal.text.NumberConverter;

/** 
 The singed integer field in a MailQuery.
*/
public final class IntComparisonField extends ComparisonField
{
	/** 
	 Creates an instance of IntComparisonField class.
	*/
	IntComparisonField(String fieldName, MailQueryBuilder builder)
	{
		super(fieldName, builder);
	}

	/** 
	 Hash Code creator.
	*/
	public int hashCode()
	{
		return super.hashCode();
	}

	/** 
	 The equal (==) relational operator. Returns true if the specified field has the specified value; otherwise, false.
	 @param value The value of MailQuery that tests the ItemField for equality.
	 @return true| if ItemField is equal to Value; otherwise, false.
	*/
	public final MailQuery equals(int value)
	{
		return compare(FieldName, value, "=");
	}

	/** 
	 Determines whether the specified field is not equal to the specified value.
	 @param value The value of SystemQuery that tests the ItemField for equality.
	 @return true| if ItemField is not equal to Value; otherwise, false.
	*/
	public final MailQuery notEquals(int value)
	{
		return compare(FieldName, value, "!=");
	}

	/** 
	 Determines whether the specified field is less than the specified value.
	 @param value The value of SystemQuery that tests the ItemField for equality.
	 @return true| if ItemField is less than Value; otherwise, false.
	*/
	public final MailQuery less(int value)
	{
		return compare(FieldName, value, "<");
	}

	/** 
	 Determines whether the specified field is greater than the specified value.
	 @param value The value of SystemQuery that tests the ItemField for equality.
	 @return true| if ItemField is greater than Value; otherwise, false.
	*/
	public final MailQuery greater(int value)
	{
		return compare(FieldName, value, ">");
	}

	/** 
	 Determines whether the specified field is less than or equal to the specified value.
	 @param value The value of SystemQuery that tests the ItemField for equality.
	 @return true| if ItemField is less than or equal Value; otherwise, false.
	*/
	public final MailQuery lessOrEqual(int value)
	{
		return compare(FieldName, value, "<=");
	}

	/** 
	 Determines whether the specified field is grater than or equal to the specified value.
	 @param value The value of SystemQuery that tests the ItemField for equality.
	 @return true| if ItemField is grater than or equal Value; otherwise, false.
	*/
	public final MailQuery greaterOrEqual(int value)
	{
		return compare(FieldName, value, ">=");
	}

	/** 
	 Generate a MailQuery by key, value and the relational operator
	 @param key The field's key name.
	 @param value The specified value of the field.
	 @param relationalOperator Represents the relational operators used in a MailQuery
	 @return A MailQuery for MailQueryBuilder
	*/
	private MailQuery compare(String key, int value, String relationalOperator)
	{
		return createKey(key, NumberConverter.intToString(value), relationalOperator);
	}
}
