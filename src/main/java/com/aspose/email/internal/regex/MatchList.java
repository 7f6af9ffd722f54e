package com.aspose.email.internal.regex;

import java.util.ArrayList;

/**
 * All the matches of a regular expression in an input; see MatchCollection.
 */
public class MatchList extends MatchCollection {

    /**
     * Package-private; only Regex.matches makes these.
     */
    MatchList(ArrayList<MatchItem> matches) {
        super(matches);
    }
}
