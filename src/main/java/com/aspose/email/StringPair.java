package com.aspose.email;

/**
 * A pair of strings (e.g. a name and the name it maps to).
 */
final class StringPair {
    /**
     * Both fields are final, so a pair never changes once built.
     */
    final String first;
    final String second;

    StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
