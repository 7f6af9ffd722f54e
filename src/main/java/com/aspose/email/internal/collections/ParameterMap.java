package com.aspose.email.internal.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The parameters of a request query string, in the order added; iterating gives the names.
 */
public class ParameterMap implements Iterable<String> {

    private final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

    public void add(String name, String value) {
        // Adding a name that is already present replaces its value but keeps its first position.
        values.put(name, value);
    }

    public String get(String name) {
        // Null for a name that was never added.
        return values.get(name);
    }

    public int size() {
        return values.size();
    }

    public Iterator<String> iterator() {
        return values.keySet().iterator();
    }
}
