/*
 * Static .NET-style operations on java.lang.String: concatenation, comparison, searching, pieces,
 * case, trimming, splitting and key parsing. Many public names are aliases forwarding to one
 * implementation, so behaviour changes belong in the target (equals, compare, indexOfRange, trim,
 * split) rather than the alias. Comparison codes are tested only for their low bit, apart from the
 * ordinal codes 4 and 5 in compare. A null or empty separator set means white space for trimming
 * and splitting alike, through the shared trimmed test.
 */
package com.aspose.email.internal.lang;

import java.util.ArrayList;
import java.util.Locale;

/**
 * .NET-style string operations on java.lang.String. Comparison kinds are the .NET StringComparison
 * values (0 CurrentCulture .. 5 OrdinalIgnoreCase, odd values ignore case); split options the
 * StringSplitOptions values (1 = remove empty entries).
 */
public class StringHelper {

    /**
     * All of these constants are the empty string.
     */
    public static final String EMPTY = "";
    public static final String Empty = "";
    public static final String empty = "";
    public static final String EMPTY_STRING = "";
    public static final String NONE = "";
    public static final String separator = "";
    public static final String categoriesName = "";

    protected StringHelper() {
    }

    static boolean ignoreCase(int comparison) {
        // Odd codes ignore case: 1, 3 and 5 do, 0, 2 and 4 don't.
        return (comparison & 1) != 0;
    }

    public static boolean isWhiteSpace(char c) {
        // The union of Java's white-space and space-separator tests plus U+0085, so a no-break
        // space, which Character.isWhitespace rejects, counts here.
        return Character.isWhitespace(c) || Character.isSpaceChar(c) || c == '\u0085';
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static int length(String s) {
        return s.length();
    }

    public static String format(String format, Object... args) {
        return CompositeFormat.format(null, format, args);
    }

    // ---- concatenation / joining

    public static String concat(Object... values) {
        // Null values are skipped rather than printed as "null"; a null array gives "".
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (Object v : values) {
                if (v != null) {
                    sb.append(v);
                }
            }
        }
        return sb.toString();
    }

    public static String concatAll(Object... values) {
        return concat(values);
    }

    public static String concatStrings(Object... values) {
        return concat(values);
    }

    public static String concatValues(Object... values) {
        return concat(values);
    }

    public static String concatenate(Object... values) {
        return concat(values);
    }

    public static String join(String separator, Object... values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // A null element still gets its separators, so join(",", "a", null, "b") is "a,,b"; a
            // null separator joins with nothing, and a null values array throws.
            if (i > 0 && separator != null) {
                sb.append(separator);
            }
            if (values[i] != null) {
                sb.append(values[i]);
            }
        }
        return sb.toString();
    }

    public static String join(Object[] values) {
        return join(EMPTY, values);
    }

    public static String joinStrings(String[] values) {
        return join(EMPTY, (Object[]) values);
    }

    public static String repeat(char c, int count) {
        // count must be zero or more; a negative count fails when the array is made.
        char[] chars = new char[count];
        java.util.Arrays.fill(chars, c);
        return new String(chars);
    }

    public static String fromChars(char[] chars) {
        return new String(chars);
    }

    public static String fromChars(char[] chars, int start, int count) {
        return new String(chars, start, count);
    }

    public static String copy(String s) {
        // A distinct String object with the same characters, or null.
        return s == null ? null : new String(s);
    }

    public static char[] toCharArray(String s) {
        return s.toCharArray();
    }

    public static void copyTo(String s, int sourceIndex, char[] destination, int destinationIndex, int count) {
        // Copies count chars starting at sourceIndex; the destination must have room from
        // destinationIndex on.
        s.getChars(sourceIndex, sourceIndex + count, destination, destinationIndex);
    }

    public static void copyChars(String s, int sourceIndex, char[] destination, int destinationIndex, int count) {
        copyTo(s, sourceIndex, destination, destinationIndex, count);
    }

    // ---- comparison

    public static boolean areEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(String a, String b, int comparison) {
        return equals(a, b, comparison);
    }

    public static boolean equals(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equals(String a, String b, int comparison) {
        // Two nulls are equal and one null isn't; otherwise odd codes compare ignoring case and
        // even codes exactly.
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase(comparison) ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean areEqualUsing(String a, String b, int comparison) {
        return equals(a, b, comparison);
    }

    /**
     * This and the other two-string aliases of areEqual, such as equalsOrdinal and matches(a, b),
     * are exact, case-sensitive comparisons.
     */
    public static boolean isEqual(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equalsOrdinal(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        // 5 is an odd code, so case is ignored.
        return equals(a, b, 5);
    }

    public static boolean equalsIgnoreCase(String a, String b, int comparison) {
        return equals(a, b, comparison);
    }

    public static boolean equalsInvariant(String a, String b, int comparison) {
        return equals(a, b, comparison);
    }

    public static boolean equalsByComparison(String a, String b, int comparison) {
        return equals(a, b, comparison);
    }

    public static boolean equalsWith(String a, String b, int comparison) {
        return equals(a, b, comparison);
    }

    public static boolean equalsWithComparison(String a, String b, int comparison) {
        return equals(a, b, comparison);
    }

    public static boolean matches(String a, String b, int comparison) {
        return equals(a, b, comparison);
    }

    public static boolean matches(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equalsText(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean equalsString(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean textEquals(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean stringEquals(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean isSame(String a, String b) {
        return areEqual(a, b);
    }

    public static boolean startsWithKeyword(String s, String value, int comparison) {
        return startsWith(s, value, comparison);
    }

    public static boolean isMatch(String a, String b) {
        return areEqual(a, b);
    }

    public static int compare(String a, String b) {
        return compare(a, b, false);
    }

    /** Culture-sensitive comparison (String.Compare): the order of the current locale. */
    public static int compare(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            // Null sorts before any string and two nulls are equal.
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        java.text.Collator collator = java.text.Collator.getInstance();
        // The collator follows the current default locale; SECONDARY strength treats case
        // differences as equal, TERTIARY counts them.
        collator.setStrength(ignoreCase ? java.text.Collator.SECONDARY : java.text.Collator.TERTIARY);
        int r = collator.compare(a, b);
        // When the collator sees no difference but case matters, code-unit order breaks the tie,
        // so only identical strings compare as 0.
        if (r == 0 && !ignoreCase) {
            r = a.compareTo(b);
        }
        // Any sign is reduced to -1, 0 or 1.
        return r < 0 ? -1 : (r > 0 ? 1 : 0);
    }

    /** Comparison of the .NET StringComparison: 4 and 5 ordinal, the others culture-sensitive. */
    public static int compare(String a, String b, int comparison) {
        // Codes 4 and 5 compare code units, 5 after case folding by compareToIgnoreCase; the other
        // codes go to the collator with ignoreCase from the low bit.
        if (comparison == 4 || comparison == 5) {
            if (a == null || b == null) {
                return a == b ? 0 : (a == null ? -1 : 1);
            }
            int r = comparison == 5 ? a.compareToIgnoreCase(b) : a.compareTo(b);
            return r < 0 ? -1 : (r > 0 ? 1 : 0);
        }
        return compare(a, b, ignoreCase(comparison));
    }

    public static int compareWithCulture(String a, String b, boolean ignoreCase, Object culture) {
        // The culture argument is ignored; the current locale decides.
        return compare(a, b, ignoreCase);
    }

    public static boolean equalsWithCulture(String a, String b, boolean ignoreCase, Object culture) {
        return compare(a, b, ignoreCase) == 0;
    }

    public static boolean startsWith(String s, String value, boolean ignoreCase, Object culture) {
        // The culture argument is ignored; regionMatches returns false when value is longer than
        // s.
        return s.regionMatches(ignoreCase, 0, value, 0, value.length());
    }

    public static boolean startsWithCulture(String s, String value, boolean ignoreCase, Object culture) {
        return s.regionMatches(ignoreCase, 0, value, 0, value.length());
    }

    public static int compareIgnoreCase(String a, String b, int comparison) {
        return compare(a, b, comparison);
    }

    public static int compare(String a, int indexA, String b, int indexB, int length, boolean ignoreCase) {
        // Each range is clipped at the end of its string, so a length running past the end
        // compares only what exists; a start past the end throws.
        String sa = a.substring(indexA, Math.min(a.length(), indexA + length));
        String sb = b.substring(indexB, Math.min(b.length(), indexB + length));
        return compare(sa, sb, ignoreCase);
    }

    public static int compareRegion(String a, int indexA, String b, int indexB, int length, boolean ignoreCase) {
        return compare(a, indexA, b, indexB, length, ignoreCase);
    }

    // ---- searching

    public static boolean contains(String s, String value) {
        return s.contains(value);
    }

    public static boolean startsWith(String s, String value) {
        return s.startsWith(value);
    }

    public static boolean startsWith(String s, String value, int comparison) {
        // Case is ignored for odd codes; a value longer than s gives false.
        return s.regionMatches(ignoreCase(comparison), 0, value, 0, value.length());
    }

    public static boolean startsWithComparison(String s, String value, int comparison) {
        return startsWith(s, value, comparison);
    }

    public static boolean startsWithIgnoreCase(String s, String value, int comparison) {
        return startsWith(s, value, comparison);
    }

    public static boolean endsWith(String s, String value) {
        return s.endsWith(value);
    }

    public static boolean endsWith(String s, String value, int comparison) {
        // When value is longer than s the offset is negative and regionMatches returns false.
        return s.regionMatches(ignoreCase(comparison), s.length() - value.length(), value, 0, value.length());
    }

    public static boolean endsWithIgnoreCase(String s, String value, int comparison) {
        return endsWith(s, value, comparison);
    }

    public static boolean hasSuffix(String s, String value) {
        return s.endsWith(value);
    }

    public static boolean matchesSuffix(String s, String value, int comparison) {
        return endsWith(s, value, comparison);
    }

    public static int indexOf(String s, char c) {
        return s.indexOf(c);
    }

    public static int indexOf(String s, char c, int start) {
        return s.indexOf(c, start);
    }

    public static int indexOfChar(String s, char c) {
        return s.indexOf(c);
    }

    public static int indexOfChar(String s, char c, int start) {
        return s.indexOf(c, start);
    }

    public static int indexOf(String s, String value) {
        return s.indexOf(value);
    }

    public static int indexOf(String s, String value, int start) {
        return s.indexOf(value, start);
    }

    public static int indexOfFrom(String s, char c, int start) {
        return s.indexOf(c, start);
    }

    public static int indexOfFrom(String s, String value, int start) {
        return s.indexOf(value, start);
    }

    public static int indexOfString(String s, String value) {
        return s.indexOf(value);
    }

    public static int indexOfString(String s, String value, int start) {
        return s.indexOf(value, start);
    }

    public static int indexOf(String s, String value, short comparison) {
        // The short overload searches from index 0.
        return indexOf(s, value, 0, comparison);
    }

    public static int indexOf(String s, String value, int start, int comparison) {
        return indexOfRange(s, value, start, s.length() - start, comparison);
    }

    public static int indexOfRange(String s, String value, int start, int count, int comparison) {
        if (!ignoreCase(comparison)) {
            // The ordinal path takes the first match from start and rejects it if it ends past
            // start + count: in "abcabc", "bc" from 0 with count 2 is at 1 but ends at 3, so -1.
            int i = s.indexOf(value, start);
            return i >= 0 && i + value.length() <= start + count ? i : -1;
        }
        // Ignoring case, each start position is tried until the match would run past the range.
        for (int i = start; i + value.length() <= start + count; i++) {
            if (s.regionMatches(true, i, value, 0, value.length())) {
                return i;
            }
        }
        return -1;
    }

    public static int findIndex(String s, String value, int comparison) {
        return indexOf(s, value, 0, comparison);
    }

    public static int indexOfIgnoreCase(String s, String value, int comparison) {
        return indexOf(s, value, 0, comparison);
    }

    public static int indexOfUsing(String s, String value, int comparison) {
        return indexOf(s, value, 0, comparison);
    }

    public static int indexOfWithComparison(String s, String value, int comparison) {
        return indexOf(s, value, 0, comparison);
    }

    public static int indexOfAny(String s, char[] chars) {
        return indexOfAny(s, chars, 0);
    }

    public static int indexOfAny(String s, char[] chars, int start) {
        // Returns the first position at or after start holding any of chars; a start at or past
        // the end gives -1.
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            for (char x : chars) {
                if (x == c) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int lastIndexOf(String s, char c) {
        return s.lastIndexOf(c);
    }

    /** .NET LastIndexOf(char, startIndex, count): searches backwards from start over count chars. */
    public static int lastIndexOf(String s, char c, int start, int count) {
        // Scans backwards from start over at most count chars, stopping at index 0: start 5 and
        // count 3 check 5, 4 and 3.
        for (int i = start; i > start - count && i >= 0; i--) {
            if (s.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }

    public static int lastIndexOf(String s, String value, int comparison) {
        if (!ignoreCase(comparison)) {
            return s.lastIndexOf(value);
        }
        // Ignoring case, scanning begins at the last position where value still fits.
        for (int i = s.length() - value.length(); i >= 0; i--) {
            if (s.regionMatches(true, i, value, 0, value.length())) {
                return i;
            }
        }
        return -1;
    }

    /** .NET LastIndexOf(string, startIndex, count). */
    public static int lastIndexOf(String s, String value, int start, int count) {
        // The match must end at or before start and begin after start - count: in "abcabc", "bc"
        // with start 5 and count 6 is found at 4, but with count 1 the result is -1.
        int i = s.lastIndexOf(value, start - value.length() + 1);
        return i >= 0 && i > start - count ? i : -1;
    }

    // ---- pieces

    public static String substring(String s, int start) {
        return s.substring(start);
    }

    public static String substringFrom(String s, int start) {
        return s.substring(start);
    }

    /** .NET Substring(start, length). */
    public static String substring(String s, int start, int length) {
        // length is a count, not an end index: substring("abcdef", 2, 3) is "cde".
        return s.substring(start, start + length);
    }

    public static String substringWithLength(String s, int start, int length) {
        return s.substring(start, start + length);
    }

    public static String remove(String s, int start) {
        // Keeps the first start chars and drops the rest.
        return s.substring(0, start);
    }

    public static String remove(String s, int start, int count) {
        // Cuts count chars at start: remove("abcdef", 1, 2) is "adef".
        return s.substring(0, start) + s.substring(start + count);
    }

    public static String insert(String s, int index, String value) {
        return s.substring(0, index) + value + s.substring(index);
    }

    public static String insertAt(String s, int index, String value) {
        return insert(s, index, value);
    }

    public static String replace(String s, String oldValue, String newValue) {
        // A null newValue deletes every oldValue.
        return s.replace(oldValue, newValue == null ? EMPTY : newValue);
    }

    public static String replace(String s, char oldChar, char newChar) {
        return s.replace(oldChar, newChar);
    }

    public static String replaceAll(String s, String oldValue, String newValue) {
        return replace(s, oldValue, newValue);
    }

    // ---- case

    public static String toLower(String s) {
        // These use the default locale, so results can differ between locales, such as for 'I'
        // under Turkish rules; the Invariant forms use Locale.ROOT.
        return s.toLowerCase();
    }

    public static String toLowerCase(String s) {
        return s.toLowerCase();
    }

    public static String toLowerInvariant(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    public static String toUpper(String s) {
        return s.toUpperCase();
    }

    public static String toUpperInvariant(String s) {
        return s.toUpperCase(Locale.ROOT);
    }

    /** Key form used by the lookup tables: invariant lower case. */
    public static String normalize(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    public static String normalizeCase(String s) {
        return normalize(s);
    }

    public static String normalizeCase(String s, char... chars) {
        // This overload trims the given chars from both ends and changes no case.
        return trim(s, chars);
    }

    public static String normalizeFlag(String s) {
        return normalize(s);
    }

    /** The text with every oldValue replaced by newValue; "" for null text. */
    public static String valueOrDefault(String s, String oldValue, String newValue) {
        return orDefault(s, oldValue, newValue);
    }

    public static String orDefault(String s, String oldValue, String newValue) {
        // Null text gives ""; otherwise every oldValue is replaced.
        return s == null ? EMPTY : replace(s, oldValue, newValue);
    }

    public static String foldCase(String s) {
        return normalize(s);
    }

    /** A content id without its angle brackets. */
    public static String normalizeId(String s) {
        // Every leading and trailing '<' or '>' goes, so "<<id>>" becomes "id"; brackets inside
        // stay.
        return s == null ? null : trim(s, '<', '>');
    }

    public static String normalizeKey(String s) {
        // Invariant upper case, so keys match whatever the default locale.
        return s == null ? null : s.toUpperCase(Locale.ROOT);
    }

    public static String trimLower(String s) {
        return trim(s).toLowerCase(Locale.ROOT);
    }

    // ---- trimming

    public static String trim(String s) {
        // The no-chars calls pass an empty array to trimStart and trimEnd, which means white
        // space.
        return trimEnd(trimStart(s));
    }

    public static String trim(String s, char... chars) {
        return trimEnd(trimStart(s, chars), chars);
    }

    public static String trimChars(String s, char... chars) {
        return trim(s, chars);
    }

    private static boolean trimmed(char c, char[] chars) {
        // No chars, or a null array, means white space as isWhiteSpace defines it.
        if (chars == null || chars.length == 0) {
            return isWhiteSpace(c);
        }
        for (char x : chars) {
            if (x == c) {
                return true;
            }
        }
        return false;
    }

    public static String trimStart(String s, char... chars) {
        int i = 0;
        while (i < s.length() && trimmed(s.charAt(i), chars)) {
            i++;
        }
        return s.substring(i);
    }

    public static String trimEnd(String s, char... chars) {
        int i = s.length();
        while (i > 0 && trimmed(s.charAt(i - 1), chars)) {
            i--;
        }
        return s.substring(0, i);
    }

    /** Runs of white space made one space, and the ends trimmed. */
    public static String trimExtraSpaces(String s) {
        // Java's \s matches only ASCII white space, so a no-break space inside the text survives
        // the collapse though trim removes it at the ends: "  a \t b " becomes "a b".
        return s == null ? null : trim(s).replaceAll("\\s+", " ");
    }

    /** A MAPI string value without its terminating NUL characters, trimmed. */
    public static String decodeString(String s) {
        // Trailing NULs go first so white space before them can then be trimmed: "ab \0\0" becomes
        // "ab".
        return s == null ? null : trim(trimEnd(s, '\0'));
    }

    /** The text in double quotes, with backslashes and quotes escaped by a backslash. */
    public static String quote(String s) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote
        // isn't doubled again: a"b becomes "a\"b".
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static String unquote(String s) {
        // Only one pair of surrounding double quotes is removed and escapes inside are left alone;
        // a lone quote character comes back unchanged.
        if (s != null && s.length() >= 2 && s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    // ---- splitting

    public static String[] split(String s, char c) {
        return split(s, new char[] {c}, 0);
    }

    public static String[] splitBy(String s, char c) {
        return split(s, c);
    }

    public static String[] splitByChar(String s, char c) {
        return split(s, c);
    }

    public static String[] split(String s, char[] separators) {
        return split(s, separators, 0);
    }

    public static String[] splitByChars(String s, char[] separators, int options) {
        return split(s, separators, options);
    }

    /** .NET Split(char[], StringSplitOptions); no separators means white space. */
    public static String[] split(String s, char[] separators, int options) {
        ArrayList<String> parts = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            // Each separator char ends a part, so adjacent separators give empty parts: "a,,b"
            // split on ',' gives a, "" and b, or a and b with option 1. Empty input gives one
            // empty part, or none with option 1.
            if (trimmed(s.charAt(i), separators)) {
                add(parts, s.substring(start, i), options);
                start = i + 1;
            }
        }
        add(parts, s.substring(start), options);
        return parts.toArray(new String[0]);
    }

    /** .NET Split(string[], StringSplitOptions). */
    public static String[] split(String s, String[] separators, int options) {
        ArrayList<String> parts = new ArrayList<String>();
        int start = 0;
        int i = 0;
        outer:
        while (i < s.length()) {
            // At each position separators are tried in array order and the first match wins, so
            // list longer ones first: "a\r\nb" with {"\r\n", "\r"} gives a and b, but with {"\r",
            // "\r\n"} gives a and "\nb". Null or empty separators are skipped.
            for (String sep : separators) {
                if (!isNullOrEmpty(sep) && s.startsWith(sep, i)) {
                    add(parts, s.substring(start, i), options);
                    i += sep.length();
                    start = i;
                    continue outer;
                }
            }
            i++;
        }
        add(parts, s.substring(start), options);
        return parts.toArray(new String[0]);
    }

    public static String[] splitByStrings(String s, String[] separators, int options) {
        return split(s, separators, options);
    }

    private static void add(ArrayList<String> parts, String part, int options) {
        // Option bit 1 drops empty parts; other bits have no effect.
        if ((options & 1) == 0 || part.length() > 0) {
            parts.add(part);
        }
    }

    // ---- small key helpers

    /** The part of a "key=value" or "key: value" item before the separator, trimmed. */
    public static String getKeyPart(String s) {
        // The first '=' or ':' ends the key, so " Name : x" gives "Name"; with neither, the whole
        // item is trimmed.
        int i = indexOfAny(s, new char[] {'=', ':'});
        return trim(i < 0 ? s : s.substring(0, i));
    }

    /** The value of a "key=value" parameter (the whole item when it has no key), trimmed and unquoted. */
    public static String parameterValue(String s) {
        // Only the first '=' splits, so charset="utf-8" gives utf-8 and "a=b=c" gives "b=c".
        int i = s.indexOf('=');
        return unquote(trim(i < 0 ? s : s.substring(i + 1)));
    }
}
