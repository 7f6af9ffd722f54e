package com.aspose.email.internal.util;

import com.aspose.email.system.Array;

import java.util.Arrays;

/**
 * Array copies and casts; see IntegerFormatter.
 */
public class ArrayHelper extends IntegerFormatter {

    protected ArrayHelper() {
    }

    public static void copy(Array source, int sourceIndex, Array destination, int destinationIndex, int length) {
        Array.copy(source, sourceIndex, destination, destinationIndex, length);
    }

    /** The elements of an array value (object or primitive array) for a for-each loop. */
    public static Iterable<Object> asIterable(Object array) {
        // Reflection also reads primitive arrays, boxing each element (an int comes back as an
        // Integer). A value that is not an array throws IllegalArgumentException.
        int n = java.lang.reflect.Array.getLength(array);
        Object[] items = new Object[n];
        for (int i = 0; i < n; i++) {
            items[i] = java.lang.reflect.Array.get(array, i);
        }
        // The elements are copied now, so later writes to the array are not seen.
        return Arrays.asList(items);
    }
}
