/*
 * Wraps a BigDecimal as a .NET-style decimal number. Products and quotients are rounded to 28
 * significant digits, half to even. Equality, ordering and hashing ignore trailing zeros, so 1.0
 * and 1.00 count as the same value.
 */
package com.aspose.email.internal.core;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * The .NET decimal value type on java.math.BigDecimal (28 significant digits).
 */
public class Decimal extends Number implements Comparable<Decimal> {

    static final MathContext CONTEXT = new MathContext(28, RoundingMode.HALF_EVEN);

    private BigDecimal value;

    public Decimal() {
        this(BigDecimal.ZERO);
    }

    public Decimal(String value) {
        this(new BigDecimal(value.trim()));
    }

    public Decimal(BigDecimal value) {
        this.value = value;
    }

    public static Decimal fromInt32(int value) {
        return new Decimal(BigDecimal.valueOf(value));
    }

    public static Decimal parse(String s) {
        return new Decimal(s);
    }

    public static BigDecimal toBigDecimal(Decimal d) {
        return d.value;
    }

    public BigDecimal toBigDecimal() {
        return value;
    }

    public static Decimal multiply(Decimal a, Decimal b) {
        return new Decimal(a.value.multiply(b.value, CONTEXT));
    }

    public static Decimal divide(Decimal a, Decimal b) {
        // Rounding to CONTEXT lets 1 divided by 3 end after 28 digits instead of throwing for a
        // non-terminating result; a zero divisor still throws ArithmeticException.
        return new Decimal(a.value.divide(b.value, CONTEXT));
    }

    public static int toInt32(Decimal d) {
        // Drops the fraction toward zero, so -2.7 gives -2; a value outside the int range throws
        // ArithmeticException.
        return d.value.setScale(0, RoundingMode.DOWN).intValueExact();
    }

    /** .NET decimal.GetBits: 96-bit magnitude (low, middle, high) and the flags (scale, sign). */
    public static int[] getBits(Decimal d) {
        BigDecimal v = d.value;
        // A negative scale, as in 1E+3, is expanded to scale 0 (1000) because the flags word holds
        // a non-negative scale.
        if (v.scale() < 0) {
            v = v.setScale(0);
        }
        BigInteger m = v.unscaledValue().abs();
        int[] bits = new int[4];
        bits[0] = m.intValue();
        bits[1] = m.shiftRight(32).intValue();
        bits[2] = m.shiftRight(64).intValue();
        // Example: -1.5 has unscaled value 15 and scale 1, giving bits 15, 0, 0 and 0x80010000.
        bits[3] = (v.scale() << 16) | (v.signum() < 0 ? 0x80000000 : 0);
        return bits;
    }

    /** The value without trailing zeros in its scale. */
    public Decimal normalize() {
        // Zero is mapped to plain BigDecimal.ZERO. 1.500 becomes 1.5, and 100 becomes 1E+2, which
        // toString still prints as 100.
        return new Decimal(value.signum() == 0 ? BigDecimal.ZERO : value.stripTrailingZeros());
    }

    public Decimal Clone() {
        return new Decimal(value);
    }

    /** Copies this value into the target. */
    public void cloneTo(Decimal target) {
        // The target shares the same BigDecimal, which is immutable.
        target.value = value;
    }

    public Decimal copy() {
        return new Decimal(value);
    }

    public int intValue() {
        return value.intValue();
    }

    public long longValue() {
        return value.longValue();
    }

    public float floatValue() {
        return value.floatValue();
    }

    public double doubleValue() {
        return value.doubleValue();
    }

    public int compareTo(Decimal other) {
        return value.compareTo(other.value);
    }

    public boolean equals(Object obj) {
        return obj instanceof Decimal && value.compareTo(((Decimal) obj).value) == 0;
    }

    public int hashCode() {
        return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }

    public String toString() {
        return value.toPlainString();
    }
}
