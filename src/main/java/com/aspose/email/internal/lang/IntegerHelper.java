/*
 * Static int conversions in .NET form, most overloads being aliases of Integer.toString or of
 * parse. Parsing goes through NumberFormatter.parse into a long and is narrowed here; formatted
 * output uses CompositeFormat with Locale.ROOT symbols. Culture arguments are accepted and
 * ignored.
 */
package com.aspose.email.internal.lang;

import java.util.Locale;

/**
 * Text forms of 32-bit integers: .NET int.ToString/Parse/TryParse. The int argument of parse is the
 * .NET NumberStyles value (512 = hexadecimal digits).
 */
public class IntegerHelper {

    protected IntegerHelper() {
    }

    public static String format(int value) {
        return Integer.toString(value);
    }

    public static String toString(int value) {
        return Integer.toString(value);
    }

    public static String toText(int value) {
        return Integer.toString(value);
    }

    public static String intToString(int value) {
        return Integer.toString(value);
    }

    public static String format(int value, String format) {
        // Takes standard or custom numeric formats, e.g. 5 with "D3" is "005" and 255 with "X4" is
        // "00FF".
        return CompositeFormat.formatNumber(Integer.valueOf(value), format, Locale.ROOT);
    }

    /** The value as text; the culture argument is not needed for plain integers. */
    public static String format(int value, Object culture) {
        return Integer.toString(value);
    }

    public static int parse(String s) {
        // Style 7 lacks the 512 bit, so the text is read as signed decimal.
        return parse(s, 7);
    }

    public static int parse(String s, int styles) {
        long v = NumberFormatter.parse(s, styles);
        // Hex input up to eight digits is taken as raw 32 bits, so "FFFFFFFF" gives -1 and "7F"
        // 127. Decimal text outside the int range, such as "2147483648", gives
        // ArithmeticException, while text beyond the long range has already failed in
        // NumberFormatter with FormatException.
        if ((styles & 512) != 0 && v <= 0xFFFFFFFFL) {
            return (int) v;
        }
        if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) {
            throw new ArithmeticException("Value was either too large or too small for an Int32.");
        }
        return (int) v;
    }

    public static int toInt32(String s) {
        return parse(s);
    }

    public static int toInt(String s) {
        return parse(s);
    }

    public static boolean tryParse(String s, int[] result) {
        try {
            // result needs at least one element; any RuntimeException from parse, overflow
            // included, leaves 0 there and returns false.
            result[0] = parse(s);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }

    public static boolean tryParseInt32(String s, int[] result) {
        return tryParse(s, result);
    }

    public static boolean tryParse(String s, int styles, Object culture, int[] result) {
        try {
            result[0] = parse(s, styles);
            return true;
        } catch (RuntimeException e) {
            // Same contract as the one-argument form, with the styles bits applied and the culture
            // ignored.
            result[0] = 0;
            return false;
        }
    }

    public static String toCultureText(int value, Object culture) {
        return Integer.toString(value);
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    public static Object convert(int value) {
        return Integer.valueOf(value);
    }

    public static long toInt64(int value) {
        return value;
    }
}
