/*
 * Converts between text, numbers, booleans and bytes in the invariant style. Number parsing first
 * passes the text through number, which rejects null, trims the text and drops one leading plus;
 * Java's NumberFormatException is turned into FormatException. The object conversions share two
 * helpers: integral turns a supported value into a rounded long, and big turns it into a
 * BigDecimal. The ToInt32, ToByte and similar methods then check or narrow that result. Byte
 * arrays go to and from standard Base64 and upper-case hexadecimal.
 */
package com.aspose.email.internal.core;

import com.aspose.email.internal.lang.CompositeFormat;
import com.aspose.email.internal.util.IntegerFormatter;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.Locale;

/**
 * The .NET Convert class: conversions between numbers, booleans and text (invariant culture),
 * Base64 and hexadecimal forms of byte arrays.
 */
public class NumberUtil {

    protected NumberUtil() {
    }

    // ---- Base64 / hex

    public static String toBase64String(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static String encode(byte[] data) {
        return toBase64String(data);
    }

    public static String encodeBytes(byte[] data) {
        return toBase64String(data);
    }

    public static String bytesToString(byte[] data) {
        return toBase64String(data);
    }

    /** Base64 text to bytes; white space in the text is skipped. */
    public static byte[] fromBase64String(String s) {
        // Space, tab, CR and LF are removed first because Java's basic decoder rejects any
        // character outside the Base64 alphabet. Text wrapped into 76-character lines with CR LF
        // thus decodes like the unwrapped text.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                sb.append(c);
            }
        }
        try {
            return Base64.getDecoder().decode(sb.toString());
        } catch (IllegalArgumentException e) {
            throw new com.aspose.email.system.exceptions.FormatException(
                    "The input is not a valid Base-64 string.");
        }
    }

    public static byte[] decodeBytes(String s) {
        return fromBase64String(s);
    }

    public static byte[] decodeBase64(String s) {
        return fromBase64String(s);
    }

    public static byte[] stringToBytes(String s) {
        return fromBase64String(s);
    }

    public static byte[] parseBytes(String s) {
        return fromBase64String(s);
    }

    public static byte[] toBytes(String s) {
        return fromBase64String(s);
    }

    public static byte[] toByteArray(String s) {
        return fromBase64String(s);
    }

    /** Upper-case hexadecimal digits, two a byte. */
    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The mask keeps b >> 4 from sign-extending: the byte 0xAB (-85) gives the digits A
            // and B.
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    public static byte[] fromHexString(String s) {
        // Two digits make one byte, so an odd last character is ignored. "FF" gives the byte -1,
        // and a non-hex pair throws NumberFormatException, which is not caught.
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return data;
    }

    public static String toRadixString(int value, int radix) {
        // Other radixes print the unsigned bit pattern: -1 in radix 16 gives ffffffff, in lower
        // case, while radix 10 keeps the sign.
        return radix == 10 ? Integer.toString(value) : Integer.toUnsignedString(value, radix);
    }

    // ---- parsing (invariant culture)

    private static String number(String s) {
        if (s == null) {
            throw new com.aspose.email.system.exceptions.ArgumentNullException("s");
        }
        // trim removes every leading and trailing character up to the space, so " +42" followed by
        // a newline becomes "42".
        String t = s.trim();
        if (t.startsWith("+")) {
            t = t.substring(1);
        }
        return t;
    }

    public static int parseInt(String s) {
        try {
            return Integer.parseInt(number(s));
        } catch (NumberFormatException e) {
            throw new com.aspose.email.system.exceptions.FormatException("Input string was not in a correct format.");
        }
    }

    /** Convert.ToInt32(string, fromBase). */
    public static int parseInt(String s, int radix) {
        try {
            // Parsing into a long and narrowing lets a full 32-bit pattern through: "FFFFFFFF" in
            // radix 16 is 4294967295 and becomes -1.
            return (int) Long.parseLong(number(s), radix);
        } catch (NumberFormatException e) {
            throw new com.aspose.email.system.exceptions.FormatException("Could not find any recognizable digits.");
        }
    }

    public static int parseInteger(String s) {
        return parseInt(s);
    }

    public static int toInt32(String s, int radix) {
        return parseInt(s, radix);
    }

    public static long parseLong(String s) {
        try {
            return Long.parseLong(number(s));
        } catch (NumberFormatException e) {
            throw new com.aspose.email.system.exceptions.FormatException("Input string was not in a correct format.");
        }
    }

    public static long parseInt64(String s) {
        return parseLong(s);
    }

    public static double parseDouble(String s) {
        try {
            return Double.parseDouble(number(s));
        } catch (NumberFormatException e) {
            throw new com.aspose.email.system.exceptions.FormatException("Input string was not in a correct format.");
        }
    }

    public static double parseDouble(String s, Object culture) {
        return parseDouble(s);
    }

    public static Decimal parseDecimal(String s) {
        try {
            // BigDecimal also accepts exponent forms, so "1.5E2" gives 150.
            return new Decimal(new BigDecimal(number(s)));
        } catch (NumberFormatException e) {
            throw new com.aspose.email.system.exceptions.FormatException("Input string was not in a correct format.");
        }
    }

    public static boolean parseBoolean(String s) {
        // Null is not checked separately: it fails both comparisons and raises FormatException,
        // not ArgumentNullException.
        String t = s == null ? null : s.trim();
        if ("true".equalsIgnoreCase(t)) {
            return true;
        }
        if ("false".equalsIgnoreCase(t)) {
            return false;
        }
        throw new com.aspose.email.system.exceptions.FormatException("String was not recognized as a valid Boolean.");
    }

    // ---- Convert.ToXxx(object)

    public static boolean toBoolean(Object value) {
        // Null is false, and so is the character with code 0. Any non-zero number, including NaN,
        // is true.
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            return parseBoolean((String) value);
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof Character) {
            return (Character) value != 0;
        }
        throw new ClassCastException("Invalid cast from " + value.getClass().getName() + " to Boolean.");
    }

    /**
     * These Boolean helpers unbox their argument, so null throws NullPointerException.
     */
    public static int toBooleanInt(Boolean value) {
        return value ? 1 : 0;
    }

    public static int fromBoolean(Boolean value) {
        return value ? 1 : 0;
    }

    public static int toInt(Boolean value) {
        return value ? 1 : 0;
    }

    public static long toInt64(Boolean value) {
        return value ? 1L : 0L;
    }

    public static long toNumber(Boolean value) {
        return value ? 1L : 0L;
    }

    public static long toDecimalValue(Boolean value) {
        return value ? 1L : 0L;
    }

    private static BigDecimal big(Object value) {
        // Decimal must be tested before the general Number case near the end, since Decimal
        // extends Number and longValue would drop its fraction.
        if (value instanceof Decimal) {
            return ((Decimal) value).toBigDecimal();
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof String) {
            return parseDecimal((String) value).toBigDecimal();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        if (value instanceof Character) {
            return BigDecimal.valueOf((Character) value);
        }
        if (value instanceof Double || value instanceof Float) {
            return IntegerFormatter.toDecimal(value, value instanceof Float ? 13 : 14).toBigDecimal();
        }
        if (value instanceof Number) {
            // Integer, Long, Short and Byte are exact as longs here.
            return BigDecimal.valueOf(((Number) value).longValue());
        }
        throw new ClassCastException("Invalid cast from " + value.getClass().getName() + " to a number.");
    }

    /** Convert.ToInt64: rounds a fractional value to the nearest, halves to even. */
    private static long integral(Object value) {
        if (value == null) {
            return 0;
        }
        // Text must be a whole number: "1.5" raises FormatException instead of being rounded.
        if (value instanceof String) {
            return parseLong((String) value);
        }
        if (value instanceof Double || value instanceof Float) {
            // rint rounds halves to even, 2.5 to 2 and 3.5 to 4. The cast then maps NaN to 0 and
            // clamps values beyond the long range.
            return (long) Math.rint(((Number) value).doubleValue());
        }
        if (value instanceof Decimal || value instanceof BigDecimal) {
            // longValueExact throws ArithmeticException when the rounded value does not fit a
            // long.
            return big(value).setScale(0, java.math.RoundingMode.HALF_EVEN).longValueExact();
        }
        // Booleans become 1 or 0, and characters become their code, so 'A' gives 65.
        return big(value).longValue();
    }

    public static int toInt32(Object value) {
        long v = integral(value);
        // Example: 2147483648 exceeds Integer.MAX_VALUE and throws, while -2147483648 passes.
        if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) {
            throw new ArithmeticException("Value was either too large or too small for an Int32.");
        }
        return (int) v;
    }

    public static int toInt(Object value) {
        return toInt32(value);
    }

    public static int toInteger(Object value) {
        return toInt32(value);
    }

    public static short toInt16(Object value) {
        // There is no range check: the cast keeps the low 16 bits, so 65535 gives -1 and 32768
        // gives -32768.
        return (short) integral(value);
    }

    public static long toInt64(Object value) {
        return integral(value);
    }

    public static long toInt64(Object value, Object culture) {
        return integral(value);
    }

    public static long toLong(Object value) {
        return integral(value);
    }

    public static long toLong(long value) {
        return value;
    }

    public static int toUInt16(Long value) {
        // Keeps the low 16 bits as a non-negative int: 65536 gives 0 and -1 gives 65535. A null
        // Long throws NullPointerException on unboxing.
        return (int) (value & 0xFFFF);
    }

    /** A .NET (unsigned) byte. */
    public static byte toByte(Object value) {
        long v = integral(value);
        if (v < 0 || v > 255) {
            throw new ArithmeticException("Value was either too large or too small for an unsigned byte.");
        }
        // Values 128 to 255 pass the check and are stored as negative Java bytes, so 255 becomes
        // -1.
        return (byte) v;
    }

    public static char toChar(Object value) {
        if (value instanceof Character) {
            return (Character) value;
        }
        // Other values are rounded like toInt64 and cut to their low 16 bits by the cast, so 65601
        // gives 'A'.
        return (char) integral(value);
    }

    public static char toChar(int value) {
        return (char) value;
    }

    public static double toDouble(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof String) {
            return parseDouble((String) value);
        }
        if (value instanceof Number) {
            // Decimal is a Number, so it converts here through BigDecimal.doubleValue. Booleans
            // and Characters go on to big, where any other type raises ClassCastException.
            return ((Number) value).doubleValue();
        }
        return big(value).doubleValue();
    }

    public static double toDouble(Object value, Object culture) {
        return toDouble(value);
    }

    public static double toDoubleValue(Object value) {
        return toDouble(value);
    }

    public static double toDoubleWithCulture(Object value, Object culture) {
        return toDouble(value);
    }

    public static float toSingle(Object value) {
        // Narrowing to float rounds to the nearest float and turns doubles beyond the float range
        // into infinity.
        return (float) toDouble(value);
    }

    public static Decimal toDecimal(Object value) {
        // Null gives a zero Decimal; everything else goes through big.
        return value == null ? new Decimal() : new Decimal(big(value));
    }

    public static DecimalValue toDecimalValue(Object value) {
        return new DecimalValue(value == null ? BigDecimal.ZERO : big(value));
    }

    public static Decimal toNumber(Object value) {
        return toDecimal(value);
    }

    // ---- to text

    public static String format(Object value) {
        return CompositeFormat.formatValue(value, null, Locale.ROOT);
    }

    public static String formatNumber(double value) {
        return CompositeFormat.formatNumber(Double.valueOf(value), "G", Locale.ROOT);
    }
}
