/*
 * Formats doubles and floats with CompositeFormat in Locale.ROOT, using a null format unless one
 * is passed, and parses through NumberUtil.parseDouble. Every culture argument is ignored.
 */
package com.aspose.email.internal.core;

import com.aspose.email.internal.lang.CompositeFormat;

import java.util.Locale;

/**
 * Text forms of floating point numbers in the invariant culture: .NET double/float ToString and Parse.
 */
public class DoubleHelper {

    protected DoubleHelper() {
    }

    public static String format(double value) {
        return CompositeFormat.formatNumber(Double.valueOf(value), null, Locale.ROOT);
    }

    public static String format(float value) {
        return CompositeFormat.formatNumber(Float.valueOf(value), null, Locale.ROOT);
    }

    public static String format(double value, String format) {
        return CompositeFormat.formatNumber(Double.valueOf(value), format, Locale.ROOT);
    }

    public static String format(double value, Object culture) {
        return format(value);
    }

    /**
     * Surrounding white space and one leading plus sign are accepted; bad text raises
     * FormatException.
     */
    public static double parse(String s) {
        return NumberUtil.parseDouble(s);
    }

    public static double parse(String s, Object culture) {
        return NumberUtil.parseDouble(s);
    }
}
