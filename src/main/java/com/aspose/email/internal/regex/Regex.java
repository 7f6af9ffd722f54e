/*
 * Compiles the pattern once and answers each query with a fresh Matcher, so an instance keeps no
 * matching state between calls. Results are MatchItem objects that capture all groups, including
 * named ones found by scanning the pattern text. A failed search returns the shared EMPTY item.
 * Replacement strings go through javaReplacement before use, and split adds captured groups as
 * extra pieces. Each static member compiles a new Regex on every call.
 */
package com.aspose.email.internal.regex;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A regular expression (the .NET Regex) on java.util.regex. The options are java.util.regex.Pattern
 * flags (66 = CASE_INSENSITIVE | UNICODE_CASE). Replacement strings use the .NET syntax ($1, ${name},
 * $$; a backslash is literal).
 */
public class Regex {

    /**
     * Finds named-group openings such as (?<name> whose name starts with a letter; lookbehinds
     * like (?<= or (?<! do not match, since a letter must follow the angle bracket.
     */
    private static final Pattern GROUP_NAME = Pattern.compile("\\(\\?<([a-zA-Z][a-zA-Z0-9]*)>");

    private final Pattern pattern;

    public Regex(String pattern) {
        this(pattern, 0);
    }

    public Regex(String pattern, int options) {
        if (pattern == null) {
            // A null pattern is refused with ArgumentNullException; syntax errors become
            // ArgumentException naming the pattern parameter.
            throw new com.aspose.email.system.exceptions.ArgumentNullException("pattern");
        }
        try {
            this.pattern = Pattern.compile(pattern, options);
        } catch (java.util.regex.PatternSyntaxException e) {
            throw new com.aspose.email.system.exceptions.ArgumentException(e.getMessage(), "pattern");
        }
    }

    /**
     * Scans the pattern source on each call and returns the names in order of appearance.
     */
    ArrayList<String> groupNames() {
        ArrayList<String> names = new ArrayList<String>();
        Matcher m = GROUP_NAME.matcher(pattern.pattern());
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    // ---- instance members

    public boolean isMatch(String input) {
        // Uses find rather than matches, so a match anywhere in the input counts.
        return pattern.matcher(input).find();
    }

    public MatchItem match(String input) {
        return match(input, 0);
    }

    /** The first match at or after the start position. */
    public MatchItem match(String input, int start) {
        Matcher m = pattern.matcher(input);
        // find(start) resets the matcher and searches from start; a negative start or one past the
        // input length throws IndexOutOfBoundsException from the matcher.
        return m.find(start) ? new MatchItem(this, input, m) : MatchItem.EMPTY;
    }

    public MatchList matches(String input) {
        ArrayList<MatchItem> list = new ArrayList<MatchItem>();
        Matcher m = pattern.matcher(input);
        // Each MatchItem reads the matcher's group values as it is built, so the next find does
        // not alter items already in the list.
        while (m.find()) {
            list.add(new MatchItem(this, input, m));
        }
        return new MatchList(list);
    }

    public String replace(String input, String replacement) {
        // The replacement is translated first; for example, "$1-$$" becomes $1-\$, so the output
        // holds group one, a dash and a literal dollar sign.
        return pattern.matcher(input).replaceAll(javaReplacement(replacement));
    }

    public String[] split(String input) {
        ArrayList<String> parts = new ArrayList<String>();
        Matcher m = pattern.matcher(input);
        int last = 0;
        while (m.find()) {
            // Only an empty match at position 0 is skipped, which avoids an empty leading piece;
            // empty matches elsewhere still split.
            if (m.end() == 0) {
                continue;
            }
            parts.add(input.substring(last, m.start()));
            // Groups that took part in the match are inserted between the pieces; for "a1b" split
            // on ([0-9]), the result is a, 1, b.
            for (int i = 1; i <= m.groupCount(); i++) {
                if (m.group(i) != null) {
                    parts.add(m.group(i));
                }
            }
            last = m.end();
        }
        // The tail after the last match is always added, so input with no match gives one piece,
        // the whole input, and a match at the very end leaves an empty last piece.
        parts.add(input.substring(last));
        return parts.toArray(new String[0]);
    }

    public String toString() {
        return pattern.pattern();
    }

    /** .NET replacement syntax to java.util.regex syntax. */
    static String javaReplacement(String replacement) {
        StringBuilder sb = new StringBuilder(replacement.length());
        for (int i = 0; i < replacement.length(); i++) {
            char c = replacement.charAt(i);
            // A backslash is doubled because java.util.regex would read it as an escape, while
            // here it is literal.
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '$' && i + 1 < replacement.length() && replacement.charAt(i + 1) == '$') {
                sb.append("\\$");
                i++;
            } else if (c == '$' && (i + 1 >= replacement.length()
                    || !(Character.isDigit(replacement.charAt(i + 1)) || replacement.charAt(i + 1) == '{'))) {
                // A dollar at the end, or not followed by a digit or brace, is escaped so Java
                // does not reject it as a group reference; "cost $x" becomes cost \$x.
                sb.append("\\$");
            } else {
                // Other characters pass through unchanged, including a $ before a digit or {, so
                // $1 and ${name} keep their meaning in Java's syntax.
                sb.append(c);
            }
        }
        return sb.toString();
    }

    // ---- static members

    public static boolean isMatch(String input, String pattern) {
        // Compiles the pattern on every call; an instance avoids recompiling a pattern that is
        // used often.
        return new Regex(pattern).isMatch(input);
    }

    public static boolean isMatch(String input, String pattern, int options) {
        return new Regex(pattern, options).isMatch(input);
    }

    public static MatchItem match(String input, String pattern) {
        return new Regex(pattern).match(input);
    }

    public static MatchItem match(String input, String pattern, int options) {
        return new Regex(pattern, options).match(input);
    }

    public static MatchList matches(String input, String pattern) {
        return new Regex(pattern).matches(input);
    }

    public static MatchList matches(String input, String pattern, int options) {
        return new Regex(pattern, options).matches(input);
    }

    public static String replace(String input, String pattern, String replacement) {
        return new Regex(pattern).replace(input, replacement);
    }

    public static String replace(String input, String pattern, String replacement, int options) {
        return new Regex(pattern, options).replace(input, replacement);
    }

    public static String[] split(String input, String pattern) {
        return new Regex(pattern).split(input);
    }
}
