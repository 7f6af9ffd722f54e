/*
 * Formats and parses bytes as unsigned values 0 to 255, masking with 0xFF so that a Java byte of
 * -1 prints as 255.
 */
package com.aspose.email.internal.strings;

import com.aspose.email.internal.lang.CompositeFormat;

import java.util.Locale;

/**
 * Text forms of (unsigned) bytes and byte arrays.
 */
public class ByteFormatter {

    protected ByteFormatter() {
    }

    public static String format(byte value, String format) {
        return CompositeFormat.formatNumber(Integer.valueOf(value & 0xFF), format, Locale.ROOT);
    }

    public static String formatByte(byte value) {
        return Integer.toString(value & 0xFF);
    }

    /** Upper-case hexadecimal digits, two a byte. */
    public static String format(byte[] data) {
        return com.aspose.email.internal.core.NumberUtil.toHexString(data);
    }

    public static byte parse(String s) {
        return parse(s, 7);
    }

    /** Parses with .NET NumberStyles (512 = hexadecimal digits). */
    public static byte parse(String s, int styles) {
        // The text is parsed as a long first, so the range check can reject values such as "256"
        // or "-1" before the narrowing cast.
        long v = com.aspose.email.internal.lang.NumberFormatter.parse(s, styles);
        if (v < 0 || v > 255) {
            throw new ArithmeticException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) v;
    }

    public static boolean tryParse(String s, byte[] result) {
        try {
            result[0] = parse(s);
            return true;
        } catch (RuntimeException e) {
            // On any runtime failure the out slot is set to 0 and false is returned instead of
            // throwing.
            result[0] = 0;
            return false;
        }
    }
}
