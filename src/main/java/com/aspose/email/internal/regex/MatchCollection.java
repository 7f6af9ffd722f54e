/*
 * Wraps a list of matches built elsewhere in this package. count, size and getCount all report the
 * list size, both get methods index into the list, and iteration walks the same list.
 */
package com.aspose.email.internal.regex;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * All the matches of a regular expression in an input (the .NET MatchCollection).
 */
public class MatchCollection implements Iterable<MatchItem> {

    private final ArrayList<MatchItem> matches;

    /**
     * Keeps the given list without copying, so later changes made through the caller's reference
     * show through.
     */
    MatchCollection(ArrayList<MatchItem> matches) {
        this.matches = matches;
    }

    public int getCount() {
        return matches.size();
    }

    public int count() {
        return matches.size();
    }

    public int size() {
        return matches.size();
    }

    /**
     * An index outside the list throws the list's IndexOutOfBoundsException.
     */
    public MatchItem get(int index) {
        return matches.get(index);
    }

    public MatchItem get_Item(int index) {
        return matches.get(index);
    }

    public Iterator<MatchItem> iterator() {
        return matches.iterator();
    }
}
