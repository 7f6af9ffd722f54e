package com.aspose.email.internal.regex;

/**
 * A match of a regular expression; see MatchItem.
 */
public class RegexMatch extends PatternMatch {

    RegexMatch(boolean success, String value, int index) {
        super(success, value, index);
    }
}
