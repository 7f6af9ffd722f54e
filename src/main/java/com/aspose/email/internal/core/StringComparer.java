/*
 * A single shared equality comparer for String keys that ignores case in both equalsT and
 * hashCodeT and handles null keys.
 */
package com.aspose.email.internal.core;

import com.aspose.email.system.collections.generic.IGenericEqualityComparer;

import java.util.Locale;

/**
 * Compares string keys without regard to case (StringComparer.OrdinalIgnoreCase).
 */
public class StringComparer implements IGenericEqualityComparer<String> {

    private static final StringComparer INSTANCE = new StringComparer();

    protected StringComparer() {
    }

    public static StringComparer getInstance() {
        return INSTANCE;
    }

    public boolean equalsT(String x, String y) {
        // Null equals only null.
        return x == null ? y == null : x.equalsIgnoreCase(y);
    }

    public int hashCodeT(String obj) {
        // Null hashes to 0, and other keys hash by their Locale.ROOT upper-case form, so case does
        // not change the hash.
        return obj == null ? 0 : obj.toUpperCase(Locale.ROOT).hashCode();
    }
}
