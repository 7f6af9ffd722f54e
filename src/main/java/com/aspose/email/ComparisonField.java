package com.aspose.email;

import com.aspose.email.internal.primitives.BooleanFormatter;

/**
 * Field defined by comparison symbols, used in searches (e.g. Size &gt; 100000).
 */
public abstract class ComparisonField extends QueryField
{
	/**
	 * Initialize a new instance of the ComparisonField class
	 * 
	 * @param fieldName The field name.
	 * @param owner The MailQueryBuilder instance which owns this instance.
	 */
	protected ComparisonField(String fieldName, MailQueryBuilder owner)
	{
		super(fieldName, owner);
	}

	protected MailQuery createKey(String field, String key, String symbol)
	{
		MailQuery query = new MailQuery(field, key, symbol);
		owner.getQueries().addItem(new MailQuery(query.toString(), false));

		return query;
	}

	protected final MailQuery createKey(String field, Enum key, String symbol)
	{
		MailQuery query = new MailQuery(field, key.toString(), symbol);
		owner.getQueries().addItem(new MailQuery(query.toString(), false));

		return query;
	}

	final MailQuery createBooleanKey(boolean value)
	{
		return createKey(FieldName, BooleanFormatter.format(value), QuerySymbols.booleanOperator);
	}
}
