/*
 * Adds int and unsigned 32-bit parsing to NumberFormatter; tryParseUInt reports failure through
 * its return value and a one-element output array instead of throwing.
 */
package com.aspose.email.internal.common;

/**
 * Reads unsigned integers; see NumberFormatter.
 */
public class NumberParser extends com.aspose.email.internal.lang.NumberFormatter {

    protected NumberParser() {
    }

    public static boolean tryParseInt(String s, int[] result) {
        return com.aspose.email.internal.lang.IntegerHelper.tryParse(s, result);
    }

    public static boolean tryParseUInt(String s, long[] result) {
        try {
            result[0] = parseUInt32(s, 7);
            return true;
        } catch (RuntimeException e) {
            // A RuntimeException from parse or from the range check both end here as false, with
            // the output set to zero.
            result[0] = 0;
            return false;
        }
    }

    /** A .NET uint (kept in a long) read with the given NumberStyles. */
    public static long parseUInt32(String s, int styles) {
        long v = parse(s, styles);
        // A long holds the whole uint range, so 4294967295 passes, while 4294967296 or -1 throws.
        if (v < 0 || v > 0xFFFFFFFFL) {
            throw new ArithmeticException("Value was either too large or too small for a UInt32.");
        }
        return v;
    }
}
