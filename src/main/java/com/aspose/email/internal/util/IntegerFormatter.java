/*
 * Static helpers that copy .NET boxing, casts and type tests on Java objects, convert numbers
 * between the .NET value types (decimals through BigDecimal), and keep a process-wide map from a
 * class to the factory for its default instance. Most public methods are aliases that forward to a
 * few core methods (isInstance, tryCast, cast, unbox, toDecimal, toInt64, castToInt), so changing
 * a core method changes every alias that calls it. The subclasses here add only protected
 * constructors and inherit these statics. The factory map is written by register and read by
 * createDefault; as a ConcurrentHashMap it needs no extra locking.
 */
package com.aspose.email.internal.util;

import com.aspose.email.internal.core.Decimal;
import com.aspose.email.internal.core.DecimalValue;
import com.aspose.email.internal.factory.InstanceFactory;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Boxing, casting and type tests as the .NET code does them ("as", "is", casts, typeof), the numeric
 * conversions between the .NET value types (the int argument of those is the .NET TypeCode of the
 * source value: 9 Int32, 10 UInt32, 11 Int64, 13 Single, 14 Double, 15 Decimal), and the registry of
 * factories that make default instances of value types.
 */
public class IntegerFormatter {

    /**
     * Shared by every caller in the process; registering the same class again replaces the earlier
     * factory.
     */
    private static final ConcurrentHashMap<Class<?>, InstanceFactory> FACTORIES = new ConcurrentHashMap<Class<?>, InstanceFactory>();

    /**
     * Protected so that the helper subclasses can extend this class; every method is static, so no
     * instance is needed.
     */
    protected IntegerFormatter() {
    }

    // ---- type tests

    public static boolean isInstance(Object value, Class<?> type) {
        // Null never matches, as with the .NET is operator.
        return value != null && type.isInstance(value);
    }

    /**
     * Alias of isInstance; the aliases below forward unchanged and differ only in name.
     */
    public static boolean isInstanceOf(Object value, Class<?> type) {
        return isInstance(value, type);
    }

    public static boolean isType(Object value, Class<?> type) {
        return isInstance(value, type);
    }

    public static boolean is(Object value, Class<?> type) {
        return isInstance(value, type);
    }

    // ---- "as": the value when it has the type, otherwise null

    public static <T> T tryCast(Object value, Class<T> type) {
        // Class.isInstance is false for null and for a wrong type, so both give null instead of an
        // exception; tryCast("a", Integer.class) is null. A primitive class such as int.class
        // matches no boxed value, so it always gives null.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public static <T> T asType(Object value, Class<T> type) {
        return tryCast(value, type);
    }

    public static <T> T as(Object value, Class<T> type) {
        return tryCast(value, type);
    }

    public static <T> T safeCast(Object value, Class<T> type) {
        return tryCast(value, type);
    }

    public static <T> T castAs(Object value, Class<T> type) {
        return tryCast(value, type);
    }

    public static <T> T castOrNull(Object value, Class<T> type) {
        return tryCast(value, type);
    }

    // ---- casts: the value, which must have the type (null passes)

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value, Class<T> type) {
        // Null passes through for every type, primitive classes included; unbox is the variant
        // that rejects null.
        if (value == null) {
            return null;
        }
        // Class.cast would reject a boxed value for a primitive class such as int.class, so here
        // the value is returned with no type check.
        if (type.isPrimitive()) {
            return (T) value;
        }
        // Throws ClassCastException when the value has another type.
        return type.cast(value);
    }

    public static <T> T castToClass(Object value, Class<T> type) {
        return cast(value, type);
    }

    public static <T> T castTo(Object value, Class<T> type) {
        return cast(value, type);
    }

    public static <T> T convert(Object value, Class<T> type) {
        return cast(value, type);
    }

    public static <T> T unbox(Object value, Class<T> type) {
        // Rejects null with the .NET message before casting, since cast would let null through.
        if (value == null) {
            throw new NullPointerException("Object reference not set to an instance of an object.");
        }
        return cast(value, type);
    }

    public static <T> T unboxTo(Object value, Class<T> type) {
        return unbox(value, type);
    }

    public static <T> T unboxAs(Object value, Class<T> type) {
        return unbox(value, type);
    }

    public static <T> T[] castArray(Object array, Class<T[]> type) {
        // Copies into a new array of the requested array class; the source must be an Object
        // array, and an element that does not fit makes Arrays.copyOf throw ArrayStoreException.
        return array == null ? null : Arrays.copyOf((Object[]) array, ((Object[]) array).length, type);
    }

    public static <T> T[] toArray(Object array, Class<T[]> type) {
        return castArray(array, type);
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] createArray(Class<T> type) {
        // Always a zero-length array of the element type.
        return (T[]) java.lang.reflect.Array.newInstance(type, 0);
    }

    public static <T> T[] newArray(Class<T> type) {
        return createArray(type);
    }

    /** "a ?? b". */
    public static <T> T coalesce(T value, T fallback) {
        // Only null selects the fallback, which is returned as it is even when it is null too.
        return value != null ? value : fallback;
    }

    public static Object toHandle(Object value) {
        return value;
    }

    // ---- typeof

    public static <T> Class<T> typeOf(Class<T> type) {
        return type;
    }

    public static <T> Class<T> getType(Class<T> type) {
        return type;
    }

    public static <T> Class<T> toType(Class<T> type) {
        return type;
    }

    // ---- boxing (values put into object arrays and collections)

    public static <T> T box(T value) {
        // Chosen for reference arguments, which are already objects, so the value itself comes
        // back; Java picks the primitive overloads below for primitive arguments.
        return value;
    }

    public static Byte box(byte value) {
        return Byte.valueOf(value);
    }

    public static Short box(short value) {
        return Short.valueOf(value);
    }

    public static Integer box(int value) {
        return Integer.valueOf(value);
    }

    public static Long box(long value) {
        return Long.valueOf(value);
    }

    public static Boolean box(boolean value) {
        return Boolean.valueOf(value);
    }

    public static Character box(char value) {
        return Character.valueOf(value);
    }

    public static Float box(float value) {
        return Float.valueOf(value);
    }

    public static Double box(double value) {
        return Double.valueOf(value);
    }

    public static Object boxChar(char value) {
        return Character.valueOf(value);
    }

    public static Object boxInt(int value) {
        return Integer.valueOf(value);
    }

    public static Object boxLong(long value) {
        return Long.valueOf(value);
    }

    /**
     * Identity: the same reference is returned.
     */
    public static Object boxDateTime(Object value) {
        return value;
    }

    public static Object boxing(Object value) {
        return value;
    }

    public static Object boxEnum(Object value) {
        return value;
    }

    public static Object toObject(Object value) {
        return value;
    }

    public static Object valueOf(Object value) {
        return value;
    }

    public static Object fromInt(int value) {
        return Integer.valueOf(value);
    }

    public static Object fromLong(long value) {
        return Long.valueOf(value);
    }

    public static Object format(Object value) {
        return value;
    }

    /** The text of a value with a .NET format string (strings are their own text; null is ""). */
    public static String format(Object value, String format) {
        // Formats with Locale.ROOT, so the text does not depend on the machine's default locale.
        return com.aspose.email.internal.lang.CompositeFormat.formatValue(value, format, java.util.Locale.ROOT);
    }

    public static Object format(byte value) {
        return Byte.valueOf(value);
    }

    public static Object toText(Object value) {
        return value;
    }

    public static Object nameOf(Object value) {
        return value;
    }

    public static Object formatEnum(Object value) {
        return value;
    }

    public static Object enumToString(Object value) {
        return value;
    }

    public static Object b(int value) {
        return Integer.valueOf(value);
    }

    public static String formatBoolean(boolean value) {
        // Capitalised like .NET Boolean.ToString, not Java's "true" and "false".
        return value ? "True" : "False";
    }

    // ---- numeric conversions; sourceType is the .NET TypeCode of the value

    private static BigDecimal decimalOf(Object value, int sourceType) {
        // A Decimal keeps its exact value.
        if (value instanceof Decimal) {
            return ((Decimal) value).toBigDecimal();
        }
        if (value instanceof Double || value instanceof Float) {
            // Binary floating values are rounded to 7 significant digits for float and 15 for
            // double, so 0.1d becomes 0.1 instead of
            // 0.1000000000000000055511151231257827021181583404541015625.
            return roundedDecimal(((Number) value).doubleValue(), value instanceof Float ? 7 : 15);
        }
        // Other sources are read as a long; a .NET uint (TypeCode 10) may arrive with its sign bit
        // set, so only the low 32 bits are kept as unsigned: -1 with code 10 gives 4294967295.
        long v = ((Number) value).longValue();
        if (sourceType == 10) {
            v &= 0xFFFFFFFFL;
        }
        return BigDecimal.valueOf(v);
    }

    private static BigDecimal roundedDecimal(double value, int digits) {
        // Example: float 1234.5678 first becomes its exact binary value 1234.5677490234375, and 7
        // digits give 1234.568; stripTrailingZeros can make the scale negative, as 100 becomes
        // 1E+2, so such values are reset to scale 0.
        BigDecimal d = new BigDecimal(value).round(new MathContext(digits)).stripTrailingZeros();
        return d.scale() < 0 ? d.setScale(0) : d;
    }

    public static Decimal toDecimal(Object value, int sourceType) {
        return new Decimal(decimalOf(value, sourceType));
    }

    public static Decimal toDecimal(int value, int sourceType) {
        return toDecimal(Integer.valueOf(value), sourceType);
    }

    public static Decimal castToDecimal(int value, int sourceType) {
        return toDecimal(Integer.valueOf(value), sourceType);
    }

    public static Decimal convertToType(int value, int sourceType) {
        return toDecimal(Integer.valueOf(value), sourceType);
    }

    public static Decimal convertTo(Object value, int sourceType) {
        return toDecimal(value, sourceType);
    }

    /** Decimal to double, as the (double) cast of a decimal. */
    public static double convertDecimalTo(Decimal value, int sourceType) {
        return value.doubleValue();
    }

    /** To a .NET uint, kept in a long. */
    public static long convert(long value, int sourceType) {
        // Keeps the low 32 bits as an unsigned value, so -1 becomes 4294967295 and 4294967296
        // becomes 0.
        return value & 0xFFFFFFFFL;
    }

    public static long convert(Object value, int sourceType) {
        // Any Number is first narrowed through longValue, so a double loses its fraction before
        // the 32-bit mask.
        return convert(((Number) value).longValue(), sourceType);
    }

    /** (long) cast: truncates toward zero. */
    public static long toInt64(Object value, int sourceType) {
        if (value instanceof Decimal) {
            // RoundingMode.DOWN drops the fraction toward zero, so 2.7 gives 2 and -2.7 gives -2;
            // outside the long range BigDecimal.longValue keeps only the low 64 bits.
            return ((Decimal) value).toBigDecimal().setScale(0, RoundingMode.DOWN).longValue();
        }
        // For Double and Float this is the Java (long) cast: truncation toward zero, NaN becomes
        // 0, and out-of-range values clamp to Long.MIN_VALUE or Long.MAX_VALUE.
        return ((Number) value).longValue();
    }

    public static long castToInt64(Object value, int sourceType) {
        return toInt64(value, sourceType);
    }

    public static int toInt32(Object value, int sourceType) {
        return castToInt(value, sourceType);
    }

    public static int castToInt32(Object value, int sourceType) {
        return castToInt(value, sourceType);
    }

    public static int formatInt32(Object value, int sourceType) {
        return castToInt(value, sourceType);
    }

    public static long formatInt64(Object value, int sourceType) {
        return toInt64(value, sourceType);
    }

    public static long formatInt64(double value, int sourceType) {
        // Java's (long) of a double truncates toward zero, clamps at the long range and turns NaN
        // into 0.
        return (long) value;
    }

    public static long convertToInt64(float value, int sourceType) {
        return (long) value;
    }

    public static long toLong(double value, int sourceType) {
        return (long) value;
    }

    /** (int) cast: truncates toward zero. */
    public static int castToInt(Object value, int sourceType) {
        // Goes through long, then keeps the low 32 bits: 3000000000.9 becomes 3000000000 and then
        // -1294967296.
        return (int) toInt64(value, sourceType);
    }

    public static int castToType(long value, int sourceType) {
        // Narrowing keeps the low 32 bits, so 4294967297 gives 1.
        return (int) value;
    }

    /** A double as text in the invariant "R" (round-trip) form. */
    public static String formatNumber(Object value, int sourceType) {
        // Always formats with "R" and Locale.ROOT whatever sourceType is; a value that is not a
        // Number throws ClassCastException.
        return com.aspose.email.internal.lang.CompositeFormat.formatNumber((Number) value, "R", java.util.Locale.ROOT);
    }

    // ---- default instances of value types

    public static void register(Class<?> type, InstanceFactory factory) {
        // ConcurrentHashMap.put throws NullPointerException for a null type or factory.
        FACTORIES.put(type, factory);
    }

    /** A new default instance of a registered value type, or null when the type has no factory. */
    public static Object createDefault(Class<?> type) {
        // The factory's create is called on each request; no result is cached here, and a null
        // type makes ConcurrentHashMap.get throw NullPointerException.
        InstanceFactory factory = FACTORIES.get(type);
        return factory == null ? null : factory.create();
    }
}
