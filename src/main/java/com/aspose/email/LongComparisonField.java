package com.aspose.email;

import com.aspose.email.internal.lang.NumberFormatter;

/**
 * 
 * Represents a LONG-type field for firing an email query.
 */
public final class LongComparisonField extends ComparisonField {
	LongComparisonField(String fieldName, MailQueryBuilder owner) {
		super(fieldName, owner);
	}

	/**
	 * Compares by matching the specified Long value.
	 * 
	 * @param value
	 *            The Long value object to match.
	 * @return {@link MailQuery}
	 */
	public final MailQuery equals(long value) {
		return this.buildQuery(FieldName, value, "=");
	}

	/**
	 * Compares by not matching the specified Long value.
	 * 
	 * @param value
	 *            The Long value object to compare.
	 * @return {@link MailQuery}
	 */
	public final MailQuery notEquals(long value) {
		return this.buildQuery(FieldName, value, "!=");
	}

	/**
	 * Builds the criteria that the field is less than the specified Long value.
	 * 
	 * @param value
	 *            The Long value object to compare.
	 * @return {@link MailQuery}
	 */
	public final MailQuery less(long value) {
		return this.buildQuery(FieldName, value, "<");
	}

	/**
	 * Builds the criteria that the field is greater than the specified Long value.
	 * 
	 * @param value
	 *            The Long value object to compare.
	 * @return {@link MailQuery}
	 */
	public final MailQuery greater(long value) {
		return this.buildQuery(FieldName, value, ">");
	}

	/**
	 * Builds the criteria that the field is less than or equal to the specified
	 * Long value.
	 * 
	 * @param value
	 *            The Long value object to compare.
	 * @return {@link MailQuery}
	 */
	public final MailQuery lessOrEqual(long value) {
		return this.buildQuery(FieldName, value, "<=");
	}

	/**
	 * Builds the criteria that the field is greater than or equal to the
	 * specified Long value.
	 * 
	 * @param value
	 *            The Long value object to compare.
	 * @return {@link MailQuery}
	 */
	public final MailQuery greaterOrEqual(long value) {
		return this.buildQuery(FieldName, value, ">=");
	}

	private MailQuery buildQuery(String fieldName, long value,
			String comparisonOperator) {
		return this.createKey(fieldName, NumberFormatter.format(value),
				comparisonOperator);
	}
}
