package com.aspose.email.internal.core;

/**
 * The case-insensitive key comparer of name dictionaries; see StringComparer.
 */
public class StringComparers extends StringComparer {

    protected StringComparers() {
    }

    /**
     * All three accessors return the same shared instance.
     */
    public static StringComparer getDefault() {
        return getInstance();
    }

    public static StringComparer getComparer() {
        return getInstance();
    }

    public static StringComparer getKeyComparer() {
        return getInstance();
    }
}
