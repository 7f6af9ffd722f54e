package com.aspose.email.internal.regex;

/**
 * A match of a regular expression; see MatchItem.
 */
public class MatchResult extends Group {

    MatchResult(boolean success, String value, int index) {
        super(success, value, index);
    }
}
