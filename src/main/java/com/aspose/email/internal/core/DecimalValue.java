package com.aspose.email.internal.core;

import java.math.BigDecimal;

/**
 * A decimal value as handed out by the numeric conversions (currency amounts).
 */
public class DecimalValue extends Decimal {

    public DecimalValue(BigDecimal value) {
        super(value);
    }

    public Decimal getValue() {
        // Returns this object itself, not a copy.
        return this;
    }

    /**
     * Uses the same 28-digit, halves-to-even rounding as Decimal.multiply.
     */
    public static DecimalValue multiply(Decimal a, Decimal b) {
        return new DecimalValue(a.toBigDecimal().multiply(b.toBigDecimal(), CONTEXT));
    }
}
