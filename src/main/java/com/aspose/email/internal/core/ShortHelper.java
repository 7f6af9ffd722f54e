package com.aspose.email.internal.core;

/**
 * Text forms of 16-bit integers. The int argument of parse is the .NET NumberStyles value
 * (512 = hexadecimal digits), which gives a ushort.
 */
public class ShortHelper {

    protected ShortHelper() {
    }

    public static String format(short value) {
        return Short.toString(value);
    }

    public static short parse(String s) {
        // Parsed as a long first, so out-of-range text raises ArithmeticException instead of
        // wrapping in the cast.
        long v = com.aspose.email.internal.lang.NumberFormatter.parse(s);
        if (v < Short.MIN_VALUE || v > Short.MAX_VALUE) {
            throw new ArithmeticException("Value was either too large or too small for an Int16.");
        }
        return (short) v;
    }

    /**
     * result must have at least one element; any RuntimeException gives false with result[0] set
     * to 0.
     */
    public static boolean tryParse(String s, short[] result) {
        try {
            result[0] = parse(s);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }

    /** A .NET ushort read with the given NumberStyles. */
    public static int parse(String s, int styles) {
        // Returns int because a ushort above 32767 does not fit a short; "FFFF" read as hex gives
        // 65535.
        long v = com.aspose.email.internal.lang.NumberFormatter.parse(s, styles);
        if (v < 0 || v > 0xFFFF) {
            throw new ArithmeticException("Value was either too large or too small for a UInt16.");
        }
        return (int) v;
    }
}
