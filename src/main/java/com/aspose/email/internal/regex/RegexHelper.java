/*
 * Regex subclass whose only addition is a static wrapper: matchWithOptions returns the first match
 * under the given Pattern flags, or the shared empty match.
 */
package com.aspose.email.internal.regex;

/**
 * A regular expression; see Regex.
 */
public class RegexHelper extends Regex {

    public RegexHelper(String pattern, int options) {
        super(pattern, options);
    }

    public static MatchItem matchWithOptions(String input, String pattern, int options) {
        return match(input, pattern, options);
    }
}
