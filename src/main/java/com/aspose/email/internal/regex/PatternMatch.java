package com.aspose.email.internal.regex;

/**
 * A match of a regular expression; see MatchItem.
 */
public class PatternMatch extends MatchResult {

    /**
     * Package-private, so matches are made only in this package.
     */
    PatternMatch(boolean success, String value, int index, Regex regex, String input, MatchItem.GroupCollection groups) {
        super(success, value, index, regex, input, groups);
    }
}
