package com.aspose.email.internal.core;

import java.math.BigDecimal;

/**
 * A decimal number read from text (time periods and the like).
 */
public class DecimalNumber extends Decimal {

    public DecimalNumber() {
        super(BigDecimal.ZERO);
    }

    public DecimalNumber(BigDecimal value) {
        super(value);
    }

    public static DecimalNumber fromInt(int value) {
        return new DecimalNumber(BigDecimal.valueOf(value));
    }

    public static DecimalNumber parse(String s) {
        // Text is trimmed and must be a plain BigDecimal form.
        return new DecimalNumber(new BigDecimal(s.trim()));
    }

    /** Parses with the .NET NumberStyles (the invariant culture). */
    public static DecimalNumber parse(String s, int styles) {
        // The styles are ignored. Thousands separators or currency signs throw
        // NumberFormatException.
        return parse(s);
    }

    public double toDouble() {
        return doubleValue();
    }
}
