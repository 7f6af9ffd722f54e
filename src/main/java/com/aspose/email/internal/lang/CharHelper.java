/*
 * Static character tests and conversions in the manner of .NET System.Char, mostly passing
 * straight to java.lang.Character. The white-space test defers to StringHelper so both classes
 * share one definition, and the narrow and wide tests check fixed code-unit ranges.
 */
package com.aspose.email.internal.lang;

/**
 * The .NET System.Char members the library uses.
 */
public class CharHelper {

    protected CharHelper() {
    }

    public static boolean isWhiteSpace(char c) {
        // Counts U+0085 and no-break spaces too, not just Character.isWhitespace.
        return StringHelper.isWhiteSpace(c);
    }

    public static boolean isDigit(char c) {
        return Character.isDigit(c);
    }

    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    public static boolean isLetterOrDigit(char c) {
        return Character.isLetterOrDigit(c);
    }

    /** Char.IsNumber: decimal digits, letter numbers and other numbers. */
    public static boolean isNumber(char c) {
        // General category decides: '5' is a decimal digit and '½' is another number, so both pass
        // here while isDigit accepts only the first.
        int t = Character.getType(c);
        return t == Character.DECIMAL_DIGIT_NUMBER || t == Character.LETTER_NUMBER || t == Character.OTHER_NUMBER;
    }

    public static char toLower(char c) {
        // Character.toLowerCase does not depend on the default locale.
        return Character.toLowerCase(c);
    }

    public static String charToString(char c) {
        return String.valueOf(c);
    }

    public static String toString(char c) {
        return String.valueOf(c);
    }

    /** East Asian narrow or half-width characters. */
    public static boolean isNarrow(char c) {
        // A char in none of the listed ranges is neither narrow nor wide; surrogate halves fall
        // outside both tests, so a character beyond the Basic Multilingual Plane can't be classed
        // from one char.
        return (c >= 0x20 && c <= 0x7E) || (c >= 0xA2 && c <= 0xA6) || c == 0xAC || c == 0xAF
                || (c >= 0xFF61 && c <= 0xFFDC) || (c >= 0xFFE8 && c <= 0xFFEE);
    }

    /** East Asian wide or full-width characters. */
    public static boolean isWide(char c) {
        return (c >= 0x1100 && c <= 0x115F) || (c >= 0x2E80 && c <= 0x303E) || (c >= 0x3041 && c <= 0x33FF)
                || (c >= 0x3400 && c <= 0x4DBF) || (c >= 0x4E00 && c <= 0x9FFF) || (c >= 0xA000 && c <= 0xA4CF)
                || (c >= 0xAC00 && c <= 0xD7A3) || (c >= 0xF900 && c <= 0xFAFF) || (c >= 0xFE30 && c <= 0xFE4F)
                || (c >= 0xFF00 && c <= 0xFF60) || (c >= 0xFFE0 && c <= 0xFFE6);
    }
}
