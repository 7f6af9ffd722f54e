package com.aspose.email.internal.regex;

/**
 * A match of a regular expression; see MatchItem.
 */
public class Match extends RegexMatch {

    Match(boolean success, String value, int index) {
        super(success, value, index);
    }
}
