/*
 * Static equality helpers. areEqual treats two nulls as equal and otherwise defers to the first
 * argument's equals, and objectEquals, objectsEqual and equals forward to it. referenceEquals and
 * isSameReference compare identity only.
 */
package com.aspose.email.internal.core;

/**
 * The .NET System.Object statics: Equals(a, b), ReferenceEquals(a, b) and GetType().
 */
public class ObjectHelper {

    protected ObjectHelper() {
    }

    public static boolean areEqual(Object a, Object b) {
        // The identity test makes areEqual(null, null) true and skips equals for the same object,
        // while a single null gives false.
        return a == b || (a != null && b != null && a.equals(b));
    }

    public static boolean objectEquals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean objectsEqual(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean referenceEquals(Object a, Object b) {
        return a == b;
    }

    public static boolean isSameReference(Object a, Object b) {
        return a == b;
    }

    public static Class<?> getType(Object value) {
        return value.getClass();
    }
}
