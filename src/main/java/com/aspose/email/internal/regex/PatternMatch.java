package com.aspose.email.internal.regex;

/**
 * A match of a regular expression; see MatchItem.
 */
public class PatternMatch extends MatchResult {

    PatternMatch(boolean success, String value, int index) {
        super(success, value, index);
    }
}
