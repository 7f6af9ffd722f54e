package com.aspose.email.internal.util;

import java.util.HashMap;
import java.util.Locale;

/**
 * A fixed table of keywords, each mapped to its position: the string switches of the library look a
 * keyword up here and switch on the index (-1 when the keyword is not in the table). Case is ignored.
 */
public class CharsetMap {

    private final HashMap<String, Integer> indexes = new HashMap<String, Integer>();

    public CharsetMap(String... keys) {
        for (int i = 0; i < keys.length; i++) {
            String key = key(keys[i]);
            // With duplicate keys, ignoring case, the first position wins. A later duplicate's
            // index can never be returned.
            if (!indexes.containsKey(key)) {
                indexes.put(key, i);
            }
        }
    }

    private static String key(String s) {
        // Locale.ROOT keeps the lowercasing the same under any default locale, such as Turkish. A
        // null key stays null, which HashMap accepts.
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    public int indexOf(String key) {
        Integer index = indexes.get(key(key));
        return index == null ? -1 : index;
    }

    /**
     * lookup, getIndex, get, getCode and toCode all give exactly what indexOf gives.
     */
    public int lookup(String key) {
        return indexOf(key);
    }

    public int getIndex(String key) {
        return indexOf(key);
    }

    public int get(String key) {
        return indexOf(key);
    }

    public int getCode(String key) {
        return indexOf(key);
    }

    public int toCode(String key) {
        return indexOf(key);
    }
}
