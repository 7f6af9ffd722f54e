package com.aspose.email.internal.core;

/**
 * Decimal arithmetic for currency amounts (scaled by 10000 in MAPI).
 */
public final class CurrencyConverter {

    private CurrencyConverter() {
    }

    /**
     * Rounds to 28 significant digits, halves to even. A zero divisor throws ArithmeticException.
     */
    public static Decimal divide(Decimal a, Decimal b) {
        return Decimal.divide(a, b);
    }
}
