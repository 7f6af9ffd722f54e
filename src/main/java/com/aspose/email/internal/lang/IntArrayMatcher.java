package com.aspose.email.internal.lang;

/**
 * int.TryParse into the first element of the array; see IntegerHelper.
 */
public class IntArrayMatcher extends IntegerHelper {

    protected IntArrayMatcher() {
    }

    public static boolean isMatch(String s, int[] result) {
        return tryParse(s, result);
    }
}
