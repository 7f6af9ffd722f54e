/*
 * Wraps a Regex built in the constructor for instance matching and replacing, and offers static
 * helpers that compile a new Regex on each call. Several static names share one behavior: matches,
 * contains and startsWithMarker each test for a match anywhere, extractMarker and the two-argument
 * match return the first match, and findAll and matchAll list every match. The three-argument
 * match and findMatches also list every match, but take Pattern flags. startsWith alone calls
 * java.util.regex directly and anchors at the start of the input.
 */
package com.aspose.email.internal.regex;

/**
 * Regular expression operations on strings; an instance is a compiled expression (see Regex).
 */
public class StringFormatter {

    private final Regex regex;

    public StringFormatter(String pattern) {
        this(pattern, 0);
    }

    public StringFormatter(String pattern, int options) {
        // The Regex constructor's null and syntax checks apply here.
        regex = new Regex(pattern, options);
    }

    public MatchItem match(String input) {
        return regex.match(input);
    }

    public MatchItem match(String input, int start) {
        return regex.match(input, start);
    }

    public String replace(String input, String replacement) {
        return regex.replace(input, replacement);
    }

    public static boolean isMatch(String input, String pattern) {
        return Regex.isMatch(input, pattern);
    }

    public static boolean isMatch(String input, String pattern, int options) {
        return Regex.isMatch(input, pattern, options);
    }

    /** Whether the expression occurs in the input. */
    public static boolean matches(String input, String pattern) {
        // Unlike String.matches, finds the expression anywhere; for pattern "b", the input "abc"
        // gives true.
        return Regex.isMatch(input, pattern);
    }

    public static MatchList matches(String input, String pattern, int options) {
        return Regex.matches(input, pattern, options);
    }

    public static boolean contains(String input, String pattern) {
        return Regex.isMatch(input, pattern);
    }

    /** Whether the expression matches at the start of the input. */
    public static boolean startsWith(String input, String pattern) {
        // lookingAt anchors at the start only, not the end: for pattern "ab", input "abc" gives
        // true and "cab" gives false. Syntax errors come straight from Pattern and are not turned
        // into ArgumentException.
        return java.util.regex.Pattern.compile(pattern).matcher(input).lookingAt();
    }

    public static boolean startsWithMarker(String input, String pattern) {
        return Regex.isMatch(input, pattern);
    }

    public static MatchItem extractMarker(String input, String pattern) {
        return Regex.match(input, pattern);
    }

    public static MatchItem match(String input, String pattern) {
        return Regex.match(input, pattern);
    }

    /** All the matches (with the Pattern flags). */
    public static MatchList match(String input, String pattern, int options) {
        // Shares its name with the two-argument match but returns every match, not the first.
        return Regex.matches(input, pattern, options);
    }

    public static MatchList findAll(String input, String pattern) {
        return Regex.matches(input, pattern);
    }

    public static MatchList matchAll(String input, String pattern) {
        return Regex.matches(input, pattern);
    }

    public static MatchList findMatches(String input, String pattern, int options) {
        return Regex.matches(input, pattern, options);
    }

    public MatchList findMatches(String input) {
        return regex.matches(input);
    }

    public static String replace(String input, String pattern, String replacement) {
        return Regex.replace(input, pattern, replacement);
    }

    public static String joinNonEmpty(String input, String pattern, String replacement) {
        // Replaces every match with the translated replacement, the same as replace.
        return Regex.replace(input, pattern, replacement);
    }

    public static String[] split(String input, String pattern) {
        return Regex.split(input, pattern);
    }

    /** Text comparison with a .NET StringComparison (odd values ignore case). */
    public static boolean regionMatches(String text, String value, int comparison) {
        // Only the two texts and the comparison code are passed, with no offsets or lengths.
        return com.aspose.email.internal.lang.StringHelper.equals(text, value, comparison);
    }
}
