package com.aspose.email.internal.lang;

/**
 * Object and array equality; see ObjectHelper.
 */
public class ObjectUtil extends com.aspose.email.internal.core.ObjectHelper {

    protected ObjectUtil() {
    }

    /** Element-wise equality of two char arrays. */
    public static boolean arrayEquals(char[] a, char[] b) {
        return java.util.Arrays.equals(a, b);
    }
}
