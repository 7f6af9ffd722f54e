/*
 * Adds to NumberUtil a byte parse that takes a radix, and a ChangeType that picks a converter by
 * the target class.
 */
package com.aspose.email.internal.core;

/**
 * Conversions of the .NET Convert class; see NumberUtil.
 */
public class Convert extends NumberUtil {

    protected Convert() {
    }

    /**
     * The culture argument is ignored; the digits come from Long.toString.
     */
    public static String toString(long value, Object culture) {
        return Long.toString(value);
    }

    /** Convert.ToByte(string, fromBase). */
    public static byte toByte(String s, int radix) {
        // Example: "FF" with radix 16 gives 255, stored as the byte -1. "100" with radix 16 gives
        // 256 and is rejected, as is any negative value.
        int v = Integer.parseInt(s.trim(), radix);
        if (v < 0 || v > 255) {
            throw new ArithmeticException("Value was either too large or too small for an unsigned byte.");
        }
        return (byte) v;
    }

    /** Convert.ChangeType for the simple types: text to a number, boolean, character or text. */
    public static Object changeType(Object value, Class<?> type, Object culture) {
        // For a primitive target such as int.class, isInstance is false even for an Integer, so
        // that value goes on to toInt32 and comes back boxed.
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (type == String.class) {
            return value.toString();
        }
        // Each numeric target goes through NumberUtil, so text is parsed and fractions are rounded
        // half to even there.
        if (type == Integer.class || type == int.class) {
            return toInt32(value);
        }
        if (type == Long.class || type == long.class) {
            return toInt64(value);
        }
        if (type == Short.class || type == short.class) {
            return toInt16(value);
        }
        if (type == Double.class || type == double.class) {
            return toDouble(value);
        }
        if (type == Float.class || type == float.class) {
            return toSingle(value);
        }
        if (type == Boolean.class || type == boolean.class) {
            return toBoolean(value);
        }
        if (type == Byte.class || type == byte.class) {
            return toByte(value);
        }
        if (type == Character.class || type == char.class) {
            return toChar(value);
        }
        if (type == Decimal.class) {
            return toDecimal(value);
        }
        throw new ClassCastException("Invalid cast from '" + value.getClass().getName() + "' to '" + type.getName() + "'.");
    }
}
