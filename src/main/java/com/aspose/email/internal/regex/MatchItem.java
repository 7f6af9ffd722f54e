package com.aspose.email.internal.regex;

import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * A match of a regular expression (the .NET Match) on java.util.regex: its groups, and the next match.
 * Every match object is a MatchItem, so it can be held as Match, RegexMatch, PatternMatch or MatchResult.
 */
public class MatchItem extends Match {

    /**
     * This single unsuccessful match is shared for "no match": value "", index 0, no regex and no
     * input.
     */
    static final MatchItem EMPTY = new MatchItem();

    MatchItem(Regex regex, String input, Matcher matcher) {
        // Values are read from the matcher now, so they must be taken before the matcher's next
        // find.
        super(true, matcher.group(), matcher.start(), regex, input, groupsOf(regex, matcher));
    }

    private MatchItem() {
        super(false, "", 0, null, null, new GroupCollection(new ArrayList<Group>(), null, null));
    }

    private static GroupCollection groupsOf(Regex regex, Matcher matcher) {
        ArrayList<Group> list = new ArrayList<Group>();
        // Group 0, the whole match, is included, so get(0) matches the match itself.
        for (int i = 0; i <= matcher.groupCount(); i++) {
            String g = matcher.group(i);
            // A group that took no part in the match is unsuccessful, with index 0.
            list.add(new Group(g != null, g, g != null ? matcher.start(i) : 0));
        }
        return new GroupCollection(list, matcher, regex);
    }

    /** The groups of a match, by number or by name. */
    public static final class GroupCollection implements Iterable<Group> {

        private final ArrayList<Group> groups;
        private final java.util.Map<String, Group> named = new java.util.HashMap<String, Group>();

        GroupCollection(ArrayList<Group> groups, Matcher matcher, Regex regex) {
            this.groups = groups;
            // EMPTY has no matcher, so it has no named groups.
            if (matcher != null) {
                // The names come from scanning the pattern text, because Pattern does not list
                // them.
                for (String name : regex.groupNames()) {
                    String g = matcher.group(name);
                    named.put(name, new Group(g != null, g, g != null ? matcher.start(name) : 0));
                }
            }
        }

        /** The group of a number; an unsuccessful group when there is no such group. */
        public Group get(int index) {
            // A number out of range gives a new unsuccessful group, not an exception.
            return index >= 0 && index < groups.size() ? groups.get(index) : new Group(false, "", 0);
        }

        public Group get_Item(int index) {
            return get(index);
        }

        public Group getGroup(int index) {
            return get(index);
        }

        /**
         * A name is looked up first; if it is unknown, digits are read as a group number, so "2"
         * gives group 2. Anything else, including null, gives an unsuccessful group.
         */
        public Group get(String name) {
            Group g = named.get(name);
            if (g == null) {
                try {
                    return get(Integer.parseInt(name));
                } catch (NumberFormatException e) {
                    return new Group(false, "", 0);
                }
            }
            return g;
        }

        public Group get_Item(String name) {
            return get(name);
        }

        /**
         * The count includes group 0.
         */
        public int getCount() {
            return groups.size();
        }

        public int size() {
            return groups.size();
        }

        public java.util.Iterator<Group> iterator() {
            return groups.iterator();
        }
    }
}
