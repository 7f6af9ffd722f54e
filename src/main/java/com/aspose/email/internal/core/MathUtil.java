/*
 * Maps the .NET Math calls onto java.lang.Math, adding a ceiling for Decimal and a describe that
 * returns the magnitude of a code.
 */
package com.aspose.email.internal.core;

import java.math.RoundingMode;

/**
 * The .NET System.Math members the library uses.
 */
public class MathUtil {

    protected MathUtil() {
    }

    public static int abs(int value) {
        // As in Java, abs of Integer.MIN_VALUE stays negative, since its magnitude does not fit an
        // int.
        return Math.abs(value);
    }

    public static long abs(long value) {
        return Math.abs(value);
    }

    public static double abs(double value) {
        return Math.abs(value);
    }

    /** The magnitude of a signed code, as shown beside the code itself. */
    public static int describe(int value) {
        return Math.abs(value);
    }

    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    public static long min(long a, long b) {
        return Math.min(a, b);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static int max(int a, int b) {
        return Math.max(a, b);
    }

    public static long max(long a, long b) {
        return Math.max(a, b);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static double ceiling(double value) {
        return Math.ceil(value);
    }

    public static Decimal ceiling(Decimal value) {
        // Rounds toward positive infinity at scale 0: 1.2 gives 2 and -1.2 gives -1.
        return new Decimal(value.toBigDecimal().setScale(0, RoundingMode.CEILING));
    }

    /** Math.Round: halves to even. */
    public static double round(double value) {
        // rint rounds halves to the even neighbour: 2.5 gives 2.0 and 3.5 gives 4.0.
        return Math.rint(value);
    }

    public static int sign(int value) {
        return Integer.signum(value);
    }
}
