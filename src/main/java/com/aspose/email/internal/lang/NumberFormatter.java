/*
 * Static long conversions in .NET form. Formatting delegates to CompositeFormat with Locale.ROOT
 * symbols. Parsing is one method, parse(String, int), which trims the text, reads unsigned
 * hexadecimal when the 512 bit is set or signed decimal otherwise, and turns Java's
 * NumberFormatException into FormatException; the tryParse variants wrap it and report failure
 * instead of throwing.
 */
package com.aspose.email.internal.lang;

import java.util.Locale;

/**
 * Text forms of 64-bit (and unsigned 32-bit) integers: .NET long.ToString/Parse/TryParse. The int
 * argument of parse is the .NET NumberStyles value (512 = hexadecimal digits).
 */
public class NumberFormatter {

    protected NumberFormatter() {
    }

    public static String format(long value) {
        return Long.toString(value);
    }

    public static String formatLong(long value) {
        return Long.toString(value);
    }

    public static String format(Object value) {
        // Null prints as ""; any other value is formatted as with no format string, so true gives
        // "True".
        return value == null ? "" : CompositeFormat.formatValue(value, null, Locale.ROOT);
    }

    public static String format(long value, String format) {
        return CompositeFormat.formatNumber(Long.valueOf(value), format, Locale.ROOT);
    }

    public static String format(double value) {
        // No format means "G", so 1.0 gives "1" and 1E20 gives "1E+20".
        return CompositeFormat.formatNumber(Double.valueOf(value), null, Locale.ROOT);
    }

    public static long parse(String s) {
        return parse(s, 7);
    }

    public static long parseLong(String s) {
        return parse(s, 7);
    }

    /** Parses with .NET NumberStyles: 512 (AllowHexSpecifier) reads hexadecimal digits. */
    public static long parse(String s, int styles) {
        if (s == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("s");
        }
        // Surrounding spaces and control characters are trimmed first, so " 42 " parses.
        String t = s.trim();
        try {
            if ((styles & 512) != 0) {
                // Up to 16 hex digits with no prefix or sign: "ff" is 255, "FFFFFFFFFFFFFFFF" is
                // -1 as a signed long, and "0x1F" fails.
                return Long.parseUnsignedLong(t, 16);
            }
            if (t.startsWith("+")) {
                t = t.substring(1);
            }
            // A leading '+' has been removed, so "+5" is 5; text past the long range fails as a
            // format error, not an overflow.
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            throw new com.aspose.email.system.exceptions.FormatException("Input string was not in a correct format.");
        }
    }

    public static boolean tryParse(String s, long[] result) {
        try {
            result[0] = parse(s);
            return true;
        } catch (RuntimeException e) {
            // Failure writes 0 into result[0], which must exist.
            result[0] = 0;
            return false;
        }
    }

    public static boolean tryParse(String s, int styles, Object culture, long[] result) {
        try {
            result[0] = parse(s, styles);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }

    public static boolean tryParseLong(String s, long[] result) {
        return tryParse(s, result);
    }

    public static boolean isMatch(String s, long[] result) {
        return tryParse(s, result);
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static int getHashCode(long value) {
        // Long.hashCode folds the high and low 32 bits together with XOR.
        return Long.hashCode(value);
    }

    public static String toString(long value) {
        return Long.toString(value);
    }
}
