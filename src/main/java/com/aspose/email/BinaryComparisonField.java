package com.aspose.email;

import com.aspose.email.internal.core.BinaryEncoder;

/**
 * Represents the binary search field oprerations.
 */
public final class BinaryComparisonField extends ComparisonField {

    /**
     * Initializes a new instance of the BinaryComparisonField class.
     *
     * @param fieldName The field name.
     * @param owner The builder.
     */
    /* package */BinaryComparisonField(String fieldName, MailQueryBuilder owner) {
        super(fieldName, owner);
    }

    /**
     * Creates a key with field name and value.
     *
     * @param value The value.
     * @return Mail Query Key.
     */
    public final MailQuery equals(byte[] value) {
        if (value == null) {
            value = new byte[0];
        }
        String encoded = BinaryEncoder.encode(value);
        return createKey(FieldName, encoded, "=");
    }

    /**
     * Creates a key with field name and value.
     *
     * @param value The value.
     * @return Mail Query Key.
     */
    public final MailQuery notEquals(byte[] value) {
        if (value == null) {
            value = new byte[0];
        }
        String encoded = BinaryEncoder.encode(value);
        return createKey(this.FieldName, encoded, "!=");
    }

    /**
     * Creates a key with field name and value.
     *
     * @param value The value.
     * @return Mail Query Key.
     */
    public final MailQuery equals(String value) {
        return createKey(this.FieldName, value, "=");
    }

    /**
     * Creates a key with field name and value.
     *
     * @param value The value.
     * @return Mail Query Key.
     */
    public final MailQuery notEquals(String value) {
        return createKey(this.FieldName, value, "!=");
    }
}
