/*
 * Adds short-named static string operations to StringHelper, each either forwarding to one of its
 * methods (compare, areEqual, toLowerInvariant, substring, trim) or built from java.lang.String
 * calls; the constructor is protected, so callers use the class statically.
 */
package com.aspose.email.internal.b;

import com.aspose.email.internal.lang.StringHelper;

/**
 * String operations; see StringHelper.
 */
public class StringExtensions extends StringHelper {

    protected StringExtensions() {
    }

    public static int compareTo(String a, String b, boolean ignoreCase) {
        return compare(a, b, ignoreCase);
    }

    public static boolean equalsStr(String a, String b) {
        return areEqual(a, b);
    }

    /**
     * Both prefix checks are ordinal and case-sensitive, as String.startsWith is.
     */
    public static boolean hasPrefix(String s, String prefix) {
        return s.startsWith(prefix);
    }

    public static boolean startsWithOrdinal(String s, String prefix) {
        return s.startsWith(prefix);
    }

    public static String ToLowerInvariant(String s) {
        return toLowerInvariant(s);
    }

    public static String intern(String s) {
        return s.intern();
    }

    /** Every CR LF, lone CR and lone LF made the platform line separator. */
    public static String normalizeNewLines(String s) {
        // The order of the replacements matters: CR LF is folded first so it gives one line break,
        // not two; for example "a\r\nb\rc" becomes a, b and c on three lines.
        return s.replace("\r\n", "\n").replace('\r', '\n').replace("\n", System.lineSeparator());
    }

    public static String subString(String s, int start) {
        return s.substring(start);
    }

    public static String substringValue(String s, int start) {
        return s.substring(start);
    }

    /** .NET Substring(start, length). */
    public static String substringValue(String s, int start, int length) {
        return substring(s, start, length);
    }

    public static String trimWhitespace(String s) {
        return trim(s);
    }
}
