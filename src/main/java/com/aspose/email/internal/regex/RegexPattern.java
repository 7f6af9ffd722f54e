package com.aspose.email.internal.regex;

/**
 * A regular expression; see Regex.
 */
public class RegexPattern extends Regex {

    /**
     * Only a constructor; all behaviour is inherited from Regex.
     */
    public RegexPattern(String pattern, int options) {
        super(pattern, options);
    }
}
