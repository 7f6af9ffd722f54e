package com.aspose.email;

import com.aspose.email.internal.core.BooleanHelper;

/**
 * Represents the boolean search field oprerations.
 */
public final class BoolComparisonField extends ComparisonField {

    /**
     * Initializes a new instance of the BoolComparisonField class.
     *
     * @param fieldName The field name.
     * @param owner The builder.
     */
    /* package */BoolComparisonField(String fieldName, MailQueryBuilder owner) {
        super(fieldName, owner);
    }

    /**
     * Creates an equality mail query key with field name and value.
     *
     * @param value A boolean value to compare with the field value.
     * @return New mail query key for specified field name and value.
     */
    public final MailQuery equals(boolean value) {
        return createBoolKey(this.FieldName, value, "=");
    }

    /**
     * Creates an inequality mail query key with field name and value.
     *
     * @param value A boolean value to compare with the field value.
     * @return New mail query key for specified field name and value.
     */
    public final MailQuery notEquals(boolean value) {
        return createBoolKey(this.FieldName, !value, "=");
    }

    /**
     * Creates mail query key with field name and value.
     *
     * @param fieldName The field name.
     * @param value The value.
     * @param comparison The comparison.
     * @return Mail Query Key.
     */
    private MailQuery createBoolKey(String fieldName, boolean value, String comparison) {
        return createKey(fieldName, BooleanHelper.toString(value), comparison);
    }
}
