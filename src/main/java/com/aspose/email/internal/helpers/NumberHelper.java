package com.aspose.email.internal.helpers;

/**
 * Text forms of integers; see IntegerHelper.
 */
public class NumberHelper extends com.aspose.email.internal.lang.IntegerHelper {

    protected NumberHelper() {
    }

    /** float.TryParse(s, styles, culture, out value) in the invariant culture. */
    public static boolean parse(String s, int styles, Object culture, float[] result) {
        try {
            // The styles and culture arguments are not used.
            result[0] = (float) com.aspose.email.internal.core.NumberUtil.parseDouble(s);
            return true;
        } catch (RuntimeException e) {
            // As with TryParse, a failure stores 0 and returns false instead of throwing.
            result[0] = 0;
            return false;
        }
    }

    /** The invariant text of a float. */
    public static String toString(float value, Object culture) {
        // The culture argument is not used.
        return com.aspose.email.internal.core.DoubleHelper.format(value);
    }
}
