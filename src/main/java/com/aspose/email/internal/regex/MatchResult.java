package com.aspose.email.internal.regex;

/**
 * A match of a regular expression; see MatchItem.
 */
public class MatchResult extends Group {

    private final Regex regex;
    private final String input;
    private final MatchItem.GroupCollection groups;

    MatchResult(boolean success, String value, int index, Regex regex, String input, MatchItem.GroupCollection groups) {
        super(success, value, index);
        this.regex = regex;
        this.input = input;
        this.groups = groups;
    }

    public MatchItem.GroupCollection getGroups() {
        return groups;
    }

    /** The match after this one in the same input (an unsuccessful match when there is none). */
    public MatchItem nextMatch() {
        // Once a search has failed, every later nextMatch stays EMPTY.
        if (!isSuccess()) {
            return MatchItem.EMPTY;
        }
        // The search goes on where this match ends.
        int start = getIndex() + getLength();
        if (getLength() == 0) {
            // An empty match would be found again at the same place, so the search moves one on;
            // an empty match at 3 searches from 4.
            start++;
        }
        // A start equal to the length is still searched, so an empty match at the very end can be
        // found.
        if (start > input.length()) {
            return MatchItem.EMPTY;
        }
        return regex.match(input, start);
    }
}
